/*
 * Wraps a DateTime as an xsd:date value. Only the date part is written, and text is read back by
 * trying a fixed list of exact formats under the invariant culture.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

/**
 * Holds an xsd:date value as a DateTime. ToString writes "yyyy-MM-dd"; Parse also accepts a
 * zone suffix.
 */
public class SoapDate extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Defaults to DateTime.MinValue, so ToString has a value after the no-argument constructor.
	 */
	DateTime _value = DateTime.MinValue;

	/**
	 * Tried by Parse on every call; the array is public and not final, so changes made here alter
	 * every later Parse.
	 */
	public static String[] formats = {"yyyy-MM-dd", "yyyy-MM-ddzzz"};

	public SoapDate()
	{
	}

	public SoapDate(DateTime value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "date";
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
		// Quoted hyphens are copied literally whatever the culture. Time and zone are not written,
		// so a value parsed with a zone suffix loses the zone on output.
		return _value.ToString("yyyy'-'MM'-'dd", CultureInfo.get_InvariantCulture());
	}

	public static SoapDate Parse(String value)
	{
		return new SoapDate(DateTime.ParseExact(value, formats, CultureInfo.get_InvariantCulture(), DateTimeStyles.None));
	}
}
