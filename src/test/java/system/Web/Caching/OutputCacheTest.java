package system.Web.Caching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.net.http.HttpResponse;

import org.junit.Test;

import system.Web.WebHost;

/**
 * J68: an OutputCache page (Duration 1, VaryByParam id) is answered from the output cache within
 * its duration, once per value of id, and runs again after it; a cached answer has the content
 * type and the cache settings that the page sent.
 */
public class OutputCacheTest {
	@Test
	public void pageAnsweredFromCacheWithinItsDuration() throws Exception {
		WebHost host = WebHost.Demo();
		HttpResponse<String> stored = host.get("/counter.aspx?id=1");
		String first = stored.body();
		assertEquals("run 1", first);
		HttpResponse<String> cached = host.get("/counter.aspx?id=1");
		assertEquals(first, cached.body());
		assertEquals(stored.headers().firstValue("Content-Type"), cached.headers().firstValue("Content-Type"));
		assertEquals("public", cached.headers().firstValue("Cache-Control").get());
		String other = host.get("/counter.aspx?id=2").body();
		assertNotEquals(first, other);
		assertEquals(other, host.get("/counter.aspx?id=2").body());
		assertEquals(first, host.get("/counter.aspx?id=1&x=y").body());
		Thread.sleep(1500);
		assertEquals("run 3", host.get("/counter.aspx?id=1").body());
	}
}
