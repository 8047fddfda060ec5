/*
 * An exception type with four constructors. Each passes a message, an inner exception or
 * serialized state to SystemException and then sets the same error code. The no-argument form uses
 * a fixed generic message.
 */
package system.Resources;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class MissingManifestResourceException extends SystemException
{

	public static final String AN_iNET ="mscorlib";

/**********************************************
* 功能描述：构造函数
**********************************************/
    public MissingManifestResourceException()
    {
        super("error occurred");
       	// Every constructor sets this same negative code, the deserializing one included, and
       	// always after the base constructor has run.
       	SetErrorCode(-2146233038);
    }


/**********************************************
* 功能描述：构造函数
**********************************************/

    public MissingManifestResourceException(String message) 
    {
        super(message);
		SetErrorCode(-2146233038);
    }


/**********************************************
* 功能描述：构造函数
**********************************************/
    public MissingManifestResourceException(String message, exception inner)
    {
        super(message, inner);
		SetErrorCode(-2146233038);
    }
	
/**********************************************
* 功能描述：构造函数
**********************************************/
	protected MissingManifestResourceException(SerializationInfo info, StreamingContext context) 
    {	
        super(info, context);
		SetErrorCode(-2146233038);
    }

}
