/*
 * Holds what HttpServerType records for one web method: its logical info, its lookup name, and the
 * writer and reader classes with their matching initializers.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;

public class HttpServerMethod extends Objectpeer
{

    public HttpServerMethod()
    {
    }

    public LogicalMethodInfo methodInfo;
    public String name;
    public Class readerTypes[];
    public Object readerInitializers[];
    public Class writerType;
    public Object writerInitializer;
    public static final String AN_iNET ="system.web.services";
}
