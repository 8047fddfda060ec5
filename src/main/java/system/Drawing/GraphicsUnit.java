/*
 * Enumerates measurement units as enum values numbered from World 0 to Millimeter 6. Unlike the
 * FontStyle constants these fields are not final, so they can be reassigned. Both constructors set
 * type to 3.
 */
package system.Drawing;

public class GraphicsUnit extends system.Enum
{

    public static final String AN_iNET = "system.drawing";

	public static system.Drawing.GraphicsUnit World = new system.Drawing.GraphicsUnit(0);

	public static system.Drawing.GraphicsUnit Display = new system.Drawing.GraphicsUnit(1);

	public static system.Drawing.GraphicsUnit Pixel = new system.Drawing.GraphicsUnit(2);

	public static system.Drawing.GraphicsUnit Point = new system.Drawing.GraphicsUnit(3);

	public static system.Drawing.GraphicsUnit Inch = new system.Drawing.GraphicsUnit(4);

	public static system.Drawing.GraphicsUnit Document = new system.Drawing.GraphicsUnit(5);

	public static system.Drawing.GraphicsUnit Millimeter = new system.Drawing.GraphicsUnit(6);

	public GraphicsUnit()
	{
		type = 3;
	}

	public GraphicsUnit(long value)
	{
		super(value);
		type = 3;
	}
}
