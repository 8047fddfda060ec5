/*
 * Delegate over a method that takes one byte and returns a boolean. Synchronous calls go through
 * DynamicInvoke and asynchronous ones through DelegateHelper.
 */
package system.Runtime.Remoting.Channels;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.BOolean;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class ValidateByteDelegate extends MulticastDelegate {
	public static final String AN_iNET = "system.runtime.remoting";
	
	public ValidateByteDelegate(Object object, MethodInfo method) {
		super(object, method);
	}

	public boolean Invoke_U0(byte b) {
		Object[] params = {b};
		Object obj = DynamicInvoke(params);

		// Accepts either a Java Boolean or a system.BOolean as the result; any other result type
		// yields false.
		Class cls = obj.getClass();
		if (cls.equals(Boolean.class)) {
			return ((Boolean)obj).booleanValue();
		} else if (cls.equals(booleanClass==null ? (booleanClass=classForName("system.BOolean")) : booleanClass)) {
			return ((BOolean)obj).value;
		} else {
			return false;
		}
	}

	public IAsyncResult BeginInvoke_U0(byte b, AsyncCallback callback,
			Object object) {
		Object[] params = { Byte.valueOf(b), callback, object };
		try {
			// The target passed to DelegateHelper is this delegate's own Invoke_U0, so an
			// asynchronous call runs the same byte check.
			Method med = this.getClass().getMethod("Invoke_U0",
					new Class[] {byte.class });
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		} catch (NoSuchMethodException ee) {
			throw new MissingMethodException("There is no such method.");
		}
	}

	public boolean EndInvoke(IAsyncResult result) {
		Object obj = DelegateHelper.EndInvoke(this, result);
		return ((Boolean) obj).booleanValue();
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Caches the Class for system.BOolean, loaded on the first Invoke_U0 through classForName,
	 * which turns a missing class into NoClassDefFoundError.
	 */
	static Class booleanClass;
}
