/*
 * Emulates a 320x200, 256-color paged display. openMode builds a Vector of pages, each an 8-bit
 * packed raster wrapped in a BufferedImage with an indexed palette, and setPageActive chooses
 * which page the drawing calls write to. Page 1 is the visible screen: showScreen copies its image
 * onto the Graphics given to openMode, and palette changes rebuild only that page's image around
 * its existing raster. Sprites and level maps come from resource streams as little-endian
 * width/height headers followed by raw palette-index bytes. openMode must run before any palette
 * or drawing call, since pages, defaultColors and activePage are first set there.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public class SPX
{
	/**
	 * Set by each constructor call to the newest instance; checkFocus and centerMessage draw
	 * through it.
	 */
	static SPX					spx;
	Random						random;
	/**
	 * Set in openMode and read by loadPNG's MediaTracker, checkFocus and SPX_Key.
	 */
	static Applet				applet;
	/**
	 * Palette currently attached to page 1; every Color-based drawing call looks its index up
	 * here, whichever page is active.
	 */
	IndexColorModel				screenColorModel;
	IndexColorModel				defaultColors;
	TPage						activePage;
	/**
	 * Static, so fade can check whether the visible page is the one being drawn to.
	 */
	static int					activePageIndex;
	IndexColorModel				blackColors;
	Thread						pageCopy;
	boolean						runPageCopy;
	Vector						pages;
	Graphics 					onGraphics;
	
	public SPX()
	{
		spx = this;
		random = new Random();
	}

	/**
	 * setTimer and getTimer form a countdown: after setTimer(500), getTimer returns about 300 once
	 * 200 ms have passed, and turns negative after expiry.
	 */
	long endTime;
	public void setTimer(long timer)
	{
		endTime =  System.currentTimeMillis()+timer;
	}
	public long getTimer()
	{
		return endTime-System.currentTimeMillis();
	}

	/**
	 * Reads 256 entries of three bytes each in red, green, blue order; on any exception the trace
	 * is printed and null is returned.
	 */
	IndexColorModel loadColorModel(String url)
	{
		byte[] bPal = new byte[3];
		try
		{
			InputStream in = new JARStream().stream(url);
			byte[] r = new byte[256];
			byte[] g = new byte[256];
			byte[] b = new byte[256];
			// palette entries are 6-bit values, scaled up to 8 bit
			for (char color = 0; color < 0x100; color++)
			{
				in.readNBytes(bPal, 0, 3);
				// Example: a stored 63 becomes 252; the byte cast makes it -4, which
				// IndexColorModel reads back as unsigned 252.
				r[color] = (byte) (bPal[0] * 4);
				g[color] = (byte) (bPal[1] * 4);
				b[color] = (byte) (bPal[2] * 4);
			}
			// The last argument makes index 0 the transparent entry of this palette.
			IndexColorModel colors =	new IndexColorModel(8,256, r ,g ,b, 0);
			in.close();
			return colors;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public void sleep(int millis)
	{
		// Flushes pending toolkit drawing before pausing; an interrupt only prints a trace and
		// ends the pause early.
		Toolkit.getDefaultToolkit().sync();
        try
		{
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
		{
        	e.printStackTrace();
        }
    }

	public void loadColors(String url)
	{
		fSetColors(loadColorModel(url));
	}

	/**
	 * Only page 1 gets the new palette. Its raster is reused, so pixel indices stay the same and
	 * only their colors change. A new Graphics is needed because the old one still targets the
	 * replaced image.
	 */
	public void fSetColors(IndexColorModel paletteSource)
	{
		TPage pPage = (TPage) pages.elementAt(1);
		screenColorModel = paletteSource;
		pPage.image = new BufferedImage(screenColorModel,
										pPage.raster, false, null);
		pPage.graphics = pPage.image.getGraphics();							
	}

	public void setDefaultColors()
	{
		fSetColors(defaultColors);
	}

	public void fade(int milliSeconds, IndexColorModel source, IndexColorModel target)
	{
		// Each step sleeps 10 ms. Below 4 ms steps is 0, the loop is skipped and the target is set
		// at once.
		int steps = milliSeconds / 4;
		byte[] srcR = new byte[256];
		byte[] srcG = new byte[256];
		byte[] srcB = new byte[256];
		byte[] tarR = new byte[256];
		byte[] tarG	= new byte[256];
		byte[] tarB	= new byte[256];
		byte[] r = new byte[256];
		byte[] g = new byte[256];
		byte[] b = new byte[256];
		source.getReds(srcR);
		source.getGreens(srcG);
		source.getBlues(srcB);
		target.getReds(tarR);
		target.getGreens(tarG);
		target.getBlues(tarB);
		for (int i = 0; i < steps; i++)
		{
			for (int j = 0; j < 256; j++)
			{
				// (v + 256) % 256 turns a signed byte into 0..255, the channel moves linearly by
				// i/steps, then +128, %256, -128 folds back into the signed range. Example: source
				// 0, target 252, steps 25, i 5 gives 252*5/25 = 50; a result of 200 becomes -56,
				// stored as unsigned 200.
				r[j] = (byte)(((((srcR[j] + 256) % 256) +
					( (((tarR[j] + 256) % 256) - ((srcR[j] + 256) % 256))
					* i / steps) + 128) % 256) - 128);

				g[j] = (byte)(((((srcG[j] + 256) % 256) +
					( (((tarG[j] + 256) % 256) - ((srcG[j] + 256) % 256))
					* i / steps) + 128) % 256) - 128);

				b[j] = (byte)(((((srcB[j] + 256) % 256) +
					( (((tarB[j] + 256) % 256) - ((srcB[j] + 256) % 256))
					* i / steps) + 128) % 256) - 128);
			}
			// This palette has no transparent index; the final fSetColors(target) restores the
			// target's own setting.
			fSetColors(new IndexColorModel(8,256,r,g,b));
			if (activePageIndex == 1) showScreen();
			sleep(10);
		}
		fSetColors(target);
	}

	public void showScreen()
	{
		// Always shows page 1, whichever page is active.
		onGraphics.drawImage(((TPage) pages.elementAt(1)).image, 0,0,null);
	}

	public boolean odd(int i)
	{
		// Negative odd values leave a remainder of -1, so they return false.
		return ((i % 2 ) > 0);
	}

	public void fadeIn(int milliSeconds)
	{
		// Sets black first so the fade starts from a dark screen.
		fSetColors(blackColors);
		fade(milliSeconds,blackColors,defaultColors);
	}
	
	public void fadeOut(int milliSeconds)
	{
		fade(milliSeconds,defaultColors,blackColors);
	}

	/**
	 * Reads the level map, then appends that level's tile sprites to the caller's vector. If an
	 * exception occurs before readGeoMap returns, null is returned; sprites read before a later
	 * failure stay in the vector.
	 */
	public VSP loadGMP(int levelNo, Vector pixelSprites)
	{
		VSP map = null;
		try
		{
			InputStream gMap = new JARStream().stream("/GMP/LEVEL"+levelNo+".MAP");
			// skip the 5-byte header
			for (int i = 0; i < 5; i++) gMap.read();
			map = readGeoMap(gMap);
			gMap.close();
			int mptLevelNo = levelNo;
			// Some levels reuse another level's tile file, for example levels 24 to 26 read
			// LEVEL23.MPT.
			switch (levelNo)
			{
				case 4: mptLevelNo = 3;break;
				case 12: mptLevelNo = 11;break;
				case 17: mptLevelNo = 16;break;
				case 19: mptLevelNo = 18;break;
				case 22: mptLevelNo = 6;break;
				case 24: mptLevelNo = 23; break;
				case 25: mptLevelNo = 23; break;
				case 26: mptLevelNo = 23; break;
				case 29: mptLevelNo = 28; break;
				case 30: mptLevelNo = 28; break;
				case 31: mptLevelNo = 28; break;
				case 32: mptLevelNo = 28; break;
			}
			InputStream gMPT = new JARStream().stream("/GMP/LEVEL" + mptLevelNo + ".MPT");
			VSP frame;
			// The count from available() serves as the remaining length; each sprite uses
			// width*height bytes plus two 2-byte size fields, so a 16x16 tile takes 260.
			for (int remainingData = gMPT.available(); remainingData > 0;)
			{
				frame = readSprite(gMPT);
				pixelSprites.addElement(frame);
				remainingData -= ((frame.width * frame.height) + 2 + 2);
			}
			gMPT.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return map;
	}

	int readSpriteWidthOrHeight(InputStream in)
	{
		try
		{
			// Little-endian 16-bit value: bytes 0x40, 0x01 give 64 | 256 = 320. An end-of-stream
			// -1 becomes 255.
			return ( (in.read() + 256) % 256) |
				   ( ((in.read() + 256) % 256) << 8);
	    }
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	} 

	/**
	 * One byte per pixel in row order, wrapped as a single-band 8-bit raster; null if reading or
	 * raster creation fails.
	 */
	VSP readSpritePixel(int sizeX, int sizeY, InputStream in)
	{
		VSP frame = null;
		try
		{
			byte[] pixels = new byte[sizeX * sizeY];
			in.readNBytes(pixels, 0, pixels.length);
			WritableRaster raster = Raster.createPackedRaster
				( new DataBufferByte(pixels,sizeX*sizeY),sizeX,sizeY, 8, null);
			frame = new VSP(sizeX,sizeY, raster);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return frame;
	}

	public VSP readGeoMap(InputStream in)
	{
		VSP frame = null;
		try
		{
			int sizeX = readSpriteWidthOrHeight(in);
			int sizeY = readSpriteWidthOrHeight(in);
			// A map has one extra byte after its size, skipped here and absent from readSprite.
			in.read();
			frame = readSpritePixel(sizeX,sizeY,in);
	    }
		catch (Exception e)
		{
			e.printStackTrace();
	    }
		return frame;
	}

	public VSP readSprite(InputStream in)
	{
		VSP frame = null;
		try
		{	int sizeX = readSpriteWidthOrHeight(in);
			int sizeY = readSpriteWidthOrHeight(in);
			frame = readSpritePixel(sizeX,sizeY,in);
		}
		catch (Exception e)
		{
			e.printStackTrace();
	    }
		return frame;
	}

	/**
	 * Same record layout and length accounting as the MPT loop in loadGMP; null on failure.
	 */
	public Vector loadVSP(String url)
	{
		try
		{
			Vector spriteSet = new Vector();
			InputStream in = new JARStream().stream(url);
			VSP frame;
			for (int remainingData = in.available(); remainingData > 0;)
			{
				frame = readSprite(in);
				spriteSet.addElement(frame);
				remainingData -= ((frame.width * frame.height) + 2 + 2);
			}
			in.close();
			return spriteSet;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public void ftPutClip(int x, int y, Vector spriteSet, int frameNo, boolean center)
	{
		VSP pFrame = (VSP) spriteSet.elementAt(frameNo);
		if (center)
		{
			x -= pFrame.width / 2;
			y -= pFrame.height / 2;
		}

		// Limits drawing to the frame's rectangle until setClip(null) removes the clip again.
		activePage.graphics.clipRect(x, y , pFrame.width, pFrame.height);
		// Draws only when the frame lies strictly inside the screen: a 16-wide frame at x = 304
		// reaches 320 and is skipped entirely, as is any frame at x or y of 0.
		if ( (x + pFrame.width < 320) && (y + pFrame.height < 200) && (x > 0) && (y > 0) )
		{
			activePage.graphics.drawImage(pFrame.image,x,y,pFrame.width,pFrame.height,null);
		}
		activePage.graphics.setClip(null);
	}

	public void fPut(int x, int y, Vector spriteSet, int frameNo, boolean center)
	{
		VSP pFrame = (VSP) spriteSet.elementAt(frameNo);
		WritableRaster pSource = pFrame.writableRaster;
		if (center)
		{
			x -= pFrame.width / 2;
			y -= pFrame.height / 2;
		}
		// Copies raw indices, zeros included, so nothing is transparent; setRect clips the copy to
		// the page bounds.
		activePage.raster.setRect(x, y, pSource);
	}

	public void setPageActive(int page)
	{
		activePageIndex = page;
		activePage = (TPage) pages.elementAt(activePageIndex);
	}

	public void copyRect(int x1, int y1 , int x2 ,int y2, int sourcePage, int targetPage)
	{
		// Corners are inclusive: x1 = 10, x2 = 19 copies 10 columns, at the same position on both
		// pages.
		copyRect(x1, y1, x1, y1, x2 - x1 + 1, y2 - y1 + 1, sourcePage, targetPage);
	}

	public void copyRect(int sourceX, int sourceY, int targetX, int targetY, int width, int height,
						 int sourcePage, int targetPage)
	{
		Raster pSource = ((TPage) pages.elementAt(sourcePage)).raster;
		WritableRaster pTarget = ((TPage) pages.elementAt(targetPage)).raster;


		int[] pixels = new int[width*height];
		// A rectangle reaching outside 320x200 makes the raster throw.
		pSource.getSamples(sourceX, sourceY, width, height,0,pixels);
		pTarget.setSamples(targetX,targetY,width,height,0,pixels);
	}

	public void fpCopy(int sourcePage, int targetPage)
	{
		TPage pSPage = (TPage) pages.elementAt(sourcePage);
		TPage pTPage = (TPage) pages.elementAt(targetPage);
		// Unlike copyRect this goes through Graphics, so source pixels at the palette's
		// transparent index leave the target unchanged.
		pTPage.graphics.drawImage(pSPage.image,0,0,null);
	}

	// creates anzahlPages + 1 pages of 320x200 with 256 colors
	public void openMode(int anzahlPages, Graphics start, Applet parent)
	{
		// showScreen later draws page 1 onto this Graphics.
		onGraphics = start;
		applet = parent;
		pages = new Vector();
		defaultColors = loadColorModel("/SUPERBOB.PAL");
		// Page 0 is built too, so indices 0..anzahlPages are valid and page 1 is the screen.
		for (int i = 0; i < anzahlPages + 1; i++)
		{
			TPage newPage = new TPage();
			// One band of 8 bits per pixel, 320x200.
			newPage.raster = Raster.createPackedRaster(DataBuffer.TYPE_BYTE,320,200,1,8,null);
			newPage.image = new BufferedImage(defaultColors, newPage.raster, false, null);
			newPage.graphics = newPage.image.getGraphics();
			pages.addElement(newPage);
		}

		// Sets screenColorModel, which is still null until this call.
		setDefaultColors();
		byte[] blackRGBs = new byte[256];
		for (char i = 0; i < 0x100; i++)
		{
			blackRGBs[i] = 0;
		}
		// All-black palette used as the dark end of fadeIn and fadeOut.
		blackColors = new IndexColorModel(8,256,blackRGBs,blackRGBs,blackRGBs,0);
		setPageActive(1);
	}
	
	public void stop()
	{
		pageCopy = null;
	}

	public void loadPNG(String url)
	{
		try
		{
			InputStream in = new JARStream().stream(url);
			// Uses available() as the whole resource length.
			byte[] mediabyte = new byte[in.available()];
			in.readNBytes(mediabyte, 0, mediabyte.length);

			Image tempImage;
			tempImage = Toolkit.getDefaultToolkit().createImage(mediabyte);
			MediaTracker mediatracker = new MediaTracker(applet);
			mediatracker.addImage(tempImage, 0);
			// Blocks until the toolkit has decoded the image.
			mediatracker.waitForID(0);
			setDefaultColors();
			// Draws over the active page's raster with the default palette, so the image colors
			// are mapped onto palette indices.
			BufferedImage mediapal = new BufferedImage(screenColorModel,activePage.raster, false, null);
			mediapal.getGraphics().drawImage(tempImage,0,0,null);
			in.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void cls(int clearColor)
	{
		int arraySize = 64000;
		byte pixels[] = new byte[arraySize];
		// 64000 = 320*200 bytes, all set to one index; cls() uses 0x10.
		for (int i =0; i < arraySize; i++) pixels[i] = (byte) clearColor;
		WritableRaster myTemp =
					Raster.createPackedRaster(new DataBufferByte(pixels,arraySize),320,200, 8, null);
		activePage.raster.setRect(myTemp);
	}
	
	public void cls()
	{
		cls(0x10);
	}
	
	void putLetter(int x, int y, int color, String letter)
	{
		activePage.graphics.setFont(new Font(null, Font.PLAIN ,11));
		// A negative x or y centers the text on the screen: x = 160 - width/2, y = 100 - height/2.
		if (x < 0) x = 160 - activePage.graphics.getFontMetrics().stringWidth(letter)/2;
		if (y < 0) y = 100 - activePage.graphics.getFontMetrics().getHeight()/2;
		Color c = new Color(screenColorModel.getRGB(color));
		activePage.graphics.setColor(c);
		
		// drawString takes the baseline, so the 5-pixel shift moves the text down below y.
		activePage.graphics.drawString(letter, x, y+5);
	}
	
	public void bar(int x1, int y1, int x2, int y2, int color)
	{
		Color c = new Color(screenColorModel.getRGB(color));
		activePage.graphics.setColor(c);
		// fillRect excludes x2 and y2: bar(0,0,10,10) fills 10x10, while rectangle's drawRect
		// outline spans 11 pixels.
		activePage.graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void rectangle(int x1, int y1, int x2, int y2, int color)
	{
		Color c = new Color(screenColorModel.getRGB(color));
		activePage.graphics.setColor(c);
		activePage.graphics.drawRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void pSet(int x, int y, int color)
	{
		// Off-screen points are ignored. The fold maps 200 to -56; the 8-bit raster stores it back
		// as 200.
		if ((x >= 0) && (y >= 0) && (x < 320) && (y < 200))
			activePage.raster.setSample(x, y	, 0, (color + 128) % 256 - 128 );
	}

	public void circle(int x, int y, int r, int color)
	{
		Color c = new Color(screenColorModel.getRGB(color));
		activePage.graphics.setColor(c);
		activePage.graphics.drawOval(x-r,y-r,2*r,2*r);
	}

	int random(int limit)
	{
		// limit must be positive; nextInt throws otherwise.
		return random.nextInt(limit);
	}

	boolean range(int x, int y, int x1, int y1, int x2, int y2)
	{
		// All bounds inclusive.
		return ( (x >= x1) && (x <= x2) && (y >= y1) && (y <= y2) );
	}

	/**
	 * Angles in degrees.
	 */
	public static double dSin(int winkel)
	{
		return Math.sin(winkel * Math.PI / 180);
	}
	
	public static double dCos(int winkel)
	{
		return Math.cos(winkel * Math.PI / 180);
	}

	public void lineClip(int x1, int y1, int x2, int y2, int color)
	{
		Color c = new Color(screenColorModel.getRGB(color));
		activePage.graphics.setColor(c);
		activePage.graphics.drawLine(x1,y1,x2,y2);
	}

	public void line(int x1, int y1, int x2, int y2, int color)
	{
		lineClip(x1, y1, x2, y2, color);
	}

	/**
	 * Nearest-neighbour scale of one frame into a new one-element vector; sizes below 1 are raised
	 * to 1.
	 */
	public Vector scaleVSP(Vector source, int frameNo, int goalSizeX, int goalSizeY)
	{
		if (goalSizeX < 1) goalSizeX = 1;
		if (goalSizeY < 1) goalSizeY = 1;
		VSP newframe = null;
		try
		{
			VSP oldframe = (VSP) source.elementAt(frameNo);
			Raster sourceRaster = oldframe.writableRaster;

			byte[] bytePattern = new byte[goalSizeX*goalSizeY];

			for (int y = 0; y < goalSizeY; y++)
			{
				for (int x = 0; x < goalSizeX; x++)
				{
					// Source column is width*x/goalSizeX: a 32-wide frame scaled to 16 reads
					// column 10 for x = 5.
					bytePattern[y * goalSizeX + x ] =
						(byte) sourceRaster.getSample(oldframe.width*x/goalSizeX,oldframe.height*y/goalSizeY,0);
				}
			}

			WritableRaster newRaster = Raster.createPackedRaster(new DataBufferByte(bytePattern,goalSizeX*goalSizeY),goalSizeX,goalSizeY, 8, null);
			newframe = new VSP(goalSizeX,goalSizeY,newRaster);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// If scaling failed the vector holds null.
		Vector newSource = new Vector();
		newSource.addElement(newframe);
		return newSource;
	}

	public byte point(int x, int y, int page)
	{
		// Returns the index as a byte, so values above 127 come back negative; off-screen points
		// return 0.
		if ((x >= 0) && (y >= 0) && (x < 320) && (y < 200))
		return (byte) ((((TPage)
			pages.elementAt(page)).
			raster.getSample(x, y	, 0)+ 256) % 256);
		return 0;
	}

	public void alphaContrast(Vector vsp)
	{
		// Needs at least 0x27 frames in vsp.
		for (int m = 0; m < 0x27; m++)
		{
			VSP f1 = (VSP) vsp.elementAt(m);
			for (int y1 = 0; y1 < f1.height; y1++)
			{
				for (int x = 0; x < f1.width; x++)
				{
					// Non-zero pixels in rows 0 to 8 get a fixed index per row, one set for frames
					// below 0x1A and another up to 0x23; other rows and frames 0x24 to 0x26 keep
					// their values. Zero pixels become 0x10.
					if (f1.writableRaster.getSample(x, y1	, 0) != 0)
					{
						if (m < 0x1A)
							switch(y1)
							{
								case 0:  f1.writableRaster.setSample(x, y1 	, 0, 0x0C);break;
								case 1:  f1.writableRaster.setSample(x, y1 	, 0, 0x74);break;
								case 2:  f1.writableRaster.setSample(x, y1	, 0, 0x54);break;
								case 3:  f1.writableRaster.setSample(x, y1 	, 0, 0x34);break;
								case 4:  f1.writableRaster.setSample(x, y1 	, 0, 0x24);break;
								case 5:  f1.writableRaster.setSample(x, y1 	, 0, 0x24);break;
								case 6:  f1.writableRaster.setSample(x, y1 	, 0, 0x34);break;
								case 7:  f1.writableRaster.setSample(x, y1 	, 0, 0x54);break;
								case 8:  f1.writableRaster.setSample(x, y1	, 0, 0x74);break;
							}
						else if (m < 0x24)
							switch(y1)
							{
								case 0:  f1.writableRaster.setSample(x, y1 	, 0, 0x49);break;
								case 1:  f1.writableRaster.setSample(x, y1 	, 0, 0x09);break;
								case 2:  f1.writableRaster.setSample(x, y1	, 0, 0xF9);break;
								case 3:  f1.writableRaster.setSample(x, y1 	, 0, 0xD9);break;
								case 4:  f1.writableRaster.setSample(x, y1 	, 0, 0xB9);break;
								case 5:  f1.writableRaster.setSample(x, y1 	, 0, 0xB9);break;
								case 6:  f1.writableRaster.setSample(x, y1 	, 0, 0xD9);break;
								case 7:  f1.writableRaster.setSample(x, y1 	, 0, 0xF9);break;
								case 8:  f1.writableRaster.setSample(x, y1	, 0, 0x09);break;
							}
					}
					else f1.writableRaster.setSample(x, y1	, 0, 0x10);
				}
			}
		}
	}

	public void noTransparent(Vector vsp)
	{
		for (int m = 0; m < vsp.size(); m++)
		{
			VSP f1 = (VSP) vsp.elementAt(m);
			for (int y = 0; y < f1.height; y++)
			{
				for (int x = 0; x < f1.width; x++)
				{
					if (f1.writableRaster.getSample(x, y	, 0) == 0)
						f1.writableRaster.setSample(x, y	, 0, 0x10);
				}
			}
		}
	}

	void checkFocus()
	{
		// Draws a notice on page 1 and spins redrawing the screen until focus returns, then
		// restores the previously active page.
		if ( !applet.hasFocus() )
		{
			int lastActivePage = activePageIndex;
			spx.setPageActive(1);
			int space = 12;
			int top = 120;
			int boxWidth = 250;
			int boxHeight = 30-8;
			int fillColor = 0x50;
			int borderColor = 0x03;
			// The box spans x 35..285 and y 112..142, clearing the first message before the second
			// is drawn.
			spx.bar(160-boxWidth/2,top-8,160+boxWidth/2,top+boxHeight,fillColor);
			spx.rectangle(160-boxWidth/2,top-8,160+boxWidth/2,top+boxHeight,borderColor);
			spx.putLetter(-1,top,255,"No keyboard focus, pausing ... "); 
			spx.putLetter(-1,top+space,255,"Try to click here with the mouse"); 
			while ( !applet.hasFocus() )
			{
				showScreen();
			}
			spx.bar(160-boxWidth/2,top-8,160+boxWidth/2,top+boxHeight,fillColor);
			spx.rectangle(160-boxWidth/2,top-8,160+boxWidth/2,top+boxHeight,borderColor);
			spx.putLetter(-1,top,255,"Keyboard focus received, press a key"); 
			spx.setPageActive(lastActivePage);
		}
	}

	void pressAnyKey()
	{		
		// Cleared before and after so a key pressed earlier, or the one ending the wait, is not
		// counted again.
		SPX_Key.s.clearBuffer();
		while (!SPX_Key.s.anyKeys)
		{
			checkFocus();
			showScreen();
		}
		SPX_Key.s.clearBuffer();	
	}

	void centerMessage(String msg1, String msg2)
	{
			// Leaves page 1 active and the default palette set, then pauses two seconds.
			spx.setPageActive(1);
			spx.cls();
			spx.setDefaultColors();
			spx.putLetter(-1, 100,255,msg1); 
			spx.putLetter(-1, 120,255,msg2);
			spx.showScreen();
			spx.sleep(2000);
	}


}
