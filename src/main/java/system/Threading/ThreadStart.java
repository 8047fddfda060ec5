/*
 * Parameterless delegate that is also a Runnable, so it can be handed to a java.lang.Thread: run
 * calls Invoke, which calls DynamicInvoke with no arguments. BeginInvoke looks up the
 * zero-parameter Invoke by reflection and lets DelegateHelper run it asynchronously with the
 * callback and state object. EndInvoke finishes that call.
 */
package system.Threading;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class ThreadStart extends MulticastDelegate implements Runnable {public static  final String AN_iNET = "mscorlib";
    public ThreadStart() {
    }

    public ThreadStart(Object target, MethodInfo method) {
        super(target, method);
    }

    public ThreadStart(Object target, String method) {
        // When no types are given, a null parameter-type array is passed on.
        this(target, method, null);
    }

    public ThreadStart(Object target, String method, Type[] params) {
        super(target, method, params);
    }

    public IAsyncResult BeginInvoke(AsyncCallback callback, Object obj) {
        Object[] paramobj = new Object[]{callback, obj};

        Method meth;
        try {
            meth = this.getClass().getMethod("Invoke", new Class[]{});
            return DelegateHelper.BeginInvoke(this, new MethodInfo(meth), paramobj);
        } catch (NoSuchMethodException e) {
            throw new MissingMethodException("There is no such method.");
        }
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    public void Invoke() {
        DynamicInvoke(null);
    }

    public void run() {
        Invoke();
    }
}
