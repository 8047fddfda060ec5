/*
 * Wraps a sender and RenamedEventArgs callback as a multicast delegate. Invoke forwards both
 * arguments to DynamicInvoke. BeginInvoke finds this handler's own Invoke through reflection and
 * hands it to DelegateHelper for an asynchronous call. EndInvoke waits on that result through
 * DelegateHelper.
 */
package system.IO;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public final class RenamedEventHandler extends MulticastDelegate
{
	public static final String AN_iNET = "system";

	public RenamedEventHandler()
	{
	}

	public RenamedEventHandler(Object target, MethodInfo method)
	{
		super(target, method);
	}

	public RenamedEventHandler(Object target, String method, Type[] params)
	{
		super(target, method, params);
	}

	public IAsyncResult BeginInvoke(Object sender, RenamedEventArgs e,
									 AsyncCallback callback, Object object)
	{
		Object [] params = new Object[] {sender, e, callback, object};
		// Loads each Class once and caches it in a static field. Only the Object and
		// RenamedEventArgs types are listed, because they match Invoke's two parameters.
		Class [] paramTypes = new Class[] {(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass),(renamedEventArgsClass == null ? (renamedEventArgsClass = classForName("system.IO.RenamedEventArgs")) : renamedEventArgsClass)};
		MethodInfo mi = system.Reflection.MethodInfo.GetMethodInfo(
			this, "Invoke", paramTypes);
		return DelegateHelper.BeginInvoke(this, mi, params);
	}

	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke(this, result);
	}

	public void Invoke(Object sender, RenamedEventArgs e)
	{
		super.DynamicInvoke(new Object[] {sender, e});
	}

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// Rethrows as an Error, so callers need not handle the checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class objectClass;
	static Class renamedEventArgsClass;
}
