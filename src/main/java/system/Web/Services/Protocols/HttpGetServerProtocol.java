package system.Web.Services.Protocols;

/**
 * class implements a HttpGetServerProtocol
 */
public class HttpGetServerProtocol extends HttpServerProtocol {
	public static final String AN_iNET = "system.web.services";

	/**
	 * Constructor of HttpGetServerProtocol
	 */
	public HttpGetServerProtocol() {
		super(false);
	}

	/**
	 * Get http server protocol indicate
	 * 
	 * @return
	 */
	public int get_Indicate() {
		return 0;
	}
}
