/*
 * Keeps a rolling history of memory-pressure samples and exposes the newest sample, a running
 * average and three threshold levels (low, middle, high), which CacheSingle.ReviewMemoryStats and
 * ScheduleTrimIfNeeded compare against. Update takes a sample, overwrites one slot of a ten-slot
 * ring and adjusts a running total, so the average never needs a rescan. Update and
 * get_PressureLast index _pressureHist, so it must hold at least ten elements before either is
 * called.
 */
package system.Web.Caching;

public  class CacheMemoryStats extends system.Objectpeer
{
    public static int MEGABYTE_SHIFT;
    public static long MEGABYTE;
    public static int HISTORY_COUNT;
    public static long GC_BREATHING_ROOM;
    public static long MIN_FREE_PHYSICAL_MEMORY;
    public static long MAX_FREE_PHYSICAL_MEMORY;
    public static long MIN_FREE_PRIVATE_BYTES;
    public static long MAX_FREE_PRIVATE_BYTES;
    public static long MIN_PHYSICAL_MEMORY_CONFIGURATION;
    public static int MIN_PHYSICAL_MEMORY_HIGH_PRESSURE;
    public static int MIN_PHYSICAL_MEMORY_LOW_PRESSURE;
    public static long MIN_PRIVATE_BYTES_CONFIGURATION;
    public static int MIN_PRIVATE_BYTES_HIGH_PRESSURE;
    public static int MIN_PRIVATE_BYTES_LOW_PRESSURE;
    public static int PRIVATE_BYTES_CAP;
    public static int PRIVATE_LOW_PRESSURE_RATIO;

    public int _pressureAvg;

    public int _pressureTotal;

    /**
     * Ring of pressure samples; _i0 marks the newest slot.
     */
    public int[] _pressureHist;

    public int _i0;

    public int _pressureMiddle;

    public int _pressureLow;

    public int _pressureHigh;

    public int _pid;

    public long _memoryLimit;

    public long _totalMemory;

    public int get_PressureLast()
    {

        return _pressureHist[_i0];
    }

    public int get_PressureAvg()
    {

        return _pressureAvg;
    }

    public int get_PressureHigh()
    {

        return _pressureHigh;
    }

    public int get_PressureLow()
    {

        return _pressureLow;
    }

    public int get_PressureMiddle()
    {

        return _pressureMiddle;
    }

    // Records the current pressure in a ring buffer of 10 samples and refreshes the average.
    public void Update()
    {
        int pre = GetCurrentPressure();
        // The index advances before the write, so afterwards it points at the newest sample that
        // get_PressureLast reads; an index of 9 wraps to 0.
        _i0 = (_i0 + 1) % 10;
        // Subtracting the value about to be overwritten keeps _pressureTotal equal to the sum of
        // all ten slots; it must happen before the slot is replaced.
        _pressureTotal -= this._pressureHist[this._i0];
        this._pressureTotal += pre;
        this._pressureHist[this._i0] = pre;
        // Integer division by ten, so a total of 47 yields 4; slots not yet filled count as
        // whatever they hold, which pulls the average down early on.
        this._pressureAvg = this._pressureTotal / 10;
    }

    public int GetCurrentPressure()
    {

        // Returns a constant zero, which is the sample Update stores.
        return 0;
    }

    public static final String AN_iNET = "system.web";
}
