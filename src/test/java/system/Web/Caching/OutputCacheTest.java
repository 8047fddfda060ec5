package system.Web.Caching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import system.Web.WebHost;

/**
 * J68: an OutputCache page (Duration 1, VaryByParam id) is answered from the output cache within
 * its duration, once per value of id, and runs again after it.
 */
public class OutputCacheTest {
	@Test
	public void pageAnsweredFromCacheWithinItsDuration() throws Exception {
		WebHost host = WebHost.Demo();
		String first = host.get("/counter.aspx?id=1").body();
		assertEquals("run 1", first);
		assertEquals(first, host.get("/counter.aspx?id=1").body());
		String other = host.get("/counter.aspx?id=2").body();
		assertNotEquals(first, other);
		assertEquals(other, host.get("/counter.aspx?id=2").body());
		assertEquals(first, host.get("/counter.aspx?id=1&x=y").body());
		Thread.sleep(1500);
		assertEquals("run 3", host.get("/counter.aspx?id=1").body());
	}
}
