/*
 * Options for getting an object. Both shorter constructors chain to the three-argument one,
 * passing a null context when none is given, ManagementOptions.InfiniteTimeout and false.
 */
package system.Management;

import system.TimeSpan;

public class ObjectGetOptions extends ManagementOptions
{
    public static final String AN_iNET = "system.management";

    public ObjectGetOptions()
    {
        this(null,ManagementOptions.InfiniteTimeout, false);
    }

    public ObjectGetOptions(ManagementNamedValueCollection context)
    {
        this(context,ManagementOptions.InfiniteTimeout, false);
    }

    public ObjectGetOptions(ManagementNamedValueCollection context,
                             TimeSpan timeout,
                             boolean  useAmendedQualifiers)
    {
        // timeout is dereferenced to call MemberwiseClone, so a null timeout throws
        // NullPointerException before ManagementOptions is reached.
        super(context, (TimeSpan) timeout.MemberwiseClone());
    }

    public Object Clone()
        {return null;}


}
