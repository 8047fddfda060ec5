/*
 * Scope object built from a path string that can be copied through ICloneable.
 */
package system.Management;

import system.ICloneable;
import system.Objectpeer;

public class ManagementScope extends Objectpeer implements ICloneable
{
    public static final String AN_iNET = "system.management";

    public ManagementScope(String path)
    {}

    /// <summary>
    /// creates a copy of a ManagementScope.
    /// </summary>
    public ManagementScope Clone()
        {return null;}


    /**
     * Final, so subclasses change copying by overriding Clone, which this method forwards to.
     */
    public final Object Clone_ICloneable()
        {return Clone();}

}
