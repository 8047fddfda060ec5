/*
 * Exception for a failed type conversion; each public constructor sets the same fixed HRESULT
 * after passing its message up.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class InvalidCastException extends SystemException
{
public static final String AN_iNET = "mscorlib";

    public InvalidCastException()
    {
    	super ("Specified cast is not valid.");
    	SetErrorCode (0x80004002);
    }
    
    public InvalidCastException(String message)
    {
    	super (message);
    	SetErrorCode (0x80004002);
    }
    
    public InvalidCastException(String message, exception inner)
    {
    	super (message, inner);
    	SetErrorCode (0x80004002);
    }

  /**
   * Rebuilds the exception from serialized data and, unlike the public constructors, does not call
   * SetErrorCode.
   */
  protected InvalidCastException(SerializationInfo info, StreamingContext context) 
  {
     super(info, context);
  }
}
