/*
 * Delegate type for work-item callbacks that take one state object. Invoke runs the target through
 * DynamicInvoke and keeps its return value in resultval. BeginInvoke finds Invoke(Object) by
 * reflection so DelegateHelper can run it asynchronously.
 */
package system.Threading;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class WaitCallback extends MulticastDelegate {public static  final String AN_iNET = "mscorlib";
    public WaitCallback() {
    }

    public WaitCallback(Object target, MethodInfo method) {
        super(target, method);
    }

    static Class objectClass;
    public IAsyncResult BeginInvoke(Object state, AsyncCallback callback, Object obj) {
        Object[] paramobj = new Object[]{state, callback, obj};

        Method meth;
        try {
            // The lookup must name Invoke's exact parameter list, a single Object, or getMethod
            // fails and MissingMethodException is thrown.
            meth = this.getClass().getMethod("Invoke", new Class[]{(objectClass==null) ? (objectClass = classForName("java.lang.Object")) : objectClass});
            return DelegateHelper.BeginInvoke(this, new MethodInfo(meth), paramobj);
        } catch (NoSuchMethodException e) {
 	throw new MissingMethodException("There is no such method.");
        }
}

    public void EndInvoke(IAsyncResult result) {
        Object[] params=new Object[]{result};
        DelegateHelper.EndInvoke(this, result);
    }

    public void Invoke(Object params) {
	try {
        Object[] args = new Object[]{params};
        // On an exception the stack trace is printed and resultval keeps its earlier value, so the
        // caller sees no failure.
        this.resultval= DynamicInvoke(args);
	} catch(Exception exc) { exc.printStackTrace(); }
    }
    
    public IAsyncResult result;
    public Object resultval;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
    }
}
