/*
 * Holds a target object and a reflected method; Invoke packs the sender and event arguments into
 * an array and passes them to MethodInfo.Invoke on that target.
 */
package system.Data;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class FillErrorEventHandler extends MulticastDelegate
{
	Object obj;
	MethodInfo _MI;
	public static final String AN_iNET = "system.data";

	public FillErrorEventHandler() {}

	public FillErrorEventHandler(Object object, MethodInfo _M)
	{
		obj = object;
		_MI = _M;
	}

	public void Invoke(Object sender, FillErrorEventArgs e)
	{
		Object[] params = {sender, e};
		_MI.Invoke(obj, params);
	}
}
