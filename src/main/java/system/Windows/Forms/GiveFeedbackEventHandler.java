/*
 * Delegate for feedback events, bound to a target and a method given as a MethodInfo or as a name
 * with parameter types. Invoke packs the sender and arguments into an array and passes it to
 * DynamicInvoke.
 */
package system.Windows.Forms;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

final public class GiveFeedbackEventHandler extends MulticastDelegate
{
    public static final String AN_iNET="system.windows.forms";

	public GiveFeedbackEventHandler(Object target, MethodInfo method)
	{
		super(target, method);
	}

	public GiveFeedbackEventHandler(Object target, String method, Type[] params)
	{
		super(target, method, params);
	}

	public void Invoke(Object sender, GiveFeedbackEventArgs e)
	{
		Object[] params =
		{ sender, e };
		super.DynamicInvoke(params);
	}

}
