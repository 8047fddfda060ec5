/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.filters;

import java.awt.image.ImageProducer;

/**
 * Scales an image by the factors given, picking the nearest source pixel for each new one.
 */
public class ScaleCopy extends BufferingFilter
{
	private final double scaleX, scaleY;

	public ScaleCopy(ImageProducer source, double scaleX, double scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	int[] transform(int[] px, int w, int h, int[] outSize)
	{
		int ow = Math.max(1, (int) Math.round(w * scaleX));
		int oh = Math.max(1, (int) Math.round(h * scaleY));
		int[] out = new int[ow * oh];
		for (int y = 0; y < oh; y++)
			for (int x = 0; x < ow; x++)
				out[y * ow + x] = px[Math.min(h - 1, (int) (y / scaleY)) * w + Math.min(w - 1, (int) (x / scaleX))];
		outSize[0] = ow;
		outSize[1] = oh;
		return out;
	}
}
