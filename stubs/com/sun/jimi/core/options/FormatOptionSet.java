/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.options;

/**
 * The options of an image format, read with an image and handed to a writer.
 */
public class FormatOptionSet
{
}
