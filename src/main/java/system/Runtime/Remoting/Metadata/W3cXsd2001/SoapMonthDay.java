/*
 * Holds an XSD gMonthDay as a DateTime that defaults to DateTime.MinValue. Parse accepts "--MM-dd"
 * with or without a trailing zone offset, through DateTime.ParseExact in the invariant culture.
 * ToString emits only month and day, so month 3, day 5 gives "--03-05".
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

public class SoapMonthDay extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	DateTime _value=DateTime.MinValue;
	public static String[] formats={"--MM-dd","--MM-ddzzz"};

	public SoapMonthDay()
	{
	}

	public SoapMonthDay(DateTime value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "gMonthDay";
	}

	public DateTime get_Value()
	{
		return _value;
	}

	public void set_Value(DateTime value)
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
		// The dashes are quoted as literals so that the format does not treat them as date
		// separators.
		return _value.ToString("'--'MM'-'dd",
				CultureInfo.get_InvariantCulture());	
	}

	public static SoapMonthDay Parse(String value)
	{
		return new SoapMonthDay(DateTime.ParseExact(value, formats,
				CultureInfo.get_InvariantCulture(), DateTimeStyles.None));
	}
}
