/*
 * Multicast delegate for selection changes among grid items. Invoke calls the target through
 * DynamicInvoke with sender and arguments. BeginInvoke passes the method name Invoke and the
 * packed array to DelegateHelper, whose IAsyncResult is later handed to EndInvoke.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class SelectedGridItemChangedEventHandler extends MulticastDelegate
{
	public static final String AN_iNET = "system.windows.forms";

	public SelectedGridItemChangedEventHandler(Object object, MethodInfo _MI)
	{
		super(object, _MI);
	}

	public void Invoke(Object sender, SelectedGridItemChangedEventArgs e)
	{
		Object params[] = new Object[] {sender, e};
		this.DynamicInvoke(params);
	}

	/**
	 * The packed array holds sender, e, callback and object, in that order.
	 */
	public IAsyncResult BeginInvoke(Object sender, SelectedGridItemChangedEventArgs e, AsyncCallback callback, Object object)
	{
		Object params[] = new Object[] {sender, e, callback, object};
		return DelegateHelper.BeginInvoke(this, "Invoke", params);
	}

	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke(this, result);
	}

	/**
	 * Builds the delegate with no target or method given.
	 */
	public
	SelectedGridItemChangedEventHandler()
		{
		super();
		}

}
