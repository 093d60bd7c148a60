/*
 * Groups a raster, an image and a graphics context as one page, with no logic.
 */
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

public class TPage {

    public WritableRaster raster;
    public BufferedImage image;
    public Graphics graphics;
}
