/*
 * Pixel offset modes as system.Enum instances with int values; Invalid takes -1, below the valid
 * modes Default through Half at 0 to 4.
 */
package system.Drawing.Drawing2D;

public class PixelOffsetMode extends system.Enum
{	
	public static final String AN_iNET = "system.drawing";
	
	public static PixelOffsetMode Invalid = new PixelOffsetMode(-1);
	public static PixelOffsetMode Default = new PixelOffsetMode(0);
	public static PixelOffsetMode HighSpeed = new PixelOffsetMode(1);
	public static PixelOffsetMode HighQuality = new PixelOffsetMode(2);
	public static PixelOffsetMode None = new PixelOffsetMode(3);
	public static PixelOffsetMode Half = new PixelOffsetMode(4);

	public PixelOffsetMode(){}

	public PixelOffsetMode(int value)
	{
		super(value);
	}
	
	
	
}
