/*
 * Defines the starting corners for arranging as system.Enum constants with values 0 to 3
 * (BottomLeft, BottomRight, TopLeft, TopRight), plus Hide at 8. Hide lies outside the corner
 * range, so it combines with a corner by OR, for example TopRight | Hide = 11.
 */
package system.Windows.Forms;

public class ArrangeStartingPosition extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";     
	public ArrangeStartingPosition() { type=3; }  
	public static final ArrangeStartingPosition BottomLeft = new ArrangeStartingPosition(0L) ;
	public static final ArrangeStartingPosition BottomRight = new ArrangeStartingPosition(1L) ;
	public static final ArrangeStartingPosition Hide = new ArrangeStartingPosition(8L) ;
	public static final ArrangeStartingPosition TopLeft = new ArrangeStartingPosition(2L) ;
	public static final ArrangeStartingPosition TopRight = new ArrangeStartingPosition(3L) ;
	public ArrangeStartingPosition(long val)
	{
		super(val);
		type=3;
	}
}
