/*
 * Delegate type for assembly-load handlers taking a sender and an AssemblyLoadEventArgs. Invoke
 * packs both into an array and runs the bound target through DynamicInvoke. BeginInvoke finds that
 * Invoke method by reflection and hands it, with its arguments, to DelegateHelper to run
 * asynchronously, and EndInvoke passes the returned IAsyncResult back to DelegateHelper.
 */
package system;

import java.lang.reflect.Method;

import system.Reflection.MethodInfo;

public final class AssemblyLoadEventHandler extends MulticastDelegate {

	public final static String AN_iNET = "mscorlib";


	public AssemblyLoadEventHandler()
	{
	}

	public AssemblyLoadEventHandler(Object target, MethodInfo method)
	{
		super(target, method);
	}

	public AssemblyLoadEventHandler(Object target, String method, Type[] params)
	{
		super(target, method, params);
	}

	public IAsyncResult BeginInvoke(Object sender, AssemblyLoadEventArgs e, AsyncCallback callback, Object object)
	{
		// The callback and state follow the two Invoke arguments in the array given to
		// DelegateHelper.
		Object[] params = new Object[] { sender, e, callback, object };
		try
		{
			// Parameter classes load on first use and stay cached in static fields; a missing
			// Invoke becomes MissingMethodException.
			Method med = this.getClass().getMethod("Invoke",
					(classObject == null ? (classObject = loadClass("java.lang.Object")) : classObject),
					(classAssemblyLoadEventArgs == null ? (classAssemblyLoadEventArgs = loadClass("system.AssemblyLoadEventArgs")) : classAssemblyLoadEventArgs));
			
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		}
		catch(NoSuchMethodException ee)
		{
			throw new MissingMethodException("There is no such method.");
		}
	}

	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke(this, result);
	}

	public void Invoke(Object sender, AssemblyLoadEventArgs e)
	{
		Object[] params = new Object[] { sender, e };
		super.DynamicInvoke(params);
	}

	static Class classObject;
	static Class classAssemblyLoadEventArgs;
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
	 * lookups can sit inside expressions.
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
