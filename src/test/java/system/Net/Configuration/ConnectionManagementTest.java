package system.Net.Configuration;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import system.Net.ServicePointManager;
import system.Uri;

/**
 * The connection limit of a service point comes from the program's system.net/connectionManagement:
 * the entry of its address (scheme and host; the port its scheme's default), else the one of "*".
 */
public class ConnectionManagementTest {
	@Test
	public void programConfigSetsTheConnectionLimit() throws Exception {
		Path dir = Files.createTempDirectory("net");
		Files.write(dir.resolve("Net.exe.config"), ("<configuration><system.net><connectionManagement>"
				+ "<add address=\"*\" maxconnection=\"7\"/><add address=\"http://example.org\" maxconnection=\"3\"/>"
				+ "</connectionManagement></system.net></configuration>").getBytes("UTF-8"));
		System.setProperty("target", dir.resolve("Net.exe").toString());
		assertEquals(7, ServicePointManager.FindServicePoint(new Uri("http://127.0.0.2/x")).get_ConnectionLimit());
		assertEquals(3, ServicePointManager.FindServicePoint(new Uri("http://example.org/x")).get_ConnectionLimit());
	}

	@Test
	public void aServicePointKeepsItsAddress() {
		Uri address = new Uri("http://127.0.0.2/x");
		assertEquals(address, ServicePointManager.FindServicePoint(address).get_Address());
		assertEquals("http://127.0.0.2/x".hashCode(), ServicePointManager.FindServicePoint(address).GetHashCode());
	}
}
