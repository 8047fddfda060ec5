package system.Configuration.Install;

import system.ArgumentException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

/**
 * Abstract collection of nested installers tied to an owning Installer. get_Item returns null,
 * IndexOf returns 0 and Contains returns false. Add, Insert, Remove and set_Item have no effect.
 */
public abstract class InstallerCollection extends Objectpeer
    implements ICollection, IEnumerable
{
    public abstract int get_Count_ICollection();

    public abstract boolean get_IsSynchronized_ICollection();

    public abstract Object get_SyncRoot_ICollection();

    public abstract void CopyTo_ICollection(array dest, int index);

    public void set_Item(int index, Installer installer)
    {
    }

    public Installer get_Item(int index)
    {
        return null;
    }

    public void Add(Installer value)
    {
    }

    /**
     * Adds the installers in array order. A null array throws NullPointerException before anything
     * is added.
     */
    public void AddRange(Installer value[])
    {
        for(int i = 0; i < value.length; i++)
            Add(value[i]);

    }

    public void AddRange(InstallerCollection value)
    {
        int i = 0;
    }

    public void CopyTo(Object dest, int index)
    {
    }

    public int IndexOf(Installer value)
    {
        return 0;
    }

    public boolean Contains(Installer value)
    {
        return false;
    }

    public void Insert(int index, Installer value)
    {
    }

    public void Remove(Installer value)
        throws ArgumentException
    {
    }

    public abstract IEnumerator GetEnumerator_IEnumerable();

    public boolean Equals(Object value)
    {
        return this == value;
    }

    /**
     * Package-private, so only classes in this package can create a collection for an owner.
     */
    InstallerCollection(Installer owner)
    {
        this.owner = owner;
    }

    private Installer owner;

    public static final String AN_iNET = "system.configuration.install";
}
