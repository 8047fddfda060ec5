/*
 * Carries an item index and label text for a label-edit event, plus a writable CancelEdit flag
 * that starts false. The single-argument constructor leaves Label as an empty string.
 */
package system.Windows.Forms;

import system.EventArgs;

public class LabelEditEventArgs extends EventArgs
{

	public static final String AN_iNET = "system.windows.forms";

	private boolean CancelEdit = false;
	private int Item;
	private String Label = "";

	public LabelEditEventArgs(int Item)
	{
		this.Item = Item;
	}

	public LabelEditEventArgs(int Item, String Label)
	{
		this.Item = Item;
		this.Label = Label;
	}

	public boolean get_CancelEdit()
	{
		return CancelEdit;
	};

	public void set_CancelEdit(boolean ce)
	{
		CancelEdit = ce;
	}

	public int get_Item()
	{
		return Item;
	};

	public String get_Label()
	{
		return Label;
	};

}
