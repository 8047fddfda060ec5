package system.Configuration.Install;

import system.AsyncCallback;
import system.IAsyncResult;
import system.ICloneable;
import system.MulticastDelegate;

/**
 * Delegate type whose members have no effect here. Invoke does nothing and BeginInvoke returns
 * null, so no async result is available.
 */
public class InstallEventHandler extends MulticastDelegate
    implements ICloneable
{
    public InstallEventHandler(Object sender, InstallEventArgs e)
    {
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
    }

    public static final String AN_iNET = "system.configuration.install";
}
