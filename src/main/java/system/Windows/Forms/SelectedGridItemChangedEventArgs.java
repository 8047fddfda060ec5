/*
 * Event data naming the grid item selected before and after a selection change. The public fields
 * and the getters read the same two values.
 */
package system.Windows.Forms;

import system.EventArgs;

public class SelectedGridItemChangedEventArgs extends EventArgs
{
	public static final String							AN_iNET = "system.windows.forms";

	/**
	 * The old System.Windows.Forms.GridItem.
	 * System.Windows.Forms.GridItem の旧 System.Windows.Forms.GridItem です。
	 */
	public GridItem										oldSelection ;

	/**
	 * The new System.Windows.Forms.GridItem.
	 * System.Windows.Forms.GridItem の新 System.Windows.Forms.GridItem です。
	 */
	public GridItem										newSelection ;

	/**
	 * Leaves both selections null, so readers must allow for null items.
	 */
	public SelectedGridItemChangedEventArgs()
	{
		super();
	}

	public SelectedGridItemChangedEventArgs(final GridItem oldSel, final GridItem newSel)
	{
		super();

		this.oldSelection = oldSel;
		this.newSelection = newSel;
	}

	public GridItem get_NewSelection()
	{
		return this.newSelection;
	}

	public GridItem get_OldSelection()
	{
		return this.oldSelection;
	}

}
