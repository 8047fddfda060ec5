/*
 * Delegate whose target takes a single IAsyncResult.
 */
package system.Web;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class EndEventHandler extends MulticastDelegate {
	// Methods
	public EndEventHandler() {
	}

	/**
	 * Binds a target object and method through the MulticastDelegate base.
	 */
	public EndEventHandler(Object object, MethodInfo _M) {
		super(object, _M);
	}
	/**
	 * Wraps the argument in a one-element array for the base DynamicInvoke, which calls the bound
	 * target.
	 */
	public void Invoke(IAsyncResult ar) {
		Object[] params = { ar };
		super.DynamicInvoke(params);
	}
	public IAsyncResult BeginInvoke(IAsyncResult ar, AsyncCallback callback, Object object) {
		return null;
	}
	public void EndInvoke(IAsyncResult result) {
	}
	public String toString() {
		return "system.Web.EndEventHandler";
	}
	public static final String AN_iNET = "system.web";
}
