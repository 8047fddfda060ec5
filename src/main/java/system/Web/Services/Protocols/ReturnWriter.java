/*
 * Formatter subtype that writes a method's return value into an HTTP response, either through the
 * response alone or through a given stream.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.Web.HttpResponse;

public abstract class ReturnWriter extends MimeFormatter
{
    public static final String AN_iNET = "system.web.services";

    public abstract void Write(
    final HttpResponse response,
    final Object returnValue
    );
    
    public abstract void Write(
    final HttpResponse response,
    final Stream stream,
    final Object returnValue
    );
}
