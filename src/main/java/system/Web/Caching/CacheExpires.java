package system.Web.Caching;

import system.DateTime;
import system.Objectpeer;

/**
 * Sixty one-minute buckets form a one-hour cycle; each TimerCallback flushes the next bucket in
 * order.
 */
public class CacheExpires extends Objectpeer 
{
     public static int NUMBUCKETS = 60;

    // The amount of time between two consecutive flushes of the same bucket,
    // smaller than _tsPerCycle.  Determines how often we flush.
    public static long _tsPerBucket = 60L * 1000L * 10000L;      // 1 minute

    // The amount of time between two consecutive visits to the same bucket.
    public static long _tsPerCycle = (long) NUMBUCKETS * _tsPerBucket;   // 1 hour

    // The minimum amount of time to be considered in the next update call
    public static long MIN_UPDATE_DELTA = 10000000L;                // 1 second

    // When computing the target bucket by adding a delta to the current time
    // we may be close to the end of the current bucket cycle.  This may cause
    // the item to land in a bucket just flushed (i.e.  the item was removed
    // when it shouldn't have yet).  We keep some slack by simply prevent
    // insertion into two last buckets.
    public static long SLACK = 50000000L;  // 5 seconds

    public CacheInternal _cacheInternal;
    public ExpiresBucket[] _buckets;
    public int _iFlush;

    /**
     * Bucket i starts i minutes into the cycle: 0, 600,000,000, 1,200,000,000 ... ticks.
     */
    public static long[] _bucketTsFromCycleStart;

    static 
    {
        _bucketTsFromCycleStart = new long[NUMBUCKETS];

        long tsBucket = 0L;

        for (int i = 0; i < NUMBUCKETS; i++)
        {
            _bucketTsFromCycleStart[i] = tsBucket;
            tsBucket += _tsPerBucket;
        }
    }     
    public CacheExpires(CacheInternal cacheInternal)
    {

        _cacheInternal = cacheInternal;
        _buckets = new ExpiresBucket[NUMBUCKETS];
    
        int i = 0;
        while (i < _buckets.length)
        {
            _buckets[i] = new ExpiresBucket(this, (byte)i);            
            i++;
        }


        long nowTS = DateTime.get_UtcNow().get_Ticks();
        // For example, 20 seconds into a minute leaves 40 seconds to add to reach the next
        // boundary.
        long tickInBucket = nowTS % _tsPerBucket;              // time elapsed in current bucket
        long tickCountToNextFullMin = _tsPerBucket - tickInBucket; // time left to the next full minute

        // Move UtcNow to the next full minute boundary.  Since
        // we won't run the first flush until then we don't want to accidentally
        // insert the item in the current bucket that will never be flushed.
        nowTS += tickCountToNextFullMin;

        // This will be the next bucket to be flushed.
        _iFlush = (int) ((nowTS % _tsPerCycle / _tsPerBucket) % NUMBUCKETS);

    }

    public CacheExpires()
    {
    }

    public int UtcCalcExpiresBucket(long utcDate)
    {
        // determine the target (expires) bucket
        long nowTS = utcDate + SLACK;
        // The target is the bucket after the minute holding utcDate + 5 s. An expiry 14:58 into
        // the hour becomes 15:03, giving bucket 16; minute 59 wraps to bucket 0.
        int iBucket = (int) ((((nowTS % _tsPerCycle) / _tsPerBucket) + 1) % NUMBUCKETS);
    
        // return the target bucket
        return iBucket;
    }

    public void TimerCallback(Object state)
    {
        int f = 0;
    
        synchronized (this)
        {
                f = _iFlush;
                // Advancing under the lock gives concurrent timer calls different buckets; the
                // flush itself runs unlocked.
                _iFlush = (_iFlush + 1) % NUMBUCKETS;                
        }
            
        _buckets[f].FlushExpiredItems();
    }

    public void Dispose()
    {
        
    }

    public CacheInternal get_CacheInternal()
    {
        return _cacheInternal;
    }

    public void Add(CacheEntry cacheEntry)
    {
       // A past expiry is moved up to now, so the item lands in the bucket flushed next.
       long utc = DateTime.get_UtcNow().get_Ticks();
         
        // if expired - move up
        if (utc > cacheEntry.get_UtcExpires())
            cacheEntry.set_UtcExpires(utc);
        
            // Determine the bucket to which the entry belongs
        _buckets[UtcCalcExpiresBucket(cacheEntry.get_UtcExpires())].AddCacheEntry(cacheEntry);
    }

    public void Remove(CacheEntry cacheEntry)
    {
        byte buk = cacheEntry.get_ExpiresBucket();
        // 0xFF means the entry is in no bucket. The & 0xFF turns the signed byte into an index
        // 0..59.
        if (buk != (byte) 0xFF) _buckets[buk & 0xFF].RemoveCacheEntry(cacheEntry);
    }

    public void UtcUpdate(CacheEntry cacheEntry, long utcNewExpires)
    {
        int buk = cacheEntry.get_ExpiresBucket() & 0xFF;

            int newbuk = UtcCalcExpiresBucket(utcNewExpires);

            // On a bucket change the new expiry is set between removal and re-adding. Entries in
            // no bucket (0xFF) are left as they are, expiry included.
            if (buk != newbuk)
            {
                if (buk != 0xFF)
                {
                        _buckets[buk].RemoveCacheEntry(cacheEntry);
                        cacheEntry.set_UtcExpires(utcNewExpires);
                        _buckets[ newbuk].AddCacheEntry(cacheEntry);
                }
            }
            else
            {
                    if (buk != 0xFF) 
                        _buckets[buk].UtcUpdateCacheEntry(cacheEntry, utcNewExpires);
            }
    }

}
