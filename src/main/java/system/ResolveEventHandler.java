/*
 * Wraps a target and method in a delegate whose Invoke takes a sender and a ResolveEventArgs and
 * returns an Assembly. Invoke runs synchronously through DynamicInvoke, while BeginInvoke and
 * EndInvoke hand the call to DelegateHelper to run asynchronously.
 */
package system;

import java.lang.reflect.Method;

import system.Reflection.Assembly;
import system.Reflection.MethodInfo;

public final class ResolveEventHandler extends MulticastDelegate
{
	public static final String	AN_iNET			= "mscorlib";
	static Class				objectClass;
	static Class				resolveEventArgsClass;

	public ResolveEventHandler()
	{}

	public ResolveEventHandler(Object obj, MethodInfo minfo)
	{
		super(obj, minfo);
	}

	public ResolveEventHandler(Object obj, String methodname, Type params[])
	{
		super(obj, methodname, params);
	}

	public IAsyncResult BeginInvoke(Object sender, ResolveEventArgs e, AsyncCallback callback, Object object)
	{
		Object params[] = {
				sender, e, callback, object
		};
		try
		{
			// The two parameter classes are looked up once and cached in the static fields, so
			// later calls skip Class.forName. The lookup finds this class's own public
			// Invoke(Object, ResolveEventArgs) and wraps it for DelegateHelper.
			Method med = getClass().getMethod("Invoke", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, resolveEventArgsClass == null ? (resolveEventArgsClass = classForName("system.ResolveEventArgs")) : resolveEventArgsClass);
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		}
		catch (NoSuchMethodException ee)
		{
			// The lookup can only fail if the Invoke signature above changes, and that failure
			// surfaces as MissingMethodException.
			throw new MissingMethodException("There is no such method.");
		}
	}

	public Assembly EndInvoke(IAsyncResult result)
	{
		return (Assembly) DelegateHelper.EndInvoke(this, result);
	}

	public Assembly Invoke(Object sender, ResolveEventArgs e)
	{
		Object params[] = {
				sender, e
		};
		// The result of DynamicInvoke is cast to Assembly, so a target method that returns any
		// other type throws ClassCastException here.
		return (Assembly) DynamicInvoke(params);
	}

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A class that cannot be found becomes an unchecked error, so the lazy lookups above
			// need no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
