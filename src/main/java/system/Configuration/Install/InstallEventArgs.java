/*
 * Event data carrying a savedState dictionary. Installer's On* methods wrap their savedState in a
 * new instance for each handler call; the no-argument constructor leaves it null.
 */
package system.Configuration.Install;

import system.Collections.IDictionary;
import system.EventArgs;

public class InstallEventArgs extends EventArgs
{
    public InstallEventArgs()
    {
    }

    public InstallEventArgs(IDictionary savedState)
    {
        this.savedState = savedState;
    }

    public IDictionary get_SavedState()
    {
        return savedState;
    }

    public boolean Equals(Object value)
    {
        return this == value;
    }

    private IDictionary savedState;
    public static final String AN_iNET = "system.configuration.install";
}
