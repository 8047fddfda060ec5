/*
 * Exercises the Installer lifecycle through Step, which writes each phase into a shared list so
 * the tests can compare the order of calls. Nested installers hang under get_Installers, and
 * events reach Step.On through an InstallEventHandler built from a reflected method.
 * TransactedInstaller rolls back when a nested install throws and commits when all succeed.
 * AssemblyInstaller runs the installer classes of a named assembly, here Recorder, against a
 * saved-state dictionary that the same caller passes to Install, Commit and Uninstall.
 */
package system.Configuration.Install;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Reflection.MethodInfo;

public class InstallerTest
{
    /**
     * Every override calls super first, so the base class runs nested installers and events before
     * the step adds its own log entry; the expected logs therefore list inner entries before outer
     * ones.
     */
    public static class Step extends Installer
    {
        final List<String> log;
        final String name;
        final boolean fail;

        Step(List<String> log, String name, boolean fail)
        {
            this.log = log;
            this.name = name;
            this.fail = fail;
        }

        public void Install(IDictionary savedState)
        {
            super.Install(savedState);
            // The throw comes after super.Install, so nested installers have already run, while
            // this step writes neither "done" nor an install entry; that is why a failing step
            // appears in the log only through its rollback.
            if(fail)
                throw new InstallException(name + " failed");
            // Commit and Uninstall read "done" back; the expected "commit inner inner" and "commit
            // outer outer" show that each nested installer sees the value its own Install stored.
            savedState.set_Item_IDictionary("done", name);
            log.add("install " + name);
        }

        public void Commit(IDictionary savedState)
        {
            super.Commit(savedState);
            log.add("commit " + name + " " + savedState.get_Item_IDictionary("done"));
        }

        public void Rollback(IDictionary savedState)
        {
            super.Rollback(savedState);
            log.add("rollback " + name);
        }

        public void Uninstall(IDictionary savedState)
        {
            super.Uninstall(savedState);
            log.add("uninstall " + name + " " + savedState.get_Item_IDictionary("done"));
        }

        public void On(Object sender, InstallEventArgs e)
        {
            // The sender is cast to Step, so this handler only suits events raised by a Step; the
            // logged flag records whether the event carried a saved state.
            log.add("event " + ((Step) sender).name + " " + (e.get_SavedState() != null));
        }
    }

    /** The program assembly's installer (metadata/test/componenttests.cs, [RunInstaller(true)]). */
    public static class Recorder extends Installer
    {
        public static final String AN_iNET = "componenttests";
        /**
         * The log is static and never cleared, so it persists for the whole JVM; the assembly test
         * expects exactly one install and one commit in it.
         */
        static final List<String> log = new ArrayList<String>();

        public void Install(IDictionary savedState)
        {
            super.Install(savedState);
            savedState.set_Item_IDictionary("done", "yes");
            log.add("install");
        }

        public void Commit(IDictionary savedState)
        {
            super.Commit(savedState);
            log.add("commit " + savedState.get_Item_IDictionary("done"));
        }
    }

    private static InstallEventHandler handler(Step target) throws Exception
    {
        // On is found by its exact parameter types (Object, InstallEventArgs) and bound to the
        // given target.
        return new InstallEventHandler(target, new MethodInfo(Step.class.getMethod("On", Object.class, InstallEventArgs.class)));
    }

    @Test
    public void nestedInstallerInstallsAndCommitsWithEvents() throws Exception
    {
        List<String> log = new ArrayList<String>();
        Step outer = new Step(log, "outer", false);
        Step inner = new Step(log, "inner", false);
        outer.get_Installers().Add(inner);
        // Both handlers log the outer step, which puts "event outer true" before the inner install
        // (BeforeInstall) and again before "install outer" (AfterInstall). AfterInstall comes
        // first because Step logs only after super.Install returns.
        outer.add_BeforeInstall(handler(outer));
        outer.add_AfterInstall(handler(outer));
        assertSame(outer, inner.get_Parent());

        IDictionary state = new hashtable();
        outer.Install(state);
        outer.Commit(state);
        assertEquals("[event outer true, install inner, event outer true, install outer, commit inner inner, commit outer outer]", log.toString());
        // The attempt marker is consumed, so a second Commit on the same state is refused.
        try
        {
            outer.Commit(state);
            fail();
        }
        catch(system.ArgumentException expected)
        {
        }
        // Uninstall hands each nested installer the state its install saved.
        log.clear();
        // The state was committed once and its marker consumed, yet Uninstall on it still
        // succeeds.
        outer.Uninstall(state);
        assertEquals("[uninstall inner inner, uninstall outer outer]", log.toString());
    }

    @Test
    public void transactedInstallerRollsBackWhenANestedInstallFails() throws Exception
    {
        List<String> log = new ArrayList<String>();
        TransactedInstaller transacted = new TransactedInstaller();
        transacted.set_Context(new InstallContext(null, null));
        transacted.get_Installers().Add(new Step(log, "a", false));
        transacted.get_Installers().Add(new Step(log, "b", true));
        try
        {
            transacted.Install(new hashtable());
            fail();
        }
        catch(system.exception expected)
        {
        }
        // a installs and logs; b throws before logging; rollback then runs in reverse order, b
        // first and then a, even though b's install never finished.
        assertEquals("[install a, rollback b, rollback a]", log.toString());
        // A failure before the last installer rolls back the installers attempted so far.
        log.clear();
        transacted = new TransactedInstaller();
        transacted.set_Context(new InstallContext(null, null));
        transacted.get_Installers().Add(new Step(log, "a", true));
        transacted.get_Installers().Add(new Step(log, "b", false));
        try
        {
            transacted.Install(new hashtable());
            fail();
        }
        catch(system.exception expected)
        {
        }
        // a throws before writing anything and b is never attempted, so the log holds only a's
        // rollback.
        assertEquals("[rollback a]", log.toString());
    }

    @Test
    public void transactedInstallerCommitsAndLeavesNoLogFile() throws Exception
    {
        List<String> log = new ArrayList<String>();
        TransactedInstaller transacted = new TransactedInstaller();
        transacted.set_Context(new InstallContext(null, null));
        transacted.get_Installers().Add(new Step(log, "a", false));
        IDictionary state = new hashtable();
        transacted.Install(state);
        transacted.Uninstall(state);
        // No Commit is called here, yet "commit a a" appears, so a successful
        // TransactedInstaller.Install commits on its own.
        assertEquals("[install a, commit a a, uninstall a a]", log.toString());
        // The context was made with null arguments, and the test checks that no file named "con"
        // is left in the working directory.
        assertFalse(new java.io.File("con").exists());
    }

    @Test
    public void assemblyInstallerRunsTheAssemblysInstallersWithTheSavedState() throws Exception
    {
        File dir = new File(System.getProperty("java.io.tmpdir"), "runtime-install");
        dir.mkdirs();
        AssemblyInstaller installer = new AssemblyInstaller(dir + "/componenttests.dll", new String[0]);
        hashtable state = new hashtable();
        installer.Install(state);
        installer.Commit(state);
        // Recorder's Commit reads the "yes" its Install stored, so the same dictionary reached
        // both calls.
        assertEquals("[install, commit yes]", Recorder.log.toString());
        try
        {
            // The test only requires that some system.exception is thrown for this program.
            AssemblyInstaller.CheckIfInstallable(dir + "/hello.exe");
            fail();
        }
        catch(system.exception expected)
        {
        }
        try
        {
            // An assembly path that cannot be found fails in the constructor with
            // FileNotFoundException, before any Install.
            new AssemblyInstaller(dir + "/Nowhere.exe", new String[0]);
            fail();
        }
        catch(system.IO.FileNotFoundException expected)
        {
        }
    }
}
