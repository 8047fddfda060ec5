/*
 * Exception type for an aborted thread. Every constructor hands its message, inner exception or
 * serialized data to SystemException and then sets the same fixed error code. get_ExceptionState
 * reads its value from the calling thread rather than from this exception.
 */
package system.Threading;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class ThreadAbortException extends SystemException {public static  final String AN_iNET = "mscorlib";
    protected ThreadAbortException(SerializationInfo info,StreamingContext context) {
        super(info, context);

        SetErrorCode(-2146233040);
    }

    public ThreadAbortException(String message) {
        super(message);

        SetErrorCode(-2146233040);
    }

    public ThreadAbortException(String message,exception innerException) {
        super(message, innerException);

        SetErrorCode(-2146233040);
    }

    public ThreadAbortException() {
        // With no arguments, a fixed default message is used.
        super("Thread was being aborted.");

        SetErrorCode(-2146233040);
    }

    public Object get_ExceptionState()
    {
        return thread.get_CurrentThread().get_ExceptionState();
    }
}
