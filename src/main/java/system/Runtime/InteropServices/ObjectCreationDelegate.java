/*
 * Typed delegate over an IntPtr-to-IntPtr target: Invoke runs it synchronously through
 * DynamicInvoke, while BeginInvoke and EndInvoke hand the call to DelegateHelper and cast the
 * collected result back to IntPtr.
 */
package system.Runtime.InteropServices;

import system.DelegateHelper;

public class ObjectCreationDelegate extends system.MulticastDelegate{

public ObjectCreationDelegate(Object obj, system.Reflection.MethodInfo method){
	super(obj, method);
}

public system.IntPtr Invoke(system.IntPtr aggregator){
// DynamicInvoke takes its arguments as an array. The cast below throws ClassCastException if the
// target returns anything other than an IntPtr or null.
Object[] params = { aggregator };
Object obj = DynamicInvoke ( params );
return (system.IntPtr) obj;
}

public system.IAsyncResult BeginInvoke(system.IntPtr aggregator, system.AsyncCallback callback, Object object){
Object[] params = { aggregator, callback, object };
try{
	// Looks up this class's own public Invoke(IntPtr) by Java reflection so DelegateHelper knows
	// what to run; intPtrClass is resolved on first use and reused afterwards.
	java.lang.reflect.Method method = getClass().getMethod("Invoke", intPtrClass == null ? (intPtrClass = classForName("system.IntPtr")) : intPtrClass);
	return DelegateHelper.BeginInvoke(this, new system.Reflection.MethodInfo(method), params);
}catch (java.lang.NoSuchMethodException e){
	throw new system.MissingMethodException("There is no such method.");
}

}

public system.IntPtr EndInvoke(system.IAsyncResult result){
Object obj = DelegateHelper.EndInvoke(this, result);
return (system.IntPtr) obj;
}

static Class classForName(String className){
	try{
		return Class.forName(className);
	}catch (ClassNotFoundException e){
		throw new NoClassDefFoundError(e.getMessage());
	}
}

public static final String AN_iNET = "mscorlib";

// Cached class of system.IntPtr, resolved on first use.
static Class intPtrClass;
}
