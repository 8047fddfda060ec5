/*
 * DataException subtype whose plain and message constructors both set one fixed HResult. The
 * serialization constructor hands its base a memberwise clone of the streaming context, not the
 * caller's instance.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class InvalidExpressionException extends DataException
{
	public static final String AN_iNET = "system.data";

	public InvalidExpressionException(SerializationInfo info, StreamingContext context)
	{
		super(info, (StreamingContext)context.MemberwiseClone());
	}

	public InvalidExpressionException()
	{
		this.set_HResult(-2146232039);
	}

	public InvalidExpressionException(String s)
	{
		super(s);
		this.set_HResult(-2146232039);
	}
}
