package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * A delegate for conversion handlers. Invoke calls the handler directly through DynamicInvoke,
 * while the Begin and End pair hands the call to DelegateHelper.
 */
public class ConvertEventHandler extends MulticastDelegate
{
	public final static String AN_iNET = "system.windows.forms";

	public ConvertEventHandler(Object target, MethodInfo method) { super(target, method); }

	public ConvertEventHandler() { }

	public void Invoke(Object o, ConvertEventArgs cevent)
	{
		// The order {o, cevent} must match the handler's parameters.
		Object[] args = new Object[2];
		args[0] = o;
		args[1] = cevent;
		DynamicInvoke(args);
	}

	/**
	 * Builds the array {o, cevent, ac, asyncState} and hands it to DelegateHelper, which calls Invoke
	 * by name.
	 */
	public IAsyncResult BeginInvoke(Object o, ConvertEventArgs cevent, AsyncCallback ac, Object asyncState)
	{
		Object[] args = new Object[4];
		args[0] = o;
		args[1] = cevent;
		args[2] = ac;
		args[3] = asyncState;
		return DelegateHelper.BeginInvoke((MulticastDelegate)(Object)this, "Invoke", args);
	}

	public void EndInvoke(IAsyncResult result)
	{
		// Takes the IAsyncResult from BeginInvoke on this same delegate.
		DelegateHelper.EndInvoke((MulticastDelegate)(Object)this, result);
	}
}
