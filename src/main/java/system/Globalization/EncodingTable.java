/*
 * Maps encoding names and code-page numbers to each other through fixed lookup tables, caching
 * results in two shared static hashtables. GetCodePageFromName scans the names list with a
 * lowercased name and stores hits in nameTable. GetDefaultCodePage takes the JVM default charset
 * name, tries the javanames list first and falls back to GetCodePageFromName. GetCodePageDataItem
 * binary-searches the sorted codepages array and caches, in codepageTable, a CodePageDataItem
 * built from the matching index. Both name methods write lowercased keys into the same nameTable,
 * so a name cached by one is returned by the other without rescanning.
 */
package system.Globalization;

public class EncodingTable extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";
/**
 * Caches lowercased encoding names against code-page numbers kept as decimal strings. Both
 * GetCodePageFromName and GetDefaultCodePage fill it, so once the default charset name is stored
 * here, GetCodePageFromName also answers for it even if names lacks it.
 */
static  system.Collections.hashtable nameTable = new  system.Collections.hashtable();
/**
 * Caches CodePageDataItem objects keyed by the code page written as a decimal string; only code
 * pages that were found get stored.
 */
static  system.Collections.hashtable codepageTable = new  system.Collections.hashtable();

/**
 * Lowercase encoding names, paired by index with codepageStr; the scan takes the first equal
 * entry, so for example "utf-8" yields the "65001" at the same position.
 */
static String[] names = new String[]{"utf-16le","utf-16","ucs-2","unicode","iso-10646-ucs-2","utf-16be","unicodefffe","windows-1252","utf-7","csunicode11utf7","unicode-1-1-utf-7","unicode-2-0-utf-7","x-unicode-1-1-utf-7","x-unicode-2-0-utf-7","utf-8","unicode-1-1-utf-8","unicode-2-0-utf-8","x-unicode-1-1-utf-8","x-unicode-2-0-utf-8","us-ascii","us","ascii","ansi_x3.4-1968","ansi_x3.4-1986","cp367","csascii","ibm367","iso-ir-6","iso646-us","iso_646.irv:1991","gb2312","csgb2312","gb18030","ibm00858","ccsid00858","cp00858","pc-multilingual-850+euro","ibm880","cp1025","ibm871","cp871","ebcdic-cp-is","csibm871","iso_8859-15","iso-8859-15","iso_8859-9:1989","iso_8859-9","iso-8859-9","iso-ir-148","csisolatin5","latin5","l5","iso_8859-8:1988","iso_8859-8","iso-8859-8","iso-ir-138","csisolatinhebrew","hebrew","iso_8859-7:1987","iso_8859-7","iso-8859-7","ecma-118","elot_928","iso-ir-126","csisolatingreek","greek","greek8","iso_8859-6:1987","iso_8859-6","iso-8859-6","ecma-114","iso-ir-127","csisolatinarabic","arabic","asmo-708","iso_8859-5:1988","iso_8859-5","iso-8859-5","cyrillic","csisolatincyrillic","iso-ir-144","iso_8859-4:1988","iso_8859-4","iso-8859-4","latin4","l4","iso-ir-110","csisolatin4","iso_8859-3:1988","iso_8859-3","iso-8859-3","latin3","l3","iso-ir-109","csisolatin3","iso_8859-1:1987","iso_8859-1","iso-8859-1","latin1","l1","iso-ir-100","ibm819","cp819","csisolatin1","iso_8859-2:1987","iso_8859-2","iso-8859-2","latin2","l2","iso-ir-101","csisolatin2","euc-kr","euc-jp","euc-cn","iso-2022-kr","csiso2022kr","csiso2022jp","x-ia5-swedish","x-ia5-german","x-ia5","x-cp20005","iso-2022-jp","x-cp20004","x-mac-korean","x-mac-chinesesimp","x-cp20003","x-mac-chinesetrad","x-mac-japanese","x-chinese-eten","x-cp20001","dos-720","x-mac-croatian","x-chinese-cns","x-mac-turkish","dos-862","cp862","ibm862","x-mac-icelandic","x-mac-ukrainian","ibm861","cp861","ibm-thai","csibmthai","x-mac-romanian","ibm860","cp860","ibm00924","ccsid00924","cp00924","ebcdic-latin9--euro","ibm857","cp857","x-mac-cyrillic","ibm855","cp855","x-mac-ce","ibm852","cp852","x-mac-thai","x-mac-greek","x-mac-hebrew","x-mac-arabic","macintosh","ibm737","ibm01149","ccsid01149","cp01149","ebcdic-is-871+euro","ibm01148","ccsid01148","cp01148","ebcdic-international-500+euro","ibm775","ibm01147","ccsid01147","cp01147","ebcdic-fr-297+euro","ibm01146","ccsid01146","cp01146","ebcdic-gb-285+euro","ibm01145","ccsid01145","cp01145","ebcdic-es-284+euro","ibm01144","ccsid01144","cp01144","ebcdic-it-280+euro","ibm01143","ccsid01143","cp01143","ebcdic-se-278+euro","ibm01142","ccsid01142","cp01142","ebcdic-no-277+euro","ibm500","cp500","ebcdic-cp-be","ebcdic-cp-ch","csibm500","ibm01141","ccsid01141","cp01141","ebcdic-de-273+euro","ibm01047","ibm01140","ccsid01140","cp01140","ebcdic-us-37+euro","ibm437","cp437","437","cspc8codepage437","koi8-r","cskoi8r","ibm424","ebcdic-cp-he","csibm424","cp424","ibm420","ebcdic-cp-ar1","csibm420","cp420","ibm037","ebcdic-cp-nl","ebcdic-cp-wt","ebcdic-cp-ca","ebcdic-cp-us","cp037","csibm037","ibm297","ebcdic-cp-fr","csibm297","cp297","ibm285","ebcdic-cp-gb","csibm285","cp285","ibm284","ebcdic-cp-es","csibm284","cp284","ibm280","ebcdic-cp-it","csibm280","cp280","ibm278","ebcdic-cp-fi","ebcdic-cp-se","csibm278","cp278","ibm277","ebcdic-cp-dk","ebcdic-cp-no","csibm277","ibm273","cp273","csibm273","windows-1258","windows-1257","windows-1256","windows-1255","windows-1254","windows-1253","johab","windows-1251","windows-1250","cp1026","csibm1026","ibm1026","big5","csbig5","big5-hkscs","ks_c_5601-1987","iso-ir-149","ks_c_5601-1989","korean","csksc56011987","shift_jis","ms_kanji","csshiftjis","shift-jis","cp875","windows-874","ibm870","cp870","ebcdic-cp-roece","ebcdic-cp-yu","csibm870","ibm869","cp869","ibm866","cp866","ibm865","cp865","cp864","ibm863","cp863","cp850","ibm850","x-ia5-norwegian","x-cp20261","x-cp20269","ibm290","cp290","ebcdic-jp-kana","csibm290","ibm423","cp423","ebcdic-cp-gr","csibm423","x-ebcdic-koreanextended","ibm905","cp905","ebcdic-cp-tr","csibm905","x-cp20936","x-cp20949","x-cp21027","koi8-u","iso-8859-8-i","x-cp50227","hz-gb-2312","iso-8859-13","x-europa","x-user-defined","cp933","cp930","x-ebcdic-japaneseanduscanada","cp935","cp937","cp939","x-iscii-de","x-iscii-be","x-iscii-ta","x-iscii-te","x-iscii-as","x-iscii-or","x-iscii-ka","x-iscii-ma","x-iscii-gu","x-iscii-pa","iso8859_1"};
/**
 * Code-page numbers as strings, read at the same index as names; runs of aliases share one value,
 * such as the five names from "utf-16le" to "iso-10646-ucs-2" all giving "1200".
 */
static String[] codepageStr = new String[]{"1200","1200","1200","1200","1200","1201","1201","1252","65000","65000","65000","65000","65000","65000","65001","65001","65001","65001","65001","20127","20127","20127","20127","20127","20127","20127","20127","20127","20127","20127","936","936","54936","858","858","858","858","20880","21025","20871","20871","20871","20871","28605","28605","28599","28599","28599","28599","28599","28599","28599","28598","28598","28598","28598","28598","28598","28597","28597","28597","28597","28597","28597","28597","28597","28597","28596","28596","28596","28596","28596","28596","28596","708","28595","28595","28595","28595","28595","28595","28594","28594","28594","28594","28594","28594","28594","28593","28593","28593","28593","28593","28593","28593","28591","28591","28591","28591","28591","28591","28591","28591","28591","28592","28592","28592","28592","28592","28592","28592","51949","51932","51936","50225","50225","50221","20107","20106","20105","20005","50220","20004","10003","10008","20003","10002","10001","20002","20001","720","10082","20000","10081","862","862","862","10079","10017","861","861","20838","20838","10010","860","860","20924","20924","20924","20924","857","857","10007","855","855","10029","852","852","10021","10006","10005","10004","10000","737","1149","1149","1149","1149","1148","1148","1148","1148","775","1147","1147","1147","1147","1146","1146","1146","1146","1145","1145","1145","1145","1144","1144","1144","1144","1143","1143","1143","1143","1142","1142","1142","1142","500","500","500","500","500","1141","1141","1141","1141","1047","1140","1140","1140","1140","437","437","437","437","20866","20866","20424","20424","20424","20424","20420","20420","20420","20420","37","37","37","37","37","37","37","20297","20297","20297","20297","20285","20285","20285","20285","20284","20284","20284","20284","20280","20280","20280","20280","20278","20278","20278","20278","20278","20277","20277","20277","20277","20273","20273","20273","1258","1257","1256","1255","1254","1253","1361","1251","1250","1026","1026","1026","950","950","950","949","949","949","949","949","932","932","932","932","875","874","870","870","870","870","870","869","869","866","866","865","865","864","863","863","850","850","20108","20261","20269","20290","20290","20290","20290","20423","20423","20423","20423","20833","20905","20905","20905","20905","20936","20949","21027","21866","38598","50227","52936","28603","29001","50000","50933","50930","50931","50935","50937","50939","57002","57003","57004","57005","57006","57007","57008","57009","57010","57011","28591"};
/**
 * Must stay in ascending order because GetCodePageDataItem binary-searches it; the index of a
 * match, not the number itself, is passed to CodePageDataItem.
 */
static int[] codepages = new int[]{37,437,500,708,720,737,775,850,852,855,857,858,860,861,862,863,864,865,866,869,870,874,875,932,936,949,950,1026,1047,1140,1141,1142,1143,1144,1145,1146,1147,1148,1149,1200,1201,1250,1251,1252,1253,1254,1255,1256,1257,1258,1361,10000,10001,10002,10003,10004,10005,10006,10007,10008,10010,10017,10021,10029,10079,10081,10082,20000,20001,20002,20003,20004,20005,20105,20106,20107,20108,20127,20261,20269,20273,20277,20278,20280,20284,20285,20290,20297,20420,20423,20424,20833,20838,20866,20871,20880,20905,20924,20932,20936,20949,21025,21027,21866,28591,28592,28593,28594,28595,28596,28597,28598,28599,28603,28605,29001,38598,50000,50220,50221,50222,50225,50227,50930,50931,50933,50935,50937,50939,51932,51936,51949,52936,54936,57002,57003,57004,57005,57006,57007,57008,57009,57010,57011,65000,65001};

/**
 * Resolves a name case-insensitively: the cache is tried with the name as given and then
 * lowercased, and only after two misses is names scanned linearly, with a hit cached under the
 * lowercased key.
 */
public static int GetCodePageFromName(String name)
{
if (name == null) throw new  system.ArgumentNullException("name");
// Entries are always stored under lowercased keys, so this exact-case lookup hits only when the
// caller already passed a lowercase name, saving the conversion.
String cached = (String) nameTable.get_Item(name);
if (cached != null)
{
return Integer.parseInt(cached);
}
// Locale.ROOT keeps the conversion independent of the default locale, so a name containing "I"
// still lowercases to "i" under a Turkish locale.
String lowerName = name.toLowerCase(java.util.Locale.ROOT);
String cachedLower = (String) nameTable.get_Item(lowerName);
if (cachedLower != null)
{
return Integer.parseInt(cachedLower);
}
int l2=names.length;
// Linear scan; the first equal entry wins, and the hit is cached so the next call for the same
// name skips this loop.
for(int i2 =0;i2<l2;i2++)
{ 
if (names[i2].equals(lowerName))
{
nameTable.set_Item(lowerName, codepageStr[i2]);
return Integer.parseInt(codepageStr[i2]);
}
}
// The message carries the lowercased form of the name, not the caller's original spelling.
throw new  system.ArgumentException(lowerName + " is not a supported encoding name.", "name");
}

/**
 * Returns the cached item for a code page, or builds one from the code page's position in
 * codepages; any number not in the table gives null, and such misses are not cached, so each one
 * repeats the search.
 */
public static  system.Globalization. CodePageDataItem GetCodePageDataItem(int codepage)
{
// The cache key is the decimal text of the number, e.g. 1252 becomes "1252".
String key = Integer.toString(codepage,10);
 system.Globalization. CodePageDataItem  item = ( system.Globalization. CodePageDataItem) codepageTable.get_Item(key);
if (item != null)
{
return item;
}
// binary search over the sorted codepages array
int low = 0;
int high = codepages.length - 1;
while (low <= high)
{
// Addition binds tighter than the shift, so this is the midpoint (low + high) / 2; for example, low = 0
// and high = 9 give 4.
int mid = low + high >> 1;
if (codepages[mid] == codepage)
{
// The item is built from the array index mid rather than from the code page, so inserting a value
// into codepages shifts the index used for every later entry.
item = new  system.Globalization. CodePageDataItem(mid);
codepageTable.set_Item(key, item);
return item;
}
// Example: searching for 37, the smallest entry, takes this branch on every miss, lowering high
// until mid reaches index 0.
if (codepages[mid] > codepage)
{
high = mid - 1;
}
else
{
low = mid + 1;
}
}
// Reached once low passes high, e.g. for 1 or for 38, which lies between the listed 37 and 437.
return null;
}
/**
 * Derives a code page from the JVM default charset name: cache first, then the Java-name tables
 * matched in either case, then the general table through GetCodePageFromName, which throws
 * ArgumentException when nothing matches.
 */
public static int GetDefaultCodePage()
{
String name = java.nio.charset.Charset.defaultCharset().name();
// A default encoding name containing "Mac" loses any "x-" prefix, so "x-MacRoman" becomes
// "MacRoman" and matches the Java-name table.
if (name.indexOf("Mac") != -1 && name.startsWith("x-")) name = name.substring(2);
// Same two-step cache check as GetCodePageFromName; the entry found may have been written by
// either method.
String cached = (String) nameTable.get_Item(name);
if (cached != null)
{
return Integer.parseInt(cached);
}
String lowerName = name.toLowerCase(java.util.Locale.ROOT);
String cachedLower = (String) nameTable.get_Item(lowerName);
if (cachedLower != null)
{
return Integer.parseInt(cachedLower);
}
int l2=javanames.length;
for(int i2 =0;i2<l2;i2++)
{ 
// javanames mixes cases such as "Cp037" and "MacRoman", so each entry is compared against both the
// lowercased and the original name; the first match wins.
if (javanames[i2].equals(lowerName) || javanames[i2].equals(name))
{
nameTable.set_Item(lowerName, javacodepage[i2]);
return Integer.parseInt(javacodepage[i2]);
}
}
// Example: a default charset named "UTF-8" lowercases to "utf-8", which javanames does not hold
// (it has "utf8"), so this call finds it in names and returns 65001.
return GetCodePageFromName(lowerName);
}
/**
 * Declared after the methods, but as a static field it is set during class initialization, before
 * any of them can run; paired by index with javacodepage.
 */
static String[] javanames = new String[]{"gbk","euc-tw","euc-jp-linux","windows-936","windows-949","windows-950","utf8","cp1252","Cp037","Cp500","ASMO-708","Cp864","Cp737","Cp775","Cp850","Cp852","Cp855","Cp857","Cp858","Cp860","Cp861","Cp862","Cp863","Cp864","Cp865","Cp866","Cp869","Cp870","MS874","Cp875","MS932","MS949","Big5","Cp1026","Cp037","Cp1140","Cp1141","Cp1142","Cp1143","Cp1144","Cp1145","Cp1146","Cp1147","Cp1148","Cp1149","cp1250","cp1251","cp1253","cp1254","cp1255","cp1256","cp1257","cp1258","Johab","MacRoman","Cp950","EUC_KR","MacArabic","MacHebrew","MacGreek","MacCyrillic","EUC_CN","MacRomania","MacUkraine","MacThai","MacCentralEurope","MacIceland","MacTurkish","MacCroatian","cp964","cp948","ASCII","Cp273","Cp277","Cp278","Cp280","Cp284","Cp930","Cp297","Cp420","Cp875","Cp424","Cp838","KOI8_R","Cp871","Cp1025","cp1026","Cp500","EUC_JP","EUC_CN","EUC_KR","Cp1025","KOI8_R","ISO8859_1","ISO8859_2","ISO8859_3","ISO8859_4","ISO8859_5","ISO8859_6","ISO8859_7","ISO8859_8","ISO8859_9","ISO8859_13","ISO8859_15","ISO8859_8","ISO2022JP","ISO2022KR","ISO-2022-CN-GB","Cp931","Cp933","Cp935","Cp937","Cp939","EUC_JP","EUC_CN","EUC_KR","Big5_Solaris","GB18030"};
/**
 * Decimal code-page strings returned and cached for the javanames entry at the same index, for
 * example "MacRoman" giving "10000".
 */
static String[] javacodepage = new String[]{"936","20000","20932","936","949","950","65001","1252","37","500","708","720","737","775","850","852","855","857","858","860","861","862","863","864","865","866","869","870","874","875","932","949","950","1026","1047","1140","1141","1142","1143","1144","1145","1146","1147","1148","1149","1250","1251","1253","1254","1255","1256","1257","1258","1361","10000","10002","10003","10004","10005","10006","10007","10008","10010","10017","10021","10029","10079","10081","10082","20000","20003","20105","20273","20277","20278","20280","20284","20290","20297","20420","20423","20424","20838","20866","20871","20880","20905","20924","20932","20936","20949","21025","21866","28591","28592","28593","28594","28595","28596","28597","28598","28599","28603","28605","38598","50220","50225","50227","50931","50933","50935","50937","50939","51932","51936","51949","52936","54936"};
}
