/*
 * Describes a country or region by resolving either a numeric culture ID or a two-letter region
 * name to a row index in one static string table, and then answering every property query by
 * reading a fixed column of that row. The first constructor validates the culture ID and maps its
 * low 16 bits through a decimal-string lookup, while the second upper-cases the name and maps it
 * through a name lookup. Both lookups store the row index as a digit string, which is parsed once
 * into the instance's row index. Equality and hashing use only that index, and a lazily built
 * static instance serves as the region for the JVM's default locale.
 */
package system.Globalization;

import java.util.Locale;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.string;

/**
 * An instance holds only a row index into the region table and an optional cached name. Every
 * getter is a plain array read, so an instance whose index was never set by a lookup constructor
 * still reads row 0.
 */
public class RegionInfo extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";
    /**
     * Cache for the region of the default locale, filled on first use by get_CurrentRegion and
     * returned unchanged after that.
     */
    protected static RegionInfo m_currentRegionInfo;
 

    /**
     * Sets neither field, so dataitem keeps its default of 0 and m_Name stays null; the getters
     * then describe the first table row ("AE").
     */
    public RegionInfo ()
	{
	}
    
    	/**
    	 * Accepts a full culture ID but uses only its low 16 bits for the neutral check and the
    	 * lookup. For example, 1033 (0x0409) becomes the key "1033", which maps to "102", the "US"
    	 * row.
    	 */
    	public RegionInfo (int culture)
	{
		// Compares the unmasked value, so only exactly 0x7F is rejected here. A value such as
		// 0x1007F masks to 0x7F, is not neutral, has no key "127" and so fails later as
		// unsupported instead.
		if (culture == 0x7F)
			throw new ArgumentException("There is no region associated with the Invariant Culture (Culture ID: 0x7F).");

		// Runs before the table lookup, so a neutral ID gets the neutral-culture message even when
		// it would also be missing from the table. For example, 0x09 is inside the 0x01–0x27 range
		// and is rejected. The error text shows the unmasked culture value both in decimal and as
		// the formatted value after "0x".
		if (IsNeutral (culture & 0xffff))
			throw new ArgumentException (string.Format (
				"Culture ID " + culture + " (0x{0}) is a neutral culture. A region can not be created from it.", new Object[] { Int32.ToString(culture, "X4") }), "culture");

		// Keys are decimal strings of the masked ID, so the radix 10 must match how the static
		// block writes them. For example, 3082 (0x0C0A) yields "3082", which maps to row 30
		// ("ES").
		String data = (String) m_DataItem.get_Item(Integer.toString(culture & 0xffff ,10));

		// A miss means the ID passed the neutral test but has no row mapping. One example is 1047,
		// which falls between listed keys.
		if (data == null)
			throw new ArgumentException (string.Format (
				"Culture ID " + culture + " (0x{0}) is not a supported culture.", new Object[] { Int32.ToString(culture, "X4") }), "culture");

		// Every stored value is a digit string naming a valid row (0–109), so parsing yields an
		// index that the getters can use directly. The name cache is left null here and is filled
		// later by get_Name.
		dataitem = Integer.parseInt(data);
	}

    /**
     * Resolves a two-letter region name case-insensitively. For example, "us" and "Us" both become
     * "US", which maps to row 102.
     */
    public RegionInfo(String name)
    {
        // Fails before the upper-casing, which would otherwise dereference null.
        if (name == null) throw new ArgumentNullException("name", "Value cannot be null.");
        // Locale.ROOT makes the upper-casing independent of the default locale; a Turkish default
        // locale, for instance, would map "i" to a dotted capital İ and miss the "IN", "IS" or
        // "IT" keys. The upper-cased form is kept as the cached name, and since it matched a key,
        // it equals column 0 of the row.
        m_Name = name.toUpperCase(Locale.ROOT);
        String data = (String)m_DataItemName.get_Item( m_Name);
        // The message quotes the caller's original spelling, not the upper-cased form.
        if (data == null) throw new ArgumentException(string.Format("Region name {0} is not supported.", name), "name");
        // The name-lookup values run 0 to 109 in the same order as the table rows. Each key
        // therefore points at the row whose column 0 is that same name.
        dataitem = Integer.parseInt(data);
    }
    
    /**
     * Column 1 holds the local symbol as written in the table. Some entries end in a right-to-left
     * mark, and "R$ " keeps a trailing space, so callers get those characters too.
     */
    public String get_CurrencySymbol()
    {
            return regionTable[dataitem][1];
    }
    
    /**
     * Builds the cached instance once from the default locale's country code, using the name
     * constructor with its upper-casing and lookup. If that code has no row, the constructor
     * throws, the cache stays null and the next call tries again. Once filled, the cache is not
     * rebuilt when the default locale later changes.
     */
    public static RegionInfo get_CurrentRegion()
    {
            // The null check is the only guard. The first successful construction is the one kept
            // and returned from then on.
            if (m_currentRegionInfo == null)
            {
                // getCountry returns the region part of the default locale, such as "US" for an
                // English-US default. It is passed through the same validation as any other name.
                m_currentRegionInfo = new RegionInfo(Locale.getDefault().getCountry());
            }
            return m_currentRegionInfo;
    }

    /**
     * Delegates to the English name, so both getters return column 2 of the same row.
     */
    public String get_DisplayName()
    {
            return get_EnglishName();
    }

    /**
     * Column 2 holds the English country or region name, for example "United Kingdom" for row 34.
     */
    public String get_EnglishName()
    {
            return regionTable[dataitem][2];
    }

    /**
     * Column 3 is a flag, not text: an empty string means metric and null means not metric. The
     * row for "US" has null and gives false, while "DE" has "" and gives true.
     */
    public boolean get_IsMetric()
    {
            // Tests only for null, so any non-null entry, empty or not, counts as metric.
            return regionTable[dataitem][3] !=null;
    }

    
    /**
     * Column 4 is the three-letter currency code. Several rows share one code, such as "EUR" for
     * the euro-area rows and "USD" for "CB", "EC", "PR", "SV" and "US".
     */
    public String get_ISOCurrencySymbol()
    {
            return regionTable[dataitem][4];

    }

    /**
     * Returns the name cached by the name constructor, or reads and caches column 0 when the
     * instance came from a culture ID. Both paths give the same value because the name keys equal
     * column 0 of their rows.
     */
    public String get_Name()
    {
            // Writes to the instance field on first use, so later calls skip the table read.
            if (m_Name == null)
           m_Name = regionTable[dataitem][0];
            return m_Name;
    }

    /**
     * Column 5 is the three-letter ISO code, for example "DEU" for row 23.
     */
    public String get_ThreeLetterISORegionName()
    {
            return regionTable[dataitem][5];
    }

    /**
     * Column 6 usually repeats column 5 but can differ. The "MO" row has "MAC" in column 5 and
     * "MCO" in column 6.
     */
    public String get_ThreeLetterWindowsRegionName()
    {
            return regionTable[dataitem][6];
    }

    /**
     * Returns the same value as get_Name, the two-letter code from column 0 or the upper-cased
     * name that matched it.
     */
    public String get_TwoLetterISORegionName()
    {
            return get_Name();
    }

    /**
     * Compares only row indexes, so regions built different ways are equal when they land on the
     * same row. For example, new RegionInfo("us") equals new RegionInfo(1033), since both resolve
     * to 102. Distinct culture IDs can also be equal; 1027, 1034, 1069, 1110 and 3082 all map to
     * row 30.
     */
    public boolean Equals( Object value)
    {
            if (value instanceof RegionInfo)
            {
                // The cached name is not compared, and it cannot differ for equal indexes anyway
                // because it always equals column 0.
                return ((RegionInfo) value).dataitem == dataitem;
            }
            return false;
    }

    /**
     * Returning the row index keeps the hash consistent with Equals, since equal instances share
     * the index. It also gives each of the 110 rows its own hash value, from 0 to 109.
     */
    public int GetHashCode()
    {
            return dataitem;
    }

    /**
     * Produces the two-letter name, such as "GB" for row 34, through the same lazy cache as
     * get_Name.
     */
    public String ToString()
    {
            return get_Name();
    }

    /**
     * Receives the masked 16-bit culture ID and returns true only for the listed bare values and
     * ranges, plus 0x7c04. A full ID such as 0x0409 (1033) lies above every range end, which stops
     * at 0x65, and is not 0x7c04, so it counts as specific. Bare values such as 0x09, 0x0c or 0x36
     * count as neutral, while 0x17, 0x42 and 0x48 are cut out of their ranges and so count as not
     * neutral.
     */
    static boolean IsNeutral (int cul)
	{
		/* FIXME: get information from region <-> culture mapping */
		return ((cul >= 0x01 && cul < 0x28 && cul != 0x17) ||
			(cul >= 0x29 && cul < 0x2e) || (cul == 0x2f) ||
			(cul >= 0x36 && cul < 0x3a) || (cul >= 0x3e && cul < 0x45 && cul != 0x42) ||
			(cul >= 0x46 && cul < 0x4c && cul != 0x48) || (cul >= 0x4e && cul < 0x51) ||
			cul == 0x56 || cul == 0x57 || cul == 0x5a || cul == 0x65 || cul == 0x7c04);
	}
    /**
     * Row index into regionTable, set by the lookup constructors and read by every getter, Equals
     * and GetHashCode. Valid values are 0 to 109.
     */
    public  int dataitem;

	/**
	 * Cached two-letter name. The name constructor sets it to the upper-cased input, while
	 * get_Name fills it from column 0 when it is null.
	 */
	public String m_Name;
    
	/**
	 * Each row describes one region, and its index is the value both lookup tables store. The
	 * column order is fixed by the getters: 0 name, 1 symbol, 2 English name, 3 metric flag, 4 ISO
	 * currency, 5 three-letter ISO and 6 three-letter Windows code. Rows must not be reordered or
	 * removed unless every stored index in both lookup tables is renumbered to match.
	 */
	static String[][] regionTable = {
        /*      Name, CurrencySymbol, EnglishName, IsMetric (null = not metric), ISOCurrencySymbol, ThreeLetterISO, ThreeLetterWindows */
                {"AE","\u062F.\u0625.\u200F","U.A.E.","",     "AED"    ,"ARE"     ,"ARE" },
                {"AL","Lek"	,		         "Albania","",        "ALL"    ,"ALB"     ,"ALB" },
                {"AM","\u0564\u0580."		,"Armenia","",       "AMD"    ,"ARM"     ,"ARM" },
                {"AR","$"             ,     "Argentina","",      "ARS"    ,"ARG"     ,"ARG" },
                {"AT","\u20AC"      ,       "Austria","",        "EUR"    ,"AUT"     ,"AUT" },
                {"AU","$"             ,     "Australia","",      "AUD"    ,"AUS"     ,"AUS" },
                {"AZ","man."        ,       "Azerbaijan","",     "AZM"    ,"AZE"     ,"AZE" },
                {"BE","\u20AC"          ,   "Belgium","",        "EUR"    ,"BEL"     ,"BEL" },
                {"BG","\u043B\u0432"              ,        "Bulgaria","",       "BGL"    ,"BGR"     ,"BGR" },
                {"BH","\u062F.\u0628.\u200F" ,             "Bahrain","",        "BHD"    ,"BHR"     ,"BHR" },
                {"BN","$"                          ,     "Brunei Darussalam","","BND"    ,"BRN"     ,"BRN" },
                {"BO","$b"                           ,   "Bolivia","",        "BOB"    ,"BOL"     ,"BOL" },
                {"BR","R$ "                            ,  "Brazil","",        "BRL"    ,"BRA"     ,"BRA" },
                {"BY","\u0440."                          ,"Belarus","",         "BYB"    ,"BLR"     ,"BLR" },
                {"BZ","BZ$"                              ,"Belize","",          "BZD"    ,"BLZ"     ,"BLZ" },
                {"CA","$"                                ,"Canada","",          "CAD"    ,"CAN"     ,"CAN" },
                {"CB","$"                               , "Caribbean",null,     "USD"    ,"CAR"     ,"CAR" },
                {"CH","SFr."                       ,     "Switzerland","",      "CHF"    ,"CHE"     ,"CHE" },
                {"CL","$"                               ,"Chile","",              "CLP"    ,"CHL"     ,"CHL" },
                {"CN","\uFFE5"                         , "People's Republic of China","","CNY","CHN"		 ,"CHN"},
                {"CO","$"                              ,"Colombia","",         "COP"    ,"COL"     ,"COL" },
                {"CR","\u20A1"                        ,"Costa Rica","",        "CRC"    ,"CRI"     ,"CRI" },
                {"CZ","K\u010D"                      ,"Czech Republic","",     "CZK"    ,"CZE"     ,"CZE" },
                {"DE","\u20AC"                      ,"Germany","",             "EUR"    ,"DEU"     ,"DEU" },
                {"DK","kr"                         , "Denmark","",             "DKK"    ,"DNK"     ,"DNK" },
                {"DO","RD$"                       ,  "Dominican Republic","",  "DOP"    ,"DOM"		 ,"DOM" },
                {"DZ","\u062F.\u062C.\u200F"             ,"Algeria","",        "DZD"    ,"DZA"     ,"DZA" },
                {"EC","$"                           ,"Ecuador","",            "USD"    ,"ECU"     ,"ECU" },
                {"EE","kr"                         ,"Estonia","",             "EEK"    ,"EST"     ,"EST", "EE"},
                {"EG","\u062C.\u0645.\u200F"            ,"Egypt","",          "EGP"    ,"EGY"     ,"EGY" },
                {"ES","\u20AC"                         ,"Spain","",            "EUR"    ,"ESP"     ,"ESP" },
                {"FI","\u20AC"                        ,"Finland","",           "EUR"    ,"FIN"     ,"FIN" },
                {"FO","kr"                          ,"Faeroe Islands","",      "DKK"    ,"FRO"     ,"FRO" },
                {"FR","\u20AC"                        ,"France","",            "EUR"    ,"FRA"     ,"FRA" },
                {"GB","\u00A3"			,"United Kingdom","",              "GBP"    ,"GBR"     ,"GBR" },
                {"GE","Lari"			,"Georgia","",              	   "GEL"    ,"GEO"     ,"GEO" },
                {"GR","\u20AC"			,"Greece","",                      "EUR"    ,"GRC"     ,"GRC" },
                {"GT","Q"                         ,"Guatemala","",         "GTQ"    ,"GTM"     ,"GTM" },
                {"HK","HK$"                        ,"Hong Kong S.A.R.","", "HKD"    ,"HKG"     ,"HKG" },
                {"HN","L."                             ,"Honduras","",      "HNL"    ,"HND"     ,"HND" },
                {"HR","kn"                            ,"Croatia","",        "HRK"    ,"HRV"     ,"HRV" },
                {"HU","Ft"			,"Hungary","",                         "HUF"    ,"HUN"     ,"HUN" },
                {"ID","Rp"			,"Indonesia","",                       "IDR"    ,"IDN"     ,"IDN" },
                {"IE","\u20AC"			,"Ireland","",                     "EUR"    ,"IRL"     ,"IRL" },
                {"IL","\u20AA"			,"Israel","", 	                   "ILS"    ,"ISR"     ,"ISR" },
                {"IN","\u0930\u0941"			,"India","",                       "INR"    ,"IND"     ,"IND" },
                {"IQ","\u062f.\u0639.\u200f"		,"Iraq","",                        "IQD"    ,"IRQ"     ,"IRQ" },
                {"IR","\u0631\u064a\u0627\u0644"		,"Iran","",                        "IRR"    ,"IRN"     ,"IRN" },
                {"IS","kr."				,"Iceland","",                     "ISK"    ,"ISL"     ,"ISL" },
                {"IT","\u20AC"			,"Italy","",                       "EUR"    ,"ITA"     ,"ITA" },
                {"JM","J$"			,"Jamaica",null,                     "JMD"    ,"JAM"     ,"JAM" },
                {"JO","\u062F.\u0627.\u200F"		,	"Jordan","", 	                   "JOD"    ,"JOR"     ,"JOR" },
                {"JP","\u00A5"			,	"Japan","", 	                   "JPY"    ,"JPN"     ,"JPN" },
                {"KE","S"			,	"Kenya",null, 	                   "KES"    ,"KEN"     ,"KEN" },
                {"KG","\u0441\u043E\u043C",	"Kyrgyzstan","",                  "KGS"    ,"KGZ"     ,"KGZ" },
                {"KR","\u20A9"			,	"Korea","", 	                   "KRW"    ,"KOR"     ,"KOR" },
                {"KW","\u062F.\u0643.\u200F"		,	"Kuwait","", 	                   "KWD"    ,"KWT"     ,"KWT" },
                {"KZ","\u0422"			,	"Kazakhstan","", 	               "KZT"    ,"KAZ"     ,"KAZ" },
                {"LB","\u0644.\u0644.\u200F"		,	"Lebanon","", 	                   "LBP"    ,"LBN"     ,"LBN" },
                {"LI","CHF"			,	"Liechtenstein","", 	           "CHF"    ,"LIE"     ,"LIE" },
                {"LT","Lt"			,	"Lithuania","", 	                   "LTL"    ,"LTU"     ,"LTU" },
                {"LU","\u20AC"			,	"Luxembourg","", 	               "EUR"    ,"LUX"     ,"LUX" },
                {"LV","Ls"			,	"Latvia","", 	                       "LVL"    ,"LVA"     ,"LVA" },
                {"LY","\u062F.\u0644.\u200F"		,	"Libya","", 	                   "LYD"    ,"LBY"     ,"LBY" },
                {"MA","\u062F.\u0645.\u200F"		,	"Morocco","", 	                   "MAD"    ,"MAR"     ,"MAR" },
                {"MC","\u20AC"			,	"Principality of Monaco","", 	   "EUR"    ,"MCO"     ,"MCO" },
                {"MK","\u0434\u0435\u043D."	,	"Former Yugoslav Republic of Macedonia","","MKD","MKD"	,"MKD" },
                {"MN","\u20AE"			,	"Mongolia","", 	                   "MNT"    ,"MNG"     ,"MNG" },
                {"MO","P"			,	"Macau S.A.R.","",  	           "MOP"    ,"MAC"     ,"MCO" },
                {"MV","\u0783."				,"Maldives","",  	                   "MVR"    ,"MDV"     ,"MDV" },
                {"MX","$"				,"Mexico","",  	                       "MXN"    ,"MEX"     ,"MEX" },
                {"MY","R"			,	"Malaysia","",  	                   "MYR"    ,"MYS"     ,"MYS" },
                {"NI","C$"			,	"Nicaragua","",  	                   "NIO"    ,"NIC"     ,"NIC" },
                {"NL","\u20AC"			,	"Netherlands","",  	               "EUR"    ,"NLD"     ,"NLD" },
                {"NO","kr"				,"Norway","",  	                   "NOK"    ,"NOR"     ,"NOR" },
                {"NZ","$"				,"New Zealand","",  	               "NZD"    ,"NZL"     ,"NZL" },
                {"OM","\u0631.\u0639.\u200F"			,	"Oman","",  	                   "OMR"    ,"OMN"     ,"OMN" },
                {"PA","B/."				,"Panama","",  	                   "PAB"    ,"PAN"     ,"PAN" },
                {"PE","S/."				,"Peru","",  	                   "PEN"    ,"PER"     ,"PER" },
                {"PH","Php"				,"Republic of the Philippines",null,  	           "PHP"    ,"PHL"     ,"PHL" },
                {"PK","Rs"				,"Islamic Republic of Pakistan","",        "PKR"    ,"PAK"     ,"PAK" },
                {"PL","z\u0142"			,	"Poland","",  	                   "PLN"    ,"POL"     ,"POL" },
                {"PR","$"			,	"Puerto Rico","",  	               "USD"    ,"PRI"     ,"PRI" },
                {"PT","\u20AC"			,	"Portugal","",  	               "EUR"    ,"PRT"     ,"PRT" },
                {"PY","Gs"				,"Paraguay","",  	                   "PYG"    ,"PRY"     ,"PRY" },
                {"QA","\u0631.\u0642.\u200F"	,	"Qatar","",  	                   "QAR"    ,"QAT"     ,"QAT" },
                {"RO","lei"				,"Romania","",  	                   "ROL"    ,"ROM"     ,"ROM" },
                {"RU","\u0440."				,"Russia","",  	                   "RUR"    ,"RUS"     ,"RUS" },
                {"SA","\u0631.\u0633.\u200F"	,	"Saudi Arabia","",  	                      "SAR"  ,"SAU"     ,"SAU" },
                {"SE","kr"				, "Sweden","",  	                   "SEK"    ,"SWE"     ,"SWE" },
                {"SG","$"				,"Singapore",	null,  	                   "SGD"    ,"SGP"     ,"SGP" },
                {"SI","SIT"				,"Slovenia","",  	                   "SIT"    ,"SVN"     ,"SVN" },
                {"SK","Sk"			,"Slovakia","",  	                       "SKK"    ,"SVK"     ,"SVK" },
                {"SP","Din."			,"Serbia","",			           "YUN"    ,"SPB"     ,"SPB" },
                {"SV","$"			,"El Salvador","",  	                   "USD"    ,"SLV"     ,"SLV" },
                {"SY","\u0644.\u0633.\u200F"	,	"Syria","",  	                   "SYP"    ,"SYR"     ,"SYR" },
                {"TH","\u0E3F"					,"Thailand","",  	               "THB"    ,"THA"     ,"THA" },
                {"TN","\u062F.\u062A.\u200F"	,	"Tunisia","",  	                   "TND"    ,"TUN"     ,"TUN" },
                {"TR","TL"				,"Turkey","",  	                   "TRL"    ,"TUR"     ,"TUR" },
                {"TT","TT$"				,"Trinidad and Tobago","",  	       "TTD"    ,"TTO"     ,"TTO" },
                {"TW","NT$"				,"Taiwan","",  	                   "TWD"    ,"TWN"     ,"TWN" },
                {"UA","\u0433\u0440\u043D.",				"Ukraine","",  	                   "UAH"    ,"UKR"     ,"UKR" },
                {"US","$"				,"United States",null,  	                   "USD"    ,"USA"     ,"USA" },
                {"UY","$U"				,"Uruguay","",  	                   "UYU"    ,"URY"     ,"URY" },
                {"UZ","su'm",	"Uzbekistan","",  	                   "UZS"    ,"UZB"     ,"UZB" },
                {"VE","Bs"				,"Venezuela","",  	               "VEB"    ,"VEN"     ,"VEN" },
                {"VN","\u20AB"				,"Viet Nam","",  	                   "VND"    ,"VNM"     ,"VNM" },
                {"YE","\u0631.\u064A.\u200F"	,		"Yemen","",  	                   "YER"    ,"YEM"     ,"YEM" },
                {"ZA","R"				,"South Africa","",  	           "ZAR"    ,"ZAF"     ,"ZAF" },
                {"ZW","Z$"				,"Zimbabwe",null,  	                    "ZWD"    ,"ZWE"     ,"ZWE" },
            };
    
	/**
	 * Maps the decimal string of a masked culture ID to the string form of a row index. Many IDs
	 * may share one row, as "1026" and nothing else maps to "8" while six IDs map to "45".
	 */
	private static hashtable m_DataItem = new hashtable();
    /**
     * Static initializers run in textual order, so the table field above is created before this
     * block fills it, and both run before any constructor can query it.
     */
    static 
    {
        m_DataItem.Add("1025", "88");        /*ar*/
        m_DataItem.Add("1026", "8");        /*bg*/
        m_DataItem.Add("1027", "30");        /*ca*/
        m_DataItem.Add("1028", "100");        /*zh-TW*/
        m_DataItem.Add("1029", "22");        /*cs*/
        m_DataItem.Add("1030", "24");        /*da*/
        m_DataItem.Add("1031", "23");        /*de*/
        m_DataItem.Add("1032", "36");        /*el*/
        // The lookup example used throughout, 1033, resolves here to row 102, "US".
        m_DataItem.Add("1033", "102");        /*en-US*/
        m_DataItem.Add("1034", "30");        /*es*/
        m_DataItem.Add("1035", "31");        /*fi*/
        m_DataItem.Add("1036", "33");        /*fr*/
        m_DataItem.Add("1037", "44");        /*he*/
        m_DataItem.Add("1038", "41");        /*hu*/
        m_DataItem.Add("1039", "48");        /*is*/
        m_DataItem.Add("1040", "49");        /*it*/
        m_DataItem.Add("1041", "52");        /*ja*/
        m_DataItem.Add("1042", "55");        /*ko*/
        m_DataItem.Add("1043", "73");        /*nl*/
        m_DataItem.Add("1044", "74");        /*no*/
        m_DataItem.Add("1045", "81");        /*pl*/
        m_DataItem.Add("1046", "12");        /*pt-BR*/
        m_DataItem.Add("1048", "86");        /*ro*/
        m_DataItem.Add("1049", "87");        /*ru*/
        m_DataItem.Add("1050", "40");        /*hr*/
        m_DataItem.Add("1051", "92");        /*sk*/
        m_DataItem.Add("1052", "1");        /*sq*/
        m_DataItem.Add("1053", "89");        /*sv*/
        m_DataItem.Add("1054", "96");        /*th*/
        m_DataItem.Add("1055", "98");        /*tr*/
        m_DataItem.Add("1056", "80");        /*ur*/
        m_DataItem.Add("1057", "42");        /*id*/
        m_DataItem.Add("1058", "101");        /*uk*/
        m_DataItem.Add("1059", "13");        /*be*/
        m_DataItem.Add("1060", "91");        /*sl*/
        m_DataItem.Add("1061", "28");        /*et*/
        m_DataItem.Add("1062", "62");        /*lv*/
        m_DataItem.Add("1063", "60");        /*lt*/
        m_DataItem.Add("1065", "47");        /*fa*/
        m_DataItem.Add("1066", "106");        /*vi*/
        m_DataItem.Add("1067", "2");        /*hy*/
        m_DataItem.Add("1068", "6");        /*az*/
        m_DataItem.Add("1069", "30");        /*eu*/
        m_DataItem.Add("1071", "66");        /*mk*/
        m_DataItem.Add("1078", "108");        /*af*/
        m_DataItem.Add("1079", "35");        /*ka*/
        m_DataItem.Add("1080", "32");        /*fo*/
        m_DataItem.Add("1081", "45");        /*hi*/
        m_DataItem.Add("1086", "71");        /*ms*/
        m_DataItem.Add("1087", "57");        /*kk*/
        m_DataItem.Add("1088", "54");        /*ky*/
        m_DataItem.Add("1089", "53");        /*sw*/
        m_DataItem.Add("1091", "104");        /*uz*/
        m_DataItem.Add("1092", "87");        /*tt*/
        m_DataItem.Add("1094", "45");        /*pa*/
        m_DataItem.Add("1095", "45");        /*gu*/
        m_DataItem.Add("1097", "45");        /*ta*/
        m_DataItem.Add("1098", "45");        /*te*/
        m_DataItem.Add("1099", "45");        /*kn*/
        m_DataItem.Add("1102", "45");        /*mr*/
        m_DataItem.Add("1103", "45");        /*sa*/
        m_DataItem.Add("1104", "67");        /*mn*/
        m_DataItem.Add("1110", "30");        /*gl*/
        m_DataItem.Add("1111", "45");        /*kok*/
        m_DataItem.Add("1114", "95");        /*syr*/
        m_DataItem.Add("1125", "69");        /*dv*/
        // Keys from here on carry sublanguage bits above the low 10. For example, 2049 is 0x0801
        // and maps to row 46, "IQ", while 1025 (0x0401) maps to row 88, "SA".
        m_DataItem.Add("2049", "46");        /*ar-IQ*/
        m_DataItem.Add("2052", "19");        /*zh-CN*/
        m_DataItem.Add("2055", "17");        /*de-CH*/
        m_DataItem.Add("2057", "34");        /*en-GB*/
        m_DataItem.Add("2058", "70");        /*es-MX*/
        m_DataItem.Add("2060", "7");        /*fr-BE*/
        m_DataItem.Add("2064", "17");        /*it-CH*/
        m_DataItem.Add("2067", "7");        /*nl-BE*/
        m_DataItem.Add("2068", "74");        /*nn-NO*/
        m_DataItem.Add("2070", "83");        /*pt*/
        m_DataItem.Add("2074", "93");        /*sr-Latn*/
        m_DataItem.Add("2077", "31");        /*sv-FI*/
        m_DataItem.Add("2092", "6");        /*az-Cyrl*/
        m_DataItem.Add("2110", "10");        /*ms-BN*/
        m_DataItem.Add("2115", "104");        /*uz-Cyrl*/
        m_DataItem.Add("3073", "29");        /*ar-EG*/
        m_DataItem.Add("3076", "38");        /*zh-HK*/
        m_DataItem.Add("3079", "4");        /*de-AT*/
        m_DataItem.Add("3081", "5");        /*en-AU*/
        m_DataItem.Add("3082", "30");        /*es-ES*/
        m_DataItem.Add("3084", "15");        /*fr-CA*/
        m_DataItem.Add("3098", "93");        /*sr-Cyrl*/
        m_DataItem.Add("4097", "63");        /*ar-LY*/
        m_DataItem.Add("4100", "90");        /*zh-SG*/
        m_DataItem.Add("4103", "61");        /*de-LU*/
        m_DataItem.Add("4105", "15");        /*en-CA*/
        m_DataItem.Add("4106", "37");        /*es-GT*/
        m_DataItem.Add("4108", "17");        /*fr-CH*/
        m_DataItem.Add("5121", "26");        /*ar-DZ*/
        m_DataItem.Add("5124", "68");        /*zh-MO*/
        m_DataItem.Add("5127", "59");        /*de-LI*/
        m_DataItem.Add("5129", "75");        /*en-NZ*/
        m_DataItem.Add("5130", "21");        /*es-CR*/
        m_DataItem.Add("5132", "61");        /*fr-LU*/
        m_DataItem.Add("6145", "64");        /*ar-MA*/
        m_DataItem.Add("6153", "43");        /*en-IE*/
        m_DataItem.Add("6154", "77");        /*es-PA*/
        m_DataItem.Add("6156", "65");        /*fr-MC*/
        m_DataItem.Add("7169", "97");        /*ar-TN*/
        m_DataItem.Add("7177", "108");        /*en-ZA*/
        m_DataItem.Add("7178", "25");        /*es-DO*/
        m_DataItem.Add("8193", "76");        /*ar-OM*/
        m_DataItem.Add("8201", "50");        /*en-JM*/
        m_DataItem.Add("8202", "105");        /*es-VE*/
        m_DataItem.Add("9217", "107");        /*ar-YE*/
        m_DataItem.Add("9225", "16");        /*en-CB*/
        m_DataItem.Add("9226", "20");        /*es-CO*/
        m_DataItem.Add("10241", "95");        /*ar-SY*/
        m_DataItem.Add("10249", "14");        /*en-BZ*/
        m_DataItem.Add("10250", "78");        /*es-PE*/
        m_DataItem.Add("11265", "51");        /*ar-JO*/
        m_DataItem.Add("11273", "99");        /*en-TT*/
        m_DataItem.Add("11274", "3");        /*es-AR*/
        m_DataItem.Add("12289", "58");        /*ar-LB*/
        m_DataItem.Add("12297", "109");        /*en-ZW*/
        m_DataItem.Add("12298", "27");        /*es-EC*/
        m_DataItem.Add("13313", "56");        /*ar-KW*/
        m_DataItem.Add("13321", "79");        /*en-PH*/
        m_DataItem.Add("13322", "18");        /*es-CL*/
        // The one key that maps to row 0, so the culture-ID path reaches "AE" only through 14337
        // (0x3801).
        m_DataItem.Add("14337", "0");        /*ar-AE*/
        m_DataItem.Add("14346", "103");        /*es-UY*/
        m_DataItem.Add("15361", "9");        /*ar-BH*/
        m_DataItem.Add("15370", "84");        /*es-PY*/
        m_DataItem.Add("16385", "85");        /*ar-QA*/
        m_DataItem.Add("16394", "11");        /*es-BO*/
        m_DataItem.Add("17418", "94");        /*es-SV*/
        m_DataItem.Add("18442", "39");        /*es-HN*/
        m_DataItem.Add("19466", "72");        /*es-NI*/
        m_DataItem.Add("20490", "82");        /*es-PR*/
    }

    /**
     * Maps each upper-case two-letter name to the string form of its own row index. Only exact
     * upper-case keys match, which is why the name constructor upper-cases first.
     */
    private static hashtable m_DataItemName = new hashtable();
/**
 * Fills the name map in row order, so the n-th entry added points at row n. Any row inserted into
 * the table needs a matching entry here and a shift of every later value.
 */
static 
{	
                m_DataItemName.Add("AE", "0")  ;
                m_DataItemName.Add("AL", "1")  ;
                m_DataItemName.Add("AM", "2")  ;
                m_DataItemName.Add("AR", "3")  ;
                m_DataItemName.Add("AT", "4")  ;
                m_DataItemName.Add("AU", "5")  ;
                m_DataItemName.Add("AZ", "6")  ;
                m_DataItemName.Add("BE", "7")  ;
                m_DataItemName.Add("BG", "8")  ;
                m_DataItemName.Add("BH", "9")  ;
                m_DataItemName.Add("BN", "10") ;
                m_DataItemName.Add("BO", "11") ;
                m_DataItemName.Add("BR", "12") ;
                m_DataItemName.Add("BY", "13") ;
                m_DataItemName.Add("BZ", "14") ;
                m_DataItemName.Add("CA", "15") ;
                m_DataItemName.Add("CB", "16") ;
                m_DataItemName.Add("CH", "17") ;
                m_DataItemName.Add("CL", "18") ;
                m_DataItemName.Add("CN", "19") ;
                m_DataItemName.Add("CO", "20") ;
                m_DataItemName.Add("CR", "21") ;
                m_DataItemName.Add("CZ", "22") ;
                m_DataItemName.Add("DE", "23") ;
                m_DataItemName.Add("DK", "24") ;
                m_DataItemName.Add("DO", "25") ;
                m_DataItemName.Add("DZ", "26") ;
                m_DataItemName.Add("EC", "27") ;
                m_DataItemName.Add("EE", "28") ;
                m_DataItemName.Add("EG", "29") ;
                m_DataItemName.Add("ES", "30") ;
                m_DataItemName.Add("FI", "31") ;
                m_DataItemName.Add("FO", "32") ;
                m_DataItemName.Add("FR", "33") ;
                m_DataItemName.Add("GB", "34") ;
                m_DataItemName.Add("GE", "35") ;
                m_DataItemName.Add("GR", "36") ;
                m_DataItemName.Add("GT", "37") ;
                m_DataItemName.Add("HK", "38") ;
                m_DataItemName.Add("HN", "39") ;
                m_DataItemName.Add("HR", "40") ;
                m_DataItemName.Add("HU", "41") ;
                m_DataItemName.Add("ID", "42") ;
                m_DataItemName.Add("IE", "43") ;
                m_DataItemName.Add("IL", "44") ;
                m_DataItemName.Add("IN", "45") ;
                m_DataItemName.Add("IQ", "46") ;
                m_DataItemName.Add("IR", "47") ;
                m_DataItemName.Add("IS", "48") ;
                m_DataItemName.Add("IT", "49") ;
                m_DataItemName.Add("JM", "50") ;
                m_DataItemName.Add("JO", "51") ;
                m_DataItemName.Add("JP", "52") ;
                m_DataItemName.Add("KE", "53") ;
                m_DataItemName.Add("KG", "54") ;
                m_DataItemName.Add("KR", "55") ;
                m_DataItemName.Add("KW", "56") ;
                m_DataItemName.Add("KZ", "57") ;
                m_DataItemName.Add("LB", "58") ;
                m_DataItemName.Add("LI", "59") ;
                m_DataItemName.Add("LT", "60") ;
                m_DataItemName.Add("LU", "61") ;
                m_DataItemName.Add("LV", "62") ;
                m_DataItemName.Add("LY", "63") ;
                m_DataItemName.Add("MA", "64") ;
                m_DataItemName.Add("MC", "65") ;
                m_DataItemName.Add("MK", "66") ;
                m_DataItemName.Add("MN", "67") ;
                m_DataItemName.Add("MO", "68") ;
                m_DataItemName.Add("MV", "69") ;
                m_DataItemName.Add("MX", "70") ;
                m_DataItemName.Add("MY", "71") ;
                m_DataItemName.Add("NI", "72") ;
                m_DataItemName.Add("NL", "73") ;
                m_DataItemName.Add("NO", "74") ;
                m_DataItemName.Add("NZ", "75") ;
                m_DataItemName.Add("OM", "76") ;
                m_DataItemName.Add("PA", "77") ;
                m_DataItemName.Add("PE", "78") ;
                m_DataItemName.Add("PH", "79") ;
                m_DataItemName.Add("PK", "80") ;
                m_DataItemName.Add("PL", "81") ;
                m_DataItemName.Add("PR", "82") ;
                m_DataItemName.Add("PT", "83") ;
                m_DataItemName.Add("PY", "84") ;
                m_DataItemName.Add("QA", "85") ;
                m_DataItemName.Add("RO", "86") ;
                m_DataItemName.Add("RU", "87") ;
                m_DataItemName.Add("SA", "88") ;
                m_DataItemName.Add("SE", "89") ;
                m_DataItemName.Add("SG", "90") ;
                m_DataItemName.Add("SI", "91") ;
                m_DataItemName.Add("SK", "92") ;
                m_DataItemName.Add("SP", "93") ;
                m_DataItemName.Add("SV", "94") ;
                m_DataItemName.Add("SY", "95") ;
                m_DataItemName.Add("TH", "96") ;
                m_DataItemName.Add("TN", "97") ;
                m_DataItemName.Add("TR", "98") ;
                m_DataItemName.Add("TT", "99") ;
                m_DataItemName.Add("TW", "100") ;
                m_DataItemName.Add("UA", "101") ;
                m_DataItemName.Add("US", "102") ;
                m_DataItemName.Add("UY", "103") ;
                m_DataItemName.Add("UZ", "104") ;
                m_DataItemName.Add("VE", "105") ;
                m_DataItemName.Add("VN", "106") ;
                m_DataItemName.Add("YE", "107") ;
                m_DataItemName.Add("ZA", "108") ;
                // The last row, index 109, matches the final table row "ZW". The highest stored
                // value therefore stays within the table's bounds.
                m_DataItemName.Add("ZW", "109") ;
	}
}
