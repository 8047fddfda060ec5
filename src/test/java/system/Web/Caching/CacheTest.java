package system.Web.Caching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import system.DateTime;
import system.Reflection.MethodInfo;
import system.Web.HttpRuntime;

/**
 * Cache expiry: a timed-out item is not returned, and flushing the expiry buckets removes it with
 * the reason Expired while an item without expiry stays. Reads that reorder the usage lists
 * leave them fit for later removes and inserts. A file change that HasChanged finds removes the
 * dependent item.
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

	@Test
	public void usageUpdatesKeepTheUsageChain() throws Exception {
		Cache cache = ((CacheSingle) CacheInternal.Create()).get_CachePublic();
		String[] keys = { "a", "b", "c" };
		for (String key : keys) {
			cache.Insert(key, key);
		}
		// a read moves an entry to the head of its usage list at most once a second
		for (int pass = 0; pass < 2; pass++) {
			Thread.sleep(1100);
			for (int i = 0; i < keys.length; i++) {
				cache.get_Item(keys[pass == 0 ? i : keys.length - 1 - i]);
			}
		}
		for (String key : keys) {
			cache.Remove(key);
		}
		for (String key : keys) {
			cache.Insert(key + "2", key);
		}
		assertEquals(3, cache.get_Count());
		assertEquals("c", cache.get_Item("c2"));
	}

	@Test
	public void polledFileChangeRemovesTheItem() throws Exception {
		new HttpRuntime().Init();
		Cache cache = HttpRuntime.get_Cache();
		File file = File.createTempFile("dependency", ".txt");
		file.deleteOnExit();
		file.setLastModified(System.currentTimeMillis() - 60000);
		CacheDependency dependency = new CacheDependency(file.getPath());
		cache.Insert("file", "v", dependency, Cache.NoAbsoluteExpiration, Cache.NoSlidingExpiration, CacheItemPriority.Normal,
				new CacheItemRemovedCallback(this, MethodInfo.GetMethodInfo(this, "Removed", new Class[] { String.class, Object.class, CacheItemRemovedReason.class })));
		reason = null;
		file.setLastModified(System.currentTimeMillis() + 60000);
		assertTrue(dependency.get_HasChanged());
		assertEquals(CacheItemRemovedReason.DependencyChanged, reason);
		assertEquals(0, cache.get_Count());
	}
}
