/*
 * Exception type derived from DataException; the no-argument and message constructors both set the
 * same fixed HResult, and deserialization gives the base a memberwise clone of the context.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ConstraintException extends DataException
{
	public static final String AN_iNET = "system.data";

	public ConstraintException(SerializationInfo info, StreamingContext context)
	{
		super(info, (StreamingContext)context.MemberwiseClone());
	}

	public ConstraintException()
	{
		this.set_HResult(-2146232022);
	}

	public ConstraintException(String s)
	{
		super(s);
		this.set_HResult(-2146232022);
	}
}
