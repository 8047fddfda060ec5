/*
 * Flag values on system.Enum. Both constructors set the inherited type field to 3, and Default
 * (32) and Selected (1) can combine as 33.
 */
package system.Windows.Forms;

/**
 * Flags: None 0, Selected 1, Default 32.
 */
public class DrawItemState extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public DrawItemState() { type=3; }
	public static final DrawItemState Default = new DrawItemState(32L) ;
	public static final DrawItemState None = new DrawItemState(0L) ;
	public static final DrawItemState Selected = new DrawItemState(1L) ;
	public DrawItemState(long val)
	{
		super(val);
		type=3;
	}
}
