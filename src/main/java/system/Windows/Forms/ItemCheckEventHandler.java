/*
 * Delegate wrapper for check-state events. Invoke sends sender and ItemCheckEventArgs through
 * DynamicInvoke, and BeginInvoke and EndInvoke go through DelegateHelper with the method name
 * "Invoke".
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

/**
 * Represents the method that will handle the ItemCheck event.
 */
public  class ItemCheckEventHandler extends MulticastDelegate {
    public static final String AN_iNET = "system.windows.forms";

    public ItemCheckEventHandler(Object target, MethodInfo method) {
        super(target, method);
    }

    public ItemCheckEventHandler(Object target, String method, Type[] params) {
        super(target, method, params);
    }

    /**
     * Begin an asynchronous call.
     */
    public void BeginInvoke(Object sender, ItemCheckEventArgs e, AsyncCallback callback, Object obj) {
        // Callback and state travel in the same array as sender and event data, in the order of
        // the BeginInvoke parameters.
        Object[] params = {sender, e, callback, obj};
        // The IAsyncResult from DelegateHelper is not passed on, since this method is declared
        // void.
        DelegateHelper.BeginInvoke(this, "Invoke", params);
    }

    /**
     * End an asynchronous call.
     */
    public void EndInvoke(IAsyncResult result) {
       
    	DelegateHelper.EndInvoke(this, result);
           
    }

    /**
     * Dynamically invoke method.
     */
    public void Invoke(Object sender, ItemCheckEventArgs kEvtArgs) {
        super.DynamicInvoke(new Object[] { sender, kEvtArgs });
    }

}
