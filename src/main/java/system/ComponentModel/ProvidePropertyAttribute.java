/*
 * Pairs a provided property name with the name of the type that receives it. Equality compares
 * both strings, and the hash XORs the hashes of both. The type id appends the property name to the
 * attribute's own full type name, so attributes for different properties get different ids.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;
import system.string;

public final class ProvidePropertyAttribute extends Attribute
{
    public final static String AN_iNET = "system";

    private String propertyName;
    private String receiverTypeName;

    public ProvidePropertyAttribute()
    {
    }

    public ProvidePropertyAttribute(String propName, String recTypeName)
    {
        propertyName = propName;
        receiverTypeName = recTypeName;
    }

    public ProvidePropertyAttribute(String propName, Type receiverType)
    {
        propertyName = propName;
        // Stores the type's full name followed by fixed assembly-qualifying text, so an attribute
        // built this way equals one built from a string only if that string carries exactly the
        // same text.
        receiverTypeName = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(receiverType.get_FullName())))).append(", ").append("System").append(", Version=").append("1.0.5000.0").append(", Culture=neutral,").append(" PublicKeyToken=b77a5c561934e089")));
    }

    public boolean Equals(Object obj)
    {
        if (obj instanceof ProvidePropertyAttribute)
        {
            ProvidePropertyAttribute attr = (ProvidePropertyAttribute)obj;
            if (attr!=null && attr.propertyName.equals(propertyName))
                return attr.receiverTypeName.equals(receiverTypeName);
        }
        return false;
    }

    public int GetHashCode()
    {
        return (new string(propertyName)).GetHashCode() ^ (new string(receiverTypeName)).GetHashCode();
    }

    public String get_PropertyName()
    {
        return propertyName;
    }

    public String get_ReceiverTypeName()
    {
        return receiverTypeName;
    }

    public Object get_TypeId()
    {
        return String.valueOf(String.valueOf(super.GetType().get_FullName())).concat(String.valueOf(String.valueOf(propertyName)));
    }
}
