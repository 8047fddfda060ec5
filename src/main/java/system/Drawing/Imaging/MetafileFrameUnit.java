/*
 * Enum-like set of metafile frame units: each constant is an instance whose value__ holds the unit
 * number, and both constructors set the inherited type field to 3.
 */
package system.Drawing.Imaging;

public class MetafileFrameUnit extends system.Enum
{

	public static final String AN_iNET = "system.drawing";

	public static MetafileFrameUnit Pixel = new MetafileFrameUnit(2);

	public static MetafileFrameUnit Point = new MetafileFrameUnit(3);

	public static MetafileFrameUnit Inch = new MetafileFrameUnit(4);

	public static MetafileFrameUnit Document = new MetafileFrameUnit(5);

	public static MetafileFrameUnit Millimeter = new MetafileFrameUnit(6);

	public static MetafileFrameUnit GdiCompatible = new MetafileFrameUnit(7);

	public MetafileFrameUnit()
	{
		type = 3;
	}

	/**
	 * Instances made here are distinct from the constants even for equal values, so compare
	 * value__.
	 */
	public MetafileFrameUnit(long value)
	{
		this.value__ = value;
		type = 3;
	}
}
