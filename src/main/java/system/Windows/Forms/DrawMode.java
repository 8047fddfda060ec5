/*
 * A three-value system.Enum for how list items are drawn; both constructors set the inherited type
 * field to 3, as the other form enumerations here do.
 */
package system.Windows.Forms;

/**
 * Normal 0; OwnerDrawFixed 1 and OwnerDrawVariable 2 hand the drawing of items to the DrawItem handlers.
 */
public class DrawMode extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public DrawMode() { type=3; }
	public static final DrawMode Normal = new DrawMode(0L) ;
	public static final DrawMode OwnerDrawFixed = new DrawMode(1L) ;
	public static final DrawMode OwnerDrawVariable = new DrawMode(2L) ;
	public DrawMode(long val)
	{
		super(val);
		type=3;
	}
}
