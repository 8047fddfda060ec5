/*
 * Tests page output caching over HTTP against the demo host. The counter page's body says how many
 * times the page has run, so a repeated body means a cached answer and a new number means the page
 * ran again. A second page varies its answer by Accept-Language.
 */
package system.Web.Caching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.net.http.HttpResponse;

import org.junit.Test;

import system.Web.WebHost;

/**
 * An OutputCache page (Duration 1, VaryByParam id) is answered from the output cache within
 * its duration, once per value of id, and runs again after it; a cached answer has the content
 * type and the cache settings that the page sent. A page varied by a request header keeps one
 * answer per value of it, and a cached answer has the first answer's cache headers.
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
		assertEquals(stored.headers().firstValue("Cache-Control"), cached.headers().firstValue("Cache-Control"));
		// A new id value is a separate cache entry, so the page runs a second time.
		String other = host.get("/counter.aspx?id=2").body();
		assertNotEquals(first, other);
		assertEquals(other, host.get("/counter.aspx?id=2").body());
		// The extra x parameter is not in VaryByParam, so the id=1 entry answers.
		assertEquals(first, host.get("/counter.aspx?id=1&x=y").body());
		// 1500 ms outlasts the one-second duration; the page has run once for id=1 and once for
		// id=2, so this run is run 3.
		Thread.sleep(1500);
		assertEquals("run 3", host.get("/counter.aspx?id=1").body());
	}

	@Test
	public void pageVariedByHeaderAnsweredOncePerValue() throws Exception {
		WebHost host = WebHost.Demo();
		HttpResponse<String> german = host.get("/language.aspx", "Accept-Language", "de-AT");
		String french = host.get("/language.aspx", "Accept-Language", "fr-CA").body();
		assertNotEquals(german.body(), french);
		HttpResponse<String> cached = host.get("/language.aspx", "Accept-Language", "de-AT");
		assertEquals(german.body(), cached.body());
		assertEquals("Accept-Language", cached.headers().firstValue("Vary").get());
		// An equal Last-Modified shows that the second answer came from the stored one and not
		// from a new run.
		assertEquals(german.headers().firstValue("Last-Modified"), cached.headers().firstValue("Last-Modified"));
	}
}
