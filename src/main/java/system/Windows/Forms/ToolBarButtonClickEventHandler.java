/*
 * Delegate for toolbar button clicks. Invoke packs the sender and ToolBarButtonClickEventArgs into
 * an array for MulticastDelegate.DynamicInvoke, and EndInvoke passes asynchronous completion to
 * DelegateHelper.
 */
package system.Windows.Forms;

import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public   class ToolBarButtonClickEventHandler  extends MulticastDelegate
	{
	public static final String AN_iNET = "system.windows.forms";

	public ToolBarButtonClickEventHandler(Object object, MethodInfo method)
		{
		super(object,method); 
		}

	public ToolBarButtonClickEventHandler(Object object, String method,Type[] parameters)
		{
		super(object,method,parameters); 
		}

		public void  EndInvoke(IAsyncResult result)
			{
			DelegateHelper.EndInvoke(this, result);
			}

		public void Invoke(Object sender,ToolBarButtonClickEventArgs e)
			{
			// The argument order must match the target method's signature.
			Object[] params ={sender,e};
			super.DynamicInvoke(params);
			}

	}
