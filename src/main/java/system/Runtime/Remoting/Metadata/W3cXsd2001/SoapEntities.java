/*
 * Wraps a string as an xsd:ENTITIES value. Nothing is checked on the way in, and ToString escapes
 * the text for XML.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;

/**
 * Holds an xsd:ENTITIES string without validating it. ToString escapes it through SoapType.Escape, and
 * Parse stores the input as given.
 */
public class SoapEntities extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Null after the no-argument constructor.
	 */
	String _value;

	public SoapEntities()
	{
	}

	public SoapEntities(String value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "ENTITIES";
	}

	@Override
	public String GetXsdType()
	{
		return get_XsdType();
	}

	@Override
	public String GetXsdType_ISoapXsd()
	{
		// Goes through GetXsdType, so both interface methods always report the same name.
		return GetXsdType();
	}

	@Override
	public String ToString()
	{
		return SoapType.Escape(_value);
	}

	public static SoapEntities Parse(String value)
	{
		return new SoapEntities(value);
	}
}
