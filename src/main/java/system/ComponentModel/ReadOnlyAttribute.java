/*
 * Marks whether a member is read-only, with shared No and Yes instances and Default aliased to No.
 * Equality and hash depend only on the flag, and IsDefaultAttribute is true exactly when the flag
 * matches Default's, that is, when it is false.
 */
package system.ComponentModel;

import system.Attribute;

public class ReadOnlyAttribute extends Attribute
{
    public final static String AN_iNET = "system";

    public static final ReadOnlyAttribute No = new ReadOnlyAttribute(false);
    public static final ReadOnlyAttribute Yes = new ReadOnlyAttribute(true);
    public static final ReadOnlyAttribute Default = No;

    private boolean isReadOnly;

    /**
     * Leaves the flag false, matching Default.
     */
    public ReadOnlyAttribute()
    {}

    public ReadOnlyAttribute(boolean isReOnly)
    {
        isReadOnly = isReOnly;
    }

    public boolean Equals(Object value)
    {
        if (value==this)
            return true;
        if (value instanceof ReadOnlyAttribute)
        {
            ReadOnlyAttribute attr = (ReadOnlyAttribute)value;
            if (attr!=null && attr.get_IsReadOnly()==get_IsReadOnly())
                return true;
        }
        return false;
    }

    public int GetHashCode()
    {
        return (isReadOnly ? 1 : 0);
    }

    public boolean IsDefaultAttribute()
    {
        if (get_IsReadOnly()==Default.get_IsReadOnly())
            return true;
        return false;
    }

    public boolean get_IsReadOnly()
    {
        return isReadOnly;
    }
}
