/*
 * Parses a URI string into scheme, user info, host, port, path, query and fragment, storing each
 * part in instance fields together with flags that record whether the part is percent-escaped. The
 * string constructor trims the input and then runs Parse, Canonicalize and (unless dontEscape)
 * Escape in that order, before building m_AbsoluteUri and the cached hash from the stored parts;
 * the getters, Equals, MakeRelative and the combine helpers read those fields afterwards. Relative
 * references are resolved as text by CombineUri against a base Uri and the result is parsed again.
 * Static helpers percent-encode and decode, treating non-ASCII characters as UTF-8 bytes, and
 * file-path handling switches between drive-letter/UNC rules and slash-rooted rules depending on
 * environment.NonWin.
 */
package system;

import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Text.Encoding;

import utils.ByrefPtr;

/**
 * Serialization writes only the absolute URI string, and the SerializationInfo constructor
 * rebuilds the instance by parsing that string again with dontEscape set.
 */
public class Uri extends MarshalByRefObject implements ISerializable
{
	// fields
	public static final String AN_iNET = "system";
	private static int Max16BitUtf8SequenceLength;
	public static String SchemeDelimiter;
	public static String UriSchemeFile;
	public static String UriSchemeFtp;
	public static String UriSchemeGopher;
	public static String UriSchemeHttp;
	public static String UriSchemeHttps;
	public static String UriSchemeMailto;
	public static String UriSchemeNews;
	public static String UriSchemeNntp;
	/**
	 * Byte lookup table for CalculateCaseInsensitiveHashCode; every index into it is masked with
	 * 0xff, so only the low eight bits of a value select an entry.
	 */
	private static byte[] CaseInsensitiveHashCodeTable;
	static final char[] HexUpperChars;
	static final char[] HexLowerChars;
	/**
	 * Built once by the parsing constructor as non-path part + path + query + fragment, in their
	 * escaped forms.
	 */
	public String m_AbsoluteUri;
	public boolean m_AlreadyEscaped;
	public boolean m_IsUnc;
	public String m_Fragment;
	public boolean m_FragmentEscaped;
	public int m_Hash;
	/**
	 * Lazily filled cache for ToString; null until the first call.
	 */
	public String m_String;
	public int m_IsSchemeKnownToHaveSlashes; // -1 = not yet computed, 0 = false, 1 = true
	public boolean m_HasSlashes;
	public boolean m_HasScheme;
	public HostNameType m_Host;
	public boolean m_IsDefaultPort;
	/**
	 * Set for the file scheme and for input with no scheme, whereas m_IsFileReally below is set
	 * only once Parse has found a drive path, a slash-rooted path or a UNC path.
	 */
	public boolean m_IsFile;
	public boolean m_IsFileReally;
	public String m_Path;
	public boolean m_PathEscaped;
	/**
	 * -1 until Parse assigns the scheme's default port; schemes without a known default keep -1.
	 */
	public int m_Port;
	public String m_Query;
	public boolean m_QueryEscaped;
	public String m_Scheme;
	/**
	 * -1 means not yet counted; get_Segments fills this and m_Segments together on first use.
	 */
	public int m_SegmentCount;
	public String[] m_Segments;
	public String m_UserInfo;

	// methods
	static { 
		Max16BitUtf8SequenceLength = 3;
		SchemeDelimiter = "://";
		UriSchemeFile = "file";
		UriSchemeFtp = "ftp";
		UriSchemeGopher = "gopher";
		UriSchemeHttp = "http";
		UriSchemeHttps = "https";
		UriSchemeMailto = "mailto";
		UriSchemeNews = "news";
		UriSchemeNntp = "nntp";
		CaseInsensitiveHashCodeTable = new byte[] { 1, 14, 110, 25, 97, -82, -124, 119, -118, -86, 125, 118, 27, -23, -116, 51, 87, -59, -79, 107, -22, -87, 56, 68, 30, 7, -83, 73, -68, 40, 36, 65, 49, -43, 104, -66, 57, -45, -108, -33, 48, 115, 15, 2, 67, -70, -46, 28, 12, -75, 103, 70, 22, 58, 75, 78, -73, -89, -18, -99, 124, -109, -84, -112, 102, -38, -1, -16, 82, 106, -98, -55, 61, 3, 89, 9, 42, -101, -97, 93, -90, 80, 50, 34, -81, -61, 100, 99, 26, -106, 95, 116, -4, -64, 54, -35, 102, -38, -1, -16, 82, 106, -98, -55, 61, 3, 89, 9, 42, -101, -97, 93, -90, 80, 50, 34, -81, -61, 100, 99, 26, -106, 16, -111, 4, 33, 8, -67, 121, 64, 77, 72, -48, -11, -126, 122, -113, 55, 105, -122, 29, -92, -71, -62, -63, -17, 101, -14, 5, -85, 126, 11, 74, 59, -119, -28, 108, -65, -24, -117, 6, 24, 81, 20, 127, 17, 91, 92, -5, -105, -31, -49, 21, 98, 113, 112, 84, -30, 18, -42, -57, -69, 13, 32, 94, -36, -32, -44, -9, -52, -60, 43, -7, -20, 45, -12, 111, -74, -103, -120, -127, 90, -39, -54, 19, -91, -25, 71, -26, -114, 96, -29, 62, -77, -10, 114, -94, 53, -96, -41, -51, -76, 47, 109, 44, 38, 31, -107, -121, 0, -40, 52, 63, 23, 37, 69, 39, 117, -110, -72, -93, -56, -34, -21, -8, -13, -37, 10, -104, -125, 123, -27, -53, 76, 120, -47 };
		HexUpperChars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		HexLowerChars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	}

	/**
	 * Leaves every field at its Java default, so string parts are null and m_Port is 0, unlike the
	 * parsing constructor, which sets empty strings and -1.
	 */
	public Uri()
	{
	}

	public Uri(Uri baseUri, String relativeUri)
	{
		this(baseUri, relativeUri, false);
	}

	public Uri(Uri baseUri, String relativeUri, boolean dontEscape)
	{
		// CombineUri returns a complete URI string that is then parsed like any other; a null base
		// throws NullReferenceException there.
		this(Uri.CombineUri(baseUri, relativeUri), dontEscape);
	}

	public Uri(String uriString)
	{
		this(uriString, false);
	}

	public Uri(String uriString, boolean dontEscape)
	{
		// Defaults are assigned before validation so that Parse only needs to overwrite the parts
		// it actually finds.
		m_Fragment = "";
		m_IsSchemeKnownToHaveSlashes = -1;
		m_Path = "";
		m_Port = -1;
		m_Query = "";
		m_Scheme = "";
		m_SegmentCount = -1;
		m_UserInfo = "";
		m_String = null;
		if(uriString == null)
		{
			throw new ArgumentNullException("uriString");
		}
		// m_Path temporarily holds the whole trimmed input; Parse reads it from here and replaces
		// it with only the path part.
		m_Path = string.Trim(uriString);
		if(m_Path.length() == 0)
		{
			throw new UriFormatException("Invalid URI: The URI is empty.");
		}
		// With dontEscape, Parse treats existing %XX sequences as already escaped and the Escape
		// step below is skipped.
		m_AlreadyEscaped = dontEscape;
		// Order matters: Canonicalize depends on m_IsFileReally, which Parse sets, to collapse
		// repeated slashes, and Escape runs last so the dot-segment compression sees raw
		// characters rather than escapes.
		Parse();
		Canonicalize();
		if(!dontEscape)
		{
			Escape();
		}
		m_AbsoluteUri = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(get_NonPathPart()))).append(m_Path).append(m_Query).append(m_Fragment)));
		// The hash is taken over the unescaped absolute URI, and the hash routine stops at the
		// first '#', so the fragment never affects it.
		m_Hash = Uri.CalculateCaseInsensitiveHashCode(Unescape(m_AbsoluteUri));
	}

	public Uri(SerializationInfo info, StreamingContext context)
	{
		this(info.GetString("AbsoluteUri"), true);
	}

	public String get_AbsolutePath() { return m_Path; }

	public String get_AbsoluteUri() { return m_AbsoluteUri; }

	public String get_Authority() { return String.valueOf(String.valueOf(get_Host())).concat(String.valueOf(String.valueOf(m_IsDefaultPort?"":":".concat(String.valueOf(String.valueOf(m_Port)))))); }
	/**
	 * Returns the path up to and including its last '/', e.g. "/a/b/c.html" gives "/a/b/"; a path
	 * without '/' gives "". For a UNC path, the text before the second '/' is dropped, since
	 * get_NonPathPartUnc supplies a leading segment taken from m_Segments.
	 */
	private String get_BasePath()
	{
		String path = m_Path;
		int index1 = 0;
		int index2 = path.lastIndexOf(47);
		if(m_IsUnc && ((path.length() > 1) && ((index1 = path.indexOf(47, 1)) < 0)))
		{
			index1 = 0;
		}
		return path.substring(index1, (index2+1));
	}

	/**
	 * Returns the text after the last '/', e.g. "c.html" for "/a/b/c.html"; an empty path or one
	 * ending in '/' gives "". CombineUri uses this when the relative part is just a fragment.
	 */
	private String get_CurrentDocument()
	{
		String path = m_Path;
		int index;
		if((path.length() > 0) && ((index = path.lastIndexOf(47)+1) < path.length()))
		{
			return path.substring(index);
		}
		return "";
	}

	private String get_DisplayFragment()
	{
		return m_FragmentEscaped?Unescape(m_Fragment):m_Fragment;
	}

	private String get_DisplayNameNoExtra()
	{
		return String.valueOf(String.valueOf(get_NonPathPart())).concat(String.valueOf(String.valueOf((get_DisplayPath()))));
	}

	/**
	 * Passing true keeps %23 and %3F encoded, so a displayed path cannot be read as starting a
	 * fragment or query; get_DisplayPathLocal below decodes them too.
	 */
	private String get_DisplayPath()
	{
		return m_PathEscaped?UnescapePath(m_Path, true):m_Path;
	}

	private String get_DisplayPathLocal()
	{
		return m_PathEscaped?UnescapePath(m_Path, false):m_Path;
	}

	private String get_DisplayQuery()
	{
		return m_QueryEscaped?Unescape(m_Query):m_Query;
	}

	public String get_Fragment() { return m_Fragment; }

	/**
	 * IPv6 hosts are wrapped in brackets so the host can be followed by ":port" without ambiguity.
	 */
	public String get_Host() { return (m_Host == null)?"":(m_Host instanceof IPv6Address)?String.valueOf(String.valueOf(new StringBuffer("[").append(m_Host.get_Name()).append("]"))):m_Host.get_Name(); }

	HostNameType get_HostType()
	{
		return m_Host;
	}

	public UriHostNameType get_HostNameType() { 
		// Host classes are tested in a fixed order and the first match wins; a null host gives
		// Unknown.
		return (m_Host == null)?UriHostNameType.Unknown:(m_Host instanceof DomainName)?UriHostNameType.Dns:(m_Host instanceof BasicHostName)?UriHostNameType.Basic:(m_Host instanceof IPv4Address)?UriHostNameType.IPv4:(m_Host instanceof IPv6Address)?UriHostNameType.IPv6:UriHostNameType.Unknown;
	}

	public boolean get_IsDefaultPort() { return m_IsDefaultPort; }
	public boolean get_IsFile() { return m_IsFile; }
	public boolean get_IsLoopback() { return m_Host.get_IsLoopback(); }
	/**
	 * Computes the tri-state once and caches it: http, https, ftp, gopher and file give 1, every
	 * other scheme gives 0.
	 */
	boolean get_IsSchemeKnownToHaveSlashes()
	{
		if(m_IsSchemeKnownToHaveSlashes == -1)
		{
			m_IsSchemeKnownToHaveSlashes = (!string.op_Equality_Boolean(m_Scheme, UriSchemeHttp) && (!string.op_Equality_Boolean(m_Scheme, UriSchemeHttps) && (!string.op_Equality_Boolean(m_Scheme, UriSchemeFtp) && (!string.op_Equality_Boolean(m_Scheme, UriSchemeGopher) && !string.op_Equality_Boolean(m_Scheme, UriSchemeFile)))))?0:1 /* true */;
		}
		return m_IsSchemeKnownToHaveSlashes == 1 /* true */;
	}

	public boolean get_IsUnc() { return m_IsUnc; }
	/**
	 * Non-file, non-UNC URIs return the escaped absolute path unchanged. A UNC URI with host
	 * "server" and path "/share/x" becomes "\\server\share\x" when environment.NonWin is false;
	 * when it is true, backslashes are turned into '/' instead.
	 */
	public String get_LocalPath() 
	{ 
		if(!m_IsFileReally && !m_IsUnc) return get_AbsolutePath(); 
		StringBuffer buf;
		if(m_IsUnc) buf = new StringBuffer(String.valueOf(String.valueOf(new StringBuffer("\\\\").append(get_Host()).append(get_DisplayPathLocal()))));
		else buf = new StringBuffer(get_DisplayPathLocal());
		if(!environment.NonWin)
		{
			// keep the leading "\\" of a UNC path untouched
			int i = 0;
			if(m_IsUnc) i = 2;
			for(; i<buf.length(); i++)
			{
				if(buf.charAt(i) == '/') buf.setCharAt(i, '\\');

			}
		}
		else
		{
			for(int i = 0; i<buf.length(); i++)
				if(buf.charAt(i) == '\\') buf.setCharAt(i, '/');
		}
		return buf.toString();
	}

	private String get_NonPathPart()
	{
		return String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(m_Scheme))).append(":").append(m_HasSlashes?"//":"").append(get_UserInfo()).append((get_UserInfo().length() > 0)?"@":"").append(get_Authority()).append((m_IsFile && !m_IsUnc)?"/":"")));
	}

	private String get_NonPathPartUnc()
	{
		if(!m_IsUnc) return get_NonPathPart();
		// Appends "/" and the second entry of m_Segments to the non-path part.
		return String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(get_NonPathPart()))).append("/").append((m_Segments.length > 1)?m_Segments[1]:"")));
	}

	public String get_PathAndQuery() { return string.Concat(m_Path, m_Query); }
	public int get_Port() { return m_Port; }
	public String get_Query() { return m_Query; }
	public String get_Scheme() { return m_Scheme; }
	/**
	 * Computed on first call and cached. The count is one more than the number of '/' (two more
	 * for a local file, for the drive prefix), minus one if the path ends in '/'. "/a/b" gives
	 * ["/", "a/", "b"], and "C:/a" gives ["C:", "/", "a"]; without slashes, segments start at
	 * index 0 and no "/" entry is added.
	 */
	public String[] get_Segments()
	{
		if(m_Segments == null)
		{
			String path = get_AbsolutePath();
			if(path.length() == 0)
			{
				m_SegmentCount = 0;
				m_Segments = new String[0];
				return m_Segments;
			}
			int i = 0;
			boolean isfile = m_IsFileReally && !m_IsUnc;
			if(m_SegmentCount == -1)
			{
				if(path.length() > 0)
				{
					int segcount = isfile?2:1;
					for(i = 0; i<path.length(); i++)
						if(path.charAt(i) == '/')
							segcount++;
					if(path.charAt(i-1) == '/') segcount--;
					m_SegmentCount = segcount;
				}
				else
					m_SegmentCount = 0;
			}
			String[] str = new String[m_SegmentCount];
			int start = 1;
			i = 0;
			if(isfile)
			{
				str[0] = path.substring(0, 2);
				i ++;
				start = 3;
			}
			if(m_HasSlashes)
			{
				str[i] = "/";
			} else
			{
				i = -1;
				start = 0;
			}
			int index;
			for(; start < path.length(); start = index+1)
			{
				index = path.indexOf('/', start);
				// The last segment has no trailing slash, so its end is set to the final character
				// and substring takes the rest of the path.
				if(index == -1) index = path.length()-1;
				i ++;
				str[i] = path.substring(start, index+1);
			}
			m_Segments = str;
		}
		return m_Segments;
	}

	public boolean get_UserEscaped()
	{
		return m_AlreadyEscaped;
	}

	public String get_UserInfo() { return m_UserInfo; }
	/**
	 * Four byte lanes are seeded from the table at the first character and the three values after
	 * it, then every character up to the first '#' is XORed into each lane through the table and
	 * the combined word is XORed into the result. Each character is cast to byte, so only its low
	 * eight bits contribute. The text must be non-empty because charAt(0) is read first; the
	 * constructor's input always starts with a scheme and ':'.
	 */
	protected static int CalculateCaseInsensitiveHashCode(String text)
	{
		byte[] hash = CaseInsensitiveHashCodeTable;
		int first = text.charAt(0);
		byte bt0 = hash[first&0xff];
		byte bt1 = hash[(first+1)&0xff];
		byte bt2 = hash[(first+2)&0xff];
		byte bt3 = hash[(first+3)&0xff];
		int ind = (bt3&0xff)<<24 | (bt2&0xff)<<16 | (bt1&0xff)<<8 | bt0&0xff;
		int len = text.length();
		for(int i = 0; i<len; i++)
		{
			first = text.charAt(i);
			if(first == '#') return ind;
			bt0 = hash[(bt0^(byte)first)&0xff];
			bt1 = hash[(bt1^(byte)first)&0xff];
			bt2 = hash[(bt2^(byte)first)&0xff];
			bt3 = hash[(bt3^(byte)first)&0xff];
			ind ^= (bt3&0xff)<<24 | (bt2&0xff)<<16 | (bt1&0xff)<<8 | bt0&0xff;
		}
		return ind;
	}

	/**
	 * Rewrites a leading "X|" as "X:", turns backslashes into '/', and for real file paths drops a
	 * '/' that follows another, so "C|\a\\b" becomes "C:/a/b" before CompressPath resolves dot
	 * segments. The buffer is presized to the input length because the output is never longer.
	 */
	void Canonicalize()
	{
		int len = m_Path.length();
		if(len > 0)
		{
			StringBuffer buf = new StringBuffer(len);
			buf.setLength(len);
			int count = 0;
			int i = 0;
			if(len > 1 && m_Path.charAt(1) == '|')
			{
				buf.setCharAt(count++, m_Path.charAt(0));
				buf.setCharAt(count++, ':');
				i = 2;
			}
			for(; i<len; i++)
			{
				char ch = m_Path.charAt(i);
				if(ch == '\\')
					ch = '/';
				if(ch == '/' && m_IsFileReally && (count > 0) && (buf.charAt(count-1) == '/'))
					continue;
				buf.setCharAt(count++, ch);
			}
			buf.setLength(count);
			m_Path = Uri.CompressPath(buf.toString());
		}
	}

	/**
	 * Checks bracketed IPv6 first, then IPv4, DNS and finally unbracketed IPv6; null or empty
	 * input gives Unknown.
	 */
	public static UriHostNameType CheckHostName(String name)
	{
		if(name == null) return UriHostNameType.Unknown;
		int len = name.length();
		if(len == 0) return UriHostNameType.Unknown;

		if((name.charAt(0) == '[') && (name.charAt(len-1) == ']') && IPv6Address.IsValid(name.substring(1, len-1)))
		{
			return UriHostNameType.IPv6;
		}
		if(IPv4Address.IsValid(name)) return UriHostNameType.IPv4;
		if(DomainName.IsValid(name)) return UriHostNameType.Dns;
		if(IPv6Address.IsValid(name)) return UriHostNameType.IPv6;
		return UriHostNameType.Unknown;
	}

	/**
	 * The first character must be a letter; every later character must be a letter, digit, '+',
	 * '-' or '.'. The loop runs backwards and stops before index 0, which was already checked.
	 */
	public static boolean CheckSchemeName(String schemeName)
	{
		if(schemeName == null)
		{
			return false;
		}
		int len = schemeName.length();
		if(len == 0)
		{
			return false;
		}
		if(!java.lang.Character.isLetter(schemeName.charAt(0)))
		{
			return false;
		}
		for(int i = len-1; i>0; i--)
		{
			if(!Char.IsLetterOrDigit(schemeName.charAt(i)) && (schemeName.charAt(i) != '+') && (schemeName.charAt(i) != '-') && (schemeName.charAt(i) != '.'))
			{
				return false;
			}
		}
		return true;
	}

	void CheckSecurity()
	{
		if(string.op_Equality_Boolean(m_Scheme, "telnet"));
	}

	static String Combine(String basePart, String relativePart, boolean dontEscape)
	{
		Uri base = new Uri(basePart, dontEscape);
		Uri res = new Uri(base, relativePart, dontEscape);
		return res.ToString();
	}

	/**
	 * Resolves relativePart against basePart and returns a full URI string. Leading whitespace is
	 * skipped, and an empty remainder returns the base's absolute URI.
	 */
	private static String CombineUri(Uri basePart, String relativePart)
	{
		if(basePart == null)
			throw new NullReferenceException("Object reference not set to an instance of an object.");
		
		int i = 0;
		int len = relativePart.length();
		for(; i < len && Char.IsWhiteSpace(relativePart.charAt(i)); i++);
		if(i > 0) relativePart = relativePart.substring(i);
		if(relativePart.length() == 0) return basePart.get_AbsoluteUri();

		int colonPos = relativePart.indexOf(':');
		int fragPos = relativePart.indexOf('#');
		int queryPos = relativePart.indexOf('?');
		int end = (fragPos < queryPos) ? fragPos : queryPos;
		if(end == -1) end = relativePart.length();
		int start = 0;
		// Skipping a leading pair of slashes or backslashes keeps the "\\" prefix of a UNC
		// reference intact, so the check further down can still return it unchanged.
		if((relativePart.length() > 2) && ((relativePart.charAt(0) == '\\') || (relativePart.charAt(0) == '/')) && ((relativePart.charAt(1) == '\\') || (relativePart.charAt(1) == '/')))
		{
			start = 2;
		}
		// turn backslashes before the query/fragment into slashes
		StringBuffer buf = null;
		int preIndex = 0;
		while((start = relativePart.indexOf('\\', start)) >= 0)
		{
			if(start >= end) break;
			if(buf == null)
				buf = new StringBuffer(relativePart.length());
			buf.append(relativePart.substring(preIndex, start).concat("/"));
			start++;
			preIndex = start;
		}
		relativePart = (((buf == null)?"":buf.toString())+relativePart.substring(preIndex));
		int slashPos = relativePart.indexOf('/');
		// A colon counts as a scheme separator only when no '/', '#' or '?' appears before it;
		// "a/b:c" therefore has no scheme.
		if(((slashPos != -1) && (slashPos < colonPos)) || ((fragPos != -1) && (fragPos < colonPos)) || ((queryPos != -1) && (queryPos < colonPos)))
		{
			colonPos = -1;
		}
		String scheme = (colonPos == -1) ? "" : relativePart.substring(0, colonPos).toLowerCase();
		// A different scheme means the reference is absolute and it is returned unchanged.
		if((scheme.length() > 0) && string.op_Inequality_Boolean(scheme, basePart.get_Scheme()))
		{
			return relativePart;
		}
		// The same scheme followed by "//" carries its own authority and is also returned
		// unchanged.
		if(string.op_Equality_Boolean(scheme, basePart.get_Scheme()) && (relativePart.length() - colonPos) > 2 && relativePart.charAt(colonPos+1) == '/' && relativePart.charAt(colonPos+2) == '/')
		{
			return relativePart;
		}
		if((scheme.length() == 0) && (relativePart.length() > 2) && (relativePart.charAt(0) == '\\') && (relativePart.charAt(1) == '\\'))
		{
			return relativePart;
		}
		// Removes "scheme:" when present; with colonPos of -1 this is substring(0) and changes
		// nothing.
		relativePart = relativePart.substring(colonPos + 1);
		if(relativePart.charAt(0) == '/')
		{
			// "//host/x" keeps only the base scheme, while "/x" keeps the base's scheme, user info
			// and authority and replaces the path.
			if((relativePart.length() > 2) && (relativePart.charAt(1) == '/'))
			{
				return String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(basePart.get_Scheme()))).append(":").append(relativePart)));
			}
			return String.valueOf(String.valueOf(basePart.get_NonPathPartUnc())).concat(String.valueOf(String.valueOf(relativePart)));
		}
		queryPos = relativePart.indexOf('?');
		fragPos = relativePart.indexOf('#');
		String str = "";
		// colonPos is reused here as the position of the first '?' or '#'.
		colonPos = (queryPos == -1) ? fragPos : ( ((fragPos == -1) ? queryPos : ((queryPos < fragPos) ? queryPos : fragPos)));
		if(colonPos != -1)
		{
			// A bare "#frag" keeps the base's current document, giving ".../c.html#frag"; a
			// leading '?' goes to the else branch, so "?q" replaces the document name and resolves
			// to the base directory plus "?q".
			if((colonPos == 0) && (queryPos != 0))
			{
				str = relativePart;
				relativePart = basePart.get_CurrentDocument();
			}
			else
			{
				str = relativePart.substring(colonPos);
				relativePart = relativePart.substring(0, colonPos);
			}
		}

		return String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(basePart.get_NonPathPartUnc()))).append(Uri.CompressPath(basePart.get_BasePath().concat(relativePart))).append(str)));
	}

	/**
	 * Removes "./" and "seg/../" pairs while scanning. slash and preslash are the last two '/'
	 * positions, slashpoint marks a '.' right after slash, and slashpp marks a second '.' right
	 * after that. "/a/./b" becomes "/a/b" and "/a/b/../d" becomes "/a/d".
	 */
	private static String CompressPath(String path)
	{
		int slash = -1;
		int preslash = -1;
		int slashpoint = -2;
		int slashpp = -2;
		int i;
		for(i = 0; i<path.length(); i++)
		{
			if(path.charAt(i) == '/')
			{
				if(slashpoint == i-1)
				{
					path = path.substring(0, (slash+1)).concat(path.substring(i+1));
					slashpoint = -2;
					i -= 2;
				} else if((slashpp == i-1) && (preslash >= 0) && ((slash - preslash) > 1) && (path.charAt(preslash+1) != '.' || path.charAt(preslash+2) != '.'))
				{
					path = path.substring(0, preslash+1).concat(path.substring(i+1));
					slash = preslash;
					// After removal, the previous '/' is searched for again so that consecutive
					// ".." segments can remove further segments.
					for(preslash = slash-1; preslash >= 0 && path.charAt(preslash) != '/'; preslash--);
					slashpoint = -2;
					slashpp = -2;
					i = slash;
				} else
				{
					preslash = slash;
					slash = i;
				}
				continue;
			}
			if(path.charAt(i) == '.')
			{
				if(slash == i-1) slashpoint = i;
				else if(slashpoint == i-1) slashpp = i;
			}
		}
		// Trailing "." and ".." have no closing '/' and are handled after the loop: "/a/." gives
		// "/a/" and "/a/b/.." gives "/a/".
		if(slashpoint == i-1)
		{
			path = path.substring(0, slashpoint);
			return path;
		}
		if((slashpp == i-1) && (preslash >= 0) && ((slash - preslash) > 1) && (path.charAt(preslash+1) != '.' || path.charAt(preslash+2) != '.'))
		{
			path = path.substring(0, preslash+1);
		}
		return path;
	}

	/**
	 * Returns null when the name matches no host form, and every caller turns that null into a
	 * UriFormatException. IPv4 is tried only when the name starts with a digit, and UNC names are
	 * tried last.
	 */
	private HostNameType CreateHost(String name)
	{
		if(name.charAt(0) == '[' && name.charAt(name.length()-1) == ']')
		{
			name = name.substring(1, name.length()-1);
			if(IPv6Address.IsValid(name))
			{
				return new IPv6Address(name);
			}
			return null;
		}
		if(Char.IsDigit(name.charAt(0)) && IPv4Address.IsValid(name))
		{
			return new IPv4Address(name);
		}
		if(DomainName.IsValid(name))
		{
			return new DomainName(name);
		}
		if(UncName.IsValid(name))
		{
			return new UncName(name);
		}
		return null;
	}

	/**
	 * Returns -1 for any scheme not listed; "mail" shares the mailto port 25.
	 */
	int DefaultPortForScheme(String schemeName)
	{
		if(UriSchemeHttp.equals(schemeName))
		{
			return 80;
		}
		if(UriSchemeMailto.equals(schemeName) || "mail".equals(schemeName))
		{
			return 25;
		}
		if(UriSchemeHttps.equals(schemeName))
		{
			return 443;
		}
		if(UriSchemeFtp.equals(schemeName))
		{
			return 21;
		}
		if(UriSchemeNews.equals(schemeName) || UriSchemeNntp.equals(schemeName) )
		{
			return 119;
		}
		if(UriSchemeGopher.equals(schemeName))
		{
			return 70;
		}
		return -1;
	}

	/**
	 * A String argument is parsed first, so a malformed string throws UriFormatException rather
	 * than returning false. Scheme is compared ignoring case, then host, port and unescaped paths;
	 * query and fragment are not compared.
	 */
	public boolean Equals(Object obj)
	{
		if(obj == null)
		{
			return false;
		}
		if(obj instanceof String)
		{
			String s = (String) obj;
			if(s.length() == 0)
			{
				return false;
			}
			obj = new Uri(s);
		}
		if(!(obj instanceof Uri))
		{
			return false;
		}
		Uri re = (Uri) obj;
		return get_Scheme().equalsIgnoreCase(re.get_Scheme()) && get_HostType().Equals(re.get_HostType()) && get_Port() == re.get_Port() && string.Compare(Unescape(get_AbsolutePath()), Unescape(re.get_AbsolutePath()), m_IsFileReally) == 0;
	}

	protected void Escape()
	{
		ByrefPtr ptr = new ByrefPtr((m_PathEscaped)?1:0);
		// For a path parsed without a scheme, reEncode is true, so even a valid escape is
		// re-encoded: "%41" becomes "%2541".
		m_Path = Uri.EscapeString(m_Path, !m_HasScheme, m_PathEscaped, ptr);
		m_PathEscaped = ptr.value == 1;
	}

	protected static String EscapeString(String str)
	{
		return EscapeString(str, false, false, new ByrefPtr(0));
	}

	/**
	 * Appends runs of characters that need no change in bulk and inserts %XX escapes between them;
	 * ptr.value ends as 1 if any escape was present or added. For "a b", "a" is flushed, "%20"
	 * appended and "b" flushed at the end, giving "a%20b". When the whole input needs no change,
	 * the original string is returned.
	 */
	protected static String EscapeString(String rawString, boolean reEncode, boolean escaped, ByrefPtr ptr)
	{
		ptr.value = 0;
		if(rawString == null)
		{
			return "";
		}
		StringBuffer buf = new StringBuffer();
		String str = null;
		byte[] bytes = new byte[8];
		char[] chars = rawString.toCharArray();
		int start = 0;
		int end = 0;
		int len = rawString.length();
		int i = 0;
		while(i < len)
		{
			while(true)
			{
				if(i < len)
				{
					if(rawString.charAt(i) <= '\u007F')
					{
						// Unless reEncode is set, an existing valid escape is copied through as
						// three characters.
						if(!reEncode && rawString.charAt(i) == '%' && Uri.IsHexEncoding(rawString, i))
						{
							end+=3;
							i +=2;
							ptr.value = 1;
							i++;
							continue;
						}
						if(!Uri.IsExcludedCharacter(rawString.charAt(i)))
						{
							end++;
							i++;
							continue;
						}
						str = Uri.HexEscape_NoCheck(rawString.charAt(i));
						ptr.value = 1;
					}
					else
					{
						boolean isSurrogate = Char.IsSurrogate(chars[i]);
						// A surrogate pair is encoded together, producing up to four UTF-8 bytes,
						// each escaped separately; the 8-byte buffer is large enough for that.
						int bytecount = isSurrogate? math.Min(2, len-i) : 1;
						if((bytecount = Encoding.get_UTF8().GetBytes_U3(chars, i, bytecount, bytes, 0)) == 0)
						{
							throw new UriFormatException("net_uri_BadString");
						}
						for(int tmp = 0; tmp < bytecount; tmp++)
						{
							str = string.Concat(str, Uri.HexEscape_NoCheck((char) (bytes[tmp] & 0xff)));
						}
						ptr.value = 1;
						// The extra increment skips the low surrogate consumed with its high
						// surrogate; the shared increment below skips the current character.
						if(isSurrogate) i++;
					}
				}
				// flush the run of characters that need no escaping
				if(end != 0)
				{
					if(end == len)
					{
						return rawString;
					}
					buf.append(rawString.substring(start, (end + start)));
					end = 0;
				}
				if(str == null)
				{
					break;
				}
				buf.append(str);
				str = null;
				start = ++i;
				break;
			}
		}
		return buf.toString();
	}

	public static int FromHex(char digit)
	{
		if(((digit < '0') || (digit > '9')) && ((digit < 'A') || (digit > 'F')) && ((digit < 'a') || (digit > 'f')))
		{
			throw new ArgumentException("digit");
		}
		return Uri.FromHex_NoCheck(digit);
	}

	private static int FromHex_NoCheck(char digit)
	{
		// Relies on the character already being a hex digit: 'b' lies above 'F', so it gives 'b' -
		// 'a' + 10 = 11.
		return (digit <= '9') ? (digit - '0') : ((digit <= 'F') ? (digit - 'A' + 10) : (digit - 'a' + 10));
	}

	public int GetHashCode()
	{
		return m_Hash;
	}

	public String GetLeftPart(UriPartial part)
	{
		String str = "";
		switch((int) part.value__)
		{
			case(0):
				str = m_HasSlashes? Uri.SchemeDelimiter : ":";
				str = string.Concat(m_Scheme, str);
				if(m_IsFileReally && !m_IsUnc)
				{
					str = string.Concat(str, "/");
				}
				return str;
			case(1):
				return m_HasSlashes && (!m_IsFileReally || m_IsUnc) ?
					get_NonPathPart()
					: "";
			case(2):
				return string.Concat(get_NonPathPart(), m_Path);
		}
		throw new ArgumentException("part");
	}

	public static String HexEscape(char character)
	{
		if(character > '\u00FF')
		{
			throw new ArgumentOutOfRangeException("character");
		}
		return HexEscape_NoCheck(character);
	}

	/**
	 * Uses only the low eight bits: ' ' (0x20) gives "%20". Larger characters would lose their
	 * high bits, which is why HexEscape rejects anything above 0xFF.
	 */
	static String HexEscape_NoCheck(char character)
	{
		StringBuffer sb = new StringBuffer(3);
		sb.setLength(3);
		sb.setCharAt(0, '%');
		sb.setCharAt(1, HexUpperChars[(character & 0xf0) >> 4]);
		sb.setCharAt(2, HexUpperChars[character & 0xf]);
		return sb.toString();
	}

	public static char HexUnescape(String pattern, int index, ByrefPtr refptr)
	{
		if(index < 0)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return HexUnescape_NoCheck(pattern, index, refptr);
	}

	/**
	 * On a valid escape the decoded character is returned and ptr.value points past the three
	 * characters ("%41" at 0 gives 'A' and 3); otherwise the character at index is returned and
	 * ptr.value is index + 1.
	 */
	static char HexUnescape_NoCheck(String pattern, int index, ByrefPtr ptr)
	{
		if((pattern.charAt(index) == '%') && ((pattern.length() - index) >= 3) && IsHexDigit(pattern.charAt(index+1)) && IsHexDigit(pattern.charAt(index+2)))
		{
			index++;
			int val = FromHex_NoCheck(pattern.charAt(index++))*16 + FromHex_NoCheck(pattern.charAt(index++));
			ptr.value = index;
			return Convert.ToChar(val);
		}
		ptr.value = index+1;
		return pattern.charAt(index);
	}

	protected boolean IsBadFileSystemCharacter(char character)
	{
		return (character < ' ') || (character == ';') || (character == '/') || (character == '?') || (character == ':') || (character == '&') || (character == '=') || (character == ',') || (character == '*') || (character == '<') || (character == '>') || (character == '"') || (character == '|') || (character == '\\') || (character == '^');
	}

	protected static boolean IsExcludedCharacter(char character)
	{
		// '%' is treated as excluded, so a percent sign that does not start a valid escape is
		// itself escaped to "%25".
		return (character <= ' ') || (character >= '\u007F') || (character == '<') || (character == '>') || (character == '#') || (character == '%') || (character == '"') || (character == '{') || (character == '}') || (character == '|') || (character == '\\') || (character == '^') || (character == '[') || (character == ']') || (character == '`');
	}

	public static boolean IsHexDigit(char character)
	{
		return ((character >= '0') && (character < ':')) || ((character >= 'A') && (character < 'G')) || ((character >= 'a') && (character < 'g'));

	}

	public static boolean IsHexEncoding(String pattern, int index)
	{
		// Fewer than three characters from index cannot hold "%XX", which also keeps the unchecked
		// variant within the string.
		return (pattern.length() - index) < 3 ? false : Uri.IsHexEncoding_NoCheck(pattern, index);
	}

	static boolean IsHexEncoding_NoCheck(String pattern, int index)
	{
		return ((pattern.charAt(index) == '%') && Uri.IsHexDigit(pattern.charAt(index+1))) && Uri.IsHexDigit(pattern.charAt(index+2));
	}

	boolean IsPrefix(String prefix)
	{
		Uri uri;
		try
		{
			uri = new Uri(prefix);
		} catch(UriFormatException ex)
		{
			return false;
		}
		return IsPrefix(uri);
	}

	static boolean IsPrefix(String prefix, String uri)
	{
		Uri uu = new Uri(uri);
		return uu.IsPrefix(prefix);
	}

	/**
	 * Scheme, host and port must match exactly; then the directory parts up to the last '/' are
	 * compared as plain string prefixes, so "/a/b" matches prefix directory "/a", and so does
	 * "/ab".
	 */
	boolean IsPrefix(Uri prefixUri)
	{
		if(string.op_Equality_Boolean(prefixUri.get_Scheme(), get_Scheme())
		&& string.op_Equality_Boolean(prefixUri.get_Host(), get_Host())
		&& prefixUri.get_Port() == get_Port())
		{
			String path = get_AbsolutePath().substring(0, get_AbsolutePath().lastIndexOf('/'));
			String prefixPath = prefixUri.get_AbsolutePath().substring(0, prefixUri.get_AbsolutePath().lastIndexOf('/'));
			return string.StartsWith(path, prefixPath);
		}
		return false;
	}

	protected boolean IsReservedCharacter(char character)
	{
		return (character == ';') || (character == '/') || (character == ':') || (character == '@') || (character == '&') || (character == '=') || (character == '+') || (character == '$') || (character == ',');
	}

	static String MakeRelative(String path1, String path2, boolean compareCase)
	{
		Uri uri1 = new Uri(path1);
		Uri uri2 = new Uri(path2);
		return uri1.MakeRelative(uri2);
	}

	/**
	 * With matching scheme, authority and port the result is a relative path, compared
	 * case-sensitively unless this is a real file path; otherwise the target's full display string
	 * is returned.
	 */
	public String MakeRelative(Uri toUri)
	{
		if(string.op_Equality_Boolean(get_Scheme(), toUri.get_Scheme()) && string.op_Equality_Boolean(get_Authority(), toUri.get_Authority()) && m_Port == toUri.get_Port())
		{
			return Uri.PathDifference(get_AbsolutePath(), toUri.get_AbsolutePath(), !m_IsFileReally);
		}
		return toUri.ToString();
	}

	private void Parse()
	{
		String path = m_Path;
		int index = path.indexOf(':');
		boolean ismailto = false;
		// The colon must be past index 1, so a single letter before ':' is read as a drive
		// ("C:\x") rather than a scheme.
		if(index > 1)
		{
			m_HasScheme = true;
			m_Scheme = path.substring(0, index++).toLowerCase();
			if(!Uri.CheckSchemeName(m_Scheme))
			{
				throw new UriFormatException("Invalid URI: The URI scheme is not valid.");
			}
			if(Uri.UriSchemeFile.equals(m_Scheme))
			{
				m_IsFile = true;
				m_IsFileReally = true;
				m_HasSlashes = true;
			}
			else
			{
				m_Port = DefaultPortForScheme(m_Scheme);
				ismailto = Uri.UriSchemeMailto.equals(m_Scheme);
			}
		}
		else
		{
			// Input without a scheme is treated as a file path, and index 0 restarts the scan at
			// the beginning.
			m_Scheme = Uri.UriSchemeFile;
			m_HasSlashes = true;
			m_IsFile = true;
			index = 0;
		}
		int slashcount = 0;
		// Counts leading slashes or backslashes; when environment.NonWin is true and the scheme is
		// file, they are not consumed, so the leading '/' stays in the path.
		if(!environment.NonWin) while(index < path.length() && (path.charAt(index) == '/' || path.charAt(index) == '\\'))
		{
			index++;
			slashcount++;
		}
		else if(!m_Scheme.equals(Uri.UriSchemeFile))
		{
			while(index < path.length() && (path.charAt(index) == '/' || path.charAt(index) == '\\'))
			{
				index ++;
				slashcount ++;
			}
		}
		if(!m_IsFile && (slashcount > 2))
		{
			throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
		}
		boolean hasslash;
		// With environment.NonWin false, a real file path starts with a letter, ':' or '|', then a
		// slash or backslash; otherwise it must start with a slash or backslash.
		if(!environment.NonWin) hasslash = path.length()-index >= 3 && Char.IsLetter(path.charAt(index)) && ((path.charAt(index+1) == ':') || (path.charAt(index+1) == '|')) && ((path.charAt(index+2) == '/') || (path.charAt(index+2) == '\\'));
		else hasslash = path.length()-index >= 1 && ((path.charAt(index) == '/') || (path.charAt(index) == '\\'));
		// A file URI without such a path must start with at least two slashes and is then taken as
		// UNC; under environment.NonWin it is rejected.
		if(m_IsFile && !hasslash)
		{
			if(environment.NonWin) throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
			if(slashcount < 2)
			{
				throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
			}
			m_IsUnc = true;
			m_IsFileReally = true;
		}
		if((slashcount >= 2) || get_IsSchemeKnownToHaveSlashes())
		{
			m_HasSlashes = true;
		}
		if(hasslash)
		{
			m_IsFileReally = true;
			m_HasSlashes = true;
		}
		int userinfo = -1;
		int colon = -1;
		int fragment = -1;
		int slash = -1;
		int backlash = -1;
		int leftbracket = -1;
		int rightbracket = -1;
		int percent = -1;
		int query = -1;
		int space = -1;
		int length = path.length();
		boolean isbreak = false;
		// Records the first position of each delimiter. For a URI with a scheme, the scan stops at
		// the first '?' or '#' and length marks the path end; without a scheme these characters
		// remain part of the path.
		for(int start = index; start < path.length(); start++)
		{
			switch(path.charAt(start))
			{
				case('[')
				:
					if(leftbracket == -1) leftbracket = start;
					break;
				case(']'):
					if(rightbracket == -1) rightbracket = start;
					break;
				case('/'):
					// A '/' or ':' inside an unclosed '[' belongs to an IPv6 literal and does not
					// end the host or start the port.
					if((slash == -1) && ((leftbracket == -1) || (rightbracket != -1)))
					{
						slash = start;
					}
					break;
				case('?'):
					query = start;
					if(m_HasScheme)
					{
						length = start;
						isbreak = true;
					}
					break;
				case('@'):
					if((userinfo == -1) && (slash == -1))
					{
						if(colon != -1)
						{
							// A colon seen before '@' belonged to user info, so it is cleared and
							// the port colon is searched for again.
							colon = -1;
						}
						userinfo = start;
					}
					break;
				case('#'):
					fragment = start;
					if(m_HasScheme)
					{
						isbreak = true;
						length = start;
					}
					break;
				case(':'):
					if((colon == -1) && (slash == -1) && ((leftbracket == -1) || (rightbracket != -1)))
					{
						colon = start;
					}
					break;
				case(' '):
					if((slash != -1) && (space == -1))
					{
						space = start;
					}
					break;
				case('\\'):
					if(backlash == -1)
					{
						backlash = start;
					}
					break;
				case('%'):
					// A '%' in the authority or inside an open bracket is ignored; in the path
					// with dontEscape, a valid escape marks the path as already escaped.
					if((leftbracket != -1) && (rightbracket == -1) || (slash == -1))
					{
						break;
					}
					if(percent == -1)
					{
						percent = start;
					}
					if(Uri.IsHexEncoding(path, start) && m_AlreadyEscaped)
					{
						m_PathEscaped = true;
					}
					break;
				default:
					break;
			}
			if(isbreak)
			{
				break;
			}
		}
		// The authority is parsed only for non-file URIs that have slashes, or for mailto.
		if(!m_IsFileReally && (m_HasSlashes || ismailto))
		{
			if(userinfo != -1)
			{
				if(userinfo - index >= 1) m_UserInfo = path.substring(index, userinfo);
				index = userinfo+1;
				if(m_UserInfo.length() > 0)
				{
					int usercolon = m_UserInfo.indexOf(':');
					// ":password" with an empty user name is rejected; a lone ":" is cleared to an
					// empty user info.
					if(usercolon == 0)
					{
						if(m_UserInfo.length() > 1)
						{
							throw new UriFormatException("Invalid URI: The username:password construct is badly formed.");
						}
						m_UserInfo = "";
					}
					else
					{
						for(int i = 0; i<usercolon; i++)
							if((m_UserInfo.charAt(i) == ';') || (m_UserInfo.charAt(i) == ':') || (m_UserInfo.charAt(i) == '?') || (m_UserInfo.charAt(i) == '/'))
								throw new UriFormatException("Invalid URI: The username:password construct is badly formed.");
						// When the user info has no colon, usercolon is -1, so this loop checks
						// the whole string.
						for(int i = usercolon+1; i<m_UserInfo.length(); i++)
							if((m_UserInfo.charAt(i) == ';') || (m_UserInfo.charAt(i) == ':') || (m_UserInfo.charAt(i) == '?') || (m_UserInfo.charAt(i) == '/'))
								throw new UriFormatException("Invalid URI: The username:password construct is badly formed.");
					}
				}
			}
			// The host runs from index to the port colon, or else to the first slash, or else to
			// the end of the authority.
			int pos = (slash != -1) ? slash : length;
			int cpos = (colon != -1)?colon:pos;
			String csmid = path.substring(index, cpos);
			if(csmid.length() > 0)
			{
				if("*".equals(csmid) && Uri.UriSchemeNews.equals(m_Scheme))
				{
					m_Host = new BasicHostName("*");
				}
				else
				{
					m_Host = CreateHost(csmid);
				}
			}
			if(m_Host == null)
			{
				throw new UriFormatException("Invalid URI: The hostname could not be parsed.");
			}
			m_IsDefaultPort = true;
			// Only digits may follow the colon up to the host end; "h:8a" throws, while "h:" with
			// nothing after it keeps the default port. An explicit port equal to the default still
			// counts as default.
			if(( (colon > 0) && ((pos-colon) > 1)))
			{
				int port = 0;
				while(++colon < pos)
				{
					int ch = path.charAt(colon) - 48;
					if(ch < 0 || ch > 9)
					{
						break;
					}
					port = port*10+ch;
				}
				if(colon != pos)
				{
					throw new UriFormatException("Invalid URI: The hostname could not be parsed.");
				}
				if(m_Port != port)
				{
					m_IsDefaultPort = false;
				}
				m_Port = port;
			}
		}
		else
		{
			m_IsDefaultPort = true;
			if(m_IsUnc)
			{
				// A UNC host ends at the first '/' or '\', whichever comes first, so
				// "\\server\share\x" yields host "server".
				int host = (backlash == -1)?((slash == -1)?path.length():slash):(slash == -1)?backlash:((backlash >= slash)?slash:backlash);
				m_Host = CreateHost(path.substring(index, host));
				if(m_Host == null)
				{
					throw new UriFormatException("Invalid URI: The hostname could not be parsed.");
				}
				index = host;
			} else
			{
				// Local files get an empty host so that get_Host and get_Authority return "".
				m_Host = new BasicHostName("");
			}
			slash = index;
		}
		m_Path = (slash != -1) ? path.substring(slash, length) : m_HasSlashes?"/":"";
		if(!m_HasScheme)
		{
			return;
		}
		if(query != -1)
		{
			query++;
			String querystr = "";
			if(query < path.length())
			{
				int i;
				// The scan stopped at the first '?', so any '#' after it was never recorded; it is
				// searched for again here so the query ends at the fragment.
				for(i = query; i < path.length(); i++)
				{
					if(path.charAt(i) == '#')
					{
						fragment = i;
						break;
					}
					
				}
				querystr = path.substring(query, i);
				if(!m_AlreadyEscaped)
				{
					ByrefPtr ptr = new ByrefPtr(m_QueryEscaped?1:0);
					querystr = Uri.EscapeString(querystr, false, m_QueryEscaped, ptr);
					m_QueryEscaped = ptr.value == 1;
				}
				else
				{
					m_QueryEscaped = true;
				}
			}
			// A bare "?" with nothing after it still yields m_Query "?".
			m_Query = "?".concat(String.valueOf(String.valueOf(querystr)));
		}
		if(fragment != -1)
		{
			fragment++;
			int fraglen = path.length()-fragment;
			String fragstr = "";
			if(fraglen > 0)
			{
				fragstr = path.substring(fragment);
				if(!m_AlreadyEscaped)
				{
					ByrefPtr ptr = new ByrefPtr(m_FragmentEscaped?1:0);
					fragstr = Uri.EscapeString(fragstr, false, m_FragmentEscaped, ptr);
					m_FragmentEscaped = ptr.value == 1;
				}
				else
				{
					m_FragmentEscaped = true;
				}
			}
			m_Fragment = "#".concat(String.valueOf(String.valueOf(fragstr)));
		}
	}

	/**
	 * Walks the common prefix, remembering its last '/', then adds "../" for each '/' left in
	 * path1 and appends path2 after that slash. "/a/b/c" to "/a/d/e" gives "../d/e"; no common
	 * prefix returns path2, and equal paths return "".
	 */
	private static String PathDifference(String path1, String path2, boolean compareCase)
	{
		int slash = -1;
		int len1 = path1.length();
		int len2 = path2.length();
		int i;
		for(i = 0; i < len1 && i < len2; i++)
		{
			if(path1.charAt(i) != path2.charAt(i))
			{
				// With compareCase false, characters that differ only in case still count as
				// matching.
				if(compareCase || Char.ToLower(path1.charAt(i)) != Char.ToLower(path2.charAt(i)))
				{
					break;
				}
			}
			if(path1.charAt(i) == '/')
			{
				slash = i;
			}
		}
		if(i == 0) return path2;
		if(i == len1 && i == len2) return "";
		StringBuffer buf = new StringBuffer();
		for(; i < len1; i++)
		{
			if(path1.charAt(i) == '/') buf.append("../");
		}
		return buf.toString().concat(path2.substring(slash+1));
	}

	static boolean SchemeHasSlashes(String scheme)
	{
		// Only mailto and news, compared ignoring case, give false.
		return !scheme.equalsIgnoreCase(Uri.UriSchemeMailto) && !scheme.equalsIgnoreCase(Uri.UriSchemeNews);
	}

	public String ToString()
	{
		if(m_String == null)
		{
			m_String = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(get_DisplayNameNoExtra()))).append(get_DisplayQuery()).append(get_DisplayFragment())));
		}
		return m_String;
	}

	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{

		info.AddValue("AbsoluteUri", get_AbsoluteUri());
	}

	protected String Unescape(String path)
	{
		// Passing false decodes every escape, including %23 and %3F.
		return Uri.UnescapePath(path, false);
	}

	/**
	 * Copies the text between escapes unchanged. A run of consecutive escapes at or above 0x80 is
	 * collected as bytes and decoded as UTF-8, so "%C3%A9" becomes one character; if the decoder
	 * reports no characters, each byte is appended as a char in 0..255. With noSpecialChars,
	 * escaped '#' and '?' are kept in their "%XX" form.
	 */
	private static String UnescapePath(String path, boolean noSpecialChars)
	{
		if(path == null) return "";
		int len = path.length();
		if(len == 0) return "";
		StringBuffer buf = new StringBuffer(len);
		buf.setLength(0);
		int start = 0;
		int end = 0;
		char ch = 0;
		int perindex;
		int bcount;
		byte[] bytes;
		char[] chars;
		int charCount;
		do
		{
			perindex = path.indexOf('%', start);
			// A '%' with fewer than three characters left cannot be an escape, so the rest of the
			// string is copied literally.
			if((len - perindex < 3)) perindex = -1;
			end = (perindex == -1) ? len : perindex;
			buf.append(path.substring(start, end));
			if(perindex != -1)
			{
				// collect consecutive escaped non-ASCII bytes and decode them as UTF-8
				bytes = new byte[len-perindex];
				chars = new char[len - perindex];
				bcount = 0;
				do
				{
					ByrefPtr ptr = new ByrefPtr(end);
					ch = Uri.HexUnescape_NoCheck(path, end, ptr);
					end = (int)ptr.value;
					// The first character below 0x80 ends the byte run; it is appended after the
					// collected bytes are decoded.
					if(ch < '\u0080')
					{
						break;
					}
					bytes[bcount++] = (byte) ch;
				} while(end < len);
				if(bcount > 0)
				{
					if((charCount = Encoding.get_UTF8().GetCharCount_U0(bytes, 0, bcount)) > 0)
					{
						Encoding.get_UTF8().GetChars_U0(bytes, 0, bcount, chars, 0);
						buf.append(chars, 0, charCount);
					}
					else
					{
						for(int i = 0; i < bcount; i++)
							buf.append((char) (bytes[i] & 0xff));
					}
				}
				if(ch < '\u0080')
				{
					if(noSpecialChars && ((ch == '#') || (ch == '?')))
						buf.append(path.substring(end-3, end));
					else
						buf.append(ch);
				}
			}
			start = end;
		} while(end < len);
		return buf.toString();
	}
	/**
	 * Passes the proxy to the superclass without parsing, so all fields keep their Java defaults.
	 */
	public Uri(TransparentProxy rp) {
		super(rp);
	}

}
