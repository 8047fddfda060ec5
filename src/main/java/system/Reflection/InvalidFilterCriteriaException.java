/*
 * Exception signalling that filter criteria given to a member filter were not valid; its
 * constructors forward to ApplicationException.
 */
package system.Reflection;

import system.ApplicationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.exception;

public class InvalidFilterCriteriaException extends ApplicationException {
public static final String AN_iNET="mscorlib";
	/**
	 * Without arguments, uses a fixed default message.
	 */
	public InvalidFilterCriteriaException() 
		{ super("Specified filter criteria was invalid."); }
	public InvalidFilterCriteriaException(String Message)
		{ super(Message); }
	public InvalidFilterCriteriaException(String Message, exception inner)
		{ super(Message,inner);
		}
	/**
	 * Rebuilds the exception from serialized data.
	 */
	protected InvalidFilterCriteriaException(SerializationInfo info, StreamingContext context) 
	    { super(info,context);
		}
}
