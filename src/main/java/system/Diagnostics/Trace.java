package system.Diagnostics;

import system.Objectpeer;

/**
 * A static front end: every member forwards to TraceInternal. Listeners, AutoFlush and indent
 * state live there, so all callers share them. Trace keeps no state of its own.
 */
public class Trace extends Objectpeer
{
    public static final String AN_iNET = "system";

    /// <summary>
    /// Gets a collection of listeners that is monitoring the trace output.
    /// </summary>
    public static TraceListenerCollection get_Listeners()
    {
        // Returns the collection that TraceInternal holds, so changes to it affect every later
        // Trace call.
        return TraceInternal.get_Listeners();
    }

    /// <summary>
    /// Gets or sets a value indicating whether <see cref="Flush(void)"/>
    /// should be called on the <see cref="Listeners(void)"/> after every write.
    /// </summary>
    public static boolean get_AutoFlush()
    {
        return TraceInternal.get_AutoFlush();
    }

    /**
     * When set to true, every write is followed by a flush, which costs one flush per call.
     */
    public static void set_AutoFlush(boolean value)
    {
        TraceInternal.set_AutoFlush(value);
    }

    /**
     * The indent level lives in TraceInternal. Any range rule for set_IndentLevel is applied
     * there, not here.
     */
    public static int get_IndentLevel()
    {
        return TraceInternal.get_IndentLevel();
    }

    public static void set_IndentLevel(int value)
    {
        TraceInternal.set_IndentLevel(value);
    }

    /**
     * Indent size per level as held by TraceInternal. This class doesn't check the value on set.
     */
    public static int get_IndentSize()
    {
        return TraceInternal.get_IndentSize();
    }

    public static void set_IndentSize(int value)
    {
        TraceInternal.set_IndentSize(value);
    }

    /// <summary>
    /// Flushes the output buffer and causes buffered data
    /// to be written to the <see cref="Listeners(void)"/>.
    /// </summary>
    public static void Flush()
    {
        // Flushes every listener in the shared collection, not just those added by the caller.
        TraceInternal.Flush();
    }

    /// <summary>
    /// Flushes the output buffer, and then closes
    /// the <see cref="Listeners(void)"/>.
    /// </summary>
    public static void Close()
    {
        // Closes the shared listeners. Later writes go to listeners that are already closed unless
        // new ones are added.
        TraceInternal.Close();
    }

    /// <summary>
    /// Checks for a condition; if the condition is
    /// false, outputs the default message.
    /// </summary>
    public static void Assert(boolean condition)
    {
        // The condition is evaluated before the call, so any side effects in it happen even when
        // it holds.
        TraceInternal.Assert(condition);
    }

    /// <summary>
    /// Checks for a condition; if the condition is
    /// false, outputs the specified message.
    /// </summary>
    public static void Assert(boolean condition, String message)
    {
        TraceInternal.Assert(condition, message);
    }

    /// <summary>
    /// Checks for a condition; if the condition is
    /// false, outputs two specified messages.
    /// </summary>
    public static void Assert(boolean condition, String message, String detailMessage)
    {
        TraceInternal.Assert(condition, message, detailMessage);
    }

    /// <summary>
    /// Emits the specified error message.
    /// </summary>
    public static void Fail(String message)
    {
        TraceInternal.Fail(message);
    }

    /// <summary>
    /// Emits a error
    /// message.
    /// </summary>
    public static void Fail(String message, String detailMessage)
    {
        TraceInternal.Fail(message, detailMessage);
    }

    /// <summary>
    /// Writes a message to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection.
    /// </summary>
    public static void Write(String message)
    {
        // Neither Trace nor this overload checks message for null; it reaches TraceInternal as
        // given.
        TraceInternal.Write(message);
    }

    /// <summary>
    /// Writes the value of the object's <see cref="String ToString(void)"/> method to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection.
    /// </summary>
    public static void Write(Object value)
    {
        // Java picks the String overload for a String argument and for a literal null. This
        // overload serves other objects and values typed as Object.
        TraceInternal.Write(value);
    }

    /// <summary>
    /// Writes a category name and a message to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection.
    /// </summary>
    public static void Write(String message, String category)
    {
        TraceInternal.Write(message, category);
    }

    /// <summary>
    /// Writes the category name and the value of the object's
    /// <see cref="String ToString(void)"/> method to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection.
    /// </summary>
    public static void Write(Object value, String category)
    {
        TraceInternal.Write(value, category);
    }

    /// <summary>
    /// Writes a message to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection
    /// followed by a line terminator.
    /// </summary>
    public static void WriteLine(String message)
    {
        TraceInternal.WriteLine(message);
    }

    /// <summary>
    /// Writes the value of the object's <see cref="ToString(void)"/> method to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection
    /// followed by a line terminator.
    /// </summary>
    public static void WriteLine(Object value)
    {
        TraceInternal.WriteLine(value);
    }

    /// <summary>
    /// Writes a category name and a message to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection
    /// followed by a line terminator.
    /// </summary>
    public static void WriteLine(String message, String category)
    {
        TraceInternal.WriteLine(message, category);
    }

    /// <summary>
    /// Writes a category name and the value of the object's <see cref="ToString(void)"/>
    /// method to the trace listeners in the <see cref="Listeners(void)"/> collection
    /// followed by a line terminator.
    /// </summary>
    public static void WriteLine(Object value, String category)
    {
        TraceInternal.WriteLine(value, category);
    }

    /// <summary>
    /// Writes a message to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection if a condition is
    /// <see langword="true"/>.
    /// </summary>
    public static void WriteIf(boolean condition, String message)
    {
        // Java evaluates arguments before the call, so message is built even when condition is
        // false. Guard costly messages with an if.
        TraceInternal.WriteIf(condition, message);
    }

    /// <summary>
    /// Writes the value of the object's <see cref="string ToString(void)"/> method to the trace listeners in the
    /// <see cref="void Listeners(void)"/>
    /// collection if a condition is <see langword="true"/>.
    /// </summary>
    public static void WriteIf(boolean condition, Object value)
    {
        TraceInternal.WriteIf(condition, value);
    }

    /// <summary>
    /// Writes a category name and message to the trace listeners in the
    /// <see cref="Listeners(void)"/> collection if a condition is
    /// <see langword="true"/>.
    /// </summary>
    public static void WriteIf(boolean condition, String message, String category)
    {
        TraceInternal.WriteIf(condition, message, category);
    }

    /// <summary>
    /// Writes a category name and the value of the object's
    /// ToString method to the trace listeners in the
    /// <see cref="Listeners(void)"/> collection if a condition is <see
    /// langword="true"/>.
    /// </summary>
    public static void WriteIf(boolean condition, Object value, String category)
    {
        TraceInternal.WriteIf(condition, value, category);
    }

    /// <summary>
    /// Writes a message to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection if a condition is
    /// <see langword="true"/>, and then terminates the current line.
    /// </summary>
    public static void WriteLineIf(boolean condition, String message)
    {
        // As with WriteIf, the message is built before the condition is checked. Only the output
        // is conditional.
        TraceInternal.WriteLineIf(condition, message);
    }

    /// <summary>
    /// Writes the value of the object's <see cref="String ToString(void)"/> method to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection if a condition is
    /// <see langword="true"/>, and then terminates the current line.
    /// </summary>
    public static void WriteLineIf(boolean condition, Object value)
    {
        TraceInternal.WriteLineIf(condition, value);
    }

    /// <summary>
    /// Writes a category name and a message to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection if a condition is
    /// <see langword="true"/>, and then terminates the current line.
    /// </summary>
    public static void WriteLineIf(boolean condition, String message, String category)
    {
        TraceInternal.WriteLineIf(condition, message, category);
    }

    /// <summary>
    /// Writes a category name and the value of the object's <see cref="String ToString(void)"/> method to the trace listeners in the
    /// <see cref="void Listeners(void)"/> collection if a condition is <see
    /// langword="true"/>, and then terminates the current line.
    /// </summary>
    public static void WriteLineIf(boolean condition, Object value, String category)
    {
        TraceInternal.WriteLineIf(condition, value, category);
    }

    /// <summary>
    /// Increases the current <see cref="void IndentSize(void)"/> by  one.
    /// </summary>
    public static void Indent()
    {
        // Changes the shared indent level, so each Indent should be matched by an Unindent on
        // every path, including exceptions.
        TraceInternal.Indent();
    }

    /// <summary>
    /// Decreases the current <see cref="void IndentSize(void)"/> by one.
    /// </summary>
    public static void Unindent()
    {
        TraceInternal.Unindent();
    }
}
