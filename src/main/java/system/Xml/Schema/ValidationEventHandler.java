/*
 * A delegate for schema validation callbacks, built on MulticastDelegate. Invoke passes sender and
 * event args to DynamicInvoke. BeginInvoke finds this class's own Invoke by reflection and hands
 * it, with the arguments, to DelegateHelper for an asynchronous call. EndInvoke finishes that call
 * through DelegateHelper.
 */
package system.Xml.Schema;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Delegate for handlers taking (Object sender, ValidationEventArgs e).
 */
public class ValidationEventHandler extends MulticastDelegate
{
    public static final String AN_iNET = "system.xml";

    /**
     * Binds the delegate to the target object and the method that calls will reach.
     */
    public ValidationEventHandler(Object object, MethodInfo methodinfo)
    {
        super(object, methodinfo);
    }

    /**
     * Arguments reach DynamicInvoke in declared order: sender, then e.
     */
    public void Invoke(Object sender, ValidationEventArgs e)
    {
        Object params[] =
        {
            sender, e
        };
        super.DynamicInvoke(params);
    }


    public IAsyncResult BeginInvoke(Object sender, ValidationEventArgs e, AsyncCallback callback, Object obj)
    {
        // The two call arguments come first, followed by the callback and the state object, and
        // the whole array goes to DelegateHelper.BeginInvoke.
        Object params[] =
        {
            sender, e, callback, obj
        };
        // look up this delegate's Invoke(Object, ValidationEventArgs) for the async call
        Method med = null;
        try {
          // The Class objects are resolved on first use and kept in static fields for later calls.
          med  = this.getClass().getMethod("Invoke", new Class[]{objectClass==null ? objectClass=classForName("java.lang.Object") : objectClass,
                                                                    validationEventArgsClass==null ?  validationEventArgsClass =classForName("system.Xml.Schema.ValidationEventArgs") : validationEventArgsClass
              });
        }catch (java.lang.Exception e1) {}
        return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
    }

    /**
     * Takes the IAsyncResult that BeginInvoke returned and hands it to DelegateHelper to complete
     * the call.
     */
    public void EndInvoke(IAsyncResult iasyncresult)
    {
        DelegateHelper.EndInvoke(this, iasyncresult);
    }
    /**
     * Filled on the first BeginInvoke and reused by later ones.
     */
    private static Class objectClass;
    private static Class validationEventArgsClass;
    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so callers need no throws
     * clause.
     */
    static Class classForName( String className)
    {
        try
        {
            return Class.forName( className);
        }
        catch( ClassNotFoundException t)
        {
            // Keeps the ClassNotFoundException's message for the error.
            throw new NoClassDefFoundError( t.getMessage());
        }
    }

}
