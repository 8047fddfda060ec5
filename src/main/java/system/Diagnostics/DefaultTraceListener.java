/*
 * Writes trace and assertion output to a log file named by the diagnostics configuration. Settings
 * are loaded lazily from DiagnosticsConfiguration the first time any AssertUiEnabled or
 * LogFileName accessor runs. Fail formats the current stack trace, writes an assertion block
 * through WriteLine, and may then show an assert UI. Write and WriteLine append text to the log
 * file only when a file name is set, so with an empty name only indentation is handled.
 */
package system.Diagnostics;

import system.IO.FileInfo;
import system.IO.FileMode;
import system.IO.Stream;
import system.IO.StreamWriter;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;

public class DefaultTraceListener extends TraceListener {

	public static final String AN_iNET = "system";
	public boolean assertUIEnabled;
    public String logFileName;
    /**
     * Set by InitializeSettings; until then the two fields above hold Java defaults, not
     * configured values.
     */
    public boolean settingsInitialized;
    
    public DefaultTraceListener() {
        super("Default");
    }
    
    public DefaultTraceListener (TransparentProxy proxy) {
		super (proxy);
	}
    
    public boolean get_AssertUiEnabled() {
        if (!settingsInitialized)
            InitializeSettings();
        return assertUIEnabled;
     }
    
    /**
     * Settings are loaded before the assignment so that a later lazy load cannot overwrite the
     * value set here; set_LogFileName follows the same rule.
     */
    public void set_AssertUiEnabled(boolean value) {
        if (!settingsInitialized)
            InitializeSettings();
        assertUIEnabled = value;
    }
    
    public String get_LogFileName() {
        if (!settingsInitialized)
            InitializeSettings();
        return logFileName;
    }
    
    public void set_LogFileName(String value) {
        if (!settingsInitialized)
            InitializeSettings();
        logFileName = value;
    }
    
	static boolean get_UiPermission() {
        return true;
    }
	
	static boolean get_UserInteractive() {
        return true;
    }
	
	void InitializeSettings() {
        assertUIEnabled = DiagnosticsConfiguration.get_AssertUIEnabled();
        logFileName = DiagnosticsConfiguration.get_LogFileName();
        settingsInitialized = true;
    }
	
	public void Fail(String message) { Fail(message, null); }

    public void Fail(String message, String detailMessage) {
        if (message == null)
            message = "";
        if (detailMessage == null)
            detailMessage = "";
        StackTrace st = new StackTrace(true);
        String trace = null;
        try{
            // Every frame from 0 to FrameCount - 1 is formatted; if formatting throws, the
            // assertion is still written, with an empty trace.
            trace = StackTraceToString(st, 0, st.get_FrameCount() - 1);
        } catch (Exception Ex) {
            trace = "";
        }
        WriteAssert(trace, message, detailMessage);
        if (get_AssertUiEnabled())
            AssertWrapper.ShowAssert(trace, st.GetFrame(0), message, detailMessage);
    }

    void WriteAssert(String stackTrace, String message, String detailMessage) {
    	WriteLine("---- DEBUG ASSERTION FAILED ----" + "\r\n" +
    			"---- Assert Short Message ----" + "\r\n" + message + "\r\n" +
    			"---- Assert Long Message ----" + "\r\n" + detailMessage + "\r\n" +
    			stackTrace);
    }
    
    /**
     * Appends one line per frame in the form "at Type.Method(file:line)", with the type cut to the
     * part after its last dot, so "system.Diagnostics.Trace" becomes "Trace"; a missing file name,
     * or a line number of 0 or less, prints "Unknown".
     */
    String StackTraceToString(StackTrace trace, int startFrameIndex, int endFrameIndex) {
        StringBuffer buf = new StringBuffer(512);
        StackFrame frame = null;
        String fileName = null;
        String type = null;

        for (int start = startFrameIndex; start <= endFrameIndex; start++) {
            frame = trace.GetFrame(start);
            type = frame.GetTypeName();
            type = type.substring(type.lastIndexOf('.') + 1);
            buf.append("\r\n    at ");
            buf.append(type);
            buf.append('.');
            buf.append(frame.GetMethodName());
            buf.append('(');
            fileName = frame.GetFileName();
            if (fileName != null) {
                buf.append(fileName);
                buf.append(':');
                if (frame.GetFileLineNumber() > 0)
                    buf.append(frame.GetFileLineNumber());
                else
                    buf.append("Unknown");
            } else {
                buf.append("Unknown");
            }
            buf.append(')');
        }
        buf.append("\r\n");
        return buf.toString();
    }
    
    public void Write(String message) {
    	Write(message, true /*useLogFile*/);
    }
    
    void Write(String message, boolean useLogFile) {
        if (super.get_NeedIndent())
            WriteIndent();

        // Nothing is written when useLogFile is false or when the configured name is empty, which
        // is the default.
        if (useLogFile && get_LogFileName().length() > 0)
            WriteToLogFile(message, false);
    }
    
    public void WriteLine(String message) {
    	WriteLine(message, true /*useLogFile*/);
    }
    
    void WriteLine(String message, boolean useLogFile) {
        if (super.get_NeedIndent())
            WriteIndent();
        // String.valueOf turns a null message into the text "null"; NeedIndent is set afterwards
        // so the next write starts with indentation.
        Write(String.valueOf(message) + "\r\n", useLogFile);
        super.set_NeedIndent(true);
    }
    
    private void WriteToLogFile(String message, boolean line) {
    	Stream stream = null; 
    	try
    	{
	    	FileInfo file = new FileInfo(get_LogFileName());
	    	stream = file.Open(FileMode.OpenOrCreate);
	    	// Moving the position to the stream's length makes each write append instead of
	    	// overwriting earlier content.
	    	stream.set_Position( stream.get_Length() );
	    	StreamWriter writer = new StreamWriter(stream);
	    	if (!line)
	    		writer.Write(message);
	    	else
	    		writer.WriteLine(message);
	    	writer.Close();
    	} catch (Exception ex)  {
	    	exception e = exception.GetException(ex);
	    	// The error is reported with useLogFile false, so a failing log file is not written to
	    	// again from inside its own error path.
	    	WriteLine("An exception occured writing to trace output to log file '" + get_LogFileName() + "'. \r\n" + e.ToString(), false /*useLogFile*/);
    	}
    }

}
