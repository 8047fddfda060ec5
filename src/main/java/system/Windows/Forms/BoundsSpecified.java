/*
 * Flags for which bounds of a control are given, with group members formed as unions of single
 * flags.
 */
package system.Windows.Forms;

public class BoundsSpecified extends system.Enum {
	
	/**
	 * All 15 is X 1, Y 2, Width 4 and Height 8 together.
	 */
	public static final BoundsSpecified All = new BoundsSpecified(15);
	public static final BoundsSpecified Height = new BoundsSpecified(8);
	/**
	 * Location 3 is X and Y; Size 12 is Width and Height.
	 */
	public static final BoundsSpecified Location = new BoundsSpecified(3);
	public static final BoundsSpecified None = new BoundsSpecified(0);
	public static final BoundsSpecified Size = new BoundsSpecified(12);
	public static final BoundsSpecified Width = new BoundsSpecified(4);
	public static final BoundsSpecified X = new BoundsSpecified(1);
	public static final BoundsSpecified Y = new BoundsSpecified(2);

	
	public BoundsSpecified()
	{
		this.type = 3;
	}
	
	
	public BoundsSpecified(long value)
	{
		super(value);
		this.type = 3;
	}
	
	public static final String AN_iNET = "system.windows.forms";
}
