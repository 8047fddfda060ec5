/*
 * Wraps a target object and method as a delegate for column click events. Each call packs its
 * arguments into an object array so that the base class or DelegateHelper can call the bound
 * method, either directly or asynchronously.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.EventArgs;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class ColumnClickEventHandler extends MulticastDelegate
{
    public final static String AN_iNET = "system.windows.forms";
    public ColumnClickEventHandler(Object target, MethodInfo method)
    {
        super(target, method);
    }

    public ColumnClickEventHandler(Object target, String method, Type[] params)
    {
        super(target, method, params);
    }

    /**
     * The callback and state object follow the event arguments in the array handed to
     * DelegateHelper under the method name Invoke; EndInvoke takes the returned result.
     */
    public IAsyncResult BeginInvoke(Object sender, EventArgs e, AsyncCallback callback,
            Object obj)
    {
        Object[] params = new Object[4];
        params[0] = sender;
        params[1] = e;
        params[2] = callback;
        params[3] = obj;

        return DelegateHelper.BeginInvoke(this, "Invoke", params);
    }

    public void EndInvoke(IAsyncResult result)
    {
        DelegateHelper.EndInvoke(this, result);
    }

    /**
     * The arguments go in the order of the bound method's parameters: sender first, then the event
     * data.
     */
    public void Invoke(Object sender, EventArgs e)
    {
        Object[] params = new Object[2];
        params[0] = sender;
        params[1] = e;

        super.DynamicInvoke(params);
    }

    public String ToString()
    {
        return "system.Windows.Forms.ColumnClickEventHandler";
    }
}
