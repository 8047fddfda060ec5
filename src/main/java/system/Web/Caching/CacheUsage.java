/*
 * Indexes cache entries by usage across five UsageBucket instances, each entry going to the bucket
 * number it carries. Add, Remove and Update forward to that bucket, while Remove and Update skip
 * entries whose bucket is -1. FlushUnderUsedItems asks buckets 0 to 4 in turn for whatever is
 * still owed and stops once enough have been flushed.
 */
package system.Web.Caching;

public  class CacheUsage extends system.Objectpeer
{
    public static long NEWADD_INTERVAL = (long) 150000000;

    public static long CORRELATED_REQUEST_TIMEOUT = (long) 10000000;

    public static long MIN_LIFETIME_FOR_USAGE = (long) 150000000;

    public  CacheUsage(CacheInternal cacheInternal)
     {
        _cacheInternal = cacheInternal;
        _buckets = new UsageBucket[5];
        for (int i = 0; i < 5; i++)
        {
            _buckets[i] = new UsageBucket(this, (byte)i);
        }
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
        byte buk = cacheEntry.get_UsageBucket();
        // & 255 maps the signed byte to 0..255; Add has no -1 check, so the entry must already
        // carry a bucket from 0 to 4.
        _buckets[buk & 255].AddCacheEntry(cacheEntry);
    }

    public void Remove(CacheEntry cacheEntry)
    {
        byte buk = cacheEntry.get_UsageBucket();
        if (buk != -1)
        {
            _buckets[buk & 255].RemoveCacheEntry(cacheEntry);
        }
    }

    public void Update(CacheEntry cacheEntry)
    {
        byte buk = cacheEntry.get_UsageBucket();
        if (buk != -1)
        {
            _buckets[buk & 255].UpdateCacheEntry(cacheEntry);
        }
    }

    public int FlushUnderUsedItems(int toFlush)
    {
        int cc = 0;
        for (UsageBucket t : _buckets)
        {
            // With toFlush 10 and bucket 0 flushing 6, bucket 1 is asked for 4.
            cc += t.FlushUnderUsedItems(toFlush - cc);
            if (cc >= toFlush)
            {
                return cc;
            }
        }
        return cc;
    }
    
    public CacheInternal _cacheInternal;

    public UsageBucket[] _buckets;

    public static final String AN_iNET = "system.web";
}
