/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Waiting for an image that a producer delivers lazily.
 */
public class GraphicsUtils
{
	/**
	 * Returns once the image's pixels are all there, or it failed to load.
	 */
	public static void waitForImage(Image image)
	{
		if (image == null)
			return;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		int done = ImageObserver.ALLBITS | ImageObserver.FRAMEBITS | ImageObserver.ERROR | ImageObserver.ABORT;
		while (!toolkit.prepareImage(image, -1, -1, null) && (toolkit.checkImage(image, -1, -1, null) & done) == 0) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
