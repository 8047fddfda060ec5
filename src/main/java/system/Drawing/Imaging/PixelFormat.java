/*
 * Enum-like pixel formats: the first constants are single-bit flags in the upper bits, and each
 * Format constant adds its flags to a bit count in the second byte and a running number in the low
 * byte.
 */
package system.Drawing.Imaging;

public class PixelFormat extends system.Enum
{

	public static final String AN_iNET = "system.drawing";

	public static PixelFormat Indexed = new PixelFormat(0x00010000);

	// Is a GDI-compatible format
	public static PixelFormat Gdi = new PixelFormat(0x00020000);

	// Contains alpha information
	public static PixelFormat Alpha = new PixelFormat(0x00040000);

	// Pre-multiplied alpha
	public static PixelFormat PAlpha = new PixelFormat(0x00080000);

	public static PixelFormat Extended = new PixelFormat(0x00100000);

	public static PixelFormat Canonical = new PixelFormat(0x00200000);

	/**
	 * DontCare and Undefined are separate objects with the same value 0, so compare them by
	 * value__ and not by identity.
	 */
	public static PixelFormat DontCare = new PixelFormat(0x00000000);

	public static PixelFormat Undefined = new PixelFormat(0x00000000);

	/**
	 * For example, 0x00030101 is Indexed 0x10000 plus Gdi 0x20000, then 0x01 in the second byte
	 * for 1 bit per pixel and 1 in the low byte; Format32bppArgb 0x0026200A is Canonical, Alpha
	 * and Gdi with 0x20 (32) bits and number 10.
	 */
	public static PixelFormat Format1bppIndexed = new PixelFormat(0x00030101);

	public static PixelFormat Format4bppIndexed = new PixelFormat(0x00030402);

	public static PixelFormat Format8bppIndexed = new PixelFormat(0x00030803);

	public static PixelFormat Format16bppGrayScale = new PixelFormat(0x00101004);

	public static PixelFormat Format16bppRgb555 = new PixelFormat(0x00021005);

	public static PixelFormat Format16bppRgb565 = new PixelFormat(0x00021006);

	public static PixelFormat Format16bppArgb1555 = new PixelFormat(0x00061007);

	public static PixelFormat Format24bppRgb = new PixelFormat(0x00021808);

	public static PixelFormat Format32bppRgb = new PixelFormat(0x00022009);

	public static PixelFormat Format32bppArgb = new PixelFormat(0x0026200A);

	public static PixelFormat Format32bppPArgb = new PixelFormat(0x000E200B);

	public static PixelFormat Format48bppRgb = new PixelFormat(0x0010300C);

	public static PixelFormat Format64bppArgb = new PixelFormat(0x0034400D);

	public static PixelFormat Format64bppPArgb = new PixelFormat(0x001C400E);

	/**
	 * Across the formats the low byte runs from 1 to 14, and Max holds 15, one above the last.
	 */
	public static PixelFormat Max = new PixelFormat(0x0000000F);

	public PixelFormat()
	{
		type = 3;
	}

	public PixelFormat(long value)
	{
		this.value__ = value;
		type = 3;
	}
}
