/*
 * Wraps a caller and a method as a multicast delegate for command events. Invoke passes the sender
 * and its CommandEventArgs to the base class's dynamic invocation as a two-element argument array.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/*******************************************************************************
 * System.Web.UI.WebControls public class CommandEventHandler. Specifies a
 * delegate that accepts a CommandEventArgs arguments for event m_handlers.
 ******************************************************************************/
public final class CommandEventHandler extends MulticastDelegate {
	public static final String AN_iNET = "system.web";

	public CommandEventHandler() {
	}
	public CommandEventHandler(Object obj, int meth) {
	}
	/**
	 * Only this constructor hands a target and method to the base delegate; the other two pass
	 * nothing on.
	 */
	public CommandEventHandler(Object m_caller, MethodInfo m_method) {
		super(m_caller, m_method);
	}
	public void Invoke(Object m_caller, CommandEventArgs m_arguments) {
		// Order matters: the sender comes first and the event arguments second, matching a handler
		// taking (Object, CommandEventArgs).
		Object[] parameterValues = { m_caller, m_arguments };
		super.DynamicInvokeImpl(parameterValues);
	}
	public IAsyncResult BeginInvoke(Object m_caller,
			CommandEventArgs m_arguments, AsyncCallback callback, Object obj) {
		return null;
	}
	public void EndInvoke(IAsyncResult res) {
	}

	// Returns the ToString representation of the object.
	public String toString() {
		return "system.Web.UI.WebControls.CommandEventHandler";
	}

}
