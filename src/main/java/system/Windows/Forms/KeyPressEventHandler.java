/*
 * Final delegate wrapper for KeyPressEventArgs handlers, built only from a target and a
 * MethodInfo. Invoke sends sender and the event data to DynamicInvoke, while BeginInvoke returns
 * null and EndInvoke returns immediately.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class KeyPressEventHandler extends MulticastDelegate
{
	public static final String AN_iNET = "system.windows.forms";
	public KeyPressEventHandler(Object obj, MethodInfo method)
	{
		super(obj, method);
	}

	public void Invoke(Object sender, KeyPressEventArgs e)
	{
		Object[] params = new Object[]
		{
			sender, e
		};
		DynamicInvoke(params);
	}

	public IAsyncResult BeginInvoke(Object sender, KeyPressEventArgs e, AsyncCallback callback, Object obj)
	{
		return null;
	}

	public void EndInvoke(IAsyncResult result)// no-op
	{
		return;
	}
}
