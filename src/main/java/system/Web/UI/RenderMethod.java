/*
 * Delegate for rendering a container control to an HtmlTextWriter. Invoke packs the writer and
 * container into an array for DynamicInvoke. BeginInvoke appends the callback and state object and
 * hands the array to DelegateHelper, naming Invoke as the target, and EndInvoke passes the result
 * back to DelegateHelper.
 */
package system.Web.UI;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class RenderMethod extends MulticastDelegate
{

	public  RenderMethod ()
	{
	}

	public  RenderMethod (Object object, MethodInfo method)
	{
		super(object, method);
	}

	public IAsyncResult BeginInvoke (HtmlTextWriter output, Control container, AsyncCallback callback, Object object)
	{
		Object [] params = new Object[4];
		params[0] = output;
		params[1] = container;
		params[2] = callback;
		params[3] = object;

		return DelegateHelper.BeginInvoke(this, "Invoke", params);
	}

	public void EndInvoke (IAsyncResult result)
	{
		DelegateHelper.EndInvoke (this, result);
		return;
	}

	public void Invoke (HtmlTextWriter output, Control container)
	{
		Object [] params = new Object[2];
		params[0] = output;
		params[1] = container;
		this.DynamicInvoke (params);

	}

	final public static String AN_iNET = "system.web";
	
	public String toString() {return "system.Web.UI.RenderMethod";}
}
