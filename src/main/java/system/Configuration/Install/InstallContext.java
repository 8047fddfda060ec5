/*
 * Turns an installer command line into a parameter dictionary with lowercased keys and picks a log
 * file from it. Messages are then written to that file or, when there is no file, to the console
 * if LogToConsole is set. A logfile parameter on the command line takes precedence over the
 * constructor's path, and the chosen path is kept in the parameters.
 */
package system.Configuration.Install;

import system.Collections.Specialized.StringDictionary;
import system.Console;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
import system.IO.StreamWriter;
import system.IO.TextWriter;
import system.Objectpeer;
import system.string;

public class InstallContext extends Objectpeer
{
    private TextWriter log;
    private StringDictionary parameters;

    public InstallContext()
    {
        this(null, null);
    }

    public InstallContext(String logFilePath, String[] commandLine)
    {
        // Example: commandLine {"/LogFile=a.log"} with logFilePath "b.log" logs to a.log. With no
        // logfile argument, b.log is stored as the logfile parameter. A null or empty path opens
        // no file.
        parameters = ParseCommandLine(commandLine);
        if(get_Parameters().get_Item("logfile") != null)
        {
            logFilePath = get_Parameters().get_Item("logfile");
        } else
        if(logFilePath != null)
            get_Parameters().set_Item("logfile", logFilePath);
        if(logFilePath != null && !logFilePath.equals(""))
        {
            // The file is opened without truncation and positioned at its end, so messages are
            // appended to an existing log; FileShare.ReadWrite lets other handles open the same
            // file meanwhile.
            FileStream fs = new FileStream(logFilePath, FileMode.OpenOrCreate, FileAccess.Write, FileShare.ReadWrite);
            fs.set_Position(fs.get_Length());
            log = new StreamWriter(fs);
        }
    }

    public StringDictionary get_Parameters()
    {
        return parameters;
    }

    public boolean Equals(Object value)
    {
        return this == value;
    }

    public static boolean Equals(Object first, Object second)
    {
        return first.equals(second);
    }

    public boolean IsParameterTrue(String paramName)
    {
        // The name is lowercased to match the keys ParseCommandLine stores, so "LogToConsole"
        // finds "/logtoconsole=yes".
        String value = get_Parameters().get_Item(paramName.toLowerCase());
        if(!string.op_Equality_Boolean(value, null))
        {
            if(0 == string.Compare(value, "true", true))
                return true;
            if(0 == string.Compare(value, "yes", true))
                return true;
            if(0 == string.Compare(value, "1", true))
                return true;
            // A bare switch such as "/logtoconsole" is stored with an empty value, so it counts as
            // true.
            if(value.equals(""))
                return true;
        }
        return false;
    }

    public void LogMessage(String message)
    {
        if(log == null)
        {
            // Without a log file, a message reaches the console only when the logtoconsole
            // parameter is true; otherwise it is dropped.
            if(IsParameterTrue("LogToConsole"))
                Console.WriteLine(message);
            if(get_Parameters().get_Item("logtoconsole") != null)
                return;
        } else
        {
            log.WriteLine(message);
            log.Flush();
        }
    }

    protected static StringDictionary ParseCommandLine(String args[])
    {
        StringDictionary dict = new StringDictionary();
        if(args == null)
            return dict;
        int equalSeparatorLocation = 0;
        for(int index = 0; index < args.length; index++)
        {
            if(args[index].startsWith("/"))
                args[index] = args[index].substring(1);
            // A leading slash is stripped in the caller's own array. Arguments that then start
            // with a dash, such as "-x" or "/-x", are skipped.
            if(args[index].startsWith("-"))
                continue;
            // Only the key is lowercased, so "/Mode=Fast" yields key "mode" with value "Fast". The
            // first '=' splits the argument, so "a=b=c" gives key "a" and value "b=c".
            if((equalSeparatorLocation = args[index].indexOf('=')) >= 0)
                dict.set_Item(args[index].substring(0, equalSeparatorLocation).toLowerCase(), args[index].substring(equalSeparatorLocation + 1));
            else
                dict.set_Item(args[index].toLowerCase(), "");
        }

        return dict;
    }

    public static final String AN_iNET = "system.configuration.install";
}
