/*
 * Typed delegate over MulticastDelegate for handlers taking a sender and an ImageClickEventArgs.
 * Invoke packs both into an Object array and hands it to the inherited DynamicInvokeImpl.
 */
package system.Web.UI;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class ImageClickEventHandler extends MulticastDelegate
{
    public static final String AN_iNET="system.web";

    @Override
    public String toString()
    {
        return "system.Web.UI.ImageClickEventHandler";
    }

    public ImageClickEventHandler()
    {
    }

    public ImageClickEventHandler(Object object, MethodInfo methodInfo)
    {
        super(object, methodInfo);
    }

    public void Invoke(Object sender, ImageClickEventArgs e)
    {
        // The array order, sender then e, is the order the two arguments are handed on.
        final Object[] params = new Object[] { sender, e };
        super.DynamicInvokeImpl(params);
    }

    public IAsyncResult BeginInvoke(Object sender, ImageClickEventArgs e, AsyncCallback callback, Object object)
    {
        return null;
    }

    public void EndInvoke(IAsyncResult result)
    {
    }
}
