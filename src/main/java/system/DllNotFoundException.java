/*
 * Exception for a DLL that cannot be found, derived from TypeLoadException. The public
 * constructors forward a default or given message and any inner exception, then set one shared
 * error code; the serialization constructor just restores state.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class DllNotFoundException extends TypeLoadException
{
    static public final String AN_iNET="mscorlib";




    public  DllNotFoundException()
    {
        super("Dll was not found.");
        SetErrorCode(-2146233051);
    }

    public  DllNotFoundException(String message)
        
    {
        super(message);
        SetErrorCode(-2146233051);
    }

    public  DllNotFoundException(String message, exception inner)
        
    {
        super(message, inner);
        SetErrorCode(-2146233051);
    }

    protected  DllNotFoundException(SerializationInfo info, StreamingContext context)
    {
        super(info, context);
    }
    
}
