/*
 * Wraps a target object and method as a multicast delegate for property-value change events.
 * Invoke packs the sender and event data into an argument array for the inherited DynamicInvoke,
 * and the Begin/End pair runs the same call asynchronously through DelegateHelper.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class PropertyValueChangedEventHandler
    extends MulticastDelegate
{

    /**
     * This is the ANI .NET namespace
     */
    public static final String AN_iNET = "system.windows.forms";

    /**
     * This is the constructor
     * @param object
     * @param _MI
     */
    public PropertyValueChangedEventHandler(Object object, MethodInfo _MI)
    {
        super(object, _MI);
    }

    public void Invoke(Object s, PropertyValueChangedEventArgs e)
    {
        Object args[] = new Object[2];

        args[0] = s;
        args[1] = e;

        DynamicInvoke(args);
    }

    public IAsyncResult BeginInvoke(Object s, PropertyValueChangedEventArgs e, AsyncCallback cb, Object object)
    {
        Object args[] = new Object[4];

        args[0] = s;
        args[1] = e;
        args[2] = cb;
        args[3] = object;

        // Hands the helper this delegate, the name of the synchronous method and all four
        // arguments in parameter order; EndInvoke takes back the IAsyncResult returned here.
        return DelegateHelper.BeginInvoke(this, "Invoke", args);
    }

    public void EndInvoke(IAsyncResult result)
    {
        DelegateHelper.EndInvoke(this, result);
    }

    public PropertyValueChangedEventHandler()
    {
    }

}
