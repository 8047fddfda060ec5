/*
 * Delegate type for data-list item event handlers; Invoke passes the sender and
 * DataListItemEventArgs as a two-element array to the inherited dynamic invocation of the target
 * method given at construction.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class DataListItemEventHandler extends MulticastDelegate
{
	public static final String AN_iNET="system.web";

	public DataListItemEventHandler()
	{
	}

	public DataListItemEventHandler(Object obj, MethodInfo methodinfo)
	{
		super(obj,methodinfo);
	}

	public void Invoke(Object sender, DataListItemEventArgs dl)
	{
		Object objArr[] = {sender, dl};
		super.DynamicInvokeImpl(objArr);
	}

	public IAsyncResult BeginInvoke(Object sender, DataListItemEventArgs e, AsyncCallback callback, Object object)
	{
		return null;
	}

	public void EndInvoke(IAsyncResult iasyncresult)
	{
	}

	/**
	 * Reports the class name instead of the bound target.
	 */
	public String toString()
	{
		return "system.Web.UI.WebControls.DataListItemEventHandler";
	}
} // end of DataListItemEventHandler
