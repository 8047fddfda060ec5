/*
 * Marks whether a member should be shown for browsing, with one flag that drives Equals,
 * GetHashCode and IsDefaultAttribute. Default is built as a separate true instance, so it equals
 * Yes and any browsable instance counts as the default.
 */
package system.ComponentModel;

import system.Attribute;

public class BrowsableAttribute extends Attribute
{

    /**
     * Leaves browsable at Java's default of false, so this instance equals No and is not the
     * default.
     */
    public BrowsableAttribute()
    {
    }

    public BrowsableAttribute(boolean brows)
    {
        browsable = true;
        browsable = brows;
    }

    public boolean Equals(Object obj)
    {
        if(obj == this)
            return true;
        return (obj instanceof BrowsableAttribute) && (BrowsableAttribute)obj != null && ((BrowsableAttribute)obj).get_Browsable() == browsable;
    }

    public int GetHashCode()
    {
        return !browsable ? 0 : 1;
    }

    public boolean IsDefaultAttribute()
    {
        return Equals(Default);
    }

    public boolean get_Browsable()
    {
        return browsable;
    }

    public String ToString()
    {
        return "System.ComponentModel.BrowsableAttribute";
    }


    public static final BrowsableAttribute Yes = new BrowsableAttribute(true);
    private boolean browsable;
    public static final BrowsableAttribute Default;
    public static final BrowsableAttribute No = new BrowsableAttribute(false);
    public static final String AN_iNET = "system";

    static
    {
        Default = new BrowsableAttribute(true);
    }
}
