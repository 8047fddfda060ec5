/*
 * Runs a child process through java.lang.Runtime.exec behind get_/set_ style members, or stands
 * for the running JVM when built by GetCurrentProcess. Start splits the start-info arguments into
 * a command array, launches it and keeps the Java Process in m_Process. The stream getters wrap
 * that process's pipes, and get_HasExited polls exitValue to fill the cached exited, exitCode and
 * exitTime fields. CheckState guards most getters by requiring either a launched child or the
 * current-process flag. Close and Refresh clear per-run state so one object can be started again,
 * and many resource and priority members return fixed values.
 */
package system.Diagnostics;

import system.ComponentModel.Win32Exception;
import system.ComponentModel.component;

public class process extends component {
    public static final String AN_iNET = "system";
    /**
     * Shared Runtime set once in the static block; Kill uses it to end the JVM and
     * get_MaxWorkingSet reads maxMemory from it.
     */
    static java.lang.Runtime globalRuntime;
    public String machineName;
    public ProcessStartInfo startInfo;
    /**
     * The launched child. It is null before Start, after Close, and always on a current-process
     * object; CheckState treats null as no process unless isCurrent is set.
     */
    public java.lang.Process m_Process;
    /**
     * Set by Dispose; once it is true, Start throws ObjectDisposedException.
     */
    public boolean disposed;
    /**
     * Cache of the exit state. Once InternalGetExit sees an exit value it stays true until
     * Refresh, so get_HasExited stops querying the child.
     */
    public boolean exited = false;
    /**
     * Stays -1 until an exit is observed; Close and Refresh do not reset it.
     */
    public int exitCode = -1;
    /**
     * Filled by Start with the hash code of the java.lang.Process object, not with an
     * operating-system process number.
     */
    public int id;
    public system.OperatingSystem operatingSystem;
    public system.IO.StreamReader standardOutput;
    public system.IO.StreamWriter standardInput;
    public system.IO.StreamReader standardError;
    /**
     * True only on objects from GetCurrentProcess. It makes get_HasExited report false, lets
     * CheckState pass without a child and turns Kill into a JVM exit.
     */
    public boolean isCurrent;
    public system.DateTime startTime;
    public system.DateTime exitTime;
    /**
     * Computed by get_ProcessName only while null; GetCurrentProcess sets it directly, and Close
     * leaves it in place.
     */
    public String processsName;

    public process() {
        this.machineName = ".";
    }

    protected void OnExited() {
    }

    public boolean get_Associated() {
        return true;
    }

    public int get_BasePriority() {
        this.CheckState();
        // Reports the priority of the calling Java thread.
        if (this.isCurrent)
            return Thread.currentThread().getPriority();
        // Any launched child gets a fixed value: Thread.MAX_PRIORITY is 10, so this returns 8.
        return Thread.MAX_PRIORITY - 2;
    }

    public int get_ExitCode() {
        // Goes through get_HasExited so a child that finished since the last check has its exit
        // code read first.
        if (!this.get_HasExited())
            throw new system.InvalidOperationException(
                    "Process must exit before requested information can be determined.");
        return exitCode;
    }

    public boolean get_HasExited() {
        // Returns before CheckState, because the current process has no m_Process to query.
        if (this.isCurrent)
            return false;
        this.CheckState();
        // Queries the child only until an exit is seen; after that the cached true is returned.
        if (!exited) {
            this.InternalGetExit();
        }
        return exited;
    }

    public system.DateTime get_ExitTime() {
        if (!this.get_HasExited())
            throw new system.InvalidOperationException(
                    "Process must exit before requested information can be determined.");
        // Holds the time from Kill or from the first poll that saw the exit, whichever came first.
        return exitTime;
    }

    public int get_Id() {
        this.CheckState();
        return this.id;
    }

    public String get_MachineName() {
        this.CheckState();
        return this.machineName;
    }

    public String get_MainWindowTitle() {
        this.CheckState();
        // Returns the start-info file name; no window title is read.
        return this.get_StartInfo().get_FileName();
    }

    public int get_MaxWorkingSet() {
        this.CheckState();
        // maxMemory returns a long, which is Long.MAX_VALUE when the runtime has no limit.
        // Clamping stops the int cast from wrapping, so that case yields 2147483647.
        return (int) Math.min(globalRuntime.maxMemory(), Integer.MAX_VALUE);
    }

    public system.OperatingSystem get_OperatingSystem() {
        // Cached after the first call, and no CheckState is done, so this works without a launched
        // child.
        if (operatingSystem == null) {
            operatingSystem = system.environment.get_OSVersion();
        }
        return operatingSystem;
    }

    public String get_ProcessName() {
        this.CheckState();
        if (this.processsName == null) {
            String fn = this.get_StartInfo().get_FileName();
            processsName = system.IO.Path.GetFileNameWithoutExtension(fn);
        }
        return processsName;
    }

    public ProcessStartInfo get_StartInfo() {
        // Created lazily with a reference back to this object, so get_ProcessName and Start never
        // see null here.
        if (this.startInfo == null) {
            this.startInfo = new ProcessStartInfo(this);
        }
        return startInfo;
    }

    public void set_StartInfo(ProcessStartInfo value) {
        // A null would otherwise be replaced without notice by a fresh ProcessStartInfo on the
        // next get_StartInfo.
        if (value == null)
            throw new system.ArgumentNullException("value");
        startInfo = value;
    }

    public system.DateTime get_StartTime() {
        this.CheckState();
        // Start sets this. For the current process, or after Refresh, the first call here fixes it
        // at the current time.
        if (startTime == null) {
            startTime = system.DateTime.get_Now();
        }
        return startTime;
    }

    public system.TimeSpan get_TotalProcessorTime() {
        // Wall-clock time between start and exit, not CPU time; get_ExitTime is evaluated first
        // and throws while the child runs.
        return system.DateTime.op_Subtraction_TimeSpan(this.get_ExitTime(), this.get_StartTime());
    }

    public system.TimeSpan get_UserProcessorTime() {
        return this.get_TotalProcessorTime();
    }

    public system.IO.StreamWriter get_StandardInput() {
        this.CheckState();
        // Refused for the current process and whenever the start info did not request redirection.
        if (this.isCurrent || !this.get_StartInfo().get_RedirectStandardInput())
            throw new system.InvalidOperationException("Cannot redirect in shell.");
        if (standardInput == null) {
            // The child's stdin is the Java Process output stream. The writer is created once and
            // reused until Close drops it.
            standardInput = new system.IO.StreamWriter(new system.IO.__Output(m_Process.getOutputStream()));
        }
        return standardInput;
    }

    public system.IO.StreamReader get_StandardOutput() {
        this.CheckState();
        if (this.isCurrent || !this.get_StartInfo().get_RedirectStandardOutput())
            throw new system.InvalidOperationException("Cannot redirect in shell.");
        if (standardOutput == null)
            standardOutput = new system.IO.StreamReader(new system.IO.__Input(m_Process.getInputStream()));
        return standardOutput;
    }

    public system.IO.StreamReader get_StandardError() {
        this.CheckState();
        if (this.isCurrent || !this.get_StartInfo().get_RedirectStandardError())
            throw new system.InvalidOperationException("Cannot redirect in shell.");
        if (standardError == null)
            standardError = new system.IO.StreamReader(new system.IO.__Input(m_Process.getErrorStream()));
        return standardError;
    }

    public int get_Handle() {
        return 0;
    }

    public int get_HandleCount() {
        return 0;
    }

    public int get_MainWindowHandle() {
        return 0;
    }

    public ProcessModule get_MainModule() {
        this.CheckState();
        // Throws when no process is attached, otherwise returns null.
        return null;
    }

    /**
     * Ignores the value; get_MaxWorkingSet keeps reporting the runtime limit.
     */
    public void set_MaxWorkingSet(int value) {
    }

    public int get_MinWorkingSet() {
        return 0;
    }

    public void set_MinWorkingSet(int value) {
    }

    public ProcessModuleCollection get_Modules() {
        return null;
    }

    public int get_NonpagedSystemMemorySize() {
        return 0;
    }

    public int get_PagedMemorySize() {
        return 0;
    }

    public int get_PagedSystemMemorySize() {
        return 0;
    }

    public int get_PeakPagedMemorySize() {
        return 0;
    }

    public int get_PeakWorkingSet() {
        return 0;
    }

    public int get_PeakVirtualMemorySize() {
        return 0;
    }

    public boolean get_PriorityBoostEnabled() {
        return true;
    }

    public void set_PriorityBoostEnabled(boolean value) {
    }

    public ProcessPriorityClass get_PriorityClass() {
        return null;
    }

    public void set_PriorityClass(ProcessPriorityClass value) {
    }

    public int get_PrivateMemorySize() {
        return 0;
    }

    public system.TimeSpan get_PrivilegedProcessorTime() {
        return null;
    }

    public int get_ProcessorAffinity() {
        return 0;
    }

    public void set_ProcessorAffinity(int value) {
    }

    /**
     * Always true, whatever the child's state.
     */
    public boolean get_Responding() {
        return true;
    }

    public system.ComponentModel.ISynchronizeInvoke get_SynchronizingObject() {
        return null;
    }

    public void set_SynchronizingObject(system.ComponentModel.ISynchronizeInvoke value) {
    }

    public ProcessThreadCollection get_Threads() {
        return null;
    }

    public int get_VirtualMemorySize() {
        return 0;
    }

    /**
     * Always true, and the setter below ignores its argument.
     */
    public boolean get_EnableRaisingEvents() {
        return true;
    }

    public void set_EnableRaisingEvents(boolean value) {
    }

    /**
     * The handler is not stored anywhere.
     */
    public void add_Exited(system.eventHandler value) {
    }

    public void remove_Exited(system.eventHandler value) {
    }

    public int get_WorkingSet() {
        return 0;
    }

    public void Close() {
        // Resets per-run state so Start can reuse the object.
        machineName = ".";
        standardInput = null;
        // Dropping the cached wrappers makes the stream getters wrap the next child's pipes.
        standardOutput = standardError = null;

        // The child is only released here, not destroyed, so a running child keeps running.
        m_Process = null;
        // Refresh clears the exit flag and both times; exitCode and id are not touched.
        this.Refresh();
    }

    public void Refresh() {
        // Forces the next get_HasExited to ask the child again.
        exited = false;
        exitTime = null;
        startTime = null;
    }

    public static process GetCurrentProcess() {
        process p = new process();
        // No child is attached: m_Process stays null, and this flag is what lets CheckState pass.
        p.isCurrent = true;

        // The name comes from the application domain setup rather than from a file name, so
        // get_ProcessName finds it already set.
        p.processsName = system.AppDomain.get_CurrentDomain().get_SetupInformation().get_ApplicationName();
        return p;
    }

    public boolean Start() {
        // Close runs first so streams and exit data from an earlier run are not mixed with the new
        // child; the disposed check only comes after it.
        Close();

        ProcessStartInfo info = this.get_StartInfo();
        // An empty file name is rejected before anything is launched.
        if (info.get_FileName().length() == 0)
            throw new system.InvalidOperationException(
                    "Cannot start process because a file name has not been provided.");
        if (disposed)
            throw new system.ObjectDisposedException("Process");
        // Shell execution combined with any redirect flag is refused.
        if (info.get_UseShellExecute()
                && (info.get_RedirectStandardError() || info.get_RedirectStandardInput()
                || info.get_RedirectStandardOutput()))
            throw new system.InvalidOperationException("cannot redirect in shell mode.");

        // Taken before exec, so it includes launch time and stays set even if exec throws.
        startTime = system.DateTime.get_Now();

        // The argument string is split as a command line: spaces separate, double quotes group.
        java.util.List<String> args = new java.util.ArrayList<String>();
        // exec with a String array does no further splitting, so each token built below reaches
        // the child as one argument.
        args.add(info.get_FileName());
        StringBuilder arg = null;
        boolean quoted = false;
        // Example: the arguments a "b c"  d give the array [fileName, a, b c, d], because the
        // quoted blank is kept and the double blank yields nothing.
        for (char c : info.get_Arguments().toCharArray()) {
            // Unquoted blanks end the current token. Runs of blanks add nothing, because arg is
            // already null after the first one.
            if ((c == ' ' || c == '\t') && !quoted) {
                if (arg != null)
                    args.add(arg.toString());
                arg = null;
                continue;
            }
            // A token starts at its first non-blank character, including an opening quote, so ""
            // on its own yields an empty-string argument.
            if (arg == null)
                arg = new StringBuilder();
            // Quotes only toggle grouping and are never copied, so ab"c d" becomes the single
            // argument abc d.
            if (c == '"')
                quoted = !quoted;
            else
                arg.append(c);
        }
        // Flushes the last token; an unterminated quote simply runs to the end of the string.
        if (arg != null)
            args.add(arg.toString());
        String[] cmd = args.toArray(new String[0]);

        try {
            m_Process = java.lang.Runtime.getRuntime().exec(cmd);
            this.id = m_Process.hashCode();
        } catch (java.lang.Exception ex) {
            String path = info.get_FileName();
            if (!path.startsWith("http://")) {
                path = "http://" + path;
            }

            // Fall back to opening the file name in the browser on Windows 2000
            String str = java.lang.System.getProperty("os.name");
            // Exact match on os.name. On every other system the exec failure becomes a plain
            // Win32Exception, and the exec exception itself is not passed on.
            if (str.equals("Windows 2000"))
                try {
                    // The browser gets the raw file name, not the arguments.
                    cmd = new String[] {"C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE", info.get_FileName()};
                    m_Process = java.lang.Runtime.getRuntime().exec(cmd);
                    this.id = m_Process.hashCode();
                } catch (java.lang.Exception e) {
                    throw new Win32Exception();
                }
            else
                throw new Win32Exception();
        }

        // Failures always surface as exceptions, so this method returns true whenever it returns.
        return true;
    }

    public static process Start(String fileName) {
        return Start(new ProcessStartInfo(fileName));
    }

    public static process Start(String fileName, String arguments) {
        return Start(new ProcessStartInfo(fileName, arguments));
    }

    public static process Start(ProcessStartInfo startInfo) {
        if (startInfo == null)
            throw new system.ArgumentNullException("startInfo");

        process p = new process();
        p.set_StartInfo(startInfo);
        // The instance Start returns true or throws, so this returns p whenever it returns.
        return p.Start() ? p : null;
    }

    public void Kill() {
        // For the current process this ends the whole JVM with status 0, and exit does not return.
        if (this.isCurrent) globalRuntime.exit(0);

        // The check also runs CheckState, so an object with no child throws here too.
        if (this.get_HasExited())
            throw new system.InvalidOperationException("Cannot process request because the process has exited.");

        if (m_Process != null) {
            // destroy only requests termination. exited and exitCode are filled later by
            // get_HasExited, which keeps this exitTime because InternalGetExit only sets it when
            // null.
            m_Process.destroy();
            exitTime = system.DateTime.get_Now();
        }
    }

    public boolean CloseMainWindow() {
        return true;
    }

    public static void EnterDebugMode() {
    }

    public static void LeaveDebugMode() {
    }

    public static process GetProcessById(int processId, String machineName) {
        // Returns null for any id.
        return null;
    }

    public static process GetProcessById(int processId) {
        return null;
    }

    public static process[] GetProcessesByName(String processName) {
        return null;
    }

    public static process[] GetProcessesByName(String processName, String machineName) {
        return null;
    }

    public static process[] GetProcesses() {
        return null;
    }

    public static process[] GetProcesses(String machineName) {
        return null;
    }

    public boolean WaitForExit(int milliseconds) {
        this.CheckState();
        long now = system.DateTime.get_Now().get_Ticks();
        // One millisecond is 10000 ticks
        long end = now + milliseconds * 10000L;
        // Zero or negative timeouts skip the loop and just report the current state. Example: 250
        // ms puts end 2,500,000 ticks ahead, and polling every 100 ms checks about three times
        // before that deadline.
        while (end > now && !this.get_HasExited()) {
            try {
                Thread.currentThread();
                Thread.sleep(100);
                now = system.DateTime.get_Now().get_Ticks();
            } catch (java.lang.Exception e) {
                // An interrupted sleep ends the wait early with false, even if the child exits
                // later.
                return false;
            }
        }
        // The final check covers a child that exited during the last sleep.
        return this.get_HasExited();
    }

    public void WaitForExit() {
        this.CheckState();
        try {
            // Blocks with no timeout, and an interruption is swallowed. exited is not updated
            // here; the next get_HasExited reads the exit value.
            m_Process.waitFor();
        } catch (java.lang.Exception e) {

        }
    }

    public boolean WaitForInputIdle(int milliseconds) {
        return true;
    }

    public boolean WaitForInputIdle() {
        return true;
    }

    public String ToString() {
        // && binds tighter than ||, so the name in parentheses is added for the current process or
        // for a launched child that has not exited.
        if (this.isCurrent || m_Process != null && !this.get_HasExited())
            return super.ToString() + " (" + this.get_ProcessName() + ")";
        else
            return super.ToString();
    }

    protected void Dispose(boolean disposing) {
        // Only a disposing call releases the child and its streams; disposed is set either way,
        // which blocks later Start calls.
        if (disposing) {
            this.Close();
        }

        disposed = true;
        super.Dispose(disposing);
    }

    void InternalGetExit() {
        try {
            // exitValue throws IllegalThreadStateException while the child runs. The catch leaves
            // exited false, so the caller simply polls again later.
            exitCode = m_Process.exitValue();
            exited = true;
            // Records when the exit was noticed, not when the child ended, unless Kill already set
            // it.
            if (exitTime == null)
                exitTime = system.DateTime.get_Now();
        } catch (java.lang.Exception e) {
        }
    }

    void CheckState() {
        // Current-process objects pass without a child; any other object needs a successful Start
        // first.
        if (!this.isCurrent && m_Process == null)
            throw new system.InvalidOperationException("No process is associated with this object.");
    }

    static {
        // Runs once at class load, before any member can use globalRuntime.
        globalRuntime = java.lang.Runtime.getRuntime();
    }
}
