/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core;

import java.awt.image.ImageProducer;

import com.sun.jimi.core.options.FormatOptionSet;

/**
 * A decoded image: its pixels as a producer, and the format options it was read with (or null).
 */
public interface JimiImage
{
	ImageProducer getImageProducer();

	FormatOptionSet getOptions();
}
