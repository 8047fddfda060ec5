/*
 * Holds a Control and a property name, set only through the constructor and read through two
 * getters. The no-argument constructor leaves both null.
 */
package system.Windows.Forms;

import system.EventArgs;

public class LayoutEventArgs extends EventArgs
{

	public static final String AN_iNET = "system.windows.forms";

	private Control affectedControl;
	private String affectedProperty;

	public LayoutEventArgs()
	{
	}

	public LayoutEventArgs(Control affectedControl, String affectedProperty)
	{
		this.affectedControl = affectedControl;
		this.affectedProperty = affectedProperty;
	}

	public Control get_AffectedControl()
	{
		return affectedControl;
	}

	public String get_AffectedProperty()
	{
		return affectedProperty;
	}
}
