/*
 * Delegate for list-change notifications, bound to an object and a MethodInfo. Invoke packs the
 * sender and the event args into an array and calls DynamicInvoke, so the bound method receives
 * them in that order.
 */
package system.ComponentModel;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class ListChangedEventHandler
    extends MulticastDelegate
{
    public static final String AN_iNET = "system";

    public ListChangedEventHandler()
    {
    }

    public ListChangedEventHandler(Object object, MethodInfo method)
    {
        super(object, method);
    }

    public void Invoke(Object sender, ListChangedEventArgs e)
    {
        Object args[] = {
            sender, e
        };
        super.DynamicInvoke(args);
    }

    public String ToString()
    {
        return "System.ComponentModel.ListChangedEventHandler";
    }
}
