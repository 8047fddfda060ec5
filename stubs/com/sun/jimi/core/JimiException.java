/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core;

/**
 * Thrown when an image cannot be read, converted or written.
 */
public class JimiException extends Exception
{
	public JimiException(String message)
	{
		super(message);
	}

	public JimiException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
