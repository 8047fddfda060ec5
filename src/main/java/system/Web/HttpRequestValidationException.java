/*
 * HttpException for request validation failures that carries only a message. It sets no code and
 * has no inner exception, so GetHttpCode reports 500.
 */
package system.Web;

public class HttpRequestValidationException extends HttpException {
	
	public static final String AN_iNET = "system.web";
	
	public HttpRequestValidationException(String message) {
		super(message);
		
	}
	
	public HttpRequestValidationException() {
		super();
	}
}
