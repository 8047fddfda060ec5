/*
 * Delegate for a callback taking an error code, a byte count and a NativeOverlapped. Invoke_U01
 * boxes the two ints as Int32 and passes all three arguments through DynamicInvoke.
 * BeginInvoke_U01 instead finds a public Invoke(int, int, NativeOverlapped) on the runtime class
 * by reflection and hands it to DelegateHelper, and EndInvoke later completes that asynchronous
 * call.
 */
package system.Threading;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.Int32;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class IOCompletionCallback extends MulticastDelegate
{

	public IOCompletionCallback()
	{
	}

	public IOCompletionCallback(Object obj, MethodInfo method)
	{
		super(obj, method);
	}

	/**
	 * Loaded on the first BeginInvoke_U01 and reused on every later call.
	 */
	static Class nativeOverlappedClass;
	public IAsyncResult BeginInvoke_U01(int error_code, int num_bytes, NativeOverlapped pOVERLAP, AsyncCallback callback, Object object1)
	{
		Object aparms[];
		aparms = (new Object[] {
			new Int32(error_code), new Int32(num_bytes), pOVERLAP, callback, object1
		});
		try
		{
			// getMethod searches the runtime class, so a subclass without a public Invoke of
			// exactly this signature makes the call throw MissingMethodException.
			Method jmi = getClass().getMethod("Invoke", new Class[] {Integer.TYPE,Integer.TYPE, (nativeOverlappedClass==null? nativeOverlappedClass=classForName("system.Threading.NativeOverlapped") : nativeOverlappedClass)});
			return DelegateHelper.BeginInvoke(this, new MethodInfo(jmi), aparms);
		}
		catch(NoSuchMethodException e)
		{
			throw new MissingMethodException("There is no such method.");
		}
	}

	public void EndInvoke(IAsyncResult ar)
	{
		DelegateHelper.EndInvoke(this, ar);
	}

	public void Invoke_U01(int error_code, int num_bytes, NativeOverlapped pOVERLAP)
	{
		Object aparms[] = {
			new Int32(error_code), new Int32(num_bytes), pOVERLAP
		};
		this.DynamicInvoke(aparms);
	}
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			// Turns the checked lookup failure into an Error, so callers need not declare it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	public static final String AN_iNET = "mscorlib";

}
