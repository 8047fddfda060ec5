/*
 * Delegate for a method that takes no arguments and returns nothing. Invoke calls DynamicInvoke
 * with an empty argument array. BeginInvoke finds Invoke by reflection and passes it, with the
 * callback and state object, to DelegateHelper to run asynchronously; EndInvoke waits on the
 * result through DelegateHelper.
 */
package system;

import java.lang.reflect.Method;

import system.Reflection.MethodInfo;

public final class CrossAppDomainDelegate extends MulticastDelegate
{
	public final static String AN_iNET = "mscorlib";

	public CrossAppDomainDelegate()
	{
		super();
	}
	
	public CrossAppDomainDelegate(Object target, MethodInfo method)
	{
		super(target, method);
	}
	
	public IAsyncResult BeginInvoke(IAsyncResult ar, AsyncCallback callback, Object obj)
	{
		// Invoke takes no argument, so only callback and obj are passed; ar is not used.
		Object[] params = new Object[2];
		
		params[0] = callback;
		params[1] = obj;
		
		Method med;
		try
		{
			// getMethod finds only public methods; Invoke is public, so the lookup normally
			// succeeds.
			med = this.getClass().getMethod("Invoke");
			return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
		}
		catch (NoSuchMethodException e)
		{
			// A failed lookup is reported as MissingMethodException instead of the checked
			// reflection exception.
			throw new MissingMethodException("There is no such method.");
		}
	}
	
	public void EndInvoke(IAsyncResult result)
	{
		DelegateHelper.EndInvoke(this, result);
	}
	
	public void Invoke()
	{
		Object[] params = new Object[0];
		
		super.DynamicInvoke(params);
	}

}
