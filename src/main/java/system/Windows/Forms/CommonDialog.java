/*
 * Base for modal dialogs. A subclass supplies RunDialog to show the dialog and Reset to restore
 * its settings, and ShowDialog turns RunDialog's boolean into DialogResult.OK for true and Cancel
 * for false. Help requests go to the handlers registered under the shared EventHelpRequest key.
 */
package system.Windows.Forms;

import system.ComponentModel.component;
import system.EventArgs;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public abstract class CommonDialog extends component
{
    public final static String AN_iNET = "system.windows.forms";

    /**
     * One key object, shared by all instances, identifies the help handlers in each component's
     * event list.
     */
    protected static Object EventHelpRequest = new Object();

    /**
     * Starts as IntPtr.Zero and is passed to RunDialog by both ShowDialog overloads.
     */
    protected IntPtr m_owner = IntPtr.Zero;

    public CommonDialog()
    {}

    public CommonDialog(TransparentProxy rp)
    {
        super(rp);
    }

    /**
     * Returns IntPtr.Zero for every message.
     */
    protected IntPtr HookProc(IntPtr hWnd, int msg, IntPtr wparam, IntPtr lparam)
    {
        return IntPtr.Zero;

    }

    protected void OnHelpRequest(EventArgs e)
    {
        eventHandler _eventHandler;
        _eventHandler = (eventHandler)super.get_Events().get_Item(EventHelpRequest);

        // With no handler registered, the help request is dropped.
        if (_eventHandler != null)
        {
            _eventHandler.Invoke(this, e);
        }
    }

    protected IntPtr OwnerWndProc(IntPtr hWnd, int msg, IntPtr wparam, IntPtr lparam)
    {
        return IntPtr.Zero;

    }

    public abstract void Reset();

    protected abstract boolean RunDialog(IntPtr owner);

    public DialogResult ShowDialog()
    {
        if (this.RunDialog(this.m_owner))
        {
            return DialogResult.OK;
        }
        else
        {
            return DialogResult.Cancel;
        }
    }

    /**
     * Hands the m_owner field to RunDialog, as the parameterless overload does.
     */
    public DialogResult ShowDialog(IWin32Window owner)
    {
        if (this.RunDialog(this.m_owner))
        {
            return DialogResult.OK;
        }
        else
        {
            return DialogResult.Cancel;
        }
    }
}
