/*
 * Delegate wrapper for drag-start events, created from a target and either a MethodInfo or a
 * method name with parameter types. Invoke passes sender and ItemDragEventArgs to DynamicInvoke.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

/**
 * Represents the method that will handle the ItemDrag event.
 */
public class ItemDragEventHandler extends MulticastDelegate {
    public static final String AN_iNET = "system.windows.forms";

    public ItemDragEventHandler(Object obj, MethodInfo method) {
        super(obj, method);
    }

    public ItemDragEventHandler(Object target, String method, Type[] params) {
        super(target, method, params);
    }

    /**
     * Dynamically invoke method.
     */
    public void Invoke(Object sender, ItemDragEventArgs e) {
        super.DynamicInvoke(new Object[] { sender, e });
    }

    /**
     * Begin an asynchronous call.
     */
    public IAsyncResult BeginInvoke(Object sender, ItemDragEventArgs e, AsyncCallback callback, Object obj) {
        // The array order of sender, event, callback and state matches the BeginInvoke parameters,
        // and the array goes to DelegateHelper with the method name "Invoke".
        Object[] params = {sender, e, callback, obj};
        return DelegateHelper.BeginInvoke(this, "Invoke", params);
    }

    /**
     * End an asynchronous call.
     */
    public void EndInvoke(IAsyncResult result) {
        // Completes the call through DelegateHelper, using the IAsyncResult that BeginInvoke
        // returned.
        DelegateHelper.EndInvoke(this, result);
    }
}
