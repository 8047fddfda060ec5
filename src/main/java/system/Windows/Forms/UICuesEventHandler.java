/*
 * Multicast delegate for UI-cue events: Invoke packs the sender and UICuesEventArgs into an array
 * for dynamic invocation, while BeginInvoke and EndInvoke route the same call through
 * DelegateHelper for asynchronous execution.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

//--------------UICuesEventHandler

public class UICuesEventHandler extends MulticastDelegate
{

public final static String AN_iNET = "system.windows.forms";
  public UICuesEventHandler(){}

  public UICuesEventHandler(Object object,MethodInfo method)
  {
    super(object,method);
  }


   public void Invoke(Object sender,UICuesEventArgs e)
   {
     Object[] params={sender,e};
     DynamicInvoke(params);
   }


   /**
    * The callback and state object ride after the event arguments in the array given to
    * DelegateHelper.
    */
   public IAsyncResult BeginInvoke(Object sender,UICuesEventArgs e,AsyncCallback callback,Object object)
   {
     Object[] params={sender,e,callback,object};
     return DelegateHelper.BeginInvoke(this,"Invoke", params);
   }


   public void EndInvoke(IAsyncResult result)
   {
     DelegateHelper.EndInvoke(this,result);
   }

}
