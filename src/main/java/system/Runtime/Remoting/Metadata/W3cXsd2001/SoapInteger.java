/*
 * Holds an XSD integer as a Decimal kept whole, because the constructor and setter pass every
 * value through Decimal.Truncate (3.9 is stored as 3). Parse reads NumberStyles.Integer text in
 * the invariant culture, and ToString writes the value back in that culture, so neither depends on
 * the machine's locale.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Decimal;
import system.Globalization.CultureInfo;
import system.Globalization.NumberStyles;
import system.Objectpeer;

public class SoapInteger extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	Decimal _value;

	public SoapInteger()
	{
		// Starts at zero rather than null, so ToString works on a fresh instance.
		_value=new Decimal( 0);
	}

	public SoapInteger(Decimal value)
	{
		_value =Decimal.Truncate(value);
	}

	public static String get_XsdType()
	{
		return "integer";
	}

	public Decimal get_Value()
	{
		return _value;
	}

	public void set_Value(Decimal value)
	{
		_value = Decimal.Truncate(value);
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

	public static SoapInteger Parse(String value)
	{
		return new SoapInteger(Decimal.Parse(value, NumberStyles.Integer,
				CultureInfo.get_InvariantCulture()));
	}
}
