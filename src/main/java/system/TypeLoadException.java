/*
 * An exception for a type that fails to load. Each public constructor passes the message (or a
 * default one) and any cause to SystemException and sets the same error code; the serialization
 * constructor leaves the code to whatever the base class restores.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class TypeLoadException extends SystemException {
    public final static String AN_iNET = "mscorlib";

    public TypeLoadException() {
        super("Failure has occurred while loading a type.");
        SetErrorCode(-2146233054);
    }

    public TypeLoadException(String message) {
        super(message);
        SetErrorCode(-2146233054);
    }

    public TypeLoadException(String message, exception innerException) {
        super(message, innerException);
        SetErrorCode(-2146233054);
    }

    protected TypeLoadException(SerializationInfo info, StreamingContext context) {
        super(info, context);
    }
}
