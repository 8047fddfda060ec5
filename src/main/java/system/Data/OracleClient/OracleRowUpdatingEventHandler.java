/*
 * A delegate type for handlers of the row-updating event, built on MulticastDelegate. Invoke calls
 * the target with the sender and event data through DynamicInvoke. BeginInvoke and EndInvoke run
 * it asynchronously through DelegateHelper by the method name "Invoke". One constructor also fires
 * the delegate at once when the inherited _method is set.
 */
package system.Data.OracleClient;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Represents the method that will handle the 
 * <see cref='System.Data.OracleClient.OracleDataAdapter.RowUpdating'/>
 * event of a <see cref='System.Data.OracleClient.OracleDataAdapter'/>.
 */
public class OracleRowUpdatingEventHandler extends MulticastDelegate {
       public final static String  AN_iNET = "system.data.oracleclient"; 
       
        /**
	 * Delegate constructor
	 */
    public OracleRowUpdatingEventHandler(Object object, MethodInfo method) {
        super(object,method);
    }  
		
	/**
	 * The base is built with its no-argument constructor, so Invoke runs here only if that leaves
	 * the inherited _method non-null; otherwise nothing is called.
	 */
	public OracleRowUpdatingEventHandler(Object sender,
			OracleRowUpdatingEventArgs e) {
		if (_method != null) this.Invoke(sender, e);
	}

	public void Invoke(Object sender, OracleRowUpdatingEventArgs e) {
		Object[] params=new Object[]{sender, e};
		DynamicInvoke(params);
	}

   public IAsyncResult BeginInvoke( Object sender,OracleRowUpdatingEventArgs e,
	    AsyncCallback callback , Object object ) {
       Object[] params=new Object[]{sender, e, callback , object };
	    // The name "Invoke" is looked up by DelegateHelper as a string and must match the method
	    // above.
	    return DelegateHelper.BeginInvoke(this, "Invoke", params);		
    } 
    
    public  void EndInvoke(IAsyncResult result){
            DelegateHelper.EndInvoke(this,result);
    }
     public OracleRowUpdatingEventHandler() {
             super();
     }
}
