/*
 * Exception for an argument outside its accepted range, optionally carrying the actual value,
 * which get_Message appends after the base message. The public constructors pass the message and
 * parameter name to ArgumentException and set one fixed error code; the protected constructor only
 * hands serialization info and context to the base.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ArgumentOutOfRangeException extends ArgumentException {

	public final static String AN_iNET = "mscorlib";

	public Object m_actualValue = null;

	public Object get_ActualValue()
	{
		return m_actualValue;
	}

	/**
	 * With no actual value the base message is returned unchanged. With a value and a null base
	 * message the result is only "Actual value was X.". Otherwise it is the base message, the
	 * platform newline, then that sentence: base "Bad index" and value 7 give "Bad index",
	 * newline, "Actual value was 7.".
	 */
	public String get_Message()
	{
		if(m_actualValue==null)
		{
			return super.get_Message();
		}
		else
		{
			String mes = super.get_Message();
			
			if(mes==null)
			{
				return "Actual value was ".concat(m_actualValue.toString()).concat(".");
			}
			else
			{
				return mes.concat(environment.get_NewLine())
				.concat("Actual value was ").concat(m_actualValue.toString())
				.concat(".");
			}
		}
	}

	public ArgumentOutOfRangeException()
	{
		super("Specified argument was out of the range of valid values.");
		SetErrorCode(-2146233086);
	}

	public ArgumentOutOfRangeException(String parm_name)
	{
		super("Specified argument was out of the range of valid values.", parm_name);
		SetErrorCode(-2146233086);
	}

	public ArgumentOutOfRangeException(String parm_name, String message)
	{
		super(message, parm_name);
		SetErrorCode(-2146233086);
	}

	public ArgumentOutOfRangeException(String parm_name, Object actualValue, String message)
	{
		super(message, parm_name);
		m_actualValue = actualValue;
		SetErrorCode(-2146233086);
	}

	protected ArgumentOutOfRangeException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
	}
}
