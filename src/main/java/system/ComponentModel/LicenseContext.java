/*
 * Base license context with fixed defaults: Runtime usage, no saved key, no services, and a key
 * setter that stores nothing. LicFileLicenseProvider reads the usage mode and the saved key from
 * it. GetService_IServiceProvider forwards to GetService.
 */
package system.ComponentModel;

import system.IServiceProvider;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Type;

public class LicenseContext
    extends Objectpeer
    implements IServiceProvider
{
    public static final String AN_iNET = "system";

    public LicenseUsageMode get_UsageMode()
    {
        return LicenseUsageMode.Runtime;
    }

    public String GetSavedLicenseKey(Type type, Assembly resourceAssembly)
    {
        return null;
    }

    public Object GetService(Type type)
    {
        return null;
    }

    public Object GetService_IServiceProvider(Type type)
    {
        return GetService(type);
    }

    public void SetSavedLicenseKey(Type type, String key)
    {
    }

    public String ToString()
    {
        return "System.ComponentModel.LicenseContext";
    }
}
