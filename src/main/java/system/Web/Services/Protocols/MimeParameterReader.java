/*
 * Formatter subtype that turns an incoming HTTP request into an array of parameter values through
 * Read.
 */
package system.Web.Services.Protocols;

import system.Web.HttpRequest;

public abstract class MimeParameterReader extends MimeFormatter
{
	public static final String AN_iNET = "system.web.services";

    public abstract Object[] Read(
    final HttpRequest request
    );
}
