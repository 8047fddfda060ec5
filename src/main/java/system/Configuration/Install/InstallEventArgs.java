package system.Configuration.Install;

import system.Collections.IDictionary;
import system.EventArgs;

public class InstallEventArgs extends EventArgs
{
    public InstallEventArgs()
    {
    }

    /**
     * The given dictionary is not stored, so get_SavedState returns null for every instance.
     */
    public InstallEventArgs(IDictionary savedState)
    {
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
