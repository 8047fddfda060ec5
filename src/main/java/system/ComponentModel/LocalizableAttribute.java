/*
 * Marks whether a property is localizable, as a boolean with shared No and Yes instances and
 * Default set to No in the static block. Equality and hash codes depend on the boolean only.
 */
package system.ComponentModel;

import system.Attribute;

public class LocalizableAttribute extends Attribute {

    public static final String AN_iNET = "system";
    public static final LocalizableAttribute No;
    public static final LocalizableAttribute Yes;
    public static final LocalizableAttribute Default;
    private boolean isLocalizable;

    /**
     * isLocalizable keeps Java's default of false, so this instance matches No and Default.
     */
    public LocalizableAttribute()
    {
    }

    public LocalizableAttribute(boolean isLoc)
    {
        isLocalizable = isLoc;
    }

    public boolean Equals(Object obj)
    {

            if (obj instanceof LocalizableAttribute)
            {
                LocalizableAttribute attr = (LocalizableAttribute)obj;
                if (attr != null && attr.get_IsLocalizable() == isLocalizable)
                    return true;
            }
            return false;

    }

    public int GetHashCode()
    {
        if (isLocalizable)
            return 1;
        else
            return 0;
    }

    /**
     * The flag is compared with Default's, so any instance holding false counts as the default.
     */
    public boolean IsDefaultAttribute()
    {
        if (get_IsLocalizable() == Default.get_IsLocalizable())
            return true;
        else
            return false;
    }

    public boolean get_IsLocalizable()
    {
        return isLocalizable;
    }

    public String ToString()
    {
        return "System.ComponentModel.LocalizableAttribute";
    }

    
    /**
     * Default is assigned after No, so both names refer to the same object.
     */
    static 
    {
        No = new LocalizableAttribute(false);
        Yes = new LocalizableAttribute(true);
        Default = No;
    }
}
