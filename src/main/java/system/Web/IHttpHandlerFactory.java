package system.Web;

//
// Summary:
// Provides a factory class that enables a custom implementation to return an
// instance of the System.Web.IHttpHandler class to process an HTTP Web request.

public interface IHttpHandlerFactory {
	public static final String AN_iNET="system.web";
	public IHttpHandler GetHandler_IHttpHandlerFactory(HttpContext context, String requestType, String url, String pathTranslated);
	/**
	 * Receives a handler that GetHandler returned once its caller is done with it.
	 */
	public void ReleaseHandler_IHttpHandlerFactory(IHttpHandler handler);
}
