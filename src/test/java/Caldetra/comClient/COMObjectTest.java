/*
 * Starts the server once for the class, with the host, port and credentials ServerInfo reads, and
 * closes it after all tests. Between those, COMObject is driven through it: method calls, setting
 * and getting a property, a by-reference argument and enumeration, plus the errors for an unknown
 * class, an unknown member and a wrong user.
 */
package Caldetra.comClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import java2com.Java2COMServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import system.Collections.IEnumerator;
import utils.ByrefPtr;

/** COMObject over the TCP adapter against the bridge stand-in that home/config/java2comclient.properties names. */
public class COMObjectTest {
	static Java2COMServer server;

	@BeforeClass
	public static void start() throws Exception {
		ServerInfo info = ServerInfo.getInstance();
		server = new Java2COMServer(info.hostIP, info.port, info.userName, info.pwd);
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.close();
	}

	@Test
	public void callsMethodsPropertiesByRefAndEnumeration() {
		COMObject calc = new COMObject("Test.Calc");
		// The short array gives a type code per argument and the last argument a code for the
		// result; with 2 and 3 the member returns 5.
		assertEquals(5, calc.invoke(1, new short[] { 3, 3 }, new Object[] { 2, 3 }, (short) 3));
		calc.setProperty(2, new short[] { 5 }, new Object[] { 4.5 }, (short) 0);
		assertEquals(4.5, calc.getProperty(2, null, null, (short) 5));
		ByrefPtr x = new ByrefPtr(7);
		calc.invoke(3, new short[] { 0x4003 }, new Object[] { x }, (short) 0);
		// The member writes its result back through the ByrefPtr, turning 7 into 49.
		assertEquals(49.0, x.value, 0);
		// Member 1 runs a second time before enumerating, and the enumeration that follows is
		// expected to give two items, the second 2.5, so this call must stay before the -4 call.
		calc.invoke(1, new short[] { 5, 5 }, new Object[] { 1.5, 1.0 }, (short) 5);
		IEnumerator e = (IEnumerator) calc.invoke(-4, null, null, (short) 0x4001);
		List<Object> items = new ArrayList<Object>();
		while (e.MoveNext_IEnumerator())
			items.add(e.get_Current_IEnumerator());
		assertEquals(2, items.size());
		assertEquals(2.5, items.get(1));
	}

	@Test
	public void unknownClassAndMemberRaiseCOMException() {
		try {
			new COMObject("{00000000-0000-0000-0000-000000000000}");
			fail();
		} catch (COMException e) {
			assertTrue(e.getMessage().indexOf("not registered") >= 0);
		}
		try {
			new COMObject("Test.Calc").invoke(99, null, null, (short) 0);
			fail();
		} catch (COMException e) {
			assertTrue(e.getMessage().indexOf("does not exist") >= 0);
		}
	}

	@Test
	public void wrongUserIsRefused() throws Exception {
		ServerInfo info = ServerInfo.getInstance();
		// A fresh ServerInfo with the real host and port but an unknown user, so createInstance
		// fails at login with the server's message.
		ServerInfo bad = new ServerInfo();
		bad.hostIP = info.hostIP;
		bad.port = info.port;
		bad.timeout = 5000;
		bad.userName = "nobody";
		bad.pwd = "";
		try {
			new TCPClientAdapter(bad).createInstance("Test.Calc");
			fail();
		} catch (COMException e) {
			assertEquals("Invalid user name", e.getMessage());
		}
	}
}
