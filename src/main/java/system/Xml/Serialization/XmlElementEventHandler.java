/*
 * Wraps a target object and method as a multicast delegate for unknown-element events. Invoke
 * passes its arguments to DynamicInvoke. BeginInvoke finds this class's own Invoke by reflection
 * and hands it to DelegateHelper with the arguments. EndInvoke completes that asynchronous call
 * through DelegateHelper, using the IAsyncResult that BeginInvoke returned.
 */
package system.Xml.Serialization;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Delegate for handlers taking (Object sender, XmlElementEventArgs e).
 */
public class XmlElementEventHandler extends MulticastDelegate
{
    public static final String AN_iNET = "system.xml";

    /**
     * The target and method go unchanged to MulticastDelegate, which DynamicInvoke uses.
     */
    public XmlElementEventHandler(Object object, MethodInfo methodinfo)
    {
        super(object, methodinfo);
    }

    /**
     * Arguments reach DynamicInvoke in declared order: sender, then e.
     */
    public void Invoke(Object sender, XmlElementEventArgs e)
    {
        Object params[] =
        {
            sender, e
        };
        super.DynamicInvoke(params);
    }


    public IAsyncResult BeginInvoke(Object sender, XmlElementEventArgs e, AsyncCallback callback, Object obj)
    {
        // The two call arguments come first, followed by the callback and the state object, and
        // the whole array goes to DelegateHelper.BeginInvoke.
        Object params[] =
        {
            sender, e, callback, obj
        };
        // look up this delegate's Invoke(Object, XmlElementEventArgs) for the async call
        Method med = null;
        try {
          // The Class objects are resolved on first use and kept in static fields for later calls.
          med  = this.getClass().getMethod("Invoke", new Class[]{objectClass==null ? objectClass=classForName("java.lang.Object") : objectClass,
                                                                    xmlElementEventArgsClass==null ?  xmlElementEventArgsClass =classForName("system.Xml.Serialization.XmlElementEventArgs") : xmlElementEventArgsClass
              });
        }catch (java.lang.Exception e1) {}
        return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
    }

    public void EndInvoke(IAsyncResult iasyncresult)
    {
        // Pass the IAsyncResult that BeginInvoke returned.
        DelegateHelper.EndInvoke(this, iasyncresult);
    }
    /**
     * Shared by all instances and filled on the first BeginInvoke call.
     */
    private static Class objectClass;
    private static Class xmlElementEventArgsClass;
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
            throw new NoClassDefFoundError( t.getMessage());
        }
    }

}
