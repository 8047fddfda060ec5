/*
 * Exception for marshaling an object across a context boundary; the three public constructors set
 * the same error code after the base constructor runs.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ContextMarshalException extends SystemException
{
	public final static String AN_iNET = "mscorlib";

    public ContextMarshalException()
    {
        super("Attempted to marshal an object across a context boundary.");
        SetErrorCode(-2146233084);
    }
    
    public ContextMarshalException(String message)
    {
    	super(message);
        SetErrorCode(-2146233084);
    }
    
    public ContextMarshalException(String message, exception inner)
    {
    	super(message, inner);
        SetErrorCode(-2146233084);
    }

    /**
     * Rebuilds from serialized data through the base constructor only and sets no error code
     * itself.
     */
    protected ContextMarshalException(SerializationInfo info, StreamingContext context)
    {
    	super(info, context);
    }
}
