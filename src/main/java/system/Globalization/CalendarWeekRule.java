package system.Globalization;

public final class CalendarWeekRule extends system.Enum {
    /// <summary>
/// Name of the assembly that defines this type.
/// </summary>
public static final String AN_iNET = "mscorlib";
public static final CalendarWeekRule FirstDay = new CalendarWeekRule(0);
public static final CalendarWeekRule FirstFullWeek = new CalendarWeekRule(1);
public static final CalendarWeekRule FirstFourDayWeek = new CalendarWeekRule(2);
/// <summary>
/// Default Constructor
/// </summary>
public CalendarWeekRule() {
super();
type = 3;

}

/**
 * Wraps a raw rule value; type is set to 3 exactly as in the default constructor, so both forms
 * agree.
 */
public CalendarWeekRule(long value){
value__ = value;
type = 3;
}

}
