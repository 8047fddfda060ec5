/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.raster;

import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

import com.sun.jimi.core.JimiImage;
import com.sun.jimi.core.options.FormatOptionSet;

/**
 * A decoded image held in memory as ARGB pixels.
 */
public class JimiRasterImage implements JimiImage
{
	private final BufferedImage image;
	private final FormatOptionSet options;

	public JimiRasterImage(BufferedImage image, FormatOptionSet options)
	{
		this.image = image;
		this.options = options;
	}

	public ImageProducer getImageProducer()
	{
		return image.getSource();
	}

	public FormatOptionSet getOptions()
	{
		return options;
	}

	/**
	 * The ARGB value of a pixel; outside the image an ArrayIndexOutOfBoundsException.
	 */
	public int getPixelRGB(int x, int y)
	{
		return image.getRGB(x, y);
	}

	public ImageProducer getCroppedImageProducer(int x, int y, int width, int height)
	{
		return new FilteredImageSource(image.getSource(), new CropImageFilter(x, y, width, height));
	}
}
