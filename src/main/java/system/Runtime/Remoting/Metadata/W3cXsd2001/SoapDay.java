/*
 * Wraps a DateTime as an xsd:gDay value. Only the day of the month is written, as ---dd, and
 * parsing accepts that form with or without a zone offset.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

/**
 * Holds an xsd:gDay value as a DateTime. ToString writes "---dd"; Parse also accepts a
 * zone suffix.
 */
public class SoapDay extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Defaults to DateTime.MinValue, so ToString works after the no-argument constructor.
	 */
	DateTime _value = DateTime.MinValue;

	public static String[] formats = {"---dd", "---ddzzz"};

	public SoapDay()
	{
	}

	public SoapDay(DateTime value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "gDay";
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
		// The three hyphens are quoted so the formatter copies them. Month, year and zone are not
		// written, so day 5 gives "---05".
		return _value.ToString("'---'dd", CultureInfo.get_InvariantCulture());
	}

	public static SoapDay Parse(String value)
	{
		return new SoapDay(DateTime.ParseExact(value, formats, CultureInfo.get_InvariantCulture(), DateTimeStyles.None));
	}
}
