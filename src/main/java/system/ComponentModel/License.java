/*
 * Abstract base for issued licenses. Subclasses supply the key text and the cleanup, and
 * Dispose_IDisposable forwards the IDisposable call to Dispose.
 */
package system.ComponentModel;

import system.IDisposable;
import system.Objectpeer;

public abstract class License
    extends Objectpeer
    implements IDisposable
{
    public static final String AN_iNET = "system";

    public abstract String get_LicenseKey();

    public abstract void Dispose();

    public void Dispose_IDisposable()
    {
        Dispose();
    }

    public String ToString()
    {
        return "System.ComponentModel.License";
    }
}
