/*
 * Delegate type for row-updating handlers, called with a sender and OdbcRowUpdatingEventArgs,
 * either at once through Invoke or asynchronously through BeginInvoke and EndInvoke.
 */
package system.Data.Odbc;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

//System.Object
//	System.Delegate
//		System.MulticastDelegate
public class OdbcRowUpdatingEventHandler extends MulticastDelegate// System.MulticastDelegate
{
	public static final String AN_iNET = "system.data";
	
	public OdbcRowUpdatingEventHandler() {
	}
	
	public OdbcRowUpdatingEventHandler(Object object, MethodInfo method) {
		super(object, method);
	}

	
	
	/**
	 * The arguments are packed as sender then e, the order the target method must declare them in.
	 */
	public void Invoke(Object sender, OdbcRowUpdatingEventArgs e) {
		Object[] params = new Object[]{sender,e};
		DynamicInvoke(params);
		return;
	}

	
	/**
	 * DelegateHelper receives the method name "Invoke" and the four arguments; EndInvoke then
	 * takes the returned IAsyncResult.
	 */
	public IAsyncResult BeginInvoke(Object sender, OdbcRowUpdatingEventArgs e,
			AsyncCallback callback, Object object) {// 非同期
		Object[] params = new Object[]{sender,e,callback,object};
		return DelegateHelper.BeginInvoke(this, "Invoke", params);
	}
	
	public void EndInvoke(IAsyncResult result){
	    
		DelegateHelper.EndInvoke(this,result);		
		return;
	}
	
}
