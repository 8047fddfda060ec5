/*
 * Wraps a DateTime as an xsd:gYearMonth value. It writes year and month only and reads them with
 * or without a zone offset, using exact formats under the invariant culture.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

/**
 * Holds an xsd:gYearMonth value as a DateTime. ToString writes "yyyy-MM"; Parse also accepts a
 * zone suffix.
 */
public class SoapYearMonth extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Defaults to DateTime.MinValue, so ToString works after the no-argument constructor.
	 */
	DateTime _value = DateTime.MinValue;

	public static String[] formats = {"yyyy-MM", "yyyy-MMzzz"};

	public SoapYearMonth()
	{
	}

	public SoapYearMonth(DateTime value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "gYearMonth";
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
		// The hyphen is quoted so it stays literal in any culture. Day and zone are not written,
		// so March of year 7 gives "0007-03".
		return _value.ToString("yyyy'-'MM", CultureInfo.get_InvariantCulture());
	}

	public static SoapYearMonth Parse(String value)
	{
		return new SoapYearMonth(DateTime.ParseExact(value, formats, CultureInfo.get_InvariantCulture(), DateTimeStyles.None));
	}
}
