/*
 * Wraps a target object and a MethodInfo as a delegate for handlers that take a sender and a
 * DateRangeEventArgs. Invoke packs both arguments into an array and runs them through
 * DynamicInvoke. BeginInvoke adds the callback and state object and hands the array to
 * DelegateHelper along with the method name "Invoke". EndInvoke passes the returned IAsyncResult
 * back to DelegateHelper to finish that call.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class DateRangeEventHandler extends MulticastDelegate {
	public static final String AN_iNET = "system.windows.forms";

	//********************************************* Public methods ******************************************************
	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DateRangeEventHandler(Object object, MethodInfo method) {
		super(object, method);
	}

	/////////////////////////////////////////////////////////////////////////
	// Invoke
	public void Invoke(Object sender, DateRangeEventArgs e) {
		// The slots are positional, so sender then e must match the target method's parameter
		// order.
		Object[] params = new Object[] {
			sender, null
		};
		{
			params[1] = e;
		}
		DynamicInvoke(params);
	}

	/////////////////////////////////////////////////////////////////////////
	// BeginInvoke
	public IAsyncResult BeginInvoke(Object sender, DateRangeEventArgs e, AsyncCallback callback, Object object) {
		Object[] params = new Object[] {
			sender, null, callback, object
		};
		{
			params[1] = e;
		}
		// DelegateHelper is given the method by the name "Invoke", which ties this string to the
		// Invoke method above.
		return DelegateHelper.BeginInvoke(this, "Invoke", params);
	}

	/////////////////////////////////////////////////////////////////////////
	// EndInvoke
	public void EndInvoke(IAsyncResult result) {
		DelegateHelper.EndInvoke(this, result);
	}

	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DateRangeEventHandler() {
	}
}
