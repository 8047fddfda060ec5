/*
 * Marks whether a list may be bound, as a boolean with shared No and Yes instances and Default
 * equal to Yes. Equality and hash codes follow the boolean alone, and IsDefaultAttribute checks
 * equality with Default.
 */
package system.ComponentModel;

import system.Attribute;

public final class ListBindableAttribute
    extends Attribute
{
    public static final String AN_iNET = "system";

    private boolean listBindable;
    /**
     * Every constructor shown sets this false, so IsDefaultAttribute reduces to whether
     * listBindable is true.
     */
    private boolean isDefault;
    public static final ListBindableAttribute No = new ListBindableAttribute(false);
    public static final ListBindableAttribute Yes = new ListBindableAttribute(true);
    public static final ListBindableAttribute Default = Yes;

    /**
     * listBindable keeps Java's default of false, so this instance equals No rather than Default.
     */
    public ListBindableAttribute()
    {
        isDefault = false;
    }

    public ListBindableAttribute(BindableSupport flags)
    {
        isDefault = false;
        // Values are compared by value__, so only BindableSupport.No gives false and any other
        // value gives true.
        if (flags.value__ == ((system.Enum) BindableSupport.No).value__)
            listBindable = false;
        else
            listBindable = true;
    }

    public ListBindableAttribute(boolean listBindable)
    {
        isDefault = false;
        this.listBindable = listBindable;
    }

    public boolean Equals(Object obj)
    {
        if (obj instanceof ListBindableAttribute)
        {
            ListBindableAttribute attr = (ListBindableAttribute)obj;
            if (attr != null && attr.get_ListBindable() == listBindable)
                return true;
        }
        return false;
    }

    public int GetHashCode()
    {
        if (listBindable)
            return 1;
        else
            return 0;
    }

    /**
     * Example: an instance built with false is not equal to Yes, so the method falls through to
     * isDefault and returns false.
     */
    public boolean IsDefaultAttribute()
    {
        if (Equals(Default))
            return true;
        else
            return isDefault;
    }

    public boolean get_ListBindable()
    {
        return listBindable;
    }

    public String ToString()
    {
        return "System.ComponentModel.ListBindableAttribute";
    }
}
