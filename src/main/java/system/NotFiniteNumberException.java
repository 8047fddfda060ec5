/*
 * Defines an arithmetic exception that carries the non-finite value that caused it in the public
 * OffendingNumber field, also readable through get_OffendingNumber. Constructors given no value
 * store 0.0, and every public constructor sets the same error code.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class NotFiniteNumberException extends arithmeticException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* fields */
	public double OffendingNumber;

	/* getters */

	public double get_OffendingNumber()
	{
		return OffendingNumber;
	}

	/* constructors */
	public NotFiniteNumberException()
	{
		super("Number encountered was not a finite quantity.");
		OffendingNumber = 0.0d;
		SetErrorCode(-2146233048);
	}

	/**
	 * No message is passed, so the no-argument arithmeticException constructor runs implicitly and
	 * supplies whatever default message it sets.
	 */
	public NotFiniteNumberException(double offendingNumber)
	{
		OffendingNumber = offendingNumber;
		SetErrorCode(-2146233048);
	}

	public NotFiniteNumberException(String message)
	{
		super(message);
		OffendingNumber = 0.0d;
		SetErrorCode(-2146233048);
	}

	public NotFiniteNumberException(String message, double offendingNumber)
	{
		super(message);
		OffendingNumber = offendingNumber;
		SetErrorCode(-2146233048);
	}

	public NotFiniteNumberException(String message, double offendingNumber, exception inner)
	{
		super(message,inner);
		OffendingNumber = offendingNumber;
		SetErrorCode(-2146233048);
	}

	protected NotFiniteNumberException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}

	/* methods */
	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
	}
}
