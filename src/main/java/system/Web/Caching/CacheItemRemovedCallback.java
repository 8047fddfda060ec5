/*
 * Delegate called when a cache entry is removed, with the key, the value and the removal reason.
 * Invoke packs the three arguments into an array and runs them synchronously through
 * DynamicInvoke. BeginInvoke finds the Invoke method by reflection and hands it to DelegateHelper
 * for an asynchronous call, which EndInvoke then completes.
 */
package system.Web.Caching;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class CacheItemRemovedCallback extends MulticastDelegate 
{
    public static final String AN_iNET = "system.web";

    public CacheItemRemovedCallback(Object object, MethodInfo method) {
        super(object, method);
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    public void Invoke(String key, Object value, CacheItemRemovedReason reason)
    {
        Object[] params = {key, value, reason};
        DynamicInvoke(params);
    }

    /**
     * Class objects for Invoke's parameter types, loaded on the first BeginInvoke and reused
     * afterwards.
     */
    static Class objectClass, stringClass, removedReasonClass;

    public IAsyncResult BeginInvoke(String key, Object value, CacheItemRemovedReason reason,
                              AsyncCallback callback, Object state) {
        Object[] params = {key, value, reason, callback, state};
        Method m = null;
        try {
            // Each parameter type is resolved only while its cached field is still null.
            m = getClass().getMethod("Invoke", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
                                                objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                                                removedReasonClass == null ? (removedReasonClass = classForName("system.Web.Caching.CacheItemRemovedReason")) : removedReasonClass);
        
        } catch (NoSuchMethodException e) {
            throw new MissingMethodException("There is no such method."); 
        }

        return DelegateHelper.BeginInvoke(this, new MethodInfo(m), params);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which is unchecked, so callers need no
     * checked exception handling.
     */
    static Class classForName(String className)
    {
        try
        {
             return Class.forName(className);
        } catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage()); 
        }
    }
}
