/*
 * Options for a put operation. The zero- and one-argument constructors chain to the four-argument
 * one with ManagementOptions.InfiniteTimeout, false and PutType.UpdateOrCreate, passing a null
 * context when none is given.
 */
package system.Management;

import system.TimeSpan;

public class PutOptions extends ManagementOptions
{
    public static final String AN_iNET = "system.management";

    public boolean get_UseAmendedQualifiers()
        {return false;}

    public void set_UseAmendedQualifiers(boolean value)
    {}

    public PutType get_Type()
            {return null;}

    public void set_Type(PutType value)
    {}

    public PutOptions()
    {
        this(null,ManagementOptions.InfiniteTimeout, false, PutType.UpdateOrCreate);
    }

   public PutOptions(ManagementNamedValueCollection context)
   {
       this(context,ManagementOptions.InfiniteTimeout, false, PutType.UpdateOrCreate);
   }

   public PutOptions(ManagementNamedValueCollection context,
                     TimeSpan timeout,
                     boolean useAmendedQualifiers,
                     PutType putType
                    )
    {
        // Dereferences timeout to call MemberwiseClone, so a null timeout throws
        // NullPointerException before the superclass constructor runs.
        super(context, (TimeSpan) timeout.MemberwiseClone());
    }

    public Object Clone()
    {return null;}

}
