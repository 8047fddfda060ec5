/*
 * Exception for an invalid OLE variant type. All three message-bearing constructors set one shared
 * error code, and the default message comes from the "Arg_InvalidOleVariantTypeException"
 * resource.
 */
package system.Runtime.InteropServices;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.environment;
import system.exception;

public class InvalidOleVariantTypeException extends SystemException {
    public static final String AN_iNET = "mscorlib";

    public InvalidOleVariantTypeException() {
        super(environment.GetResourceString("Arg_InvalidOleVariantTypeException"));
        // This constant is repeated in each constructor, so any change must be made in all three
        // places.
        super.SetErrorCode(-2146233039);
    }

    public InvalidOleVariantTypeException(String message) {
        super(message);
        super.SetErrorCode(-2146233039);
    }

    public InvalidOleVariantTypeException(String message, exception inner) {
        super(message, inner);
        super.SetErrorCode(-2146233039);
    }

    public InvalidOleVariantTypeException(SerializationInfo info, StreamingContext context) {
        // Sets no error code; context is passed through MemberwiseClone, and a null context throws
        // NullPointerException.
        super(info, (StreamingContext) context.MemberwiseClone());
    }

}
