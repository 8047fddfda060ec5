/*
 * Exception type for read-only data errors. The plain and message constructors both set the same
 * fixed HResult, while the serialization constructor passes a member-wise clone of the context to
 * the base.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ReadOnlyException extends DataException
{
	public static final String AN_iNET = "system.data";

	public ReadOnlyException(SerializationInfo info, StreamingContext context)
	{
		super(info, (StreamingContext)context.MemberwiseClone());
	}

	public ReadOnlyException()
	{
		this.set_HResult( -2146232025);
	}

	public ReadOnlyException(String s)
	{
		super(s);
		this.set_HResult( -2146232025);
	}
}
