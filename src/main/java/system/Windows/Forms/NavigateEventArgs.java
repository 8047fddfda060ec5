/*
 * Carries one flag telling handlers whether navigation goes forward; the no-argument constructor
 * leaves it false.
 */
package system.Windows.Forms;

import system.EventArgs;

public class NavigateEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.windows.forms";
    public boolean isForward;
	public boolean get_Forward()
	{
	        return isForward; 
	}

	public NavigateEventArgs(boolean forward)
	{
	        isForward = forward;
	}
	
	public NavigateEventArgs(){}
}
