/*
 * Delegate type for callbacks that take a state object and a timed-out flag. Invoke boxes the flag
 * into a Boolean so both fit the Object array that DynamicInvoke takes. BeginInvoke does the same
 * before handing Invoke and the arguments to DelegateHelper.
 */
package system.Threading;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class WaitOrTimerCallback extends MulticastDelegate {public static  final String AN_iNET = "mscorlib";
    public WaitOrTimerCallback() {
    }

    public WaitOrTimerCallback(Object obj, MethodInfo method) {
        super(obj, method);
    }

    /**
     * Loaded on the first BeginInvoke call and reused afterwards.
     */
    static Class objectClass;
    public IAsyncResult BeginInvoke(Object state, boolean timedOut, AsyncCallback callback, Object obj) {
        Object[] paramobj = new Object[]{state, new Boolean(timedOut), callback, obj};

        Method meth;
        try {
            // Boolean.TYPE is the primitive boolean class, needed because Invoke declares boolean;
            // the boxed Boolean class would not match.
            meth = this.getClass().getMethod("Invoke", new Class[]{(objectClass==null) ? (objectClass = classForName("java.lang.Object")) : objectClass, (Boolean.TYPE)});
            return DelegateHelper.BeginInvoke(this, new MethodInfo(meth), paramobj);
        } catch (NoSuchMethodException ee) { throw new MissingMethodException("There is no such method.");}
    }

    public void EndInvoke(IAsyncResult result) {
        DelegateHelper.EndInvoke(this, result);
    }

    public void Invoke(Object state, boolean timedOut) {
        Object[] args = new Object[]{state, new Boolean(timedOut)};
        DynamicInvoke(args);
    }


    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
    }
}
