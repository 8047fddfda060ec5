/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.filters;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageFilter;

/**
 * Gathers the whole image as ARGB pixels, then hands the consumer the image that transform
 * makes of them, in one pass.
 */
abstract class BufferingFilter extends ImageFilter
{
	private int width, height;
	private int[] pixels;

	/**
	 * Returns the new pixels; sets outSize to the new width and height.
	 */
	abstract int[] transform(int[] pixels, int width, int height, int[] outSize);

	public void setDimensions(int width, int height)
	{
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public void setColorModel(ColorModel model)
	{
	}

	public void setHints(int hints)
	{
	}

	public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] px, int off, int scansize)
	{
		for (int j = 0; j < h; j++)
			for (int i = 0; i < w; i++)
				pixels[(y + j) * width + x + i] = model.getRGB(px[off + j * scansize + i] & 0xff);
	}

	public void setPixels(int x, int y, int w, int h, ColorModel model, int[] px, int off, int scansize)
	{
		for (int j = 0; j < h; j++)
			for (int i = 0; i < w; i++)
				pixels[(y + j) * width + x + i] = model.getRGB(px[off + j * scansize + i]);
	}

	public void imageComplete(int status)
	{
		if (status != IMAGEERROR && status != IMAGEABORTED && pixels != null) {
			int[] size = new int[2];
			int[] out = transform(pixels, width, height, size);
			consumer.setDimensions(size[0], size[1]);
			consumer.setColorModel(ColorModel.getRGBdefault());
			consumer.setHints(TOPDOWNLEFTRIGHT | COMPLETESCANLINES | SINGLEPASS | SINGLEFRAME);
			consumer.setPixels(0, 0, size[0], size[1], ColorModel.getRGBdefault(), out, 0, size[0]);
		}
		consumer.imageComplete(status == SINGLEFRAMEDONE ? STATICIMAGEDONE : status);
	}
}
