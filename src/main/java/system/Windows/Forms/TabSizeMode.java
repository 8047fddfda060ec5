/*
 * An enum-like value for tab sizing: each instance sets the base Enum's type code to 3, and three
 * shared constants carry the values 0, 1 and 2.
 */
package system.Windows.Forms;

public class TabSizeMode extends system.Enum
{
	public static final String AN_iNET="system.windows.forms";
	
	public TabSizeMode()
	{
		super.type=3;
	}
	
	public TabSizeMode(long value)
	{
		super(value);
		super.type=3;
	}

	
	/**
	 * Values are not in declaration order: Normal is 0, FillToRight 1, Fixed 2.
	 */
	public static final TabSizeMode FillToRight = new TabSizeMode(1);
	public static final TabSizeMode Fixed = new TabSizeMode(2);
	public static final TabSizeMode Normal = new TabSizeMode(0);
}
