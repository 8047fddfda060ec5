/*
 * Returns an HttpPostServerProtocol for POST requests. It rejects requests whose lowercased query
 * string is disco or wsdl, begins with schema= or wsdl=, or starts with op=.
 */
package system.Web.Services.Protocols;

import system.Web.HttpRequest;

public class HttpPostServerProtocolFactory extends ServerProtocolFactory
{

    public HttpPostServerProtocolFactory()
    {
    }
    
    public ServerProtocol CreateIfRequestCompatible(HttpRequest request)
    {
     String query=request.request.getQueryString();
       if(query != null)
       {
        query = query.toLowerCase();
       if(query.equals("disco") || query.equals("wsdl")  || query.startsWith("schema=") || query.startsWith("wsdl="))
         return null;
       if(query.indexOf("op=") == 0)
         return null;
       // The method is compared case-sensitively, so only the exact string POST qualifies. A
       // request with no query string skips the filters and is judged on this check alone.
       if(request.get_HttpMethod().equals("POST"))
       {
          return new HttpPostServerProtocol();
      }
       } else
      {
        if(request.get_HttpMethod().equals("POST"))
              return new HttpPostServerProtocol();
      }
       return null;
    }

    public int getIndicate()
    {
        return 2;
    }


    public static final String AN_iNET ="system.web.services";
}
