/*
 * Animates one multi-frame image at a time using process-wide static state. Animate stores the
 * image and handler and starts a Swing timer that fires every 80 ms; each tick invokes the handler
 * with the stored image. UpdateFrames advances frameIndex through the image's frame cache, wraps
 * to 0 when a frame is missing, and writes the decoded AWT image into the stored image's value
 * field. StopAnimate advances one last frame and stops the timer when it is called with the
 * registered handler. Because every field is static, a second Animate call replaces the image that
 * the running timer uses.
 */
package system.Drawing;

import system.EventArgs;
import system.Windows.Forms.Control;

public class ImageAnimator extends system.Objectpeer implements java.awt.event.ActionListener
{
	public static final String AN_iNET = "system.drawing";

	protected static boolean isUpdateImage = true;
	protected static boolean isAnimator = false;
	/**
	 * Starts at -1 before the first frame, so the first UpdateFrames moves to frame 0.
	 */
	protected static int frameIndex = -1;
	protected static javax.swing.Timer timerThread;
	protected static system.eventHandler event = null;
	protected static system.Drawing.image value = null;

	public static void UpdateFrames(system.Drawing.image image)
	{
		if (event == null) {
			return;
		}

		Object obj = event.get_Target();
		if (obj == null) {
			return;
		}
		// The handler's target must be a Control; any other target type throws ClassCastException
		// here.
		Control con = (system.Windows.Forms.Control)obj;
		
		if ((con != null) && (! con.getControl().isValid())) {
			return;
		}

		// An update proceeds while animating; otherwise it proceeds only when isUpdateImage is
		// set.
		if (!isAnimator) {
			if (! isUpdateImage) {
				return;
			}
		}

		if (image == null) {
			throw new system.ArgumentException("Invalid parameter used");
		}

		frameIndex++;
		com.sun.jimi.core.raster.JimiRasterImage jimiImage = null;
		try {
		jimiImage = image.imageCache.getImage(frameIndex);
		} catch (Exception e) {}
		// Past the last frame the cache either returns null or throws, and either way the index
		// wraps to 0. With frames 0 to 2 the sequence is 0, 1, 2, 0.
		if (jimiImage == null) {
			frameIndex = 0;
			jimiImage = image.imageCache.getImage(frameIndex);
		}

		if (jimiImage != null) {
			java.awt.image.ImageProducer ip = ((com.sun.jimi.core.JimiImage)jimiImage).getImageProducer();
			java.awt.Image image1 = java.awt.Toolkit.getDefaultToolkit().createImage(ip);
			// Blocks until the AWT image is fully produced before it is stored.
			com.sun.jimi.core.util.GraphicsUtils.waitForImage(image1);
			// The frame is written into the stored image, not into the image argument.
			value.value = image1;
		}
	}

	/**
	 * Performs the same steps as the one-argument overload, but reads frames from the stored
	 * image.
	 */
	public static void UpdateFrames()
	{
		if (event == null) {
			return;
		}

		Object obj = event.get_Target();
		if (obj == null) {
			return;
		}
		Control con = (system.Windows.Forms.Control)obj;
		
		if ((con != null) && (! con.getControl().isValid())) {
			return;
		}

		if (!isAnimator) {
			if (! isUpdateImage) {
				return;
			}
		}

		frameIndex++;
		com.sun.jimi.core.raster.JimiRasterImage jimiImage = null;
		try {
		jimiImage = value.imageCache.getImage(frameIndex);
		} catch (Exception e) {}
		if (jimiImage == null) {
			frameIndex = 0;
			jimiImage = value.imageCache.getImage(frameIndex);
		}

		if (jimiImage != null) {
			java.awt.image.ImageProducer ip = ((com.sun.jimi.core.JimiImage)jimiImage).getImageProducer();
			java.awt.Image image1 = java.awt.Toolkit.getDefaultToolkit().createImage(ip);
			com.sun.jimi.core.util.GraphicsUtils.waitForImage(image1);
			value.value = image1;
		}
	}

	public static void Animate(system.Drawing.image image, system.eventHandler onFrameChangedHandler)
	{
		if ((image != null) && (onFrameChangedHandler != null)) {
			value = image;
			// Rotated or single-frame images are not animated. If an animation is running, this
			// branch stops it and clears the handler.
			if (CanAnimate(image) && !image.isRotate) {
				frameIndex = -1;
				// Calling Animate while the timer runs resets frameIndex and swaps the stored
				// image but keeps the first handler.
				if ((timerThread != null) && (timerThread.isRunning())) {
					return;
				}
				isAnimator = true;
				event = onFrameChangedHandler;
				// A fresh listener instance is created, but actionPerformed reads only the static
				// fields.
				timerThread = new javax.swing.Timer(80, new system.Drawing.ImageAnimator());
				timerThread.start();
			} else {
				if (isAnimator) {
					isAnimator = false;
					event = null;
					if (timerThread != null) {
						timerThread.stop();
					}
					timerThread = null;
				}
			}
		} else {
			throw new system.ArgumentException("Invalid parameter used");
		}
		
	}

	public static boolean CanAnimate(system.Drawing.image image)
	{
		if (image == null) {
			throw new system.ArgumentException("Invalid parameter used: " + image);
		}

		com.sun.jimi.core.raster.JimiRasterImage rImage = null;
		try {
		rImage = image.imageCache.getImage(3);
		}
		catch (Exception e) { }

		// Animation needs more than one cached frame.
		if (image.imageCache.cacheSize > 1) {
			return true;
		} else {
			return false;
		}
	}

	public static void StopAnimate(system.Drawing.image image, system.eventHandler onFrameChangedHandler)
	{
		if ((image == null) || (onFrameChangedHandler == null)) {
			throw new system.ArgumentException("Invalid parameter used");
		}

		if (event == null) {
			return;
		}

		// Only the handler that started the animation can stop it. UpdateFrames runs one final
		// frame before the timer stops.
		if ((timerThread != null) && (timerThread.isRunning()) && (isAnimator) && (event.Equals(onFrameChangedHandler))) {
			UpdateFrames(image);
			timerThread.stop();
			timerThread = null;
		}
	}

	public void actionPerformed(java.awt.event.ActionEvent actionEvent)
	{
		// Called on each timer tick, with the stored image passed as the sender.
		event.Invoke(value, EventArgs.Empty);
	}
}
