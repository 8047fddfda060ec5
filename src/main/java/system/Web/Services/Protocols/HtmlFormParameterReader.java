package system.Web.Services.Protocols;

import system.Web.HttpRequest;

/**
 * Class implements HtmlFormParameterReader
 */
public class HtmlFormParameterReader extends ValueCollectionParameterReader {
	public static final String AN_iNET = "system.web.services";

	/**
	 * This field is public and not final. Read compares against the literal, not this field.
	 */
	public static String MimeType = "application/x-www-form-urlencoded";

	/**
	 * Checks the request content type; no parameters are read
	 * 
	 * @param request
	 * 
	 * @return Object[]
	 */
	public Object[] Read(HttpRequest request) {
		String contentType = request.get_ContentType();
		if (!ContentType.MatchesBase(contentType, "application/x-www-form-urlencoded")) {
			return null;
		}
		return null;
	}
}
