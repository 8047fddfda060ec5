/*
 * Delegate type for input-language-changed handlers, built from a target object and method. Invoke
 * passes sender and event data to DynamicInvoke as an array. BeginInvoke hands those plus callback
 * and state to DelegateHelper under the name "Invoke", and EndInvoke finishes that call.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class InputLanguageChangedEventHandler extends MulticastDelegate 
{
	public static final String AN_iNET = "system.windows.forms";
	
	public InputLanguageChangedEventHandler(Object object, MethodInfo method)
	{
		super(object, method);
	}
	
	public void Invoke(Object sender, InputLanguageChangedEventArgs e)
	{
		Object[] params = new Object[] {sender, e};
		DynamicInvoke(params);
	}
	
	public IAsyncResult BeginInvoke(Object sender, InputLanguageChangedEventArgs e, AsyncCallback callback, Object object)
	{
		Object[] params = new Object[] {sender, e, callback, object};
		return DelegateHelper.BeginInvoke(this, "Invoke", params);
	}
	
	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke(this, result);
	}
}
