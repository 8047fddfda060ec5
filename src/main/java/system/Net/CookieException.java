/*
 * Exception type for cookie problems, derived from FormatException; CookieContainer.Add throws it
 * when a cookie's value exceeds the configured maximum length.
 */
package system.Net;

import system.FormatException;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * CookieException for Cookie information.
 *
 *    <para>Exception for use with cookies.</para>
 */
public class CookieException extends FormatException implements ISerializable
{
    public final static String AN_iNET = "system";

    public CookieException()
    {

    }

    /**
     * Protected, so a message can be supplied only from this package or a subclass, as
     * CookieContainer does.
     */
    protected CookieException(String message)
    {
        super(message);
    }

        protected CookieException(SerializationInfo Info, StreamingContext Context)
    {
        super(Info, Context);
    }
}
