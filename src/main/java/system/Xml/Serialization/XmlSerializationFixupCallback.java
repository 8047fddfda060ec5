/*
 * Single-argument fixup delegate. Invoke dispatches the fixup object through the MulticastDelegate
 * base, BeginInvoke looks up this class's Invoke(Object) by reflection and passes it, with the
 * fixup, callback and state, to DelegateHelper, and EndInvoke completes the asynchronous call.
 */
package system.Xml.Serialization;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class XmlSerializationFixupCallback extends MulticastDelegate
{
    public static final String AN_iNET = "system.xml";

    public XmlSerializationFixupCallback(Object object, MethodInfo methodinfo)
    {
        super(object, methodinfo);
    }

    public void Invoke(Object fixup)
    {
        Object params[] =
        {
            fixup
        };
        super.DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(Object fixup, AsyncCallback callback, Object obj)
    {
        Object params[] =
        {
            fixup, callback, obj
        };
        Method med = null;
        try {
          // The Object class is resolved on first use and cached in a static field; a failed
          // lookup is ignored and leaves med null.
          med  = this.getClass().getMethod("Invoke", new Class[]{objectClass==null ? objectClass=classForName("java.lang.Object") : objectClass});
        }catch (java.lang.Exception e) {}

       return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
    }

    public void EndInvoke(IAsyncResult iasyncresult)
    {
    	DelegateHelper.EndInvoke(this, iasyncresult);
    }
    private  static Class objectClass;
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so callers do not have to handle a
     * checked exception.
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
