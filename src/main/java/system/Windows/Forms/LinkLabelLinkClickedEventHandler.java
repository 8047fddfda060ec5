package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

/** 
 * <p>Represents the method that will handle the LinkClicked event of the LinkLabel class.</p>
 */
public final class LinkLabelLinkClickedEventHandler  extends MulticastDelegate
{
	public static final String AN_iNET = "system.windows.forms";

     /** <p>Initializes a new instance of this delegate.</p> */
	public LinkLabelLinkClickedEventHandler(Object object, MethodInfo method) {
		super(object, method);
	}

	/** <p>Initializes a new instance of this delegate.</p> */
	public LinkLabelLinkClickedEventHandler(Object object, String methodName, Type[] types) {
		super(object, methodName, types);
	}

	 /** <p>Starts an asynchronous invocation of the methods encapsulated by the current delegate.</p> */
	public IAsyncResult BeginInvoke(Object sender, LinkLabelLinkClickedEventArgs lEvtArgs, AsyncCallback callback, Object obj) {
		Object[] params = new Object[4];
		params[0] = sender;
		params[1] = lEvtArgs;
		params[2] = callback;
		params[3] = obj;

		return DelegateHelper.BeginInvoke(this, "Invoke", params);
	}

	 /** <p>Ends an asynchronous invocation started by BeginInvoke.</p> */
	public void  EndInvoke(IAsyncResult result) {
		DelegateHelper.EndInvoke(this, result);
	}

	/** Invokes the method encapsulated by the current delegate. */
	public void Invoke(Object sender, LinkLabelLinkClickedEventArgs lEvtArgs) {
		// The target receives sender and event data, in that order, as a two-element argument
		// array.
		super.DynamicInvoke(	new Object[] {sender, lEvtArgs});
	}
}
