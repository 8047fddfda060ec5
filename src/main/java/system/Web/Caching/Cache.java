/*
 * Public face of the cache, where each member hands its work to a CacheInternal. Reads and inserts
 * pass true as the first argument to mark the item public, and Remove builds a public CacheKey.
 * SetCacheInternal must supply that object before any other member is used, since none of them
 * test it for null. The indexer maps get to Get and set to a plain Insert. Every Insert overload
 * replaces an existing item, while Add asks the internal cache not to replace one and returns what
 * it reports.
 */
package system.Web.Caching;

import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.DateTime;
import system.Objectpeer;
import system.TimeSpan;

public class Cache extends Objectpeer implements IEnumerable {
    public static final String AN_iNET = "system.web"; 
   
   /**
    * These defaults are passed unchanged by overloads that take no expiration, without the
    * conversion to universal time that caller dates get.
    */
   public static DateTime NoAbsoluteExpiration = DateTime.MaxValue;
   public static TimeSpan NoSlidingExpiration = TimeSpan.Zero;

   private CacheInternal _cacheInternal;

   public int get_Count() {
        return _cacheInternal.get_PublicCount();
   } 

   public final IEnumerator GetEnumerator_IEnumerable() {
        return _cacheInternal.GetEnumerator_IEnumerable();
   }

   public IDictionaryEnumerator GetEnumerator() {
       return _cacheInternal.GetEnumerator();
   }  

   public Object get_Item(String key) {
       return Get(key);
   }  

   public void set_Item(String key, Object value) {
      Insert(key, value);
   } 

   // Simple lookup
   public Object Get(String key) {
      return _cacheInternal.DoGet(true, key, CacheGetOptions.None);
   } 

   // Lookup with options
   public Object Get(String key, CacheGetOptions getOptions) {
      return _cacheInternal.DoGet(true, key, getOptions);
   } 

   // Simple insert (replace existing)
   public void Insert(String key, Object value) {
      _cacheInternal.DoInsert(true, key, value,
         null, NoAbsoluteExpiration, NoSlidingExpiration, 
         CacheItemPriority.Normal, null, true);
   } 

   // Simple insert (replace existing)
   public void Insert(String key, Object value, 
      CacheDependency dependencies) {
      _cacheInternal.DoInsert(true, key, value, 
         dependencies, NoAbsoluteExpiration, NoSlidingExpiration, 
         CacheItemPriority.Normal, null, true);
   } 

   // Simple insert (replace existing)
   public void Insert(String key, Object value, 
      CacheDependency dependencies, DateTime absoluteExpiration, 
      TimeSpan slidingExpiration) {
      // Caller dates are converted to universal time before storing, so local and UTC inputs
      // compare alike. The sliding span is passed unchanged.
      _cacheInternal.DoInsert(true, key, value, 
         dependencies, absoluteExpiration.ToUniversalTime(), slidingExpiration, 
         CacheItemPriority.Normal, null, true);
   } 
   
   // Complex insert (always replace existing)
   public void Insert(String key, Object value, 
      CacheDependency dependencies, DateTime absoluteExpiration, 
      TimeSpan slidingExpiration, CacheItemPriority priority,
      CacheItemRemovedCallback onRemoveCallback) {
      _cacheInternal.DoInsert(true, key, value, 
         dependencies, absoluteExpiration.ToUniversalTime(), slidingExpiration,
         priority, onRemoveCallback, true);
   }   
   
   // Complex insert (never replace existing)
   public Object Add(String key, Object value, 
      CacheDependency dependencies, DateTime absoluteExpiration, 
      TimeSpan slidingExpiration, CacheItemPriority priority,
      CacheItemRemovedCallback onRemoveCallback) {
      // The final false tells the internal insert not to replace an existing item, and its result
      // is handed back to the caller.
      return _cacheInternal.DoInsert(true, key, value, 
         dependencies, absoluteExpiration.ToUniversalTime(), slidingExpiration,
         priority, onRemoveCallback, false);
   }

   // Remove
   public Object Remove(String key) {
      // The key is wrapped as a public CacheKey, so the removal targets the public entry of that
      // name and is recorded with reason Removed.
      CacheKey ck = new CacheKey(key, true);
      return _cacheInternal.DoRemove( ck, CacheItemRemovedReason.Removed);
   }

   protected void SetCacheInternal(CacheInternal cacheInternal) {
       _cacheInternal = cacheInternal;
   }

}
