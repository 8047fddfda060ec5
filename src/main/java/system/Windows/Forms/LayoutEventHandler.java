package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * @delegate Represents the method that will handle the LayoutEvent event of
 *           an System.Windows.Forms.Control .
 */
public class LayoutEventHandler extends MulticastDelegate
{
  /**
   * Name of the library these types belong to.
   */
  public final static String AN_iNET = "system.windows.forms";

  /**
   * Creates a LayoutEventHandler delegate.
   */
  public LayoutEventHandler(Object object, MethodInfo MI)
  {
    super(object, MI);
  }

  /**
   * Executes the delegates represented by this LayoutEventHandler.
   */
  public void Invoke(Object sender, LayoutEventArgs e)
  {
    // Arguments reach the target method in this order, so it must accept (sender, e).
    Object[] param = new Object[] {sender, e};
    DynamicInvoke(param);
  }

  public IAsyncResult BeginInvoke(Object sender, LayoutEventArgs e, AsyncCallback callback, Object object)
  {
    Object[] param = new Object[]{sender, e, callback, object};
    return DelegateHelper.BeginInvoke(this, "Invoke", param);
  }

  public void EndInvoke(IAsyncResult ar)
  {
    DelegateHelper.EndInvoke(this, ar);
  }

  /**
   * Leaves the target and method unset; Invoke needs a delegate built with the other constructor.
   */
  public LayoutEventHandler()
  {
  }

}
