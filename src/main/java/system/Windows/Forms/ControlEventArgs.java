package system.Windows.Forms;

import system.EventArgs;

/**
 * Carries the Control an event concerns; the no-argument constructor leaves it null.
 */
public class ControlEventArgs extends EventArgs
{
	public final static String AN_iNET = "system.windows.forms";
	private Control control;

	public ControlEventArgs(Control control)
	{
		this.control = control;
	}

	public ControlEventArgs()
	{
	}

	public Control get_Control()
	{
		return control;
	}
}
