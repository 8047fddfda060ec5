/*
 * Delegate type for label-edit handlers. Invoke packs sender and event args, in that order, into a
 * two-element array and passes it to the inherited DynamicInvoke. BeginInvoke and EndInvoke have
 * empty bodies and start no call.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.EventArgs;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public final class LabelEditEventHandler extends MulticastDelegate
{

	public static final String AN_iNET = "system.windows.forms";

	public LabelEditEventHandler(Object target, MethodInfo method)
	{
		super(target, method);
	}

	public LabelEditEventHandler(Object target, String str, Type[] availableArgTypes)
	{
		super(target, str, availableArgTypes);
	}

	public void BeginInvoke(Object sender, EventArgs e,
			AsyncCallback callback, Object object)
	{
	}

	public void EndInvoke(IAsyncResult result)
	{
	}

	public void Invoke(Object sender, EventArgs e)
	{
		Object[] params = new Object[2];
		params[0] = sender;
		params[1] = e;
		super.DynamicInvoke(params);
	}

	/**
	 * Returns the fixed class path, not a description of the bound target or method.
	 */
	public String ToString()
	{
		return "system.Windows.Forms.LabelEditEventHandler";
	}
}
