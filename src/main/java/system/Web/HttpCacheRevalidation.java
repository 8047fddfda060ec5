package system.Web;

/**
 * Represents whether cached data should be revalidated before it is served from the cache.
 */
public final class HttpCacheRevalidation extends system.Enum {
   /**
    * Requires all caches to revalidate the data.
    */
   public static HttpCacheRevalidation AllCaches = new HttpCacheRevalidation(1L);
   /**
    * Indicates that no additional data validation is required by the cache.
    */
   public static HttpCacheRevalidation None = new HttpCacheRevalidation(3L);

   /**
    * Ensures that the cache needs to revalidate only the data that is located in a proxy cache. A proxy cache
    * is also referred to as a global, shared cache.
    */
   public static HttpCacheRevalidation ProxyCaches = new HttpCacheRevalidation(2L);

   public HttpCacheRevalidation() { }
   /**
    * The long is the member's underlying value. The named members use AllCaches 1, ProxyCaches 2
    * and None 3, so none of them is 0.
    */
   public HttpCacheRevalidation(long val){super(val);}

   public String toString() {
      return "system.Web.HttpCacheRevalidation";
   }
   // Reference to AssemblyInfo.
   public static final String AN_iNET="system.web";
}
