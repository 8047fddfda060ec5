/*
 * Holds an XSD gMonth as a DateTime that defaults to DateTime.MinValue. Parse uses
 * DateTime.ParseExact in the invariant culture and accepts either pattern in formats, with or
 * without a zone offset. ToString writes only the month as "--MM--", so an offset read in is not
 * written back out.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

public class SoapMonth extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	DateTime _value=DateTime.MinValue;
	/**
	 * The second pattern adds the zzz offset suffix. ParseExact accepts text matching either
	 * pattern.
	 */
	public static String[] formats={"--MM--","--MM--zzz"};

	public SoapMonth()
	{
	}

	public SoapMonth(DateTime value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "gMonth";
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
		return _value.ToString("--MM--",
				CultureInfo.get_InvariantCulture());
	}

	public static SoapMonth Parse(String value)
	{
		return new SoapMonth(DateTime.ParseExact(value, formats,
				CultureInfo.get_InvariantCulture(), DateTimeStyles.None));	
	}
}
