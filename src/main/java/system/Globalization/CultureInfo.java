/*
 * Represents a culture as an index into CultureTable plus a 32-bit culture ID, and builds
 * calendar, date-time, number, compare and text objects from that table on first request, caching
 * them in public fields. Constructors resolve an ID or name to a data item and throw when the
 * table has no entry. Static accessors hand out lazily created shared cultures, and the invariant,
 * installed UI and default UI ones are marked read-only. The read-only flag blocks the format
 * setters and is copied into format objects when they are built; Clone and ReadOnly make writable
 * or frozen copies.
 */
package system.Globalization;

import java.util.Locale;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Char;
import system.Collections.arrayList;
import system.ICloneable;
import system.IFormatProvider;
import system.Int32;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Threading.thread;
import system.TimeZone;
import system.Type;
import system.string;

/**
 * Unsupported calendar types are mapped to the Gregorian calendar.
 */
public class CultureInfo extends Objectpeer implements ICloneable, IFormatProvider {
    public static final String AN_iNET = "mscorlib";
    /**
     * These caches start null and are filled by the matching getter on first use; the date-time
     * and number setters replace them directly.
     */
    public calendar _calendar = null;
    public DateTimeFormatInfo _dateTimeInfo = null;
    public CompareInfo _compareInfo = null;
    public NumberFormatInfo _numberFormatInfo = null;
    public TextInfo _textInfo = null;
    /**
     * Created on the first call to get_InvariantCulture and then returned to every caller.
     */
    private static CultureInfo m_InvariantCultureInfo = null;
    static CultureInfo m_InstalledUICultureInfo;
    public String m_Name;
    /**
     * index of this culture's data item in CultureTable
     */
    public int m_dataItem;
    /**
     * Passed to each format object built from the table; the invariant culture is built with it
     * false.
     */
    public boolean m_useUserOverride;

    /**
     * Set after construction by the static accessors, getNativeOSCultureInfo, Clone and ReadOnly;
     * when true the format setters throw InvalidOperationException.
     */
    public boolean m_isReadOnly;

    /**
     * Holds the full ID passed to the int constructor, sort bits included, while the name
     * constructors take it from the table's ILANGUAGE value; Equals and GetHashCode use this field
     * alone.
     */
    public int cultureID;

    static CultureInfo m_userDefaultCulture;
    static CultureInfo m_userDefaultUICulture;

    static char[] groupSeparator={';'};

    public CultureInfo() {
    }
    /**
     * Checks in order that the ID is non-negative, that its low 16 bits name a table entry, and
     * that any nonzero sort ID (bits 16-19) is valid for that entry. For 0xc0a the lang ID is
     * 0xc0a and the sort ID 0, so the sort check is skipped. The full value then becomes
     * cultureID.
     */
    public CultureInfo(int culture, boolean useUserOverride) {
        if (culture < 0) {
            throw new ArgumentOutOfRangeException("culture", "Positive number required.");
        }

        // This is the one ID whose name is preset; other cultures read their name from the table
        // in get_Name.
        if (culture == 1034) {
            m_Name = "es-ES";
        }

        // look up the data item for the language part of the culture ID
       m_dataItem = CultureTable.GetDataItemFromCultureID(GetLangID(culture));

        if (m_dataItem < 0) {
            String msg = string.Format(new StringBuffer().append("Culture ID ").append(culture).append(" (0x{0}) is not a supported culture.").toString(), Int32.ToString(culture, "x4"));
            throw new ArgumentOutOfRangeException("culture", msg);
        }
        m_useUserOverride = useUserOverride;
         int sortid = GetSortID(culture);
         // A sort ID of 0 is accepted without consulting the table.
         if (sortid != 0 && !CultureTable.IsValidSortID(m_dataItem, sortid)) {
             String msg = string.Format(new StringBuffer().append("Culture ID ").append(culture).append(" (0x{0}) is not a supported culture.").toString(), Int32.ToString(culture, "x4"));
             throw new ArgumentOutOfRangeException("culture", msg);
         }
         cultureID = culture;
     }


    public CultureInfo(int culture) {
        this(culture, true);
    }
    /**
     * The culture ID comes from the entry's ILANGUAGE value, and m_Name stays null until get_Name
     * reads it back from the table rather than from the argument.
     */
    public CultureInfo(String name, boolean useUserOverride) {

        if (name == null) {
            throw new ArgumentNullException("name", "String reference not set to an instance of a String.");

        }
        m_dataItem = CultureTable.GetDataItemFromName(name);
	    if (m_dataItem < 0) {
            throw new ArgumentException(new StringBuffer().append("Culture name ").append(name).append(" is not supported.").toString(), "name");
        }
        m_useUserOverride = useUserOverride;
        cultureID = CultureTable.GetDefaultInt32Value(m_dataItem, CultureTable.ILANGUAGE);
    }
    public CultureInfo(String name) {
        this(name, true);
    }

    /**
     * Used for a bare language name; takes the data item that follows the one found for the name.
     */
    CultureInfo(boolean flag, String name) {
        m_dataItem = CultureTable.GetDataItemFromName(name);
        if (m_dataItem < 0) {
            throw new ArgumentException(new StringBuffer().append("Culture name ").append(name).append(" is not supported.").toString(), "name");
        }
        m_useUserOverride = true;
        // The ID is read after the increment, so both the data item and cultureID describe the
        // following entry.
        m_dataItem++;
        cultureID = CultureTable.GetDefaultInt32Value(m_dataItem, CultureTable.ILANGUAGE);
    }

    /**
     * Synchronized so concurrent first calls build one calendar; the table's type number is mapped
     * by GetCalendarInstance.
     */
    public synchronized calendar get_Calendar() {
        if (_calendar == null) {
            _calendar = GetCalendarInstance(CultureTable.GetDefaultInt32Value(m_dataItem, CultureTable.ICALENDARTYPE));
        }


        return _calendar;
    }

    public CompareInfo get_CompareInfo() {
        if (_compareInfo == null) {
            // Built from the full cultureID, so sort bits reach CompareInfo, while the date-time
            // format gets only the low 16 bits.
            _compareInfo = CompareInfo.GetCompareInfo(cultureID);
        }
        return _compareInfo;
    }

    public static CultureInfo get_CurrentCulture() {
        // Delegates to the current thread, so the result can differ between threads.
        return thread.get_CurrentThread().get_CurrentCulture();
    }

    public static CultureInfo get_CurrentUICulture() {
        return thread.get_CurrentThread().get_CurrentUICulture();
    }

    public synchronized DateTimeFormatInfo get_DateTimeFormat() {
        CheckNeutral(this);
		// The read-only flag is copied only at creation; marking the culture read-only later does
		// not reach a cached instance, which is why ReadOnly replaces it.
		if (_dateTimeInfo == null) {
			_dateTimeInfo = new DateTimeFormatInfo(GetLangID(cultureID), m_dataItem, m_useUserOverride, get_Calendar());
		    _dateTimeInfo.m_isReadOnly = m_isReadOnly;
		}
        return _dateTimeInfo;
    }

    static CultureInfo get_UserDefaultCulture() {
        // Built once from the JVM default locale and reused afterwards.
        if (m_userDefaultCulture == null) {
            m_userDefaultCulture = getNativeOSCultureInfo();
        }
        return m_userDefaultCulture;
    }
    public static CultureInfo get_UserDefaultUICulture() {
        if (m_userDefaultUICulture == null) {
            // Uses a fixed ID rather than the JVM locale, and is marked read-only so callers
            // cannot swap its formats.
            m_userDefaultUICulture = new CultureInfo(1033);
            m_userDefaultUICulture.m_isReadOnly = true;
        }
        return m_userDefaultUICulture;

    }
    public void set_DateTimeFormat(DateTimeFormatInfo dateTimeInfo) {
        // The read-only check comes before the null check, so a read-only culture throws
        // InvalidOperationException even for null.
        VerifyWritable();
        if (dateTimeInfo == null) {
            throw new ArgumentNullException("value", "Object cannot be null.");

        }
        _dateTimeInfo = dateTimeInfo;
    }
    public String get_DisplayName() {
        return CultureTable.GetDefaultStringValue(m_dataItem, CultureTable.SENGDISPLAYNAME);
    }

    public String get_EnglishName() {
        // Reads the same table field as get_DisplayName, so both names are equal.
        return get_DisplayName();
    }

    public static CultureInfo get_InstalledUICulture() {
        if (m_InstalledUICultureInfo == null) {

            m_InstalledUICultureInfo = new CultureInfo("en-US");
		    m_InstalledUICultureInfo.m_isReadOnly = true;
        }
	    return m_InstalledUICultureInfo;
    }

    public static CultureInfo get_InvariantCulture() {
        if (m_InvariantCultureInfo == null) {
            m_InvariantCultureInfo = new CultureInfo( 127, false); // m_useUserOverride = false
            m_InvariantCultureInfo.m_isReadOnly = true;
        }

        return m_InvariantCultureInfo;
    }

    public boolean get_IsNeutralCulture() {
        // ID 127 is excluded before the table is asked, so a culture with that ID is not reported
        // neutral.
        return ((cultureID != 127) && CultureTable.IsNeutralCulture(cultureID));
    }

    public boolean get_IsReadOnly() {
        return m_isReadOnly;
    }
    public int get_LCID() {
        return cultureID;
    }

    public String get_Name() {

        if (m_Name == null) {
            // Read from the table on the first call and cached; a name preset by the int
            // constructor is kept.
            m_Name = CultureTable.GetDefaultStringValue(m_dataItem, CultureTable.SNAME);
        }
        return m_Name;
    }

    public String get_NativeName() {
        // Indexes the table array directly rather than going through GetDefaultStringValue.
        return CultureTable.nativeNameTable[m_dataItem];
    }

    public NumberFormatInfo get_NumberFormat() {
        CheckNeutral(this);
        // Built from the data item and override flag on the first call, with the read-only flag
        // copied at creation.
        if (_numberFormatInfo == null) {
            _numberFormatInfo = new NumberFormatInfo(m_dataItem, m_useUserOverride);
            _numberFormatInfo.m_isReadOnly = m_isReadOnly;
        }
        return _numberFormatInfo;
    }

    public void set_NumberFormat(NumberFormatInfo value) {
        VerifyWritable();
        if (value == null) {
            throw new ArgumentNullException("value", "Object cannot be null.");

        }
        _numberFormatInfo = value;
    }

    public calendar[] get_OptionalCalendars() {
        // find out what calendar types belongs to this cultures and return the calendar objects for each calendar.
        int[] val = ParseGroupString(CultureTable.GetDefaultStringValue(m_dataItem, CultureTable.NLPIOPTIONCALENDAR));
        // For a table string "1;2" this yields two calendars: the Gregorian default and a new
        // Gregorian of type 2. A new array is built on each call.
        int len = val.length;
        calendar[] cal = new calendar[len];
        for (int i =0; i < len; i++) {
            cal[i] = GetCalendarInstance(val[i]);
        }
        return cal;
    }
    public CultureInfo get_Parent() {
        int parent = CultureTable.GetDefaultInt32Value(m_dataItem, CultureTable.IPARENT);
        // A parent of 127 yields the shared invariant instance; any other ID builds a fresh
        // culture with this culture's override flag, so repeated calls return distinct but
        // Equals-equal objects.
        if (parent == 127) {
            return get_InvariantCulture();
        } else {
            return new CultureInfo(parent, m_useUserOverride);
        }
    }
    public TextInfo get_TextInfo() {
        if (_textInfo == null) {
            // Cached without copying the read-only flag, unlike the date-time and number formats.
            _textInfo = new TextInfo(cultureID, m_dataItem, m_useUserOverride);
        }

        return _textInfo;
    }
    public String get_ThreeLetterISOLanguageName() {
        return CultureTable.GetDefaultStringValue(m_dataItem, CultureTable.SISO639LANGNAME2);

    }

    public String get_ThreeLetterWindowsLanguageName() {
        return CultureTable.GetDefaultStringValue(m_dataItem, CultureTable.SABBREVLANGNAME);

    }
    public String get_TwoLetterISOLanguageName() {
        return CultureTable.GetDefaultStringValue(m_dataItem, CultureTable.SISO639LANGNAME);
    }
    public boolean get_UseUserOverride() {
        return m_useUserOverride;
    }
    public synchronized void ClearCachedData() {
        // Resets the time zone and the current region info only; this instance's cached calendar
        // and format objects are kept.
        TimeZone.ResetTimeZone();
        RegionInfo.m_currentRegionInfo = null;
    }

    // neutral cultures are accepted, so there is nothing to check
    public static void CheckNeutral(CultureInfo culture) {
    }

    public Object Clone() {
		CultureInfo cp = (CultureInfo) MemberwiseClone();

        // An exact CultureInfo copies only format objects already cached, leaving null caches
        // null.
        if (cp.getClass() == CultureInfo.class) {
            if (cp._dateTimeInfo != null) {
                cp._dateTimeInfo = (DateTimeFormatInfo) cp._dateTimeInfo.Clone();
            }
            if (cp._numberFormatInfo != null) {
                cp._numberFormatInfo = (NumberFormatInfo) cp._numberFormatInfo.Clone();
            }
            cp.m_isReadOnly = false;
            return cp;
        } else {
            // Cleared before the setters run because both call VerifyWritable; the getters here
            // also build any missing format object first.
            cp.m_isReadOnly = false;
            cp.set_DateTimeFormat((DateTimeFormatInfo) cp.get_DateTimeFormat().Clone());
            cp.set_NumberFormat((NumberFormatInfo) cp.get_NumberFormat().Clone());
            return cp;
        }
    }
    public Object Clone_ICloneable() {
        return Clone();
    }

    /// <summary>
    /// This creates a new CultureInfo instance for a specific culture.  If the name is
    /// a neutral culture, it will get the specific culture for that neutral culture.
    /// </summary>

    public static CultureInfo CreateSpecificCulture(String name) {
        CultureInfo cul = new CultureInfo(name);

        // Specific cultures are returned as created; only neutral ones are widened.
        if (!cul.get_IsNeutralCulture()) {
            return cul;
        }

        int lcid = cul.get_LCID();

        // Handle zh-CHS, zh-CHT, and other neutral Chinese
        if ((lcid & 0x3ff) == 0x4) {
            throw new ArgumentException("Please select a specific culture, such as zh-CN, zh-HK, zh-TW, zh-MO, zh-SG.");
        }

        if (lcid == 0xa) {
            // Handle es (Spanish) -> es-ES (Spanish international sort)
            return new CultureInfo(0xc0a);
        }
        // OR-ing 0x400 sets sublanguage 1, so lcid 0x9 becomes 0x409; the int constructor throws
        // if the table lacks that entry.
        return new CultureInfo(lcid | 0x400);
    }


    private calendar GetCalendarInstance(int calType) {
        // Types 2, 9, 10, 11 and 12 each get a new gregorianCalendar carrying the type; types 1
        // and 3 to 8 come from each class's GetDefaultInstance.
        switch (calType) {
            case 1:
                return (gregorianCalendar.GetDefaultInstance());
	    case 2:
	    case 10:
	    case 11:
	    case 12:
	    case 9:
                 return (new gregorianCalendar(new GregorianCalendarTypes(calType)));
            case 3:
                return (JapaneseCalendar.GetDefaultInstance());
            case 4:
                return (TaiwanCalendar.GetDefaultInstance());
            case 5:
                return (KoreanCalendar.GetDefaultInstance());
            case 6:
                return (HijriCalendar.GetDefaultInstance());
            case 7:
                return (ThaiBuddhistCalendar.GetDefaultInstance());
            case 8:
                return (HebrewCalendar.GetDefaultInstance());
            default:
                // unknown calendar types fall back to Gregorian
                return (gregorianCalendar.GetDefaultInstance());
        }
    }

    public static CultureInfo getNativeOSCultureInfo() {

        Locale loc = Locale.getDefault();

        String cou = loc.getCountry();
        CultureInfo cul;
        // With no country the bare language goes to the (boolean, String) constructor, which uses
        // the following table entry; otherwise language and country are joined, so "fr" and "FR"
        // give "fr-FR".
        if (cou.length() == 0) {
            cul = new CultureInfo(true, loc.getLanguage());
        }
        else  {
            cul = new CultureInfo(loc.getLanguage().concat("-").concat(cou));
        }

		cul.m_isReadOnly = true;
		return cul;
    }
    public boolean Equals(Object value) {
        if (value instanceof CultureInfo) {
            // Only cultureID is compared, so cultures with the same ID but different override
            // flags or formats are equal; GetHashCode returns that ID to stay consistent.
            return cultureID == ((CultureInfo)value).cultureID;
        }
        return false;
    }
    public static CultureInfo[] GetCultures(CultureTypes types) {
        return CultureTable.GetCultures(types);
    }

    public Object GetFormat(Type formatType) {
        Class tp = formatType.get_Class();
        // Compares exact classes, so subclasses of the format types and any other type get null.
        if (tp == NumberFormatInfo.class) {
            return get_NumberFormat();
        }
        else if (tp == DateTimeFormatInfo.class) {
            return get_DateTimeFormat();
        }

        return null;
    }

    public Object GetFormat_IFormatProvider(Type formatType) {
        return GetFormat(formatType);
    }

    public int GetHashCode() {
        return get_LCID();
    }


    /**
     * Splits on ';' and parses each piece as base 10: for "1;2;3" the loop adds "1" and "2", then
     * the text after the last ';' adds "3". Without any ';' the whole string is parsed outside the
     * try, so a non-number throws NumberFormatException to the caller.
     */
    static int[] ParseGroupString(String groupStr) {
        int index = groupStr.indexOf(';');
        if (index == -1) {
            return new int[] { Integer.parseInt(groupStr, 10) };
        }
        arrayList list = new arrayList();
        int start = 0;
        do {
           list.Add(groupStr.substring(start, index));
           start = index + 1;
        } while ((index = groupStr.indexOf(';', start)) != -1);
        list.Add(groupStr.substring(start));

        int len = list.get_Count();
        int[] val = new int[len];
        try {
            for (int i=0; i < len; i++) {
                // The first piece that fails to parse ends the loop, so "1;x;3" gives {1, 0, 0}.
                val[i] = Integer.parseInt((String) list.get_Item(i), 10);
            }
        }
        catch(Exception e) { /* remaining entries are left as 0 */ }
        return val;
    }
    public static CultureInfo ReadOnly(CultureInfo ci) {
        if (ci == null) {
            throw new ArgumentNullException("ci");
        }
        // A culture that is already read-only is returned as is, not copied.
        if (ci.get_IsReadOnly()) {
            return ci;
        }
        // Clone returns a writable copy, so the setters in the subclass branch pass
        // VerifyWritable; the flag is set true only after them.
        CultureInfo cp = (CultureInfo)ci.Clone();
        if (cp.getClass() == CultureInfo.class) {
            if (cp._dateTimeInfo != null) {
                // Each cached format is swapped for what the format class's ReadOnly returns;
                // missing ones stay null and are built later with this culture's read-only flag.
                cp._dateTimeInfo = DateTimeFormatInfo.ReadOnly(cp._dateTimeInfo);
            }
            if (cp._numberFormatInfo != null) {
                cp._numberFormatInfo = NumberFormatInfo.ReadOnly(cp._numberFormatInfo);
            }
            cp.m_isReadOnly = true;
            return cp;
        } else {
            cp.set_DateTimeFormat(DateTimeFormatInfo.ReadOnly(cp.get_DateTimeFormat()));
            cp.set_NumberFormat(NumberFormatInfo.ReadOnly(cp.get_NumberFormat()));
            cp.m_isReadOnly = true;
            return cp;
        }
    }


    //
    // Following are the constants used to construct LCID, which is a 32 bit integer containing
    // the following:
    //     lower 16 bits for LANGID.
    //     upper 16 bits for SORTID.
    //
    static int GetPrimaryLangID(int culture) {
        // Within the 16-bit LANGID the low 10 bits are the primary language and the next 6 the
        // sublanguage, and the sort ID takes 4 bits. For 0xc0a: primary 0xa, sub 3, sort 0, lang
        // ID 0xc0a; MakeLangID(0xa, 3) rebuilds 0xc0a.
        return culture & 0x3ff;
    }
    static int GetSubLangID(int culture) {
        return (culture >> 10) & 0x3f;
    }
    static int GetSortID(int culture) {
        return (culture >> 16) & 0xf;
    }
    static int GetLangID(int culture) {
        return culture & 0xffff;
    }
    static int MakeLangID(int primaryLangID, int subLangID) {
        return primaryLangID | (subLangID << 10);
    }


    public static boolean VerifyCultureName(CultureInfo culture, boolean throwException) {
        // An exact CultureInfo passes without a check; only subclass names are scanned.
        if (culture.getClass() == CultureInfo.class) {
            return true;
        }


        String name = culture.get_Name();
        int len = name.length();
        for (int i=0; i<len; i++) {
            char ch = name.charAt(i);
            // Letters, digits, '-' and '_' are allowed, so "en-US" passes and "en US" fails on the
            // space.
            if (!Char.IsLetterOrDigit(ch) && (ch !='-') && (ch != '_')) {
                if (throwException) {
                    // Throw an exception with default message
                    throw new ArgumentException();
                }
                return false;
            }
        }
        return true;
    }

    public String ToString() {
        // Returns the culture name, loading it from the table if it is not yet cached.
        return get_Name();
    }

    private void VerifyWritable() {
        if (m_isReadOnly) {
            throw new InvalidOperationException("Instance is read-only.");
        }
    }


}
