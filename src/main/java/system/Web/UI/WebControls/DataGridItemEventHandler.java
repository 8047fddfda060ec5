/*
 * Delegate type for grid item events; Invoke puts the sender and DataGridItemEventArgs, in that
 * order, into an array and hands it to the base DynamicInvoke, which calls the target given to the
 * MethodInfo constructor.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class DataGridItemEventHandler  extends MulticastDelegate
{
	public static final String AN_iNET="system.web";

	public DataGridItemEventHandler(){}
	
  public DataGridItemEventHandler(Object target,MethodInfo mm)
   {
   	super(target,mm);
   }

 public void DataGridItemEventHandler(Object obj,int meth)
   {
   }

 public IAsyncResult BeginInvoke(Object caller,DataGridItemEventArgs edg,AsyncCallback callback,Object obj)
   {
   return null;
	}

 public void EndInvoke(IAsyncResult res){}

 public void Invoke(Object caller,DataGridItemEventArgs dg)
   {
		
	    Object[] params={caller,dg};
       super.DynamicInvoke(params);
   }

   public String toString(){
		return "system.Web.UI.WebControls.DataGridItemEventHandler";
		}
}
