/*
 * Delegate type for per-page print events. Invoke dispatches sender and args, in that order,
 * through the base DynamicInvoke.
 */
package system.Drawing.Printing;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrintPageEventHandler extends MulticastDelegate {
	public static final String AN_iNET = "system.drawing";
	
	protected PrintPageEventArgs _e;

	public PrintPageEventHandler(Object obj, MethodInfo method) {
		super(obj, method);
	}
	
    /**
     * 
     * @com.as3c.attribute(value="AnDelegateSign()")
     */
	public void BeginInvoke(Object sender, PrintPageEventArgs e, AsyncCallback callback, Object obj )
    {
    	   	
    }

	/**
	 * Like BeginInvoke, this does nothing, so asynchronous invocation has no effect.
	 */
	public void EndInvoke(IAsyncResult result ) 
	{
		
	}
	

    /**
     * 
     * @com.as3c.attribute(value="AnDelegateSign()")
     */
	public void Invoke(Object sender, PrintPageEventArgs e )
    {
		Object[] args = {sender, e};	
		super.DynamicInvoke(args);
    }

	
	/**
	 * Stores the args in the protected _e field, where subclasses can read them.
	 */
	protected void SetEventArgs(PrintPageEventArgs e )
	{
		_e = e;
	}

	
}
