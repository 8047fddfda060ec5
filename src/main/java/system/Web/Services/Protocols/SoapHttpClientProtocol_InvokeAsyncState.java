/*
 * Holds the method name and the argument array for an asynchronous SOAP invocation. The
 * constructor does not set Message, which stays null until something assigns it.
 */
package system.Web.Services.Protocols;

public class SoapHttpClientProtocol_InvokeAsyncState extends system.Objectpeer
{// class

    public final static String AN_iNET = "system.web.services";

    public String MethodName;
    public Object[] Parameters;
    public SoapClientMessage Message;

    public SoapHttpClientProtocol_InvokeAsyncState(String methodName, Object[] parameters) {
        this.MethodName = methodName;
        this.Parameters = parameters;
    }

    /* constructor */
}/* class SoapHttpClientProtocol_InvokeAsyncState */
