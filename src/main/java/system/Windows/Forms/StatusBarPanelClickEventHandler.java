/*
 * Delegate type for panel-click handlers, bound either to a target with a MethodInfo or to a
 * target with a method name and parameter types. Invoke is the member here that calls the bound
 * method. It packs sender and args into an array for DynamicInvoke.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.EventArgs;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class StatusBarPanelClickEventHandler extends MulticastDelegate
{
    public static final String AN_iNET = "system.windows.forms";

    public StatusBarPanelClickEventHandler(Object target, MethodInfo method)
    {
      super(target, method);
    }

    public StatusBarPanelClickEventHandler(Object target, String method, Type params[])
    {
      super(target, method, params);
    }

    public void BeginInvoke(Object sender, EventArgs e, AsyncCallback callback, Object object)
    {
    	
    }

    public void EndInvoke(IAsyncResult result)
    {
    	
    }

    public void Invoke(Object sender, StatusBarPanelClickEventArgs e)
    {
      // Argument order sender then event args must match the bound method's parameters for
      // DynamicInvoke.
      Object args[] = {
        sender, e
      };
      super.DynamicInvoke(args);
    }

	
}
