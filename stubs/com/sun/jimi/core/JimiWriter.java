/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import com.sun.jimi.core.options.FormatOptionSet;

/**
 * Encodes one image, or a series of frames where the format takes several (GIF), through
 * javax.imageio.
 */
public class JimiWriter
{
	private final String format;
	private ImageProducer[] sources;
	private FormatOptionSet options;

	JimiWriter(String format) throws JimiException
	{
		if (!ImageIO.getImageWritersByFormatName(format).hasNext())
			throw new JimiException("No writer for the format " + format);
		this.format = format;
	}

	public void setSource(Image image)
	{
		sources = new ImageProducer[] { image.getSource() };
	}

	public void setSource(ImageProducer[] series)
	{
		sources = series;
	}

	/**
	 * Kept with the writer; the JDK's encoders pick the palette themselves.
	 */
	public void setOptions(FormatOptionSet options)
	{
		this.options = options;
	}

	public void putImage(String filename) throws JimiException
	{
		try {
			OutputStream out = new FileOutputStream(new File(filename));
			try {
				putImage(out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new JimiException(e.getMessage(), e);
		}
	}

	public void putImage(OutputStream out) throws JimiException
	{
		if (sources == null || sources.length == 0)
			throw new JimiException("No image to write");
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
		ImageWriter writer = writers.next();
		try {
			ImageOutputStream ios = ImageIO.createImageOutputStream(out);
			try {
				writer.setOutput(ios);
				boolean series = sources.length > 1 && writer.canWriteSequence();
				if (series)
					writer.prepareWriteSequence(null);
				for (int i = 0; i < (series ? sources.length : 1); i++) {
					IIOImage frame = new IIOImage(encodable(Jimi.toBufferedImage(sources[i])), null, null);
					if (series)
						writer.writeToSequence(frame, null);
					else
						writer.write(frame);
				}
				if (series)
					writer.endWriteSequence();
			} finally {
				ios.close();
			}
		} catch (IOException e) {
			throw new JimiException(e.getMessage(), e);
		} finally {
			writer.dispose();
		}
	}

	/**
	 * JPEG and BMP take no alpha channel: their images are drawn onto opaque RGB.
	 */
	private BufferedImage encodable(BufferedImage image)
	{
		if (!format.equals("jpeg") && !format.equals("bmp"))
			return image;
		BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		rgb.getGraphics().drawImage(image, 0, 0, null);
		return rgb;
	}
}
