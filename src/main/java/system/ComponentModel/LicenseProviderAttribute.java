/*
 * Names the LicenseProvider a licensed type uses, either as a Type or as a type name resolved on
 * the first get_LicenseProvider call. LicenseManager reads this attribute from a type to find its
 * provider. Equals compares attributes by the resolved provider type.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

public final class LicenseProviderAttribute
    extends Attribute
{
    public static final String AN_iNET = "system";
    private String licenseProviderName;
    private Type licenseProviderType;


    public static final LicenseProviderAttribute Default = new LicenseProviderAttribute();

    public LicenseProviderAttribute()
    {
        this("");
    }

    public LicenseProviderAttribute(String typeName)
    {
        licenseProviderType = null;
        licenseProviderName = typeName;
    }

    public LicenseProviderAttribute(Type type)
    {
        licenseProviderName = null;
        licenseProviderType = type;
    }

    /**
     * Resolution failures are swallowed and leave the type null, so the lookup is tried again on
     * each later call until it succeeds. Once resolved, the type is kept.
     */
    public Type get_LicenseProvider()
    {
        try
        {
            if (licenseProviderType == null && licenseProviderName != null)
                licenseProviderType = Type.GetType(licenseProviderName,"system");
        }
        catch (Exception e) { }
        return licenseProviderType;
    }

    /**
     * The id is the attribute's own full type name followed by the provider name, or by the
     * provider type's full name when built from a Type. If both are null, "null" is appended.
     */
    public Object get_TypeId()
    {
        String id = "";
        id = licenseProviderName;
        if (id == null && licenseProviderType != null)
            id = licenseProviderType.get_FullName();
        return String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(GetType().get_FullName())))).append(String.valueOf(String.valueOf(id)))));
    }

    /**
     * Two attributes that both resolve to no provider count as equal. A value of another class
     * fails the cast, and the caught exception makes the result false.
     */
    public boolean Equals(Object value)
    {
        
            if (value != null)
            {
                try
                {
                    Type typeVal = ((LicenseProviderAttribute)value).get_LicenseProvider();
                    if (typeVal == null && get_LicenseProvider() == null)
                        return true;
                    if (typeVal != null && typeVal.Equals(get_LicenseProvider()))
                        return true;
                }
                catch (Exception e) { }
            }
            return false;
        
        
    }

    public int GetHashCode()
    {
        return super.GetHashCode();
    }

    public String ToString()
    {
        return "System.ComponentModel.LicenseProviderAttribute";
    }
}
