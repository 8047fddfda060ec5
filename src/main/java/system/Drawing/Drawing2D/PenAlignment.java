/*
 * Pen alignment choices as five system.Enum instances with int values 0 to 4, from Center through
 * Right.
 */
package system.Drawing.Drawing2D;

public class PenAlignment  extends system.Enum 
{	
	public static final String AN_iNET = "system.drawing";
	
	public static PenAlignment Center = new PenAlignment(0);
	public static PenAlignment Inset = new PenAlignment(1);
	public static PenAlignment Outset = new PenAlignment(2);
	public static PenAlignment Left = new PenAlignment(3);
	public static PenAlignment Right = new PenAlignment(4);
	
	public PenAlignment(){}
	public PenAlignment(int value)
	{
		super(value);
	}
}
