/*
 * A delegate type for handlers that take a sender and OracleInfoMessageEventArgs. Invoke packs
 * both arguments into an array and runs them synchronously through DynamicInvoke. BeginInvoke adds
 * the callback and state object to the array and hands it to DelegateHelper under the method name
 * "Invoke". EndInvoke passes the async result back to DelegateHelper to finish that call.
 */
package system.Data.OracleClient;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class OracleInfoMessageEventHandler extends MulticastDelegate
{

    public OracleInfoMessageEventHandler(Object object, MethodInfo method)
    {
        super(object, method);
    }

    public void Invoke(Object sender, OracleInfoMessageEventArgs e)
    {
        Object params[] = {
            sender, e
        };
        DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(Object sender, OracleInfoMessageEventArgs e, AsyncCallback callback, Object object)
    {
        Object params[] = {
            sender, e, callback, object
        };
        return DelegateHelper.BeginInvoke(this, "Invoke", params);
    }

    public void EndInvoke(IAsyncResult result)
    {
    	DelegateHelper.EndInvoke(this, result);
    }

    // Fields
    public static final String AN_iNET = "system.data.oracleclient";

    public OracleInfoMessageEventHandler(){

    }


}
