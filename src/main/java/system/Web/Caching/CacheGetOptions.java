/*
 * Bit flags for cache lookups. DoGet ANDs the option with ReturnCacheEntry and, when the result is
 * nonzero, returns the CacheEntry itself instead of its stored value.
 */
package system.Web.Caching;

public class CacheGetOptions extends system.Enum 
{
    public static CacheGetOptions None = new CacheGetOptions( 0x0 );            // Return value
    public static CacheGetOptions ReturnCacheEntry = new CacheGetOptions( 0x01 );          // Internal - Return CacheEntry

    public static final String AN_iNET = "system.web";
    
    public CacheGetOptions()
    {
    
    }

    public CacheGetOptions(long value) {
        super(value);
    }
}
