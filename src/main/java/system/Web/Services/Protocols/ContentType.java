/*
 * Static helpers for MIME content-type strings. GetBase strips the parameters, and GetParameter
 * with its charset and action wrappers pulls out one parameter value. MatchesBase and the Is
 * methods compare the base type ignoring case under the invariant culture. Compose builds a header
 * from a base type, an encoding and an optional action.
 */
package system.Web.Services.Protocols;

import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Run;
import system.Text.Encoding;
import system.string;

public class ContentType extends Objectpeer
{

	public static final String AN_iNET = "system.web.services";

	public static String TextBase;
	public static String TextXml;
	public static String TextPlain;
	public static String TextHtml;
	public static String ApplicationBase;
	public static String ApplicationXml;
	public static String ApplicationSoap;
	public static String ApplicationOctetStream;
	public static String ContentEncoding;

	/**
	 * The base is everything before the first semicolon, untrimmed: text/xml; charset=utf-8 gives
	 * text/xml, and a string without a semicolon comes back whole.
	 */
	public static String GetBase(String contentType)
	{
		int index = 0;

		index = string.IndexOf(contentType, ';');
		if (index < 0)
		{
			return contentType;
		}
		return string.Substring(contentType, 0, index);
	}

	public static String GetCharset(String contentType)
	{
		return GetParameter(contentType, "charset");
	}

	public static String GetAction(String contentType)
	{
		return GetParameter(contentType, "action");
	}

	/**
	 * Part 0 of the split is the base type, so the search starts at part 1. A part matches when it
	 * begins with paramName, ignoring case; the value is the text after the first equals sign
	 * found from paramName's length on, trimmed of spaces, tabs and quote marks. For text/xml;
	 * charset="utf-8", the equals sign in the trimmed part sits at 7 and the result is utf-8. No
	 * match gives null.
	 */
	public static String GetParameter(String contentType, String paramName)
	{
		String[] parts = null;
		int i = 0;
		int eq = 0;
		String part = "";
		char[] separators = null;

		separators = new char[1];
		separators[0] = ';';
		parts = string.Split(contentType, separators);
		for (i = 1; i < parts.length; i++)
		{
			part = string.TrimStart(parts[i], null);
			if (string.Compare(part, 0, paramName, 0, string.get_Length(paramName), true,
					CultureInfo.get_InvariantCulture()) == 0)
			{
				eq = string.IndexOf(part, '=', string.get_Length(paramName));
				// A matching part with no equals sign is passed over and the search goes on.
				if (eq >= 0)

				{
					return string.Trim(string.Substring(part, eq + 1), new char[] { ' ', '\'', '"', '\t' });
				}
			}
		}
		return null;
	}

	public static boolean MatchesBase(String contentType, String baseContentType)
	{
		return string.Compare(GetBase(contentType), baseContentType, true, CultureInfo
				.get_InvariantCulture()) == 0;
	}

	/**
	 * Both text/xml and application/soap+xml count as SOAP.
	 */
	public static boolean IsSoap(String contentType)
	{
		String baseType = "";

		baseType = GetBase(contentType);
		if (string.Compare(baseType, "text/xml", true, CultureInfo.get_InvariantCulture()) == 0)
		{
			return true;
		}
		return string.Compare(baseType, "application/soap+xml", true, CultureInfo
				.get_InvariantCulture()) == 0;
	}

	/**
	 * text/xml counts as XML as well as application/xml.
	 */
	public static boolean IsXml(String contentType)
	{
		String baseType = "";

		baseType = GetBase(contentType);
		if (string.Compare(baseType, "text/xml", true, CultureInfo.get_InvariantCulture()) == 0)
		{
			return true;
		}
		return string.Compare(baseType, "application/xml", true, CultureInfo.get_InvariantCulture()) == 0;
	}

	public static boolean IsHtml(String contentType)
	{
		String baseType = "";
		baseType = GetBase(contentType);
		return string.Compare(baseType, "text/html", true, CultureInfo.get_InvariantCulture()) == 0;
	}

	public static String Compose(String contentType, Encoding encoding)
	{
		return Compose(contentType, encoding, null);
	}

	/**
	 * With neither encoding nor action the input comes back unchanged; otherwise the charset and
	 * then the quoted action are appended. For example, text/xml with action urn:a and no encoding
	 * gives text/xml; action="urn:a".
	 */
	public static String Compose(String contentType, Encoding encoding, String action)
	{
		system.Text.StringBuilder sb = null;

		if (encoding == null && action == null)
		{
			return contentType;
		}
		sb = new system.Text.StringBuilder(contentType);
		if (encoding != null)
		{
			Run.run(sb.Append("; charset="));
			Run.run(sb.Append(encoding.get_WebName()));
		}
		if (action == null)
		{
			return sb.ToString();
		}
		Run.run(sb.Append("; action=\""));
		Run.run(sb.Append(action));
		Run.run(sb.Append("\""));
		return sb.ToString();
	}
}
