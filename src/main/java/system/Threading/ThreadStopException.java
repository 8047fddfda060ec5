/*
 * Exception signalling that a thread was stopped. The three public constructors pass their message
 * or inner exception to SystemException and then set a fixed error code; the serialization
 * constructor sets no code of its own.
 */
package system.Threading;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class ThreadStopException extends SystemException {public static  final String AN_iNET = "mscorlib";
    public ThreadStopException() {
        super("Arg_ThreadStopException");

        SetErrorCode(-2146233055);
    }

    public ThreadStopException(String message) 
    {
        super(message);

        SetErrorCode(-2146233055);
    }

    public ThreadStopException(String message,exception innerException) 
    {
        super(message, innerException);

        SetErrorCode(-2146233055);
    }

    protected ThreadStopException(SerializationInfo info,StreamingContext context) 
    {
        super(info, context);
    }
}
