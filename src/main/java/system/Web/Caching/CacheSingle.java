/*
 * Holds one partition of the cache: a hashtable of entries, expiration and usage indexes, counts
 * of all entries and of public entries, and an adaptive maximum count. UpdateCache is the single
 * path for lookups, adds, inserts and removals. It changes the table under _lock, then updates the
 * indexes and closes removed entries outside that lock, then adjusts the counters under _lock
 * again. ReviewMemoryStats resizes _maxCount from memory pressure, and ScheduleTrimIfNeeded asks
 * the usage index to flush the excess; both are guarded by a trim flag taken with UtcGrabTrimLock.
 */
package system.Web.Caching;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.DateTime;
import system.Objectpeer;
import system.Threading.Interlocked;
import system.Threading.Monitor;
import system.math;

import utils.ByrefPtr;

public  class CacheSingle extends CacheInternal
{
    public CacheSingle(Cache cachePublic, CacheMemoryStats cacheMemoryStats, CacheMultiple cacheMultiple, int subCacheIndex)
     {
        super(cachePublic, cacheMemoryStats);
        _cacheMultiple = cacheMultiple;
        _iSubCache = subCacheIndex;
        // Lookups pass a CacheKey while Add stores the CacheEntry itself as the key, so this
        // provider and comparer must treat both alike.
        _entries = new hashtable(CacheHashCodeProvider.GetInstance(), CacheComparer.GetInstance());
        _expires = new CacheExpires(this);
        _usage = new CacheUsage(this);
        _lock = new Objectpeer();
        // The starting limit is 1000 entries; the overload threshold sits 50 above it and is
        // recomputed whenever ReviewMemoryStats changes _maxCount.
        _maxCount = 1000;
        _maxCountOverload = _maxCount + 50;
    }

    public void Dispose(boolean disposing)
    {
        synchronized (_lock)
        {
            if (disposing && _disposed == 0)
            {
                _disposed = 1;
                if (_expires != null)
                {
                    _expires.Dispose();
                }
                if (_usage != null)
                {
                    _usage.Dispose();
                }
                // Every remaining entry is removed through the base class while _lock is held.
                IDictionaryEnumerator ie  = super.GetEnumerator();
                while(ie.MoveNext_IEnumerator()){
                DictionaryEntry de = (DictionaryEntry)ie.get_Current_IEnumerator();
                    super.Remove((String)de.get_Key());
                }
            }
        }
        super.Dispose(disposing);
    }

    public int get_PublicCount()
    {
        return _publicCount;
    }

    public IDictionaryEnumerator CreateEnumerator()
    {
        // Copies public entries in state 2 into a new table under _lock, so the returned
        // enumerator walks a snapshot that later changes do not affect.
        hashtable ht = new hashtable(_publicCount);
        synchronized (_lock)
        {
            IDictionaryEnumerator id = _entries.GetEnumerator_IDictionary();
            while(id.MoveNext_IEnumerator()){
            DictionaryEntry de = (DictionaryEntry)id.get_Current_IEnumerator();
                CacheEntry entry = (CacheEntry) de.get_Value();
                if (entry.get_IsPublic() && entry.get_State() == 2)
                {
                    ht.set_Item(entry.get_Key(), entry.get_Value());
                }
            }

            return ht.GetEnumerator_IDictionary();
        }
    }

    public CacheEntry UpdateCache(CacheKey cacheKey, CacheEntry newEntry, boolean replace, CacheItemRemovedReason removedReason, Object valueOld, ByrefPtr ptr)
    {
        // The arguments pick the mode: no replace and no new entry is a lookup, no replace with a
        // new entry is an add, replace with a new entry is an insert, and replace without one is a
        // removal.
        ptr.obj = null;
        boolean isget = !replace && newEntry == null;
        boolean isadd = !replace && newEntry != null;
        boolean isvalid = false;
        boolean isupdate = false;
        boolean isempty = false;
        byte state = 0;
        CacheEntry entry = null;
        CacheEntry remove = null;
        long utc = 0L;
        CacheDependency cd = null;
   
        // The loop runs again only when a lookup finds a stale entry and restarts; every other
        // path ends in a break.
        while (true)
        {
            if (isupdate)
            {
                // A lookup that found an expired entry first removes it through a recursive call
                // in removal mode, then looks the key up again; that call resets ptr.obj and
                // refills it with the removed value.
                UpdateCache(cacheKey, null, true, CacheItemRemovedReason.Expired, ptr.obj, ptr);
                isupdate = false;
            }
            utc = DateTime.get_UtcNow().get_Ticks();
            // Lookups read the hashtable without _lock; every other mode holds it until the
            // finally block.
            if (!isget)
            {
                Monitor.Enter(_lock);
            }
            try
            {
                entry = (CacheEntry)_entries.get_Item(cacheKey);
                if (entry != null)
                {
                    state = entry.get_State();
                    CacheDependency dep;
                    // A lookup that finds a live entry with a changed dependency turns into a
                    // removal, and isempty makes it return null. The lock is taken here because
                    // continue runs the finally block, which now sees isget false and releases it;
                    // the next pass takes the lock again at the top.
                    if (state == 2 && (dep = entry.get_Dependency()) != null && dep.get_HasChanged() && isget)
                    {
                        isget = false;
                        replace = true;
                        isempty = true;
                        removedReason = CacheItemRemovedReason.DependencyChanged;
                        Monitor.Enter(_lock);
                        continue;
                    }
                    else if (entry.get_UtcExpires() < utc)
                    {
                        if (isget)
                        {
                            isupdate = true;
                            continue;
                        }
                        replace = true;
                        removedReason = CacheItemRemovedReason.Expired;
                    }
                    else
                    {
                        // Only a live entry with sliding expiration has its expiry pushed forward
                        // after a lookup.
                        isvalid = entry.get_SlidingExpiration() > 0;
                    }
                }
                if (!isget)
                {
                    if (replace && entry != null)
                    {
                        // An entry still in state 1 stays in the table: a removal then returns no
                        // entry, and an insert over it is dropped below because nothing was
                        // removed.
                        if (state != 1)
                        {
                            remove = entry;
                            // The state changes under the lock; the later check for state 4
                            // decides whether this call closes the entry and adjusts the counters.
                            remove.set_State(CacheEntry.EntryState.RemovingFromCache);
                            _entries.Remove(remove);
                        }
                        else if (newEntry == null)
                        {
                            entry = null;
                        }
                    }
                    if (newEntry != null)
                    {
                        // The new entry is stored only if its dependency has not already changed
                        // and, when the key was taken, the old entry was actually removed, so an
                        // add never overwrites a present entry.
                        boolean noitem = true;
                        cd = newEntry.get_Dependency();
                        if (cd != null)
                        {
                            noitem = !cd.get_HasChanged();
                        }
                        if (noitem && entry != null)
                        {
                            noitem = remove != null;
                        }
                        if (noitem)
                        {
                            newEntry.set_State(CacheEntry.EntryState.AddingToCache);
                            _entries.Add(newEntry, newEntry);
                            // For an add, entry is cleared, so the caller gets null on success and
                            // gets the existing entry when the key was already taken.
                            if (isadd)
                            {
                                entry = null;
                            }
                            break;
                        }
                        newEntry = null;
                        if (replace)
                        {
                            entry = null;
                        }
                    }
                }
            }
            finally
            {
                if (!isget)
                {
                    Monitor.Exit(_lock);
                }
            }
            break;
        }
        // Lookups finish without the lock; sliding expiration moves the expiry index only when the
        // new expiry is at least MIN_UPDATE_DELTA later, so hits that would shift it less leave
        // the index untouched.
        if (isget)
        {
            if (entry != null)
            {
                if (isvalid)
                {
                    long expir = utc + entry.get_SlidingExpiration();
                    if (expir - entry.get_UtcExpires() >= CacheExpires.MIN_UPDATE_DELTA)
                    {
                        _expires.UtcUpdate(entry, expir);
                    }
                }
                UtcUpdateUsageRecursive(entry, utc);
            }
            return entry;
        }
        // total and publi hold the net change to the counters (-1, 0 or +1), applied under _lock
        // at the end; an insert that replaces one public entry with another nets to zero.
        int total = 0;
        int publi = 0;
        if (remove != null)
        {
            if (remove.InExpires())
            {
                _expires.Remove(remove);
            }
            if (remove.InUsage())
            {
                _usage.Remove(remove);
            }
            // The old entry is closed, its value returned in ptr.obj and the counters decremented
            // only if it is still in state 4 here.
            if (remove.get_State() == 4)
            {
                remove.set_State(CacheEntry.EntryState.RemovedFromCache);
                ptr.obj = remove.get_Value();
                remove.Close(removedReason);
                total--;
                if (remove.get_IsPublic())
                {
                    publi--;
                }
            }
        }
        if (newEntry != null)
        {
            if (newEntry.HasExpiration())
            {
                _expires.Add(newEntry);
            }
            // An entry joins the usage index only if it has no absolute expiry, has a sliding
            // expiry, or has at least MIN_LIFETIME_FOR_USAGE ticks left.
            if (newEntry.HasUsage() && (!newEntry.HasExpiration() || newEntry.get_SlidingExpiration() > 0 || (newEntry.get_UtcExpires() - utc) >= CacheUsage.MIN_LIFETIME_FOR_USAGE))
            {
                _usage.Add(newEntry);
            }
            newEntry.set_State(CacheEntry.EntryState.AddedToCache);
            total++;
            if (newEntry.get_IsPublic())
            {
                publi++;
            }
            // Dependency monitoring starts only after the entry is in the table; if the dependency
            // changed in the meantime, the entry is removed again with reason DependencyChanged.
            newEntry.MonitorDependencyChanges();
            if (cd != null && cd.get_HasChanged())
            {
                super.Remove(newEntry, CacheItemRemovedReason.DependencyChanged);
            }
        }
        synchronized (_lock)
        {
            if (total == 1)
            {
                _totalCount++;
            }
            else if (total == -1)
            {
                _totalCount--;
            }
            if (publi == 1)
            {
                _publicCount++;
            }
            else if (publi == -1)
            {
                _publicCount--;
            }
            // Returns what the locked step left in entry, or null after a removal triggered by a
            // dependency change.
            return isempty ? null : entry;
        }
    }

    public void UtcUpdateUsageRecursive(CacheEntry entry, long utcNow)
    {
        // Recency is refreshed at most once per CORRELATED_REQUEST_TIMEOUT ticks per entry. The
        // timestamp is set before recursing, so a cycle of dependencies stops on its second visit,
        // where the elapsed time is zero.
        if ((utcNow - entry.get_UtcLastUsageUpdate()) > CacheUsage.CORRELATED_REQUEST_TIMEOUT)
        {
            entry.set_UtcLastUsageUpdate(utcNow);
            if (entry.InUsage())
            {
                CacheSingle cs = null;
                if (_cacheMultiple == null)
                {
                    cs = this;
                }
                else
                {
                    // The usage record lives in the partition the key hashes to, which can differ
                    // from this one when the call is for a dependent entry.
                    cs = _cacheMultiple.GetCacheSingle(entry.get_Key().hashCode());
                }
                cs._usage.Update(entry);
            }
            CacheDependency cd = entry.get_Dependency();
            if (cd == null)
            {
                return;
            }
            CacheEntry[] entries = cd.get_CacheEntries();
            if (entries == null)
            {
                return;
            }
            // Each entry the dependency names gets the same refresh, so items that a hit relies on
            // are treated as used too.
            for (int i = 0; i < entries.length; i++)
            {
                UtcUpdateUsageRecursive(entries[i], utcNow);
            }
        }
    }

    // Adjusts the maximum entry count according to the current and average memory pressure.
    public void ReviewMemoryStats()
    {
        int pressureLast = 0;
        int pressureAvg = 0;
        int pressureHigh = 0;
        int pressureLow = 0;
        int pressureMiddle = 0;
        int newMaxCount = 0;
        int totalCount = 0;
        int boundedCount = 0;
        int pressureDeltaPercent = 0;
        int maxPressure = 0;
        pressureLast = _cacheMemoryStats.get_PressureLast();
        pressureAvg = _cacheMemoryStats.get_PressureAvg();
        pressureHigh = _cacheMemoryStats.get_PressureHigh();
        pressureLow = _cacheMemoryStats.get_PressureLow();
        pressureMiddle = _cacheMemoryStats.get_PressureMiddle();
        // If the trim flag is already held, the limit stays as it is, but the forced trim check at
        // the end still runs.
        if (UtcGrabTrimLock(DateTime.get_UtcNow().get_Ticks()))
        {
            newMaxCount = _maxCount;
            totalCount = _totalCount;
            boundedCount = math.Min(totalCount, _maxCount);
            // Pressure above high halves the count when the average is high too, and otherwise
            // cuts it to two thirds; with 900 entries and a limit of 1000 that gives 450 or 600.
            if (pressureLast > pressureHigh)
            {
                if (pressureAvg > pressureHigh)
                {
                    newMaxCount = math.Min(totalCount / 2, _maxCount);
                }
                else
                {
                    newMaxCount = math.Min(2 * totalCount / 3, _maxCount);
                }
            }
            else if (pressureLast > pressureMiddle)
            {
                if (pressureLast > pressureAvg)
                {
                    // Last 63 and average 60 give 300 / 60 = 5 percent, so the limit becomes 95%
                    // of the count; below 2 percent with an average at or under middle, the limit
                    // is unchanged.
                    pressureDeltaPercent = (pressureLast - pressureAvg) * 100 / pressureAvg;
                    if (pressureDeltaPercent >= 5)
                    {
                        newMaxCount = math.Min(95 * totalCount / 100, _maxCount);
                    }
                    else if (pressureDeltaPercent >= 2)
                    {
                        newMaxCount = math.Min(97 * totalCount / 100, _maxCount);
                    }
                    else if (pressureAvg > pressureMiddle)
                    {
                        newMaxCount = math.Min(totalCount, _maxCount);
                    }
                }
            }
            else if (pressureLast > pressureLow)
            {
                if (pressureAvg < pressureMiddle)
                {
                    maxPressure = math.Max(pressureAvg, pressureLast);
                    // The limit grows by a third of the gap to middle, taken as a percent: middle
                    // 70, maxPressure 40 and 600 bounded entries give 600 + (30 * 600 / 3) / 100 =
                    // 660.
                    newMaxCount = boundedCount + (((pressureMiddle - maxPressure) * boundedCount) / 3) / 100;
                }
            }
            else if (pressureAvg < pressureLow && totalCount > (4 * _maxCount) / 5)
            {
                // Very low pressure with the cache above 80% of its limit raises the limit to 120%
                // of the count: 900 entries with a limit of 1000 gives 1080.
                newMaxCount = (6 * totalCount) / 5;
            }
            // The limit stays between 50 and Integer.MAX_VALUE / 2, so _maxCount + 50 cannot
            // overflow.
            newMaxCount = math.Max(newMaxCount, 50);
            newMaxCount = math.Min(newMaxCount, Integer.MAX_VALUE / 2);
            if (newMaxCount != _maxCount)
            {
                _maxCount = newMaxCount;
                _maxCountOverload = _maxCount + 50;
            }
            ReleaseTrimLock();
        }
        // force is true, so the overload margin is skipped and only MIN_TRIM_DELTA throttles the
        // trim.
        ScheduleTrimIfNeeded(true);
    }

    public void ScheduleTrimIfNeeded(boolean force)
    {

        if (_totalCount <= _maxCount)
        {
           return;
        }

        // High and normal pressure keep separate last-trim times, and each is throttled on its
        // own.
        boolean f = _cacheMemoryStats.get_PressureLast() > _cacheMemoryStats.get_PressureHigh();

        // Without force, a trim starts only once the count exceeds the limit by more than 50.
        if (force || _totalCount > _maxCountOverload)
        {
            long utc = DateTime.get_UtcNow().get_Ticks();
            long last = f ? _utcDateLastCollectedHiPressure : _utcDateLastCollected;
            if ((utc - last) > MIN_TRIM_DELTA)
            {
                if (UtcGrabTrimLock(utc))
                {
                    // Time and count are checked again after taking the flag, because another
                    // thread may have trimmed in between.
                    last = f ? _utcDateLastCollectedHiPressure : _utcDateLastCollected;
                    if (_totalCount > _maxCount && (utc - last) > MIN_TRIM_DELTA)
                    {
                        if (f)
                        {
                            _utcDateLastCollectedHiPressure = DateTime.get_UtcNow().get_Ticks();
                        }
                        else
                        {
                            _utcDateLastCollected = DateTime.get_UtcNow().get_Ticks();
                        }
                        // Trim releases the trim flag itself, so only the else branch releases it
                        // here.
                        Trim();
                    }
                    else
                    {
                        ReleaseTrimLock();
                    }
                }
            }
        }
    }

    // Takes the trim lock; a lock held longer than TRIM_TIMEOUT is released first.
    public boolean UtcGrabTrimLock(long utcNow)
    {
        if (_inTrim == 1 && (utcNow - _utcInTrimLockDate) > TRIM_TIMEOUT)
        {
            ByrefPtr ptr = new ByrefPtr(_inTrim);
            Interlocked.Exchange(_inTrim, ptr, 0);
            _inTrim = (int) ptr.value;
        }
        ByrefPtr ptr = new ByrefPtr(_inTrim);
        // val is the flag's prior value; only 0 means this call took the flag.
        int val = Interlocked.CompareExchange(_inTrim, ptr, 1, 0);
        _inTrim = (int) ptr.value;
        if (val != 0)
        {
            return false;
        }
        // The time the flag was taken lets a later caller break a flag held past TRIM_TIMEOUT.
        _utcInTrimLockDate = utcNow;
        return true;
    }

    public void ReleaseTrimLock()
    {
        ByrefPtr ptr = new ByrefPtr(_inTrim);
        Interlocked.Exchange(_inTrim, ptr, 0);
        _inTrim = (int) ptr.value;
    }

    public void Trim()
    {
        // Asks the usage index to flush the overshoot, so 1200 entries with a limit of 1000
        // requests 200; the count actually flushed is ignored.
        int free = _totalCount - _maxCount;
        if (free > 0)
        {
            _usage.FlushUnderUsedItems(free);
        }
        ReleaseTrimLock();
    }
    
    
    
    public hashtable _entries;

    public CacheExpires _expires;

    public CacheUsage _usage;

    public Object _lock;

    public int _disposed;

    /**
     * All entries, public or not; changed only under _lock at the end of UpdateCache.
     */
    public int _totalCount;

    public int _publicCount;

    public long _utcDateLastCollected;

    public long _utcDateLastCollectedHiPressure;

    public int _maxCount;

    public int _maxCountOverload;

    /**
     * Trim flag: 1 while a review or a trim is running, 0 otherwise.
     */
    public int _inTrim;

    public long _utcInTrimLockDate;

    /**
     * Minimum ticks between two trims of the same pressure kind.
     */
    public static long MIN_TRIM_DELTA = 50000000L;

    public static long TRIM_TIMEOUT = 3000000000L;

    public int _iSubCache;

    public CacheMultiple _cacheMultiple;

    public static final String AN_iNET = "system.web";
}
