package system.Web.Caching;

import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.DateTime;
import system.IDisposable;
import system.Objectpeer;
import system.TimeSpan;

import utils.ByrefPtr;

/**
 * Base for cache stores; lookup, insert and remove all funnel into UpdateCache with different
 * entry and replace arguments.
 */
public abstract class CacheInternal extends Objectpeer implements IEnumerable, IDisposable {

    public static final String AN_iNET = "system.web";


    public static CacheItemPriority CacheItemPriorityMin = new CacheItemPriority();
    public static CacheItemPriority CacheItemPriorityMax = new CacheItemPriority();

    // 365 days, in ticks
    public static long OneYear = 315360000000000L;

    public Cache _cachePublic;
    public CacheMemoryStats _cacheMemoryStats;

    public Object _timerMemoryStats;
    public int _inMemoryStatsUpdate;

    /*
     * Creates the specific instance of the cache to be used.
     */
    public static CacheInternal Create()
    {
            // The public Cache and the CacheSingle store are wired to each other before use.
            Cache c = new Cache();
            CacheMemoryStats cms = new CacheMemoryStats();

            CacheInternal ci = new CacheSingle(c, cms, null,0);
      
            c.SetCacheInternal(ci);

            return ci;
    }

    public CacheInternal()
    {
        
    }

    public CacheInternal(Cache cachePublic, CacheMemoryStats cacheMemoryStats)
    {
        _cachePublic = cachePublic;
        _cacheMemoryStats = cacheMemoryStats;
    }
    
    /**
     * Only the disposing path drops the timer reference, and it does so under the lock.
     */
    public void Dispose(boolean disposing)
    {
        if (!disposing)
            return;
        synchronized (this) {
            if (_timerMemoryStats != null) {
                _timerMemoryStats = null;
            }
        }
    }

    public final void Dispose()
    {
        Dispose(true);
    }

    public final void Dispose_IDisposable()
    {
        Dispose();
    }

    public Cache get_CachePublic()
    {
        return _cachePublic;
    }

    public CacheMemoryStats get_CacheMemoryStats()
    {
        return _cacheMemoryStats;
    }

    /// Enumerator

    /*
     * Enumerator for the contents of the cache
     */
    public final IEnumerator GetEnumerator_IEnumerable()
    {
        return CreateEnumerator();
    }

    public IDictionaryEnumerator GetEnumerator()
    {
        return this.CreateEnumerator();
    }

    public abstract IDictionaryEnumerator CreateEnumerator();

    /// Indexer

    /*
     * Indexer for the cache
     */
    public Object get_Item(String key)
    {
        return Get(key); 
    }
    public void set_Item(String key, Object value) 
    {
        UtcInsert(key, value);
    }

    /// Public Get/Insert/Remove operations

    public Object Get(String key) {
        // Lookups through these overloads use private keys (isPublic false).
        return DoGet(false, key, CacheGetOptions.None);
    }

    public Object Get(String key, CacheGetOptions getOptions) {
        return DoGet(false, key, getOptions);
    }

    /*
     *  Returns the item stored in the cache without calling an item update callback
     *  if it is not found.
     */
    
    public Object DoGet(boolean isPublic, String key, CacheGetOptions getOptions)
    {
        CacheKey cacheKey = new CacheKey(key, isPublic);

        ByrefPtr tempObj = new ByrefPtr(null);
        // A null new entry with replace false is the lookup form of UpdateCache; DoRemove uses
        // replace true for removal.
        CacheEntry cacheEntry = UpdateCache(cacheKey, null, false, CacheItemRemovedReason.Removed, null, tempObj);
        
        if (cacheEntry==null) {
            return null;
        }

        // return the entry itself if requested
        if ((getOptions.value__&CacheGetOptions.ReturnCacheEntry.value__)!= 0) {
            return cacheEntry;
        }

        return cacheEntry.get_Value();
    }


    /*
     * Insert an item into the cache. No expiration, or default priority
     */
    public void UtcInsert(String key, Object value)
    {
        // UtcInsert overloads always replace an existing item (replace true), with Normal priority
        // unless one is given.
        DoInsert(false, key, value, null, Cache.NoAbsoluteExpiration, Cache.NoSlidingExpiration, CacheItemPriority.Normal, null, true);
    }

    /*
     * Insert an item into the cache, specifying a dependency. No expiration, or default priority
     */
    public void UtcInsert(String key, Object value, CacheDependency dependencies)
    {
        DoInsert(false, key, value, dependencies, Cache.NoAbsoluteExpiration, Cache.NoSlidingExpiration, CacheItemPriority.Normal, null, true);
    }

    /*
     * Insert an item into the cache, specifying a dependency, and an expiration
     */
    public void UtcInsert(String key, Object value, CacheDependency dependencies,
        DateTime utcAbsoluteExpiration, TimeSpan slidingExpiration) 
    {
        DoInsert(false, key, value, dependencies, utcAbsoluteExpiration, slidingExpiration, CacheItemPriority.Normal, null, true);
    }

    /*
     * Insert an item into the cache, specifying a dependency, an expiration, a priority, and a callback on item removal
     */
    public void UtcInsert(String key, Object value, CacheDependency dependencies,
        DateTime utcAbsoluteExpiration,
        TimeSpan slidingExpiration,
        CacheItemPriority priority,
        CacheItemRemovedCallback onRemoveCallback)
    {
        DoInsert(false, key, value, dependencies, utcAbsoluteExpiration, slidingExpiration, priority, onRemoveCallback, true);
    }

    /*
     * Add an item into the cache, specifying a dependency, an expiration, a priority, and a callback on item removal
     * If an item already exists for the specified key, does not override it.
     */
    public Object UtcAdd(String key, Object value, CacheDependency dependencies,
        DateTime utcAbsoluteExpiration,
        TimeSpan slidingExpiration,
        CacheItemPriority priority,
        CacheItemRemovedCallback onRemoveCallback)
    {
        // replace false keeps an existing item; the result is the value of the entry UpdateCache
        // returns, or null.
        return DoInsert(false, key, value, dependencies, utcAbsoluteExpiration, slidingExpiration, priority, onRemoveCallback, false); 
    }

    /*
     * Internal method for inserting an item into the cache.
     */
    public Object DoInsert(
        boolean isPublic,
        String key,
        Object value,
        CacheDependency dependencies,
        DateTime utcAbsoluteExpiration,
        TimeSpan slidingExpiration,
        CacheItemPriority priority,
        CacheItemRemovedCallback onRemoveCallback,
        boolean replace)
    {
        Object result;
        CacheDependency copyDep = dependencies;

        try {
            // The constructor validates value, expiration combination and priority, throwing
            // before the cache is touched.
            CacheEntry newEntry = new CacheEntry(key, value, dependencies, onRemoveCallback, 
                    utcAbsoluteExpiration, slidingExpiration, priority, isPublic);
            ByrefPtr tempObj = new ByrefPtr(null);

            newEntry = UpdateCache(newEntry, newEntry, replace, CacheItemRemovedReason.Removed, null, tempObj);

            if (newEntry != null) {
                result = newEntry.get_Value();
            } else {
                result = null;
            }
        } finally {
            // The dependency is disposed on every path, including when the entry constructor
            // throws.
            if (copyDep != null) {
                copyDep.Dispose();
            }
        }
        return result;
    }

    /*
     * Removes the item identified by the key from the cache,
     * with the removal reason Removed.
     */
    
    public Object Remove(String key)
    {
        // The string overloads address private keys only.
        return DoRemove(new CacheKey(key, false), CacheItemRemovedReason.Removed);
    }

    /*
     * Removes the item identified by the key from the cache.
     */
    
    public Object Remove(String key, CacheItemRemovedReason reason)
    {
        return DoRemove(new CacheKey(key, false), reason);
    }

    /*
     * Removes the item identified by the key from the cache.
     */
    public Object Remove(CacheKey cacheKey, CacheItemRemovedReason reason)
    {
        return DoRemove(cacheKey, reason);
    }

    /*
     * Removes the item from the cache
     */
    
    public Object DoRemove(CacheKey cacheKey, CacheItemRemovedReason reason) {
        ByrefPtr tempObj = new ByrefPtr(null);
        UpdateCache(cacheKey, null, true, reason, null, tempObj);
        // The result is whatever UpdateCache put in the out holder; it stays null if nothing was
        // stored.
        return tempObj.obj;
    }

    /// Actual implementation

    /*
     * Abstract method for querying the cache.
     */
    public abstract CacheEntry UpdateCache(CacheKey key, CacheEntry newEntry, boolean replace, CacheItemRemovedReason removedReason,
                                                            Object value,  ByrefPtr outExistingEntryObject);

    /*
     * Returns the total count of public items in the cache.
     */

    public abstract int get_PublicCount();

    public abstract void ReviewMemoryStats();
}
