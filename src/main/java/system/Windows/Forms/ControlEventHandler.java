package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * A delegate for handlers that take a sender and ControlEventArgs.
 */
public final class ControlEventHandler extends MulticastDelegate
{
	public final static String AN_iNET = "system.windows.forms";

	public ControlEventHandler(Object target, MethodInfo method)
	{
		super(target, method);
	}

	public IAsyncResult BeginInvoke(Object sender, ControlEventArgs e, AsyncCallback callback, Object _object)
	{
		return null;
	}
	public void EndInvoke(IAsyncResult result)
	{
	}
	/**
	 * The arguments go to DynamicInvoke in handler order: sender first, then the event args.
	 */
	public void Invoke(Object sender, ControlEventArgs e)
	{
		Object[] params = {sender, e};
		super.DynamicInvoke(params);
	}
}
