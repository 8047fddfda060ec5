/*
 * Enum-like palette flags whose values 1, 2 and 4 each use a separate bit; both constructors set
 * the inherited type field to 3.
 */
package system.Drawing.Imaging;

public class PaletteFlags extends system.Enum
{

	public static final String AN_iNET = "system.drawing";

	public static PaletteFlags HasAlpha = new PaletteFlags(0x00000001);

	public static PaletteFlags GrayScale = new PaletteFlags(0x00000002);

	public static PaletteFlags Halftone = new PaletteFlags(0x00000004);

	public PaletteFlags()
	{
		type = 3;
	}

	public PaletteFlags(long value)
	{
		this.value__ = value;
		type = 3;
	}
}
