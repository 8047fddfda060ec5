/*
 * Exception for an operation attempted while a thread is in the wrong state. Each of the four
 * constructors passes its message, inner exception or serialized data to SystemException and then
 * sets the same fixed error code.
 */
package system.Threading;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class ThreadStateException extends SystemException {public static  final String AN_iNET = "mscorlib";
    public ThreadStateException() {
        super("Thread was in an invalid state for the operation being executed.");

        SetErrorCode(-2146233087);
    }

    public ThreadStateException(String message) 
    {
        super(message);

        SetErrorCode(-2146233087);
    }

    public ThreadStateException(String message,exception inner) 
    {
        super(message,inner);

        SetErrorCode(-2146233087);
    }

    protected ThreadStateException(SerializationInfo info,StreamingContext context) 
    {
        super(info, context);

        SetErrorCode(-2146233087);
    }
}
