/*
 * Three SizeGripStyle values over system.Enum, not numbered in declaration order: Show is 1 and
 * Hide is 2.
 */
package system.Windows.Forms;

public class SizeGripStyle extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";

		public static final SizeGripStyle Auto = new SizeGripStyle(0);
    public static final SizeGripStyle Hide = new SizeGripStyle(2);
    public static final SizeGripStyle Show = new SizeGripStyle(1);

	public SizeGripStyle()
	{
		type = 3;
	}

	public SizeGripStyle (long v)
	{
		super (v);
		type = 3;
	}
}
