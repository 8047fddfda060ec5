/*
 * Typed multicast delegate for Passport authentication callbacks. Invoke packs sender and args
 * into an array for DynamicInvoke. BeginInvoke and EndInvoke hand the call to DelegateHelper to
 * run asynchronously.
 */
package system.Web.Security;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class PassportAuthenticationEventHandler extends MulticastDelegate
{

	public void Invoke(Object sender, PassportAuthenticationEventArgs passportauthenticationeventargs)
	{
		Object params[] = {
			sender, passportauthenticationeventargs
		};
		super.DynamicInvoke(params);
	}

	public IAsyncResult BeginInvoke(Object sender, PassportAuthenticationEventArgs passportauthenticationeventargs, AsyncCallback asynccallback, Object state)
	{
		// The callback and state travel in the same array as the two Invoke arguments, so
		// DelegateHelper receives all four.
		Object params[] = {
			sender, passportauthenticationeventargs, asynccallback, state
		};
		try {
			// Looks up this class's own Invoke(Object, PassportAuthenticationEventArgs) by
			// reflection so DelegateHelper can call it; the static Class fields cache each lookup
			// after the first.
			Method med = getClass().getMethod("Invoke",(classObject==null?classObject=classForName("java.lang.Object"):classObject), (classPassportAuthenticationEventArgs==null?classPassportAuthenticationEventArgs=classForName("system.Web.Security.PassportAuthenticationEventArgs"):classPassportAuthenticationEventArgs));
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		} catch (NoSuchMethodException ee) {
			// A missing Invoke signature surfaces as MissingMethodException instead of the checked
			// reflection exception.
			throw new MissingMethodException("There is no such method.");
		}
	}

	public void EndInvoke(IAsyncResult iasyncresult)
	{
		DelegateHelper.EndInvoke(this, iasyncresult);
	}

	/**
	 * Resolves a class by name for the Invoke lookup and turns a missing class into
	 * NoClassDefFoundError.
	 */
	static Class classForName(String objectName) {
    	try {
    		return Class.forName(objectName);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
	
	public PassportAuthenticationEventHandler()
	{
	}

	public PassportAuthenticationEventHandler(Object target, MethodInfo methodinfo)
	{
		super(target, methodinfo);
	}
	
	public static final String AN_iNET = "system.web";
	static Class classObject;
	static Class classPassportAuthenticationEventArgs;
}
