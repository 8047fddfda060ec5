/*
 * Delegate type for HTTP continue callbacks that take a status code and headers. Invoke boxes both
 * arguments into an array and passes them to DynamicInvoke; the asynchronous pair returns null and
 * does nothing.
 */
package system.Net;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class HttpContinueDelegate extends MulticastDelegate
{
    public static final String AN_iNET = "system";
    public HttpContinueDelegate(){};
    public HttpContinueDelegate(Object obj, MethodInfo method)
    {
        super(obj,method);
    }
    public IAsyncResult BeginInvoke(int StatusCode, WebHeaderCollection httpHeaders, AsyncCallback callback, Object obj)
    {
        // this method is not implemented
        return null;    
    }
    public void EndInvoke(IAsyncResult result)
    {
        // this method is not implemented
        return;    
    }
    public void Invoke(int StatusCode, WebHeaderCollection httpHeaders)
    {
        // The order must match the bound method's parameters: status code first, then headers.
        Object[] params = {new Integer(StatusCode),httpHeaders};
        this.DynamicInvoke(params);
    }
    public String ToString()
    {
        return "System.Net.HttpContinueDelegate";
    }
}
