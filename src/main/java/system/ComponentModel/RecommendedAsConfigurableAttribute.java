/*
 * Flags whether a property is recommended as configurable, with shared No and Yes instances and
 * Default aliased to No. Equality and hash depend only on the flag, and IsDefaultAttribute returns
 * true when the flag is false.
 */
package system.ComponentModel;

import system.Attribute;

public class RecommendedAsConfigurableAttribute extends Attribute
{
    public final static String AN_iNET = "system";

    private boolean recommendedAsConfigurable;
    public static final RecommendedAsConfigurableAttribute No = new RecommendedAsConfigurableAttribute(false);
    public static final RecommendedAsConfigurableAttribute Yes = new RecommendedAsConfigurableAttribute(true);
    public static final RecommendedAsConfigurableAttribute Default = No;

    public RecommendedAsConfigurableAttribute()
    {}

    public RecommendedAsConfigurableAttribute(boolean recommAsConfigurable)
    {
        recommendedAsConfigurable = recommAsConfigurable;
    }

    public boolean get_RecommendedAsConfigurable()
    {
        return recommendedAsConfigurable;
    }

    public boolean Equals(Object obj)
    {
        RecommendedAsConfigurableAttribute attr = null;

        if (obj==this)
            return true;
        // A failed cast is swallowed and leaves attr null, so objects of other types compare
        // unequal; a null argument casts to null and also ends up false.
        try
        {
            attr = (RecommendedAsConfigurableAttribute)obj;
        }
        catch (Exception e)
        {
        }
        if (attr!=null)
            return attr.get_RecommendedAsConfigurable()==recommendedAsConfigurable;
        return false;
    }

    public int GetHashCode()
    {
        return (recommendedAsConfigurable ? 1 : 0);
    }

    public boolean IsDefaultAttribute()
    {
        return !recommendedAsConfigurable;
    }
}
