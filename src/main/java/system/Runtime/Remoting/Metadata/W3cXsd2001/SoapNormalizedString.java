/*
 * Holds an XSD normalizedString. The value constructor and the setter run Validate, which rejects
 * text containing a carriage return, line feed or tab with RemotingException, and Parse goes
 * through that constructor. ToString returns the stored text through SoapType.Escape.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;
import system.Runtime.Remoting.RemotingException;
import system.environment;
import system.string;

public class SoapNormalizedString extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	String _value;

	public SoapNormalizedString()
	{
	}

	public SoapNormalizedString(String value)
	{
		_value = Validate(value);
	}

	public static String get_XsdType()
	{
		return "normalizedString";
	}

	public String get_Value()
	{
		return _value;
	}

	public void set_Value(String value)
	{
		_value = Validate(value);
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

	public static SoapNormalizedString Parse(String value)
	{
		return new SoapNormalizedString(value);
	}

	public String Validate(String value)
	{
		// Null and empty text are returned unchanged without searching.
		if ((value == null) || (value.length() == 0))
			return value;
		
		char[] validateChar={'\r','\n','\t'};
		// Any index above -1 counts as a forbidden character found; for "a\tb" the tab is found
		// and the call throws.
		int index =string.LastIndexOfAny(value, validateChar);
		if (index > -1)
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_SOAPInteropxsdInvalid"),
					"xsd:normalizedString", value));
		// Valid text is returned unchanged, so the caller can assign the result directly.
		return value;
	}

}
