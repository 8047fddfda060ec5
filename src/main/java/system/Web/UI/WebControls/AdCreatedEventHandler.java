/*
 * Delegate type for AdCreated handlers; Invoke passes the sender and the event data to the bound
 * method through the base class's dynamic invocation.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class AdCreatedEventHandler extends MulticastDelegate {

	// Constants
	public static final String AN_iNET = "system.web";

	// C'Tor
	public AdCreatedEventHandler() {
		super();
	}

	public AdCreatedEventHandler(Object obj,int meth) 
	{
	}
	
	/**
	 * Binds the handler to a target object and the method to call on it.
	 */
	public AdCreatedEventHandler(Object object, MethodInfo method) {
		super( object, method);
	}

	// Functions
	public IAsyncResult BeginInvoke(Object sender, AdCreatedEventArgs e,
			AsyncCallback callback, Object object) {
		return null;
	}

	public void EndInvoke(IAsyncResult asyncResult) {
	}

	public void Invoke(Object sender, AdCreatedEventArgs e) {
        // Argument order follows the handler signature: sender first, then the event data.
        Object[] obj = {sender, e};
        super.DynamicInvokeImpl(obj);
    }
	
	public String toString() {
		return "system.Web.UI.WebControls.AdCreatedEventHandler";
	}
	
}
