package system.Web.Caching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import system.DateTime;
import system.Reflection.MethodInfo;

/**
 * Cache expiry: a timed-out item is not returned, and flushing the expiry buckets removes it with
 * the reason Expired while an item without expiry stays.
 */
public class CacheTest {
	static CacheItemRemovedReason reason;

	public void Removed(String key, Object value, CacheItemRemovedReason r) {
		reason = r;
	}

	@Test
	public void expiredItemsLeaveTheCache() throws Exception {
		CacheSingle internal = (CacheSingle) CacheInternal.Create();
		Cache cache = internal.get_CachePublic();
		cache.Insert("stays", "v");
		cache.Insert("goes", "w", null, DateTime.get_Now().AddMilliseconds(100), Cache.NoSlidingExpiration, CacheItemPriority.Normal,
				new CacheItemRemovedCallback(this, MethodInfo.GetMethodInfo(this, "Removed", new Class[] { String.class, Object.class, CacheItemRemovedReason.class })));
		assertEquals("w", cache.get_Item("goes"));
		Thread.sleep(300);
		for (ExpiresBucket bucket : internal._expires._buckets) {
			bucket.FlushExpiredItems();
		}
		assertEquals(CacheItemRemovedReason.Expired.value__, reason.value__);
		assertNull(cache.get_Item("goes"));
		assertEquals("v", cache.get_Item("stays"));
		assertEquals(1, cache.get_Count());
	}
}
