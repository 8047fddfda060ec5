/*
 * An InvalidExpressionException subtype; the message and no-argument constructors both set the
 * same HResult code.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class SyntaxErrorException extends InvalidExpressionException
{
	public static final String AN_iNET = "system.data";

	public SyntaxErrorException(SerializationInfo info, StreamingContext context)
	{
		// Passes the base a member-wise clone of the context rather than the caller's instance.
		super(info, (StreamingContext)context.MemberwiseClone());
	}

	public SyntaxErrorException()
	{
		this.set_HResult(-2146232032);
	}

	public SyntaxErrorException(String s)
	{
		super(s);
		this.set_HResult(-2146232032);
	}
}
