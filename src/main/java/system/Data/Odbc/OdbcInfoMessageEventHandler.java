/*
 * Delegate for ODBC info-message events, bound to a target object and method by its two-argument
 * constructor. Invoke packs the sender and arguments into an array and calls DynamicInvoke.
 * BeginInvoke gives the same pair plus the callback and state object to DelegateHelper under the
 * name "Invoke". EndInvoke passes the async result back to DelegateHelper.
 */
package system.Data.Odbc;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class OdbcInfoMessageEventHandler extends MulticastDelegate {
	 public static final String AN_iNET="system.data"; 
     Object obj;
     MethodInfo _MI;
     public OdbcInfoMessageEventHandler() {
     	super();
     }
       
     public OdbcInfoMessageEventHandler(Object object, MethodInfo MI) {
        	 
        super(object,MI);
   }
	    
    public void Invoke(Object sender, OdbcInfoMessageEventArgs e) {
    	Object []params= {sender,e};
    		
    		DynamicInvoke(params);
    
    }
    public IAsyncResult BeginInvoke(Object sender,
		OdbcInfoMessageEventArgs e, AsyncCallback callback, Object object) {
		 Object []params= {sender,e,callback,object};
		 
		 return DelegateHelper.BeginInvoke(this,"Invoke",params);
	}
    
    public void EndInvoke(IAsyncResult result) {
    	
    	
    
    	DelegateHelper.EndInvoke(this, result);
	}
    	
    public String toString() {
    	return "system.Data.Odbc.OdbcInfoMessageEventHandler";
    }
    	
        
}
