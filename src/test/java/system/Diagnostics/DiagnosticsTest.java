package system.Diagnostics;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utils.sysinfo;

/**
 * J21: child processes, trace listeners, stack traces and performance counters.
 */
public class DiagnosticsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startsAProcessAndReadsItsOutput() {
		ProcessStartInfo psi = new ProcessStartInfo("/bin/echo", "hi");
		psi.set_UseShellExecute(false);
		psi.set_RedirectStandardOutput(true);
		process p = process.Start(psi);
		assertEquals("hi\n", p.get_StandardOutput().ReadToEnd());
		p.WaitForExit();
		assertEquals(0, p.get_ExitCode());
		process sleeper = process.Start("/bin/sleep", "30");
		assertFalse(sleeper.get_HasExited());
		sleeper.Kill();
		sleeper.WaitForExit();
		assertTrue(sleeper.get_HasExited());
	}

	@Test
	public void traceWritesToAFileListener() throws Exception {
		File log = tmp.newFile("trace.log");
		TextWriterTraceListener l = new TextWriterTraceListener(log.getPath());
		Trace.get_Listeners().Add(l);
		try {
			Trace.WriteLine("hello trace");
			Trace.Flush();
		} finally {
			Trace.get_Listeners().Remove(l);
			l.Close();
		}
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("hello trace"));
	}

	@Test
	public void stackTraceHasTheCallersFrame() {
		StackTrace st = new StackTrace(new system.exception("x"), true);
		assertTrue(st.get_FrameCount() > 0);
		assertEquals("stackTraceHasTheCallersFrame", st.GetFrame(0).GetMethodName());
		assertEquals("DiagnosticsTest.java", st.GetFrame(0).GetFileName());
	}

	@Test
	public void counterIsCreatedAndIncremented() throws Exception {
		String home = sysinfo.getHomePath();
		sysinfo.setHomePath(tmp.getRoot().getPath());
		try {
			PerformanceCounterCategory.Create("Cat", "h", "Ctr", "h");
			assertTrue(PerformanceCounterCategory.Exists("Cat"));
			assertTrue(PerformanceCounterCategory.CounterExists("Ctr", "Cat"));
			PerformanceCounter c = new PerformanceCounter("Cat", "Ctr", false);
			assertEquals(1, c.Increment());
			assertEquals(3, c.IncrementBy(2));
			String xml = new String(Files.readAllBytes(new File(tmp.getRoot(), "logs/PerformanceCounter.xml").toPath()));
			assertTrue(xml.contains("Cat"));
		} finally {
			sysinfo.setHomePath(home);
		}
	}
}
