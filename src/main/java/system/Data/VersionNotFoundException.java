package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * The exception that is thrown
 * when a request for a version that is deleted or doesn't exist
 * is made after setting the System.Data.DataRowState enumeration to
 * System.Data.DataRowState.Deleted.
 */
public class VersionNotFoundException extends DataException{

    public static final String AN_iNET = "system.data";

    /**
     * Initializes a new instance of VersionNotFoundException.
     */
    public VersionNotFoundException(SerializationInfo info, StreamingContext context) {
        // The base receives a clone of the streaming context, and no HResult is set here.
        super(info, (StreamingContext) context.MemberwiseClone());
    }

    /**
     * Both non-serialization constructors set the same HResult.
     */
    public VersionNotFoundException() {
        set_HResult(-2146232023);
    }

    public VersionNotFoundException(final String s) {
        super(s);
        set_HResult(-2146232023);
    }
}
