/*
 * Exception for an operation that does not fit the object's current state; each public constructor
 * passes its message, and an optional inner exception, to SystemException and then sets one fixed
 * HRESULT.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class InvalidOperationException extends SystemException
{
public static final String AN_iNET = "mscorlib";

    public InvalidOperationException()
    {
    	super ("Operation is not valid due to the current state of the object.");
    	SetErrorCode (0x80131509);
    }
        
    public InvalidOperationException(String message)
    {
        super (message);
        SetErrorCode (0x80131509);
    }
    
    public InvalidOperationException(String message, exception inner)
    {
        super (message, inner);
        SetErrorCode (0x80131509);
    }

  /**
   * The deserialization constructor does not call SetErrorCode and relies only on the base
   * constructor.
   */
  protected InvalidOperationException(SerializationInfo info, StreamingContext context)
  {
     super(info, context);
  }
}
