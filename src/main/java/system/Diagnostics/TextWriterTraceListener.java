package system.Diagnostics;

import system.ArgumentNullException;
import system.IO.Stream;
import system.IO.StreamWriter;
import system.IO.TextWriter;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/**
 * Sends trace output to a TextWriter. While writer is null, Write, WriteLine, Flush and Close do
 * nothing.
 */
public class TextWriterTraceListener extends TraceListener
{
    public static final String AN_iNET = "system";

    public TextWriter writer;

    public TextWriterTraceListener()
    {
        super("TextWriter");
    }

    public TextWriterTraceListener(TransparentProxy rp)
    {
        super(rp);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextWriterTraceListener"/> class
    /// with the specified stream as the recipient of the tracing or debugging output.
    /// </summary>
    public TextWriterTraceListener(Stream stream)
    {
        // The listener name defaults to "".
        this(stream, "");
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextWriterTraceListener"/> class,
    /// using the stream as the recipient of the debugging and tracing output and using the specified name for the new trace listener.
    /// </summary>
    public TextWriterTraceListener(Stream stream, String name)
    {
        super(name);
        // The name is passed to the base class before the null check, so a null stream throws only
        // after super(name) has run.
        if (stream == null)
            throw new ArgumentNullException("stream");
        // The listener wraps the stream in its own StreamWriter, and Close closes that writer.
        writer = new StreamWriter(stream);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextWriterTraceListener"/> class
    /// using the specified writer as recipient of the tracing or debugging output.
    /// </summary>
    public TextWriterTraceListener(TextWriter writer)
    {
        this(writer, "");
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextWriterTraceListener"/> class, using the specified writer as recipient of the tracing or debugging output and
    /// using the specified name for the new trace listener.
    /// </summary>
    public TextWriterTraceListener(TextWriter writer, String name)
    {
        super(name);
        if (writer == null)
            throw new ArgumentNullException("writer");
        this.writer = writer;
    }

    /// <summary> Initializes a new instance of the <see cref="TextWriterTraceListener"/> class,
    /// specifying the file to receive the tracing and debugging output.
    /// </summary>
    public TextWriterTraceListener(String fileName)
    {
        this(new StreamWriter(fileName, true));
    }

    /// <summary> Initializes a new instance of the <see cref="TextWriterTraceListener"/> class,
    /// specifying the name of the file to receive the output and the name of the trace listener.
    /// </summary>
    public TextWriterTraceListener(String fileName, String name)
    {
        this(new StreamWriter(fileName, true), name);
    }

    /// <summary>
    /// Gets or sets a value indicating the text writer that receives the tracing
    /// or debugging output.
    /// </summary>
    public TextWriter get_Writer()
    {
        return writer;
    }

    public void set_Writer(TextWriter value)
    {
        // No null check: setting null silences every output call.
        writer = value;
    }

    public void Close()
    {
        if (writer != null)
            writer.Close();
    }

    public void Flush()
    {
        if (writer != null)
            writer.Flush();
    }

    public void Write(String message)
    {
        if (writer != null) {
            // The indent goes before the first text of a line. WriteLine sets NeedIndent again, so
            // the text after a line break is indented.
            if (get_NeedIndent())
                WriteIndent();
            writer.Write(message);
        }
    }

    public void WriteLine(String message)
    {
        if (writer != null) {
            if (get_NeedIndent())
                WriteIndent();
            writer.WriteLine(message);
            // The next write starts a new line and must indent first.
            super.set_NeedIndent(true);
        }
    }

    /// <summary>Closes the writer when <paramref name="disposing"/> is true.</summary>
    public void Dispose(boolean disposing)
    {
        // Dispose(false) leaves the writer open.
        if (disposing)
            Close();
    }
}
