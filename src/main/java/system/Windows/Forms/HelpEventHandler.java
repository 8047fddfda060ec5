/*
 * Wraps a bound method as a help event delegate. Invoke packs sender and event args into an array
 * and dispatches through DynamicInvoke. BeginInvoke passes the same arguments plus callback and
 * state to DelegateHelper, and EndInvoke completes that call through DelegateHelper.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class HelpEventHandler extends MulticastDelegate {
    public final static String AN_iNET = "system.windows.forms";

    public HelpEventHandler(Object object, MethodInfo _MI) {
        super(object, _MI);
    }

    public void Invoke(Object sender, HelpEventArgs hlpevent) {
        Object[] params = {sender, hlpevent};
        this.DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(Object sender, HelpEventArgs hlpevent, AsyncCallback callback, Object object) {
        Object[] params = {sender, hlpevent, callback, object};
        // The name "Invoke" must match the method above, because DelegateHelper is given it as a
        // string.
        return DelegateHelper.BeginInvoke(this, "Invoke", params);
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    public String ToString() {
        return "System.Windows.Forms.HelpEventHandler";
    }

}
