/*
 * Delegate type for paint handlers that take a sender and a PaintEventArgs, with calls routed
 * through the MulticastDelegate base and DelegateHelper.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

/**
 * 绘制事件委托
 * */
public final class PaintEventHandler extends MulticastDelegate {
     public final static String AN_iNET = "system.windows.forms";

     public PaintEventHandler(Object object, MethodInfo methodInfo) {
         super(object, methodInfo);
     }

     public PaintEventHandler(Object target, String method, Type[] types) {
         super(target, method, types);
     }

     /**
      * Packs sender and event args, in that order, into an array for DynamicInvoke on the bound
      * method.
      */
     public void Invoke(Object sender, PaintEventArgs e) {
         Object[] pobj = new Object[] {sender, e};
         super.DynamicInvoke(pobj);
     }

     /**
      * Starts an asynchronous call of Invoke by name through DelegateHelper, with the callback and
      * state object placed after sender and event args in the array.
      */
     public IAsyncResult BeginInvoke(Object sender,
                                     PaintEventArgs e,
                                     AsyncCallback callback, Object Object) {
         Object[] param = {sender, e, callback, Object};
         return DelegateHelper.BeginInvoke(this, "Invoke", param);

     }

     /**
      * Hands the result from BeginInvoke back to DelegateHelper to finish that call.
      */
     public void EndInvoke(IAsyncResult result) {
         DelegateHelper.EndInvoke(this, result);
     }

 }
