/*
 * Delegate type matching the creator callback that IServiceContainer accepts. It takes the
 * container and the requested Type, yields an Object, and runs through DynamicInvoke or
 * asynchronously through DelegateHelper.
 */
package system.ComponentModel.Design;

import system.DelegateHelper;
import system.IntPtr;
import system.Reflection.MethodInfo;
import system.Type;

/** @delegate */
public class ServiceCreatorCallback extends system.MulticastDelegate
{
	public static final String AN_iNET = "system";

	public ServiceCreatorCallback ()
	{
	
	
	
	}

	public ServiceCreatorCallback (Object  object,IntPtr  method)
	{
	}

	public ServiceCreatorCallback (Object  o,MethodInfo  m)
	{
		super(o,m);
	}
	
	public Object Invoke(IServiceContainer  container, Type  serviceType)
	{
		Object[]  _p = new Object[2];
		_p[0]=container;
		_p[1]=serviceType;
		// DynamicInvoke's result is returned as is, so the created service reaches the caller as
		// an uncast Object.
		return DynamicInvoke(_p);
	}
	
	public system.IAsyncResult  BeginInvoke(IServiceContainer  container,Type  serviceType,system.AsyncCallback  callback,Object  object)
	{
		Object[]  _p = new Object[4];
		_p[0]=container;
		_p[1]=serviceType;
		_p[2]=callback;
		_p[3]=object;
		return DelegateHelper.BeginInvoke(this,"Invoke",_p);
	}
	
	public Object EndInvoke(system.IAsyncResult  result)
	{
		// Returns whatever DelegateHelper.EndInvoke yields for this delegate and result.
		return DelegateHelper.EndInvoke(this,result);
	}
}
