/*
 * Exception that Installer throws when a commit, rollback or uninstall step has failed; Uninstall
 * uses the two-argument form to keep the failing exception as the inner cause. The two-argument
 * Equals calls first.equals, so first must not be null.
 */
package system.Configuration.Install;

import system.SystemException;
import system.exception;

public class InstallException extends SystemException
{
    public InstallException()
    {
    }

    public InstallException(String str)
    {
        super(str);
    }

    public InstallException(String str, exception exception)
    {
        super(str, exception);
    }

    public boolean Equals(Object value)
    {
        return this == value;
    }

    public boolean Equals(Object first, Object second)
    {
        return first.equals(second);
    }

    /**
     * Returns the text of this exception, including its message and inner exception.
     */
    public String ToString()
    {
        return super.ToString();
    }

    public static final String AN_iNET = "system.configuration.install";
}
