/*
 * Marks whether an object is immutable with one boolean flag. Yes and No are shared instances, and
 * Default is the same object as No. Equality and hashing depend only on the flag, so Equals and
 * GetHashCode agree.
 */
package system.ComponentModel;

import system.Attribute;

public class ImmutableObjectAttribute extends Attribute
{

	public static final String AN_iNET = "system";

	public static final ImmutableObjectAttribute Yes = new ImmutableObjectAttribute(true);
	public static final ImmutableObjectAttribute No = new ImmutableObjectAttribute(false);
    public static final ImmutableObjectAttribute Default = No;
    private boolean immutable;

    /**
     * Leaves the flag at Java's false default, so a new instance equals Default.
     */
    public ImmutableObjectAttribute()
    {

    }

    public ImmutableObjectAttribute(boolean isImmutable)
    {
        immutable = isImmutable;

    }

    public boolean get_Immutable()
    {
        return immutable;
    }


    public boolean Equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        ImmutableObjectAttribute attr = obj instanceof ImmutableObjectAttribute ? (ImmutableObjectAttribute)obj : null;
        // Null, or an object of any other type, fails the instanceof test and yields false.
        if (attr != null)
        {
            return (attr.get_Immutable() == immutable);
        }
        return false;
    }

    public int GetHashCode()
    {
        if (immutable)
        {
            return 1;
        }
        return 0;
    }

    public boolean IsDefaultAttribute()
    {
        return Equals(Default);
    }

	public String ToString()
	{
		return "System.ComponentModel.ImmutableObjectAttribute";
    }

}
