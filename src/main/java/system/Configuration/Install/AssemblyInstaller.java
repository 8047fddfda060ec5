package system.Configuration.Install;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.Path;
import system.IO.file;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;

public class AssemblyInstaller extends Installer
{
    Installer innerInstaller = new Installer();
    public String assemblyPath;
    public boolean UseNewContext;
    public String[] CommandLine;
    public String HelpText;
    public String Context;
    private static boolean helpPrinted = false;
    public static final String AN_iNET = "system.configuration.install";

    public AssemblyInstaller()
    {
    }

    public AssemblyInstaller(TransparentProxy proxy)
    {
        super(proxy);
    }

    /**
     * The filename is not stored. Only the command line is kept, and a new context is requested.
     */
    public AssemblyInstaller(String filename, String[] commandLine)
    {
        CommandLine = commandLine;
        UseNewContext = true;
    }

    public String[] get_CommandLine()
    {
        return CommandLine;
    }

    public void set_CommandLine(String[] commandLine)
    {
        CommandLine = commandLine;
    }

    public String get_HelpText()
    {
        return HelpText;
    }

    public String get_Path()
    {
        return assemblyPath;
    }

    public boolean get_UseNewContext()
    {
        return UseNewContext;
    }

    /**
     * The path is not stored, so get_Path keeps returning assemblyPath, which is null unless that
     * field is assigned directly.
     */
    public void set_Path(String path)
    {
    }

    public void set_UseNewContext(boolean useNewContext)
    {
        UseNewContext = useNewContext;
    }

    /**
     * Always ends by throwing, so callers never get a normal return.
     */
    public static void CheckIfInstallable(String assemblyName)
    {
        AssemblyInstaller installer = new AssemblyInstaller();
        installer.set_UseNewContext(false);
        installer.set_Path(assemblyName);
        installer.set_CommandLine(new String[0]);
        Object args[] = new Object[1];
        args[0] = assemblyName;
        throw new exception("InstallNoPublicInstallers");
    }

    /**
     * Opening with FileMode.Open requires the state file that Install created for this path. The
     * file is deleted before the nested commit, and only when there are no nested installers.
     */
    public void Commit(IDictionary savedState)
    {
        // For a path of "app.dll" the state file is "app.InstallState".
        String stateFileName = Path.ChangeExtension(get_Path(), ".InstallState");
        FileStream stateStream = new FileStream(stateFileName, FileMode.Open, FileAccess.Read);
        stateStream.Close();
        if(innerInstaller.get_Installers().get_Count_ICollection() == 0)
        {
            innerInstaller.get_Context().LogMessage("RemovingInstallState");
            file.Delete(stateFileName);
        }
        innerInstaller.Commit(savedState);
    }

    public boolean Equals(Object o1)
    {
        return this == o1;
    }

    public void Install(IDictionary savedState)
    {
        // The caller's dictionary is replaced by a fresh one, so state written by the nested
        // install is not visible to the caller.
        savedState = new hashtable();
        try
        {
            innerInstaller.Install(savedState);
        }
        finally
        {
            // Runs in finally, so the state file is created, or truncated to empty, even when the
            // nested install throws.
            String stateFileName = Path.ChangeExtension(get_Path(), ".InstallState");
            FileStream stateStream = new FileStream(stateFileName, FileMode.Create);
            stateStream.Close();
        }
    }

    public void Rollback(IDictionary savedState)
    {
        // The nested rollback runs before the state file is deleted. If it throws, the file stays
        // on disk.
        String stateFileName = Path.ChangeExtension(get_Path(), ".InstallState");
        FileStream stateStream = new FileStream(stateFileName, FileMode.Open, FileAccess.Read);
        stateStream.Close();
        innerInstaller.Rollback(savedState);
        file.Delete(stateFileName);
    }
}
