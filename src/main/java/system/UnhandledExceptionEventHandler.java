/*
 * Delegate for callbacks that take a sender and UnhandledExceptionEventArgs. Invoke packs both
 * into an array for DynamicInvoke. BeginInvoke finds this class's own Invoke by reflection and
 * hands it to DelegateHelper with the arguments, and EndInvoke passes the IAsyncResult back to
 * DelegateHelper.
 */
package system;

import java.lang.reflect.Method;

import system.Reflection.MethodInfo;

public class UnhandledExceptionEventHandler extends MulticastDelegate {

	public static final String AN_iNET = "mscorlib";
	/**
	 * Class objects that BeginInvoke loads on first use and reuses on later calls.
	 */
	static Class objectClass;
	static Class unhandledExceptionEventArgsClass;
	
	public UnhandledExceptionEventHandler() {
		
	}

	public UnhandledExceptionEventHandler(Object target,MethodInfo method) {
		super(target,method);
	}
	public UnhandledExceptionEventHandler(Object target,String method,Type[] params) {
		super(target,method,params);
	}
	
	
	public void Invoke(Object sender,UnhandledExceptionEventArgs e)
	{
		Object[] arg={sender,e};
		super.DynamicInvoke(arg);
	}
	public IAsyncResult BeginInvoke(Object sender,UnhandledExceptionEventArgs e,AsyncCallback callback,Object obj)
	{
	
        Object[] params={sender,e,callback,obj};
        try {
			
			// The lookup uses the runtime class with the exact parameter types Object and
			// UnhandledExceptionEventArgs. A NoSuchMethodException becomes MissingMethodException.
			Method med=this.getClass().getMethod(
					"Invoke",
					(objectClass==null)?((objectClass=loadClass("java.lang.Object"))):objectClass,
					(unhandledExceptionEventArgsClass==null)?(unhandledExceptionEventArgsClass=loadClass("system.UnhandledExceptionEventArgs")):unhandledExceptionEventArgsClass);
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		} catch (NoSuchMethodException ee) {
			throw new MissingMethodException("There is no such method.");
		} 
	}
	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke(this,result);
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy initialisers
	 * can call this inline.
	 */
	static Class loadClass(String className)
    {
        try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
}
