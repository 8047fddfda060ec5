/*
 * Calls C functions through TypeLib.invoke, naming the return type by a string, and checks that a
 * ByrefPtr argument gets the native out-value copied back. It also checks that an unknown symbol
 * raises InvokeException with a fixed message and that the library still loads from a relative
 * home path.
 */
package Caldetra.PInvoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.file.Paths;

import org.junit.Test;

import Caldetra.util.SysInfo;
import utils.ByrefPtr;
import utils.sysinfo;

/** Native calls through NativeClass and the PInvoke library of $iNET_HOME/bin (built by .ci/run). */
public class TypeLibTest {
	@Test
	public void callsCFunctionsAndCopiesByRefResultsBack() {
		assertEquals(5, TypeLib.invoke("libc.so.6", "strlen", new Object[] { "hello" }, "System.Int32", 0));
		assertEquals(1024.0, TypeLib.invoke("libm.so.6", "pow", new Object[] { 2.0, 10.0 }, "double", 0));
		ByrefPtr now = new ByrefPtr(0L);
		Object ret = TypeLib.invoke("libc.so.6", "time", new Object[] { now }, "long", 0);
		// time returns the same seconds value it writes through the pointer, so the two must agree
		// exactly.
		assertEquals(((Long) ret).doubleValue(), now.value, 0);
	}

	@Test
	public void libraryLoadsFromARelativeHome() {
		String home = sysinfo.getHomePath();
		// The home becomes a path relative to the working directory, and finally restores it for
		// the other tests.
		sysinfo.setHomePath(Paths.get("").toAbsolutePath().relativize(Paths.get(home).toAbsolutePath()).toString());
		try {
			SysInfo.loadDLL("PInvoke");
		} finally {
			sysinfo.setHomePath(home);
		}
	}

	@Test
	public void missingFunctionRaisesInvokeException() {
		try {
			TypeLib.invoke("libc.so.6", "no_such_function", null, "int", 0);
			fail();
		} catch (InvokeException e) {
			assertEquals("Unable to find an entry point named no_such_function in DLL libc.so.6", e.getMessage());
		}
	}
}
