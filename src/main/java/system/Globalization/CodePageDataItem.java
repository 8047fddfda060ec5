/*
 * Exposes one row of a static string table of code-page records, eight entries per row, through
 * getters that each read a single column. Each getter reads its column on the first call and keeps
 * the result in a field. The package-private constructor turns a row number into an array offset,
 * and every getter adds its own fixed column number to that offset. Numeric columns are parsed
 * from text with Integer.parseInt, and string columns are returned as stored. The getters may be
 * called in any order, because each cached field is independent and is filled only while it still
 * holds its initial sentinel.
 */
package system.Globalization;

import system.Objectpeer;

// This class provides a basic set of information for code pages,
// stored as rows of eight entries in a flat table.
public class CodePageDataItem extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	/**
	 * A value of -1 means the code page has not been read yet, and get_CodePage then parses column
	 * 0 into this field. Code in this package or a subclass that assigns another value first makes
	 * the getter return that value without reading the table.
	 */
	protected int m_codePage = -1;
	/**
	 * A value of -1 means not yet read; get_UIFamilyCodePage fills this field from column 5 of the
	 * row.
	 */
	protected int m_uiFamilyCodePage = -1;
	/**
	 * The string caches use null as their "not yet read" sentinel. This one is filled from column
	 * 4 by get_WebName.
	 */
	protected String m_webName;
	/**
	 * Filled from column 3 by get_HeaderName. It can differ from the web name in the same row.
	 */
	protected String m_headerName;
	/**
	 * Filled from column 1 by get_BodyName.
	 */
	protected String m_bodyName;
	/**
	 * Filled from column 2 by get_Description.
	 */
	protected String m_description;
	/**
	 * Filled from column 7 by get_JavaEncodingName.
	 */
	protected String m_javaName;
	/**
	 * The field is a long, but get_Flags fills it from column 6 with Integer.parseInt, so the
	 * stored value is always an int widened to long. A value of -1 means not yet read.
	 */
	protected long m_flags = -1;
	// Offset of this item's row in dataTable
	private int m_dataItem;

	/**
	 * The public constructor leaves m_dataItem at 0, so every getter reads the first row of the
	 * table (code page 37, web name "IBM037").
	 */
	public CodePageDataItem() {
		super();
	}

	/**
	 * dataitem is a row number, not an array offset. It is not checked against the table size
	 * here.
	 */
	CodePageDataItem(int dataitem) {
		// Each row holds eight entries, so the row number is scaled by 8. For example, row 2 gives
		// offset 16, which puts code page "500" and body name "IBM500" at offsets +0 and +1; row 3
		// gives offset 24, which is code page "708". An out-of-range or negative row is accepted
		// here, and the first getter call then throws ArrayIndexOutOfBoundsException.
		m_dataItem = dataitem * 8;
	}

	// Get the web name of the data item
	public String get_WebName() {
		// The null test means the table is read only on the first call, after which the cached
		// string is returned. For row 0 this reads offset 4, "IBM037".
		if (m_webName == null)
			m_webName = dataTable[m_dataItem + 4];

		return m_webName;
	}

	// Code page
	public int get_CodePage() {
		// The code page is parsed from column 0 on the first call, so row 0 yields 37. If the text
		// were not an integer, the NumberFormatException would propagate and the field would stay
		// at -1, so the next call would try again.
		if (m_codePage == -1)
			m_codePage = Integer.parseInt(dataTable[m_dataItem + 0]);
		return m_codePage;

	}

	// UI Family Code Page
	public int get_UIFamilyCodePage() {
		// Column 5 is parsed on the first call. For example, row 3 (code page 708) reads offset
		// 29, "1256", and returns 1256.
		if (m_uiFamilyCodePage == -1)
			m_uiFamilyCodePage = Integer.parseInt(dataTable[m_dataItem + 5]);
		return m_uiFamilyCodePage;
	}

	// Get the header name of the data item
	public String get_HeaderName() {
		// The header name comes from column 3, not from the web-name column. In the row for code
		// page 932, column 3 holds "iso-2022-jp" while column 4 holds "shift_jis", so
		// get_HeaderName and get_WebName return different strings for that row.
		if (m_headerName == null)
			m_headerName = dataTable[m_dataItem + 3];
		return m_headerName;
	}

	// Get the body name of the data item
	public String get_BodyName() {
		// The body name comes from column 1. In the row for code page 1250 it is "iso-8859-2",
		// while columns 3 and 4 both hold "windows-1250".
		if (m_bodyName == null)
			m_bodyName = dataTable[m_dataItem + 1];
		return m_bodyName;
	}

	// Get the description of the data item
	public String get_Description() {
		// The description comes from column 2, which holds a readable label such as "OEM United
		// States" for code page 437.
		if (m_description == null)
			m_description = dataTable[m_dataItem + 2];
		return m_description;
	}

	// Flags
	public long get_Flags() {
		// Column 6 is parsed as an int and widened to long on assignment. For example, row 3 (code
		// page 708) reads offset 30, "514", and caches 514L.
		if (m_flags == -1)
			m_flags = Integer.parseInt(dataTable[m_dataItem + 6]);
		return m_flags;
	}

	/**
	 * Returns column 7 of the row, which holds the encoding name used on the Java side. For
	 * example, the row for code page 37 yields "Cp037", and the row for code page 874 yields
	 * "MS874".
	 */
	public String get_JavaEncodingName() {
		// Any stored string, including an empty one, is non-null, so the table is read once and
		// the same string is returned on later calls.
		if (m_javaName == null)
			m_javaName = dataTable[m_dataItem + 7];
		return m_javaName;
	}

	// Row layout: code page, body name, description, header name, web name,
	// UI family code page, flags, Java encoding name
	static String[] dataTable = { "37", "IBM037", "IBM EBCDIC (US-Canada)", "IBM037", "IBM037", "1252", "0", "Cp037",
			"437", "IBM437", "OEM United States", "IBM437", "IBM437", "1252", "0", "Cp437", "500", "IBM500",
			"IBM EBCDIC (International)", "IBM500", "IBM500", "1252", "0", "Cp500", "708", "ASMO-708",
			"Arabic (ASMO 708)", "ASMO-708", "ASMO-708", "1256", "514", "ASMO-708", "720", "DOS-720", "Arabic (DOS)",
			"DOS-720", "DOS-720", "1256", "514", "Cp864", "737", "ibm737", "Greek (DOS)", "ibm737", "ibm737", "1253",
			"0", "Cp737", "775", "ibm775", "Baltic (DOS)", "ibm775", "ibm775", "1257", "0", "Cp775", "850", "ibm850",
			"Western European (DOS)", "ibm850", "ibm850", "1252", "0", "Cp850", "852", "ibm852",
			"Central European (DOS)", "ibm852", "ibm852", "1250", "514", "Cp852", "855", "IBM855", "OEM Cyrillic",
			"IBM855", "IBM855", "1252", "0", "Cp855", "857", "ibm857", "Turkish (DOS)", "ibm857", "ibm857", "1254", "0",
			"Cp857", "858", "IBM00858", "OEM Multilingual Latin I", "IBM00858", "IBM00858", "1252", "0", "Cp858", "860",
			"IBM860", "Portuguese (DOS)", "IBM860", "IBM860", "1252", "0", "Cp860", "861", "ibm861", "Icelandic (DOS)",
			"ibm861", "ibm861", "1252", "0", "Cp861", "862", "DOS-862", "Hebrew (DOS)", "DOS-862", "DOS-862", "1255",
			"514", "Cp862", "863", "IBM863", "French Canadian (DOS)", "IBM863", "IBM863", "1252", "0", "Cp863", "864",
			"IBM864", "Arabic (864)", "IBM864", "IBM864", "1256", "0", "Cp864", "865", "IBM865", "Nordic (DOS)",
			"IBM865", "IBM865", "1252", "0", "Cp865", "866", "cp866", "Cyrillic (DOS)", "cp866", "cp866", "1251", "514",
			"Cp866", "869", "ibm869", "Greek, Modern (DOS)", "ibm869", "ibm869", "1253", "0", "Cp869", "870", "IBM870",
			"IBM EBCDIC (Multilingual Latin-2)", "IBM870", "IBM870", "1250", "0", "Cp870", "874", "windows-874",
			"Thai (Windows)", "windows-874", "windows-874", "874", "771", "MS874", "875", "cp875",
			"IBM EBCDIC (Greek Modern)", "cp875", "cp875", "1253", "0", "Cp875", "932", "iso-2022-jp",
			"Japanese (Shift-JIS)", "iso-2022-jp", "shift_jis", "932", "771", "MS932", "936", "gb2312",
			"Chinese Simplified (GB2312)", "gb2312", "gb2312", "936", "771", "GBK", "949", "ks_c_5601-1987", "Korean",
			"ks_c_5601-1987", "ks_c_5601-1987", "949", "771", "MS949", "950", "big5", "Chinese Traditional (Big5)",
			"big5", "big5", "950", "771", "Big5", "1026", "IBM1026", "IBM EBCDIC (Turkish Latin-5)", "IBM1026",
			"IBM1026", "1254", "0", "Cp1026", "1047", "IBM01047", "IBM Latin-1", "IBM01047", "IBM01047", "1252", "0",
			"Cp037", "1140", "IBM01140", "IBM EBCDIC (US-Canada-Euro)", "IBM01140", "IBM01140", "1252", "0", "Cp1140",
			"1141", "IBM01141", "IBM EBCDIC (Germany-Euro)", "IBM01141", "IBM01141", "1252", "0", "Cp1141", "1142",
			"IBM01142", "IBM EBCDIC (Denmark-Norway-Euro)", "IBM01142", "IBM01142", "1252", "0", "Cp1142", "1143",
			"IBM01143", "IBM EBCDIC (Finland-Sweden-Euro)", "IBM01143", "IBM01143", "1252", "0", "Cp1143", "1144",
			"IBM01144", "IBM EBCDIC (Italy-Euro)", "IBM01144", "IBM01144", "1252", "0", "Cp1144", "1145", "IBM01145",
			"IBM EBCDIC (Spain-Euro)", "IBM01145", "IBM01145", "1252", "0", "Cp1145", "1146", "IBM01146",
			"IBM EBCDIC (UK-Euro)", "IBM01146", "IBM01146", "1252", "0", "Cp1146", "1147", "IBM01147",
			"IBM EBCDIC (France-Euro)", "IBM01147", "IBM01147", "1252", "0", "Cp1147", "1148", "IBM01148",
			"IBM EBCDIC (International-Euro)", "IBM01148", "IBM01148", "1252", "0", "Cp1148", "1149", "IBM01149",
			"IBM EBCDIC (Icelandic-Euro)", "IBM01149", "IBM01149", "1252", "0", "Cp1149", "1200", "utf-16", "Unicode",
			"utf-16", "utf-16", "1200", "512", "", "1201", "unicodeFFFE", "Unicode (Big-Endian)", "unicodeFFFE",
			"unicodeFFFE", "1200", "0", "", "1250", "iso-8859-2", "Central European (Windows)", "windows-1250",
			"windows-1250", "1250", "771", "Cp1250", "1251", "koi8-r", "Cyrillic (Windows)", "windows-1251",
			"windows-1251", "1251", "771", "Cp1251", "1252", "iso-8859-1", "Western European (Windows)", "Windows-1252",
			"Windows-1252", "1252", "771", "Cp1252", "1253", "iso-8859-7", "Greek (Windows)", "windows-1253",
			"windows-1253", "1253", "771", "Cp1253", "1254", "iso-8859-9", "Turkish (Windows)", "windows-1254",
			"windows-1254", "1254", "771", "Cp1254", "1255", "windows-1255", "Hebrew (Windows)", "windows-1255",
			"windows-1255", "1255", "771", "Cp1255", "1256", "windows-1256", "Arabic (Windows)", "windows-1256",
			"windows-1256", "1256", "771", "Cp1256", "1257", "iso-8859-4", "Baltic (Windows)", "windows-1257",
			"windows-1257", "1257", "771", "Cp1257", "1258", "windows-1258", "Vietnamese (Windows)", "windows-1258",
			"windows-1258", "1258", "771", "Cp1258", "1361", "Johab", "Korean (Johab)", "Johab", "Johab", "949", "0",
			"Johab", "10000", "macintosh", "Western European (Mac)", "macintosh", "macintosh", "1252", "0", "MacRoman",
			"10001", "x-mac-japanese", "Japanese (Mac)", "x-mac-japanese", "x-mac-japanese", "932", "0", "MS932",
			"10002", "x-mac-chinesetrad", "Chinese Traditional (Mac)", "x-mac-chinesetrad", "x-mac-chinesetrad", "950",
			"0", "Cp950", "10003", "x-mac-korean", "Korean (Mac)", "x-mac-korean", "x-mac-korean", "949", "0", "EUC_KR",
			"10004", "x-mac-arabic", "Arabic (Mac)", "x-mac-arabic", "x-mac-arabic", "1256", "0", "MacArabic", "10005",
			"x-mac-hebrew", "Hebrew (Mac)", "x-mac-hebrew", "x-mac-hebrew", "1255", "0", "MacHebrew", "10006",
			"x-mac-greek", "Greek (Mac)", "x-mac-greek", "x-mac-greek", "1253", "0", "MacGreek", "10007",
			"x-mac-cyrillic", "Cyrillic (Mac)", "x-mac-cyrillic", "x-mac-cyrillic", "1251", "0", "MacCyrillic", "10008",
			"x-mac-chinesesimp", "Chinese Simplified (Mac)", "x-mac-chinesesimp", "x-mac-chinesesimp", "936", "0",
			"EUC_CN", "10010", "x-mac-romanian", "Romanian (Mac)", "x-mac-romanian", "x-mac-romanian", "1250", "0",
			"MacRomania", "10017", "x-mac-ukrainian", "Ukrainian (Mac)", "x-mac-ukrainian", "x-mac-ukrainian", "1251",
			"0", "MacUkraine", "10021", "x-mac-thai", "Thai (Mac)", "x-mac-thai", "x-mac-thai", "874", "0", "MacThai",
			"10029", "x-mac-ce", "Central European (Mac)", "x-mac-ce", "x-mac-ce", "1250", "0", "MacCentralEurope",
			"10079", "x-mac-icelandic", "Icelandic (Mac)", "x-mac-icelandic", "x-mac-icelandic", "1252", "0",
			"MacIceland", "10081", "x-mac-turkish", "Turkish (Mac)", "x-mac-turkish", "x-mac-turkish", "1254", "0",
			"MacTurkish", "10082", "x-mac-croatian", "Croatian (Mac)", "x-mac-croatian", "x-mac-croatian", "1250", "0",
			"MacCroatian", "20000", "x-Chinese-CNS", "Chinese Traditional (CNS)", "x-Chinese-CNS", "x-Chinese-CNS",
			"950", "0", "cp964", "20001", "x-cp20001", "TCA Taiwan", "x-cp20001", "x-cp20001", "950", "0", "", "20002",
			"x-Chinese-Eten", "Chinese Traditional (Eten)", "x-Chinese-Eten", "x-Chinese-Eten", "950", "0", "", "20003",
			"x-cp20003", "IBM5550 Taiwan", "x-cp20003", "x-cp20003", "950", "0", "cp948", "20004", "x-cp20004",
			"TeleText Taiwan", "x-cp20004", "x-cp20004", "950", "0", "", "20005", "x-cp20005", "Wang Taiwan",
			"x-cp20005", "x-cp20005", "950", "0", "", "20105", "x-IA5", "Western European (IA5)", "x-IA5", "x-IA5",
			"1252", "0", "ASCII", "20106", "x-IA5-German", "German (IA5)", "x-IA5-German", "x-IA5-German", "1252", "0",
			"ASCII", "20107", "x-IA5-Swedish", "Swedish (IA5)", "x-IA5-Swedish", "x-IA5-Swedish", "1252", "0", "ASCII",
			"20108", "x-IA5-Norwegian", "Norwegian (IA5)", "x-IA5-Norwegian", "x-IA5-Norwegian", "1252", "0", "ASCII",
			"20127", "us-ascii", "US-ASCII", "us-ascii", "us-ascii", "1252", "257", "", "20261", "x-cp20261", "T.61",
			"x-cp20261", "x-cp20261", "1252", "0", "", "20269", "x-cp20269", "ISO-6937", "x-cp20269", "x-cp20269",
			"1252", "0", "", "20273", "IBM273", "IBM EBCDIC (Germany)", "IBM273", "IBM273", "1252", "0", "Cp273",
			"20277", "IBM277", "IBM EBCDIC (Denmark-Norway)", "IBM277", "IBM277", "1252", "0", "Cp277", "20278",
			"IBM278", "IBM EBCDIC (Finland-Sweden)", "IBM278", "IBM278", "1252", "0", "Cp278", "20280", "IBM280",
			"IBM EBCDIC (Italy)", "IBM280", "IBM280", "1252", "0", "Cp280", "20284", "IBM284", "IBM EBCDIC (Spain)",
			"IBM284", "IBM284", "1252", "0", "Cp284", "20285", "IBM285", "IBM EBCDIC (UK)", "IBM285", "IBM285", "1252",
			"0", "Cp285", "20290", "IBM290", "IBM EBCDIC (Japanese katakana)", "IBM290", "IBM290", "932", "0", "Cp930",
			"20297", "IBM297", "IBM EBCDIC (France)", "IBM297", "IBM297", "1252", "0", "Cp297", "20420", "IBM420",
			"IBM EBCDIC (Arabic)", "IBM420", "IBM420", "1256", "0", "Cp420", "20423", "IBM423", "IBM EBCDIC (Greek)",
			"IBM423", "IBM423", "1253", "0", "Cp875", "20424", "IBM424", "IBM EBCDIC (Hebrew)", "IBM424", "IBM424",
			"1255", "0", "Cp424", "20833", "x-EBCDIC-KoreanExtended", "IBM EBCDIC (Korean Extended)",
			"x-EBCDIC-KoreanExtended", "x-EBCDIC-KoreanExtended", "949", "0", "", "20838", "IBM-Thai",
			"IBM EBCDIC (Thai)", "IBM-Thai", "IBM-Thai", "874", "0", "Cp838", "20866", "koi8-r", "Cyrillic (KOI8-R)",
			"koi8-r", "koi8-r", "1251", "771", "KOI8_R", "20871", "IBM871", "IBM EBCDIC (Icelandic)", "IBM871",
			"IBM871", "1252", "0", "Cp871", "20880", "IBM880", "IBM EBCDIC (Cyrillic Russian)", "IBM880", "IBM880",
			"1251", "0", "Cp1025", "20905", "IBM905", "IBM EBCDIC (Turkish)", "IBM905", "IBM905", "1254", "0", "cp1026",
			"20924", "IBM00924", "IBM Latin-1", "IBM00924", "IBM00924", "1252", "0", "Cp500", "20932", "EUC-JP",
			"Japanese (JIS 0208-1990 and 0212-1990)", "EUC-JP", "EUC-JP", "932", "0", "EUC_JP", "20936", "x-cp20936",
			"Chinese Simplified (GB2312-80)", "x-cp20936", "x-cp20936", "936", "0", "EUC_CN", "20949", "x-cp20949",
			"Korean Wansung", "x-cp20949", "x-cp20949", "949", "0", "EUC_KR", "21025", "cp1025",
			"IBM EBCDIC (Cyrillic Serbian-Bulgarian)", "cp1025", "cp1025", "1251", "0", "Cp1025", "21027", "x-cp21027",
			"Ext Alpha Lowercase", "x-cp21027", "x-cp21027", "1252", "0", "", "21866", "koi8-u", "Cyrillic (KOI8-U)",
			"koi8-u", "koi8-u", "1251", "771", "KOI8_R", "28591", "iso-8859-1", "Western European (ISO)", "iso-8859-1",
			"iso-8859-1", "1252", "771", "ISO8859_1", "28592", "iso-8859-2", "Central European (ISO)", "iso-8859-2",
			"iso-8859-2", "1250", "771", "ISO8859_2", "28593", "iso-8859-3", "Latin 3 (ISO)", "iso-8859-3",
			"iso-8859-3", "1254", "257", "ISO8859_3", "28594", "iso-8859-4", "Baltic (ISO)", "iso-8859-4", "iso-8859-4",
			"1257", "771", "ISO8859_4", "28595", "iso-8859-5", "Cyrillic (ISO)", "iso-8859-5", "iso-8859-5", "1251",
			"771", "ISO8859_5", "28596", "iso-8859-6", "Arabic (ISO)", "iso-8859-6", "iso-8859-6", "1256", "771",
			"ISO8859_6", "28597", "iso-8859-7", "Greek (ISO)", "iso-8859-7", "iso-8859-7", "1253", "771", "ISO8859_7",
			"28598", "iso-8859-8", "Hebrew (ISO-Visual)", "iso-8859-8", "iso-8859-8", "1255", "514", "ISO8859_8",
			"28599", "iso-8859-9", "Turkish (ISO)", "iso-8859-9", "iso-8859-9", "1254", "771", "ISO8859_9", "28603",
			"iso-8859-13", "Estonian (ISO)", "iso-8859-13", "iso-8859-13", "1257", "0", "ISO8859_13", "28605",
			"iso-8859-15", "Latin 9 (ISO)", "iso-8859-15", "iso-8859-15", "1252", "769", "ISO8859_15", "29001",
			"x-Europa", "Europa", "x-Europa", "x-Europa", "1252", "0", "", "38598", "iso-8859-8-i",
			"Hebrew (ISO-Logical)", "iso-8859-8-i", "iso-8859-8-i", "1255", "771", "ISO8859_8", "50000",
			"x-user-defined", "User Defined", "x-user-defined", "x-user-defined", "50000", "771", "", "50220",
			"iso-2022-jp", "Japanese (JIS)", "iso-2022-jp", "iso-2022-jp", "932", "257", "ISO2022JP", "50221",
			"iso-2022-jp", "Japanese (JIS-Allow 1 byte Kana)", "iso-2022-jp", "csISO2022JP", "932", "769", "ISO2022JP",
			"50222", "iso-2022-jp", "Japanese (JIS-Allow 1 byte Kana - SO/SI)", "iso-2022-jp", "iso-2022-jp", "932",
			"0", "ISO2022JP", "50225", "iso-2022-kr", "Korean (ISO)", "euc-kr", "iso-2022-kr", "949", "1", "ISO2022KR",
			"50227", "x-cp50227", "Chinese Simplified (ISO-2022)", "x-cp50227", "x-cp50227", "936", "0",
			"ISO-2022-CN-GB", "50930", "cp930", "IBM EBCDIC (Japanese and Japanese Katakana)", "cp930", "cp930", "932",
			"0", "Cp930", "50931", "x-EBCDIC-JapaneseAndUSCanada", "IBM EBCDIC (Japanese and US-Canada)",
			"x-EBCDIC-JapaneseAndUSCanada", "x-EBCDIC-JapaneseAndUSCanada", "932", "0", "Cp931", "50933", "cp933",
			"IBM EBCDIC (Korean and Korean Extended)", "cp933", "cp933", "949", "0", "Cp933", "50935", "cp935",
			"IBM EBCDIC (Simplified Chinese)", "cp935", "cp935", "936", "0", "Cp935", "50937", "cp937",
			"IBM EBCDIC (Traditional Chinese)", "cp937", "cp937", "950", "0", "Cp937", "50939", "cp939",
			"IBM EBCDIC (Japanese and Japanese-Latin)", "cp939", "cp939", "932", "0", "Cp939", "51932", "euc-jp",
			"Japanese (EUC)", "euc-jp", "euc-jp", "932", "771", "EUC_JP", "51936", "EUC-CN",
			"Chinese Simplified (EUC)", "EUC-CN", "EUC-CN", "936", "0", "EUC_CN", "51949", "euc-kr", "Korean (EUC)",
			"euc-kr", "euc-kr", "949", "257", "EUC_KR", "52936", "hz-gb-2312", "Chinese Simplified (HZ)", "hz-gb-2312",
			"hz-gb-2312", "936", "771", "Big5_Solaris", "54936", "GB18030", "Chinese Simplified (GB18030)", "GB18030",
			"GB18030", "936", "771", "GB18030", "57002", "x-iscii-de", "ISCII Devanagari", "x-iscii-de", "x-iscii-de",
			"57002", "0", "", "57003", "x-iscii-be", "ISCII Bengali", "x-iscii-be", "x-iscii-be", "57003", "0", "",
			"57004", "x-iscii-ta", "ISCII Tamil", "x-iscii-ta", "x-iscii-ta", "57004", "0", "", "57005", "x-iscii-te",
			"ISCII Telugu", "x-iscii-te", "x-iscii-te", "57005", "0", "", "57006", "x-iscii-as", "ISCII Assamese",
			"x-iscii-as", "x-iscii-as", "57006", "0", "", "57007", "x-iscii-or", "ISCII Oriya", "x-iscii-or",
			"x-iscii-or", "57007", "0", "", "57008", "x-iscii-ka", "ISCII Kannada", "x-iscii-ka", "x-iscii-ka", "57008",
			"0", "", "57009", "x-iscii-ma", "ISCII Malayalam", "x-iscii-ma", "x-iscii-ma", "57009", "0", "", "57010",
			"x-iscii-gu", "ISCII Gujarati", "x-iscii-gu", "x-iscii-gu", "57010", "0", "", "57011", "x-iscii-pa",
			"ISCII Punjabi", "x-iscii-pa", "x-iscii-pa", "57011", "0", "", "65000", "utf-7", "Unicode (UTF-7)", "utf-7",
			"utf-7", "1200", "257", "", "65001", "utf-8", "Unicode (UTF-8)", "utf-8", "utf-8", "1200", "771", "" };

}
