/*
 * Wraps a target object and a method as a delegate for tree-view events, so a call with a sender
 * and TreeViewEventArgs is forwarded through the base class's dynamic invocation. BeginInvoke and
 * EndInvoke hand the same call to DelegateHelper for asynchronous use.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.Delegate;
import system.DelegateHelper;
import system.IAsyncResult;
import system.Reflection.MethodInfo;
import system.Type;

//--------------TreeViewEventHandler

public class TreeViewEventHandler extends Delegate
{

public final static String AN_iNET = "system.windows.forms";
  public TreeViewEventHandler(Object target,MethodInfo method)
    {
        super(target,method);
    }

  public TreeViewEventHandler(Object Object,String method,Type[] Params)
    {
        super(Object,method,Params);
    }


  public void Invoke(Object sender,TreeViewEventArgs e)
   {
     Object[] params={sender,e};
     super.DynamicInvoke(params);
   }

   /**
    * The callback and state object are placed after the two event arguments, so DelegateHelper
    * receives four values and the name of the Invoke method to run.
    */
   public IAsyncResult BeginInvoke(Object sender,TreeViewEventArgs e,AsyncCallback callback,Object obj)
   {
     Object[] params={sender,e,callback,obj};
     return DelegateHelper.BeginInvoke(this,"Invoke", params);
   }

   public void EndInvoke(IAsyncResult result)
   {
       DelegateHelper.EndInvoke(this,result);
   }

}
