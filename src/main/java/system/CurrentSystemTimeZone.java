/*
 * Models the time zone of the running JVM: display names come from the default java.util.TimeZone,
 * and its raw offset is kept in 100-nanosecond ticks. Daylight rules are not read from Java;
 * instead the zone ID is looked up in a fixed table of numeric codes, the code selects an
 * eight-entry rule array, and GetDayOfWeek turns each half of that array into a start or end
 * DateTime for a given year. GetDaylightChanges caches the resulting DaylightTime per year, and
 * the offset methods and ToLocalTime combine it with the raw offset.
 */
package system;

import java.util.HashMap;
import java.util.Locale;

import system.Globalization.DaylightTime;
import system.Globalization.gregorianCalendar;

public class CurrentSystemTimeZone extends TimeZone {
    public static final String AN_iNET = "mscorlib";
    /**
     * Captured once in the constructor, so a later change of the JVM default does not reach an
     * existing instance.
     */
    java.util.TimeZone zone;
    /**
     * Filled lazily by the name getters from the Java zone's US-English display names.
     */
    String daylightname;
    String standardname;
    String idkey;
    /**
     * Raw non-daylight offset from UTC in ticks; both offset methods may rewrite it for one zone.
     */
    long rawoffset;
    /**
     * Cache of DaylightTime objects keyed by the decimal year string; being static, it is shared
     * by all instances and its keys do not include the zone.
     */
    static HashMap daylightchanges;
    /**
     * Maps zone IDs to numeric code strings that nativeGetDaylightChanges branches on.
     */
    private static HashMap ids;

    public String get_DaylightName()
    {
        if(daylightname == null)
            daylightname = zone.getDisplayName(true, java.util.TimeZone.LONG, Locale.US);
        return daylightname;
    }

    public String get_StandardName()
    {
        // The one-argument getDisplayName returns the long standard-time name, here in US English
        // regardless of the default locale.
        if(standardname == null)
            standardname = zone.getDisplayName(Locale.US);
        return standardname;
    }

    public CurrentSystemTimeZone(){
        zone = java.util.TimeZone.getDefault();
        idkey = zone.getID();
        // getRawOffset is in milliseconds, and times 10000 gives ticks; e.g. +2 hours = 7200000 ms
        // becomes 72000000000.
        rawoffset = zone.getRawOffset() * 10000L;
    }

    /**
     * Finds the numberOfSunday-th day whose day-of-week value is targetDayOfWeek in the month, at
     * the given hour; counts above 4 mean the last such day. E.g. if the 1st has value 3 and the
     * target is 0, the forward gap is -3 + 7 = 4, so a count of 2 lands 4 + 7 = 11 days later, on
     * the 12th.
     */
    private static DateTime GetDayOfWeek(int year, int month, int targetDayOfWeek, int numberOfSunday, int hour)
    {
        if (numberOfSunday <= 4){
            DateTime dt = new DateTime(year, month, 1, hour, 0, 0);
            int dayofweek = (int)((Enum)dt.get_DayOfWeek()).value__;
            int targetdw = targetDayOfWeek - dayofweek;
            if (targetdw < 0)
                targetdw += 7;
            targetdw = (numberOfSunday - 1) * 7 + targetdw;
            if (targetdw <= 0)
                return dt;
            else
                return dt.AddDays(targetdw);
        }

        // For last occurrences it starts on the month's final day and steps back (dw - target) mod
        // 7 days: a 31-day month ending on value 2 with target 0 goes back 2 days, to the 29th.
        int days = gregorianCalendar.GetDefaultInstance().GetDaysInMonth(year, month);
        DateTime dt = new DateTime(year, month, days, hour, 0, 0);
        int dw = (int)((Enum)dt.get_DayOfWeek()).value__;
        int targetdw = dw - targetDayOfWeek;
        if (targetdw < 0)
            targetdw += 7;

        if (targetdw <= 0)
            return dt;
        return dt.AddDays(-targetdw);
    }

    /**
     * Years outside 1..9999 throw. A zone with no rule gets a zero-delta DaylightTime with both
     * ends at DateTime.MinValue; otherwise data[0..3] and data[4..7] give month, day-of-week
     * value, occurrence and hour for start and end, and the delta is fixed at one hour.
     */
    public DaylightTime GetDaylightChanges(int year){
        if(year < 1 || year > 9999)
            throw new ArgumentOutOfRangeException();
        String key = Integer.toString(year,10);
        DaylightTime dlt = (DaylightTime) daylightchanges.get(key);
        if(dlt != null)
            return dlt;
        int data[] = nativeGetDaylightChanges();
        if(data == null){
            dlt = new DaylightTime(DateTime.MinValue,DateTime.MinValue,TimeSpan.Zero);
            daylightchanges.put(key,dlt);
            return dlt;
        }
        DateTime start = GetDayOfWeek(year,data[0],data[1],data[2],data[3]);
        DateTime end = GetDayOfWeek(year,data[4],data[5],data[6],data[7]);
        dlt = new DaylightTime(start,end,new TimeSpan(1,0,0));
        daylightchanges.put(key,dlt);
        return dlt;
    }

    public TimeSpan GetUtcOffset(DateTime time){
        // The rule's adjustment from CalculateUtcOffset is taken in ticks, and the raw offset is
        // added to it.
        long offset = TimeZone.CalculateUtcOffset(time,GetDaylightChanges(time.get_Year())).get_Ticks();
        // For Pacific/Majuro a stored raw offset of +12 hours (432000000000 ticks) is replaced by
        // its negative; the change is written to the field and persists for later calls.
        if(this.rawoffset == 432000000000L && idkey.equals("Pacific/Majuro"))
            this.rawoffset = -432000000000L;
        offset += this.rawoffset;
        return new TimeSpan(offset);
    }

    /**
     * Here the input is universal time while the rule's start and end are local times, so near
     * each transition the daylight delta is added or removed whenever the universal ticks fall
     * inside a window as wide as the raw offset. E.g. with rawoffset +2h, delta 1h and a start at
     * 03:00, inputs from 01:00 up to 04:00 get the delta added.
     */
    long GetUtcOffsetFromUniversalTime(DateTime time){
        if(this.rawoffset == 432000000000L && idkey.equals("Pacific/Majuro"))
            this.rawoffset = -432000000000L;
        DaylightTime light = GetDaylightChanges(time.get_Year());
        TimeSpan delta = TimeZone.CalculateUtcOffset(time,light);
        long ticks = delta.get_Ticks() + this.rawoffset;
        delta = light.get_Delta();
        // A zero delta means no daylight rule applies, so the sum needs no boundary correction.
        if(delta.get_Ticks() == 0){
            return ticks;
        }
        long ticks2 = time.ticks;
        DateTime start;
        // With a negative raw offset the windows follow each transition instead: [start + delta,
        // start - raw) removes the delta and [end, end - raw) adds it.
        if(rawoffset < 0){
            start = light.get_Start();
            if(ticks2 >= start.ticks + delta.get_Ticks() && ticks2 < start.ticks - rawoffset){
                return ticks - delta.get_Ticks();
            }
            start = light.get_End();
            if(ticks2 >= start.ticks && ticks2 < start.ticks - rawoffset){
                return ticks + delta.get_Ticks();
            }
            return ticks;
        }
        start = light.get_Start();
        if(ticks2 >= start.ticks - rawoffset && ticks2 < start.ticks + delta.get_Ticks()){
            return ticks + delta.get_Ticks();
        }
        start = light.get_End();
        if(ticks2 >= start.ticks - rawoffset && ticks2 < start.ticks){
            return ticks - delta.get_Ticks();
        }
        return ticks;
    }

    public DateTime ToLocalTime(DateTime time){
        // Treats the input as universal time and shifts it by the offset computed for that
        // instant.
        return new DateTime(time.ticks + GetUtcOffsetFromUniversalTime(time));
    }

    /**
     * Returns null for IDs absent from the table. Otherwise the code picks the array: 20
     * AssignBucharest, 21 AssignCairo, 22 AssignHelsinki, 23 AssignBaghdad, 25 AssignTehran, 32
     * and 33 AssignAdelaide, 34 AssignHobart, 36 AssignAuckland, 8 AssignCaracas, 10 AssignPaulo,
     * 12 AssignGeorgia, 14 AssignLondon, the other codes below 12 AssignUS, and every remaining
     * code AssignOther.
     */
    private int[] nativeGetDaylightChanges(){
        Object obj = ids.get(idkey);
        if(obj == null)
            return null;
        int no = Integer.parseInt((String)obj,10);
        int data[] = new int[8];
        if(no >= 20)
            if(no < 32){
                if(no < 24){
                    if(no < 22){
                        if(no == 20){
                            AssignBucharest(data);
                            return data;
                        } else{
                            AssignCairo(data);
                            return data;
                        }
                    }
                    if(no == 22){
                        AssignHelsinki(data);
                        return data;
                    } else{
                        AssignBaghdad(data);
                        return data;
                    }
                }
                if(no == 25){
                    AssignTehran(data);
                    return data;
                }
            } else {
                if(no < 34){
                    AssignAdelaide(data);
                    return data;
                }
                if(no == 34){
                    AssignHobart(data);
                    return data;
                }
                if(no == 36){
                    AssignAuckland(data);
                    return data;
                }
            }
        else{
            if(no < 12){
                if(no == 8){
                    AssignCaracas(data);
                    return data;
                }
                if(no == 10){
                    AssignPaulo(data);
                    return data;
                }else{
                    AssignUS(data);
                    return data;
                }
            }
            if(no == 12){
                AssignGeorgia(data);
                return data;
            } else
            if(no == 14){
                AssignLondon(data);
                return data;
            }
        }
        AssignOther(data);
        return data;
    }

    /**
     * Each Assign method fills the eight-entry layout read by GetDaylightChanges; here the start
     * is month 3, day value 0, occurrence 5 (the last), hour 0, and the end is month 9, day value
     * 0, last occurrence, hour 1.
     */
    private void AssignBucharest(int[] data){
        data[0] = 3;
        data[1] = 0;
        data[2] = 5;
        data[3] = 0;
        data[4] = 9;
        data[5] = 0;
        data[6] = 5;
        data[7] = 1;
    }

    private void AssignCairo(int[] data){
        data[0] = 5;
        data[1] = 5;
        data[2] = 1;
        data[3] = 2;
        data[4] = 9;
        data[5] = 3;
        data[6] = 5;
        data[7] = 2;
    }

    private void AssignHelsinki(int[] data) {
        data[0] = 3;
        data[1] = 0;
        data[2] = 5;
        data[3] = 3;
        data[4] = 10;
        data[5] = 0;
        data[6] = 5;
        data[7] = 4;
    }

    private void AssignBaghdad(int[] data) {
        data[0] = 4;
        data[1] = 0;
        data[2] = 1;
        data[3] = 3;
        data[4] = 10;
        data[5] = 0;
        data[6] = 1;
        data[7] = 4;
    }

    private void AssignTehran(int[] data) {
        data[0] = 3;
        data[1] = 0;
        data[2] = 1;
        data[3] = 2;
        data[4] = 9;
        data[5] = 2;
        data[6] = 4;
        data[7] = 2;
    }

    private void AssignAdelaide(int[] data){
        data[0] = 10;
        data[1] = 0;
        data[2] = 5;
        data[3] = 2;
        data[4] = 3;
        data[5] = 0;
        data[6] = 5;
        data[7] = 3;
    }

    private void AssignHobart(int[] data){
        data[0] = 10;
        data[1] = 0;
        data[2] = 1;
        data[3] = 2;
        data[4] = 3;
        data[5] = 0;
        data[6] = 5;
        data[7] = 3;
    }

    private void AssignAuckland(int[] data) {
        data[0] = 10;
        data[1] = 0;
        data[2] = 1;
        data[3] = 2;
        data[4] = 3;
        data[5] = 0;
        data[6] = 3;
        data[7] = 2;
    }

    /**
     * The start month 10 comes after the end month 2, so this daylight period spans the year
     * boundary; the Adelaide, Hobart, Auckland and Caracas arrays share this ordering.
     */
    private void AssignPaulo(int[] data){
        data[0] = 10;
        data[1] = 0;
        data[2] = 3;
        data[3] = 2;
        data[4] = 2;
        data[5] = 0;
        data[6] = 2;
        data[7] = 2;
    }

    private void AssignCaracas(int[] data){
        data[0] = 10;
        data[1] = 6;
        data[2] = 2;
        data[3] = 0;
        data[4] = 3;
        data[5] = 6;
        data[6] = 2;
        data[7] = 0;
    }

    private void AssignGeorgia(int[] data){
        data[0] = 3;
        data[1] = 0;
        data[2] = 5;
        data[3] = 2;
        data[4] = 9;
        data[5] = 0;
        data[6] = 5;
        data[7] = 2;
    }

    private void AssignUS(int[] data){
        data[0] = 4;
        data[1] = 0;
        data[2] = 1;
        data[3] = 2;
        data[4] = 10;
        data[5] = 0;
        data[6] = 5;
        data[7] = 2;
    }

    private void AssignLondon(int[] data){
        data[0] = 3;
        data[1] = 0;
        data[2] = 5;
        data[3] = 1;
        data[4] = 10;
        data[5] = 0;
        data[6] = 5;
        data[7] = 2;
    }

    private void AssignOther(int[] data){
        data[0] = 3;
        data[1] = 0;
        data[2] = 5;
        data[3] = 2;
        data[4] = 10;
        data[5] = 0;
        data[6] = 5;
        data[7] = 3;
    }
    
    static {
        // Codes are stored as strings and parsed in nativeGetDaylightChanges; zones not listed
        // here get the no-daylight rule.
        daylightchanges = new HashMap();
        ids = new HashMap();
        ids.put("America/Anchorage","1");
        ids.put("America/Los_Angeles","2");
        ids.put("America/Denver","3");
        ids.put("America/Chicago","4");
        ids.put("America/Mexico_City","5");
        ids.put("America/New_York","6");
        ids.put("America/Halifax","7");
        ids.put("America/Caracas","8");
        ids.put("America/St_Johns","9");
        ids.put("America/Sao_Paulo","10");
        ids.put("America/Godthab","11");
        ids.put("Atlantic/South_Georgia","12");
        ids.put("Atlantic/Azores","13");
        ids.put("Europe/London","14");
        ids.put("Europe/Berlin","15");
        ids.put("Europe/Prague","16");
        ids.put("Europe/Paris","17");
        ids.put("Europe/Belgrade","18");
        ids.put("Europe/Athens","19");
        ids.put("Europe/Bucharest","20");
        ids.put("Africa/Cairo","21");
        ids.put("Europe/Helsinki","22");
        ids.put("Asia/Baghdad","23");
        ids.put("Europe/Moscow","24");
        ids.put("Asia/Tehran","25");
        ids.put("Asia/Tbilisi","26");
        ids.put("Asia/Yekaterinburg","27");
        ids.put("Asia/Novosibirsk","28");
        ids.put("Asia/Krasnoyarsk","29");
        ids.put("Asia/Ulaanbaatar","30");
        ids.put("Asia/Yakutsk","31");
        ids.put("Australia/Adelaide","32");
        ids.put("Australia/Sydney","33");
        ids.put("Australia/Hobart","34");
        ids.put("Asia/Vladivostok","35");
        ids.put("Pacific/Auckland","36");
    }


}
