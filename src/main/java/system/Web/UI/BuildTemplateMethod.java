/*
 * Delegate that calls its bound method with a single Control argument; Invoke wraps the control in
 * a one-element array for DynamicInvoke and discards the return value. BeginInvoke returns null
 * and EndInvoke does nothing.
 */
package system.Web.UI;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class BuildTemplateMethod
    extends MulticastDelegate
{
    public static final String AN_iNET="system.web";
    public BuildTemplateMethod(Object object,MethodInfo method)
    {
        super(object,method);
    }
    public void Invoke(Control control)
    {
        Object[] params = new Object[1];
        params[0] = control;
        DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(Control control,AsyncCallback callback, Object object)
    {
        return null;
    }

    public void EndInvoke(IAsyncResult result)
    { }

    public String toString() {return "system.Web.UI.BuildTemplateMethod";}
}
