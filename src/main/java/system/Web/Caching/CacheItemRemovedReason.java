/*
 * Reasons passed to removal callbacks and to CacheInternal.Remove. CacheEntry.OnChanged removes
 * with DependencyChanged, while key-only Remove and the insert paths pass Removed.
 */
package system.Web.Caching;

public class CacheItemRemovedReason extends system.Enum
{
    public static CacheItemRemovedReason Removed                = new CacheItemRemovedReason( 1 );
    public static CacheItemRemovedReason Expired                = new CacheItemRemovedReason( 2 );
    public static CacheItemRemovedReason Underused              = new CacheItemRemovedReason( 3 );
    public static CacheItemRemovedReason DependencyChanged      = new CacheItemRemovedReason( 4 );
    
    public static final String AN_iNET = "system.web";


    public CacheItemRemovedReason() {
    }

    public CacheItemRemovedReason(long value) {
        super(value);
    }
}
