/*
 * Typed multicast delegate for the default-authentication event, taking a sender and a
 * DefaultAuthenticationEventArgs. Invoke packs both arguments into an array for DynamicInvoke.
 * BeginInvoke looks up this class's own Invoke method by reflection and hands it, with the
 * arguments, to DelegateHelper. EndInvoke passes the resulting IAsyncResult back to
 * DelegateHelper.
 */
package system.Web.Security;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class DefaultAuthenticationEventHandler extends MulticastDelegate {

    public static final String AN_iNET = "system.web";
    static Class objectClass;
    static Class authEventArgsClass;

    public DefaultAuthenticationEventHandler() {
    }

   
    public DefaultAuthenticationEventHandler(Object object, MethodInfo method) {
        super(object, method);
    }

    public void Invoke(Object sender, DefaultAuthenticationEventArgs e) {
        Object[] params = {sender, e};
        super.DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(Object sender, DefaultAuthenticationEventArgs e, AsyncCallback callback, Object object) {
        Object[] params = {sender, e, callback, object};
        try {
            // The two Class objects are cached lazily in static fields, so Class.forName runs only
            // on first use; if no Invoke with this signature exists, the error is rethrown as
            // MissingMethodException.
            Method med =  getClass().getMethod("Invoke", 
                                              objectClass==null?(objectClass = classForName("java.lang.Object")):objectClass,
                                              authEventArgsClass==null?(authEventArgsClass = classForName("system.Web.Security.DefaultAuthenticationEventArgs")):authEventArgsClass);
            return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
        } catch (NoSuchMethodException ex) {
            throw new MissingMethodException("There is no such method.");
        }
    }
    
    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it
     * can be called inline within expressions without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }    
}
