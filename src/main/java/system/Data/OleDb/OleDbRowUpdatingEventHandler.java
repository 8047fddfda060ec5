/*
 * Delegate for row-updating events. Invoke packs the sender and the OleDbRowUpdatingEventArgs into
 * a two-element array, in that order, and passes it to MulticastDelegate.DynamicInvoke to run the
 * bound method. The constructors take the target either as a MethodInfo or as a method name plus
 * parameter types.
 */
package system.Data.OleDb;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class OleDbRowUpdatingEventHandler extends MulticastDelegate {
	
	public final static String AN_iNET = "system.data";
	
	OleDbRowUpdatingEventHandler(){}
	

	public OleDbRowUpdatingEventHandler(Object instance, MethodInfo method) {
		super(instance, method);
	}

	public OleDbRowUpdatingEventHandler(Object instance, String method,
			Type[] paramList) {
		super(instance, method, paramList);
	}
	
	public  void Invoke (Object sender, OleDbRowUpdatingEventArgs e) 
	{
		Object[] params =  {sender, e};
		super.DynamicInvoke(params);
	}

	public  void BeginInvoke(Object sender, OleDbRowUpdatingEventArgs e, AsyncCallback callback, Object obj) {
		
	}

	public  void EndInvoke(IAsyncResult result)
	{
	}

}
