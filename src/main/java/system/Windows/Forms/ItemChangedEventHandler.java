/*
 * Delegate wrapper built from a MethodInfo or from a method name with parameter types; Invoke
 * passes sender and ItemChangedEventArgs to DynamicInvoke.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class ItemChangedEventHandler extends MulticastDelegate
{
public static final String AN_iNET = "system.windows.forms";
     public ItemChangedEventHandler(Object obj,MethodInfo method)
	{
		super(obj, method);
	}
     public ItemChangedEventHandler(Object target, String method, Type[] params)
 	{
 		super(target, method, params);
 	}
	public void Invoke(Object sender, ItemChangedEventArgs e)
	{
	  Object[] params = new Object[] {sender, e};
	  super.DynamicInvoke(params);
	}
	public IAsyncResult BeginInvoke(Object sender, ItemChangedEventArgs e, AsyncCallback callback, Object obj)
	{
	  // No asynchronous call is started: BeginInvoke returns null and EndInvoke does nothing, so
	  // there is never a result to wait on.
	  return null;
	 }
	public void EndInvoke(IAsyncResult result)
	{
		
	}
}
