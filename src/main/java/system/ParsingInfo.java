package system;

import system.Globalization.calendar;

/**
 * Settings gathered during one parse. dayOfWeek, timeMark and the date and time parts start at -1
 * (absent) and every flag starts false.
 */
public class ParsingInfo extends Objectpeer {
    public static final String AN_iNET = "mscorlib";
    calendar cal;
    int year = -1, month = -1, day = -1, hour = -1, minute = -1, second = -1;
    long fraction;
    int dayOfWeek = -1;
    int timeMark = -1;
    TimeSpan timeZoneOffset = new TimeSpan();
    boolean fUseUniversalTime = false;
    boolean fUseHour12 = false;
    boolean fUseTwoDigitYear = false;
    boolean fUseTimeZone = false;
    boolean fAllowInnerWhite = false;
    boolean fAllowTrailingWhite = false;

}
