/*
 * Base exception for SqlTypes errors, thrown by SqlString when collations differ and extended by
 * SqlTruncateException; each constructor hands its arguments to SystemException.
 */
package system.Data.SqlTypes;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class SqlTypeException extends SystemException implements ISerializable
{
     public static final String AN_iNET = "system.data"; // AN:iNET

    public SqlTypeException()
    {
    }

    public SqlTypeException(SerializationInfo si, StreamingContext sc)
    {
        super(si, sc);
    }

    public SqlTypeException(String message)
    {
        super(message);
    }

    public SqlTypeException(String message, exception e)
    {
        super(message, e);
    }

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        // Serialization is delegated entirely to the base class's GetObjectData.
        super.GetObjectData(info, context);
    }
}
