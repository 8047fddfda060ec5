/*
 * Carries the positions reported with a splitter event: x and y are fixed at construction, while
 * the split point can be changed afterwards. In Splitter, x and SplitX both come from the
 * splitter's X location, y is 0 and SplitY is half its height.
 */
package system.Windows.Forms;

import system.EventArgs;

public class SplitterEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.windows.forms";
	private int splitX;
	private int splitY;
	private int x;
	private int y;

	public SplitterEventArgs(int x, int y, int splitX, int splitY)
	{
		this.splitX = splitX;
		this.splitY = splitY;
		this.x = x;
		this.y = y;
	}

	public int get_SplitX()
	{
		return splitX;
	}

	public void set_SplitX(int value)
	{
		this.splitX = value;
	}

	public void set_SplitY(int value)
	{
		this.splitY = value;
	}

	public int get_SplitY()
	{
		return splitY;
	}

	public int get_X()
	{
		return x;
	}

	public int get_Y()
	{
		return y;
	}
	
	public String ToString()
	{
		return "System.Windows.Forms.SplitterEventArgs";
	}
}
