/*
 * Wraps a target object and method as a multicast delegate for scroll events. Invoke packs sender
 * and arguments into a two-element array for DynamicInvoke, and EndInvoke defers to
 * DelegateHelper.
 */
package system.Windows.Forms;

import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class ScrollEventHandler extends MulticastDelegate
{
	public static final String AN_iNET	= "system.windows.forms";

	public ScrollEventHandler(Object obj, MethodInfo method)
	{
		super(obj, method);
	}

	public void Invoke(Object sender, ScrollEventArgs e)
	{
		Object[] params = new Object[]
		{
			sender, e
		};
		DynamicInvoke(params);
	}

	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke(this, result);
	}

}
