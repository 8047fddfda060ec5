/*
 * Delegate type for item-draw events, with synchronous and asynchronous calls. Invoke passes the
 * sender and args through DynamicInvoke. BeginInvoke and EndInvoke hand off to DelegateHelper,
 * naming Invoke as the method to run.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class DrawItemEventHandler extends MulticastDelegate {

	public static final String AN_iNET = "system.windows.forms";

	public DrawItemEventHandler(Object object, MethodInfo _MI) {
		super(object, _MI);
	}

	public void Invoke(Object sender,DrawItemEventArgs e){
		Object[] param=null;
		param=new Object[2];
		param[0]=sender;
		param[1]=e;
		DynamicInvoke(param);
	}

	public IAsyncResult BeginInvoke(Object sender,DrawItemEventArgs e,AsyncCallback callback,Object object){
		Object[] param=null;
		param=new Object[4];
		// The array holds sender, e, the callback and the state object, in that order.
		param[0]=sender;
		param[1]=e;
		param[2]=callback;
		param[3]=object;
		return DelegateHelper.BeginInvoke(this, "Invoke", param);
	}

	/**
	 * Takes the IAsyncResult returned by BeginInvoke to finish that call.
	 */
	public void EndInvoke(IAsyncResult result){
		DelegateHelper.EndInvoke(this, result);
	}

	public DrawItemEventHandler()
    {
    	
    }
	
}
