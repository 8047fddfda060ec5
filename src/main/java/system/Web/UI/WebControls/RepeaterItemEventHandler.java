/*
 * Delegate type for repeater item events. Invoke packs the sender and the event data, in that
 * order, into an argument array for the inherited DynamicInvokeImpl. The MethodInfo constructor
 * passes its target and method to the base delegate.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class RepeaterItemEventHandler extends MulticastDelegate {

	public static final String AN_iNET = "system.web";

	public RepeaterItemEventHandler() {

	}

	public RepeaterItemEventHandler(Object obj, MethodInfo mm) {
		super(obj, mm);
	}

	public RepeaterItemEventHandler(Object obj, int meth) {
	}

	public IAsyncResult BeginInvoke(Object sender, RepeaterItemEventArgs e,
			AsyncCallback callback, Object object) {
		return null;
	}

	public void EndInvoke(IAsyncResult result) {
	}

	public void Invoke(Object sender, RepeaterItemEventArgs e) {
		// The sender must come first and the event data second, matching the parameter order of
		// the handler method.
		Object[] params = { sender, e };
		super.DynamicInvokeImpl(params);
	}

	public String toString() {
		return "system.Web.UI.WebControls.RepeaterItemEventHandler";
	}

}
