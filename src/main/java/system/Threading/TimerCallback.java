/*
 * Delegate type for timer callbacks that take one state object. Invoke wraps the state in a
 * one-element array for DynamicInvoke. BeginInvoke finds Invoke(Object) by reflection and passes
 * the state, callback and object to DelegateHelper for an asynchronous call that EndInvoke
 * completes.
 */
package system.Threading;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class TimerCallback extends MulticastDelegate {public static  final String AN_iNET = "mscorlib";
    public TimerCallback() {
    }

    public TimerCallback(Object target, MethodInfo method) {
        super(target, method);
    }

    /**
     * Class object for java.lang.Object, loaded on first use and reused by later BeginInvoke
     * calls.
     */
    static Class objectClass;
    public IAsyncResult BeginInvoke(Object state, AsyncCallback callback, Object obj) {
        Object[] paramobj = new Object[]{state, callback, obj};

        Method meth;
        try {
            meth = this.getClass().getMethod("Invoke", new Class[]{(objectClass==null) ? (objectClass = classForName("java.lang.Object")) : objectClass});
            return DelegateHelper.BeginInvoke(this, new MethodInfo(meth), paramobj);
        } catch (NoSuchMethodException ee) { throw new MissingMethodException("There is no such method.");}
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    public void Invoke(Object state) {
        Object[] args = new Object[]{state};
        DynamicInvoke(args);
    }

    static Class classForName(String className) {
        try {
            // A missing class becomes NoClassDefFoundError with the same message.
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
    }
}
