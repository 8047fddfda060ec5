/*
 * Delegate type for handlers that take a sender and a ThreadExceptionEventArgs. Invoke packs both
 * into an array for DynamicInvoke. BeginInvoke finds that Invoke by reflection and hands it, with
 * the arguments, to DelegateHelper for an asynchronous call, which EndInvoke completes through
 * DelegateHelper.
 */
package system.Threading;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class ThreadExceptionEventHandler extends MulticastDelegate {public static  final String AN_iNET = "system";
    public ThreadExceptionEventHandler() {
    }

    public ThreadExceptionEventHandler(Object obj, int mtd) {
    }

    public ThreadExceptionEventHandler(Object obj, MethodInfo method) {
        super(obj, method);
    }

     public void Invoke(Object sender, ThreadExceptionEventArgs e) {
        Object[] params = new Object[]{sender, e};
        DynamicInvoke(params);
    }

    /**
     * Class objects for Invoke's two parameter types, loaded by classForName on first use and
     * reused afterwards.
     */
    static Class objectClass;
    static Class threadExceptionEventArgsClass; 
    public IAsyncResult BeginInvoke(Object sender, ThreadExceptionEventArgs e, AsyncCallback callback, Object obj) {
        Object[] paramobj = new Object[]{sender, e, callback, obj};

        Method meth;
        try {
            // The parameter types must match Invoke(Object, ThreadExceptionEventArgs) exactly, or
            // getMethod throws and the call ends in MissingMethodException.
            meth = this.getClass().getMethod("Invoke", new Class[]{(objectClass==null) ? (objectClass = classForName("java.lang.Object")) : objectClass, (threadExceptionEventArgsClass==null) ? (threadExceptionEventArgsClass = classForName("system.Threading.ThreadExceptionEventArgs")) : threadExceptionEventArgsClass});
            return DelegateHelper.BeginInvoke(this, new MethodInfo(meth), paramobj);
        } catch (NoSuchMethodException ee) { throw new MissingMethodException("There is no such method.");}
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    static Class classForName(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError with the same message.
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
    }
}
