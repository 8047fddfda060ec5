/*
 * Loads an assembly file, gathers its RunInstaller-marked Installer types into an inner Installer,
 * and runs install, commit and rollback through that inner installer. State moves between the
 * phases through a file beside the assembly: Install serializes it with BinaryFormatter, and
 * Commit and Rollback deserialize it. Loading through set_Path or the path constructor comes
 * first, because the phases work on the installers it collects and the file name it derives.
 * Install must come before Commit or Rollback, which open the file it writes. In every phase
 * overridden here, the caller's savedState argument is replaced and never read.
 */
package system.Configuration.Install;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.Path;
import system.IO.file;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Attribute;
import system.Type;
import system.activator;
import system.exception;
import system.ComponentModel.RunInstallerAttribute;
import system.Reflection.Assembly;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;

public class AssemblyInstaller extends Installer
{
    /**
     * Holds the loaded installers as its nested collection; set_Path replaces it, so loading a
     * second path drops the installers of the first.
     */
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
     * Loads the assembly as set_Path does; a new context is requested.
     */
    public AssemblyInstaller(String filename, String[] commandLine)
    {
        set_Path(filename);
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
     * Loads the assembly and runs one instance of each Installer type in it that is marked
     * [RunInstaller(true)].
     */
    public void set_Path(String path)
    {
        // The path is stored before loading, so the state file name the phases derive from it is
        // already set even if loading below fails.
        assemblyPath = path;
        innerInstaller = new Installer();
        Type installerType = Type.GetType(Installer.class);
        Type[] types = Assembly.LoadFrom(path).GetTypes();
        // Only types assignable to Installer whose RunInstaller attribute equals
        // RunInstallerAttribute.Yes get an instance, one each; the false argument limits the
        // lookup to attributes declared on the type itself. Adding through InstallerCollection.Add
        // makes innerInstaller each one's parent.
        for (int i = 0; i < types.length; i++)
            if (installerType.IsAssignableFrom(types[i])
                    && RunInstallerAttribute.Yes.Equals(Attribute.GetCustomAttribute(types[i], Type.GetType(RunInstallerAttribute.class), false)))
                innerInstaller.get_Installers().Add((Installer) activator.CreateInstance(types[i]));
    }

    public void set_UseNewContext(boolean useNewContext)
    {
        UseNewContext = useNewContext;
    }

    /**
     * Throws when the assembly holds no installer to run.
     */
    public static void CheckIfInstallable(String assemblyName)
    {
        AssemblyInstaller installer = new AssemblyInstaller();
        installer.set_UseNewContext(false);
        installer.set_Path(assemblyName);
        installer.set_CommandLine(new String[0]);
        Object args[] = new Object[1];
        args[0] = assemblyName;
        if (installer.innerInstaller.get_Installers().get_Count_ICollection() == 0)
            throw new exception("InstallNoPublicInstallers");
    }

    /**
     * Opening with FileMode.Open requires the state file that Install created for this path; the
     * nested commit gets the state saved there. The file is deleted before the nested commit, and
     * only when there are no nested installers.
     */
    public void Commit(IDictionary savedState)
    {
        // ChangeExtension swaps the extension, so tools/svc.dll becomes tools/svc.InstallState,
        // the same name Install writes to.
        String stateFileName = Path.ChangeExtension(get_Path(), ".InstallState");
        FileStream stateStream = new FileStream(stateFileName, FileMode.Open, FileAccess.Read);
        // The caller's savedState is replaced by the dictionary Install serialized, whose reserved
        // keys Installer.Commit checks.
        savedState = (IDictionary) new BinaryFormatter().Deserialize(stateStream);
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
        // Starts from an empty table, so the caller's dictionary is ignored; Installer.Install
        // fills in the reserved keys.
        savedState = new hashtable();
        // With no installers it throws before any state file is created.
        if (innerInstaller.get_Installers().get_Count_ICollection() == 0)
            throw new exception("InstallNoPublicInstallers");
        try
        {
            innerInstaller.Install(savedState);
        }
        finally
        {
            // Runs in finally, so the state file is written, with what the nested install saved,
            // even when it throws.
            String stateFileName = Path.ChangeExtension(get_Path(), ".InstallState");
            // FileMode.Create overwrites any state file left by an earlier install of the same
            // path.
            FileStream stateStream = new FileStream(stateFileName, FileMode.Create);
            new BinaryFormatter().Serialize(stateStream, savedState);
            stateStream.Close();
        }
    }

    public void Rollback(IDictionary savedState)
    {
        String stateFileName = Path.ChangeExtension(get_Path(), ".InstallState");
        FileStream stateStream = new FileStream(stateFileName, FileMode.Open, FileAccess.Read);
        savedState = (IDictionary) new BinaryFormatter().Deserialize(stateStream);
        stateStream.Close();
        // Nested installers roll back from the last one attempted down to the first, using the
        // states Install recorded.
        innerInstaller.Rollback(savedState);
        // Deletion comes after the nested rollback, so if that throws, the state file stays on
        // disk.
        file.Delete(stateFileName);
    }
}
