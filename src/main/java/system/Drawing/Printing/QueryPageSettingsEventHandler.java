/*
 * Delegate for query-page-settings events: Invoke wraps the sender and the
 * QueryPageSettingsEventArgs into an argument array and hands it to DynamicInvoke, whereas
 * BeginInvoke only returns null and EndInvoke does nothing.
 */
package system.Drawing.Printing;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Class QueryPageSettingsEventHandler
 */
public class QueryPageSettingsEventHandler extends MulticastDelegate {
    public static final String AN_iNET = "system.drawing";
    public QueryPageSettingsEventHandler(Object obj, MethodInfo method) {
        super(obj, method);
    }

    public IAsyncResult BeginInvoke(Object sender, QueryPageSettingsEventArgs e,
            AsyncCallback callback, Object object) {
        return null;
    }

    public void EndInvoke(IAsyncResult result) {
    }

    public void Invoke(Object sender, QueryPageSettingsEventArgs e) {
        Object[] args = { sender, e };
        this.DynamicInvoke(args);
    }
}
