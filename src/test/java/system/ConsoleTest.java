/*
 * Sets the target property to a temp Hello.exe path and runs AppDomain.ConsoleInit, then replaces
 * Console's writer and reader with string-backed ones to check composite formatting and ReadLine.
 * The finally block restores the property and the original streams so later tests keep the real
 * console.
 */
package system;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import system.IO.StringReader;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.IO.StringWriter;

/** A console program starts with ConsoleInit, writes composite formats and reads a line. */
public class ConsoleTest {

    @Test
    public void consoleProgramWritesFormatsAndReadsALine() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "core1-console");
        dir.mkdirs();
        String target = System.getProperty("target");
        TextWriter oldOut = Console.get_Out();
        TextReader oldIn = Console.get_In();
        System.setProperty("target", dir.getPath() + "/Hello.exe");
        try {
            AppDomain.ConsoleInit("Hello", new String[] {"a"});
            // The base directory is the target's directory with a trailing slash.
            assertEquals(dir.getPath() + "/", AppDomain.get_CurrentDomain().get_BaseDirectory());

            StringWriter out = new StringWriter();
            Console.SetOut(out);
            Console.SetIn(new StringReader("typed line\nnext\n"));
            // N2 rounds 3.14159 to "3.14", and width 6 right-aligns it with two leading spaces;
            // WriteLine adds the newline and Write does not.
            Console.WriteLine("{0,6:N2}|{1}", new DOuble(3.14159), "x");
            Console.Write("{0}-{1}", "a", "b");
            assertEquals("  3.14|x" + environment.get_NewLine() + "a-b", out.ToString());
            // ReadLine returns the first line without its newline and leaves "next" unread.
            assertEquals("typed line", Console.ReadLine());
        } finally {
            if (target == null) System.clearProperty("target"); else System.setProperty("target", target);
            Console.SetOut(oldOut);
            Console.SetIn(oldIn);
        }
    }

    @Test(expected = FormatException.class)
    public void unclosedFormatItemIsAFormatException() {
        TextWriter oldOut = Console.get_Out();
        Console.SetOut(new StringWriter());
        try {
            // The format item is never closed with a brace; output is redirected so that nothing
            // partial reaches the real console before the FormatException.
            Console.WriteLine("{0", "x");
        } finally {
            Console.SetOut(oldOut);
        }
    }
}
