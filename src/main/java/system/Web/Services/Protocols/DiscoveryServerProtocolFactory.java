/*
 * Creates a DiscoveryServerProtocol only for requests whose query string, ignoring case, is
 * exactly disco or wsdl, or starts with schema= or wsdl=. Any other request, including one with no
 * query string, gets null.
 */
package system.Web.Services.Protocols;

import system.Web.HttpRequest;

public class DiscoveryServerProtocolFactory extends ServerProtocolFactory
{
    public static final String AN_iNET = "system.web.services";
    
    public ServerProtocol CreateIfRequestCompatible(HttpRequest request)
    {
        // The servlet API returns null when the URL has no query string.
        String str = request.request.getQueryString();
        
        if (str == null)
        {
            return null;
        }
        
        str = str.toLowerCase();

        if (!str.equals("disco") && !str.equals("wsdl") && !str.startsWith("schema=")
                && !str.startsWith("wsdl="))
        {
            return null;
        }
        return new DiscoveryServerProtocol();
    }
    
    public int getIndicate()
    {
        return 6;
    }
}
