/*
 * Delegate that calls its bound method with no arguments and returns the result as a Control;
 * because Invoke goes through DynamicInvoke and a cast, a non-Control result throws
 * ClassCastException. BeginInvoke and EndInvoke return null without calling anything.
 */
package system.Web.UI;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class BuildMethod extends MulticastDelegate
{

     public BuildMethod(Object object,MethodInfo method)
    {
        super(object,method);
    }

     public Control Invoke()
    {

        Object[] params = new Object[0];
        return (Control)DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(AsyncCallback callback, Object object)
    {
        return null;
    }

    public Control EndInvoke(IAsyncResult result)
    {
        return null;
    }
    public static final String AN_iNET="system.web";
     public String toString() {return "system.Web.UI.BuildMethod";}


}
