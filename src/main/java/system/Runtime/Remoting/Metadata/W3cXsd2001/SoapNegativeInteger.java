/*
 * Holds an XSD negativeInteger as a whole Decimal. The value constructor and the setter truncate
 * first and then reject anything greater than -1 with RemotingException. Parse reads
 * NumberStyles.Integer text in the invariant culture and feeds it to that constructor, so "0" or
 * "5" fails there.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Decimal;
import system.Globalization.CultureInfo;
import system.Globalization.NumberStyles;
import system.Objectpeer;
import system.Runtime.Remoting.RemotingException;
import system.environment;
import system.string;

public class SoapNegativeInteger extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	Decimal _value;

	public SoapNegativeInteger()
	{
		// Starts at zero. The range check used by the other constructor and the setter is not
		// applied here.
		_value=new Decimal( 0);
	}

	public SoapNegativeInteger(Decimal value)
	{
		_value = Decimal.Truncate(value);
		// Truncation happens before the test, so -1.5 becomes -1 and passes, while -0.5 becomes 0
		// and is rejected. The message quotes the untruncated input.
		if (_value.CompareTo(Decimal.MinusOne) > 0)
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_SOAPInteropxsdInvalid"),
					"xsd:negativeInteger", value));
	}

	public static String get_XsdType()
	{
		return "negativeInteger";
	}

	public Decimal get_Value()
	{
		return _value;
	}

	public void set_Value(Decimal value)
	{
		_value = Decimal.Truncate(value);
		// Same truncate-then-compare rule as the constructor.
		if (_value.CompareTo(Decimal.MinusOne) > 0)
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_SOAPInteropxsdInvalid"),
					"xsd:negativeInteger", value));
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
		return _value.ToString(CultureInfo.get_InvariantCulture());
	}

	public static SoapNegativeInteger Parse(String value)
	{
		return new SoapNegativeInteger(Decimal.Parse(value, NumberStyles.Integer,
				CultureInfo.get_InvariantCulture()));
	}
}
