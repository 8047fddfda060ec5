/*
 * Event data holding the index of a changed item; the no-argument constructor leaves the index at
 * 0.
 */
package system.Windows.Forms;

import system.EventArgs;

public class ItemChangedEventArgs extends EventArgs
{
public static final String AN_iNET = "system.windows.forms";
	private int _index;

	public ItemChangedEventArgs()
	{
	}

	public ItemChangedEventArgs(int index)
	{
		_index = index;
	}

	public int get_Index()
	{
		return _index;
	}
}
