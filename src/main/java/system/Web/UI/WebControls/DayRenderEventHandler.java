/*
 * Delegate type for calendar day-render handlers; Invoke passes the sender and DayRenderEventArgs
 * to the inherited dynamic invocation of the method bound at construction.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class DayRenderEventHandler extends MulticastDelegate
{
	public static final String AN_iNET="system.web";

	public DayRenderEventHandler()
	{
	}

	public DayRenderEventHandler(Object obj, MethodInfo methodinfo)
	{
		super(obj,methodinfo);
	}

	public DayRenderEventHandler(Object obj, int intSerial)
	{
	}

	public IAsyncResult BeginInvoke(Object sender, DayRenderEventArgs dr, AsyncCallback callback, Object object)
	{
		return null;
	}

	public void EndInvoke(IAsyncResult iasyncresult)
	{
	}

	/**
	 * Arguments go in sender-then-event order, matching the handler signature the bound MethodInfo
	 * must have.
	 */
	public void Invoke(Object sender, DayRenderEventArgs dr)
	{
		Object objArr[] = {sender, dr};
		super.DynamicInvokeImpl(objArr);
	}

	public String toString()
	{
		return "system.Web.UI.WebControls.DayRenderEventHandler";
	}
} // end of DayRenderEventHandler
