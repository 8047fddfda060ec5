/*
 * Exception for division by zero, derived from arithmeticException. Each public constructor passes
 * a message (the fixed default or the caller's) and any inner exception upward, then sets the same
 * error code; the serialization constructor only restores state.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class DivideByZeroException extends arithmeticException
{
     static public final String AN_iNET="mscorlib";



     public  DivideByZeroException()
    {
    	super("Attempted to divide by zero.");
        SetErrorCode(-2146233083);
    }

    public  DivideByZeroException(String message)
        
    {
    	super(message);
        SetErrorCode(-2146233083);
    }

    public  DivideByZeroException(String message, exception inner)
        
    {
    	super(message, inner);
        SetErrorCode(-2146233083);
    }

    protected  DivideByZeroException(SerializationInfo info, StreamingContext context)
    {
    	super(info, context);
    }
    
}
