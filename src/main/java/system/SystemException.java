/*
 * Base exception that tags each message-based instance with one fixed error code through
 * SetErrorCode. The default constructor supplies "System error." as the message.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class SystemException extends exception {
    public final static String AN_iNET="mscorlib";
    
    
    /**
     * Unlike the other constructors, this one does not call SetErrorCode.
     */
    protected SystemException(SerializationInfo info, StreamingContext context) {
        super(info, context);
    }

    public SystemException() {
        super("System error.");
        SetErrorCode(-2146233087);
    }
    
    public SystemException(String message) {
        super(message);
        SetErrorCode(-2146233087);
    }
    
    public SystemException(String message, exception innerException) {
        super(message, innerException);
        SetErrorCode(-2146233087);
    }
}
