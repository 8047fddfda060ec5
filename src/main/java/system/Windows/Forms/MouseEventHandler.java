/*
 * Binds a target object and method as a multicast delegate for mouse events, taking a sender and a
 * MouseEventArgs. Invoke calls the target at once through DynamicInvoke, while BeginInvoke and
 * EndInvoke hand the same call to DelegateHelper.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public final class MouseEventHandler extends MulticastDelegate {
	public static final String AN_iNET = "system.windows.forms";
    public MouseEventHandler(Object obj, MethodInfo mi) {
        super(obj, mi);
    }
    public MouseEventHandler(Object obj, String meth, Type[] typeargs) {
        super(obj, meth, typeargs);
    }

    public void Invoke(Object sender, MouseEventArgs e) {
        // The sender goes first and the args second, the order the target method's parameters must
        // take.
        Object[] tempvar = new Object[]{sender, e};

        super.DynamicInvoke(tempvar);

    }

    public IAsyncResult BeginInvoke(Object sender, MouseEventArgs e, AsyncCallback callback, Object object) {
        // The sender is packed first, followed by the args, callback and state.
        Object[] tempvar = new Object[]{sender, e, callback, object};
        // The method name is passed as a string, so it must keep matching Invoke above.
        return DelegateHelper.BeginInvoke(this, "Invoke", tempvar);
    }

    public void EndInvoke(IAsyncResult result) {
        // The result passed in is the one BeginInvoke returned for this delegate.
        DelegateHelper.EndInvoke(this, result);
    }
}
