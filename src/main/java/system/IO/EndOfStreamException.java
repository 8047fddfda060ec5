/*
 * Exception for a read past the end of a stream; each of the three constructors passes its
 * message, or a default one, to iOException and sets the same fixed error code.
 */
package system.IO;

import system.exception;

public class EndOfStreamException extends iOException 
{
    public static final String AN_iNET="mscorlib";
    public EndOfStreamException() 
    {
        super("Attempted to read past the end of the stream.");
        SetErrorCode(-2147024858);
    }
    
    public EndOfStreamException(String message)
    {
        super(message);
        SetErrorCode(-2147024858);
    }
    
    public EndOfStreamException(String message, exception innerException)
    {
        super(message, innerException);
        SetErrorCode(-2147024858);
    }
}
