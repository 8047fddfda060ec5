/*
 * Priority levels 1 to 6 for cache entries. CacheEntry rejects values outside Low to NotRemovable
 * and puts each entry in usage bucket priority minus one, so Normal (3) goes to bucket 2;
 * NotRemovable goes to bucket 0xFF instead.
 */
package system.Web.Caching;

public class CacheItemPriority extends system.Enum
{
    public static CacheItemPriority Low               = new CacheItemPriority( 1 );
    public static CacheItemPriority BelowNormal       = new CacheItemPriority( 2 );
    public static CacheItemPriority Normal            = new CacheItemPriority( 3 );
    public static CacheItemPriority AboveNormal       = new CacheItemPriority( 4 );
    public static CacheItemPriority High              = new CacheItemPriority( 5 );
    public static CacheItemPriority NotRemovable      = new CacheItemPriority( 6 );
    /**
     * Default shares value 3 with Normal.
     */
    public static CacheItemPriority Default           = new CacheItemPriority( 3  );
    
    public static final String AN_iNET = "system.web";


    public CacheItemPriority() {
    }

    public CacheItemPriority(long value) {
        super(value);
    }
}
