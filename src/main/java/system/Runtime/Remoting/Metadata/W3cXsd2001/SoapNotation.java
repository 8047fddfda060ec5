/*
 * Wraps a string as the XSD NOTATION type. Parse stores the text as given, and ToString returns
 * the stored string directly, with no call to SoapType.Escape.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;

public class SoapNotation extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Not validated; null until set.
	 */
	String _value;

	public SoapNotation()
	{
	}

	public SoapNotation(String value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "NOTATION";
	}

	public String get_Value()
	{
		return _value;
	}

	public void set_Value(String value)
	{
		_value = value;
	}

	@Override
	public String GetXsdType()
	{
		return get_XsdType();
	}

	@Override
	public String GetXsdType_ISoapXsd()
	{
		return GetXsdType();
	}

	@Override
	public String ToString()
	{
		return _value;
	}

	public static SoapNotation Parse(String value)
	{
		return new SoapNotation(value);
	}

}
