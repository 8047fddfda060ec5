/*
 * Wraps a target object and reflected method as a delegate mapping a Match to a String. Invoke
 * runs it at once through DynamicInvoke, while BeginInvoke finds this class's Invoke(Match) by
 * reflection and hands it to DelegateHelper; EndInvoke returns that call's result as a String.
 */
package system.Text.RegularExpressions;

import system.ArgumentException;
import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/** MatchEvaluator is a Delegate;  see Invoke, BeginInvoke and EndInvoke. */

public class MatchEvaluator extends MulticastDelegate
{
    public static final String AN_iNET = "system";

    public MatchEvaluator() {}

    public MatchEvaluator(Object invokeTarget, MethodInfo invokeMethod)
    {
        super(invokeTarget, invokeMethod);
    }

    public String Invoke(Match match)
    {
	Object[] args = { match };
	return (String) DynamicInvoke(args);
    }

    /**
     * Match's Class, looked up on the first BeginInvoke and reused afterwards.
     */
    static Class matchClass;
    public IAsyncResult BeginInvoke(Match match, AsyncCallback callback,
				    Object object)
    {
	Object[] args = { match, callback, object };
	// Only Match is listed because Invoke takes one parameter; callback and state travel in args
	// alone.
	Class[] argts = { matchClass != null ? matchClass
			  : (matchClass = classForName("system.Text.RegularExpressions.Match")), };
	try {
	    MethodInfo invoke =
		new MethodInfo(getClass().getMethod("Invoke", argts));
	    return DelegateHelper.BeginInvoke(this, invoke, args);
	} catch (Exception ex) {
	    // Any lookup or dispatch failure becomes an ArgumentException without the cause.
	    throw new ArgumentException();
	}
    }

    public String EndInvoke(IAsyncResult result)
    {
	return (String) DelegateHelper.EndInvoke(this, result);
    }

    static Class classForName(String className)
    {
	try {
	    return Class.forName(className);
	} catch(ClassNotFoundException ex) {
	    // Turns the checked exception into an Error, so callers need no throws clause.
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

}
