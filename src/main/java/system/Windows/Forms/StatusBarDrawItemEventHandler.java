/*
 * Delegate for status bar draw-item handlers: Invoke wraps the sender and arguments into an array
 * and dispatches them through the inherited DynamicInvoke. It is built from a target and a
 * MethodInfo, or with no arguments.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class StatusBarDrawItemEventHandler extends MulticastDelegate
{
	public static final String AN_iNET = "system.windows.forms";
	
	public StatusBarDrawItemEventHandler(Object rnstance, MethodInfo methodPtr)
	{
		super(rnstance, methodPtr);
	}
	
	public StatusBarDrawItemEventHandler()
	{

	}
	
	public void Invoke(Object sender, StatusBarDrawItemEventArgs e)
	{
		Object[] params = { sender, e };

		this.DynamicInvoke(params);
	}
	
	public IAsyncResult BeginInvoke(Object sender, DrawItemEventArgs e, AsyncCallback callback, Object context)
	{
		return null;
	}
	
	public void EndInvoke(IAsyncResult exception) 
	{

	}
}
