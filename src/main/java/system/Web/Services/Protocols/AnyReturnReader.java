/*
 * Return reader that hands back the HTTP response stream itself instead of parsing it, and gives
 * no initializer for methods that return nothing.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.IO.StringReader;
import system.Net.WebResponse;

public class AnyReturnReader extends MimeReturnReader
{
    public static final String AN_iNET = "system.web.services";

    /**
     * A void method has no return value to read, so null is returned; otherwise the reader itself
     * serves as the initializer object.
     */
    public Object GetInitializer(LogicalMethodInfo methodInfo)
    {
        if (methodInfo.get_IsVoid())
            return null;
        return this;
    }

    public void Initialize(Object value)
    {
    }

    /**
     * The response stream is returned unread, so the caller receives the raw body stream as the
     * result value.
     */
    public Object Read(WebResponse response, Stream responseStream)
    {
        return responseStream;
    }

    public Object Read(String text)
    {
        return new Object();
    }

    public Object Read(StringReader reader)
    {
        return new Object();
    }

}
