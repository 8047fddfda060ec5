/*
 * Exception for accessing a weak reference after its object was collected. Each public constructor
 * tags it with the same error code, while the serialization constructor leaves the code to
 * whatever the base constructor sets.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class WeakReferenceException extends SystemException{

     public static final String AN_iNET="mscorlib";



    public WeakReferenceException()
    {
        super("Attempted to access a weak reference after the object was destroyed.");
        SetErrorCode(-2146233051);
    }

    public  WeakReferenceException(String message)
    {
        super(message);
        SetErrorCode(-2146233051);
    }

    public WeakReferenceException(String message, exception inner)
    {
        super(message, inner);
        SetErrorCode(-2146233051);
    }

    protected WeakReferenceException(SerializationInfo info, StreamingContext context)
    {
        super(info, context);
    }


}
