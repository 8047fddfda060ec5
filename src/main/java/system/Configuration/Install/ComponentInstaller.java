/*
 * Abstract installer base whose subclasses must supply CopyFromComponent to take settings from a
 * component. Here IsEquivalentInstaller returns false for any argument, and Equals compares
 * references only.
 */
package system.Configuration.Install;

import system.ComponentModel.IComponent;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public abstract class ComponentInstaller extends Installer
{
    protected ComponentInstaller()
    {
    }

    public ComponentInstaller(TransparentProxy proxy)
    {
        super(proxy);
    }

    public abstract void CopyFromComponent(IComponent icomponent);

    public boolean IsEquivalentInstaller(ComponentInstaller otherInstaller)
    {
        return false;
    }

    public boolean Equals(Object value)
    {
        return this == value;
    }

    public static final String AN_iNET = "system.configuration.install";
}
