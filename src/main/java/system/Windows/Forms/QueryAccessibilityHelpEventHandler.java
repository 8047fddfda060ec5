/*
 * Delegate type for accessibility help queries; Invoke packs the sender and event data, in that
 * order, into a two-element array and passes it to the inherited DynamicInvoke.
 */
package system.Windows.Forms;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/*
  Summary:
      Represents the method that will handle the System.Windows.Forms.Control.QueryAccessibilityHelp
      event of a System.Windows.Forms.Control.
*/
public final class QueryAccessibilityHelpEventHandler
    extends MulticastDelegate
{
    /**
     * This is the ANI .NET namespace
     */
    public static final String AN_iNET = "system.windows.forms";

    public QueryAccessibilityHelpEventHandler(Object obj, MethodInfo method)
    {
    }

    public IAsyncResult BeginInvoke(Object sender,
                                    QueryAccessibilityHelpEventArgs e,
                                    AsyncCallback cb,
                                    Object obj)
    {
        return null;
    }

    public void EndInvoke(IAsyncResult result)
    {
    }

    public void Invoke(Object sender, QueryAccessibilityHelpEventArgs e)
    {
        // The array order must match the bound handler's parameter order: sender first, then the
        // event data.
        Object args[] = new Object[2];

        args[0] = sender;
        args[1] = e;

        super.DynamicInvoke(args);
    }
}
