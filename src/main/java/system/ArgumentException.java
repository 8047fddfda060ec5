/*
 * Adds an optional parameter name to the base exception. The name is saved and restored under the
 * key ParamName and appended to the message by get_Message. Each public constructor sets the same
 * error code last, after super has run.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ArgumentException extends SystemException {
    public final static String AN_iNET = "mscorlib";

    private String m_paramName;

    public ArgumentException() {
        super("Value does not fall within the expected range.");
        SetErrorCode(-2147024809);
    }

    public ArgumentException(String message) {
        super(message);
        SetErrorCode(-2147024809);
    }

    public ArgumentException(String message, exception innerException) {
        super(message, innerException);
        SetErrorCode(-2147024809);
    }

    /**
     * The message comes first and the parameter name second here; ArgumentNullException takes them
     * the other way round.
     */
    public ArgumentException(String message, String paramName) {
        super(message);
        m_paramName = paramName;
        SetErrorCode(-2147024809);
    }

    public ArgumentException(String message, String paramName, exception innerException) {
        super(message, innerException);
        m_paramName = paramName;
        SetErrorCode(-2147024809);
    }

    protected ArgumentException(SerializationInfo info, StreamingContext context) {
        super(info, context);
        // Reads the ParamName value that GetObjectData writes, so the two keys must stay
        // identical.
        m_paramName = info.GetString("ParamName");
    }

    /**
     * The parameter name, when there is one, follows the message on a line of its own.
     */
    public String get_Message() {
        String s = super.get_Message();
        // An empty name is treated like null. With message "Bad" and name "x", the result is
        // "Bad", a new line, then "Parameter name: x".
        if (m_paramName != null && m_paramName.length() != 0) {
            return s.concat(environment.get_NewLine()).concat("Parameter name: ").concat(m_paramName);
        }
        return s;
    }

    public void GetObjectData(SerializationInfo info, StreamingContext context) {
        super.GetObjectData(info, context);
        info.AddValue("ParamName", m_paramName);
    }
}
