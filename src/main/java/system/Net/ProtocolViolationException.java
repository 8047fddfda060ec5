/*
 * Exception type derived from InvalidOperationException, whose constructors pass a message or
 * serialization data to the base class.
 */
package system.Net;

import system.InvalidOperationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ProtocolViolationException extends InvalidOperationException
{
    public static final String AN_iNET = "system";
    
	protected ProtocolViolationException(SerializationInfo serializationInfo, StreamingContext streamingContext)
    {
		super(serializationInfo, streamingContext);
    }
	
	/**
	 * The empty body still runs the base class's no-argument constructor.
	 */
	public ProtocolViolationException()
    {
		
    }
	
	public ProtocolViolationException(String message) 
	{
	    super(message);
	}
}
