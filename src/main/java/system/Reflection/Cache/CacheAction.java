/*
 * Enumeration-style class on system.Enum whose public constants are shared instances with distinct
 * values 1 to 8. InternalCache.LogAction takes one of them to name a cache event.
 */
package system.Reflection.Cache;

public class CacheAction extends system.Enum {
    
    public static final String AN_iNET = "mscorlib";

    public static final CacheAction AllocateCache = new CacheAction(1);
    public static final CacheAction AddItem = new CacheAction(2);
    public static final CacheAction ClearCache = new CacheAction(3);
    public static final CacheAction LookupItemHit = new CacheAction(4);
    public static final CacheAction LookupItemMiss = new CacheAction(5);
    public static final CacheAction GrowCache = new CacheAction(6);
    public static final CacheAction SetItemReplace = new CacheAction(7);
    public static final CacheAction ReplaceFailed = new CacheAction(8);
    
    CacheAction() {type =3;}
    /**
     * Stores the numeric value in the inherited value__ field. Both constructors set the inherited
     * type field to 3.
     */
    CacheAction(long value) {this.value__ = value; type =3;}
    
}
