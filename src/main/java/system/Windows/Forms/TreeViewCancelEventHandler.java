/*
 * Delegate type for handlers that take a sender and a TreeViewCancelEventArgs. Invoke packs the
 * two arguments into an array for DynamicInvoke. BeginInvoke adds the callback and state and
 * starts an asynchronous call of Invoke through DelegateHelper, and EndInvoke completes that call
 * with the returned IAsyncResult.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.Delegate;
import system.DelegateHelper;
import system.IAsyncResult;
import system.Reflection.MethodInfo;
import system.Type;

public class TreeViewCancelEventHandler extends Delegate 
{

	static public final String AN_iNET = "system.windows.forms";

	public TreeViewCancelEventHandler(Object object, MethodInfo method)
	{
		super( object, method );
	}

	public TreeViewCancelEventHandler(Object object, String method, Type[] rettypes)
	{
		super( object, method, rettypes );
	}

	public void Invoke(Object sender, TreeViewCancelEventArgs e)
	{
		Object[] params = new Object[2];
		params[0] = sender;
		params[1] = e;
		super.DynamicInvoke( params );
	}

	public IAsyncResult BeginInvoke(Object sender, TreeViewCancelEventArgs e, AsyncCallback cb, Object state)
	{
		// Arguments go in the order of Invoke's parameters, followed by the callback and the
		// state.
		Object[] params = new Object[4];
		params[0] = sender;
		params[1] = e;
		params[2] = cb;
		params[3] = state;
		return DelegateHelper.BeginInvoke( this, "Invoke", params );
	}


	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke( this, result );
	}


}
