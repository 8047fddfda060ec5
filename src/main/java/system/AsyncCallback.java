/*
 * Delegate type for completion callbacks that take one IAsyncResult. Invoke wraps that result in
 * an array for DynamicInvoke. BeginInvoke finds Invoke(IAsyncResult) by reflection and passes it,
 * with the result, callback and state, to DelegateHelper. EndInvoke checks its argument before
 * forwarding it to DelegateHelper.
 */
package system;

import java.lang.reflect.Method;

import system.Reflection.MethodInfo;
import system.Runtime.Remoting.RemotingException;

public final class AsyncCallback extends MulticastDelegate {

	public final static String AN_iNET = "mscorlib";


	public AsyncCallback()
	{
	}

	public AsyncCallback(Object target, MethodInfo method)
	{
		super(target, method);
	}

	public IAsyncResult BeginInvoke(IAsyncResult ar, AsyncCallback callback, Object obj)
	{
		Object[] params = new Object[3];
		params[0] = ar;
		params[1] = callback;
		params[2] = obj;

		try
		{
			// The IAsyncResult class loads once and is cached in classIAsyncResult; if Invoke
			// cannot be found, MissingMethodException is thrown.
			Method med = this.getClass().getMethod("Invoke",
					new Class[] { classIAsyncResult == null ? (classIAsyncResult = loadClass("system.IAsyncResult")) : classIAsyncResult } );
			
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		}
		catch(NoSuchMethodException e)
		{
			throw new MissingMethodException("There is no such method.");
		}
	}

	public void EndInvoke(IAsyncResult result)
	{
		// Because result is already typed IAsyncResult, the instanceof test passes for any
		// non-null value, so only null reaches the RemotingException branch.
		if(result!=null && (result instanceof IAsyncResult))
		{
			DelegateHelper.EndInvoke(this, result);
		}
		else
		{
			throw new RemotingException("The async result object is null or of an unexpected type.");
		}
	}

	public void Invoke(IAsyncResult ar)
	{
		Object[] params = new Object[1];
		params[0] = ar;
		super.DynamicInvoke(params);
	}

	static Class classIAsyncResult;

	/**
	 * Turns a checked ClassNotFoundException into NoClassDefFoundError so it can be used inside
	 * the lazy field expression.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
