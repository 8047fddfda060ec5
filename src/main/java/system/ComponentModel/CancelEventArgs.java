/*
 * Carries a mutable cancel flag for an event, so handlers can set it and the raiser can read it
 * back after invoking them; the no-arg form starts it as false.
 */
package system.ComponentModel;

import system.EventArgs;

public class CancelEventArgs extends EventArgs
{
	public static final String AN_iNET = "system";
    private boolean cancel;
    public CancelEventArgs()
    {
        this(false);
    }

    public CancelEventArgs(boolean canc)
    {
        cancel = false;
        cancel = canc;
    }

    public boolean get_Cancel()
    {
        return cancel;
    }

    public void set_Cancel(boolean value)
    {
        cancel = value;
    }

    public String ToString()
    {
        return "System.ComponentModel.CancelEventArgs";
    }

}
