/*
 * Binds a target object and method as a plain delegate for node label edit events. Invoke packs
 * the sender and a NodeLabelEditEventArgs and passes them to DynamicInvoke.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.Delegate;
import system.IAsyncResult;
import system.Reflection.MethodInfo;
import system.Type;

public class NodeLabelEditEventHandler extends Delegate
{
	public static final String AN_iNET = "system.windows.forms";

    public NodeLabelEditEventHandler(Object object, MethodInfo method)
    {
        super(object, method);
    }

    /**
     * This form names the target method by string together with its argument types, not as a
     * MethodInfo.
     */
    public NodeLabelEditEventHandler(Object object, String method, Type[] argTypes)
    {
        super(object, method, argTypes);
    }

    public void Invoke(Object sender,  NodeLabelEditEventArgs e)
    {
        Object[] tempvar =  new Object[] {sender, e};
        super.DynamicInvoke(tempvar);
    }

    
      public void BeginInvoke(Object sender, TreeViewEventArgs e, AsyncCallback callback, Object obj)
      {
      }
     
      public void EndInvoke(IAsyncResult result)
      {
      }

      
}
