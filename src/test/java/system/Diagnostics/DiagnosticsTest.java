/*
 * Exercises child processes, trace listeners, stack traces, the event log and performance
 * counters. The event log and the counters are saved as XML files under the logs folder of the
 * home path. For that reason the class points the home path at a temporary folder for its whole
 * run and restores it afterwards. The logs folder is read from the home only once, so all these
 * tests share one home and one set of files. Running them needs Unix programs such as /bin/echo
 * and /bin/sleep.
 */
package system.Diagnostics;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utils.sysinfo;

/**
 * Child processes, trace listeners, stack traces and performance counters.
 */
public class DiagnosticsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// The logs folder is taken from the home path once, so all logs of this class share one home.
	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();
	/**
	 * The home path in use before this class started, put back by restoreHome.
	 */
	static String savedHome;

	@BeforeClass
	public static void useTemporaryHome() {
		savedHome = sysinfo.getHomePath();
		sysinfo.setHomePath(home.getRoot().getPath());
	}

	@AfterClass
	public static void restoreHome() {
		sysinfo.setHomePath(savedHome);
	}

	@Test
	public void startsAProcessAndReadsItsOutput() {
		ProcessStartInfo psi = new ProcessStartInfo("/bin/echo", "hi");
		// Standard output can be read only when shell execution is off and redirection is on.
		psi.set_UseShellExecute(false);
		psi.set_RedirectStandardOutput(true);
		process p = process.Start(psi);
		// Output is read to the end before waiting, so the child cannot block on a full pipe.
		assertEquals("hi\n", p.get_StandardOutput().ReadToEnd());
		p.WaitForExit();
		assertEquals(0, p.get_ExitCode());
		// A thirty-second sleep is still running when checked; Kill and WaitForExit then end it
		// without waiting out the thirty seconds.
		process sleeper = process.Start("/bin/sleep", "30");
		assertFalse(sleeper.get_HasExited());
		sleeper.Kill();
		sleeper.WaitForExit();
		assertTrue(sleeper.get_HasExited());
	}

	@Test
	public void argumentsAreSplitLikeACommandLine() {
		// The argument string is split like a command line: the quotes are removed, "a b" stays
		// one argument, and the doubled space only separates. printf therefore gets the format
		// [%s] and two arguments, and prints [a b][c].
		ProcessStartInfo psi = new ProcessStartInfo("printf", "\"[%s]\" \"a b\"  c");
		psi.set_UseShellExecute(false);
		psi.set_RedirectStandardOutput(true);
		assertEquals("[a b][c]", process.Start(psi).get_StandardOutput().ReadToEnd());
	}

	@Test
	public void eventLogEntriesAreWrittenAndReadBack() throws Exception {
		// The source does not exist yet because the home is new; no other test in this class
		// creates it.
		assertFalse(EventLog.SourceExists("TestSource"));
		EventLog.CreateEventSource("TestSource", "TestLog");
		assertTrue(EventLog.SourceExists("TestSource"));
		EventLog writer = new EventLog();
		writer.set_Source("TestSource");
		writer.WriteEntry("first");
		// A second source is registered in the same log, so entries from both sources end up
		// together.
		EventLog.CreateEventSource("OtherSource", "TestLog");
		EventLog.WriteEntry("OtherSource", "between");
		EventLog.WriteEntry("TestSource", "second", EventLogEntryType.Warning, 7);
		assertEquals("TestLog", writer.get_Log());
		// Reading by log name returns the entries of every source, in the order they were written.
		EventLogEntryCollection entries = new EventLog("TestLog").get_Entries();
		assertEquals(3, entries.get_Count());
		assertEquals("first", entries.get_Item(0).get_Message());
		assertEquals(EventLogEntryType.Information, entries.get_Item(0).get_EntryType());
		assertEquals("OtherSource", entries.get_Item(1).get_Source());
		assertEquals(EventLogEntryType.Warning, entries.get_Item(2).get_EntryType());
		assertEquals(7, entries.get_Item(2).get_EventID());
		assertEquals("TestSource", entries.get_Item(2).get_Source());
		EventLog bySource = new EventLog();
		bySource.set_Source("OtherSource");
		// An EventLog given only a source reads the whole log that source belongs to, so it also
		// sees 3 entries.
		assertEquals(3, bySource.get_Entries().get_Count());
		// Writing through an unregistered source still works, and that source maps to the
		// Application log.
		EventLog.WriteEntry("NewSource", "unregistered");
		assertEquals("Application", EventLog.LogNameFromSourceName("NewSource", "."));
		String xml = new String(Files.readAllBytes(new File(home.getRoot(), "logs/EventLog.xml").toPath()));
		assertTrue(xml.contains("second"));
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
		// Passing true asks for file information; frame 0 is this test method, where the exception
		// was created.
		StackTrace st = new StackTrace(new system.exception("x"), true);
		assertTrue(st.get_FrameCount() > 0);
		assertEquals("stackTraceHasTheCallersFrame", st.GetFrame(0).GetMethodName());
		assertEquals("DiagnosticsTest.java", st.GetFrame(0).GetFileName());
	}

	@Test
	public void counterIsCreatedAndIncremented() throws Exception {
		PerformanceCounterCategory.Create("Cat", "h", "Ctr", "h");
		assertTrue(PerformanceCounterCategory.Exists("Cat"));
		assertTrue(PerformanceCounterCategory.CounterExists("Ctr", "Cat"));
		PerformanceCounter c = new PerformanceCounter("Cat", "Ctr", false);
		// Increment returns the new value, 1; IncrementBy(2) then gives 3.
		assertEquals(1, c.Increment());
		assertEquals(3, c.IncrementBy(2));
		// A second category with a counter of the same name must not add to Cat's counters.
		PerformanceCounterCategory.Create("Other", "h", "Ctr", "h");
		assertEquals(1, new PerformanceCounterCategory("Cat").GetCounters().length);
		String xml = new String(Files.readAllBytes(new File(home.getRoot(), "logs/PerformanceCounter.xml").toPath()));
		assertTrue(xml.contains("Cat"));
	}
}
