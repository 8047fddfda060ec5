/*
 * Delegate that takes no arguments and returns nothing. Invoke calls DynamicInvoke with an empty
 * argument array. BeginInvoke and EndInvoke pass the asynchronous form to DelegateHelper, with the
 * reflected Invoke method as the target.
 */
package system.Runtime.Remoting.Contexts;

import java.lang.reflect.Method;

import system.DelegateHelper;
import system.IAsyncResult;
import system.Reflection.MethodInfo;

//===========================================================================
//  File:  CrossContextDelegate.java                                       
//
//  Summary: Delegate for cross-context calls                                     
//
//===========================================================================

public class CrossContextDelegate 
	extends system.MulticastDelegate
{
    public static final String AN_iNET = "mscorlib";
    
public CrossContextDelegate(Object object, MethodInfo method) {
        super(object, method);
    }
   
    public void Invoke()   
    {
        Object[] params = new Object[0];
        DynamicInvoke(params);	
    }

   
    public IAsyncResult BeginInvoke(system.AsyncCallback callback, Object object )
    {
    	  // The callback and the state object are passed as the parameter array, in that order.
    	  Object[] params = new Object[] { callback,object };

    	  try {
	    	  // getClass() yields the runtime class, so a subclass's public no-argument Invoke is
	    	  // found. A failed lookup is reported as MissingMethodException.
	    	  Method med = getClass().getMethod("Invoke");  	  
	          return DelegateHelper.BeginInvoke(this,new MethodInfo(med), params);
    	  }
    	  catch(NoSuchMethodException e) {
		            throw new system.MissingMethodException("There is no such method.");
    	  }
    }
    
    public void EndInvoke(IAsyncResult result) 
    {
        DelegateHelper.EndInvoke(this, result);
    }
    
}
