/*
 * Delegate type for page change events; Invoke packs the sender and DataGridPageChangedEventArgs
 * into an array and passes it to the base DynamicInvokeImpl, whereas the command and item handlers
 * call DynamicInvoke.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public  class DataGridPageChangedEventHandler  extends MulticastDelegate
{
	public static final String AN_iNET="system.web";
	
	public DataGridPageChangedEventHandler(){}
	
  public DataGridPageChangedEventHandler(Object target,MethodInfo mm)
   {
   	super(target,mm);
   }

 public DataGridPageChangedEventHandler(Object obj,int meth)
   {
   }

 public void Invoke(Object caller,DataGridPageChangedEventArgs dg)
   {
   	   // Sender first, then event data, matching the target method's parameters.
   	   Object[] params={caller,dg};
       super.DynamicInvokeImpl(params);
   }

 public IAsyncResult BeginInvoke(Object caller,DataGridPageChangedEventArgs dg,AsyncCallback callback,Object state)
   {
    return null;
	}

 public void EndInvoke(IAsyncResult res){}


   public String toString(){
		return "system.Web.UI.WebControls.DataGridPageChangedEventHandler";
		}
}
