/*
 * Mutable holder for one change report: a WatcherChangeTypes value, a name, an old name and a
 * timed-out flag, each read and written through plain getters and setters.
 */
package system.IO;

import system.ValueType;

public class WaitForChangedResult extends ValueType {
	public static final String AN_iNET = "system";

	private WatcherChangeTypes _ChangeType;
	private String _name;
	private String _OldName;
	private boolean _TimeOut;

	/**
	 * A new result starts with change type All (15), null names and the timed-out flag false.
	 */
	public WaitForChangedResult()
	{
		_ChangeType = WatcherChangeTypes.All;
	}

	public WatcherChangeTypes get_ChangeType()
	{
		return _ChangeType;
	}

	public void set_ChangeType(WatcherChangeTypes wct)
	{
		_ChangeType = wct;
	}

	public String get_Name()
	{
		return _name;
	}

	public void set_Name(String str)
	{
		_name = str;
	}

	public String get_OldName()
	{
		return _OldName;
	}

	public void set_OldName(String str)
	{
		_OldName = str;
	}

	public boolean get_TimedOut()
	{
		return _TimeOut;
	}

	public void set_TimedOut(boolean b)
	{
		_TimeOut = b;
	}

	protected boolean enable;
}
