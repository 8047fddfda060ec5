/*
 * A delegate that takes a Header array and returns an object. Invoke calls through DynamicInvoke.
 * BeginInvoke finds this class's public Invoke(Header[]) by reflection and starts it through
 * DelegateHelper. EndInvoke collects the result through DelegateHelper.
 */
package system.Runtime.Remoting.Messaging;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class HeaderHandler extends MulticastDelegate 
{
	public static final String AN_iNET = "mscorlib";
	
public HeaderHandler(Object object, MethodInfo method)
	{
		super(object, method);
	}
	
public Object Invoke(Header[] headers)
	{
		Object obj = null;
		// The array is wrapped as one element so that it arrives as a single Header[] argument
		// rather than as separate arguments.
		Object params[] = {headers};
		obj = this.DynamicInvoke(params);
		return obj;
	}
	
public IAsyncResult BeginInvoke(Header[] headers, AsyncCallback callback, Object object)
	{
		// The callback and state object travel with the headers to DelegateHelper.BeginInvoke.
		Object params[] = {headers, callback, object};
		try{
			Header[] head = new Header[0];
			// The lookup uses the runtime class and the Header[] parameter type; if it fails, a
			// MissingMethodException is thrown.
			Method med = this.getClass().getMethod("Invoke", head.getClass());
		
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		}
		catch(NoSuchMethodException ee){throw new MissingMethodException("There is no such method.");}
	}
	
public Object EndInvoke(IAsyncResult result)
	{
		Object obj = null;
		obj = DelegateHelper.EndInvoke(this, result);
		return obj;
	}
}
