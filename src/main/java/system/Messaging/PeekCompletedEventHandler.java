/*
 * Delegate type for peek-completion handlers. Invoke packs the sender and event args into an array
 * for DynamicInvoke. BeginInvoke looks up this object's Invoke(Object, PeekCompletedEventArgs)
 * through MethodInfo and hands it to DelegateHelper to run asynchronously; EndInvoke finishes the
 * call through the same helper.
 */
package system.Messaging;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class PeekCompletedEventHandler extends MulticastDelegate {
    public static final String AN_iNET = "system.messaging";

    public PeekCompletedEventHandler() {
    }

    public PeekCompletedEventHandler(Object target, MethodInfo method) {
        super(target, method);
    }

    public IAsyncResult BeginInvoke(Object sender, PeekCompletedEventArgs e,
                                    AsyncCallback callback, Object object) {
        // The array carries four values, but only two types are listed, because the lookup matches
        // Invoke's two-parameter signature.
        Object[] params = {sender, e, callback, object};
        // Each Class is resolved on first use and cached in a static field. Concurrent first calls
        // may each resolve it, which is harmless because Class.forName returns the same Class.
        Class[] paramTypes = {objectClass == null ?
                (objectClass = classForName("java.lang.Object")) : objectClass,
                peekCompletedEventArgsClass == null ?
                        (peekCompletedEventArgsClass = classForName("system.Messaging.PeekCompletedEventArgs"))
                        : peekCompletedEventArgsClass};
        MethodInfo mi = MethodInfo.GetMethodInfo(this,
                "Invoke", paramTypes);
        return DelegateHelper.BeginInvoke(this, mi, params);
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    public void Invoke(Object sender, PeekCompletedEventArgs e) {
        Object[] args = {sender, e};
        DynamicInvoke(args);
    }

    static Class objectClass;
    static Class peekCompletedEventArgsClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Wrapping the checked ClassNotFoundException in NoClassDefFoundError lets callers use
            // this method without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
