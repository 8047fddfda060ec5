/*
 * Wraps a target object and method as a delegate whose Invoke passes a RefreshEventArgs on as the
 * single argument of a dynamic call.
 */
package system.ComponentModel;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class RefreshEventHandler extends MulticastDelegate {
	
    static public final String AN_iNET = "system";
    
	public RefreshEventHandler() {
    }

	public RefreshEventHandler(Object object, MethodInfo method) {    	
		super(object, method);    	    	
    }
    
    public void Invoke(RefreshEventArgs e) 
    {
       Object[] params = new Object[1];
       params[0] = e;
       super.DynamicInvoke(params);
    }
    
}
