/*
 * Implements a bitmap over a java.awt.Image held in the inherited value field, using Jimi filters
 * to scale and crop and an AWT RGBImageFilter to make one color transparent. Operations that
 * change pixels replace value with a new image and wait for it to load through
 * GraphicsUtils.waitForImage before returning. GetPixel reads through a JimiRasterImage copy of
 * the current image, while SetPixel writes into an ARGB BufferedImage that becomes value. The two
 * stay in step by comparing their copies with value and by clearing jimiImage after each write.
 */
package system.Drawing;

import com.sun.jimi.core.filters.ScaleCopy;
import com.sun.jimi.core.raster.JimiRasterImage;
import com.sun.jimi.core.util.GraphicsUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

import system.ArgumentException;
import system.Drawing.Imaging.BitmapData;
import system.Drawing.Imaging.ImageFormat;
import system.Drawing.Imaging.ImageLockMode;
import system.Drawing.Imaging.PixelFormat;
import system.IO.Stream;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;

public final class Bitmap extends image
{
    public static final String AN_iNET = "system.drawing";

    public Bitmap() {}

    public Bitmap(TransparentProxy rp) {
		super(rp);
    }

    /**
     * Shares the original's image, cache and format by reference; no pixels are copied.
     */
    public Bitmap(image original) {
		this.imageCache = original.imageCache;
		this.value = original.value;
		this.imageFormat = original.imageFormat;
    }

    public Bitmap(Stream stream) {
		super(stream);
    }

    public Bitmap(String filename) {
		super(filename);
    }

    public Bitmap(image original, Size newSize) {
		if (original == null || newSize == null)
			throw new ArgumentException("Invalid parameter used");
        int width = newSize.get_Width();
        int height = newSize.get_Height();
		if (width <= 0 || height <= 0)
			throw new ArgumentException("Invalid parameter used");

		this.imageCache = original.imageCache;
		this.value = original.value;
		this.imageFormat = original.imageFormat;
		// Scale factors are the requested size over the copied image's size; e.g. resizing 200x100
		// to 100x100 gives 0.5 horizontally and 1.0 vertically.
		float w = (float)width/this.get_Width();
		float h = (float)height/this.get_Height();
		ImageProducer ip = value.getSource();
		ScaleCopy waterMarkFilter = new ScaleCopy(ip,w,h);
		if (waterMarkFilter != null) {
			ip = new FilteredImageSource(ip,waterMarkFilter);
			this.value = Toolkit.getDefaultToolkit().createImage(ip);
		        GraphicsUtils.waitForImage(this.value);
		}
    }
    
    /**
     * ARGB buffer that SetPixel writes into; reused only while it is still the current value.
     */
    BufferedImage bImage = null;

    /**
     * The new image is an ARGB buffer with 8 bits per channel and reports the BMP format.
     */
    public Bitmap(int width, int height) {
		if (width < 0 || height < 0)
			throw new ArgumentException("Invalid parameter used");
		value = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.imageFormat = ImageFormat.get_Bmp();
    }

    public Bitmap(Stream stream, boolean useIcm) {
		super(stream);
    }

    public Bitmap(String filename, boolean useIcm) {
		super(filename);
    }

    /**
     * The type argument is not used; the resource string is loaded as a file name.
     */
    public Bitmap(Type type, String resource) {
	this(resource);
    }

    public Bitmap(image original, int width, int height) {
		if (original == null || width <= 0 || height <= 0)
			throw new ArgumentException("Invalid parameter used");
		this.imageCache = original.imageCache;
		this.value = original.value;
		this.imageFormat = original.imageFormat;
		// Same scaling as the Size overload, in double precision.
		double w = (double)width/this.get_Width();
		double h = (double)height/this.get_Height();
		ImageProducer ip = this.value.getSource();
		ScaleCopy waterMarkFilter = new ScaleCopy(ip,w,h);
		if (waterMarkFilter != null) {
			ip = new FilteredImageSource(ip,waterMarkFilter);
			this.value = Toolkit.getDefaultToolkit().createImage(ip);
		        GraphicsUtils.waitForImage(this.value);
		}
    }

    /**
     * This overload and the next two ignore their extra arguments and build the same ARGB image as
     * Bitmap(width, height).
     */
    public Bitmap(int width, int height, graphics g) {
		this(width, height);
    }

    public Bitmap(int width, int height, PixelFormat format) {
		this(width, height);
    }

    public Bitmap(int width, int height, int stride, PixelFormat format, IntPtr scan0) {
		this(width, height);
    }

    /**
     * Copies references, so the clone and this bitmap hold the same image object until one of them
     * replaces value.
     */
    public Object Clone() {
		Bitmap bitmap = new Bitmap();
		bitmap.imageCache = this.imageCache;
		bitmap.value = this.value;
		bitmap.imageFormat = this.imageFormat;
		return bitmap;
    }

    public Bitmap Clone(rectangle rect, PixelFormat format) {
        int x = rect.x;
        int y = rect.y;
        int width = rect.width;
        int height = rect.height;
		// The crop goes through a Jimi copy of the current image; the result shares cache and
		// format with this bitmap but holds a new image.
		JimiRasterImage jimiImage =  convertToJimi(value);	
		ImageProducer ip = jimiImage.getCroppedImageProducer(
			x, y, width, height);
		java.awt.Image cropped = Toolkit.getDefaultToolkit().createImage(ip);
		GraphicsUtils.waitForImage(cropped);
		
		Bitmap bitmap = new Bitmap();
		bitmap.imageCache = this.imageCache;
		bitmap.imageFormat = this.imageFormat;
		bitmap.value = cropped;
		return bitmap;
    }

    public Bitmap Clone(RectangleF rect, PixelFormat format) {
        // The casts truncate toward zero, e.g. an x of 2.7 becomes 2 and a width of 10.9 becomes
        // 10.
        int x = (int)rect.x;
        int y = (int)rect.y;
        int width = (int)rect.width;
        int height = (int)rect.height;
		JimiRasterImage jimiImage =  convertToJimi(value);
		ImageProducer ip = jimiImage.getCroppedImageProducer(
			x, y, width, height);

		java.awt.Image cropped = Toolkit.getDefaultToolkit().createImage(ip);
		GraphicsUtils.waitForImage(cropped);
		Bitmap bitmap = new Bitmap();
		bitmap.imageCache = this.imageCache;
		bitmap.value = cropped;
		bitmap.imageFormat = this.imageFormat;
        return bitmap;
    }

    public static Bitmap FromHicon(IntPtr hicon) {
	return null;
    }

    public static Bitmap FromResource(IntPtr hinstance, String bitmapName) {
	return null;
    }

    public IntPtr GetHbitmap() {
	return null;
    }

    public IntPtr GetHicon() {
	return null;
    }

public JimiRasterImage jimiImage = null;
    /** The image jimiImage was copied from; another one in value (RotateFlip, frames) is copied again. */
    private java.awt.Image jimiSource = null;
    public color GetPixel(int x, int y) {
	color c = null;
	try{
	    // A new Jimi copy is made on the first read, after SetPixel has cleared it, or once value
	    // refers to a different image.
	    if (jimiImage == null || jimiSource != value) {
		jimiImage = convertToJimi(value);
		jimiSource = value;
	    }
	    int rgb = jimiImage.getPixelRGB(x,y);
	    Color cc = new Color(rgb);
	    // The color is built opaque, with alpha 255, from the red, green and blue of the pixel
	    // read.
	    c = color.FromArgb(255, cc.getRed(), cc.getGreen(), cc.getBlue());
	}catch (Exception ex) {
		throw new ArgumentException("Invalid parameter used");
	}
	return c;
    }

    public IntPtr GetHbitmap(color background) {
	return null;
    }

    public void MakeTransparent()
    {
        // With no color given, the system control color is the one made transparent.
        MakeTransparent(new color(SystemColor.control));
    }

/**
 * The ColorFilter class is extended from RGBImageFilter and
 * accepts a color as input to filter out while processing the image.
 */
class ColorFilter extends RGBImageFilter
{

  private int _red = -1;
  private int _green = -1;
  private int _blue = -1;

  /**
   * Constructor that takes in a filter color to filter out.
   * @param color The color to filter out.
   */
  public ColorFilter(Color color)
  {
    super();
    _red = color.getRed();
    _green = color.getGreen();
    _blue = color.getBlue();
    // Lets RGBImageFilter apply filterRGB to an indexed image's palette entries instead of to
    // every pixel.
    canFilterIndexColorModel = true;
  }

  /**
   * Sets the alpha value of pixels matching the filter color to 0
   * so that the color becomes transparent.
   */
  public int filterRGB(int x, int y, int rgb)
  {
    DirectColorModel cm = (DirectColorModel)ColorModel.getRGBdefault();
    int alpha = cm.getAlpha(rgb);
    int red   = cm.getRed(rgb);
    int green = cm.getGreen(rgb);
    int blue  = cm.getBlue(rgb);

    // Only an exact match on all three channels is made transparent; e.g. with filter color
    // (128,128,128), pixel 0xFF808080 becomes 0x00808080, while 0xFF808081 is kept.
    if( red == _red && green == _green && blue == _blue)
      {
        alpha = 0;
      }
    rgb = ((alpha << 24) |
      (red << 16) |
      (green << 8) |
      (blue));

    return rgb;
  }
}
	public void MakeTransparent(color transparentColor)
    {
		// The AWT color supplies the channels to match; its alpha plays no part in matching.
		ImageFilter cf = new ColorFilter(transparentColor.Value);			
		ImageProducer ip = value.getSource();
		
		FilteredImageSource fis = new FilteredImageSource(ip, cf);
		value = Toolkit.getDefaultToolkit().createImage(fis);
		GraphicsUtils.waitForImage(value);

	}

    public void SetPixel(int x, int y, color color1) {
		// Negative coordinates are rejected here; coordinates beyond the image size are left to
		// BufferedImage.setRGB.
		if (color1 == null || x < 0 || y < 0)
			throw new ArgumentException("Invalid parameter used");
		int w = this.get_Width();
		int h = this.get_Height();
		// The current image is copied into an ARGB buffer, and later calls write into that
		// same buffer while it is still the current image.
		if (bImage == null || bImage != value) {
			bImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics g = bImage.getGraphics();
			g.drawImage(value, 0, 0, null);
		}
		bImage.setRGB(x,y, color1.Value.getRGB());
		this.value = bImage;
		// GetPixel reads a copy of the pixels; the next one is taken from the changed image.
		jimiImage = null;
		GraphicsUtils.waitForImage(value);
    }

    public void SetResolution(float x, float y) {
    }

    public BitmapData LockBits(rectangle rect, ImageLockMode lockMode, PixelFormat pixelFormat) {
		return null;
    }

    public void UnlockBits(BitmapData bitmapData) {
    }
}
