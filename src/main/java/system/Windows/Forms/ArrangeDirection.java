/*
 * Defines arrange directions as system.Enum constants, but only two values occur: Left and Right
 * are both 0, and Up and Down are both 4, so a value cannot distinguish the members of either
 * pair.
 */
package system.Windows.Forms;

public class ArrangeDirection extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";     
	public ArrangeDirection() { type=3; }  
	public static final ArrangeDirection Down = new ArrangeDirection(4L) ;
	public static final ArrangeDirection Left = new ArrangeDirection(0L) ;
	public static final ArrangeDirection Right = new ArrangeDirection(0L) ;
	public static final ArrangeDirection Up = new ArrangeDirection(4L) ;
	public ArrangeDirection(long val)
	{
		super(val);
		type=3;
	}
}
