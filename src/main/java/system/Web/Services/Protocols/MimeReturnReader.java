/*
 * Formatter subtype that turns a web response into a return value. The value is read from the
 * response and its stream, from a StringReader or from a plain string, and subclasses supply all
 * three forms.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.IO.StringReader;
import system.Net.WebResponse;

public abstract class MimeReturnReader extends MimeFormatter
{
    public static final String AN_iNET = "system.web.services";

    protected MimeReturnReader()
    {
    }

    public abstract Object Read(
    final WebResponse response, 
    final Stream responseStream
    );

    public abstract Object Read(
    final StringReader reader
    );

    public abstract Object Read(
    final String s
    );
}
