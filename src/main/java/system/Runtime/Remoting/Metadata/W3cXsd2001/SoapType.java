/*
 * Shared helpers for the xsd value classes. A Type handle for each class is built once when this
 * class initializes. There is also an XML escape, used by the string wrappers' ToString, and a
 * whitespace filter, used by SoapBase64Binary.Parse before decoding.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;
import system.Type;

/** Helpers of the xsd value types and the Type of each of them. */
public final class SoapType extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * These fields are filled in declaration order during class initialization. An exception from
	 * any Type.GetType call here makes SoapType fail to initialize, which would also break Escape
	 * and FilterBin64. The fields are public and not final, so anything can reassign them.
	 */
	public static Type typeofISoapXsd = Type.GetType(ISoapXsd.class);
	public static Type typeofSoapTime = Type.GetType(SoapTime.class);
	public static Type typeofSoapDate = Type.GetType(SoapDate.class);
	public static Type typeofSoapYearMonth = Type.GetType(SoapYearMonth.class);
	public static Type typeofSoapYear = Type.GetType(SoapYear.class);
	public static Type typeofSoapMonthDay = Type.GetType(SoapMonthDay.class);
	public static Type typeofSoapDay = Type.GetType(SoapDay.class);
	public static Type typeofSoapMonth = Type.GetType(SoapMonth.class);
	public static Type typeofSoapHexBinary = Type.GetType(SoapHexBinary.class);
	public static Type typeofSoapBase64Binary = Type.GetType(SoapBase64Binary.class);
	public static Type typeofSoapInteger = Type.GetType(SoapInteger.class);
	public static Type typeofSoapPositiveInteger = Type.GetType(SoapPositiveInteger.class);
	public static Type typeofSoapNonPositiveInteger = Type.GetType(SoapNonPositiveInteger.class);
	public static Type typeofSoapNonNegativeInteger = Type.GetType(SoapNonNegativeInteger.class);
	public static Type typeofSoapNegativeInteger = Type.GetType(SoapNegativeInteger.class);
	public static Type typeofSoapAnyUri = Type.GetType(SoapAnyUri.class);
	public static Type typeofSoapQName = Type.GetType(SoapQName.class);
	public static Type typeofSoapNotation = Type.GetType(SoapNotation.class);
	public static Type typeofSoapNormalizedString = Type.GetType(SoapNormalizedString.class);
	public static Type typeofSoapToken = Type.GetType(SoapToken.class);
	public static Type typeofSoapLanguage = Type.GetType(SoapLanguage.class);
	public static Type typeofSoapName = Type.GetType(SoapName.class);
	public static Type typeofSoapIdrefs = Type.GetType(SoapIdrefs.class);
	public static Type typeofSoapEntities = Type.GetType(SoapEntities.class);
	public static Type typeofSoapNmtoken = Type.GetType(SoapNmtoken.class);
	public static Type typeofSoapNmtokens = Type.GetType(SoapNmtokens.class);
	public static Type typeofSoapNcName = Type.GetType(SoapNcName.class);
	public static Type typeofSoapId = Type.GetType(SoapId.class);
	public static Type typeofSoapIdref = Type.GetType(SoapIdref.class);
	public static Type typeofSoapEntity = Type.GetType(SoapEntity.class);

	/** The text with &amp;, &lt;, &gt;, " and ' written as XML entities; null stays null. */
	public static String Escape(String value)
	{
		// Delegates entirely to SecurityElement.Escape. SoapAnyUri, SoapEntities, SoapEntity and
		// SoapToken call it from ToString, so changing it changes their output.
		return system.Security.SecurityElement.Escape(value);
	}

	/** The text without its whitespace, as base64 and hex text may be wrapped. */
	public static String FilterBin64(String value)
	{
		// Sized to the input, which is the most the result can hold. A null value throws
		// NullPointerException here.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// Only space, LF, CR and tab are dropped. Every other character passes through for the
			// decoder to accept or reject, so "QUJD REVG\r\n" becomes "QUJDREVG".
			if (c != ' ' && c != '\n' && c != '\r' && c != '\t')
				sb.append(c);
		}
		return sb.toString();
	}
}
