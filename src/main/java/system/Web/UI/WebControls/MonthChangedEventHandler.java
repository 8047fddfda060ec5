/*
 * Delegate type for month-change handlers. Invoking it forwards the sender and a
 * MonthChangedEventArgs to the bound target through the MulticastDelegate base.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class MonthChangedEventHandler extends MulticastDelegate
{
	public MonthChangedEventHandler()
	{
	}
	public MonthChangedEventHandler(Object object, int method)
	{
	}
	/**
	 * Binds the handler to a target object and the reflected method it calls.
	 */
	public MonthChangedEventHandler(Object obj, MethodInfo info)
	{
		super(obj, info);
	}
	public IAsyncResult BeginInvoke(Object sender, MonthChangedEventArgs e, AsyncCallback callback, Object obj)
	{
		return null;
	}
	public void EndInvoke(IAsyncResult result)
	{
	}
	public void Invoke(Object sender, MonthChangedEventArgs e)
	{
		// Arguments are packed in the order of the handler signature, with the sender first and
		// the event data second.
		Object[] args = new Object[]{sender, e};
		super.DynamicInvokeImpl(args);
	}
	public String toString()
	{
		return "system.Web.UI.WebControls.MonthChangedEventHandler";
	}
	public static final String AN_iNET = "system.web";
}
