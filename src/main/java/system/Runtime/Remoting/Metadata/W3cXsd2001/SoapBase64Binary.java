/*
 * Wraps bytes as an xsd:base64Binary value and converts them to and from base64 text with
 * java.util.Base64.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;

/** Holds an xsd:base64Binary value as bytes. */
public class SoapBase64Binary extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	byte[] _value;

	public SoapBase64Binary()
	{
	}

	public SoapBase64Binary(byte[] value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "base64Binary";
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
		// A null array gives null rather than text, and an empty array gives an empty string.
		return _value == null ? null : java.util.Base64.getEncoder().encodeToString(_value);
	}

	/** Whitespace in the text is ignored. */
	public static SoapBase64Binary Parse(String value)
	{
		// Null or empty text yields an empty array rather than null, so ToString of the result is
		// an empty string.
		if (value == null || value.length() == 0)
			return new SoapBase64Binary(new byte[0]);
		// Whitespace is stripped first because the basic decoder rejects characters outside the
		// base64 alphabet, so "QUJD\nREVG" is decoded as "QUJDREVG". Malformed text makes decode
		// throw IllegalArgumentException.
		return new SoapBase64Binary(java.util.Base64.getDecoder().decode(SoapType.FilterBin64(value)));
	}
}
