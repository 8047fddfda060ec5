/*
 * Delegate type for data-list command handlers; Invoke packs the sender and a
 * DataListCommandEventArgs into an argument array and hands it to the inherited dynamic
 * invocation, which calls the target bound at construction.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class DataListCommandEventHandler extends MulticastDelegate
{
	public static final String AN_iNET="system.web";

	public DataListCommandEventHandler()
	{
	}

	public DataListCommandEventHandler(Object obj, MethodInfo methodinfo)
	{
		super(obj,methodinfo);
	}

	public void Invoke(Object sender, DataListCommandEventArgs dl)
	{
		Object objArr[] = {sender, dl};
		super.DynamicInvokeImpl(objArr);
	}

	public IAsyncResult BeginInvoke(Object sender, DataListCommandEventArgs e, AsyncCallback callback, Object object)
	{
		return null;
	}

	public void EndInvoke(IAsyncResult iasyncresult)
	{
	}

	/**
	 * Returns the fully qualified class name rather than anything about the delegate's target.
	 */
	public String toString()
	{
		return "system.Web.UI.WebControls.DataListCommandEventHandler";
	}
} // end of DataListCommandEventHandler
