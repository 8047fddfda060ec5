/*
 * Holds one culture's date and time formatting data: patterns, day, month and era names, AM/PM
 * designators and separators. Most getters fill a cached field on first read from the culture rows
 * in CultureTable and DateTimeTable, chosen by m_dataItem, or from CalendarTable, keyed by the
 * current calendar's ID. set_Calendar decides which source later reads use, by setting
 * bUseCalendarInfo and m_isDefaultCalendar, and clears the cached values that depend on the
 * calendar. Setters go through VerifyWritable, so an instance made by ReadOnly rejects changes,
 * while Clone yields a writable copy. GetAllDateTimePatterns expands standard format characters
 * into lists, joining date and time lists for the combined formats.
 */
package system.Globalization;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.arrayList;
import system.DateTimeFormat;
import system.DayOfWeek;
import system.ICloneable;
import system.IFormatProvider;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Threading.thread;
import system.Type;
import system.string;

public class DateTimeFormatInfo extends Objectpeer implements ICloneable, IFormatProvider {

    /**
     * Assembly name appended to the type name that GetInstance passes to Type.GetType.
     */
    public static final String AN_iNET = "mscorlib";
    /**
     * Null until get_Calendar supplies the Gregorian default or set_Calendar assigns one; the ID
     * of this calendar keys every CalendarTable lookup.
     */
    public calendar _calendar;
	public String dateSeparator, timeSeparator;
	public String abbreviatedDayNames[], dayNames[];
	public String abbreviatedMonthNames[], monthNames[];
	public String m_eraNames[];
	public String fullDateTimePattern;
	public String generalLongTimePattern, generalShortTimePattern, longDatePattern, longTimePattern;
	public String monthDayPattern, rfc1123Pattern, shortDatePattern, shortTimePattern;
	public String sortableDateTimePattern, UniversalSortableDateTimePattern,
						   universalSortableDateTimePattern, yearMonthPattern;
	public String allShortDatePatterns[], allLongDatePatterns[], allShortTimePatterns[], allLongTimePatterns[];
	public String amDesignator, pmDesignator;
	public String mdateWords[];
	public int CultureID;
	/**
	 * Row index into CultureTable, DateTimeTable and DateTimeAllPatternTable, used by every
	 * culture-data lookup in this class.
	 */
	public int m_dataItem;

	/**
	 * Passed to DateTimeTable lookups, and in set_Calendar it lets the user default culture keep
	 * reading culture data for its own calendar.
	 */
	public boolean m_useUserOverride;
	/**
	 * True only when the calendar ID is 1; month and day names and the month-day and year-month
	 * patterns read DateTimeTable when true and CalendarTable otherwise.
	 */
	public boolean m_isDefaultCalendar;
	/**
	 * Chooses CalendarTable (true) or culture data (false) for the short and long date patterns
	 * and the all-pattern lists; only set_Calendar changes it.
	 */
	public boolean bUseCalendarInfo;
	
	/**
	 * Created on the first get_InvariantInfo call and reused afterwards.
	 */
	static DateTimeFormatInfo invariantInfo;
	/**
	 * Calendar IDs this culture accepts; set_Calendar rejects any calendar whose ID is not listed
	 * here.
	 */
	public int optionalCalendars[];
	/**
	 * Set by ReadOnly and cleared by Clone; VerifyWritable reads it at the start of each setter.
	 */
	public boolean m_isReadOnly;
	/**
	 * Null means not yet read; set_Calendar resets both this and firstDayOfWeek to null.
	 */
	public CalendarWeekRule calendarWeekRule;
	public DayOfWeek firstDayOfWeek;
	public String eraNames[];
	public String abbrevEraNames[];
	public String abbrevEnglishEraNames[];

	// Invariant culture (culture id 127).
	public DateTimeFormatInfo() {
		// _calendar stays null and bUseCalendarInfo false, so the first get_Calendar call supplies
		// the Gregorian default and patterns come from culture data.
		m_dataItem = CultureTable.GetDataItemFromCultureID(127);
		m_isDefaultCalendar = true;
		CultureID = 127;
	}

	/**
	 * m_useUserOverride and m_dataItem must be assigned before set_Calendar, which reads the
	 * optional calendars and the language from the m_dataItem row; an unlisted calendar makes
	 * construction throw ArgumentException.
	 */
	protected DateTimeFormatInfo(int cultureid, int dataitem, boolean over, calendar cal) {
		CultureID = cultureid;
		m_useUserOverride = over;
		m_dataItem = dataitem;
		set_Calendar(cal);
	}
	
	/** @property 
	 */
    public  String[] get_AbbreviatedDayNames() {
        try  {
			// Returns a copy, so a caller editing the result leaves the cached names unchanged;
			// the catch rethrows the same exception.
			return GetAbbreviatedDayOfWeekNames().clone();
		}
		catch (RuntimeException ex) {
			throw ex;
		}
    }
	
	/** @property 
	 */
    public  void set_AbbreviatedDayNames(String []daynames) {
        VerifyWritable();
		if (daynames ==  null) {
			throw new ArgumentNullException("AbbreviatedDayNames");
		}
		if (daynames.length != 7) {
			throw new ArgumentException("Length of the array must be 7.");
		}
		// The array is stored without copying, and the length of 7 matches the indexes 0 to 6 that
		// GetAbbreviatedDayName accepts.
		abbreviatedDayNames = daynames;
    }
	
    /** @property 
     */
    public  String[] get_AbbreviatedMonthNames() {
        try  {
			return GetAbbreviatedMonthNames().clone();
		}
		catch (RuntimeException ex) {
            throw ex;
		}
    }
	
	/** @property 
	 */
    public  void set_AbbreviatedMonthNames(String []monthnames) {
        VerifyWritable();
		if (monthnames == null) {
			throw new ArgumentNullException("AbbreviatedMonthNames", "Value cannot be null.");
		}
		// Thirteen entries match GetAbbreviatedMonthName, which accepts months 1 to 13 and reads
		// index month minus 1.
		if (monthnames.length != 13) {
			throw new ArgumentException("Length of the array must be 13.");
		}
		abbreviatedMonthNames = monthnames;
    }

    /** @property 
     */
	String [] get_AllShortDatePatterns() {
		// Filled once, from CalendarTable when bUseCalendarInfo is set and otherwise from the
		// culture row; the cached array itself is returned, not a copy.
		if (allShortDatePatterns == null) {
			synchronized (this) {
				if (bUseCalendarInfo) {
					allShortDatePatterns = CalendarTable.GetMultipleStringValues (get_Calendar().get_ID(), CalendarTable.SALLSHORTDATE, false);
				}
				else {
					allShortDatePatterns = DateTimeAllPatternTable.GetMultipleStringValues (m_dataItem, DateTimeAllPatternTable.SALLSHORTDATE, false);
				}
			}
		}
		return allShortDatePatterns;
	}

    /** @property 
     */
	String [] get_AllLongDatePatterns() {
		if (allLongDatePatterns == null) {
			synchronized (this) {
				if (bUseCalendarInfo) {
					allLongDatePatterns = CalendarTable.GetMultipleStringValues (get_Calendar().get_ID(), CalendarTable.SALLLONGDATE, false);
				}
				else {
					allLongDatePatterns = DateTimeAllPatternTable.GetMultipleStringValues (m_dataItem, DateTimeAllPatternTable.SALLLONGDATE, false);
				}
			}
		}
		return allLongDatePatterns;
	}

    /** @property 
     */
	String [] get_AllShortTimePatterns() {
		if (allShortTimePatterns == null) {
			synchronized (this) {
				if (bUseCalendarInfo) {
					allShortTimePatterns = CalendarTable.GetMultipleStringValues (get_Calendar().get_ID(), CalendarTable.SALLSHORTTIME, false);
				}
				else {
					allShortTimePatterns = DateTimeAllPatternTable.GetMultipleStringValues (m_dataItem, DateTimeAllPatternTable.SALLSHORTTIME, false);
				}
			}
		}
		return allShortTimePatterns;
	}

	/** @property 
     */
	String [] get_AllLongTimePatterns() {
		if (allLongTimePatterns == null) {
            synchronized (this) {
                if (bUseCalendarInfo) {
                    allLongTimePatterns = CalendarTable.GetMultipleStringValues (get_Calendar().get_ID(), CalendarTable.SALLLONGTIME, false);
                }
                else {
                    allLongTimePatterns = DateTimeAllPatternTable.GetMultipleStringValues (m_dataItem, 
                                                                                        DateTimeAllPatternTable.SALLLONGTIME, false);
                }
            }
        }
		return allLongTimePatterns;
	}
	
	/** @property 
	 */
	public  String get_AMDesignator() {
		if (amDesignator == null) {
			// Read from DateTimeTable whatever the calendar, so set_Calendar leaves this and the
			// other designator and separator caches alone.
			amDesignator = DateTimeTable.GetStringValue (this.m_dataItem, DateTimeTable.S1159, m_useUserOverride);
		}
		return amDesignator;
	}
	
	/** @property 
	 */
	public  void set_AMDesignator(String amDesign) {
		VerifyWritable();
		if (amDesign ==  null) {
			throw new ArgumentNullException("AMDesignator", "String reference not set to an instance of a String.");
		}
		amDesignator = amDesign;
	}

	/** @property 
	 */
	public  calendar get_Calendar() {
		if (_calendar == null) {
			// Filling the default here does not touch bUseCalendarInfo or m_isDefaultCalendar, so
			// the constructor flags stay in force.
			_calendar = gregorianCalendar.GetDefaultInstance();
		}
		return _calendar;
	}

	/** @property 
	 */
	public  void set_Calendar(calendar calen) {
		// Verify writable here.
		VerifyWritable();
		// Runs after the writability check, so a read-only instance throws
		// InvalidOperationException even when handed its current calendar.
		if (calen == null) {
			throw new ArgumentNullException("Calendar", "Object cannot be null.");
		}
		// Reassigning the same instance returns early and keeps every cached value.
		if (_calendar == calen) {
			return;
		}
		int []option = get_OptionalCalendars();
		int len = option.length;
		for (int i = 0; i < len; i++) {
			// Linear scan of the allowed IDs; with an option list of {1, 2} and a calendar of ID
			// 2, the match sets m_isDefaultCalendar false.
			if (calen.get_ID() == option[i]) {
				// The calendar is one of the culture's optional calendars.
				int lcid = CultureTable.GetDefaultInt32Value(m_dataItem, CultureTable.ILANGUAGE);
				CultureInfo defaul = CultureInfo.get_UserDefaultCulture();
				m_isDefaultCalendar = (calen.get_ID() == 1);
				//
				// Synchronize
				//
				synchronized (this) {
					// Three cases: the user default culture with its own calendar and overrides
					// reads culture data; calendar ID 1 reads culture data; any other calendar
					// reads CalendarTable.
					if (m_useUserOverride && (defaul.get_LCID() == lcid) &&
						(defaul.get_Calendar().get_ID() == calen.get_ID())) {
						//
						// User default culture with its own calendar and user overrides:
						// read from the culture data, not from CalendarTable.
						//
						bUseCalendarInfo = false;
					}
					else if (m_isDefaultCalendar) {
						// We have default calendar,
						// We get the information from the culture data.
						bUseCalendarInfo = false;
					}
					else {
						// We have a different calendar,
						// We have to get the calendar information from Calendar Table.
						bUseCalendarInfo = true;
					}
					// The new calendar is set, and the cached values below are cleared under the
					// same lock, so later getters reload from the newly chosen source.
					_calendar = calen;
					
					//
					// Clean up the cached stuff.
					//
					firstDayOfWeek = null;
					// The time patterns, designators and separators are not cleared here because
					// their getters read DateTimeTable regardless of the calendar.
					calendarWeekRule = null;
					fullDateTimePattern = null;
					generalShortTimePattern = null;
					generalLongTimePattern = null;
					yearMonthPattern = null;
					shortDatePattern = null;
					longDatePattern = null;
					monthDayPattern = null;
					dayNames = null;
					abbreviatedDayNames = null;
					monthNames = null;
					abbreviatedMonthNames = null;
					allShortDatePatterns = null;
					allLongDatePatterns = null;
					m_eraNames = null;
					eraNames = null;
					abbrevEraNames = null;
					abbrevEnglishEraNames = null;
					return;
				}
			}
		}
		// Reached only when no optional calendar ID matched the given calendar.
		throw new ArgumentException("Not a valid calendar for the given culture.");
	}

	int [] get_OptionalCalendars() {
		if (optionalCalendars == null) {
			// The culture's option-calendar string is parsed once into IDs and cached.
			optionalCalendars = CultureInfo.ParseGroupString(CultureTable.GetDefaultStringValue(m_dataItem, CultureTable.NLPIOPTIONCALENDAR));
		}
		return optionalCalendars;
	}
	
	void set_OptionalCalendars(int []value) {
		// Stores the array as given and changes which calendars set_Calendar will accept from then
		// on.
		VerifyWritable();
		optionalCalendars = value;
	}

	/** @property 
	 */
	public  CalendarWeekRule get_CalendarWeekRule() {
		if (calendarWeekRule == null) {
			calendarWeekRule = new CalendarWeekRule(CultureTable.GetDefaultInt32Value(m_dataItem, CultureTable.IFIRSTWEEKOFYEAR));
		}
		return calendarWeekRule;
	}

	/** @property 
	 */
	public  void set_CalendarWeekRule(CalendarWeekRule cwr) {
		VerifyWritable();
		// Accepts underlying values 0 to 6 inclusive and throws ArgumentOutOfRangeException
		// outside that range.
		long val = cwr.value__;
		if ((val >= 0) && (val <= 6)) {
			calendarWeekRule = cwr;
		}
		else {
			throw new ArgumentOutOfRangeException("value", "Valid values are between FirstDay and FirstFullWeek, inclusive.");
		}
	}
	
	/** @property 
	 */
	public static DateTimeFormatInfo get_CurrentInfo() {
		// Not cached here; each call asks the current thread's culture again.
		return thread.get_CurrentThread().get_CurrentCulture().get_DateTimeFormat();
	}
	
    /** @property 
     */
	public  String[] get_DateWords() {
		if (mdateWords == null) {
			// The DateTimeTable row for this culture is cached and returned without copying,
			// unlike get_DayNames.
			mdateWords = DateTimeTable.dataWords[m_dataItem];
		}
		return mdateWords;
	}

	/** @property 
	 */
	public  String get_DateSeparator() {
		if (dateSeparator == null) {
			dateSeparator = DateTimeTable.GetStringValue (this.m_dataItem, DateTimeTable.SDATE, this.m_useUserOverride);
		}
		return dateSeparator;
	}
	
	/** @property 
	 */
	public  void set_DateSeparator(String datetor) {
		VerifyWritable();
		if (datetor == null) {
			throw new ArgumentNullException("DateSeparator", "String reference not set to an instance of a String.");
		}
		dateSeparator = datetor;
	}

	/** @property 
	 */
    public  String[] get_DayNames() {
        try  {
			return GetDayOfWeekNames().clone();
		}
		catch (RuntimeException ex) {
			throw ex;
		}
    }
	
	/** @property 
	 */
    public  void set_DayNames(String []days) {
        VerifyWritable();
        if (days ==  null) {
			throw new ArgumentNullException("DayNames");
        }
        if (days.length != 7) {
            throw new ArgumentException("Length of the array must be 7.");
        }
        dayNames = days;
    }	

	/** @property 
	 */
	String [] get_EraNames() {
		if (eraNames == null) {
			int id = get_Calendar().get_ID();
			// ID 1 takes its single name from the culture row, ID 4 gets one empty name that
			// GetEra skips, and other IDs read CalendarTable.
			if (id  == 1) {
				eraNames = new String[1];
				eraNames[0] = DateTimeTable.eranameTable[m_dataItem];
			}
			else if (id == 4) {
				eraNames = new String[1];
				eraNames[0] = "";
			}
			else {
				eraNames = CalendarTable.GetEraNames (id, false);
			}
		}
		return eraNames;
	}
	
	/** @property 
	 */
	String [] get_AbbreviatedEraNames() {
		if (abbrevEraNames == null) {
			int id = get_Calendar().get_ID();
			// For ID 4 the abbreviation is characters 2 and 3 of era 1's name, so a name of
			// "abcdef" gives "cd"; with the empty name that get_EraNames stores for ID 4, the
			// array is empty.
			if (id  == 4) {
				String en = GetEraName(1);
				if (en.length() > 0) {
					abbrevEraNames = new String[1];
					abbrevEraNames[0] = en.substring(2, 4);
				}
				else {
					abbrevEraNames = new String[0];
				}
			}
			else if (id  == 1) {
                String ss =  (DateTimeTable.abberanameTable[m_dataItem]);
				// A missing table entry yields an empty array, so GetAbbreviatedEraName then
				// throws for every era.
				if (ss == null) {
					abbrevEraNames = new String[0];
				}
				else {
					abbrevEraNames = new String[1];
					abbrevEraNames[0] = ss;
				}
			}
			else {
				abbrevEraNames = CalendarTable.GetEraNames (id, true);
			}
		}
		return abbrevEraNames;
	}

	String [] get_AbbreviatedEnglishEraNames() {
		if (abbrevEnglishEraNames == null) {
                // The English abbreviated era table is indexed directly by calendar ID.
                abbrevEnglishEraNames = CalendarTable.englisheranameTable[get_Calendar().get_ID()];
		}
		return abbrevEnglishEraNames;
	}
	
	/** @property 
	 */
	public  DayOfWeek get_FirstDayOfWeek() {
		if (firstDayOfWeek == null) {
			firstDayOfWeek = new DayOfWeek(CultureTable.GetDefaultInt32Value(m_dataItem, CultureTable.IFIRSTDAYOFWEEK));
		}
		return firstDayOfWeek;
	}
	
	/** @property 
	 */
	public  void set_FirstDayOfWeek(DayOfWeek firstDay) {
		VerifyWritable();
		long val = firstDay.value__;
		if ((val >= 0) && (val <= 6)) {
			firstDayOfWeek = firstDay;
		}
		else {
			throw new ArgumentOutOfRangeException("value", "Valid values are between Sunday and Saturday, inclusive.");
		}
	}

	/** @property 
	 */
	public  String get_FullDateTimePattern() {
		if (fullDateTimePattern == null) {
			// Long date pattern, a space, then long time pattern; set_LongDatePattern,
			// set_LongTimePattern and set_Calendar clear this cache.
			fullDateTimePattern = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(get_LongDatePattern()))).append(" ").append(get_LongTimePattern())));
		}
		return fullDateTimePattern;
	}

	/** @property 
	 */
    public  void set_FullDateTimePattern(String datepattern) {
        VerifyWritable();
        if (datepattern == null) {
			throw new ArgumentNullException("FullDateTimePattern", "String reference not set to an instance of a String.");
        }
        fullDateTimePattern = datepattern;
    }

	/** @property 
	 */
	public static DateTimeFormatInfo get_InvariantInfo() {
		if (invariantInfo == null) {
			// The fresh instance is passed through ReadOnly, so the cached invariant copy rejects
			// every setter.
			invariantInfo = DateTimeFormatInfo.ReadOnly(new DateTimeFormatInfo());
		}
		return invariantInfo;
	}

	/** @property 
	 */
    public  boolean get_IsReadOnly() {
        return (m_isReadOnly);
    }
	
	/** @property 
	 */
	public  String get_LongDatePattern() {
		if (longDatePattern == null) {
			// GetStringFromCalendarTable picks CalendarTable or the culture row according to
			// bUseCalendarInfo.
			longDatePattern = GetStringFromCalendarTable(CalendarTable.SLONGDATE, DateTimeTable.SLONGDATE);
		}
		return longDatePattern;
	}

	/** @property 
	 */
	public  void set_LongDatePattern(String datepat) {
		VerifyWritable();
		if (datepat == null) {
			throw new ArgumentNullException("LongDatePattern", "String reference not set to an instance of a String.");
		}
		longDatePattern = datepat;
		// Clean up cached value.
		fullDateTimePattern = null;
	}

	/** @property 
	 */
	public  String get_LongTimePattern() {
		if (longTimePattern == null) {
			longTimePattern = DateTimeTable.GetStringValue(m_dataItem, DateTimeTable.SLONGTIME, m_useUserOverride);
		}
		return longTimePattern;
	}
	
	/** @property 
	 */
	public  void set_LongTimePattern(String longpattern) {
		VerifyWritable();
		if (longpattern == null) {
			throw new ArgumentNullException("LongTimePattern", "String reference not set to an instance of a String.");
		}
		longTimePattern = longpattern;
		// generalLongTimePattern embeds the long time pattern, so it is reset so that its next
		// read rebuilds it.
		generalLongTimePattern = null;
		// Clean up cached value.
		fullDateTimePattern = null;
	}

	/** @property 
	 */
	public  String get_MonthDayPattern() {
		if (monthDayPattern == null) {
			// Source chosen by m_isDefaultCalendar rather than bUseCalendarInfo, as with the month
			// and day names.
			monthDayPattern = GetMonthDayStringFromTable(CalendarTable.SMONTHDAY, DateTimeTable.SMONTHDAY);
		}
		return monthDayPattern;
	}

	/** @property 
	 */
	public  void set_MonthDayPattern(String monthpattern) {
		VerifyWritable();
		if (monthpattern == null) {
			throw new ArgumentNullException("MonthDayPattern", "String reference not set to an instance of a String.");
		}
		monthDayPattern = monthpattern;
	}

	/** @property 
	 */
    public  String[] get_MonthNames() {
        try  {
			return GetMonthNames().clone();
		}
		catch (RuntimeException ex) {
			throw ex;
		}
    }
	
	/** @property 
	 */
    public  void set_MonthNames(String []monthnames) {
        VerifyWritable();
        if (monthnames == null) {
			throw new ArgumentNullException("MonthNames", "Value cannot be null.");
        }
        if (monthnames.length != 13) {
			throw new ArgumentException("Length of the array must be 13.");
        }
        this.monthNames = monthnames;
    }
	
	/** @property 
	 */
	public  String get_PMDesignator() {
		if (pmDesignator == null) {
			pmDesignator = DateTimeTable.GetStringValue(m_dataItem, DateTimeTable.S2359, m_useUserOverride);
		}
		return pmDesignator;
	}

	/** @property 
	 */
	public  void set_PMDesignator(String pmdesign) {
		VerifyWritable();
		if (pmdesign == null) {
			throw new ArgumentNullException("PMDesignator", "String reference not set to an instance of a String.");
		}
		pmDesignator = pmdesign;
	}

	/** @property 
	 */
    public  String get_RFC1123Pattern() {
        // A fixed pattern independent of culture and calendar; the rfc1123Pattern field is never
        // read.
        return ("ddd, dd MMM yyyy HH':'mm':'ss 'GMT'");
    }

	/** @property 
     */
	public  String get_ShortDatePattern() {
		if (shortDatePattern == null) {
			shortDatePattern = GetStringFromCalendarTable(CalendarTable.SSHORTDATE, DateTimeTable.SSHORTDATE);
		}
		return shortDatePattern;
	}

	/** @property 
	 */
	public  void set_ShortDatePattern(String datepattern) {
		VerifyWritable();
		if (datepattern == null) {
			throw new ArgumentNullException("ShortDatePattern", "String reference not set to an instance of a String.");
		}
		shortDatePattern = datepattern;
		// Clean up cached values.
		generalLongTimePattern = null;
		generalShortTimePattern = null;
	}

	/** @property 
	 */ 
	public  String get_ShortTimePattern() {
		if (shortTimePattern == null) {
			shortTimePattern = DateTimeTable.GetStringValue(m_dataItem, DateTimeTable.SSHORTTIME, m_useUserOverride);
		}
		return shortTimePattern;
	}

	/** @property 
	 */
	public  void set_ShortTimePattern(String timepattern) {
		VerifyWritable();
		if (timepattern == null) {
			throw new ArgumentNullException("ShortTimePattern", "String reference not set to an instance of a String.");
		}
		shortTimePattern = timepattern;
		// Clean up cached values.
		generalShortTimePattern = null;
	}

	/** @property 
	 */
	public  String get_SortableDateTimePattern() {
        // A fixed pattern, likewise returned for the 's' format in GetAllDateTimePatterns.
        return ("yyyy'-'MM'-'dd'T'HH':'mm':'ss");	
    }

	/** @property 
	 */
	public  String get_TimeSeparator() {
		if (timeSeparator == null) {
			timeSeparator = DateTimeTable.GetStringValue(m_dataItem, DateTimeTable.STIME, m_useUserOverride);
		}
		return timeSeparator;
	}

	/** @property 
	 */
	public  void set_TimeSeparator(String timeseparat) {
		VerifyWritable();
		if (timeseparat == null) {
			throw new ArgumentNullException("TimeSeparator", "String reference not set to an instance of a String.");
		}
		timeSeparator = timeseparat;
	}

	/** @property 
	 */
	public  String get_UniversalSortableDateTimePattern() {
        return ("yyyy'-'MM'-'dd HH':'mm':'ss'Z'");
    }

	/** @property 
	 */
	public  String get_YearMonthPattern() {
		if (yearMonthPattern == null) {
			yearMonthPattern = GetMonthDayStringFromTable(CalendarTable.SYEARMONTH, DateTimeTable.SYEARMONTH);
		}
		return yearMonthPattern;
	}

	/** @property 
	 */
	public  void set_YearMonthPattern(String ymPattern) {
		VerifyWritable();
		if (ymPattern == null) {
			throw new ArgumentNullException("YearMonthPattern", "String reference not set to an instance of a String.");
		}
		yearMonthPattern = ymPattern;
	}

	/** @property 
	 */
	public String get_GeneralShortTimePattern() {
		if (generalShortTimePattern == null) {
			// Short date pattern, a space, then short time pattern, built once and cached until a
			// related setter clears it.
			generalShortTimePattern = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(get_ShortDatePattern()))).append(" ").append(get_ShortTimePattern())));
		}
		return generalShortTimePattern;
	}

	/** @property 
	 */
	public String get_GeneralLongTimePattern() {
		if (generalLongTimePattern == null) {
			// Short date with long time; cleared by set_ShortDatePattern, set_LongTimePattern and
			// set_Calendar.
			generalLongTimePattern = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(get_ShortDatePattern()))).append(" ").append(get_LongTimePattern())));
		}
		return generalLongTimePattern;
	}
	
	
	private void VerifyWritable() {
		// Called first in each setter so that a read-only instance throws before any field
		// changes.
		if (m_isReadOnly)
			throw new InvalidOperationException("Instance is read-only.");
	}

	public Object Clone() {
		DateTimeFormatInfo dtf = (DateTimeFormatInfo)this.MemberwiseClone();
		// The copy is made writable even when the source is read-only.
		dtf.m_isReadOnly = false;
		return(dtf);
	}

	public Object Clone_ICloneable() {
		return Clone();
	}
	
	public String[] GetAllDateTimePatterns() {
        // The capacity is only a starting size; patterns are gathered in the order of
        // DateTimeFormat.allStandardFormats, and duplicates across formats are kept.
        arrayList list = new arrayList(11 * 12);
        int len = DateTimeFormat.allStandardFormats.length;
        for (int i = 0; i < len ; i++) {
                String [] ss = GetAllDateTimePatterns(DateTimeFormat.allStandardFormats[i]);
                int len2 = ss.length;
                for (int k = 0; k < len2; k++) {
                        list.Add(ss[k]);
                }
        }
        len = list.get_Count();
        String [] res = new String[len];
        for (int i = 0; i < len; i++) {
                res[i] = (String)list.get_Item(i);
        }
        return res;
	}
	
	public String[] GetAllDateTimePatterns(char format) {
		String[] result;
		// 'd', 'D', 't' and 'T' return the cached lists themselves, 'f', 'F', 'g', 'G' and 'U'
		// build date-by-time cross products, and the rest wrap one pattern in a one-element array.
		switch (format) {
			case 'd' :
				result = get_AllShortDatePatterns();
				break;

			case 'D' :
				result = get_AllLongDatePatterns();
				break;

			case 'f' :
				result = GetCombinedPatterns(
				get_AllLongDatePatterns(),
				get_AllShortTimePatterns(),
				" "
				);
				break;

			case 'F' :
				result = GetCombinedPatterns(
				get_AllLongDatePatterns(),
				get_AllLongTimePatterns(),
				" "
				);
				break;

			case 'g' :
				result = GetCombinedPatterns(
				get_AllShortDatePatterns(),
				get_AllShortTimePatterns(),
				" "
				);
				break;

			case 'G' :
				result = GetCombinedPatterns(
				get_AllShortDatePatterns(),
				get_AllLongTimePatterns(),
				" "
				);
				break;

			case 'm' :
				result =  new String[] {
					get_MonthDayPattern()
				};
				break;

			case 'M' :
				result = new String[] {
					get_MonthDayPattern()
				};
				break;

			case 'r' :
				result =  new String[] {
					get_RFC1123Pattern()
				};
				break;

			case 'R' :
				result =  new String[] {
					get_RFC1123Pattern()
				};
				break;
			
			case 's' :
				result = new String[] {
					get_SortableDateTimePattern()
				};
				break;

			case 't' :
				result = get_AllShortTimePatterns();
				break;

			case 'T' :
				result = get_AllLongTimePatterns();
				break;
			
			case 'u' :
				result = new String[] {
					get_UniversalSortableDateTimePattern()
				};
				break;

			case 'U' :
				result =  GetCombinedPatterns(
				get_AllLongDatePatterns(),
				get_AllLongTimePatterns(),
				" "
				);
				break;

			case 'y' :
				result =  new String[] {
					get_YearMonthPattern()
				};
				break;

			case 'Y' :
				result =  new String[] {
					get_YearMonthPattern()
				};
				break;

			default :
				// Any other character, including one absent from this switch, throws
				// ArgumentException.
				throw new ArgumentException(format <= 'U' ? "Format specifier was invalid." : "Format specifier was invalid. ");
		}
		return result;
	}
	
	public Object GetFormat(Type formatType) {
        // The class object is loaded once and cached in dateTimeFormatInfoClass; only a match
        // returns this, and any other requested type gets null.
        if (formatType.get_Class() == ((dateTimeFormatInfoClass == null) 
                ? (dateTimeFormatInfoClass = loadClass("system.Globalization.DateTimeFormatInfo")) 
                : dateTimeFormatInfoClass)) {
           return this;
        }
        return null;
	}

	public Object GetFormat_IFormatProvider(Type formatType) {
	        return GetFormat(formatType) ;
	}

	public static DateTimeFormatInfo GetInstance(IFormatProvider provider) {
        if (provider !=  null) {
			// A null provider, or a provider returning null, falls back to the current thread's
			// format info; a non-null result is cast without a type check.
			Type t = Type.GetType("System.Globalization.DateTimeFormatInfo," + AN_iNET, null);
			Object obj = provider.GetFormat_IFormatProvider(t);
            if (obj != null) {
                return (DateTimeFormatInfo)obj;
            }
        }
		return DateTimeFormatInfo.get_CurrentInfo();
	}
		
	public String GetAbbreviatedDayName(DayOfWeek dayofweek) {
		// The long value is narrowed to int and must fall in 0 to 6, which indexes the seven-entry
		// abbreviated day array.
		int val = (int)dayofweek.value__;
		if ((val >= 0) && (val <= 6)) {
			return GetAbbreviatedDayOfWeekNames()[val];
		}	
		String msg = string.Format("Valid values are between {0} and {1}, inclusive.", DayOfWeek.Sunday, DayOfWeek.Saturday);
		throw new ArgumentOutOfRangeException("dayofweek", msg);
	}

	public String GetAbbreviatedMonthName(int month) {
		if ((month >= 1) && (month <= 13)) {
			// Month 1 reads index 0 and month 13 reads index 12, the last entry.
			return GetAbbreviatedMonthNames()[month - 1];
		}	
		throw new ArgumentOutOfRangeException("month", "Valid values are between 1 and 13, inclusive.");
	}

    public  String GetAbbreviatedEraName(int era) {
        // Era 0 stands for the calendar's current era; the value is then made zero-based, so era 1
        // reads index 0.
        if (era == 0) {
			era = get_Calendar().get_CurrentEraValue();
        }
		era--;
		if ((era >= 0) && (era < get_AbbreviatedEraNames().length)) {
			// Reads the field directly, relying on get_AbbreviatedEraNames in the condition having
			// filled it.
			return (abbrevEraNames[era]);
        }
        else {
            throw new ArgumentOutOfRangeException("Era value was not valid.");
        }
	}

	/**
	 * Synchronized so the array is filled once; entry i takes calendar field i + 16 or culture
	 * field i + 13, so i = 0 uses 16 or 13.
	 */
	synchronized String [] GetAbbreviatedMonthNames() {
		if (abbreviatedMonthNames == null) {
			abbreviatedMonthNames = new String[13];
			for (int i = 0; i < 13; i++) {
				// GetMonthStringFromTable picks the table by m_isDefaultCalendar, not
				// bUseCalendarInfo.
				abbreviatedMonthNames[i] = GetMonthStringFromTable(i + 16, i + 13);
			}
		}
		return abbreviatedMonthNames;
	}

	synchronized String [] GetAbbreviatedDayOfWeekNames() {
		if (abbreviatedDayNames == null) {
			abbreviatedDayNames = new String[7];
			for (int i = 0; i < 7; i++) {
				// Entry i uses calendar field i + 2 or culture field i, so entry 0 reads field 2
				// or 0.
				abbreviatedDayNames[i] = GetDayStringFromTable(i + 2, i);
			}	
		}
		return abbreviatedDayNames;
	}
	
	synchronized String []GetDayOfWeekNames() {
		if (dayNames == null) {
			dayNames = new String[7];
			for (int i = 0; i < 7; i++) {
				// Full day names use calendar field i + 9 or culture field i + 7, so entry 6 reads
				// field 15 or 13.
				dayNames[i] = GetDayStringFromTable(i + 9, i + 7);
			}	
		}
		return dayNames;
	}		

	synchronized String [] GetMonthNames() {
		if (monthNames == null) {
			monthNames = new String[13];
			for (int i = 0; i < 13; i++) {
				// Full month names use calendar field i + 29 or culture field i, so entry 12 reads
				// field 41 or 12.
				monthNames[i] = GetMonthStringFromTable(i + 29, i);
			}	
		}
		return monthNames;
	}	

	public String GetDayName(DayOfWeek dayofweek) {
		int val = (int)dayofweek.value__;
		if ((val >= 0) && (val <= 6)) {
			// Same range rule as GetAbbreviatedDayName, but reads the full-name array.
			return GetDayOfWeekNames()[val];
		}	
		String msg = string.Format("Valid values are between {0} and {1}, inclusive.", DayOfWeek.Sunday, DayOfWeek.Saturday);
		throw new ArgumentOutOfRangeException("dayofweek", msg); 
	}
	
	public  int GetEra(String eraName) {
        if (eraName == null) {
			throw new ArgumentNullException("eraName", "Value cannot be null.");
		}
		// Searches full, then abbreviated, then English abbreviated names, case-insensitively,
		// returning the first match as a one-based era; a match at index 0 returns 1, and no match
		// returns -1.
		int len = get_EraNames().length;
		for (int i = 0; i < len; i++) {
			String ss =  (eraNames[i]);
			// Empty full names, such as the one stored for calendar ID 4, are skipped so they
			// cannot match an empty search string.
			if ((ss.length() > 0) && (ss.equalsIgnoreCase(eraName))) {
				return (i + 1);
			}
		}
		len = get_AbbreviatedEraNames().length;
		for (int i = 0; i < len; i++) {
			String ss =  (abbrevEraNames[i]);
			if (ss.equalsIgnoreCase(eraName)) {
				return (i + 1);
			}
		}
		len = get_AbbreviatedEnglishEraNames().length;
        for (int i = 0; i < len; i++) {
			String ss =  (abbrevEnglishEraNames[i]);
			if (ss.equalsIgnoreCase(eraName)) {
				return (i + 1);
			}
		}
		return -1;
	}
	
	public  String GetEraName(int era) {
        if (era == 0) {
			era = get_Calendar().get_CurrentEraValue();
        }
		era --;
		// Same era rules as GetAbbreviatedEraName; the field is read after get_EraNames in the
		// condition has filled it.
		if ((era >= 0) && (era < get_EraNames().length)) {
			return eraNames[era];
		}
		throw new ArgumentOutOfRangeException("Era value was not valid.");
	}

	public String GetMonthName(int month) {
		if ((month >= 1) && (month <= 13)) {
			// Month 13 is accepted and reads index 12.
			return GetMonthNames()[month - 1];
		}	
        throw new ArgumentOutOfRangeException("month", "Valid values are between 1 and 13, inclusive.");
	}

	// Return a read-only copy of dtfi, or dtfi itself if it is
	// already read-only.
	public static DateTimeFormatInfo ReadOnly(DateTimeFormatInfo dtfi) {
		if (dtfi == null) {
			throw(new ArgumentNullException("dtfi"));
		}
		if (dtfi.get_IsReadOnly()) {
			return dtfi;
		}
		// Only the copy is marked read-only; the instance passed in stays writable.
		DateTimeFormatInfo ret = (DateTimeFormatInfo)(dtfi.MemberwiseClone());
		ret.m_isReadOnly = true;
		return(ret);
	}

	String [] GetCombinedPatterns(String []patterns1, String []patterns2, String connectString) {
		// Builds every pairing in row-major order: {"a", "b"} with {"x", "y", "z"} gives six
		// entries, and res[1 * 3 + 2] is "b z"; an empty list on either side gives an empty array.
		int len1 = patterns1.length;
		int len2 = patterns2.length;
		String []res = new String[len1 * len2];
		for (int k1 = 0; k1 < len1; k1++) {
			for (int k2 = 0; k2 < len2; k2++) {
				res[k1 * len2 + k2] = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(patterns1[k1]))).append(connectString).append(patterns2[k2])));
			}
		}
		return res;
	}
	
	//
	// GetStringFromCalendarTable()
	//
	// Returns:
	// 		Return value from Calendar Table if bUseCalendarInfo is true, or
	//		The value suggested by cultureField, if bUseCalendarInfo is false.
	// Parameters:
	//		calField	The field value in CalendarTable that we will read, if
	//					bUseCalendarInfo is true.
	//		cultureField	DateTimeTable field that we will use if bUseCalendarInfo is false.
    String GetStringFromCalendarTable(int calField, int cultureField) {
        if (bUseCalendarInfo) {
            // CalendarTable lookups always pass false for the override flag, so user overrides
            // apply only to culture data.
            return CalendarTable.GetStringValue(get_Calendar().get_ID(), calField, false);
        } else {
            return DateTimeTable.GetPatternValue(this.m_dataItem, cultureField, this.m_useUserOverride);        
        }
    }
	//
	// For the default calendar, we will use the value from DateTimeTable.
	//
    String GetMonthDayStringFromTable(int calField, int cultureField) {
        // A user default culture on a non-default calendar with overrides has bUseCalendarInfo
        // false but this flag false too, so its date patterns come from culture data while
        // month-day and year-month come from CalendarTable.
        if (m_isDefaultCalendar) {
            return DateTimeTable.GetPatternValue(this.m_dataItem, cultureField, this.m_useUserOverride);
        } else {
            return CalendarTable.GetStringValue(get_Calendar().get_ID(), calField, false);
        }    
    }

	//
	// For the default calendar, we will use the value from DateTimeTable.
	//
    String GetMonthStringFromTable(int calField, int cultureField) {
        // Month names follow the same rule, using m_isDefaultCalendar rather than
        // bUseCalendarInfo.
        if (m_isDefaultCalendar) {
            return DateTimeTable.GetMonthName(m_dataItem, cultureField, m_useUserOverride);
        } else {
            return CalendarTable.GetStringValue(get_Calendar().get_ID(), calField, false);
        }    
    }

	//
	// For the default calendar, we will use the value from DateTimeTable.
	//
    String GetDayStringFromTable(int calField, int cultureField) {
        // Day names follow the same rule; the calendar branch ignores m_useUserOverride.
        if (m_isDefaultCalendar) {
            return DateTimeTable.GetDayName(m_dataItem, cultureField, m_useUserOverride);
        } else {
            return CalendarTable.GetStringValue(get_Calendar().get_ID(), calField, false);
        }    
    }

	/**
	 * Filled on the first GetFormat call and reused by later calls.
	 */
	static Class dateTimeFormatInfoClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as an Error rather than a checked exception, so GetFormat
            // needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
