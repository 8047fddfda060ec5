/*
 * Delegate type for sort command events; Invoke packs the sender and DataGridSortCommandEventArgs
 * into an array and passes it to the base DynamicInvokeImpl, reaching the target given to the
 * MethodInfo constructor.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public  class DataGridSortCommandEventHandler  extends MulticastDelegate
{
	public static final String AN_iNET="system.web";

	public DataGridSortCommandEventHandler(){}
	
  public DataGridSortCommandEventHandler(Object target,MethodInfo mm)
   {
   	super(target,mm);
   }

 public DataGridSortCommandEventHandler(Object obj,int meth)
   {
   }

 public void Invoke(Object caller,DataGridSortCommandEventArgs dg)
   {
   	   // Sender first, then event data, matching the target method's parameters.
   	   Object[] params={caller,dg};
       super.DynamicInvokeImpl(params);
   }

 public IAsyncResult BeginInvoke(Object caller,DataGridSortCommandEventArgs dg,AsyncCallback callback,Object state)
   {
    return null;
	}

 public void EndInvoke(IAsyncResult res){}


   public String toString(){
		return "system.Web.UI.WebControls.DataGridSortCommandEventHandler";
		}
}
