/*
 * Parses xsd:dateTime text into a DateTime by trying a list of exact formats under the invariant
 * culture. There is no wrapper instance or writer here.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Objectpeer;

/** Reads xsd:dateTime text ("yyyy-MM-ddTHH:mm:ss.fffffffzzz") as a DateTime. */
public final class SoapDateTime extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Covers seconds with zero to seven fraction digits, each with and without a zone offset, plus
	 * a bare date. Text that matches none of these is rejected by ParseExact.
	 */
	public static String[] formats = { "yyyy-MM-dd'T'HH:mm:ss.fffffffzzz", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:sszzz",
			"yyyy-MM-dd'T'HH:mm:ss.fffffff", "yyyy-MM-dd",
			"yyyy-MM-dd'T'HH:mm:ss.ffffff", "yyyy-MM-dd'T'HH:mm:ss.ffffffzzz",
			"yyyy-MM-dd'T'HH:mm:ss.fffff", "yyyy-MM-dd'T'HH:mm:ss.fffffzzz",
			"yyyy-MM-dd'T'HH:mm:ss.ffff", "yyyy-MM-dd'T'HH:mm:ss.ffffzzz",
			"yyyy-MM-dd'T'HH:mm:ss.fff", "yyyy-MM-dd'T'HH:mm:ss.fffzzz",
			"yyyy-MM-dd'T'HH:mm:ss.ff", "yyyy-MM-dd'T'HH:mm:ss.ffzzz",
			"yyyy-MM-dd'T'HH:mm:ss.f", "yyyy-MM-dd'T'HH:mm:ss.fzzz" };

	public static DateTime Parse(String value)
	{
		return DateTime.ParseExact(value, formats, CultureInfo.get_InvariantCulture(), DateTimeStyles.None);
	}
}
