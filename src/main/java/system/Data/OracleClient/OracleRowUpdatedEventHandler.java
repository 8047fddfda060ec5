/*
 * A delegate type for handlers of the row-updated event, with the target object and MethodInfo
 * kept by MulticastDelegate. Invoke packs the sender and the event data into an array and calls
 * the target through DynamicInvoke. BeginInvoke hands those two arguments plus the callback and
 * state object to DelegateHelper. EndInvoke completes the call through DelegateHelper with the
 * returned IAsyncResult.
 */
package system.Data.OracleClient;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Represents the method that will handle the 
 * <see cref='System.Data.OracleClient.OracleDataAdapter.RowUpdated'/>
 * event of a <see cref='System.Data.OracleClient.OracleDataAdapter'/>.
 */
public  class OracleRowUpdatedEventHandler extends MulticastDelegate {
        public final static String  AN_iNET = "system.data.oracleclient";
        
        /**
	 * Constructor
	 */
            public OracleRowUpdatedEventHandler(Object object, MethodInfo method) {
                super(object,method);
            }
            
	/**
	 * Invoke function
	 */
 
            public void Invoke(Object sender,OracleRowUpdatedEventArgs e) {
				Object[] params=new Object[]{sender,e};
				 DynamicInvoke(params);
            }
      /**
	 * BeginInvoke function
	 */
   	public  IAsyncResult BeginInvoke( Object sender,OracleRowUpdatedEventArgs e,    
		    AsyncCallback callback , Object object ) {
		     Object[] params=new Object[]{sender,e,callback ,object };
		     // DelegateHelper is given the method name "Invoke" as a string, so renaming Invoke
		     // would break asynchronous calls.
		     return DelegateHelper.BeginInvoke(this, "Invoke", params);  
     }
        	/**
        	 * EndInvoke function
        	 */
     public  void EndInvoke(IAsyncResult result){
             DelegateHelper.EndInvoke(this,result);
     }   
     /**
	 * Default constructor
	 */
     public OracleRowUpdatedEventHandler()
     {
            super();
     }   
}
