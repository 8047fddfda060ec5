/*
 * Delegate type for timer Elapsed events. Invoke packs the sender and event arguments into an
 * array and passes them to the inherited dynamic invocation. BeginInvoke looks up that same Invoke
 * method by reflection and hands it with the arguments to DelegateHelper for asynchronous
 * dispatch, which EndInvoke later completes through DelegateHelper.
 */
package system.Timers;

import system.ArgumentException;
import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public class ElapsedEventHandler extends MulticastDelegate
{
    public static final String AN_iNET="system";

    public ElapsedEventHandler(){}

    public ElapsedEventHandler(Object target,MethodInfo method)
    {
        super(target,method);
    }

    public ElapsedEventHandler
            (Object target,String method,Type[] params)
        {
        super(target,method,params);
        }

    public IAsyncResult BeginInvoke
        (Object sender,ElapsedEventArgs e,AsyncCallback callback,Object obj)
    {
        Object[] params={sender,e,callback,obj};

        // Both Class objects are resolved on first use and cached in the static fields below. They
        // must match Invoke's (Object, ElapsedEventArgs) signature, or getMethod fails.
        Class[] paramTypes={objectClass==null?
                (objectClass=classForName("java.lang.Object"))
                            :objectClass,
                            elapsedEventArgsClass==null?
                (elapsedEventArgsClass=classForName("system.Timers.ElapsedEventArgs")):
                elapsedEventArgsClass};
        try
        {
            MethodInfo
            mi=new MethodInfo(this.getClass().getMethod("Invoke",paramTypes));
            return DelegateHelper.BeginInvoke(this,mi,params);
        }
        catch(NoSuchMethodException ex)
        {
            // A missing Invoke method surfaces as ArgumentException rather than as the checked
            // reflection exception.
            throw new ArgumentException();
        }
    }

    public void EndInvoke(IAsyncResult result)
    {
        Object[] params={result};
        DelegateHelper.EndInvoke(this,result);
    }

    public void Invoke(Object sender,ElapsedEventArgs e)
    {
        Object[] params={sender,e};
        super.DynamicInvoke(params);
    }

    public String ToString()
    {
        return "system.Timers.ElapsedEventHandler";
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * lookup can sit inside an expression without a try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    static Class objectClass;
    static Class elapsedEventArgsClass;
}
