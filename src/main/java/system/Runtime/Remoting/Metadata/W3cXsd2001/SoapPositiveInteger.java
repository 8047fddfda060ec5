package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Decimal;
import system.Globalization.CultureInfo;
import system.Globalization.NumberStyles;
import system.Objectpeer;
import system.Runtime.Remoting.RemotingException;
import system.environment;
import system.string;

public class SoapPositiveInteger extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	Decimal _value;

	public SoapPositiveInteger()
	{
		_value=new Decimal( 0);
	}

	public SoapPositiveInteger(Decimal value)
	{
		// Truncation happens before the check. 1.9 becomes 1 and is accepted, while 0.9 becomes 0
		// and is rejected. The error message shows the original input.
		_value = Decimal.Truncate(value);
		if (_value.CompareTo(Decimal.One) < 0)
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_SOAPInteropxsdInvalid"),
					"xsd:positiveInteger", value));
	}
	
	public static String get_XsdType()
	{
		return "positiveInteger";
	}

	public Decimal get_Value()
	{
		return _value;
	}

	public void set_Value(Decimal value)
	{
		// The setter applies the same truncate-then-check rule as the constructor.
		_value = Decimal.Truncate(value);
		if (_value.CompareTo(Decimal.One) < 0)
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_SOAPInteropxsdInvalid"),
					"xsd:positiveInteger", value));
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

	public static SoapPositiveInteger Parse(String value)
	{
		return new SoapPositiveInteger(Decimal.Parse(value,NumberStyles.Integer,
				CultureInfo.get_InvariantCulture() ));
	}
}
