/*
 * Value-type pair of a CacheObjType key and an arbitrary object, used as the element of
 * InternalCache.m_cache.
 */
package system.Reflection.Cache;

import system.ValueType;

public class InternalCacheItem extends ValueType {
    
    public static final String AN_iNET = "mscorlib";
    private CacheObjType Key;
    private Object Value;

    InternalCacheItem() {
    }
    
}
