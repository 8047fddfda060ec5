/*
 * Delegate type for Repeater command handlers, registered through Repeater.add_ItemCommand and
 * called by OnItemCommand. Invoke packs the sender and the RepeaterCommandEventArgs into an
 * argument array in that order and passes it to DynamicInvokeImpl inherited from
 * MulticastDelegate.
 */
package system.Web.UI.WebControls;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class RepeaterCommandEventHandler extends MulticastDelegate
{
    public static final String AN_iNET="system.web";

    public RepeaterCommandEventHandler(){}
    public RepeaterCommandEventHandler(Object obj, int meth){}

    public	RepeaterCommandEventHandler(Object target, MethodInfo mm) {super(target, mm);}
	public	IAsyncResult BeginInvoke(Object sender, RepeaterCommandEventArgs rc, AsyncCallback cb, Object state) {return null;}
	public	void EndInvoke(IAsyncResult res){}
	public	void Invoke(Object sender, RepeaterCommandEventArgs rc) {Object[] params = {sender, rc};super.DynamicInvokeImpl(params);}
    public String toString()
    {
        return "system.Web.UI.WebControls.RepeaterCommandEventHandler";
    }
}
