package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

/*
  Summary:
    Represents the method that will handle
    the System.Windows.Forms.Control.QueryContinueDrag event
    of a System.Windows.Forms.Control.
*/
public class QueryContinueDragEventHandler extends MulticastDelegate
{/**
 * iNET namespace.*/
    public static final String AN_iNET="system.windows.forms";    /**
 * Initializes a new instance of the <see cref="QueryContinueDragEventHandler"/>
 * class.
 * @param obj
 * @param method
 */
    public QueryContinueDragEventHandler(Object obj, MethodInfo method)
    {
        // Binds the handler to a target object and an already resolved method.
        super(obj, method);
    }

    /**
     * Initializes a new instance of the <see cref="QueryContinueDragEventHandler"/>
     * class.
     * @param target
     * @param method
     * @param m
     */
    public QueryContinueDragEventHandler(Object target, String method, Type[] m)
    {
        // Resolves the target method by its name and parameter types instead of taking a prebuilt
        // MethodInfo.
        super(target, method, m);
    }/**
 * Invoke the UI event.
 * @param sender
 * @param e
 */
    public void Invoke(Object sender, QueryContinueDragEventArgs e)
    {
        // Sender goes first and event data second, matching the handler signature that
        // DynamicInvoke calls.
        Object args[]=new Object[2];args[0]=sender;args[1]=e;super.DynamicInvoke(args);
    }/**
 * Begin the asynchronous invocation.
 * @param sender
 * @param e
 * @param callback
 * @param object
 * @return
 */
    public IAsyncResult BeginInvoke(Object sender, QueryContinueDragEventArgs e, AsyncCallback callback, Object object)
    {
        Object args[] = new Object[4];

        args[0] = sender;
        args[1] = e;
        args[2] = callback;
        args[3] = object;

        return DelegateHelper.BeginInvoke(this, "Invoke", args);
    }

    /**
     * End the asynchronous invocation.
     * @param result
     */
    public void EndInvoke(IAsyncResult result)
    {
        // Completes through DelegateHelper, using the result returned by BeginInvoke.
        DelegateHelper.EndInvoke(this, result);
    }


}
