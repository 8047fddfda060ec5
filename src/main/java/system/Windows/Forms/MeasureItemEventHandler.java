/*
 * Delegate type for measure-item events. The two-argument constructor binds a target object and
 * method. Invoke packs the sender and the event arguments into a two-element array and passes it
 * to DynamicInvoke, which calls the bound method.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class MeasureItemEventHandler
    extends MulticastDelegate
{
    public static final String AN_iNET = "system.windows.forms";


    public MeasureItemEventHandler()
    {
    }

    public MeasureItemEventHandler(Object object, MethodInfo _MI)
    {
        super(object, _MI);
    }

    public void Invoke(Object sender, MeasureItemEventArgs e)
    {
        Object params[] = new Object[2];
        params[0] = sender;
        params[1] = e;
        DynamicInvoke(params);
    }

    public IAsyncResult BeginInvoke(Object sender, MeasureItemEventArgs e, AsyncCallback callback, Object object)
    {
		return null;
    }

    public void EndInvoke(IAsyncResult result)
    {
    }
}
