package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

/** Converts between DateTime and xsd:dateTime text ("yyyy-MM-ddTHH:mm:ss.fffffffzzz"). */
public final class SoapDateTime extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	public static String[] formats = { "yyyy-MM-dd'T'HH:mm:ss.fffffffzzz", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:sszzz",
			"yyyy-MM-dd'T'HH:mm:ss.fffffff", "yyyy-MM-dd" };

	public static String get_XsdType()
	{
		return "dateTime";
	}

	public static String ToString(DateTime value)
	{
		return value.ToString("yyyy-MM-dd'T'HH:mm:ss.fffffffzzz", CultureInfo.get_InvariantCulture());
	}

	public static DateTime Parse(String value)
	{
		return DateTime.ParseExact(value, formats, CultureInfo.get_InvariantCulture(), DateTimeStyles.None);
	}
}
