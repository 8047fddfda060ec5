/*
 * Wraps a target and a method as a delegate for link clicked events. Invoke packs the sender and
 * the event data into an argument array and hands it to DynamicInvoke.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

/**
 * Represents the method that will handle a link clicked event.
 */
public class LinkClickedEventHandler extends MulticastDelegate
{
  public final static String AN_iNET = "system.windows.forms";

  public LinkClickedEventHandler(Object object, MethodInfo method)
  {
    super(object, method);
  }

  public LinkClickedEventHandler(Object target, String method, Type[] prms)
  {
    super(target, method, prms);
  }

  public IAsyncResult BeginInvoke(Object sender, LinkClickedEventArgs e, AsyncCallback callback, Object obj)
  {
    return null;
  }

  public void EndInvoke(IAsyncResult iAsyncResult)
  {

  }

  /**
   * The arguments go in the order sender, then event data, to match the handler's parameter list.
   */
  public void Invoke(Object sender, LinkClickedEventArgs e)
  {
    Object[] prms = new Object[]{sender, e};
    super.DynamicInvoke(prms);
  }
}
