/*
 * Runs trace tests as if inside a program whose .config file declares switches, a trace element
 * and a file listener. runTraced writes that file, points the "target" property at the program
 * path, initialises the console domain and then runs the body. The configuration is read once per
 * JVM, which is why each such class runs in its own JVM.
 */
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

/** Switches and listeners from the program's .config file (this class runs in its own JVM). */
public class TraceConfigurationTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void configuredSwitchAndListenerWorkAfterTheFirstTraceCall() throws Exception {
		// Value 4 sets the switch to the Verbose level.
		File log = runTraced(tmp.getRoot(), "<switches><add name=\"General\" value=\"4\"/></switches><trace autoflush=\"true\">", () -> {
			Trace.WriteLine("started");
			TraceSwitch general = new TraceSwitch("General", "");
			assertEquals(TraceLevel.Verbose, general.get_Level());
			Trace.WriteLineIf(general.get_TraceVerbose(), "verbose line");
		});
		// autoflush brings both lines into the file without a Flush; the first line is written
		// before any switch exists.
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("started\nverbose line"));
	}

	/**
	 * Runs body in the program Traced.exe in dir, whose .config holds the given switches and trace
	 * element with a file listener; returns the listener's file.
	 */
	static File runTraced(File dir, String switchesAndTrace, Runnable body) throws Exception {
		File log = new File(dir, "trace.log");
		FileWriter w = new FileWriter(new File(dir, "Traced.exe.config"));
		w.write("<configuration><system.diagnostics>" + switchesAndTrace
				+ "<listeners><add name=\"file\" type=\"System.Diagnostics.TextWriterTraceListener,system\" initializeData=\""
				+ log.getPath() + "\"/></listeners></trace></system.diagnostics></configuration>");
		w.close();
		// The previous value is saved so the finally block can restore it, or clear it if it was
		// unset.
		String target = System.getProperty("target");
		System.setProperty("target", dir.getPath() + "/Traced.exe");
		try {
			// Initialisation happens after target is set, so the configuration is read from the
			// file written above.
			AppDomain.ConsoleInit("Traced", new String[0]);
			body.run();
		} finally {
			if (target == null) System.clearProperty("target"); else System.setProperty("target", target);
		}
		return log;
	}
}
