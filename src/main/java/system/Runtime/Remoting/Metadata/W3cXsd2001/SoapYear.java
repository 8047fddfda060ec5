/*
 * Wraps a DateTime as an xsd:gYear value. Only the year is written, and parsing accepts four
 * digits with or without a zone offset.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

/**
 * Holds an xsd:gYear value as a DateTime. ToString writes "yyyy"; Parse also accepts a
 * zone suffix.
 */
public class SoapYear extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Defaults to DateTime.MinValue, so ToString works after the no-argument constructor.
	 */
	DateTime _value = DateTime.MinValue;

	public static String[] formats = {"yyyy", "yyyyzzz"};

	public SoapYear()
	{
	}

	public SoapYear(DateTime value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "gYear";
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
		// Month, day and zone are not written, and the year is padded to four digits, so year 7
		// gives "0007".
		return _value.ToString("yyyy", CultureInfo.get_InvariantCulture());
	}

	public static SoapYear Parse(String value)
	{
		return new SoapYear(DateTime.ParseExact(value, formats, CultureInfo.get_InvariantCulture(), DateTimeStyles.None));
	}
}
