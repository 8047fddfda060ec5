/*
 * Delegate for content resize events. It binds a target and method through MulticastDelegate and
 * calls that method with the sender and a ContentsResizedEventArgs, either directly or
 * asynchronously.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class ContentsResizedEventHandler extends MulticastDelegate
{
    public final static String AN_iNET = "system.windows.forms";

    public ContentsResizedEventHandler(Object target,
                                       MethodInfo method)
    {
        super(target,method);
    }

    public ContentsResizedEventHandler(Object target, String method, Type[] params)
    {
        super(target,method,params);
    }

    /**
     * The arguments go in the bound method's order: sender first, then the event data.
     */
    public void Invoke(Object sender, ContentsResizedEventArgs e)
    {
        Object[] params = new Object[2];
        params[0] = sender;
        params[1] = e;

        super.DynamicInvoke(params);
    }

    /**
     * The callback and state object follow the event arguments in the array handed to
     * DelegateHelper under the method name Invoke; EndInvoke takes the returned IAsyncResult.
     */
    public IAsyncResult BeginInvoke(Object sender, ContentsResizedEventArgs e,
                                    AsyncCallback callback, Object object)
    {
        Object[] params = new Object[4];
        params[0] = sender;
        params[1] = e;
        params[2] = callback;
        params[3] = object;

        return DelegateHelper.BeginInvoke(this, "Invoke", params);
    }

    public void EndInvoke(IAsyncResult result)
    {
        DelegateHelper.EndInvoke(this, result);
    }
}
