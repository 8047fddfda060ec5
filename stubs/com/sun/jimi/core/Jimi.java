/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.InputStream;
import java.io.IOException;
import java.net.URL;

import com.sun.jimi.core.raster.JimiRasterImage;

/**
 * Entry points: readers for files, URLs and streams, writers by format name, and raster images
 * from producers. The loading flags are accepted and not needed: every frame is decoded at once.
 */
public class Jimi
{
	public static JimiReader createJimiReader(String filename, int flags) throws JimiException
	{
		File file = new File(filename);
		if (!file.isFile())
			throw new JimiException("No such file: " + filename);
		return new JimiReader(file);
	}

	public static JimiReader createJimiReader(URL url, int flags) throws JimiException
	{
		try {
			InputStream in = url.openStream();
			try {
				return new JimiReader(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new JimiException(e.getMessage(), e);
		}
	}

	public static JimiReader createJimiReader(InputStream in, int flags) throws JimiException
	{
		return new JimiReader(in);
	}

	/**
	 * A writer for "png", "jpeg", "gif" or "bmp" (the names that javax.imageio writes).
	 */
	public static JimiWriter createJimiWriter(String format) throws JimiException
	{
		return new JimiWriter(format);
	}

	/**
	 * Copies the pixels the producer delivers into a raster image.
	 */
	public static JimiRasterImage createRasterImage(ImageProducer producer) throws JimiException
	{
		return new JimiRasterImage(toBufferedImage(producer), null);
	}

	static BufferedImage toBufferedImage(ImageProducer producer) throws JimiException
	{
		PixelGrabber grabber = new PixelGrabber(Toolkit.getDefaultToolkit().createImage(producer), 0, 0, -1, -1, true);
		try {
			if (!grabber.grabPixels())
				throw new JimiException("The image could not be read");
		} catch (InterruptedException e) {
			throw new JimiException("Interrupted while reading the image", e);
		}
		int w = grabber.getWidth();
		int h = grabber.getHeight();
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, w, h, (int[]) grabber.getPixels(), 0, w);
		return image;
	}
}
