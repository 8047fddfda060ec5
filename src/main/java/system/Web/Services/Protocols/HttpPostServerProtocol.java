/*
 * A POST-based HTTP server protocol; its constructor tells HttpServerProtocol that requests carry
 * an input payload.
 */
package system.Web.Services.Protocols;

public class HttpPostServerProtocol extends HttpServerProtocol
{

    public HttpPostServerProtocol()
    {
        super(true);
    }

    public int get_Indicate()
    {
        return 1;
    }

    public static final String AN_iNET ="system.web.services";
}
