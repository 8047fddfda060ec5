/*
 * Delegate type for the start and end events of a print run, which PrintDocument invokes.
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
public class PrintEventHandler extends MulticastDelegate {
	public static final String AN_iNET = "system.drawing";

	public PrintEventHandler(Object obj, MethodInfo method) {
		super(obj, method);
	}

    /**
     * 
     * @com.as3c.attribute(value="AnDelegateSign()")
     */
    public IAsyncResult BeginInvoke(Object sender, PrintEventArgs e, AsyncCallback callback, Object obj )
    {
    	// No asynchronous call is started: BeginInvoke returns null and EndInvoke does nothing.
    	return null;
    }
    
    public void EndInvoke(IAsyncResult result )
    {
    }

    /**
     * 
     * @com.as3c.attribute(value="AnDelegateSign()")
     */
    public void Invoke(Object sender, PrintEventArgs e )
    {
        // Packs sender and args in that order, the order the target method must accept, and
        // dispatches them through DynamicInvoke.
        Object[] args = {sender, e};	
    	DynamicInvoke(args);
    }
    
}
