/*
 * A DataException subtype whose no-argument and message constructors both set the same fixed
 * HResult; the serialization constructor passes the base a memberwise clone of the streaming
 * context.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class DeletedRowInaccessibleException  extends DataException
{
    public DeletedRowInaccessibleException(SerializationInfo si, StreamingContext sc)
    {
        super(si, (StreamingContext)sc.MemberwiseClone());
    }

    public DeletedRowInaccessibleException()
    {
        super.set_HResult(-2146232031) ;
    }

    public DeletedRowInaccessibleException(String s)
    {
        super(s);
        super.set_HResult(-2146232031);
    }
    public static final  String AN_iNET="system.data";
}
