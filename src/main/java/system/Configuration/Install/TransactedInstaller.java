package system.Configuration.Install;

import system.Collections.IDictionary;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;

/**
 * <p>Title: system.Configuration.Install.TransactedInstaller</p>
 */

public class TransactedInstaller extends Installer
{

    public TransactedInstaller()
    {
    }

    public static final String AN_iNET = "system.configuration.install";

    public TransactedInstaller(TransparentProxy trans)
    {
        super(trans);
    }

    /**
     * Runs the install step, rolls back and rethrows if it fails, and commits only if it succeeds.
     * The steps are this installer's own. When its context is null, no step runs and only the
     * context assignment at the end happens.
     */
    public void Install(IDictionary iDictionary)
    {
        Installer installer = this;
        boolean succeeded = true;
        if (installer.get_Context() != null)
        {
            installer.get_Context().LogMessage("\r\n" +
                 "InstallInfoTransacted");
            try
            {
                try
                {
                    installer.get_Context().LogMessage("\r\n" +
                         "InstallInfoBeginInstall");
                    super.Install(iDictionary);
                }
                catch (Exception ex)
                {
                    new Exception();
                    succeeded = false;
                    installer.get_Context().LogMessage("\r\n" +
                        "InstallInfoException");
                    installer.get_Context().LogMessage("\r\n" +
                       "InstallInfoBeginRollback");
                    try
                    {
                        // Any rollback failure is swallowed, so the rollback-done message and the
                        // rethrow below still happen.
                        super.Rollback(iDictionary);
                    }
                    catch (Exception exception)
                    {
                    }
                    installer.get_Context().LogMessage("\r\n" +
                       "InstallInfoRollbackDone");
                    throw new exception("InstallRooback");
                }
                if (succeeded)
                {
                    installer.get_Context().LogMessage("\r\n" +
                      "InstallInfoBeginCommit");
                    try
                    {
                        // The commit-done message is logged even when Commit throws.
                        super.Commit(iDictionary);
                    }
                    finally
                    {
                        installer.get_Context().LogMessage("\r\n" +
                           "InstallInfoCommitDone");
                    }
                }
            }
            finally
            {
                // This is logged on every exit from the block, including the rethrow after a
                // rollback.
                installer.get_Context().LogMessage("\r\n" +
                   "InstallInfoTransactedDone");
            }
        }
        // This is reached only on a normal return, because an exception skips it. The new context
        // logs to the console.
        installer.set_Context(new InstallContext(null, new String[] {"/LogToConsole=true"}));
    }

    /**
     * Uninstall has no rollback. The steps are this installer's own; the done message is logged
     * even when the uninstall step fails.
     */
    public void Uninstall(IDictionary iDictionary)
    {
        Installer installer = this;
        if (installer.get_Context() != null)
        {
            installer.get_Context().LogMessage("\r\n\r\n" +
                "InstallInfoBeginUninstall");
            try
            {
                super.Uninstall(iDictionary);
            }
            finally
            {
                installer.get_Context().LogMessage("\r\n"+
                "InstallInfoUninstallDone");
            }
        }
        installer.set_Context(new InstallContext(null, new String[] {"/LogToConsole=true"}));
    }
}
