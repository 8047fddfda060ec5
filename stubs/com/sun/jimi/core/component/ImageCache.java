/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.component;

import com.sun.jimi.core.JimiReader;
import com.sun.jimi.core.raster.JimiRasterImage;

/**
 * The frames of a reader, by index, with a cursor (currentIndex, -1 before the first frame) for
 * walking them in order.
 */
public class ImageCache
{
	private final JimiReader reader;
	public int currentIndex = -1;
	public int cacheSize;

	public ImageCache(JimiReader reader, boolean loadAll)
	{
		this.reader = reader;
		this.cacheSize = reader.getImageCount();
	}

	/**
	 * The frame at index, or null past the last one.
	 */
	public JimiRasterImage getImage(int index)
	{
		return reader.getImage(index);
	}

	public boolean hasNextImage()
	{
		return currentIndex + 1 < cacheSize;
	}

	public JimiRasterImage getNextImage()
	{
		return reader.getImage(++currentIndex);
	}

	public String getFormatName()
	{
		return reader.getFormatName();
	}
}
