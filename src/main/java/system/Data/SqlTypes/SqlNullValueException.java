/*
 * Signals that a value was read from a null SQL type instance, as SqlMoney's ToDecimal and ToInt64
 * do; the constructors forward the message and optional inner exception to SqlTypeException, and
 * serialization defers to it.
 */
package system.Data.SqlTypes;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.exception;

public final class SqlNullValueException extends SqlTypeException implements ISerializable
{
	public static final String AN_iNET = "system.data";
	public SqlNullValueException() 
	{
		// The no-argument form supplies a fixed default message.
		super("Data is Null. This method or property cannot be called on Null values.");
	}

	public SqlNullValueException(String message)
	{
		super(message);
	}

	public SqlNullValueException(String message, 
		exception e)
	{
		super(message, e);
	}

	/////////////////////////////////////////////////////////////////////////////
	// ISerializable
	// 

	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{
		super.GetObjectData_ISerializable(info, context);
	}
}
