/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.options;

/**
 * GIF options: the palette index that stands for transparent, -1 for none.
 */
public class GIFOptions extends FormatOptionSet
{
	private int transparentIndex = -1;

	public int getTransparentIndex()
	{
		return transparentIndex;
	}

	public void setTransparentIndex(int transparentIndex)
	{
		this.transparentIndex = transparentIndex;
	}
}
