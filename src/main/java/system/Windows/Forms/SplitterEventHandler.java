/*
 * Delegate for splitter event handlers: Invoke packs the sender and the event arguments into an
 * array and passes them to the inherited DynamicInvoke. It can be built from a target and a
 * MethodInfo, or from a target, a method name and parameter types, all handed to the base
 * delegate.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.EventArgs;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class SplitterEventHandler extends MulticastDelegate
{

	public static final String AN_iNET = "system.windows.forms";

	public SplitterEventHandler(Object objInstance, MethodInfo methodptr)
	{
		super(objInstance, methodptr);
	}

	public SplitterEventHandler(Object targets, String methods, Type[] params)
	{
		super(targets, methods, params);
	}

	public void BeginInvoke(Object sender,EventArgs e,AsyncCallback callback,Object ctor)
	{
		
	}
	
	public void EndInvoke(IAsyncResult callcack)
	{
		
	}
	
	public void Invoke(Object sender, SplitterEventArgs e)
	{
		Object[] params = { sender, e };
		super.DynamicInvoke(params);
	}

}
