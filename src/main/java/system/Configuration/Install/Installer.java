/*
 * Base installer that forms a tree: each instance holds nested installers in an
 * InstallerCollection and runs the install phases over them. Install comes first. It runs each
 * nested installer with a fresh dictionary, then records in savedState, under two reserved keys,
 * the index of the last one attempted and the array of nested dictionaries. Commit, Rollback and
 * Uninstall read these back and call each nested installer with its own state. Every phase pushes
 * this installer's Context onto the nested installers, and before and after hooks fire registered
 * handlers around the nested work.
 */
package system.Configuration.Install;

import system.ArgumentException;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.ComponentModel.component;
import system.Delegate;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;

public class Installer extends component
{
    /**
     * Created with this as owner, so every installer added here gets this one as Parent.
     */
    private InstallerCollection Installers = new InstallerCollection(this);
    /**
     * Not set by the constructors. A parent pushes its own Context down before each phase, and the
     * phase methods log through it.
     */
    private InstallContext Context;
    private InstallEventHandler afterCommitHandler;
    private InstallEventHandler afterInstallHandler;
    private InstallEventHandler afterRollbackHandler;
    private InstallEventHandler afterUninstallHandler;
    private InstallEventHandler beforeCommitHandler;
    private InstallEventHandler beforeInstallHandler;
    private InstallEventHandler beforeRollbackHandler;
    private InstallEventHandler beforeUninstallHandler;
    /**
     * Assigned by InstallerCollection.Add when this installer is nested in another.
     */
    protected Installer Parent;
    public static final String AN_iNET = "system.configuration.install";

    public Installer()
    {
    }

    public Installer(TransparentProxy proxy)
    {
        super(proxy);
    }

    public InstallContext get_Context()
    {
        return Context;
    }

    public String get_HelpText()
    {
        // Returns a new empty string.
        return new String();
    }

    public InstallerCollection get_Installers()
    {
        return Installers;
    }

    public Installer get_Parent()
    {
        return Parent;
    }

    public void set_Context(InstallContext inco)
    {
        Context = inco;
    }

    public void set_Parent(Installer parent)
    {
        Parent = parent;
    }

    public void Commit(IDictionary savedState)
        throws exception
    {
        int lastInstallerCommitted = 0;
        IDictionary savedStates[] = null;
        if(savedState == null)
        {
            Object args[] = new Object[1];
            args[0] = "savedState";
            throw new ArgumentException("InstallNullParameter");
        }
        // Commit needs the reserved keys that Install wrote. Without the last-attempted entry it
        // throws; without the nested-states entry it returns with no hook or nested commit run.
        if(savedState != null)
            if(savedState.get_Item_IDictionary("_reserved_lastInstallerAttempted") == null)
            {
                Object args[] = new Object[1];
                args[0] = "savedState";
                throw new ArgumentException("InstallDictionaryMissingValues");
            }
            else
            if(savedState.get_Item_IDictionary("_reserved_nestedSavedStates") != null)
            {
                Exception exception = null;
                try
                {
                    OnCommitting(savedState);
                }
                catch(Exception e)
                {
                    // A failing before-commit hook is only logged; unlike a nested failure, it
                    // does not lead to the final InstallException.
                    get_Context().LogMessage("InstallCommitException");
                }
                lastInstallerCommitted = (Integer) savedState.get_Item_IDictionary("_reserved_lastInstallerAttempted");
                savedStates = (IDictionary[]) savedState.get_Item_IDictionary("_reserved_nestedSavedStates");
                // Every nested installer must have been attempted. With 3 installers, Install
                // leaves index 2 and 3 states, and 2 + 1 = 3 passes, while an install that stopped
                // at index 1 fails here. With no installers, -1 + 1 = 0 matches the empty array.
                if(lastInstallerCommitted + 1 != savedStates.length)
                {
                    Object args[] = new Object[1];
                    args[0] = "savedState";
                    throw new ArgumentException("InstallDictionaryCorrupted");
                }
                // Index -1 from an empty install passes this test, so the committed hook still
                // runs with nothing to commit.
                if(lastInstallerCommitted < get_Installers().get_Count_ICollection())
                {
                    for(int i = 0; i < get_Installers().get_Count_ICollection(); i++)
                    {
                        get_Installers().get_Item(i).set_Context(get_Context());
                    }

                    // Commits run in order from 0 to the last attempted index; a failure is
                    // remembered and logged, and the rest still commit.
                    for(int j = 0; j <= lastInstallerCommitted; j++)
                        try
                        {
                            get_Installers().get_Item(j).Commit(savedStates[j]);
                        }
                        catch(Exception e)
                        {
                            exception = e;
                            Object args[] = new Object[1];
                            args[0] = get_Installers().get_Item(j).ToString();
                            get_Context().LogMessage("InstallLogCommitException");
                            get_Context().LogMessage("InstallCommitException");
                        }

                    savedState.set_Item_IDictionary("_reserved_nestedSavedStates", savedStates);
                    // Removing the last-attempted entry means a second Commit on this dictionary
                    // throws InstallDictionaryMissingValues.
                    savedState.Remove_IDictionary("_reserved_lastInstallerAttempted");
                    try
                    {
                        // The committed hook sees savedState without the last-attempted entry.
                        OnCommitted(savedState);
                    }
                    catch(Exception e)
                    {
                        Exception ex = new Exception();
                        get_Context().LogMessage("InstallCommitException");
                        exception = ex;
                    }
                    // A nested failure or an after-commit hook failure becomes a single
                    // InstallException, thrown only after all nested commits have run.
                    if(exception != null)
                    {
                        Exception ex = exception;
                        throw new InstallException("InstallCommitException");
                    }
                }
            }
    }

    public boolean Equals(Object value)
    {
        return this == value;
    }

    public static boolean Equals(Object first, Object second)
    {
        // first must not be null, since its equals is called directly.
        return first.equals(second);
    }

    public void Install(IDictionary savedState)
    {
        if(savedState == null)
        {
            Object args [] = new Object [1];
            args [0] = "stateSaver";
            throw new ArgumentException("InstallNullParameter");
        }
        if(savedState != null)
            try
            {
                // If the before-install hook throws, Install throws at once: no nested installer
                // runs and no reserved keys are written.
                OnBeforeInstall(savedState);
            }
            catch(Exception e)
            {
                Object args[] = new Object[2];
                args[0] = "OnBeforeInstall";
                Objectpeer p = new Objectpeer();
                args[1] = p.GetType().get_FullName();
                throw new exception("InstallEventException");
            }
        // -1 means none was attempted; it stays -1 when there are no nested installers.
        int lastInstallerAttempted = -1;
        IDictionary savedStates[] = new IDictionary[get_Installers().get_Count_ICollection()];
        try
        {
            boolean installComplete = false;
            for(int i = 0; i < get_Installers().get_Count_ICollection(); i++)
            {
                get_Installers().get_Item(i).set_Context(get_Context());
                // Each nested installer gets a dictionary of its own, separate from savedState.
                IDictionary nestedSaver = new hashtable();
                try
                {
                    // The index is set before the call, so when nested installer i throws, the
                    // recorded index includes it and Rollback undoes it too.
                    lastInstallerAttempted = i;
                    get_Installers().get_Item(i).Install(nestedSaver);
                }
                finally
                {
                    // Stored in finally, so a failing installer's partial state is kept for its
                    // own rollback. Example: with three installers where the second throws, index
                    // 1 is recorded, slots 0 and 1 hold states, and slot 2 stays null.
                    savedStates[i] = nestedSaver;
                }
            }

        }
        catch(Throwable throwable)
        {
            throw throwable;
        }
        finally
        {
            // Commit and Rollback read these back.
            savedState.set_Item_IDictionary("_reserved_lastInstallerAttempted", lastInstallerAttempted);
            // Both keys are written even when a nested install throws, so the caller can still
            // pass savedState to Rollback.
            savedState.set_Item_IDictionary("_reserved_nestedSavedStates", savedStates);
        }
        try
        {
            // A failing after-install hook ends in a thrown exception. The other phases log
            // their hook failures and report them once the phase ends.
            OnAfterInstall(savedState);
        }
        catch(Exception e)
        {
            Exception ex = new Exception();
            Object args[] = new Object[2];
            args[0] = "OnAfterInstall";
            Objectpeer p1 = new Objectpeer();
            args[1] = p1.GetType().get_FullName();
            throw new exception("OnAfterInstall");
        }
    }

    public void Rollback(IDictionary savedState)
    {
        int lastInstallerRolledBack = 0;
        IDictionary savedStates[] = null;
        if(savedState == null)
        {
            Object args[] = new Object[1];
            args[0] = "savedState";
            throw new ArgumentException("InstallNullParameter");
        }
        // Without the index recorded by Install, Rollback throws before any hook runs.
        if(savedState.get_Item_IDictionary("_reserved_lastInstallerAttempted") == null)
        {
            Object args[] = new Object[1];
            args[0] = "savedState";
            throw new ArgumentException("InstallDictionaryMissingValues");
        }
        if(savedState.get_Item_IDictionary("_reserved_lastInstallerAttempted") != null)
        {
            Exception exception = null;
            try
            {
                OnBeforeRollback(savedState);
            }
            catch(Exception e)
            {
                Exception ex = new Exception();
                // A failing before-rollback hook is logged and remembered, so the rollback
                // continues but ends in an InstallException.
                get_Context().LogMessage("InstallRollbackexception");
                exception = ex;
            }
            lastInstallerRolledBack = (Integer) savedState.get_Item_IDictionary("_reserved_lastInstallerAttempted");
            savedStates = (IDictionary[]) savedState.get_Item_IDictionary("_reserved_nestedSavedStates");
            // The recorded index must fall inside the states array: Install leaves at most length
            // - 1, or -1 when there is nothing to roll back.
            if(lastInstallerRolledBack >= savedStates.length)
            {
                Object args[] = new Object[1];
                args[0] = "savedState";
                throw new ArgumentException("InstallDictionaryCorrupted");
            }
            // With the zero-installer index -1 this still passes, so the after-rollback hook runs
            // with nothing rolled back.
            if(lastInstallerRolledBack < get_Installers().get_Count_ICollection())
            {
                int i = get_Installers().get_Count_ICollection() - 1;
                while(i >= 0)
                {
                    get_Installers().get_Item(i).set_Context(get_Context());
                    i--;
                }

                // Rolls back from the last attempted installer down to index 0, so installers
                // after it, which never ran, are left alone. In the example where the second of
                // three threw, indexes 1 and then 0 are rolled back.
                int j = lastInstallerRolledBack;
                while(j >= 0)
                {
                    try
                    {
                        get_Installers().get_Item(j).Rollback(savedStates[j]);
                    }
                    catch(Exception e)
                    {
                        new Exception();
                        Object args[] = new Object[1];
                        args[0] = get_Installers().get_Item(j).ToString();
                        // Nested rollback failures are only logged; they do not set exception, so
                        // on their own they do not make Rollback throw.
                        get_Context().LogMessage("InstallLogRollbackException");
                        get_Context().LogMessage("InstallRollbackException");
                    }
                    j--;
                }

                // Runs after the nested rollback. A failure here is logged and reported once the rollback ends.
                try
                {
                    OnAfterRollback(savedState);
                }
                catch(Exception e)
                {
                    Exception ex = new Exception();
                    get_Context().LogMessage("InstallRollbackException");
                    exception = ex;
                }
                if(exception != null)
                {
                    Exception ex = exception;
                    throw new InstallException("InstallRollbackException");
                }
            }
        }
    }

    /**
     * The before-uninstall hook runs first, and its failure is logged and reported once the
     * uninstall ends. Unlike Install, a null
     * savedState is accepted.
     */
    public void Uninstall(IDictionary savedState)
    {
        // Holds the failure to report; each later failure overwrites the earlier one, so the
        // thrown InstallException reflects the last.
        Exception exception = null;
        try
        {
            OnBeforeUninstall(savedState);
        }
        catch(Exception e)
        {
            Exception ex = new Exception();
            get_Context().LogMessage("InstallUninstallException");
            exception = ex;
        }
        IDictionary savedStates[] = null;
        int index = 0;
        // With a null savedState, each nested installer gets an empty slot and so receives null
        // state; else each gets the state its install saved.
        if(savedState == null)
            savedStates = new IDictionary[get_Installers().get_Count_ICollection()];
        else
            savedStates = (IDictionary[]) savedState.get_Item_IDictionary("_reserved_nestedSavedStates");
        // The states array must hold one entry per nested installer; if the count has changed
        // since Install, the call ends in ArgumentException.
        if(savedStates.length == get_Installers().get_Count_ICollection())
        {
            index = get_Installers().get_Count_ICollection() - 1;
            while(index >= 0)
            {
                get_Installers().get_Item(index).set_Context(get_Context());
                index--;
            }

            // Unlike Rollback, every nested installer is uninstalled, from last to first, whatever
            // index Install recorded; each failure is logged and the next one still runs.
            int j = get_Installers().get_Count_ICollection() - 1;
            while(j >= 0)
            {
                try
                {
                    get_Installers().get_Item(j).Uninstall(savedStates[j]);
                }
                catch(Exception e)
                {
                    exception = e;
                    Object args[] = new Object[1];
                    args[0] = get_Installers().get_Item(j);
                    InstallContext ic = new InstallContext();
                    ic.LogMessage(super.ToString());
                    get_Context().LogMessage("InstallUninstallException");
                }
                j--;
            }

            try
            {
                // Runs even when nested uninstalls failed, before any failure is thrown.
                OnAfterUninstall(savedState);
            }
            catch(Exception e)
            {
                Exception ex = new Exception();
                get_Context().LogMessage("InstallUninstallException");
                exception = ex;
            }
            if(exception != null)
            {
                Exception ex = exception;
                // A failure of system.exception type becomes the inner exception. Any other, such
                // as the one recorded for a failing after-uninstall hook, is reported by message
                // key only.
                throw exception instanceof exception ? new InstallException("InstallUninstallException", (exception) exception) : new InstallException("InstallUninstallException");
            }
        } else
        {
            Object args[] = new Object[1];
            args[0] = "savedState";
            throw new ArgumentException("InstallIDictionaryCorrupted");
        }
    }

    /**
     * Each accessor returns the handler list that its On* method invokes; add_ adds to it.
     */
    public InstallEventHandler AfterInstall()
    {
        return afterInstallHandler;
    }

    public void add_AfterInstall(InstallEventHandler value)
    {
        // Combine joins value to the handlers already stored, and the result replaces the field.
        afterInstallHandler = (InstallEventHandler) Delegate.Combine(afterInstallHandler, value);
    }

    public InstallEventHandler AfterRollBack()
    {
        return afterRollbackHandler;
    }

    public InstallEventHandler AfterUninstall()
    {
        return afterUninstallHandler;
    }

    public InstallEventHandler BeforeInstall()
    {
        return beforeInstallHandler;
    }

    public void add_BeforeInstall(InstallEventHandler value)
    {
        beforeInstallHandler = (InstallEventHandler) Delegate.Combine(beforeInstallHandler, value);
    }

    public InstallEventHandler BeforeRollBack()
    {
        return beforeRollbackHandler;
    }

    public InstallEventHandler BeforeUninstall()
    {
        return beforeUninstallHandler;
    }

    public InstallEventHandler Committed()
    {
        return afterCommitHandler;
    }

    public InstallEventHandler Committing()
    {
        return beforeCommitHandler;
    }

    protected void OnAfterInstall(IDictionary savedState)
    {
        // Each On* method checks for null first, so with no handler added the hook does nothing;
        // otherwise handlers get this as sender.
        if(afterInstallHandler != null)
        {
            afterInstallHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }

    protected void OnAfterRollback(IDictionary savedState)
    {
        if(afterRollbackHandler != null)
        {
            afterRollbackHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }

    protected void OnAfterUninstall(IDictionary savedState)
    {
        if(afterUninstallHandler != null)
        {
            afterUninstallHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }

    protected void OnBeforeInstall(IDictionary savedState)
    {
        if(beforeInstallHandler != null)
        {
            beforeInstallHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }

    protected void OnBeforeRollback(IDictionary savedState)
    {
        if(beforeRollbackHandler != null)
        {
            beforeRollbackHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }

    protected void OnBeforeUninstall(IDictionary savedState)
    {
        if(beforeUninstallHandler != null)
        {
            beforeUninstallHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }

    protected void OnCommitted(IDictionary savedState)
    {
        if(afterCommitHandler != null)
        {
            afterCommitHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }

    protected void OnCommitting(IDictionary savedState)
    {
        if(beforeCommitHandler != null)
        {
            beforeCommitHandler.Invoke(this, new InstallEventArgs(savedState));
        }
    }
}
