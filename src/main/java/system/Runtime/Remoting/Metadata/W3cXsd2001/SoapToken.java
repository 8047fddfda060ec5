/*
 * Wraps a string as an xsd:token value. It is stored unchecked and escaped for XML in ToString.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;

/**
 * Holds an xsd:token string without validating it. ToString escapes it through SoapType.Escape, and
 * Parse stores the input as given.
 */
public class SoapToken extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Null after the no-argument constructor.
	 */
	String _value;

	public SoapToken()
	{
	}

	public SoapToken(String value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "token";
	}

	@Override
	public String GetXsdType()
	{
		return get_XsdType();
	}

	@Override
	public String GetXsdType_ISoapXsd()
	{
		// Routed through get_XsdType, so both interface methods answer "token".
		return GetXsdType();
	}

	@Override
	public String ToString()
	{
		return SoapType.Escape(_value);
	}

	public static SoapToken Parse(String value)
	{
		return new SoapToken(value);
	}
}
