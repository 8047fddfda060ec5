package system.Web;

//
//Summary:
//Provides the synchronous (blocking) method that enables ASP.NET to process
//HTTP Web requests.

public interface IHttpHandler {
	public static final String AN_iNET="system.web";
	public void ProcessRequest_IHttpHandler(HttpContext context); 
	/**
	 * True when one instance may serve more than one request.
	 */
	public boolean get_IsReusable_IHttpHandler();
}
