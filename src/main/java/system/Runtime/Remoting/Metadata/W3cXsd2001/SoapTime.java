/*
 * Wraps a DateTime as an xsd:time value. It writes the time of day with seven fraction digits and
 * a zone offset, and reads one of four exact forms.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

/**
 * Holds an xsd:time value as a DateTime. ToString writes "HH:mm:ss.fffffffzzz"; Parse also accepts a
 * zone suffix.
 */
public class SoapTime extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Defaults to DateTime.MinValue, so ToString has a value after the no-argument constructor.
	 */
	DateTime _value = DateTime.MinValue;

	/**
	 * Accepts seconds with no fraction or with exactly seven digits, each with or without a zone.
	 * Text with three fraction digits, such as 10:00:00.123, matches none of these forms.
	 */
	public static String[] formats = {"HH:mm:ss.fffffffzzz", "HH:mm:ss", "HH:mm:ss.fffffff", "HH:mm:sszzz"};

	public SoapTime()
	{
	}

	public SoapTime(DateTime value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "time";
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
		// Always writes the fraction and zone, so text parsed from "10:00:00" does not come back
		// unchanged.
		return _value.ToString("HH':'mm':'ss'.'fffffffzzz", CultureInfo.get_InvariantCulture());
	}

	public static SoapTime Parse(String value)
	{
		return new SoapTime(DateTime.ParseExact(value, formats, CultureInfo.get_InvariantCulture(), DateTimeStyles.None));
	}
}
