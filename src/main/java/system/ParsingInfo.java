package system;

import system.Globalization.calendar;

/**
 * Settings gathered during one parse. dayOfWeek and timeMark start at -1 and every flag starts
 * false.
 */
public class ParsingInfo extends Objectpeer {
    public static final String AN_iNET = "mscorlib";
    calendar cal;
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
