/*
 * Event data for a pending check-state change, holding the item index, its current state and the
 * proposed new state.
 */
package system.Windows.Forms;

import system.EventArgs;

public class ItemCheckEventArgs extends EventArgs
{
        public static final String AN_iNET = "system.windows.forms";
	private CheckState _currentValue;
	private int _index;
	private CheckState _newValue;

	public ItemCheckEventArgs()
	{
	}

	public ItemCheckEventArgs(int index, CheckState newCheckState, CheckState currentValue)
	{
		_index = index;
		_currentValue = currentValue;
		_newValue = newCheckState;
	}

	public CheckState get_CurrentValue()
	{
		return _currentValue;
	}

	public int get_Index()
	{
		return _index;
	}

	public CheckState get_NewValue()
	{
		return _newValue;
	}
	/**
	 * The only setter: a handler can replace the new state, while the index and the current value
	 * stay as constructed.
	 */
	public void set_NewValue(CheckState value)
	{
		_newValue = value;
	}
}
