/*
 * Temporarily replaces the HttpContext stored in CallContext under "HttpContext" and puts the
 * previous one back on disposal. Construct it with a non-null context, then call
 * Dispose_IDisposable in a finally block, as HttpContext.GetCompleteConfigRecord does.
 */
package system.Web;

import system.IDisposable;
import system.Objectpeer;
import system.Runtime.Remoting.Messaging.CallContext;

public class HttpContextWrapper extends Objectpeer implements IDisposable
{
   

	public final static String AN_iNET="system.web";
    private boolean myNeedToUndo;
    private HttpContext mySavedContext;

    /**
     * Returns whatever was stored before the swap, which may be null.
     */
    protected static HttpContext SwitchContext( HttpContext context)
    {
        Object contextObj =null;
        contextObj=CallContext.GetData("HttpContext");
        CallContext.SetData("HttpContext", context);
        return (HttpContext) contextObj;
    }
    public HttpContextWrapper()
    {
    	   
    }

    protected HttpContextWrapper( HttpContext context)
    {
        if (context != null)
        {
            mySavedContext = SwitchContext(context);
            myNeedToUndo = true;
        }
    }
    


    /**
     * Restores only once; a second call, or a wrapper built with a null context, does nothing.
     */
    public final void Dispose_IDisposable()
    {
        if (myNeedToUndo)
        {            
            SwitchContext(mySavedContext);
            mySavedContext = null;
            myNeedToUndo = false;
        }
    }

    

    public String toString()
    {
        return "system.Web.HttpContextWrapper";
    }

}
