/*
 * Abstract source of licenses. LicenseManager creates one instance per provider class and calls
 * GetLicense, which must return null to refuse a license.
 */
package system.ComponentModel;

import system.Objectpeer;
import system.Type;

public abstract class LicenseProvider
    extends Objectpeer
{
    public static final String AN_iNET = "system";

    public abstract License GetLicense(LicenseContext licenseContext1, Type type, Object instance, boolean allowExceptions);

    public String ToString()
    {
        return "System.ComponentModel.LicenseProvider";
    }

    
}
