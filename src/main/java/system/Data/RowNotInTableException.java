/*
 * Exception type for a row that is not in its table. The plain and message constructors set a
 * fixed HResult, while the serialization constructor passes a cloned context to the base.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class RowNotInTableException extends DataException
{
	public static final String AN_iNET = "system.data";

	public RowNotInTableException(SerializationInfo info, StreamingContext context)
	{
		super(info, (StreamingContext)context.MemberwiseClone());
	}

	public RowNotInTableException()
	{
		this.set_HResult( -2146232024);
	}

	public RowNotInTableException(String s)
	{
		super(s);
		this.set_HResult( -2146232024);
	}
}
