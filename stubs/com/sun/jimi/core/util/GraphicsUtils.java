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
		final Object lock = new Object();
		ImageObserver observer = new ImageObserver() {
			public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
				synchronized (lock) {
					lock.notifyAll();
				}
				return (flags & (ALLBITS | FRAMEBITS | ERROR | ABORT)) == 0;
			}
		};
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		synchronized (lock) {
			while (!toolkit.prepareImage(image, -1, -1, observer)
					&& (toolkit.checkImage(image, -1, -1, null) & (ImageObserver.FRAMEBITS | ImageObserver.ERROR | ImageObserver.ABORT)) == 0) {
				try {
					lock.wait(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}
}
