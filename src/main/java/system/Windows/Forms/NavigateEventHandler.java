/*
 * Binds a target object and method as a multicast delegate for navigation events. Invoke packs the
 * sender and a NavigateEventArgs for DynamicInvoke, and BeginInvoke and EndInvoke pass the same
 * call through DelegateHelper.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class NavigateEventHandler extends MulticastDelegate 
{
	public static final String AN_iNET = "system.windows.forms";
    public NavigateEventHandler(Object object, MethodInfo method)
    {
        super(object, method);
    }
    
    public void Invoke(Object sender, NavigateEventArgs ne)
	  {
	      Object[] tempvar = new Object[] {sender, ne};
	      this.DynamicInvoke(tempvar);
	}

	public IAsyncResult BeginInvoke(Object sender, NavigateEventArgs ne, AsyncCallback callback, Object object)
	{
	    // The callback and state follow the two event arguments in the array given to
	    // DelegateHelper.
	    Object[] tempvar =  new Object[] {sender, ne, callback, object};
	    return DelegateHelper.BeginInvoke(this, "Invoke", tempvar);
	}
	
	public void EndInvoke(IAsyncResult result)
	{
	    DelegateHelper.EndInvoke(this, result);
	}

	/**
	 * This constructor sets no target object or method.
	 */
	public NavigateEventHandler() {}

}
