/*
 * Marks whether a member supports data binding, keeping two flags: bindable, which alone decides
 * Equals and GetHashCode, and isDefault, which is set only when the attribute is built from
 * BindableSupport.Default. The static block builds Yes and No, and Default is the very same object
 * as No. So IsDefaultAttribute is true for any non-bindable instance and otherwise falls back to
 * isDefault.
 */
package system.ComponentModel;

import system.Attribute;
import system.BOolean;

public class BindableAttribute extends Attribute
{

    public BindableAttribute()
    {
        bindable = false;
        isDefault = false;
    }

    public BindableAttribute(boolean bind)
    {
        bindable = false;
        isDefault = false;
        bindable = bind;
    }

    public BindableAttribute(BindableSupport flags)
    {
        bindable = false;
        isDefault = false;
        // Any nonzero flag makes the member bindable, so both Yes (1) and Default (2) give true;
        // only Default also sets isDefault.
        bindable = flags.value__ != BindableSupport.No.value__;
        isDefault = flags.value__ == BindableSupport.Default.value__;
    }

    public boolean get_Bindable()
    {
        return bindable;
    }

    public boolean Equals(Object obj)
    {
        if(obj != null && (obj instanceof BindableAttribute))
            return ((BindableAttribute)obj).get_Bindable() == bindable;
        else
        return false;
    }

    public int GetHashCode()
    {
        return BOolean.GetHashCode(bindable);
    }

    public boolean IsDefaultAttribute()
    {
        // Example: built from BindableSupport.Default, bindable is true, so it does not equal
        // Default (bindable false), and the method returns isDefault, which is true.
        if(!Equals(Default) )
            return isDefault;
        else
            return true;
    }

    public String ToString()
    {
        return "System.ComponentModel.BindableAttribute";
    }


    public static final BindableAttribute Default;
    public static final BindableAttribute No;
    private boolean bindable;
    private boolean isDefault;
    public static final BindableAttribute Yes;
    public static final String AN_iNET = "system";

    static
    {
        Yes = new BindableAttribute(true);
        No = new BindableAttribute(false);
        Default = BindableAttribute.No;
    }
}
