/*
 * Wraps a string as the XSD NCName type. Parse keeps the text as given with no check for colons or
 * other characters, and ToString passes it through SoapType.Escape.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;

public class SoapNcName extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Held unchecked; null until set.
	 */
	String _value;

	public SoapNcName()
	{
	}

	public SoapNcName(String value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "NCName";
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
		return SoapType.Escape(_value);
	}

	public static SoapNcName Parse(String value)
	{
		return new SoapNcName(value);
	}
}
