/*
 * Wraps a target object and method as a delegate for cancel events.
 */
package system.ComponentModel;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Represents the method that handles Cancel
 * events.
 *
 **/

public class CancelEventHandler  extends MulticastDelegate
{
	public static final String AN_iNET = "system";
	
    public CancelEventHandler(){}
	
    public CancelEventHandler(Object object, MethodInfo _M)
	{
        super(object, _M);      
    }

	//invokes the delegate
	public void Invoke(Object sender, CancelEventArgs e)
	{
		// The array order, sender then event args, is the argument order passed through
		// DynamicInvoke to the target method.
		Object[] objargs = {sender, e};
		super.DynamicInvoke(objargs);
	}

    public String ToString() {
        return "System.ComponentModel.CancelEventHandler";
    }
}
