/*
 * Checks that the trace element's autoflush and indentsize still apply when a BooleanSwitch is the
 * first thing to read the system.diagnostics configuration, before any Trace call. The
 * configuration is read only once, so this class needs a fresh JVM. runTraced writes the
 * configuration file and runs the body.
 */
package system.Diagnostics;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The trace settings hold when a switch loads system.diagnostics before the first trace call (own JVM). */
public class SwitchFirstTraceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void traceSettingsHoldWhenASwitchLoadsTheConfiguration() throws Exception {
		File log = TraceConfigurationTest.runTraced(tmp.getRoot(), "<switches><add name=\"Flag\" value=\"1\"/></switches><trace autoflush=\"true\" indentsize=\"2\">", () -> {
			assertTrue(new BooleanSwitch("Flag", "").get_Enabled());
			Trace.Indent();
			Trace.WriteLine("indented");
		});
		// indentsize 2 with one Indent gives the line two leading spaces.
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("  indented"));
	}
}
