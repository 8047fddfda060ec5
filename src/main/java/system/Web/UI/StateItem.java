/*
 * Holds one value together with a dirty flag. An instance built with a value starts clean, and the
 * flag changes only through set_IsDirty.
 */
package system.Web.UI;

import system.Objectpeer;

public final class StateItem extends Objectpeer
{
	private boolean MyIsDirty;
	private Object myValue;
	public static final String AN_iNET="system.web";

	public StateItem(Object initialValue)
	{
		super();
        this.myValue = initialValue;
        this.MyIsDirty = false;
	}

	/**
	 * Leaves the value null and the flag false by Java field defaults.
	 */
	public StateItem()
	{
	}

	public boolean get_IsDirty()
	{
		return MyIsDirty;
	}

	public Object get_Value()
	{
		return myValue;
	}

	public void set_IsDirty(boolean value)
	{
		MyIsDirty = value;
	}

	public void set_Value(Object value)
	{
		this.myValue = value;
	}

	public String toString()
	{
		return "system.Web.UI.StateItem";
	}
}
