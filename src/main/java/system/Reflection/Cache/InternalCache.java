/*
 * Declares a cache keyed by CacheObjType. m_cache holds InternalCacheItem key/value pairs and
 * m_numItems holds an item count. get_Item and set_Item are the public accessors, and OnCacheClear
 * matches the ClearCacheHandler signature. Private methods find a position for a key, validate an
 * item and log CacheAction events.
 */
package system.Reflection.Cache;

import system.Objectpeer;

public class InternalCache extends Objectpeer {
    
    public static final String AN_iNET = "mscorlib";
    private InternalCacheItem[] m_cache;
    private int m_numItems;
    private static int MinCacheSize;

    InternalCache() {
    }

    InternalCache(String cacheName) {
    }

    public Object get_Item(CacheObjType cacheType) {
        return null;
    }

    public void set_Item(CacheObjType cacheType, Object value) {
    }

    void OnCacheClear(Object sender, ClearCacheEventArgs cacheEventArgs) {
    }

    private int FindObjectPosition(InternalCacheItem[] cache, int itemCount, CacheObjType cachetype, boolean findEmpty) {
        return 0;
    }

    private void OnValidate(InternalCacheItem item) {
    }

    private void LogAction(CacheAction action, CacheObjType cacheType) {
    }

    private void LogAction(CacheAction action, CacheObjType cacheType, Object obj) {
    }
    
}
