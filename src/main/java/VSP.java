/*
 * Wraps a writable raster as a BufferedImage in the screen color model, keeping its width and
 * height.
 */
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

public class VSP{
	
	public int width;
	public int height;

	public WritableRaster writableRaster;
	public BufferedImage image;

	public VSP(int width, int height, WritableRaster wRaster) {
		this.width = width;
		this.height = height;

		this.writableRaster = wRaster;
		// The image is built on this same raster, so writes to writableRaster show in image.
		this.image = new BufferedImage(SPX.spx.screenColorModel, this.writableRaster, false, null);
	}
}
