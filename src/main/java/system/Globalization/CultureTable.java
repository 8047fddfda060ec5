/*
 * Serves a fixed set of culture records held in two flat arrays: strdataTable has seven strings
 * per record and intdataTable has eleven ints per record, so record i spans indices i*7..i*7+6 and
 * i*11..i*11+10, and the two arrays are paired by record index. Callers first turn a culture name
 * or culture ID into a record index with GetDataItemFromName or GetDataItemFromCultureID. Those
 * methods scan linearly and remember hits in the nameTable and idTable caches; callers then read
 * single fields through the Get*Value accessors using the column constants. GetCultures walks the
 * records, classifies each ID as neutral or specific, and builds CultureInfo objects for those the
 * requested CultureTypes bits select. For the installed-only request it consults
 * installedCultures, which GetInstallInfo fills on first use by mapping the JVM's available Locale
 * objects back to record IDs through the name lookup.
 */
package system.Globalization;

import java.util.Locale;

import system.ArgumentOutOfRangeException;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Objectpeer;

/**
 * Built-in culture data: one row of 11 ints and one row of 7 strings per culture data item.
 */
public class CultureTable extends Objectpeer
{
	/**
	 * Holds no per-instance state: every field of this class is static, so the lookups and tables
	 * are used without creating an instance.
	 */
	public CultureTable()
	{
		
	}
	public static final String AN_iNET = "mscorlib";
	public static CultureTypes CultureTypesMask;
	
	/**
	 * Cache for GetDataItemFromName. The key is the normalized name (underscores turned into
	 * hyphens, then lower-cased, e.g. "en-us") and the value is the record index written as a
	 * decimal string. Only successful lookups are stored.
	 */
	static hashtable nameTable = new hashtable();
	/**
	 * Cache for GetDataItemFromCultureID, keyed by the culture ID in decimal (e.g. "1033") with
	 * the record index as a decimal string. Misses are not stored, so an unknown ID is rescanned
	 * on every call.
	 */
	static hashtable idTable = new hashtable();
	
    /**
     * Maps a culture name to its record index, or returns -1 when no record's SNAME column
     * matches. A null name fails on the first replace call with a NullPointerException.
     */
    public static int GetDataItemFromName(String name)
    {
		// Normalizing before the cache check lets "en_US", "EN-us" and "en-US" share one cache
		// key, so each spelling doesn't trigger its own scan.
		name = name.replace('_', '-');
		name = name.toLowerCase();
		
		// A cached value is the decimal string written by the scan below and is parsed back into
		// the index.
		Object data =nameTable.get_Item(name);
		if(data!=null)
		{
			return Integer.parseInt((String)data,10);
		}
		
		// Linear scan where strdataTable.length / 7 is the record count. The first matching row
		// wins, so for es-ES, which appears both in the Spanish block and as the trailing row, the
		// earlier row's index is returned.
		for (int i = 0; i < strdataTable.length / 7; i++)
		{
			// equalsIgnoreCase is required because the stored names keep their mixed case
			// ("en-US") while the search key has been lower-cased ("en-us").
			if (name.equalsIgnoreCase(GetDefaultStringValue(i,SNAME)))
			{
                // Caches under the lower-cased key, so the next lookup in any casing or underscore
                // form returns without scanning.
                nameTable.set_Item(name,Integer.toString(i,10));
				return i;
			}
		}
		// A miss is not cached and returns -1; passing -1 on to a Get*Value accessor gives a
		// negative array index and throws.
		return -1;
    }
	/**
	 * Maps a culture ID to the index of the first record whose ILANGUAGE column equals it, or
	 * returns -1 when none does. Example: 1033 matches the record whose int row begins 1033,9,...,
	 * paired with the "en-US" string row.
	 */
	public static int GetDataItemFromCultureID(int cultureID)
	{
		// The ID is turned into a decimal string because idTable stores string keys and string
		// values.
		String key = Integer.toString(cultureID, 10);
		Object data =idTable.get_Item(key);
		if(data!=null)
		{
			return Integer.parseInt((String)data,10);
		}
		
		// intdataTable.length / 11 is the record count, and each comparison reads
		// intdataTable[i*11 + ILANGUAGE].
		for (int i = 0; i < intdataTable.length / 11; i++)
		{
			if (cultureID== GetDefaultInt32Value(i,ILANGUAGE))
			{
				// Only hits reach the cache; the index is stored as a decimal string and parsed
				// back by the cache check above.
				idTable.set_Item(key, Integer.toString(i, 10));
				return i;
			}
		}
		return -1;
	}
    /**
     * An ID counts as neutral when CultureInfo.GetSubLangID reports 0, plus two explicit IDs:
     * 0x7c04 (31748), the ID that the zh-TW and zh-HK records name in their IPARENT column, and
     * 0x007f (127), the ILANGUAGE of the invariant record.
     */
    public static boolean IsNeutralCulture(int cultureID)
	{
		return CultureInfo.GetSubLangID(cultureID) == 0 || cultureID == 0x7c04 || cultureID == 0x007f;
	}
	/**
	 * Returns newly built CultureInfo objects, in table order, for the records the CultureTypes
	 * flags select. Each call constructs fresh instances and a fresh array.
	 */
	public static CultureInfo[] GetCultures(CultureTypes types)
	{
		// Rejects zero, negative values and anything numerically above AllCultures before any bit
		// tests; values inside that range are accepted without further checks.
		if (types.value__ <= 0L || types.value__ > CultureTypes.AllCultures.value__)
		{
			throw new ArgumentOutOfRangeException("types", "Valid values are between NeutralCultures and AllCultures, inclusive.");
		}

		// The installed check applies only when the request equals InstalledWin32Cultures exactly,
		// not when that value is combined with other bits.
		boolean needInstallCheck = (types.value__ == CultureTypes.InstalledWin32Cultures.value__);
		// Neutral and specific selection are independent bit tests, so a request can select both,
		// either or neither.
		boolean includeNeutrals = (types.value__ & CultureTypes.NeutralCultures.value__) != 0;
		boolean includeSpecifics = (types.value__ & CultureTypes.SpecificCultures.value__) != 0;

		arrayList list = new arrayList();

		// Loops over the string table's record count but reads IDs from intdataTable, so both
		// tables must hold the same records in the same order.
		for (int i = 0; i < strdataTable.length / 7; i++)
		{
			// Only the ILANGUAGE column is needed, because CultureInfo is constructed from the
			// culture ID rather than the record index.
			int cultureID = GetDefaultInt32Value(i, ILANGUAGE);

			/* Skip 0x40a, the trailing duplicate es-ES entry */
			if (cultureID == 0x40a)
				continue;

			boolean add = false;

			// A neutral ID is settled here and never reaches the specific or installed branches,
			// so neutral cultures are returned only when the NeutralCultures bit is set.
			if (IsNeutralCulture(cultureID))
			{
				if (includeNeutrals)
					add = true;
			}
			else if (includeSpecifics)
			{
				// Any non-neutral record is taken when SpecificCultures is requested, without
				// consulting installedCultures.
				add = true;
			}
			else if (needInstallCheck && IsInstalledLCID(cultureID))
			{
				// Reached only for a non-neutral ID when SpecificCultures is not requested.
				// Because needInstallCheck is tested first, the Locale scan behind IsInstalledLCID
				// runs only for the installed-only request.
				add = true;
			}

			if (add)
			{
				// Example: the en-US record contributes new CultureInfo(1033).
				list.Add(new CultureInfo(cultureID));
			}
		}

		// Copies the list into an array of exactly the matched count; an empty selection yields a
		// zero-length array, not null.
		CultureInfo[] cou=new CultureInfo[list.get_Count()];
		for(int k=0;k<cou.length;k++)
			{
				cou[k]=(CultureInfo)list.get_Item(k);
			}
		return cou;

	}

	
	/**
	 * Reports whether id is among the IDs derived from the JVM's available locales. The first call
	 * builds installedCultures through GetInstallInfo, and later calls reuse it.
	 */
	static boolean IsInstalledLCID(int id)
	{
		if (installedCultures == null)
			GetInstallInfo();

		// Plain linear scan; the array is unsorted and may contain the same ID more than once.
		int len = installedCultures.length;
		for (int i = 0; i < len; i++)
		{
			if (installedCultures[i] == id)
				return true;
		}

		return false;
	}
	/**
	 * Culture IDs (ILANGUAGE values) of records that matched an available Locale. It stays null
	 * until GetInstallInfo first runs.
	 */
	static int []installedCultures;
	
	/**
	 * Fills installedCultures by turning each available Locale into a "language-country" name and
	 * resolving it with GetDataItemFromName. As a side effect this also fills nameTable for every
	 * matched name.
	 */
	static void GetInstallInfo()
	{
		Locale[] locs = Locale.getAvailableLocales();
		int len = locs.length;
		// Sized to the locale count as an upper bound, since each locale contributes at most one
		// ID. j counts the slots actually filled.
		installedCultures = new int[len];

		int j = 0;
		for (int i = 0; i < len; i++)
		{
			String cou = locs[i].getCountry();

			if (cou != "")
	
			{
				// Example: language "en" and country "US" give "en-US". The lookup lower-cases it
				// to "en-us", finds the en-US record and stores that record's ILANGUAGE, 1033.
				cou = locs[i].getLanguage().concat("-").concat(cou);
				int item = CultureTable.GetDataItemFromName(cou);
				// Locales with no matching record (item -1) are dropped. Two locales that resolve
				// to the same record store its ID twice, which the scan in IsInstalledLCID
				// tolerates.
				if (item >= 0)
				{
					installedCultures[j++] = GetDefaultInt32Value(item, ILANGUAGE);
				}
			}
	}

		// Trims to the filled count. Unfilled slots would otherwise hold 0 and make
		// IsInstalledLCID(0) return true.
		if (j < len)
		{                                                                                                                
			// A fresh array of length j receives the first j entries in order; when every locale
			// matched, the original array is kept as is.
			int[] it = new int[j];
			for (int i = 0; i < j; i++)
				it[i] = installedCultures[i];

			installedCultures = it;
		}
	}

	/**
	 * A sortID of 0 is accepted for any record without reading the table. Any other value is valid
	 * only when it equals the record's IALTSORTID column. Example: the de-DE row is 1031,7,1,...,
	 * so its IALTSORTID is 1, making sortID 1 valid and 2 invalid. dataItem must be a real record
	 * index whenever sortID is nonzero.
	 */
	public static boolean IsValidSortID(int dataItem, int sortID)
	{
		if (sortID == 0)
		{
			return true;
		}
		return GetDefaultInt32Value(dataItem,IALTSORTID)==sortID;
	}

	
	/**
	 * Column offsets within an eleven-int record: field f of record i is intdataTable[i*11 + f].
	 * Example: record 1 starts at index 11, so its ILANGUAGE is intdataTable[11], which is 1025.
	 */
	static public int ILANGUAGE = 0;

	/**
	 * Holds the parent culture's ID. Record 1 (ID 1025) holds 1, the ID of record 0, and record 0
	 * holds 127, the invariant record's ID.
	 */
	static public int IPARENT = 1;

	/**
	 * The column that IsValidSortID compares a nonzero sort ID against.
	 */
	static public int IALTSORTID = 2;

	static public int IFIRSTDAYOFWEEK = 3;

	static public int IFIRSTWEEKOFYEAR = 4;

	static public int ICALENDARTYPE = 5;

	static public int IDEFAULTANSICODEPAGE = 6;

	static public int IDEFAULTEBCDICCODEPAGE = 7;

	static public int IDEFAULTMACCODEPAGE = 8;

	static public int IDEFAULTOEMCODEPAGE = 9;

	/**
	 * In the first two records this column is 1025 in both, even though their ILANGUAGE values are
	 * 1 and 1025, so it is not a copy of ILANGUAGE for neutral records.
	 */
	static public int WIN32LANGID = 10;
	
	static public int IREGIONITEM;

    /**
     * Computes the same index as GetDefaultInt32Value, cultureDataItem*11 + field, and returns the
     * built-in value stored there.
     */
    public static int GetInt32Value(int cultureDataItem, int field,boolean useUserOverride)
    {
        return CultureTable.intdataTable[(cultureDataItem * 11) + field];
    }
	/**
	 * Computes the same index as GetDefaultStringValue, cultureDataItem*7 + field, and returns the
	 * built-in string stored there.
	 */
	public static String GetStringValue(int cultureDataItem, int field,boolean useUserOverride)
    {
        return CultureTable.strdataTable[(cultureDataItem * 7) + field];
    }
	/**
	 * No bounds checks: field must lie in 0..10 and cultureDataItem must be a real record index.
	 * Example: item 1 with field IPARENT reads index 12 and returns 1, while item -1 gives a
	 * negative index and an ArrayIndexOutOfBoundsException.
	 */
	public static int GetDefaultInt32Value(int cultureDataItem, int field)
	{
		return CultureTable.intdataTable[(cultureDataItem * 11) + field];
		}

/**
 * Example: item 1 with field SENGDISPLAYNAME reads index 8 and returns "Arabic (Saudi Arabia)".
 * The field must lie in 0..6, or the read lands in the next record's strings.
 */
public static String GetDefaultStringValue(int cultureDataItem, int field)
{
	return strdataTable[(cultureDataItem * 7) + field];
	}
/**
 * Column offsets within a seven-string record. SNAME is the column that GetDataItemFromName
 * compares against.
 */
public static int SNAME = 0;
	public static int SENGDISPLAYNAME = 1;
	public static int SISO639LANGNAME = 2;
	public static int SISO639LANGNAME2 = 3;
	public static int SABBREVLANGNAME = 4;
	/**
	 * Column holding a semicolon-separated list of numbers, such as "6;2;9;10;1;12" in the first
	 * record.
	 */
	public static int NLPIOPTIONCALENDAR = 5;
	/**
	 * Column holding a single separator string, for example ";" for the Arabic records and "," for
	 * the English (United States) record.
	 */
	public static int SLIST = 6;
	public static int SANSICURRENCYSYMBOL;
	public static CultureInfoHeader  m_headerPtr = new CultureInfoHeader();
	public static NameOffsetItem m_itemPtr = new NameOffsetItem();
	public static hashtable hashByName;
	
	static String[] nativeNameTable = new String[] { "\u0627\u0644\u0639\u0631\u0628\u064a\u0629",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u0645\u0645\u0644\u0643\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u0639\u0631\u0627\u0642)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0645\u0635\u0631)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0644\u064a\u0628\u064a\u0627)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u062c\u0632\u0627\u0626\u0631)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u0645\u0645\u0644\u0643\u0629 \u0627\u0644\u0645\u063a\u0631\u0628\u064a\u0629)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u062a\u0648\u0646\u0633)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0639\u0645\u0627\u0646)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u064a\u0645\u0646)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0633\u0648\u0631\u064a\u0627)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u0623\u0631\u062f\u0646)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0644\u0628\u0646\u0627\u0646)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u0643\u0648\u064a\u062a)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u0625\u0645\u0627\u0631\u0627\u062a \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0645\u062a\u062d\u062f\u0629)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0627\u0644\u0628\u062d\u0631\u064a\u0646)",
		"\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (\u0642\u0637\u0631)",
		"\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438",
		"\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438 (\u0411\u044a\u043b\u0433\u0430\u0440\u0438\u044f)",
		"catal\u00e0", "catal\u00e0 (catal\u00e0)", "\u4e2d\u6587(\u7b80\u4f53)",
		"\u4e2d\u6587(\u7e41\u9ad4) (\u53f0\u7063)",
		"\u4e2d\u6587(\u7b80\u4f53) (\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd)",
		"\u4e2d\u6587(\u7e41\u9ad4) (\u9999\u6e2f\u7279\u522b\u884c\u653f\u533a)",
		"\u4e2d\u6587(\u7b80\u4f53) (\u65b0\u52a0\u5761)",
		"\u4e2d\u6587(\u7b80\u4f53) (\u6fb3\u95e8\u7279\u522b\u884c\u653f\u533a)", "\u4e2d\u6587(\u7e41\u9ad4)",
		"\u010de\u0161tina", "\u010de\u0161tina (\u010cesk\u00e1\u00a0republika)", "dansk", "dansk (Danmark)",
		"Deutsch", "Deutsch (Deutschland)", "Deutsch (Schweiz)", "Deutsch (\u00d6sterreich)", "Deutsch (Luxemburg)",
		"Deutsch (Liechtenstein)", "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac",
		"\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (\u0395\u03bb\u03bb\u03ac\u03b4\u03b1)", "English",
		"English (United States)", "English (United Kingdom)", "English (Australia)", "English (Canada)",
		"English (New Zealand)", "English (Eire)", "English (South Africa)", "English (Jamaica)",
		"English (Caribbean)", "English (Belize)", "English (Trinidad y Tobago)", "English (Zimbabwe)",
		"English (Philippines)", "espa\u00f1ol", "Espa\u00f1ol (M\u00e9xico)", "espa\u00f1ol (Espa\u00f1a)",
		"Espa\u00f1ol (Guatemala)", "Espa\u00f1ol (Costa Rica)", "Espa\u00f1ol (Panam\u00e1)",
		"Espa\u00f1ol (Rep\u00fablica Dominicana)", "Espa\u00f1ol (Republica Bolivariana de Venezuela)",
		"Espa\u00f1ol (Colombia)", "Espa\u00f1ol (Per\u00fa)", "Espa\u00f1ol (Argentina)", "Espa\u00f1ol (Ecuador)",
		"Espa\u00f1ol (Chile)", "Espa\u00f1ol (Uruguay)", "Espa\u00f1ol (Paraguay)", "Espa\u00f1ol (Bolivia)",
		"Espa\u00f1ol (El Salvador)", "Espa\u00f1ol (Honduras)", "Espa\u00f1ol (Nicaragua)",
		"Espa\u00f1ol (Puerto Rico)", "suomi", "suomi (Suomi)", "fran\u00e7ais", "fran\u00e7ais (France)",
		"fran\u00e7ais (Belgique)", "fran\u00e7ais (Canada)", "fran\u00e7ais (Suisse)",
		"fran\u00e7ais (Luxembourg)", "fran\u00e7ais (Principaut\u00e9 de Monaco)",
		"\u05e2\u05d1\u05e8\u05d9\u05ea", "\u05e2\u05d1\u05e8\u05d9\u05ea (\u05d9\u05e9\u05e8\u05d0\u05dc)",
		"Magyar", "Magyar (Magyarorsz\u00e1g)", "\u00edslenska", "\u00edslenska (\u00cdsland)", "italiano",
		"italiano (Italia)", "italiano (Svizzera)", "\u65e5\u672c\u8a9e", "\u65e5\u672c\u8a9e (\u65e5\u672c)",
		"\ud55c\uad6d\uc5b4", "\ud55c\uad6d\uc5b4 (\ub300\ud55c\ubbfc\uad6d)", "Nederlands",
		"Nederlands (Nederland)", "Nederlands (Belgi\u00eb)", "norsk", "norsk (bokm\u00e5l) (Norge)",
		"norsk (nynorsk) (Noreg)", "polski", "polski (Polska)", "Portugu\u00eas", "Portugu\u00eas (Brasil)",
		"portugu\u00eas (Portugal)", "rom\u00e2n\u0103", "rom\u00e2n\u0103 (Rom\u00e2nia)",
		"\u0440\u0443\u0441\u0441\u043a\u0438\u0439",
		"\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (\u0420\u043e\u0441\u0441\u0438\u044f)", "hrvatski",
		"hrvatski (Hrvatska)", "srpski (Srbija)",
		"\u0441\u0440\u043f\u0441\u043a\u0438 (\u0408\u0443\u0433\u043e\u0441\u043b\u0430\u0432\u0438\u0458\u0430)",
		"sloven\u010dina", "sloven\u010dina (Slovensk\u00e1 republika)", "shqipe", "shqipe (Shqip\u00ebria)",
		"svenska", "svenska (Sverige)", "svenska (Finland)", "\u0e44\u0e17\u0e22",
		"\u0e44\u0e17\u0e22 (\u0e44\u0e17\u0e22)", "T\u00fcrk\u00e7e", "T\u00fcrk\u00e7e (T\u00fcrkiye)",
		"\u0671\u0631\u062f\u0648", "\u0627\u064f\u0631\u062f\u0648 (\u067e\u0627\u06a9\u0633\u062a\u0627\u0646)",
		"Bahasa Indonesia", "Bahasa Indonesia (Indonesia)",
		"\u0443\u043a\u0440\u0430\u0457\u043d\u044c\u0441\u043a\u0430",
		"\u0443\u043a\u0440\u0430\u0457\u043d\u044c\u0441\u043a\u0430 (\u0423\u043a\u0440\u0430\u0457\u043d\u0430)",
		"\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456",
		"\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456 (\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u044c)",
		"slovenski", "slovenski (Slovenija)", "eesti", "eesti (Eesti)", "latvie\u0161u", "latvie\u0161u (Latvija)",
		"lietuvi\u0173", "lietuvi\u0173 (Lietuva)", "\u0641\u0627\u0631\u0633\u0649",
		"\u0641\u0627\u0631\u0633\u0649 (\u0627\u064a\u0631\u0627\u0646)", "Ti\u00ea\u0301ng Vi\u00ea\u0323t Nam",
		"Ti\u00ea\u0301ng Vi\u00ea\u0323t Nam (Vi\u00ea\u0323t Nam)", "\u0540\u0561\u0575\u0565\u0580\u0565\u0576",
		"\u0540\u0561\u0575\u0565\u0580\u0565\u0576 (\u0540\u0561\u0575\u0561\u057d\u057f\u0561\u0576)",
		"Az\u0259rbaycan\u00ad\u0131l\u0131", "Az\u0259rbaycan\u00ad\u0131l\u0131 (Az\u0259rbaycanca)",
		"\u0410\u0437\u04d9\u0440\u0431\u0430\u0458\u04b9\u0430\u043d (\u0410\u0437\u04d9\u0440\u0431\u0430\u0458\u04b9\u0430\u043d)",
		"euskara", "euskara (euskara)",
		"\u043c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 \u0458\u0430\u0437\u0438\u043a",
		"\u043c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 \u0458\u0430\u0437\u0438\u043a (\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0438\u0458\u0430)",
		"Afrikaans", "Afrikaans (Suid Afrika)", "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8",
		"\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (\u10e1\u10d0\u10e5\u10d0\u10e0\u10d7\u10d5\u10d4\u10da\u10dd)",
		"f\u00f8royskt", "f\u00f8royskt (F\u00f8royar)", "\u0939\u093f\u0902\u0926\u0940",
		"\u0939\u093f\u0902\u0926\u0940 (\u092d\u093e\u0930\u0924)", "Bahasa Malaysia",
		"Bahasa Malaysia (Malaysia)", "Bahasa Malaysia (Brunei Darussalam)", "\u049a\u0430\u0437\u0430\u0449b",
		"\u049a\u0430\u0437\u0430\u049b (\u049a\u0430\u0437\u0430\u049b\u0441\u0442\u0430\u043d)",
		"\u041a\u044b\u0440\u0433\u044b\u0437",
		"\u041a\u044b\u0440\u0433\u044b\u0437 (\u041a\u044b\u0440\u0433\u044b\u0437\u0441\u0442\u0430\u043d)",
		"Kiswahili", "Kiswahili (Kenya)", "U'zbek", "U'zbek (U'zbekiston Respublikasi)",
		"\u040e\u0437\u0431\u0435\u043a (\u040e\u0437\u0431\u0435\u043a\u0438\u0441\u0442\u043e\u043d)",
		"\u0422\u0430\u0442\u0430\u0440", "\u0422\u0430\u0442\u0430\u0440", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40",
		"\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40 (\u0a2d\u0a3e\u0a30\u0a24)",
		"\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0",
		"\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 (\u0aad\u0abe\u0ab0\u0aa4)", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd",
		"\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (\u0b87\u0ba8\u0bcd\u0ba4\u0bbf\u0baf\u0bbe)",
		"\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41",
		"\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 (\u0c2d\u0c3e\u0c30\u0c24\u00a0\u0c26\u0c47\u0c36\u0c02)",
		"\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1 (\u0cad\u0cbe\u0cb0\u0ca4)",
		"\u092e\u0930\u093e\u0920\u0940", "\u092e\u0930\u093e\u0920\u0940 (\u092d\u093e\u0930\u0924)",
		"\u0938\u0902\u0938\u094d\u0915\u0943\u0924",
		"\u0938\u0902\u0938\u094d\u0915\u0943\u0924 (\u092d\u093e\u0930\u0924\u092e\u094d)",
		"\u041c\u043e\u043d\u0433\u043e\u043b\u00a0\u0445\u044d\u043b",
		"\u041c\u043e\u043d\u0433\u043e\u043b\u00a0\u0445\u044d\u043b (\u041c\u043e\u043d\u0433\u043e\u043b\u00a0\u0443\u043b\u0441)",
		"galego", "galego (galego)", "\u0915\u094b\u0902\u0915\u0923\u0940",
		"\u0915\u094b\u0902\u0915\u0923\u0940 (\u092d\u093e\u0930\u0924)", "\u0723\u0718\u072a\u071d\u071d\u0710",
		"\u0723\u0718\u072a\u071d\u071d\u0710 (\u0633\u0648\u0631\u064a\u0627)",
		"\u078b\u07a8\u0788\u07ac\u0780\u07a8\u0784\u07a6\u0790\u07b0",
		"\u078b\u07a8\u0788\u07ac\u0780\u07a8\u0784\u07a6\u0790\u07b0 (\u078b\u07a8\u0788\u07ac\u0780\u07a8 \u0783\u07a7\u0787\u07b0\u0796\u07ac)",
		"Invariant Language (Invariant Country)", "espa\u00f1ol (Espa\u00f1a)" };
	
	
	// Seven strings per culture data item, see SNAME .. SLIST
	static String[] strdataTable = GetDefaultStrings();
	
	/**
	 * Called by the strdataTable initializer. Its row order must match intdataTable row for row,
	 * because GetCultures and the ID and name lookups share one record index across both arrays.
	 */
	static String[] GetDefaultStrings()
	{
	
		// Each line is one record: name, English display name, the two SISO639LANGNAME columns,
		// the SABBREVLANGNAME abbreviation, the NLPIOPTIONCALENDAR list and the SLIST separator.
		// The final es-ES line repeats an earlier record: name lookups stop at the earlier row,
		// and GetCultures skips the trailing one by its ID.
		String[] table = new String[] { "ar", "Arabic", "ar", "ara", "ARA", "6;2;9;10;1;12", ";", 
		"ar-SA", "Arabic (Saudi Arabia)", "ar", "ara", "ARA", "6;2;9;10;1;12", ";", 
		"ar-IQ", "Arabic (Iraq)", "ar", "ara", "ARI", "6;1;2;9;11;12", ";", 
		"ar-EG", "Arabic (Egypt)", "ar", "ara", "ARE", "6;1;2;9;10;12", ";", 
		"ar-LY", "Arabic (Libya)", "ar", "ara", "ARL", "6;1;2;9;10;12", ";", 
		"ar-DZ", "Arabic (Algeria)", "ar", "ara", "ARG", "6;1;2;9;10;11", ";", 
		"ar-MA", "Arabic (Morocco)", "ar", "ara", "ARM", "6;1;2;9;10;11", ";", 
		"ar-TN", "Arabic (Tunisia)", "ar", "ara", "ART", "6;1;2;9;10;11", ";", 
		"ar-OM", "Arabic (Oman)", "ar", "ara", "ARO", "6;1;2;9;10;12", ";", 
		"ar-YE", "Arabic (Yemen)", "ar", "ara", "ARY", "6;1;2;9;10;12", ";", 
		"ar-SY", "Arabic (Syria)", "ar", "ara", "ARS", "6;1;2;9;11;12", ";", 
		"ar-JO", "Arabic (Jordan)", "ar", "ara", "ARJ", "6;1;2;9;11;12", ";", 
		"ar-LB", "Arabic (Lebanon)", "ar", "ara", "ARB", "6;1;2;9;11;12", ";", 
		"ar-KW", "Arabic (Kuwait)", "ar", "ara", "ARK", "6;1;2;9;10;12", ";", 
		"ar-AE", "Arabic (U.A.E.)", "ar", "ara", "ARU", "6;1;2;9;10;12", ";", 
		"ar-BH", "Arabic (Bahrain)", "ar", "ara", "ARH", "6;1;2;9;10;12", ";", 
		"ar-QA", "Arabic (Qatar)", "ar", "ara", "ARQ", "6;1;2;9;10;12", ";", 
		"bg", "Bulgarian", "bg", "bul", "BGR", "1", ";", 
		"bg-BG", "Bulgarian (Bulgaria)", "bg", "bul", "BGR", "1", ";", 
		"ca", "Catalan", "ca", "cat", "CAT", "1", ";", 
		"ca-ES", "Catalan (Catalan)", "ca", "cat", "CAT", "1", ";", 
		"zh-CHS", "Chinese (Simplified)", "zh", "zho", "CHS", "1", ",", 
		"zh-TW", "Chinese (Taiwan)", "zh", "zho", "CHT", "1;2;4", ",", 
		"zh-CN", "Chinese (People's Republic of China)", "zh", "zho", "CHS", "1", ",", 
		"zh-HK", "Chinese (Hong Kong S.A.R.)", "zh", "zho", "ZHH", "1", ",", 
		"zh-SG", "Chinese (Singapore)", "zh", "zho", "ZHI", "1", ",", 
		"zh-MO", "Chinese (Macau S.A.R.)", "zh", "zho", "ZHM", "1", ",", 
		"zh-CHT", "Chinese (Traditional)", "zh", "zho", "CHT", "2;1", ",", 
		"cs", "Czech", "cs", "ces", "CSY", "1", ";", 
		"cs-CZ", "Czech (Czech Republic)", "cs", "ces", "CSY", "1", ";", 
		"da", "Danish", "da", "dan", "DAN", "1", ";", 
		"da-DK", "Danish (Denmark)", "da", "dan", "DAN", "1", ";", 
		"de", "German", "de", "deu", "DEU", "1", ";", 
		"de-DE", "German (Germany)", "de", "deu", "DEU", "1", ";", 
		"de-CH", "German (Switzerland)", "de", "deu", "DES", "1", ";", 
		"de-AT", "German (Austria)", "de", "deu", "DEA", "1", ";", 
		"de-LU", "German (Luxembourg)", "de", "deu", "DEL", "1", ";", 
		"de-LI", "German (Liechtenstein)", "de", "deu", "DEC", "1", ";", 
		"el", "Greek", "el", "ell", "ELL", "1", ";", 
		"el-GR", "Greek (Greece)", "el", "ell", "ELL", "1", ";", 
		"en", "English", "en", "eng", "ENU", "1;2", ",", 
		"en-US", "English (United States)", "en", "eng", "ENU", "1;2", ",", 
		"en-GB", "English (United Kingdom)", "en", "eng", "ENG", "1;2", ",", 
		"en-AU", "English (Australia)", "en", "eng", "ENA", "1;2", ",", 
		"en-CA", "English (Canada)", "en", "eng", "ENC", "1;2", ",", 
		"en-NZ", "English (New Zealand)", "en", "eng", "ENZ", "1;2", ",", 
		"en-IE", "English (Ireland)", "en", "eng", "ENI", "1;2", ",", 
		"en-ZA", "English (South Africa)", "en", "eng", "ENS", "1;2", ",", 
		"en-JM", "English (Jamaica)", "en", "eng", "ENJ", "1;2", ",", 
		"en-CB", "English (Caribbean)", "en", "eng", "ENB", "1;2", ",", 
		"en-BZ", "English (Belize)", "en", "eng", "ENL", "1;2", ";", 
		"en-TT", "English (Trinidad and Tobago)", "en", "eng", "ENT", "1;2", ";", 
		"en-ZW", "English (Zimbabwe)", "en", "eng", "ENW", "1;2", ",", 
		"en-PH", "English (Republic of the Philippines)", "en", "eng", "ENP", "1;2", ",", 
		"es", "Spanish", "es", "spa", "ESP", "1", ";", 
		"es-MX", "Spanish (Mexico)", "es", "spa", "ESM", "1", ",", 
		"es-ES", "Spanish (Spain)", "es", "spa", "ESN", "1", ";", 
		"es-GT", "Spanish (Guatemala)", "es", "spa", "ESG", "1", ",", 
		"es-CR", "Spanish (Costa Rica)", "es", "spa", "ESC", "1", ",", 
		"es-PA", "Spanish (Panama)", "es", "spa", "ESA", "1", ",", 
		"es-DO", "Spanish (Dominican Republic)", "es", "spa", "ESD", "1", ",", 
		"es-VE", "Spanish (Venezuela)", "es", "spa", "ESV", "1", ",", 
		"es-CO", "Spanish (Colombia)", "es", "spa", "ESO", "1", ",", 
		"es-PE", "Spanish (Peru)", "es", "spa", "ESR", "1", ",", 
		"es-AR", "Spanish (Argentina)", "es", "spa", "ESS", "1", ",", 
		"es-EC", "Spanish (Ecuador)", "es", "spa", "ESF", "1", ",", 
		"es-CL", "Spanish (Chile)", "es", "spa", "ESL", "1", ",", 
		"es-UY", "Spanish (Uruguay)", "es", "spa", "ESY", "1", ",", 
		"es-PY", "Spanish (Paraguay)", "es", "spa", "ESZ", "1", ",", 
		"es-BO", "Spanish (Bolivia)", "es", "spa", "ESB", "1", ",", 
		"es-SV", "Spanish (El Salvador)", "es", "spa", "ESE", "1", ",", 
		"es-HN", "Spanish (Honduras)", "es", "spa", "ESH", "1", ",", 
		"es-NI", "Spanish (Nicaragua)", "es", "spa", "ESI", "1", ",", 
		"es-PR", "Spanish (Puerto Rico)", "es", "spa", "ESU", "1", ",", 
		"fi", "Finnish", "fi", "fin", "FIN", "1", ";", 
		"fi-FI", "Finnish (Finland)", "fi", "fin", "FIN", "1", ";", 
		"fr", "French", "fr", "fra", "FRA", "1", ";", 
		"fr-FR", "French (France)", "fr", "fra", "FRA", "1", ";", 
		"fr-BE", "French (Belgium)", "fr", "fra", "FRB", "1", ";", 
		"fr-CA", "French (Canada)", "fr", "fra", "FRC", "1", ";", 
		"fr-CH", "French (Switzerland)", "fr", "fra", "FRS", "1", ";", 
		"fr-LU", "French (Luxembourg)", "fr", "fra", "FRL", "1", ";", 
		"fr-MC", "French (Principality of Monaco)", "fr", "fra", "FRM", "1", ";", 
		"he", "Hebrew", "he", "heb", "HEB", "8;1", ",", 
		"he-IL", "Hebrew (Israel)", "he", "heb", "HEB", "8;1", ",", 
		"hu", "Hungarian", "hu", "hun", "HUN", "1", ";", 
		"hu-HU", "Hungarian (Hungary)", "hu", "hun", "HUN", "1", ";", 
		"is", "Icelandic", "is", "isl", "ISL", "1", ";", 
		"is-IS", "Icelandic (Iceland)", "is", "isl", "ISL", "1", ";", 
		"it", "Italian", "it", "ita", "ITA", "1", ";", 
		"it-IT", "Italian (Italy)", "it", "ita", "ITA", "1", ";", 
		"it-CH", "Italian (Switzerland)", "it", "ita", "ITS", "1", ";", 
		"ja", "Japanese", "ja", "jpn", "JPN", "3;2;1", ",", 
		"ja-JP", "Japanese (Japan)", "ja", "jpn", "JPN", "3;2;1", ",", 
		"ko", "Korean", "ko", "kor", "KOR", "5;2;1", ",", 
		"ko-KR", "Korean (Korea)", "ko", "kor", "KOR", "5;2;1", ",", 
		"nl", "Dutch", "nl", "nld", "NLD", "1", ";", 
		"nl-NL", "Dutch (Netherlands)", "nl", "nld", "NLD", "1", ";", 
		"nl-BE", "Dutch (Belgium)", "nl", "nld", "NLB", "1", ";", 
		"no", "Norwegian", "no", "nor", "NOR", "1", ";", 
		"nb-NO", "Norwegian (Bokm\u00e5l) (Norway)", "nb", "nob", "NOR", "1", ";", 
		"nn-NO", "Norwegian (Nynorsk) (Norway)", "nn", "nno", "NON", "1", ";", 
		"pl", "Polish", "pl", "pol", "PLK", "1", ";", 
		"pl-PL", "Polish (Poland)", "pl", "pol", "PLK", "1", ";", 
		"pt", "Portuguese", "pt", "por", "PTB", "1", ";", 
		"pt-BR", "Portuguese (Brazil)", "pt", "por", "PTB", "1", ";", 
		"pt-PT", "Portuguese (Portugal)", "pt", "por", "PTG", "1", ";", 
		"ro", "Romanian", "ro", "ron", "ROM", "1", ";", 
		"ro-RO", "Romanian (Romania)", "ro", "ron", "ROM", "1", ";", 
		"ru", "Russian", "ru", "rus", "RUS", "1", ";", 
		"ru-RU", "Russian (Russia)", "ru", "rus", "RUS", "1", ";", 
		"hr", "Croatian", "hr", "hrv", "HRV", "1", ";", 
		"hr-HR", "Croatian (Croatia)", "hr", "hrv", "HRV", "1", ";", 
		"sr-SP-Latn", "Serbian (Latin) (Serbia)", "sr", "srp", "SRL", "1", ";", 
		"sr-SP-Cyrl", "Serbian (Cyrillic) (Serbia)", "sr", "srp", "SRB", "1", ";", 
		"sk", "Slovak", "sk", "slk", "SKY", "1", ";", 
		"sk-SK", "Slovak (Slovakia)", "sk", "slk", "SKY", "1", ";", 
		"sq", "Albanian", "sq", "sqi", "SQI", "1", ";", 
		"sq-AL", "Albanian (Albania)", "sq", "sqi", "SQI", "1", ";", 
		"sv", "Swedish", "sv", "swe", "SVE", "1", ";", 
		"sv-SE", "Swedish (Sweden)", "sv", "swe", "SVE", "1", ";", 
		"sv-FI", "Swedish (Finland)", "sv", "swe", "SVF", "1", ";", 
		"th", "Thai", "th", "tha", "THA", "7;1", ",", 
		"th-TH", "Thai (Thailand)", "th", "tha", "THA", "7;1", ",", 
		"tr", "Turkish", "tr", "tur", "TRK", "1", ";", 
		"tr-TR", "Turkish (Turkey)", "tr", "tur", "TRK", "1", ";", 
		"ur", "Urdu", "ur", "urd", "URD", "1", ";", 
		"ur-PK", "Urdu (Islamic Republic of Pakistan)", "ur", "urd", "URD", "1;2;6", ";", 
		"id", "Indonesian", "id", "ind", "IND", "1", ";", 
		"id-ID", "Indonesian (Indonesia)", "id", "ind", "IND", "1", ";", 
		"uk", "Ukrainian", "uk", "ukr", "UKR", "1", ";", 
		"uk-UA", "Ukrainian (Ukraine)", "uk", "ukr", "UKR", "1", ";", 
		"be", "Belarusian", "be", "bel", "BEL", "1", ";", 
		"be-BY", "Belarusian (Belarus)", "be", "bel", "BEL", "1", ";", 
		"sl", "Slovenian", "sl", "slv", "SLV", "1", ";", 
		"sl-SI", "Slovenian (Slovenia)", "sl", "slv", "SLV", "1", ";", 
		"et", "Estonian", "et", "est", "ETI", "1", ";", 
		"et-EE", "Estonian (Estonia)", "et", "est", "ETI", "1", ";", 
		"lv", "Latvian", "lv", "lav", "LVI", "1", ";", 
		"lv-LV", "Latvian (Latvia)", "lv", "lav", "LVI", "1", ";", 
		"lt", "Lithuanian", "lt", "lit", "LTH", "1", ";", 
		"lt-LT", "Lithuanian (Lithuania)", "lt", "lit", "LTH", "1", ";", 
		"fa", "Farsi", "fa", "fas", "FAR", "2;1;6;11", ";", 
		"fa-IR", "Farsi (Iran)", "fa", "fas", "FAR", "2;1;6;11", ";", 
		"vi", "Vietnamese", "vi", "vie", "VIT", "1", ",", 
		"vi-VN", "Vietnamese (Viet Nam)", "vi", "vie", "VIT", "1", ",", 
		"hy", "Armenian", "hy", "hye", "HYE", "1", ",", 
		"hy-AM", "Armenian (Armenia)", "hy", "hye", "HYE", "1", ",", 
		"az", "Azeri", "az", "aze", "AZE", "1", ";", 
		"az-AZ-Latn", "Azeri (Latin) (Azerbaijan)", "az", "aze", "AZE", "1", ";", 
		"az-AZ-Cyrl", "Azeri (Cyrillic) (Azerbaijan)", "az", "aze", "AZE", "1", ";", 
		"eu", "Basque", "eu", "eus", "EUQ", "1", ";", 
		"eu-ES", "Basque (Basque)", "eu", "eus", "EUQ", "1", ";", 
		"mk", "FYRO Macedonian", "mk", "mkd", "MKI", "1", ";", 
		"mk-MK", "FYRO Macedonian (Former Yugoslav Republic of Macedonia)", "mk", "mkd", "MKI", "1", ";", 
		"af", "Afrikaans", "af", "afr", "AFK", "1", ",", 
		"af-ZA", "Afrikaans (South Africa)", "af", "afr", "AFK", "1", ",", 
		"ka", "Georgian", "ka", "kat", "KAT", "1", ";", 
		"ka-GE", "Georgian (Georgia)", "ka", "kat", "KAT", "1", ";", 
		"fo", "Faeroese", "fo", "fao", "FOS", "1", ";", 
		"fo-FO", "Faroese (Faroe Islands)", "fo", "fao", "FOS", "1", ";", 
		"hi", "Hindi", "hi", "hin", "HIN", "1", ",", 
		"hi-IN", "Hindi (India)", "hi", "hin", "HIN", "1", ",", 
		"ms", "Malay", "ms", "msa", "MSL", "1", ";", 
		"ms-MY", "Malay (Malaysia)", "ms", "msa", "MSL", "1", ";", 
		"ms-BN", "Malay (Brunei Darussalam)", "ms", "msa", "MSB", "1", ";", 
		"kk", "Kazakh", "kk", "kaz", "KKZ", "1", ";", 
		"kk-KZ", "Kazakh (Kazakhstan)", "kk", "kaz", "KKZ", "1", ";", 
		"ky", "Kyrgyz", "kz", "kir", "KYR", "1", ";", 
		"ky-KZ", "Kyrgyz (Kyrgyzstan)", "ky", "kir", "KYR", "1", ";", 
		"sw", "Swahili", "sw", "swa", "SWK", "1", ",", 
		"sw-KE", "Swahili (Kenya)", "sw", "swa", "SWK", "1", ",", 
		"uz", "Uzbek", "uz", "uzb", "UZB", "1", ";", 
		"uz-UZ-Latn", "Uzbek (Latin) (Uzbekistan)", "uz", "uzb", "UZB", "1", ";", 
		"uz-UZ-Cyrl", "Uzbek (Cyrillic) (Uzbekistan)", "uz", "uzb", "UZB", "1", ";", 
		"tt", "Tatar", "tt", "tat", "TTT", "1", ";", 
		"tt-RU", "Tatar (Russia)", "tt", "tat", "TTT", "1", ";", 
		"pa", "Punjabi", "pa", "pan", "PAN", "1", ",", 
		"pa-IN", "Punjabi (India)", "pa", "pan", "PAN", "1", ",", 
		"gu", "Gujarati", "gu", "guj", "GUJ", "1", ",", 
		"gu-IN", "Gujarati (India)", "gu", "guj", "GUJ", "1", ",", 
		"ta", "Tamil", "ta", "tam", "TAM", "1", ",", 
		"ta-IN", "Tamil (India)", "ta", "tam", "TAM", "1", ",", 
		"te", "Telugu", "te", "tel", "TEL", "1", ",", 
		"te-IN", "Telugu (India)", "te", "tel", "TEL", "1", ",", 
		"kn", "Kannada", "kn", "kan", "KAN", "1", ",", 
		"kn-IN", "Kannada (India)", "kn", "kan", "KAN", "1", ",", 
		"mr", "Marathi", "mr", "mar", "MAR", "1", ",", 
		"mr-IN", "Marathi (India)", "mr", "mar", "MAR", "1", ",", 
		"sa", "Sanskrit", "sa", "san", "SAN", "1", ",", 
		"sa-IN", "Sanskrit (India)", "sa", "san", "SAN", "1", ",", 
		"mn", "Mongolian", "mn", "mon", "MON", "1", ";", 
		"mn-MN", "Mongolian (Mongolia)", "mn", "mon", "MON", "1", ";", 
		"gl", "Galician", "gl", "glg", "GLC", "1", ",", 
		"gl-ES", "Galician (Galician)", "gl", "glg", "GLC", "1", ",", 
		"kok", "Konkani", "hi", "kok", "KNK", "1", ",", 
		"kok-IN", "Konkani (India)", "kok", "kok", "KNK", "1", ",", 
		"syr", "Syriac", "syr", "syr", "SYR", "1", ",", 
		"syr-SY", "Syriac (Syria)", "syr", "syr", "SYR", "1", ",", 
		"div", "Divehi", "div", "div", "DIV", "6;1", "\u060c", 
		"div-MV", "Divehi (Maldives)", "div", "div", "DIV", "6;1", "\u060c", 
		"", "Invariant Language (Invariant Country)", "iv", "IVL", "IVL", "1", ",", 
		"es-ES", "Spanish (Spain)", "es", "spa", "ESN", "1", ";" };
		
				
				
		return table;
	}
	// Eleven ints per culture data item, see ILANGUAGE .. WIN32LANGID
	static int[] intdataTable = {
		1,127,0,0,0,6,1256,20420,10004,720,1025,
		1025,1,0,6,0,6,1256,20420,10004,720,
		1025,2049,1,0,6,0,1,1256,20420,10004,
		720,2049,3073,1,0,6,0,1,1256,20420,
		10004,720,3073,4097,1,0,6,0,1,1256,
		20420,10004,720,4097,5121,1,0,6,0,1,
		1256,20420,10004,720,5121,6145,1,0,1,0,
		1,1256,20420,10004,720,6145,7169,1,0,
		1,0,1,1256,20420,10004,720,7169,
		8193,1,0,6,0,1,1256,20420,10004,
		720,8193,9217,1,0,6,0,1,1256,
		20420,10004,720,9217,10241,1,0,6,0,
		1,1256,20420,10004,720,10241,11265,1,0,
		6,0,1,1256,20420,10004,720,11265,
		12289,1,0,1,0,1,1256,20420,10004,
		720,12289,13313,1,0,6,0,1,1256,
		20420,10004,720,13313,14337,1,0,6,0,
		1,1256,20420,10004,720,14337,15361,1,0,
		6,0,1,1256,20420,10004,720,15361,
		16385,1,0,6,0,1,1256,20420,10004,
		720,16385,2,127,0,0,0,1,1251,
		20420,10007,866,1026,1026,2,0,1,0,1,
		1251,20420,10007,866,1026,3,127,0,0,0,
		1,1252,500,10000,850,1027,1027,3,0,
		1,0,1,1252,500,10000,850,1027,
		4,127,0,0,0,1,936,500,10008,936,
		2052,1028,31748,3,0,0,1,950,500,
		10002,950,1028,2052,4,2,0,0,1,936,
		500,10008,936,2052,3076,31748,2,0,0,
		1,950,500,10002,950,3076,4100,4,2,
		0,0,1,936,500,10008,936,4100,
		5124,4,2,0,0,1,950,500,10002,
		950,5124,31748,127,0,0,0,1,950,
		500,10002,950,1028,5,127,0,0,0,
		1,1250,500,10029,852,1029,1029,5,0,
		1,0,1,1250,500,10029,852,1029,
		6,127,0,0,0,1,1252,20277,10000,
		850,1030,1030,6,0,1,2,1,1252,
		20277,10000,850,1030,7,127,0,0,0,
		1,1252,20273,10000,850,1031,1031,7,1,
		1,2,1,1252,20273,10000,850,1031,
		2055,7,0,1,2,1,1252,20273,10000,
		850,2055,3079,7,0,1,0,1,1252,
		20273,10000,850,3079,4103,7,0,1,2,
		1,1252,20273,10000,850,4103,5127,7,0,
		1,2,1,1252,20273,10000,850,5127,
		8,127,0,0,0,1,1253,20273,10006,
		737,1032,1032,8,0,1,0,1,1253,
		20273,10006,737,1032,9,127,0,0,0,
		1,1252,37,10000,437,1033,1033,9,0,
		0,0,1,1252,37,10000,437,1033,
		2057,9,0,1,0,1,1252,20285,10000,
		850,2057,3081,9,0,1,0,1,1252,
		500,10000,850,3081,4105,9,0,0,0,
		1,1252,37,10000,850,4105,5129,9,0,
		1,0,1,1252,500,10000,850,5129,
		6153,9,0,1,0,1,1252,500,10000,
		850,6153,7177,9,0,0,0,1,1252,
		500,10000,437,7177,8201,9,0,0,0,
		1,1252,500,10000,850,8201,9225,9,0,
		1,0,1,1252,500,10000,850,9225,
		10249,9,0,0,0,1,1252,500,10000,
		850,10249,11273,9,0,0,0,1,1252,
		500,10000,850,11273,12297,9,0,0,0,
		1,1252,500,10000,437,12297,13321,9,0,
		0,0,1,1252,500,10000,437,13321,
		10,127,0,0,0,1,1252,20284,10000,
		850,1034,2058,10,0,0,0,1,1252,
		20284,10000,850,2058,3082,10,0,1,0,
		1,1252,20284,10000,850,3082,4106,10,0,
		0,0,1,1252,20284,10000,850,4106,
		5130,10,0,0,0,1,1252,20284,10000,
		850,5130,6154,10,0,0,0,1,1252,
		20284,10000,850,6154,7178,10,0,0,0,
		1,1252,20284,10000,850,7178,8202,10,0,
		0,0,1,1252,20284,10000,850,8202,
		9226,10,0,0,0,1,1252,20284,10000,
		850,9226,10250,10,0,0,0,1,1252,
		20284,10000,850,10250,11274,10,0,0,0,
		1,1252,20284,10000,850,11274,12298,10,0,
		0,0,1,1252,20284,10000,850,12298,
		13322,10,0,0,0,1,1252,20284,10000,
		850,13322,14346,10,0,1,0,1,1252,
		20284,10000,850,14346,15370,10,0,1,0,
		1,1252,20284,10000,850,15370,16394,10,0,
		0,0,1,1252,20284,10000,850,16394,
		17418,10,0,0,0,1,1252,20284,10000,
		850,17418,18442,10,0,0,0,1,1252,
		20284,10000,850,18442,19466,10,0,0,0,
		1,1252,20284,10000,850,19466,20490,10,0,
		0,0,1,1252,20284,10000,850,20490,
		11,127,0,0,0,1,1252,20278,10000,
		850,1035,1035,11,0,1,2,1,1252,
		20278,10000,850,1035,12,127,0,0,0,
		1,1252,20297,10000,850,1036,1036,12,0,
		1,0,1,1252,20297,10000,850,1036,
		2060,12,0,1,0,1,1252,20297,10000,
		850,2060,3084,12,0,0,0,1,1252,
		20297,10000,850,3084,4108,12,0,1,2,
		1,1252,20297,10000,850,4108,5132,12,0,
		1,0,1,1252,20297,10000,850,5132,
		6156,12,0,1,0,1,1252,20297,10000,
		850,6156,13,127,0,0,0,1,1255,
		500,10005,862,1037,1037,13,0,0,0,
		1,1255,500,10005,862,1037,14,127,0,
		0,0,1,1250,500,10029,852,1038,
		1038,14,1,1,0,1,1250,500,10029,
		852,1038,15,127,0,0,0,1,1252,
		20871,10079,850,1039,1039,15,0,1,2,
		1,1252,20871,10079,850,1039,16,127,0,
		0,0,1,1252,20280,10000,850,1040,
		1040,16,0,1,2,1,1252,20280,
		10000,850,1040,2064,16,0,1,2,1,
		1252,500,10000,850,2064,17,127,0,0,
		0,1,932,20290,10001,932,1041,1041,17,
		1,0,0,1,932,20290,10001,932,
		1041,18,127,0,0,0,1,949,20833,10003,
		949,1042,1042,18,1,0,0,1,949,
		20833,10003,949,1042,19,127,0,0,0,
		1,1252,500,10000,850,1043,1043,19,
		0,1,2,1,1252,500,10000,850,
		1043,2067,19,0,1,0,1,1252,500,
		10000,850,2067,20,127,0,0,0,1,
		1252,20277,10000,850,1044,1044,20,0,
		1,2,1,1252,20277,10000,850,1044,
		2068,20,0,1,2,1,1252,20277,
		10000,850,2068,21,127,0,0,0,1,
		1250,20880,10029,852,1045,1045,21,0,1,
		2,1,1250,20880,10029,852,1045,22,
		127,0,0,0,1,1252,500,10000,850,
		1046,1046,22,0,0,0,1,1252,500,
		10000,850,1046,2070,22,0,1,0,1,
		1252,500,10000,850,2070,24,127,0,
		0,0,1,1250,20880,10029,852,1048,
		1048,24,0,1,0,1,1250,20880,10029,
		852,1048,25,127,0,0,0,1,1251,
		20880,10007,866,1049,1049,25,0,1,0,
		1,1251,20880,10007,866,1049,26,127,0,
		0,0,1,1250,500,10082,852,1050,
		1050,26,0,1,0,1,1250,500,10082,
		852,1050,2074,26,0,1,0,1,1250,
		500,10029,852,2074,3098,26,0,1,0,
		1,1251,21025,10007,855,3098,27,127,0,
		0,0,1,1250,20880,10029,852,1051,
		1051,27,0,1,0,1,1250,20880,10029,
		852,1051,28,127,0,0,0,1,1250,
		20880,10029,852,1052,1052,28,0,1,0,
		1,1250,20880,10029,852,1052,29,127,0,
		0,0,1,1252,20278,10000,850,1053,
		1053,29,0,1,2,1,1252,20278,10000,
		850,1053,2077,29,0,1,2,1,1252,
		20278,10000,850,2077,30,127,0,0,0,
		7,874,20838,10021,874,1054,1054,30,0,
		1,0,7,874,20838,10021,874,1054,
		31,127,0,0,0,1,1254,20905,10081,
		857,1055,1055,31,0,1,0,1,1254,
		20905,10081,857,1055,32,127,0,0,0,
		1,1256,20420,10004,720,1056,1056,32,0,
		1,1,1,1256,20420,10004,720,1056,
		33,127,0,0,0,1,1252,500,10000,
		850,1057,1057,33,0,1,0,1,1252,
		500,10000,850,1057,34,127,0,0,0,
		1,1251,500,10017,866,1058,1058,34,0,
		1,0,1,1251,500,10017,866,1058,
		35,127,0,0,0,1,1251,500,10007,
		866,1059,1059,35,0,1,0,1,1251,
		500,10007,866,1059,36,127,0,0,0,
		1,1250,20880,10029,852,1060,1060,36,0,
		1,0,1,1250,20880,10029,852,1060,
		37,127,0,0,0,1,1257,500,10029,
		775,1061,1061,37,0,1,2,1,1257,
		500,10029,775,1061,38,127,0,0,0,
		1,1257,500,10029,775,1062,1062,38,0,
		1,2,1,1257,500,10029,775,1062,
		39,127,0,0,0,1,1257,500,10029,
		775,1063,1063,39,0,1,0,1,1257,
		500,10029,775,1063,41,127,0,0,0,
		2,1256,20420,10004,720,1065,1065,41,0,
		0,0,2,1256,20420,10004,720,1065,
		42,127,0,0,0,1,1258,500,10000,
		1258,1066,1066,42,0,1,0,1,1258,
		500,10000,1258,1066,43,127,0,0,0,
		1,0,500,2,1,1067,1067,43,0,1,
		0,1,0,500,2,1,1067,44,127,0,
		0,0,1,1254,20905,10081,857,1068,
		1068,44,0,1,0,1,1254,20905,10081,
		857,1068,2092,44,0,1,0,1,1251,
		20880,10007,866,2092,45,127,0,0,0,
		1,1252,500,10000,850,1069,1069,45,
		0,1,0,1,1252,500,10000,850,
		1069,47,127,0,0,0,1,1251,500,
		10007,866,1071,1071,47,0,1,2,1,
		1251,500,10007,866,1071,54,127,0,0,
		0,1,1252,500,10000,850,1078,1078,
		54,0,0,0,1,1252,500,10000,850,
		1078,55,127,0,0,0,1,0,500,2,
		1,1079,1079,55,1,1,0,1,0,
		500,2,1,1079,56,127,0,0,0,1,
		1252,20277,10079,850,1080,1080,56,0,1,
		2,1,1252,20277,10079,850,1080,57,
		127,0,0,0,1,0,500,2,1,1081,
		1081,57,0,1,0,1,0,500,2,1,
		1081,62,127,0,0,0,1,1252,500,
		10000,850,1086,1086,62,0,1,0,1,
		1252,500,10000,850,1086,2110,62,0,1,
		0,1,1252,500,10000,850,2110,63,
		127,0,0,0,1,1251,20880,10007,866,
		1087,1087,63,0,1,0,1,1251,20880,
		10007,866,1087,64,127,0,0,0,1,
		1251,20880,10007,866,1088,1088,64,0,1,
		0,1,1251,20880,10007,866,1088,65,
		127,0,0,0,1,1252,500,10000,437,
		1089,1089,65,0,0,0,1,1252,500,
		10000,437,1089,67,127,0,0,0,1,
		1254,500,10029,857,1091,1091,67,0,1,
		0,1,1254,500,10029,857,1091,2115,
		67,0,1,0,1,1251,20880,10007,866,
		2115,68,127,0,0,0,1,1251,20880,
		10007,866,1092,1092,68,0,1,0,1,
		1251,20880,10007,866,1092,70,127,0,
		0,0,1,0,500,2,1,1094,1094,
		70,0,1,0,1,0,500,2,1,1094,
		71,127,0,0,0,1,0,500,2,1,
		1095,1095,71,0,1,0,1,0,500,
		2,1,1095,73,127,0,0,0,1,
		0,500,2,1,1097,1097,73,0,1,
		0,1,0,500,2,1,1097,74,127,
		0,0,0,1,0,500,2,1,1098,1098,
		74,0,1,0,1,0,500,2,1,1098,
		75,127,0,0,0,1,0,500,2,1,
		1099,1099,75,0,1,0,1,0,500,
		2,1,1099,78,127,0,0,0,1,
		0,500,2,1,1102,1102,78,0,1,
		0,1,0,500,2,1,1102,79,127,
		0,0,0,1,0,500,2,1,1103,1103,
		79,0,0,0,1,0,500,2,1,1103,
		80,127,0,0,0,1,1251,20880,10007,
		866,1104,1104,80,0,1,0,1,1251,
		20880,10007,866,1104,86,127,0,0,0,
		1,1252,500,10000,850,1110,1110,86,
		0,1,0,1,1252,500,10000,850,
		1110,87,127,0,0,0,1,0,500,2,
		1,1111,1111,87,0,1,0,1,0,
		500,2,1,1111,90,127,0,0,0,
		1,0,500,2,1,1114,1114,90,0,
		6,0,1,0,500,2,1,1114,
		101,127,0,0,0,6,0,500,2,1,
		1125,1125,101,0,0,0,6,0,500,
		2,1,1125,127,127,0,0,0,1,
		1252,37,10000,437,127,1034,10,0,1,
		0,1,1252,20284,10000,850,1034, };
}
