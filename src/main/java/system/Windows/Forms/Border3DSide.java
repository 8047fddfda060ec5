/*
 * Named sides of a three-dimensional border, given as bit flags that can be combined.
 */
package system.Windows.Forms;

public class Border3DSide extends system.Enum {
	
	/**
	 * 0x80f is the union of Left 1, Top 2, Right 4, Bottom 8 and Middle 0x800.
	 */
	public static final Border3DSide All = new Border3DSide(0x80f);
	public static final Border3DSide Bottom = new Border3DSide(8);
	public static final Border3DSide Left = new Border3DSide(1);
	public static final Border3DSide Middle = new Border3DSide(0x800);
	public static final Border3DSide Right = new Border3DSide(4);
	public static final Border3DSide Top = new Border3DSide(2);

	
	public Border3DSide()
	{
		this.type = 3;
	}
	
	
	public Border3DSide(long value)
	{
		super(value);
		this.type = 3;
	}
	
	public static final String AN_iNET = "system.windows.forms";
}
