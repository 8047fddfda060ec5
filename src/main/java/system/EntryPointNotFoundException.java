/*
 * Exception for an entry point that cannot be found, derived from TypeLoadException. Its
 * constructors forward the default or given message, any inner exception, or serialized state
 * unchanged to TypeLoadException.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class EntryPointNotFoundException extends TypeLoadException
{
	 static public final String AN_iNET="mscorlib";




    public  EntryPointNotFoundException()
    {
		super("Entry point was not found.");
    }

    public  EntryPointNotFoundException(String message)
        
    {
    	super(message);
    }

    public  EntryPointNotFoundException(String message, exception inner)
        
    {
    	super(message, inner);
    }

    protected  EntryPointNotFoundException(SerializationInfo info, StreamingContext context)
    {
    	super(info, context);
    }
    
}
