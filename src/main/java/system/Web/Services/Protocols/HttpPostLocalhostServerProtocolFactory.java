/*
 * Decides whether a request coming from the local machine should be served by an
 * HttpPostServerProtocol. CreateIfRequestCompatible first works out whether the request is local.
 * It does this from the URL's loopback flag, or else by comparing the LOCAL_ADDR and REMOTE_ADDR
 * server variables. It then filters the query string, and it returns a protocol only when both
 * checks pass; in every other case it returns null.
 */
package system.Web.Services.Protocols;

import system.Web.HttpRequest;
import system.string;

public class HttpPostLocalhostServerProtocolFactory extends ServerProtocolFactory
{

    public HttpPostLocalhostServerProtocolFactory()
    {
    }

    public ServerProtocol CreateIfRequestCompatible(HttpRequest request)
    {
        boolean remote;
        String serverAddress;
        String remoteAddress;
        serverAddress = request.get_ServerVariables().get_Item("LOCAL_ADDR");
        remoteAddress = request.get_ServerVariables().get_Item("REMOTE_ADDR");
        // remote ends up true when the URL is loopback or when the two addresses are equal. When
        // the addresses differ, the factory's IsRemote flag is set. When either address is
        // missing, remote stays false.
        remote = false;
        if(!request.get_Url().get_IsLoopback()) {
           if(serverAddress != null && remoteAddress != null) {
              remote = string.op_Equality_Boolean(serverAddress, remoteAddress);
              if(!remote)
                 set_IsRemote(true);
          } else
              remote = false;

        } else
        {
            remote = true;
        }
        String query=request.request.getQueryString();
        // An absent query string, or one shorter than two characters, is rejected before any of
        // the lowercase checks run.
        if(query == null || query.length() < 2)
         return null;
        // Lowercasing first makes the matches below case-insensitive, so a query of WSDL is
        // rejected just like wsdl.
        query = query.toLowerCase();
       if(query.equals("disco") || query.equals("wsdl")  || query.startsWith("schema=") || query.startsWith("wsdl="))
         return null;
        if(query.indexOf("op=") == 0)
         return null;
       if(remote)
         return new HttpPostServerProtocol();
        return null;
    }

    public int getIndicate()
    {
        return 5;
    }

    /**
     * Both spellings return the same literal, so callers using either name get the fully qualified
     * class name.
     */
    public String ToString()
    {
        return "system.Web.Services.Protocols.HttpPostLocalhostServerProtocolFactory";
    }

    public String toString()
    {
        return "system.Web.Services.Protocols.HttpPostLocalhostServerProtocolFactory";
    }

    public static final String AN_iNET ="system.web.services";
}
