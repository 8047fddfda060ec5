package system.Web.Caching;

import system.ArgumentNullException;
import system.Objectpeer;

/**
 * A key string plus a flag byte: bit 0x20 marks public, and the low five bits hold CacheEntry
 * state.
 */
public class CacheKey extends Objectpeer {

    public String _key;                    // client identifier
    public byte   _bits;

    
    /*
     * String key for the entry
     */
    public String get_Key()
    {
        return _key;
    }

    /*
     * True if this is a public entry, false if private
     */
    public boolean get_IsPublic()
    {
        return ((_bits & 0x20) != 0);
    }

    public CacheKey() {

    }

    public CacheKey(String key, boolean isPublic) {
         {
            // Keys built here are never null, so get_Key can always be hashed.
            if (key == null)
                throw new ArgumentNullException("key");

            _key = key;

            if (isPublic) {
                _bits = 0x20;
            }
        }
    }
}
