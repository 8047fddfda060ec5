package system.Data.SqlTypes;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.exception;

/// <summary>
///  The exception that is thrown when assigning a value that would truncate.
/// </summary>
///
public final class SqlTruncateException extends SqlTypeException implements ISerializable
{
     public static final String AN_iNET = "system.data"; // AN:iNET

    ///The default constructor constructs a default of the class.
    public SqlTruncateException ()
    {
        // Default message used when no text is supplied.
        super("Numeric arithmetic causes truncation.");
    }

    ///The second constructor takes a string constant message that describes the error. 
    public SqlTruncateException (String message)
    {
        super(message);
    }

    ///The third constructor takes a string constant message that describes the error and an inner exception.
    public SqlTruncateException (String message, exception e)
    {
        // Keeps the inner exception as the cause, passed on to SqlTypeException.
        super(message, e);
    }

    /**
     * Adds no state of its own, so serialization is left entirely to SqlTypeException.
     */
    public void GetObjectData_ISerializable (SerializationInfo info, StreamingContext context)
    {
        super.GetObjectData_ISerializable (info, context);
    }
}
