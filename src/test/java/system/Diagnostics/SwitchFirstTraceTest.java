package system.Diagnostics;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.AppDomain;

/** J21: the trace settings hold when a switch loads system.diagnostics before the first trace call (own JVM). */
public class SwitchFirstTraceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void traceSettingsHoldWhenASwitchLoadsTheConfiguration() throws Exception {
		File log = new File(tmp.getRoot(), "trace.log");
		FileWriter w = new FileWriter(new File(tmp.getRoot(), "Traced.exe.config"));
		w.write("<configuration><system.diagnostics><switches><add name=\"Flag\" value=\"1\"/></switches>"
				+ "<trace autoflush=\"true\" indentsize=\"2\"><listeners><add name=\"file\" type=\"System.Diagnostics.TextWriterTraceListener,system\" initializeData=\""
				+ log.getPath() + "\"/></listeners></trace></system.diagnostics></configuration>");
		w.close();
		String target = System.getProperty("target");
		System.setProperty("target", tmp.getRoot().getPath() + "/Traced.exe");
		try {
			AppDomain.ConsoleInit("Traced", new String[0]);
			assertTrue(new BooleanSwitch("Flag", "").get_Enabled());
			Trace.Indent();
			Trace.WriteLine("indented");
		} finally {
			if (target == null) System.clearProperty("target"); else System.setProperty("target", target);
		}
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("  indented"));
	}
}
