/*
 * Static hub that sends trace output to a shared, lazily created collection of listeners and keeps
 * the process-wide indent level, indent size and auto-flush flag in step with them. Most accessors
 * first pull indent size and auto-flush from DiagnosticsConfiguration through InitializeSettings,
 * until that class reports that it can initialize. Output, flush, close, fail and indent changes
 * run under the critSec lock and reach every listener through get_Listeners. That method builds
 * the collection with one DefaultTraceListener on first use. When auto-flush is on, each listener
 * is flushed right after it handles a message, before the next listener is called.
 */
package system.Diagnostics;

import system.Collections.IEnumerator;
import system.Objectpeer;

public class TraceInternal extends Objectpeer
{
	public static final String AN_iNET = "system";

    /**
     * Null until the first get_Listeners call; set_IndentLevel, SetIndentSize and Close test the
     * field directly so that they do not create the collection.
     */
    public static TraceListenerCollection listeners;
    /**
     * Lock shared by indent changes, flushing, closing and every Write, WriteLine and Fail call,
     * so one message reaches all listeners before another such call starts.
     */
    public static Object critSec;
    public static boolean autoFlush;
    /**
     * Kept at zero or above: set_IndentLevel clamps negatives and Unindent stops at zero.
     */
    public static int indentLevel;
    public static int indentSize;
    /**
     * Stays false while DiagnosticsConfiguration.CanInitialize returns false, so
     * InitializeSettings reads the configuration again on later calls.
     */
    public static boolean settingsInitialized;
    /**
     * Cached Class object for system.Diagnostics.Trace, looked up on first need and used as the
     * lock for creating the listener collection.
     */
    static Class traceClass;
    
    
    static
    {
        critSec = new Object();
        traceClass = null;
    }
    

    public static TraceListenerCollection get_Listeners()
    {
        // Settings are loaded before the collection is built so that the default listener receives
        // the configured indent size.
        if (!settingsInitialized)
            InitializeSettings();
        if (listeners == null)
            // the listener collection is created once, guarded by the Trace class
            synchronized(traceClass == null ? 
				(traceClass = classForName("system.Diagnostics.Trace")) : traceClass)
            {
                // Checked again inside the lock because another thread may have built the
                // collection while this one waited; without it a second collection would replace
                // the first and drop listeners added to it.
                if (listeners == null)
                {
                    // Assigned before the default listener is added, so code reached from Add that
                    // reads this field sees an empty collection rather than null.
                    listeners = new TraceListenerCollection();
                    TraceListener listen = new DefaultTraceListener();
                    // Add sets the same global size and level again through the collection's
                    // InitializeListener.
                    listen.set_IndentLevel(indentLevel);
                    listen.set_IndentSize(indentSize);
                    listeners.Add(listen);
                }
            }

        return listeners;
    }

    public static boolean get_AutoFlush()
    {
        if (!settingsInitialized)
            InitializeSettings();
        return autoFlush;
    }

    public static void set_AutoFlush(boolean value)
    {
        // While settingsInitialized stays false, a later call runs InitializeSettings again and
        // the configured value replaces the one set here.
        if (!settingsInitialized)
            InitializeSettings();
        autoFlush = value;
    }

    public static int get_IndentLevel()
    {
        // Returns the stored level without loading the configuration, unlike get_IndentSize.
        return indentLevel;
    }

    public static void set_IndentLevel(int value)
    {
        synchronized(critSec)
        {
            // Negative levels are clamped rather than rejected, so -2 becomes 0.
            if (value < 0)
                value = 0;
            indentLevel = value;
            // Only existing listeners are updated; if the collection does not exist yet,
            // get_Listeners later seeds the default listener from indentLevel.
            if (listeners != null)
            {
                TraceListener listen = null;
                for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
					i.MoveNext_IEnumerator();)
                {
                    listen = ((TraceListener)(i.get_Current_IEnumerator()));
                    listen.set_IndentLevel(indentLevel);
                }

            }
        }
    }

    public static int get_IndentSize()
    {
        if (!settingsInitialized)
            InitializeSettings();
        return indentSize;
    }

    public static void set_IndentSize(int value)
    {
        if (!settingsInitialized)
            InitializeSettings();
        // SetIndentSize holds the clamping and the update of the listeners, so InitializeSettings
        // can call it without passing through this setter's initialization check.
        SetIndentSize(value);
    }

    /**
     * Public entry point that skips InitializeSettings; it is the method that InitializeSettings
     * itself calls.
     */
    public static void SetIndentSize(int value)
    {
        synchronized(critSec)
        {
            // A negative size such as -3 is stored as 0, which keeps TraceListener.set_IndentSize
            // from throwing when the value is pushed to listeners.
            if (value < 0)
                value = 0;
            indentSize = value;
            if (listeners != null)
            {
                TraceListener listen = null;
                // Iterates the field directly instead of calling get_Listeners, so a call from
                // InitializeSettings never creates the collection or starts another configuration
                // load.
                for (IEnumerator i = listeners.GetEnumerator(); 
					i.MoveNext_IEnumerator();)
                {
                    listen = ((TraceListener)(i.get_Current_IEnumerator()));
                    listen.set_IndentSize(indentSize);
                }

            }
        }
    }

    public static void Indent()
    {
        synchronized(critSec)
        {
            if (!settingsInitialized)
                InitializeSettings();
            // There is no upper bound; each call raises the level by one and pushes it to every
            // listener at once, creating the collection if needed.
            indentLevel++;
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.set_IndentLevel(indentLevel);
            }

        }
    }

    public static void Unindent()
    {
        synchronized(critSec)
        {
            if (!settingsInitialized)
                InitializeSettings();
            // At level 0 the level stays 0, yet it is still applied again to every listener.
            if (indentLevel > 0)
                indentLevel--;
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.set_IndentLevel(indentLevel);
            }

        }
    }

    public static void Flush()
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            // Goes through get_Listeners, so flushing before any output creates the collection
            // with its default listener.
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Flush();
            }

        }
    }

    public static void Close()
    {
        // Returns without creating the collection when nothing has used it yet.
        if (listeners == null)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Close();
            }

        }
    }

    public static void Assert(boolean condition)
    {
        // Each Assert overload does nothing when the condition holds; otherwise it forwards to
        // Fail.
        if (!condition)
            Fail("");
    }

    public static void Assert(boolean condition, String message)
    {
        if (!condition)
            Fail(message);
    }

    public static void Assert(boolean condition, String message, String detailMessage)
    {
        if (!condition)
            Fail(message, detailMessage);
    }

    public static void Fail(String message)
    {
        // A null detail message makes TraceListener.Fail leave out the detail part.
        Fail(message, null);
    }

    public static void Fail(String message, String detailMessage)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Fail(message, detailMessage);
                // The flush follows each listener's own Fail call, so with auto-flush on, a
                // listener's output is flushed before the next listener receives the failure.
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    /**
     * Copies indent size and auto flush from DiagnosticsConfiguration once it is loaded; a call made
     * while it loads (from its listeners) keeps the defaults until then. The flag is set last.
     * When called from get_Listeners, the collection does not exist yet, so SetIndentSize only
     * stores the value.
     */
    public static void InitializeSettings()
    {
        if (!settingsInitialized)
        {
            // SetIndentSize is used instead of set_IndentSize because the latter calls
            // InitializeSettings again while the flag is still false, which would recurse without
            // end.
            SetIndentSize(DiagnosticsConfiguration.get_IndentSize());
            autoFlush = DiagnosticsConfiguration.get_AutoFlush();
            settingsInitialized = DiagnosticsConfiguration.CanInitialize();
        }
    }

    /**
     * Every Write and WriteLine overload below follows this pattern: under critSec, pass the
     * arguments unchanged to each listener's matching overload, then flush that listener when
     * auto-flush is on.
     */
    public static void Write(String message)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(message);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void Write(Object value)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(value);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    /**
     * Category handling, such as the "category: message" prefix, happens in each listener, not
     * here.
     */
    public static void Write(String message, String category)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(message, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void Write(Object value, String category)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(value, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    /**
     * The WriteLine variants differ from Write only in calling the listeners' WriteLine overloads.
     */
    public static void WriteLine(String message)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(message);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    /**
     * The value is passed as is; turning it into text is left to the listener, whose base
     * implementation writes an empty line for null.
     */
    public static void WriteLine(Object value)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(value);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void WriteLine(String message, String category)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(message, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void WriteLine(Object value, String category)
    {
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(value, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    /**
     * The condition is tested before the lock is taken, so a false condition never touches the
     * listeners or loads the configuration.
     */
    public static void WriteIf(boolean condition, String message)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(message);
                if (get_AutoFlush())
            	{
                    listen.Flush();
            	}
            }

        }
    }

    public static void WriteIf(boolean condition, Object value)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(value);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void WriteIf(boolean condition, String message, String category)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(message, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void WriteIf(boolean condition, Object value, String category)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.Write(value, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    /**
     * Same early return as WriteIf, followed by the WriteLine loop over the listeners.
     */
    public static void WriteLineIf(boolean condition, String message)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(message);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void WriteLineIf(boolean condition, Object value)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(value);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void WriteLineIf(boolean condition, String message, String category)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(message, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }

    public static void WriteLineIf(boolean condition, Object value, String category)
    {
        if (!condition)
            return;
        synchronized(critSec)
        {
            TraceListener listen = null;
            for (IEnumerator i = TraceInternal.get_Listeners().GetEnumerator(); 
				i.MoveNext_IEnumerator();)
            {
                listen = ((TraceListener)(i.get_Current_IEnumerator()));
                listen.WriteLine(value, category);
                if (get_AutoFlush())
                    listen.Flush();
            }

        }
    }
   
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error that
     * keeps the message, so the lookup can sit inside the synchronized expression in get_Listeners
     * without a try block.
     */
    static Class classForName(String className) {
    	try {
    		return Class.forName (className);
    	} catch (ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError (classNotFoundException.getMessage());
    	}
    }
}
