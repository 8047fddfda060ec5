/*
 * Provides process-wide application services through static members only. Run(Form) records a form
 * as the main form, raises HandleCreated on it and every nested control, runs the captured startup
 * thread's run method on the caller, and then shows the form. Exit and ExitThread both go through
 * ExitApplication, which clears the startup thread, raises the ThreadExit handlers and then the
 * ApplicationExit handlers, and terminates the JVM. Handlers for these events, Idle and
 * ThreadException all live in one lazily created EventHandlerList, keyed by private sentinel
 * objects.
 */
package system.Windows.Forms;

import system.AppDomain;
import system.ComponentModel.EventHandlerList;
import system.EventArgs;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Threading.ApartmentState;
import system.Threading.ThreadExceptionEventArgs;
import system.Threading.ThreadExceptionEventHandler;
import system.Threading.thread;
import system.eventHandler;
import system.exception;

/*
 * Application
 */
public final class Application extends Objectpeer
{
    public static final String AN_iNET = "system.windows.forms";
    /**
     * Captured once, when the class is initialized, so it holds whichever thread first touched
     * Application. ExitApplication sets it to null, and after that both Run overloads skip running
     * it.
     */
    protected static volatile Thread m_thread0 = Thread.currentThread();
    /**
     * The form most recently passed to Run(Form); Run(ApplicationContext) reaches it through the
     * context's main form.
     */
    public static Form m_form0 = null;
    private static CultureInfo culture;
    private static InputLanguage input;
    /**
     * Becomes true at the start of Run(Form), before any handle is created, and nothing in this
     * class resets it.
     */
    public static boolean createhandler = false;

    /**
     * Private, so the class cannot be instantiated; every member is static.
     */
    private Application()
    {
    }

    // ##############################################################################################################################################
    // AllowQuit
    // ##############################################################################################################################################
    public static boolean get_AllowQuit()
    {
        // Always true, so Run(Form) always ends by calling _SetAllowQuit(true) on the form.
        return true;
    }

    // ##############################################################################################################################################
    // CommonAppDataPath
    // ##############################################################################################################################################
    public static String get_CommonAppDataPath()
    {
        return null;
    }

    // ##############################################################################################################################################
    // CompanyName
    // ##############################################################################################################################################
    public static String get_CompanyName()
    {
        return null;
    }

    // ##############################################################################################################################################
    // CurrentCulture
    // ##############################################################################################################################################
    public static CultureInfo get_CurrentCulture()
    {
        // A culture set through set_CurrentCulture takes precedence. Passing null there restores
        // the fallback to CultureInfo.get_CurrentCulture(), which is read on every call rather
        // than cached.
        if (culture != null)
        {
            return culture;
        } else
        {
            return CultureInfo.get_CurrentCulture();
        }
    }

    public static void set_CurrentCulture(CultureInfo value)
    {
        culture = value;
    }

    // ##############################################################################################################################################
    // CurrentInputLanguage
    // ##############################################################################################################################################
    public static InputLanguage get_CurrentInputLanguage()
    {
        // Follows the same override-then-fallback rule as get_CurrentCulture: a stored language
        // wins, and null defers to InputLanguage.get_CurrentInputLanguage().
        if (input != null)
        {
            return input;
        } else
        {
            return InputLanguage.get_CurrentInputLanguage();
        }
    }

    public static void set_CurrentInputLanguage(InputLanguage value)
    {
        input = value;
    }

    // ##############################################################################################################################################
    // ExecutablePath
    // ##############################################################################################################################################
    public static String get_ExecutablePath()
    {
        // AppDomain.ConsoleInit(null, null) runs on every call, before the domain is read.
        AppDomain.ConsoleInit(null, null);
        // No separator is inserted between the parts, so the result is exactly BaseDirectory
        // followed by FriendlyName and ".exe"; a base of "/opt/app/" and a name of "demo" give
        // "/opt/app/demo.exe".
        return AppDomain.get_CurrentDomain().get_BaseDirectory() +
               AppDomain.get_CurrentDomain().get_FriendlyName() + ".exe";
    }

    // ##############################################################################################################################################
    // LocalUserAppDataPath
    // ##############################################################################################################################################
    public static String get_LocalUserAppDataPath()
    {
        return null;
    }

    // ##############################################################################################################################################
    // MessageLoop
    // ##############################################################################################################################################
    public static boolean get_MessageLoop()
    {
        // Reports whether the thread held in m_thread0 is still alive; it does not inspect any
        // message queue.
        return m_thread0.isAlive();
    }

    // ##############################################################################################################################################
    // ProductName
    // ##############################################################################################################################################
    public static String get_ProductName()
    {
        return null;
    }

    // ##############################################################################################################################################
    // ProductVersion
    // ##############################################################################################################################################
    public static String get_ProductVersion()
    {
        // A fixed version string, independent of any build metadata.
        return "0.0.0.0";
    }

    // ##############################################################################################################################################
    // SafeTopLevelCaptionFormat
    // ##############################################################################################################################################
    public static String get_SafeTopLevelCaptionFormat()
    {
        return null;
    }

    public static void set_SafeTopLevelCaptionFormat(String value)
    {
    }

    // ##############################################################################################################################################
    // StartupPath
    // ##############################################################################################################################################
    public static String get_StartupPath()
    {
        // The JVM's user.dir property, which is normally the working directory the process was
        // started in.
        return System.getProperty("user.dir");
    }

    // ##############################################################################################################################################
    // UserAppDataPath
    // ##############################################################################################################################################
    public static String get_UserAppDataPath()
    {
        return null;
    }

    // ##############################################################################################################################################
    // Method : AddMessageFilter
    // ##############################################################################################################################################
    public static void AddMessageFilter(IMessageFilter value)
    {

    }

    // ##############################################################################################################################################
    // Method : DoEvents
    // ##############################################################################################################################################
    public static void DoEvents()
    {
    }

    // ##############################################################################################################################################
    // Method : Exit
    // ##############################################################################################################################################
    public static void Exit()
    {
        // Exit and ExitThread behave identically: both end the whole process, not just the calling
        // thread.
        ExitApplication();
    }

    // ##############################################################################################################################################
    // Method : ExitThread
    // ##############################################################################################################################################
    public static void ExitThread()
    {
        ExitApplication();
    }

    // ##############################################################################################################################################
    // Method : ExitApplication
    // ##############################################################################################################################################
    private static void ExitApplication()
    {
        // Cleared before any handler runs, so a handler that calls Run no longer runs the startup
        // thread.
        m_thread0 = null;
        // ThreadExit handlers run before ApplicationExit handlers; each receives its private key
        // object as sender and a new EventArgs.
        eventHandler handler = (eventHandler) _GetEvents().get_Item(EventThreadExit);
        if (handler != null)
            handler.Invoke(EventThreadExit, new EventArgs());

        handler = (eventHandler) _GetEvents().get_Item(EventApplicationExit);
        if (handler != null)
            handler.Invoke(EventApplicationExit, new EventArgs());

        // Terminates the JVM with status 0, so this method never returns normally and code placed
        // after Exit() in a caller is never reached.
        System.exit(0);
    }

    // ##############################################################################################################################################
    // Method : OleRequired
    // ##############################################################################################################################################
    public static ApartmentState OleRequired()
    {
        return null;
    }

    // ##############################################################################################################################################
    // Method : OnThreadException
    // ##############################################################################################################################################
    public static void OnThreadException(Exception value)
    {
        // Any other exception is first wrapped as a system.exception. With no handler registered,
        // the exception is dropped silently.
        exception e = exception.GetException(value);
        ThreadExceptionEventHandler handler =
            (ThreadExceptionEventHandler) _GetEvents().get_Item(EventThreadException);
        // Handlers receive thread.get_CurrentThread() as sender and the converted exception inside
        // ThreadExceptionEventArgs.
        if (handler != null)
            handler.Invoke(thread.get_CurrentThread(), new ThreadExceptionEventArgs(e));
    }

    // ##############################################################################################################################################
    // Method : RemoveMessageFilter
    // ##############################################################################################################################################
    public static void RemoveMessageFilter(IMessageFilter value)
    {

    }

    // ##############################################################################################################################################
    // Method : Run
    // ##############################################################################################################################################
    public static void Run()
    {
        // Thread.run() executes the thread's run logic on the calling thread instead of starting a
        // new thread; once ExitApplication has cleared the field, this call does nothing.
        if (m_thread0 != null)
            m_thread0.run();
    }

    public static void Run(ApplicationContext value)
    {
        // Both the context and its main form must be non-null: a null context fails here, and a
        // null form fails in Run(Form) when CreateHandles dereferences it.
        Application.Run(value.get_MainForm());
    }

    public static void Run(Form value)
    {
        // Stored first, so the form is recorded as the main form even if handle creation throws.
        m_form0 = value;
        createhandler = true;
        // Handle creation comes before the visibility change below, so every control in the tree
        // has raised HandleCreated before the form is shown.
        CreateHandles(value);
        if (m_thread0 != null)
            m_thread0.run();
        // Only a form that is not yet visible is switched to visible, so an already visible form
        // gets no extra set_Visible call.
        if (!value.get_Visible())
            value.set_Visible(true);
        if (get_AllowQuit())
            value._SetAllowQuit(true);
    }

    /**
     * The handles of the form and its controls exist from here on: each raises HandleCreated, and
     * the controls that kept their contents until then hand them to their Swing peers.
     */
    private static void CreateHandles(Control control)
    {
        // Pre-order traversal: a parent raises HandleCreated before any of its children, and
        // children are visited depth first in collection order.
        control.OnHandleCreated(EventArgs.Empty);
        for (int i = 0; i < control.get_Controls().get_Count(); i++)
            CreateHandles(control.get_Controls().get_Item(i));
    }

    // ##############################################################################################################################################
    // Events
    // ##############################################################################################################################################
    private static final Object EventApplicationExit = new Object();

    /**
     * Handlers are keyed by the private EventApplicationExit object, and the key is matched by
     * identity, so outside code reaches this list only through these add_/remove_ methods.
     */
    public static void remove_ApplicationExit(eventHandler value)
    {
        _GetEvents().RemoveHandler(EventApplicationExit, value);
    }

    public static void add_ApplicationExit(eventHandler value)
    {
        _GetEvents().AddHandler(EventApplicationExit, value);
    }

    private static final Object EventIdle = new Object();

    public static void add_Idle(eventHandler value)
    {
        _GetEvents().AddHandler(EventIdle, value);
    }

    public static void remove_Idle(eventHandler value)
    {
        _GetEvents().RemoveHandler(EventIdle, value);
    }

    private static final Object EventThreadException = new Object();

    /**
     * Handlers added here are the ones OnThreadException looks up under EventThreadException.
     */
    public static void add_ThreadException(ThreadExceptionEventHandler value)
    {
        _GetEvents().AddHandler(EventThreadException, value);
    }

    public static void remove_ThreadException(ThreadExceptionEventHandler value)
    {
        _GetEvents().RemoveHandler(EventThreadException, value);
    }

    private static final Object EventThreadExit = new Object();

    public static void add_ThreadExit(eventHandler value)
    {
        _GetEvents().AddHandler(EventThreadExit, value);
    }

    public static void remove_ThreadExit(eventHandler value)
    {
        _GetEvents().RemoveHandler(EventThreadExit, value);
    }

    // ##############################################################################################################################################
    // Get Events
    // ##############################################################################################################################################
    private static EventHandlerList m_EventHandlerList = null;

    private static EventHandlerList _GetEvents()
    {
        // The list is created on first use by any add_, remove_ or raise path, and every event
        // then shares this single list for the life of the process.
        if (m_EventHandlerList == null)
            m_EventHandlerList = new EventHandlerList();
        return m_EventHandlerList;
    }

    public static void EnableVisualStyles()
    {
    }
}
