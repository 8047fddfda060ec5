/*
 * Final delegate wrapper whose Invoke hands sender and KeyEventArgs to DynamicInvoke on the bound
 * method. BeginInvoke and EndInvoke have empty bodies, so no asynchronous call starts and the
 * callback passed to BeginInvoke is never run.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

/**
 * Key Event Handler
 */
public final class KeyEventHandler extends MulticastDelegate
{
	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Key Event Handler
	 */
	public KeyEventHandler(Object target, MethodInfo method)
	{
		super(target, method);
	}

	/**
	 * Key Event Handler
	 */
	public KeyEventHandler(Object target, String method, Type[] params)
	{
		super(target, method, params);
	}

	/**
	 * Begin invoke
	 */
	public void BeginInvoke(Object sender, KeyEventArgs kEvtArgs, AsyncCallback callback, Object obj)
	{
	}

	/**
	 * End Invoke
	 */
	public void EndInvoke(IAsyncResult result)
	{
	}

	/**
	 * Invoke the key event
	 */
	public void Invoke(Object sender, KeyEventArgs kEvtArgs)
	{
		super.DynamicInvoke(new Object[]
		{
			sender, kEvtArgs
		});
	}
}
