package system.Diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.AppDomain;

/** J21: switches and listeners from the program's .config file (this class runs in its own JVM). */
public class TraceConfigurationTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void configuredSwitchAndListenerWorkAfterTheFirstTraceCall() throws Exception {
		File log = new File(tmp.getRoot(), "trace.log");
		FileWriter w = new FileWriter(new File(tmp.getRoot(), "Traced.exe.config"));
		w.write("<configuration><system.diagnostics><switches><add name=\"General\" value=\"4\"/></switches>"
				+ "<trace autoflush=\"true\"><listeners><add name=\"file\" type=\"System.Diagnostics.TextWriterTraceListener,system\" initializeData=\""
				+ log.getPath() + "\"/></listeners></trace></system.diagnostics></configuration>");
		w.close();
		String target = System.getProperty("target");
		System.setProperty("target", tmp.getRoot().getPath() + "/Traced.exe");
		try {
			AppDomain.ConsoleInit("Traced", new String[0]);
			Trace.WriteLine("started");
			TraceSwitch general = new TraceSwitch("General", "");
			assertEquals(TraceLevel.Verbose, general.get_Level());
			Trace.WriteLineIf(general.get_TraceVerbose(), "verbose line");
		} finally {
			if (target == null) System.clearProperty("target"); else System.setProperty("target", target);
		}
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("started\nverbose line"));
	}
}
