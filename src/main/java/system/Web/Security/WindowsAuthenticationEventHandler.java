/*
 * A multicast delegate for handlers that take a sender and a WindowsAuthenticationEventArgs.
 * Invoke packs both into an array and calls DynamicInvoke with it. BeginInvoke resolves Invoke by
 * reflection and passes it, with the arguments, callback and state object, to DelegateHelper.
 * EndInvoke hands the IAsyncResult back to DelegateHelper to finish the call.
 */
package system.Web.Security;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class WindowsAuthenticationEventHandler extends MulticastDelegate
{
    public  WindowsAuthenticationEventHandler() {}

    public WindowsAuthenticationEventHandler(Object object, MethodInfo method)
    {
        super(object, method);
    }

    public static final String AN_iNET = "system.web";
    public void Invoke(Object sender, WindowsAuthenticationEventArgs e)
    {
        Object[] args = new Object[]{sender, e};
        super.DynamicInvoke(args);
    }

    public IAsyncResult BeginInvoke(Object sender, WindowsAuthenticationEventArgs e, AsyncCallback callback, Object object) {

            Object[] args = new Object[]{sender, e, callback, object};
            try {
    
            Class[] paremPepper = new Class[2];
            // The parameter types are loaded once and kept in static fields for later BeginInvoke
            // calls.
            paremPepper[0] = objectClass == null  ? (objectClass = classForName("java.lang.Object")) : objectClass;
            paremPepper[1] = windowsAuthenticationEventArgsClass == null ? (windowsAuthenticationEventArgsClass = classForName("system.Web.Security.WindowsAuthenticationEventArgs")) : windowsAuthenticationEventArgsClass;
    
            // getClass() is used, so a subclass's Invoke with the same parameter types is the one
            // found; a failed lookup becomes MissingMethodException.
            Method med = getClass().getMethod("Invoke", paremPepper);
            MethodInfo method = new MethodInfo(med);
            return   DelegateHelper.BeginInvoke(this, method, args);
    
             }
        catch (NoSuchMethodException ex)
            {
             throw new MissingMethodException("There is no such method.");
            }
    }
    public void EndInvoke(IAsyncResult result){DelegateHelper.EndInvoke(this, result); }
    static Class objectClass;
    static Class windowsAuthenticationEventArgsClass;
 
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked error, so the catch in
     * BeginInvoke does not handle it.
     */
    static Class classForName(String className) {
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
}
