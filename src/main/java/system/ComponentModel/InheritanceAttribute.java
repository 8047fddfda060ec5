/*
 * Wraps an InheritanceLevel, with three shared instances for the three levels. Equals, GetHashCode
 * and ToString all read the wrapped level's number or name.
 */
package system.ComponentModel;

import system.Attribute;

public class InheritanceAttribute extends Attribute
{

	public static final String AN_iNET = "system";

	public static final InheritanceAttribute Inherited = new InheritanceAttribute(InheritanceLevel.Inherited);
	public static final InheritanceAttribute InheritedReadOnly = new InheritanceAttribute(InheritanceLevel.InheritedReadOnly);
	public static final InheritanceAttribute NotInherited = new InheritanceAttribute(InheritanceLevel.NotInherited);
    /**
     * Must stay after NotInherited: static fields initialize in text order, and the no-arg
     * constructor copies Default's level.
     */
    public static final InheritanceAttribute Default = NotInherited;

    private InheritanceLevel inheritanceLevel;

    public InheritanceAttribute()
    {
        this.inheritanceLevel = Default.inheritanceLevel;
    }

    public InheritanceAttribute(InheritanceLevel level)
    {
        // The level is stored as given; a null level makes Equals, GetHashCode and ToString throw
        // NullPointerException.
        inheritanceLevel = level;
    }

    public InheritanceLevel get_InheritanceLevel()
    {
        return inheritanceLevel;
    }


    public boolean Equals(Object value)
    {
        if (value instanceof InheritanceAttribute)
        {
            long levelValue = ((InheritanceAttribute)value).get_InheritanceLevel().value__;
            if (levelValue == inheritanceLevel.value__)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the level number itself, so Inherited hashes to 1, InheritedReadOnly to 2 and
     * NotInherited to 3.
     */
    public int GetHashCode()
    {
        return (int) inheritanceLevel.value__;
    }

    public boolean IsDefaultAttribute()
    {
        return Equals(Default);
    }

	public String ToString()
	{
        return inheritanceLevel.ToString();
    }
}
