/*
 * Delegate type for handlers that take a sender and DesignerTransactionCloseEventArgs. Synchronous
 * calls go through MulticastDelegate's DynamicInvoke, and asynchronous ones go through
 * DelegateHelper.
 */
package system.ComponentModel.Design;

import system.DelegateHelper;
import system.IntPtr;
import system.Reflection.MethodInfo;

/** @delegate */
public class  DesignerTransactionCloseEventHandler extends system.MulticastDelegate
{
	public static final String AN_iNET = "system";

	public DesignerTransactionCloseEventHandler ()
	{
	
	
	
	}

	public DesignerTransactionCloseEventHandler (Object  object,IntPtr  method)
	{
	}

	public DesignerTransactionCloseEventHandler (Object  o,MethodInfo  m)
	{
		super(o,m);
	}
	
	public void Invoke(Object  sender,DesignerTransactionCloseEventArgs  e)
	{
		// Arguments are packed in declared order, sender first and then the event data, into the
		// array that DynamicInvoke receives.
		Object[]  _p = new Object[2];
		_p[0]=sender;
		_p[1]=e;
		DynamicInvoke(_p);
	}
	
	public system.IAsyncResult  BeginInvoke(Object  sender,DesignerTransactionCloseEventArgs  e,system.AsyncCallback  callback,Object  object)
	{
		Object[]  _p = new Object[4];
		_p[0]=sender;
		_p[1]=e;
		_p[2]=callback;
		_p[3]=object;
		// The method name "Invoke" and the four packed values go to DelegateHelper, and EndInvoke
		// later passes this delegate and the result back to it.
		return DelegateHelper.BeginInvoke(this,"Invoke",_p);
	}
	
	public void EndInvoke(system.IAsyncResult  result)
	{
		DelegateHelper.EndInvoke(this,result);
	}
}
