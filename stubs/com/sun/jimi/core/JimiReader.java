/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;

import com.sun.jimi.core.options.FormatOptionSet;
import com.sun.jimi.core.options.GIFOptions;
import com.sun.jimi.core.raster.JimiRasterImage;

/**
 * Decodes every frame of an image source through the javax.imageio reader that recognises it.
 */
public class JimiReader
{
	private final List<JimiRasterImage> images = new ArrayList<JimiRasterImage>();
	private final String formatName;

	JimiReader(Object source) throws JimiException
	{
		try {
			ImageInputStream in = ImageIO.createImageInputStream(source);
			if (in == null)
				throw new JimiException("Cannot open the image source");
			try {
				Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
				if (!readers.hasNext())
					throw new JimiException("Unknown image format");
				ImageReader reader = readers.next();
				reader.setInput(in);
				formatName = reader.getFormatName().toLowerCase();
				for (int i = 0; ; i++) {
					BufferedImage frame;
					try {
						frame = reader.read(i);
					} catch (IndexOutOfBoundsException e) {
						break;
					}
					images.add(new JimiRasterImage(frame, options(reader.getImageMetadata(i))));
				}
				reader.dispose();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new JimiException(e.getMessage(), e);
		}
		if (images.isEmpty())
			throw new JimiException("The image holds no frame");
	}

	/**
	 * GIF frames carry their transparent index; other formats have no options.
	 */
	private FormatOptionSet options(IIOMetadata metadata)
	{
		if (!formatName.equals("gif") || metadata == null)
			return null;
		GIFOptions options = new GIFOptions();
		Node root = metadata.getAsTree("javax_imageio_gif_image_1.0");
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeName().equals("GraphicControlExtension")
					&& "TRUE".equals(n.getAttributes().getNamedItem("transparentColorFlag").getNodeValue()))
				options.setTransparentIndex(Integer.parseInt(n.getAttributes().getNamedItem("transparentColorIndex").getNodeValue()));
		}
		return options;
	}

	/**
	 * The frame at index, or null past the last one.
	 */
	public JimiRasterImage getImage(int index)
	{
		return index >= 0 && index < images.size() ? images.get(index) : null;
	}

	public int getImageCount()
	{
		return images.size();
	}

	/**
	 * The descriptive name of the format, as system.Drawing.image.get_RawFormat maps it.
	 */
	public String getFormatName()
	{
		if (formatName.equals("jpeg") || formatName.equals("jpg"))
			return "JPEG";
		if (formatName.equals("gif"))
			return "Graphics Interchange Format (GIF)";
		if (formatName.equals("bmp"))
			return "Windows/OS2 Bitmap(BMP)";
		if (formatName.equals("png"))
			return "Portable Network Graphics (PNG)";
		if (formatName.equals("tif") || formatName.equals("tiff"))
			return "TIFF";
		return formatName.toUpperCase();
	}
}
