/*
 * Its constructors call SetErrorCode again after ArgumentException's constructor has set its own
 * code, so this class's code is the one that stays. A fixed default message is used unless one is
 * given.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ArgumentNullException extends ArgumentException {
    public final static String AN_iNET = "mscorlib";

    public ArgumentNullException() {
        super("Value cannot be null.");
        SetErrorCode(-2147467261);
    }

    public ArgumentNullException(String paramName) {
        super("Value cannot be null.", paramName);
        SetErrorCode(-2147467261);
    }

    /** Note the order: the parameter name comes first. */
    public ArgumentNullException(String paramName, String message) {
        // Passes the two strings on in ArgumentException's message-first order.
        super(message, paramName);
        SetErrorCode(-2147467261);
    }

    protected ArgumentNullException(SerializationInfo info, StreamingContext context) {
        super(info, context);
    }
}
