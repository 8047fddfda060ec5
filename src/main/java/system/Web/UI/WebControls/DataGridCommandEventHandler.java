/*
 * Delegate type for grid command events; Invoke packs the sender and DataGridCommandEventArgs into
 * an argument array and hands it to the base DynamicInvoke, which calls the target method given to
 * the MethodInfo constructor.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class DataGridCommandEventHandler  extends MulticastDelegate
{
	public static final String AN_iNET="system.web";

	public DataGridCommandEventHandler(){}
	
   public DataGridCommandEventHandler(Object target,MethodInfo mm)
   {
   	super(target,mm);
   }

   public DataGridCommandEventHandler(Object target,int meth)
   {
   }

 public IAsyncResult BeginInvoke(Object caller,DataGridCommandEventArgs dg,AsyncCallback callback,Object state)
   {
    return null;
	}

 public void EndInvoke(IAsyncResult res){}

 public void Invoke(Object caller,DataGridCommandEventArgs dg)
   {
	    // The order must match the handler's parameters: sender first, then event data.
	    Object[] params={caller,dg};
       super.DynamicInvoke(params);
   }

   public String toString(){
		return "system.Web.UI.WebControls.DataGridCommandEventHandler";
		}

}
