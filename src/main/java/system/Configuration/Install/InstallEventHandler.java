package system.Configuration.Install;

import system.AsyncCallback;
import system.IAsyncResult;
import system.ICloneable;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Delegate for the installer events. Invoke calls every method in the list with the sender and
 * the event data. BeginInvoke returns null, so no async result is available.
 */
public class InstallEventHandler extends MulticastDelegate
    implements ICloneable
{
    public InstallEventHandler(Object target, MethodInfo method)
    {
        super(target, method);
    }

    public IAsyncResult BeginInvoke(InstallEventArgs e, AsyncCallback cb, Object object)
    {
        return null;
    }

    public void EndInvoke(IAsyncResult iasyncresult)
    {
    }

    public void Invoke(Object sender, InstallEventArgs e)
    {
        super.DynamicInvoke(new Object[] {sender, e});
    }

    public static final String AN_iNET = "system.configuration.install";
}
