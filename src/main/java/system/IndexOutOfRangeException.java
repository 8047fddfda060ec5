/*
 * Exception for out-of-bounds indexes; each of the three constructors passes its message, and the
 * inner exception when given, to SystemException and then records the same error code.
 */
package system;

public class IndexOutOfRangeException extends SystemException {
    public static final String AN_iNET = "mscorlib";

    public IndexOutOfRangeException()
    {
        super("Index was outside the bounds of the array.");
        SetErrorCode(-2146233080);
    }

    public IndexOutOfRangeException(String message)
    {
        super(message);
        SetErrorCode(-2146233080);
    }

    public IndexOutOfRangeException(String message, exception inner)
    {
        super(message, inner);
        SetErrorCode(-2146233080);
    }
}
