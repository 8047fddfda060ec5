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

    /**
     * Binds the handler to a target object and method. Invoke then dispatches through
     * DynamicInvokeImpl.
     */
    public	RepeaterCommandEventHandler(Object obj1, MethodInfo mm) {super(obj1, mm);}
	public	IAsyncResult BeginInvoke(Object obj1, RepeaterCommandEventArgs rc, AsyncCallback cb, Object obj2) {return null;}
	public	void EndInvoke(IAsyncResult res){}
	/**
	 * The sender and the arguments are forwarded in that order, as a two-element array.
	 */
	public	void Invoke(Object obj1, RepeaterCommandEventArgs rc) {Object[] params = {obj1, rc};super.DynamicInvokeImpl(params);}
    public String toString()
    {
        return "system.Web.UI.WebControls.RepeaterCommandEventHandler";
    }
}
