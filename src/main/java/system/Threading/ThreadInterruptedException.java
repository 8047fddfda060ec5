/*
 * Exception for a thread interrupted while waiting. All four constructors hand their message,
 * inner exception or serialized data to SystemException and then set one fixed error code, so the
 * code is the same however the exception is built.
 */
package system.Threading;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class ThreadInterruptedException extends SystemException {public static  final String AN_iNET = "mscorlib";
    public ThreadInterruptedException() {
        super("Thread has been interrupted from a waiting state.");

        SetErrorCode(-2146233063);
    }

    public ThreadInterruptedException(String message) 
    {
        super(message);

        SetErrorCode(-2146233063);
    }

    public ThreadInterruptedException(String message,exception inner) 
    {
        super(message,inner);

        SetErrorCode(-2146233063);
    }

    protected ThreadInterruptedException(SerializationInfo info,StreamingContext context) 
    {
        super(info, context);

        SetErrorCode(-2146233063);
    }
}
