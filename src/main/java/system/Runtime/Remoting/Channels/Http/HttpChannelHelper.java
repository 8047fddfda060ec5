/*
 * Static helpers that split, rewrite and decode HTTP remoting URLs and parse content-type headers.
 * StartsWithHttp finds where the host begins, and ParseURL uses it to split a URL into a channel
 * part and an object part. The machine-name, IP-address and channel-URI rewriters all build on
 * ParseURL. The percent decoder and the two hex-digit converters work on raw bytes and characters,
 * and out values travel through ByrefPtr holders.
 */
package system.Runtime.Remoting.Channels.Http;

import system.Net.Dns;
import system.Net.IPHostEntry;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.StringHelper;
import system.exception;
import system.string;

import utils.ByrefPtr;

public class HttpChannelHelper extends Objectpeer {

	public static int StartsWithHttp(String url) {
		if (StringHelper.StartsWithAsciiIgnoreCasePrefixLower(url, "http://")) {
			return _http.length();
		} else if (StringHelper.StartsWithAsciiIgnoreCasePrefixLower(url,
				"https://")) {
			return _https.length();
		} else {
			return -1;
		}
	}

	public static String ParseURL(String url, String objectURI,
			ByrefPtr objectUriRef) {
		int slashPos = 0;
		String channelURI = "";

		objectURI = (String) objectUriRef.obj;
		objectURI = null;
		
		
		slashPos = StartsWithHttp(url);

		// A url consisting only of '/' points at the application itself,
		// so it is mapped to the activation service object name.
		boolean equals = url.equals("/");
		
		if (true == equals) {
			objectUriRef.obj = "RemoteActivationService.rem";
			objectURI = (String) objectUriRef.obj;

			return objectURI;

		} else if (-1 == slashPos) {
			// Not an http or https url
			objectUriRef.obj = objectURI;
			return null;
		}

		slashPos = url.indexOf('/', slashPos);

		if (-1 == slashPos) {
			return url;
		}

		channelURI = url.substring(0, slashPos);
		objectURI = string.Substring(url, slashPos);
		objectUriRef.obj = objectURI;

		return channelURI;
	}

	public static String ReplaceMachineNameWithThisString(String url,
			String newMachineName) {
		int index, colonIndex;
		index = 0;
		colonIndex = 0;
		String newUrl;

		String uri = "";
		ByrefPtr objectUriTemp = new ByrefPtr(uri);
		String channelUri = ParseURL(url, uri, objectUriTemp);
		uri = (String) objectUriTemp.obj;
		index = StartsWithHttp(url);
		if (index == -1) {
			return url;
		}

		colonIndex = channelUri.indexOf(':', index);
		if (colonIndex == -1) {
			colonIndex = channelUri.length();
		}

		newUrl = String.valueOf(String.valueOf(new StringBuffer(String
				.valueOf(String.valueOf(url.substring(0, index)))).append(
				newMachineName).append(url.substring(colonIndex))));
		return newUrl;
	}

	/**
	 * Splits on ';', takes the first part as the media type with a leading '[' removed, and scans
	 * every part for a key equal to "charset", ignoring case. Example: "text/xml; charset=utf-8"
	 * gives value "text/xml" and charset "utf-8". A trailing ']' on the charset is removed, an
	 * empty charset gives null, and the first charset key found wins. Neither value is trimmed.
	 */
	public static void ParseContentType(String contentType, String value,
			ByrefPtr valueRef, String charset, ByrefPtr charsetRef) {
		String part;
		String key;
		int index;
		
		value = (String) valueRef.obj;
		charset = (String) charsetRef.obj;
		part = "";
		key = "";
		index = 0;
		charset = null;

		if (contentType == null) {
			value = null;
			valueRef.obj = value;
			charsetRef.obj = charset;
			return;
		}

		String parts[] = string.Split(contentType, s_semicolonSeparator);
		value = parts[0];

		if (value.substring(0, 1).equals("[")) {
			value = parts[0].substring(1);
		}

		if (parts.length <= 0) {
			valueRef.obj = value;
			charsetRef.obj = charset;
			return;
		}

		for (int i = 0; i < parts.length; i++) {
			part = parts[i];
			index = string.IndexOf(part, '=');
			if (index != -1) {
				key = part.substring(0, index).trim();
				if (string.Compare(key, "charset", true) == 0) {
					if (index + 1 < part.length()) {
						charset = part.substring(index + 1);
						if (charset.substring(charset.length() - 1).equals("]")) {
							charset = part.substring(index + 1,
									(part.length() - 1));
						}
					} else {
						charset = null;
					}
					valueRef.obj = value;
					charsetRef.obj = charset;
					return;
				}
			}
		}

		valueRef.obj = value;
		charsetRef.obj = charset;
		return;
	}

	/**
	 * Replaces each %XX escape with its byte and shifts later bytes left by two for each escape
	 * already seen, tracking the shortened length. The incoming lengthRef is ignored; the result
	 * goes to lengthRefo.value, and bytes past that length keep their old contents. Example:
	 * "a%20b" becomes "a b" with length 3.
	 */
	static public void DecodeUriInPlace_U0(byte uriBytes[], int lengthRef,
			ByrefPtr lengthRefo) {

		lengthRef = (int) lengthRefo.value;

		int percentsFound = 0;

		int co = 0;

		int count = uriBytes.length;

		lengthRef = count;

		while (co < count) {
			if (uriBytes[co] == '%')
			{
				int writePos = co - percentsFound * 2;
				uriBytes[writePos] = (byte) (CharacterHexDigitToDecimal_U0(uriBytes[co + 1])
						* 16 + CharacterHexDigitToDecimal_U0(uriBytes[co + 2]));

				++percentsFound;

				lengthRef -= 2;

				co += 3;

				continue;
			}

			if (percentsFound != 0) {
				int writePos = co - percentsFound * 2;

				uriBytes[writePos] = uriBytes[co];
			}

			++co;
		}

		lengthRefo.value = lengthRef;
	}

	/**
	 * Uppercase 'A' to 'F' map to 10 to 15. Any other byte has 0x30, the code of '0', subtracted
	 * from its unsigned value, so '0' to '9' give 0 to 9.
	 */
	static public int CharacterHexDigitToDecimal_U0(byte b) {

		char c = ' ';

		c = (char) (short) (b & 0x00ff);

		switch (c) {
		case 'A':
			return 0x0a;

		case 'B':
			return 0x0b;

		case 'C':
			return 0x0c;

		case 'D':
			return 0x0d;

		case 'E':
			return 0x0e;

		case 'F':
			return 0x0f;

		default:
			return (((int) b) & 0xff) - 0x30;
		}
	}

	/**
	 * The inverse mapping: 10 to 15 give 'A' to 'F', and other values are offset by '0', so 0 to 9
	 * give '0' to '9'.
	 */
	static public char DecimalToCharacterHexDigit(int i) {
		switch (i) {
		case 0x0a:
			return 'A';
		case 0x0b:
			return 'B';
		case 0x0c:
			return 'C';
		case 0x0d:
			return 'D';
		case 0x0e:
			return 'E';
		case 0x0f:
			return 'F';

		default:
			return (char) (short) (((short) (i + 0x30)) & 0xffffffff);
		}
	}

	public static String ReplaceChannelUriWithThisString(String url,
			String channelUri) {

		String objuri = "";
		ByrefPtr objectUriTemp = new ByrefPtr(objuri);
		ParseURL(url, objuri, objectUriTemp);
		objuri = (String) objectUriTemp.obj;
		return String.valueOf(String.valueOf(channelUri))
				.concat(String.valueOf(String.valueOf(objuri)));
	}

	public static String GetObjectUriFromRequestUri(String uri) {
		int start = 0;
		int end = 0;
		int index = 0;
		start = 0;
		end = uri.length();
		start = StartsWithHttp(uri);
		if (start != -1) {
			index = uri.indexOf('/', start);
			if (index != -1) {
				start = index + 1;
			} else {
				start = end;
			}
		} else {
			start = 0;
			if (uri.charAt(start) == '/') {
				start++;
			}
		}
		index = uri.indexOf('?');
		if (index != -1) {
			end = index;
		}
		if (start >= end) {
			return "";
		} else {
			return CoreChannel.RemoveApplicationNameFromUri(uri.substring(
					start, end));
		}

	}

	/**
	 * Finds the host the same way as ReplaceMachineNameWithThisString and swaps in the string form
	 * of the first address that Dns.GetHostByName returns. If the lookup throws or yields no
	 * addresses, the original machine name is put back.
	 */
	public static String ReplaceMachineNameWithIpAddress(String url) {
		int index, colonIndex;
		index = 0;
		colonIndex = 0;
		String newUrl;

		String objectUri = "";
		ByrefPtr objectUriTemp = new ByrefPtr(objectUri);
		String channelUri = ParseURL(url, objectUri, objectUriTemp);
		objectUri = (String) objectUriTemp.obj;
		index = StartsWithHttp(url);
		if (index == -1) {
			return url;
		}

		colonIndex = channelUri.indexOf(':', index);
		if (colonIndex == -1) {
			colonIndex = channelUri.length();
		}

		String machineName = url.substring(index, colonIndex);
		String ipAddress = machineName;

		try {
			IPHostEntry ipEntries = Dns.GetHostByName(machineName);
			if (ipEntries != null && ipEntries.get_AddressList().length > 0) {

				ipAddress = ipEntries.get_AddressList()[0].ToString();
			}
		} catch (Exception lookupError) {

			exception.GetException(lookupError);

		}
		newUrl = String.valueOf(String.valueOf(new StringBuffer(String
				.valueOf(String.valueOf(url.substring(0, index)))).append(
				ipAddress).append(url.substring(colonIndex))));
		return newUrl;
	}

	/**
	 * StartsWithHttp returns these lengths as the host offset, so they must stay equal to the
	 * prefixes it tests.
	 */
	public static String _http = "http://";

	public static String _https = "https://";

	/**
	 * The separator ParseContentType splits a content-type header on.
	 */
	private static char[] s_semicolonSeparator = {';'};

	public static final String AN_iNET = "system.runtime.remoting";

}
