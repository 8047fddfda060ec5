/*
 * Supplies per-culture text facts for one culture: four code pages, a list separator, and case
 * conversion. An instance holds a data-item index and a language ID. Every code-page getter,
 * get_ListSeparator and both String case methods pass the index to CultureTable or DateTimeTable.
 * The constructor normalises the language ID from neutral IDs, and that ID alone drives equality,
 * hashing and ToString. Two static maps, filled once at class load, map culture names to a
 * code-page array and to a separator string; the private helpers reach them by building a
 * CultureInfo from the language ID and looking up its name.
 */
package system.Globalization;

import java.util.Hashtable;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Runtime.Serialization.IDeserializationCallback;

/**
 * Instances are not immutable. All three instance fields are public and writable, so a caller who
 * changes m_win32LangID after construction also changes the results of Equals, GetHashCode and
 * ToString.
 */
public class TextInfo extends Objectpeer implements IDeserializationCallback  {
	public static final String AN_iNET  = "mscorlib";
    /**
     * Row index passed unchanged to CultureTable and DateTimeTable by every code-page getter,
     * get_ListSeparator and both String case methods. The constructor stores it as given, without
     * the remapping it applies to the language ID.
     */
    public int m_nDataItem;
    /**
     * Read only by get_ListSeparator, which passes it to CultureTable.GetStringValue. The
     * code-page getters call GetDefaultInt32Value, which takes no such flag, so this value has no
     * effect on them.
     */
    public boolean m_useUserOverride;
    /**
     * Normalised language ID set by the constructor. It alone decides Equals and GetHashCode,
     * supplies the number in ToString, and is what GetCode and GetListSeparator turn into a
     * CultureInfo to find a culture name.
     */
    public int m_win32LangID;
    /**
     * Maps a culture name to a four-element int array in the column order noted in the static
     * block below. The first static initializer fills it once, and only GetCode reads it. Keys
     * match exactly, including case, so "Lt-sr-SP" would not be found as "lt-sr-sp".
     */
    private static Hashtable textinfo = new Hashtable();
    /**
     * Maps the same culture names to a one-character separator string. The second static
     * initializer fills it once, and only GetListSeparator reads it.
     */
    private static Hashtable listSeparator = new Hashtable();
    
    static{
     // code = new int[]{ANSICodePage,EBCDICCodePage,MacCodePage,OEMCodePage}
    	textinfo.put("ar",new int[]{1256,20420,10004,720});
		textinfo.put("ar-SA",new int[]{1256,20420,10004,720});
		textinfo.put("ar-IQ",new int[]{1256,20420,10004,720});
		textinfo.put("ar-EG",new int[]{1256,20420,10004,720});
		textinfo.put("ar-LY",new int[]{1256,20420,10004,720});
		textinfo.put("ar-DZ",new int[]{1256,20420,10004,720});
		textinfo.put("ar-MA",new int[]{1256,20420,10004,720});
		textinfo.put("ar-TN",new int[]{1256,20420,10004,720});
		textinfo.put("ar-OM",new int[]{1256,20420,10004,720});
		textinfo.put("ar-YE",new int[]{1256,20420,10004,720});
		textinfo.put("ar-SY",new int[]{1256,20420,10004,720});
		textinfo.put("ar-JO",new int[]{1256,20420,10004,720});
		textinfo.put("ar-LB",new int[]{1256,20420,10004,720});
		textinfo.put("ar-KW",new int[]{1256,20420,10004,720});
		textinfo.put("ar-AE",new int[]{1256,20420,10004,720});
		textinfo.put("ar-BH",new int[]{1256,20420,10004,720});
		textinfo.put("ar-QA",new int[]{1256,20420,10004,720});
		textinfo.put("bg",new int[]{1251,20420,10007,866});
		textinfo.put("bg-BG",new int[]{1251,20420,10007,866});
		textinfo.put("ca",new int[]{1252,500,10000,850});
		textinfo.put("ca-ES",new int[]{1252,500,10000,850});
		textinfo.put("zh-CHS",new int[]{936,500,10008,936});
		textinfo.put("zh-TW",new int[]{950,500,10002,950});
		textinfo.put("zh-CN",new int[]{936,500,10008,936});
		textinfo.put("zh-HK",new int[]{950,500,10002,950});
		textinfo.put("zh-SG",new int[]{936,500,10008,936});
		textinfo.put("zh-MO",new int[]{950,500,10002,950});
		textinfo.put("zh-CHT",new int[]{950,500,10002,950});
		textinfo.put("cs",new int[]{1250,500,10029,852});
		textinfo.put("cs-CZ",new int[]{1250,500,10029,852});
		textinfo.put("da",new int[]{1252,20277,10000,850});
		textinfo.put("da-DK",new int[]{1252,20277,10000,850});
		textinfo.put("de",new int[]{1252,20273,10000,850});
		textinfo.put("de-DE",new int[]{1252,20273,10000,850});
		textinfo.put("de-CH",new int[]{1252,20273,10000,850});
		textinfo.put("de-AT",new int[]{1252,20273,10000,850});
		textinfo.put("de-LU",new int[]{1252,20273,10000,850});
		textinfo.put("de-LI",new int[]{1252,20273,10000,850});
		textinfo.put("el",new int[]{1253,20273,10006,737});
		textinfo.put("el-GR",new int[]{1253,20273,10006,737});
		textinfo.put("en",new int[]{1252,37,10000,437});
		textinfo.put("en-US",new int[]{1252,37,10000,437});
		textinfo.put("en-GB",new int[]{1252,20285,10000,850});
		textinfo.put("en-AU",new int[]{1252,500,10000,850});
		textinfo.put("en-CA",new int[]{1252,37,10000,850});
		textinfo.put("en-NZ",new int[]{1252,500,10000,850});
		textinfo.put("en-IE",new int[]{1252,500,10000,850});
		textinfo.put("en-ZA",new int[]{1252,500,10000,437});
		textinfo.put("en-JM",new int[]{1252,500,10000,850});
		textinfo.put("en-CB",new int[]{1252,500,10000,850});
		textinfo.put("en-BZ",new int[]{1252,500,10000,850});
		textinfo.put("en-TT",new int[]{1252,500,10000,850});
		textinfo.put("en-ZW",new int[]{1252,500,10000,437});
		textinfo.put("en-PH",new int[]{1252,500,10000,437});
		textinfo.put("es",new int[]{1252,20284,10000,850});
		textinfo.put("es-MX",new int[]{1252,20284,10000,850});
		textinfo.put("es-ES",new int[]{1252,20284,10000,850});
		textinfo.put("es-GT",new int[]{1252,20284,10000,850});
		textinfo.put("es-CR",new int[]{1252,20284,10000,850});
		textinfo.put("es-PA",new int[]{1252,20284,10000,850});
		textinfo.put("es-DO",new int[]{1252,20284,10000,850});
		textinfo.put("es-VE",new int[]{1252,20284,10000,850});
		textinfo.put("es-CO",new int[]{1252,20284,10000,850});
		textinfo.put("es-PE",new int[]{1252,20284,10000,850});
		textinfo.put("es-AR",new int[]{1252,20284,10000,850});
		textinfo.put("es-EC",new int[]{1252,20284,10000,850});
		textinfo.put("es-CL",new int[]{1252,20284,10000,850});
		textinfo.put("es-UY",new int[]{1252,20284,10000,850});
		textinfo.put("es-PY",new int[]{1252,20284,10000,850});
		textinfo.put("es-BO",new int[]{1252,20284,10000,850});
		textinfo.put("es-SV",new int[]{1252,20284,10000,850});
		textinfo.put("es-HN",new int[]{1252,20284,10000,850});
		textinfo.put("es-NI",new int[]{1252,20284,10000,850});
		textinfo.put("es-PR",new int[]{1252,20284,10000,850});
		textinfo.put("fi",new int[]{1252,20278,10000,850});
		textinfo.put("fi-FI",new int[]{1252,20278,10000,850});
		textinfo.put("fr",new int[]{1252,20297,10000,850});
		textinfo.put("fr-FR",new int[]{1252,20297,10000,850});
		textinfo.put("fr-BE",new int[]{1252,20297,10000,850});
		textinfo.put("fr-CA",new int[]{1252,20297,10000,850});
		textinfo.put("fr-CH",new int[]{1252,20297,10000,850});
		textinfo.put("fr-LU",new int[]{1252,20297,10000,850});
		textinfo.put("fr-MC",new int[]{1252,20297,10000,850});
		textinfo.put("he",new int[]{1255,500,10005,862});
		textinfo.put("he-IL",new int[]{1255,500,10005,862});
		textinfo.put("hu",new int[]{1250,500,10029,852});
		textinfo.put("hu-HU",new int[]{1250,500,10029,852});
		textinfo.put("is",new int[]{1252,20871,10079,850});
		textinfo.put("is-IS",new int[]{1252,20871,10079,850});
		textinfo.put("it",new int[]{1252,20280,10000,850});
		textinfo.put("it-IT",new int[]{1252,20280,10000,850});
		textinfo.put("it-CH",new int[]{1252,500,10000,850});
		textinfo.put("ja",new int[]{932,20290,10001,932});
		textinfo.put("ja-JP",new int[]{932,20290,10001,932});
		textinfo.put("ko",new int[]{949,20833,10003,949});
		textinfo.put("ko-KR",new int[]{949,20833,10003,949});
		textinfo.put("nl",new int[]{1252,500,10000,850});
		textinfo.put("nl-NL",new int[]{1252,500,10000,850});
		textinfo.put("nl-BE",new int[]{1252,500,10000,850});
		textinfo.put("no",new int[]{1252,20277,10000,850});
		textinfo.put("nb-NO",new int[]{1252,20277,10000,850});
		textinfo.put("nn-NO",new int[]{1252,20277,10000,850});
		textinfo.put("pl",new int[]{1250,20880,10029,852});
		textinfo.put("pl-PL",new int[]{1250,20880,10029,852});
		textinfo.put("pt",new int[]{1252,500,10000,850});
		textinfo.put("pt-BR",new int[]{1252,500,10000,850});
		textinfo.put("pt-PT",new int[]{1252,500,10000,850});
		textinfo.put("ro",new int[]{1250,20880,10029,852});
		textinfo.put("ro-RO",new int[]{1250,20880,10029,852});
		textinfo.put("ru",new int[]{1251,20880,10007,866});
		textinfo.put("ru-RU",new int[]{1251,20880,10007,866});
		textinfo.put("hr",new int[]{1250,500,10082,852});
		textinfo.put("hr-HR",new int[]{1250,500,10082,852});
		textinfo.put("sr-SP-Latn",new int[]{1250,500,10029,852});
		textinfo.put("sr-SP-Cyrl",new int[]{1251,21025,10007,855});
		textinfo.put("Lt-sr-SP",new int[]{1250,500,10029,852});
		textinfo.put("Cy-sr-SP",new int[]{1251,21025,10007,855});
		textinfo.put("sk",new int[]{1250,20880,10029,852});
		textinfo.put("sk-SK",new int[]{1250,20880,10029,852});
		textinfo.put("sq",new int[]{1250,20880,10029,852});
		textinfo.put("sq-AL",new int[]{1250,20880,10029,852});
		textinfo.put("sv",new int[]{1252,20278,10000,850});
		textinfo.put("sv-SE",new int[]{1252,20278,10000,850});
		textinfo.put("sv-FI",new int[]{1252,20278,10000,850});
		textinfo.put("th",new int[]{874,20838,10021,874});
		textinfo.put("th-TH",new int[]{874,20838,10021,874});
		textinfo.put("tr",new int[]{1254,20905,10081,857});
		textinfo.put("tr-TR",new int[]{1254,20905,10081,857});
		textinfo.put("ur",new int[]{1256,20420,10004,720});
		textinfo.put("ur-PK",new int[]{1256,20420,10004,720});
		textinfo.put("id",new int[]{1252,500,10000,850});
		textinfo.put("id-ID",new int[]{1252,500,10000,850});
		textinfo.put("uk",new int[]{1251,500,10017,866});
		textinfo.put("uk-UA",new int[]{1251,500,10017,866});
		textinfo.put("be",new int[]{1251,500,10007,866});
		textinfo.put("be-BY",new int[]{1251,500,10007,866});
		textinfo.put("sl",new int[]{1250,20880,10029,852});
		textinfo.put("sl-SI",new int[]{1250,20880,10029,852});
		textinfo.put("et",new int[]{1257,500,10029,775});
		textinfo.put("et-EE",new int[]{1257,500,10029,775});
		textinfo.put("lv",new int[]{1257,500,10029,775});
		textinfo.put("lv-LV",new int[]{1257,500,10029,775});
		textinfo.put("lt",new int[]{1257,500,10029,775});
		textinfo.put("lt-LT",new int[]{1257,500,10029,775});
		textinfo.put("fa",new int[]{1256,20420,10004,720});
		textinfo.put("fa-IR",new int[]{1256,20420,10004,720});
		textinfo.put("vi",new int[]{1258,500,10000,1258});
		textinfo.put("vi-VN",new int[]{1258,500,10000,1258});
		textinfo.put("hy",new int[]{0,500,2,1});
		textinfo.put("hy-AM",new int[]{0,500,2,1});
		textinfo.put("az",new int[]{1254,20905,10081,857});
		textinfo.put("az-AZ-Latn",new int[]{1254,20905,10081,857});
		textinfo.put("az-AZ-Cyrl",new int[]{1251,20880,10007,866});
		textinfo.put("Lt-az-AZ",new int[]{1254,20905,10081,857});
		textinfo.put("Cy-az-AZ",new int[]{1251,20880,10007,866});
		textinfo.put("eu",new int[]{1252,500,10000,850});
		textinfo.put("eu-ES",new int[]{1252,500,10000,850});
		textinfo.put("mk",new int[]{1251,500,10007,866});
		textinfo.put("mk-MK",new int[]{1251,500,10007,866});
		textinfo.put("af",new int[]{1252,500,10000,850});
		textinfo.put("af-ZA",new int[]{1252,500,10000,850});
		textinfo.put("ka",new int[]{0,500,2,1});
		textinfo.put("ka-GE",new int[]{0,500,2,1});
		textinfo.put("fo",new int[]{1252,20277,10079,850});
		textinfo.put("fo-FO",new int[]{1252,20277,10079,850});
		textinfo.put("hi",new int[]{0,500,2,1});
		textinfo.put("hi-IN",new int[]{0,500,2,1});
		textinfo.put("ms",new int[]{1252,500,10000,850});
		textinfo.put("ms-MY",new int[]{1252,500,10000,850});
		textinfo.put("ms-BN",new int[]{1252,500,10000,850});
		textinfo.put("kk",new int[]{1251,20880,10007,866});
		textinfo.put("kk-KZ",new int[]{1251,20880,10007,866});
		textinfo.put("ky",new int[]{1251,20880,10007,866});
		textinfo.put("ky-KZ",new int[]{1251,20880,10007,866});
		textinfo.put("sw",new int[]{1252,500,10000,437});
		textinfo.put("sw-KE",new int[]{1252,500,10000,437});
		textinfo.put("uz",new int[]{1254,500,10029,857});
		textinfo.put("uz-UZ-Latn",new int[]{1254,500,10029,857});
		textinfo.put("uz-UZ-Cyrl",new int[]{1251,20880,10007,866});
		textinfo.put("Lt-uz-UZ",new int[]{1254,500,10029,857});
		textinfo.put("Cy-uz-UZ",new int[]{1251,20880,10007,866});
		textinfo.put("tt",new int[]{1251,20880,10007,866});
		textinfo.put("tt-RU",new int[]{1251,20880,10007,866});
		textinfo.put("tt-TA",new int[]{1251,20880,10007,866});
		textinfo.put("pa",new int[]{0,500,2,1});
		textinfo.put("pa-IN",new int[]{0,500,2,1});
		textinfo.put("gu",new int[]{0,500,2,1});
		textinfo.put("gu-IN",new int[]{0,500,2,1});
		textinfo.put("ta",new int[]{0,500,2,1});
		textinfo.put("ta-IN",new int[]{0,500,2,1});
		textinfo.put("te",new int[]{0,500,2,1});
		textinfo.put("te-IN",new int[]{0,500,2,1});
		textinfo.put("kn",new int[]{0,500,2,1});
		textinfo.put("kn-IN",new int[]{0,500,2,1});
		textinfo.put("mr",new int[]{0,500,2,1});
		textinfo.put("mr-IN",new int[]{0,500,2,1});
		textinfo.put("sa",new int[]{0,500,2,1});
		textinfo.put("sa-IN",new int[]{0,500,2,1});
		textinfo.put("mn",new int[]{1251,20880,10007,866});
		textinfo.put("mn-MN",new int[]{1251,20880,10007,866});
		textinfo.put("gl",new int[]{1252,500,10000,850});
		textinfo.put("gl-ES",new int[]{1252,500,10000,850});
		textinfo.put("kok",new int[]{0,500,2,1});
		textinfo.put("kok-IN",new int[]{0,500,2,1});
		textinfo.put("syr",new int[]{0,500,2,1});
		textinfo.put("syr-SY",new int[]{0,500,2,1});
		textinfo.put("div",new int[]{0,500,2,1});
		textinfo.put("div-MV",new int[]{0,500,2,1});
		textinfo.put("",new int[]{1252,37,10000,437});  //invariant culture
    }
    
    static{
        // The keys follow the textinfo block one for one, in the same order, so a name found in
        // one map is also found in the other. Each value is ";" or "," except for the two "div"
        // entries.
        listSeparator.put("ar",";");
		listSeparator.put("ar-SA",";");
		listSeparator.put("ar-IQ",";");
		listSeparator.put("ar-EG",";");
		listSeparator.put("ar-LY",";");
		listSeparator.put("ar-DZ",";");
		listSeparator.put("ar-MA",";");
		listSeparator.put("ar-TN",";");
		listSeparator.put("ar-OM",";");
		listSeparator.put("ar-YE",";");
		listSeparator.put("ar-SY",";");
		listSeparator.put("ar-JO",";");
		listSeparator.put("ar-LB",";");
		listSeparator.put("ar-KW",";");
		listSeparator.put("ar-AE",";");
		listSeparator.put("ar-BH",";");
		listSeparator.put("ar-QA",";");
		listSeparator.put("bg",";");
		listSeparator.put("bg-BG",";");
		listSeparator.put("ca",";");
		listSeparator.put("ca-ES",";");
		listSeparator.put("zh-CHS",",");
		listSeparator.put("zh-TW",",");
		listSeparator.put("zh-CN",",");
		listSeparator.put("zh-HK",",");
		listSeparator.put("zh-SG",",");
		listSeparator.put("zh-MO",",");
		listSeparator.put("zh-CHT",",");
		listSeparator.put("cs",";");
		listSeparator.put("cs-CZ",";");
		listSeparator.put("da",";");
		listSeparator.put("da-DK",";");
		listSeparator.put("de",";");
		listSeparator.put("de-DE",";");
		listSeparator.put("de-CH",";");
		listSeparator.put("de-AT",";");
		listSeparator.put("de-LU",";");
		listSeparator.put("de-LI",";");
		listSeparator.put("el",";");
		listSeparator.put("el-GR",";");
		listSeparator.put("en",",");
		listSeparator.put("en-US",",");
		listSeparator.put("en-GB",",");
		listSeparator.put("en-AU",",");
		listSeparator.put("en-CA",",");
		listSeparator.put("en-NZ",",");
		listSeparator.put("en-IE",",");
		listSeparator.put("en-ZA",",");
		listSeparator.put("en-JM",",");
		listSeparator.put("en-CB",",");
		listSeparator.put("en-BZ",";");
		listSeparator.put("en-TT",";");
		listSeparator.put("en-ZW",",");
		listSeparator.put("en-PH",",");
		listSeparator.put("es",";");
		listSeparator.put("es-MX",",");
		listSeparator.put("es-ES",";");
		listSeparator.put("es-GT",",");
		listSeparator.put("es-CR",",");
		listSeparator.put("es-PA",",");
		listSeparator.put("es-DO",",");
		listSeparator.put("es-VE",",");
		listSeparator.put("es-CO",",");
		listSeparator.put("es-PE",",");
		listSeparator.put("es-AR",",");
		listSeparator.put("es-EC",",");
		listSeparator.put("es-CL",",");
		listSeparator.put("es-UY",",");
		listSeparator.put("es-PY",",");
		listSeparator.put("es-BO",",");
		listSeparator.put("es-SV",",");
		listSeparator.put("es-HN",",");
		listSeparator.put("es-NI",",");
		listSeparator.put("es-PR",",");
		listSeparator.put("fi",";");
		listSeparator.put("fi-FI",";");
		listSeparator.put("fr",";");
		listSeparator.put("fr-FR",";");
		listSeparator.put("fr-BE",";");
		listSeparator.put("fr-CA",";");
		listSeparator.put("fr-CH",";");
		listSeparator.put("fr-LU",";");
		listSeparator.put("fr-MC",";");
		listSeparator.put("he",",");
		listSeparator.put("he-IL",",");
		listSeparator.put("hu",";");
		listSeparator.put("hu-HU",";");
		listSeparator.put("is",";");
		listSeparator.put("is-IS",";");
		listSeparator.put("it",";");
		listSeparator.put("it-IT",";");
		listSeparator.put("it-CH",";");
		listSeparator.put("ja",",");
		listSeparator.put("ja-JP",",");
		listSeparator.put("ko",",");
		listSeparator.put("ko-KR",",");
		listSeparator.put("nl",";");
		listSeparator.put("nl-NL",";");
		listSeparator.put("nl-BE",";");
		listSeparator.put("no",";");
		listSeparator.put("nb-NO",";");
		listSeparator.put("nn-NO",";");
		listSeparator.put("pl",";");
		listSeparator.put("pl-PL",";");
		listSeparator.put("pt",";");
		listSeparator.put("pt-BR",";");
		listSeparator.put("pt-PT",";");
		listSeparator.put("ro",";");
		listSeparator.put("ro-RO",";");
		listSeparator.put("ru",";");
		listSeparator.put("ru-RU",";");
		listSeparator.put("hr",";");
		listSeparator.put("hr-HR",";");
		listSeparator.put("sr-SP-Latn",";");
		listSeparator.put("sr-SP-Cyrl",";");
		listSeparator.put("Lt-sr-SP",";");
		listSeparator.put("Cy-sr-SP",";");
		listSeparator.put("sk",";");
		listSeparator.put("sk-SK",";");
		listSeparator.put("sq",";");
		listSeparator.put("sq-AL",";");
		listSeparator.put("sv",";");
		listSeparator.put("sv-SE",";");
		listSeparator.put("sv-FI",";");
		listSeparator.put("th",",");
		listSeparator.put("th-TH",",");
		listSeparator.put("tr",";");
		listSeparator.put("tr-TR",";");
		listSeparator.put("ur",";");
		listSeparator.put("ur-PK",";");
		listSeparator.put("id",";");
		listSeparator.put("id-ID",";");
		listSeparator.put("uk",";");
		listSeparator.put("uk-UA",";");
		listSeparator.put("be",";");
		listSeparator.put("be-BY",";");
		listSeparator.put("sl",";");
		listSeparator.put("sl-SI",";");
		listSeparator.put("et",";");
		listSeparator.put("et-EE",";");
		listSeparator.put("lv",";");
		listSeparator.put("lv-LV",";");
		listSeparator.put("lt",";");
		listSeparator.put("lt-LT",";");
		listSeparator.put("fa",";");
		listSeparator.put("fa-IR",";");
		listSeparator.put("vi",",");
		listSeparator.put("vi-VN",",");
		listSeparator.put("hy",",");
		listSeparator.put("hy-AM",",");
		listSeparator.put("az",";");
		listSeparator.put("az-AZ-Latn",";");
		listSeparator.put("az-AZ-Cyrl",";");
		listSeparator.put("Lt-az-AZ",";");
		listSeparator.put("Cy-az-AZ",";");
		listSeparator.put("eu",";");
		listSeparator.put("eu-ES",";");
		listSeparator.put("mk",";");
		listSeparator.put("mk-MK",";");
		listSeparator.put("af",",");
		listSeparator.put("af-ZA",",");
		listSeparator.put("ka",";");
		listSeparator.put("ka-GE",";");
		listSeparator.put("fo",";");
		listSeparator.put("fo-FO",";");
		listSeparator.put("hi",",");
		listSeparator.put("hi-IN",",");
		listSeparator.put("ms",";");
		listSeparator.put("ms-MY",";");
		listSeparator.put("ms-BN",";");
		listSeparator.put("kk",";");
		listSeparator.put("kk-KZ",";");
		listSeparator.put("ky",";");
		listSeparator.put("ky-KZ",";");
		listSeparator.put("sw",",");
		listSeparator.put("sw-KE",",");
		listSeparator.put("uz",";");
		listSeparator.put("uz-UZ-Latn",";");
		listSeparator.put("uz-UZ-Cyrl",";");
		listSeparator.put("Lt-uz-UZ",";");
		listSeparator.put("Cy-uz-UZ",";");
		listSeparator.put("tt",";");
		listSeparator.put("tt-RU",";");
		listSeparator.put("tt-TA",";");
		listSeparator.put("pa",",");
		listSeparator.put("pa-IN",",");
		listSeparator.put("gu",",");
		listSeparator.put("gu-IN",",");
		listSeparator.put("ta",",");
		listSeparator.put("ta-IN",",");
		listSeparator.put("te",",");
		listSeparator.put("te-IN",",");
		listSeparator.put("kn",",");
		listSeparator.put("kn-IN",",");
		listSeparator.put("mr",",");
		listSeparator.put("mr-IN",",");
		listSeparator.put("sa",",");
		listSeparator.put("sa-IN",",");
		listSeparator.put("mn",";");
		listSeparator.put("mn-MN",";");
		listSeparator.put("gl",",");
		listSeparator.put("gl-ES",",");
		listSeparator.put("kok",",");
		listSeparator.put("kok-IN",",");
		listSeparator.put("syr",",");
		listSeparator.put("syr-SY",",");
		listSeparator.put("div","?");
		listSeparator.put("div-MV","?");
		// Entry for the empty name, matching the empty key at the end of the textinfo block.
		listSeparator.put("",","); 
    }
    /**
     * Leaves m_nDataItem and m_win32LangID at 0 and m_useUserOverride false. The getters then
     * query CultureTable row 0, and Equals treats all instances built this way as equal to each
     * other.
     */
    public TextInfo()
    { 
    }
    /**
     * Stores the data index and override flag as given and derives m_win32LangID from cultureID.
     * The remapping branches below change only the language ID, never m_nDataItem.
     */
    public TextInfo(int cultureID, int nDataItem, boolean useUserOverride)
    {
        m_nDataItem = nDataItem;
        m_useUserOverride = useUserOverride;

        m_win32LangID = cultureID;

        // Neutral culture IDs are mapped to their default specific language ID

        // Is it neutral
        if (cultureID < 0x0004)
        {
            // Any ID below 0x0004, including 0 and negative values, gains 0x400: 0x0001 becomes
            // 0x0401 and 0 becomes 0x0400.
            m_win32LangID += 0x400;
        }
        else if (cultureID == 0x0004)
        {
            // 0x0004 needs its own branch because adding 0x400 would give 0x0404, not the 0x0804
            // set here.
            m_win32LangID = 0x0804;	// zh-CN
        }
        else if (cultureID <= 0x0065 )
        {
            // Covers 0x0005 through 0x0065 inclusive, so 0x0007 becomes 0x0407 and 0x0065 becomes
            // 0x0465. IDs above 0x0065 other than 0x7c04, such as 0x0409, pass through unchanged.
            m_win32LangID += 0x400;
        }
        else if (cultureID == 0x7c04)          // zh-Hant
            m_win32LangID = 0x0404;	// zh-TW
    }

    public int get_ANSICodePage()
    {
        
        // Reads the default value from CultureTable by m_nDataItem, not from the static textinfo
        // map. The result therefore does not depend on m_win32LangID or m_useUserOverride.
        return (CultureTable.GetDefaultInt32Value(m_nDataItem, CultureTable.IDEFAULTANSICODEPAGE));
    }

    public int get_EBCDICCodePage()
    {
        // Same lookup as get_ANSICodePage with the EBCDIC key, so it likewise ignores
        // m_win32LangID and the override flag.
        return (CultureTable.GetDefaultInt32Value(m_nDataItem, CultureTable.IDEFAULTEBCDICCODEPAGE));
    }

    public String get_ListSeparator()
    {
        // Unlike the code-page getters, this passes m_useUserOverride, so two instances with the
        // same m_nDataItem but different flags may return different strings. The static
        // listSeparator map is not consulted here.
        return CultureTable.GetStringValue(m_nDataItem, CultureTable.SLIST, m_useUserOverride);
    }

    public int get_MacCodePage()
    {
        // Same pattern as get_ANSICodePage, using the Mac code-page key.
        return (CultureTable.GetDefaultInt32Value(m_nDataItem, CultureTable.IDEFAULTMACCODEPAGE));
    }

    public int get_OEMCodePage()
    {
        // Same pattern as get_ANSICodePage, using the OEM code-page key.
        return (CultureTable.GetDefaultInt32Value(m_nDataItem, CultureTable.IDEFAULTOEMCODEPAGE));
    }
     
    /**
     * Compares only m_win32LangID, so instances with different data indexes or override flags are
     * equal if their normalised IDs match. Because of the constructor's remapping, cultureID
     * 0x0007 and cultureID 0x0407 both yield ID 0x0407 and compare equal. Java collections call
     * equals and hashCode, not this capitalised method.
     */
    public boolean Equals(Object obj)
    {
        if (obj==null || !(obj instanceof TextInfo))  
            return false;
        TextInfo ti = (TextInfo)obj;
        if(ti.m_win32LangID == m_win32LangID)
return true;
        return false;
    }
    public int GetHashCode()
    {
        // Returns the same ID that Equals compares, so instances that Equals reports as equal
        // always produce the same hash.
        return m_win32LangID;
    }
    public char ToLower(char c)
    {
    	
        // Ignores the culture and uses the default Unicode mapping whatever m_nDataItem holds,
        // unlike ToLower(String).
        return Character.toLowerCase(c);
    }

    /**
     * Lowercases by the rules of this instance's culture (tr gives dotless i for I).
     */
    public String ToLower(String str)
    {
        // The null check comes first so the caller gets an ArgumentNullException naming "str"
        // rather than a NullPointerException from toLowerCase.
        if (str==null)
                throw new ArgumentNullException("str","Value cannot be null."); 
        // The Locale comes from DateTimeTable by m_nDataItem, so the same text can lowercase
        // differently for instances with different data indexes even when their m_win32LangID
        // values are equal.
        return str.toLowerCase(DateTimeTable.GetLocale(m_nDataItem));
    }

    public char ToUpper(char c)
    {
        // Ignores the culture, and a single char cannot grow, so a character whose full uppercase
        // needs several chars comes back unchanged. For example, 'ß' stays 'ß' here, while
        // ToUpper(String) turns "ß" into "SS".
        return Character.toUpperCase(c);
    }

    /**
     * Uppercases by the rules of this instance's culture (tr gives dotted I for i).
     */
    public String ToUpper(String str)
    {
       // Null is rejected before the Locale lookup, with the same message as ToLower(String).
       if (str==null)
                throw new ArgumentNullException("str","Value cannot be null."); 
        // The result can be longer than str when a character expands on uppercasing, so callers
        // must not assume indexes line up between input and output.
        return str.toUpperCase(DateTimeTable.GetLocale(m_nDataItem));
    }
   
    public void OnDeserialization_IDeserializationCallback(Object sender)
    {
    	 // Does nothing, so after deserialization an instance keeps exactly the field values it
    	 // was read with; no field is recomputed from another.
    	 return;
    }
    public String ToString()
    { 
        // Produces "TextInfo - " followed by the decimal language ID, so an instance whose
        // m_win32LangID is 0x0804 gives "TextInfo - 2052".
        String str="TextInfo - ";
        String swin=String.valueOf(m_win32LangID);
        return (str.concat(swin));        
    }
    public String ToTitleCase(String str)
    {
        // A character starts a word when the character before it in the input is not a letter. For
        // example, "hello WORLD-x" gives "Hello World-X", and because digits are not letters,
        // "3rd" gives "3Rd".
        if(str==null)
            throw new ArgumentNullException("str");
        // The empty string is returned as is, which also guarantees strch[0] exists for the
        // first-character step below.
        if(str.length()==0)
            return str;
        StringBuffer sbf=new StringBuffer();
        char [] strch=str.toCharArray();
        int i=0;
        // Only the first character goes through toTitleCase. Later word starts go through
        // toUpperCase, which differs for the few characters whose title and upper forms are
        // distinct, such as 'ǆ'.
        if(Character.isLetter(strch[i]))
        {
            sbf.append(Character.toTitleCase(strch[i]));
        }
        else
        {
            // A non-letter first character is copied unchanged, and the loop then uppercases
            // whatever follows it.
            sbf.append(strch[i]);
        }
        i++;
        // Starts at index 1 and tests strch[i-1] from the original input, not from sbf, so each
        // decision depends on the unconverted characters.
        for(; i<str.length(); i++)
        {
            if(!Character.isLetter(strch[i-1]))
            {
                sbf.append(Character.toUpperCase(strch[i]));
            }
            else 
            {
                // Every character after a letter goes through toLowerCase. That leaves digits and
                // punctuation as they are, so "AB1" becomes "Ab1".
                sbf.append(Character.toLowerCase(strch[i]));
            }
        }
        return (sbf.toString());        
    }
    private int[] GetCode()
    {
        // Builds a CultureInfo from m_win32LangID and uses its name as the textinfo key. It
        // returns null if the name is not a key. On a hit it returns the array held in the map
        // itself, so writing to that array changes what later calls see.
        CultureInfo ci=new CultureInfo(m_win32LangID);
        int[]code=(int[])textinfo.get(ci.get_Name());
        return code;
    }
    private String GetListSeparator()
    {
    	// Same name lookup as GetCode, but against listSeparator. It returns null when the culture
    	// name has no entry.
    	CultureInfo ci=new CultureInfo(m_win32LangID);
        return (String)listSeparator.get(ci.get_Name());
    }
}
