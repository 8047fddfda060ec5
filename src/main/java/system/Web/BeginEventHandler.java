/*
 * Delegate for starting an asynchronous operation. Invoke forwards the sender, event arguments,
 * callback and extra data to the inherited dynamic invocation and casts the result to
 * IAsyncResult.
 */
package system.Web;

import system.AsyncCallback;
import system.EventArgs;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class BeginEventHandler extends MulticastDelegate {
public static final String AN_iNET="system.web";
public BeginEventHandler(){}
public BeginEventHandler(Object target, MethodInfo method) {
super(target, method);
}
public IAsyncResult Invoke(Object sender, EventArgs e, AsyncCallback asyncCallback, Object extraData) {
Object[] params = { sender, e, asyncCallback, extraData };
// The target's return value must be an IAsyncResult or null, or the cast throws
// ClassCastException.
return (IAsyncResult)super.DynamicInvoke(params);
}
public IAsyncResult BeginInvoke(Object sender, EventArgs e, AsyncCallback asyncCallback, Object extraData, AsyncCallback callback, Object state) {
return (IAsyncResult)null;
}
public IAsyncResult EndInvoke(IAsyncResult result) {
return (IAsyncResult)null;
}
public String toString() {
return "system.Web.BeginEventHandler";
}
}
