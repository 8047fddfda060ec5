/*
 * Delegate for a method that takes no arguments and returns nothing, bound to a target object and
 * a MethodInfo. Invoke calls it through DynamicInvoke with an empty argument array. BeginInvoke
 * and EndInvoke hand the asynchronous call to DelegateHelper, naming "Invoke" as the method to
 * run.
 */
package system.Web.Util;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class VoidMethod extends MulticastDelegate
{

    public VoidMethod(Object object, MethodInfo method)
    {
        super(object, method);
    }

    public void Invoke()
    {
        Object params[] = new Object[0];
        DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(AsyncCallback cb, Object asyncState)
    {
        // The callback and the state object are passed in this order.
        Object params[] = {
            cb, asyncState
        };
        return DelegateHelper.BeginInvoke(this, "Invoke", params);
    }

    public void EndInvoke(IAsyncResult result)
    {
        DelegateHelper.EndInvoke(this, result);
    }

    public static final String AN_iNET = "system.web";
}
