/*
 * Splits one cache into several CacheSingle partitions and routes each key to one by masking its
 * hash code, so keys in different partitions take different locks. Counting, enumeration, memory
 * review and disposal fan out to every partition, and CreateEnumerator joins the per-partition
 * snapshots into one AggregateEnumerator. The partition count must be a power of two for the mask
 * to reach every partition.
 */
package system.Web.Caching;

import system.Collections.IDictionaryEnumerator;

import utils.ByrefPtr;

public  class CacheMultiple extends CacheInternal
{
    public CacheMultiple(Cache cachePublic, CacheMemoryStats cacheMemoryStats, int numSingleCaches)
     {
        super(cachePublic, cacheMemoryStats);
        // With 8 partitions the mask is 7, so hashCode & 7 gives 0 to 7; with 6 the mask is 5
        // (binary 101), which only yields 0, 1, 4 and 5, leaving partitions 2 and 3 unused.
        _cacheIndexMask = numSingleCaches - 1;
        _caches = new CacheSingle[numSingleCaches];
        for (int i = 0; i < numSingleCaches; i++)
        {
            // Each partition gets this object and its own index, so UtcUpdateUsageRecursive can
            // find the partition that holds an entry's usage record.
            _caches[i] = new CacheSingle(cachePublic, cacheMemoryStats, this, i);
        }
    }

    public void Dispose(boolean disposing)
    {
        synchronized (this)
        {
            // _disposed stops the partitions being disposed twice; the base Dispose still runs on
            // every call.
            if (disposing && _disposed == 0)
            {
                for (CacheSingle cs : _caches)
                {
                    cs.Dispose();
                }
                _disposed = 1;
            }
        }
        super.Dispose(disposing);
    }

    public int get_PublicCount()
    {
        int cc = 0;
        for (CacheSingle cs : _caches)
        {
            // Sums each partition's counter without a shared lock, so the total can mix values
            // read at different moments.
            cc += cs.get_PublicCount();
        }
        return cc;
    }

    public IDictionaryEnumerator CreateEnumerator()
    {
        IDictionaryEnumerator[] ids = new IDictionaryEnumerator[_caches.length];
        for (int i = 0; i < _caches.length; i++)
        {
            ids[i] = _caches[i].CreateEnumerator();
        }
        return new AggregateEnumerator(ids);

    }

    public CacheSingle GetCacheSingle(int hashCode)
    {
        // The mask is non-negative, so a negative hash code still yields a valid index.
        return _caches[hashCode & _cacheIndexMask];
    }

    public CacheEntry UpdateCache(CacheKey cacheKey, CacheEntry newEntry, boolean replace, CacheItemRemovedReason removedReason, Object valueOld, ByrefPtr ptr)
    {
        // Routes by the key's hash code, the same value UtcUpdateUsageRecursive uses to locate an
        // entry's partition.
        CacheSingle cs = GetCacheSingle(cacheKey.get_Key().hashCode());
        return cs.UpdateCache(cacheKey, newEntry, replace, removedReason, valueOld, ptr);
    }
    
    public void ReviewMemoryStats()
    {
        for (CacheSingle cs : _caches)
        {
            cs.ReviewMemoryStats();
        }
    }
    
    public int _disposed;

    public CacheSingle[] _caches;

    public int _cacheIndexMask;

    public  CacheMultiple()
     {
    }

    public static final String AN_iNET = "system.web";
}
