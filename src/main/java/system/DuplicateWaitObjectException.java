/*
 * Argument exception for duplicate objects passed as wait handles, derived from ArgumentException.
 * The first two constructors use the fixed "Duplicate objects in argument." message, and every
 * public constructor sets the same error code.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class DuplicateWaitObjectException extends ArgumentException
{
	 static public final String AN_iNET="mscorlib";




    public  DuplicateWaitObjectException()
        
    {
        super("Duplicate objects in argument.");
        SetErrorCode(-2146233047);
    }

    /**
     * Keeps the default message and forwards parm_name as the offending parameter's name.
     */
    public  DuplicateWaitObjectException(String parm_name)
   
    {
        super("Duplicate objects in argument.", parm_name);
        SetErrorCode(-2146233047);
    }

    public  DuplicateWaitObjectException(String message, String parm_name)
   
    {
        super(parm_name, message);
        SetErrorCode(-2146233047);
    }

    protected  DuplicateWaitObjectException(SerializationInfo info, StreamingContext context)
    {
        super(info, context);
    }
    
    
}
