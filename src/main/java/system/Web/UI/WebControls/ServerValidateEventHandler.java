/*
 * Delegate type for server validation events. Invoke puts the source and the validation arguments,
 * in that order, into an array for the inherited DynamicInvokeImpl. The MethodInfo constructor
 * hands its target and method to the base delegate.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class ServerValidateEventHandler extends MulticastDelegate {

	public static final String AN_iNET = "system.web";

	public ServerValidateEventHandler() {

	}

	public ServerValidateEventHandler(Object obj, MethodInfo mm) {
		super(obj, mm);
	}

	public ServerValidateEventHandler(Object obj, int meth) {
	}

	public IAsyncResult BeginInvoke(Object source, ServerValidateEventArgs e,
			AsyncCallback callback, Object object) {
		return null;
	}

	public void EndInvoke(IAsyncResult result) {
	}

	public void Invoke(Object source, ServerValidateEventArgs v) {
		Object[] params = { source, v };
		super.DynamicInvokeImpl(params);
	}

	public String toString() {
		return "system.Web.UI.WebControls.ServerValidateEventHandler";
	}

}
