/*
 * Delegate wrapper whose Invoke packs sender and InvalidateEventArgs into an array and calls
 * DynamicInvoke on the bound method. BeginInvoke passes that pair plus callback and state to
 * DelegateHelper under the method name "Invoke". EndInvoke hands the result back to DelegateHelper
 * to finish the call.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class InvalidateEventHandler extends MulticastDelegate
{
  public static final String AN_iNET = "system.windows.forms";
  	public InvalidateEventHandler(Object object, MethodInfo _MI)
	{
	    super(object, _MI);
	}
	public void Invoke(Object sender, InvalidateEventArgs e)
	{
		Object[] params =new Object[] { sender, e };
		DynamicInvoke(params);

	}
	public IAsyncResult BeginInvoke(Object sender,InvalidateEventArgs e, AsyncCallback callback, Object object)
	{
	    Object[] params =new Object[] { sender, e, callback, object };
	 
    return DelegateHelper.BeginInvoke(this, "Invoke", params);
   
	}
	public void EndInvoke(IAsyncResult result)
	{
	   DelegateHelper.EndInvoke(this, result);
	    
	}
  public InvalidateEventHandler(){}
}
