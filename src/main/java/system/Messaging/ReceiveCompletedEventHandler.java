/*
 * Delegate type for receive-completion handlers. Invoke packs the sender and event args and passes
 * them to DynamicInvoke. BeginInvoke resolves this object's Invoke(Object,
 * ReceiveCompletedEventArgs) through MethodInfo and passes it to DelegateHelper to run
 * asynchronously, and EndInvoke completes the call through the same helper.
 */
package system.Messaging;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

//ReceiveCompletedEventHandler . 继承 MulticastDelegate
public class ReceiveCompletedEventHandler extends MulticastDelegate {
    public static final String AN_iNET = "system.messaging";

    public ReceiveCompletedEventHandler() {
    }

    public ReceiveCompletedEventHandler(Object target, MethodInfo method) {
        super(target, method);
    }

    public IAsyncResult BeginInvoke(Object sender, ReceiveCompletedEventArgs e,
                                    AsyncCallback callback, Object object) {
        // The callback and state travel in the argument array alongside the two Invoke arguments;
        // only the first two types are needed to find the method.
        Object[] params = {sender, e, callback, object};
        // The parameter Class objects are resolved lazily and cached in static fields. A race on
        // the first call only repeats the lookup, since Class.forName yields the same Class.
        Class[] paramTypes = {objectClass == null ?
                (objectClass = classForName("java.lang.Object")) : objectClass,
                receiveCompletedEventArgsClass == null ?
                        (receiveCompletedEventArgsClass = classForName("system.Messaging.ReceiveCompletedEventArgs"))
                        : receiveCompletedEventArgsClass};
        MethodInfo mi = MethodInfo.GetMethodInfo(this,
                "Invoke", paramTypes);
        return DelegateHelper.BeginInvoke(this, mi, params);
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    public void Invoke(Object sender, ReceiveCompletedEventArgs e) {
        Object[] args = {sender, e};
        DynamicInvoke(args);
    }

    static Class objectClass;
    static Class receiveCompletedEventArgsClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Converting the checked exception to an unchecked error keeps classForName usable
            // inside field initialisers and expressions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
