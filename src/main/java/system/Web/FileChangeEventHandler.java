/*
 * Delegate for file-change callbacks that take a sender and a FileChangeEvent. Invoke passes both
 * to the base DynamicInvoke, while BeginInvoke hands this class's own Invoke method and all four
 * arguments to DelegateHelper.BeginInvoke. EndInvoke then completes that call through
 * DelegateHelper.
 */
package system.Web;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class FileChangeEventHandler extends MulticastDelegate {
	// Methods
	public FileChangeEventHandler() {
	}
	public FileChangeEventHandler(Object object, MethodInfo _M) {
		super(object, _M);
	}
	public void Invoke(Object sender, FileChangeEvent e) {
		Object[] params = { sender, e };
		super.DynamicInvoke(params);
	}
	public IAsyncResult BeginInvoke(Object sender, FileChangeEvent e, AsyncCallback callback, Object object) {
		Object[] params = { sender, e, callback, object };
		
		Method m = null;
		try {
			// The Object class is resolved once and cached in a static field. Two threads may
			// both resolve it, which yields the same class.
			m = getClass().getMethod("Invoke", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
					FileChangeEvent.class);
		} catch (NoSuchMethodException ee) {
			// Raised only if the public Invoke(Object, FileChangeEvent) signature is missing,
			// turning the reflection exception into MissingMethodException.
			throw new MissingMethodException("There is no such method.");
		}

		return DelegateHelper.BeginInvoke(this, new MethodInfo(m), params);
	}
	public void EndInvoke(IAsyncResult result) {
		DelegateHelper.EndInvoke(this, result);
	}
	public static final String AN_iNET = "system.web";
	
	static Class objectClass;
	
	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError so the call can sit
	 * inline in an expression.
	 */
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
