/*
 * Data-layer exception for a null where nulls are not allowed; the plain and message constructors
 * set a fixed HResult, and the serialization constructor forwards info and a clone of the context
 * to the base.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class NoNullAllowedException extends DataException {

    public static final String AN_iNET = "system.data";

    public NoNullAllowedException(SerializationInfo info, StreamingContext context) { 
        super(info, (StreamingContext)context.MemberwiseClone()); 
    }

    public NoNullAllowedException() { super.set_HResult(-2146232026); }

    public NoNullAllowedException(String s) { super(s); super.set_HResult(-2146232026); }
}
