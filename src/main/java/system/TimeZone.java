/*
 * Converts instants between UTC and local time by adding or subtracting the tick count of the
 * abstract GetUtcOffset, which each subclass supplies. CalculateUtcOffset is a shared helper for
 * that offset: it yields the daylight delta when the time falls inside a daylight window. The
 * current zone is created lazily and shared, and every access to it goes through the class lock.
 */
package system;

import system.Globalization.DaylightTime;

/**
 * Base of the time zones. get_CurrentTimeZone hands out one CurrentSystemTimeZone (the JVM's
 * default zone) until ResetTimeZone drops it.
 */
public abstract class TimeZone extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

    /**
     * Null until the first get_CurrentTimeZone call, and again after ResetTimeZone; either way the
     * next get builds a fresh instance.
     */
    private static TimeZone currentTimeZone = null;

    protected TimeZone() {
    }

    /**
     * Synchronized so that two first callers cannot each build an instance and hand out different
     * objects.
     */
    public static synchronized TimeZone get_CurrentTimeZone() {
        if (currentTimeZone == null) {
            currentTimeZone = new CurrentSystemTimeZone();
        }
        return currentTimeZone;
    }

    public static synchronized void ResetTimeZone() {
        currentTimeZone = null;
    }

    public abstract TimeSpan GetUtcOffset(DateTime time);

    public DateTime ToLocalTime(DateTime time) {
        return new DateTime(time.ticks + GetUtcOffset(time).get_Ticks());
    }

    public DateTime ToUniversalTime(DateTime time) {
        // The offset is looked up for the passed value itself, which here is the UTC tick count.
        return new DateTime(time.ticks - GetUtcOffset(time).get_Ticks());
    }

    /**
     * The daylight delta when the local time lies in the daylight window, else zero. The window
     * runs from start + delta to end (the hour skipped at the start does not exist); when start
     * is later than end (southern hemisphere) the window wraps over the new year.
     */
    public static TimeSpan CalculateUtcOffset(DateTime time, DaylightTime daylightTimes) {
        if (daylightTimes == null) return TimeSpan.Zero;
        long delta = daylightTimes.get_Delta().get_Ticks();
        long start = daylightTimes.get_Start().ticks;
        long end = daylightTimes.get_End().ticks;
        // Equal start and end, or a zero delta, means there is no daylight window, so no offset is
        // added.
        if (start == end || delta == 0) return TimeSpan.Zero;
        long startTime, endTime;
        // With delta +1h, start 02:00 and end 03:00, the window is [03:00, 03:00 of the end date).
        // With delta -1h the window is instead [start, end + 1h).
        if (delta > 0) {
            startTime = start + delta;
            endTime = end;
        } else {
            startTime = start;
            endTime = end - delta;
        }
        long t = time.ticks;
        boolean in;
        // When the window wraps, a time counts as inside if it is before the end or at or after
        // the start. For example, with a start in October and an end in March, both January and
        // November count.
        if (startTime > endTime) {
            in = t < endTime || t >= startTime;
        } else {
            in = t >= startTime && t < endTime;
        }
        return in ? daylightTimes.get_Delta() : TimeSpan.Zero;
    }
}
