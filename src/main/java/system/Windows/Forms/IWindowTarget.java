/*
 * Receives window Messages, with a ByrefPtr for the return value, and is notified when the window
 * handle changes.
 */
package system.Windows.Forms;

import system.IntPtr;

import utils.ByrefPtr;

public interface IWindowTarget {
    public final static String AN_iNET = "system.windows.forms";

    public void OnMessage_IWindowTarget(Message m, ByrefPtr returnValue);

    public void OnHandleChange_IWindowTarget(IntPtr newHandle);
}
