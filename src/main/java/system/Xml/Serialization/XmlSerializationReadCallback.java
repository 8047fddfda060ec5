/*
 * Parameterless read delegate that returns an object. Invoke runs the target with an empty
 * argument array and returns its result. BeginInvoke passes the reflected no-argument Invoke, with
 * the callback and state, to DelegateHelper, and EndInvoke returns whatever
 * DelegateHelper.EndInvoke gives back.
 */
package system.Xml.Serialization;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class XmlSerializationReadCallback extends MulticastDelegate
{
    public static final String AN_iNET = "system.xml";

    public XmlSerializationReadCallback(Object object, MethodInfo methodinfo)
    {
        super(object, methodinfo);
    }

    public Object Invoke()
    {
        Object params[] = new Object[0];
        Object obj = super.DynamicInvoke(params);
        return obj;
    }


    public IAsyncResult BeginInvoke(AsyncCallback callback, Object obj)
    {
        Object params[] =
        {
            callback, obj
        };
        Method med = null;
        try {
          // The empty parameter list selects the no-argument Invoke; lookup errors are ignored and
          // leave med null.
          med  = this.getClass().getMethod("Invoke", new Class[]{});
        }catch (java.lang.Exception e) {}

        return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
    }

    public Object EndInvoke(IAsyncResult iasyncresult)
    {
        Object obj = DelegateHelper.EndInvoke(this, iasyncresult);
        return obj;
    }
}
