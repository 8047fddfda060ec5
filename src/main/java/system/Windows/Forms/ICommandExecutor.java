/*
 * Declares a single no-argument Execute_ICommandExecutor operation.
 */
package system.Windows.Forms;

public interface ICommandExecutor {
    public final static String AN_iNET = "system.windows.forms";

    public void Execute_ICommandExecutor();
}
