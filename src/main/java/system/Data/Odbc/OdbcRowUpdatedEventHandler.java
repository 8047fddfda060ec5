/*
 * Delegate type for row-updated handlers, called with a sender and OdbcRowUpdatedEventArgs, either
 * at once through Invoke or asynchronously through BeginInvoke and EndInvoke.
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
public class OdbcRowUpdatedEventHandler extends MulticastDelegate// System.MulticastDelegate
{
	
	public static final String AN_iNET = "system.data";
	public OdbcRowUpdatedEventHandler(){
	}
	
	public OdbcRowUpdatedEventHandler(Object object, MethodInfo method) {
		super(object, method);
	}

	
	/**
	 * The arguments are packed as sender then e, matching the target method's parameter order.
	 */
	public void Invoke(Object sender,OdbcRowUpdatedEventArgs e) {
		Object[] params = new Object[]{sender,e};
		super.DynamicInvoke(params);
		return;
	}

	/**
	 * DelegateHelper is given the method name "Invoke" plus the four arguments; the returned
	 * IAsyncResult is what EndInvoke takes.
	 */
	public IAsyncResult BeginInvoke(Object sender,OdbcRowUpdatedEventArgs e, AsyncCallback callback,
			Object object) {// 非同期
		Object[] params ={sender,e,callback,object};
		return (DelegateHelper.BeginInvoke(this, "Invoke", params));
	}

	public void EndInvoke(IAsyncResult result) {
		DelegateHelper.EndInvoke(this,result);

		return;
	}

}
