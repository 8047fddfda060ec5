/*
 * Delegate for entry-written events: Invoke packs sender and arguments into an array for
 * DynamicInvoke, while BeginInvoke passes them, with the callback and state, to DelegateHelper to
 * call Invoke asynchronously.
 */
package system.Diagnostics;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class EntryWrittenEventHandler extends MulticastDelegate {
	public static final String AN_iNET = "system";
	public EntryWrittenEventHandler(Object obj, MethodInfo method) {
        super(obj, method);
    }

    public EntryWrittenEventHandler(Object target, String method, Type[] params) {
        super( target, method, params );
    }
    
    public IAsyncResult BeginInvoke(Object sender, EntryWrittenEventArgs e, AsyncCallback callback, Object state) {
        Object[] params = new Object[]{ sender,e,callback,state };
        return DelegateHelper.BeginInvoke( this, "Invoke", params );
    }

    /**
     * Completes a call started by BeginInvoke by passing its IAsyncResult back to DelegateHelper.
     */
    public void EndInvoke(IAsyncResult result) { 
        DelegateHelper.EndInvoke( this, result );
    }
    
    public void Invoke(Object sender, EntryWrittenEventArgs e) {
        Object[] params = new Object[] { sender,e };
        super.DynamicInvoke(params);
    }
}
