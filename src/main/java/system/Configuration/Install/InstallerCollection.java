/*
 * Keeps installers in an arrayList in the order they were added. Count, get_Item, enumeration and
 * CopyTo_ICollection all read that list. Installer walks it by index in every phase: forward for
 * install and commit, backward for rollback and uninstall.
 */
package system.Configuration.Install;

import system.ArgumentException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;

/**
 * Collection of nested installers tied to an owning Installer; Add makes the owner their parent.
 * IndexOf returns 0 and Contains returns false. Insert, Remove and set_Item have no effect.
 */
public class InstallerCollection extends Objectpeer
    implements ICollection, IEnumerable
{
    public int get_Count_ICollection()
    {
        return list.get_Count();
    }

    public boolean get_IsSynchronized_ICollection()
    {
        return list.get_IsSynchronized();
    }

    public Object get_SyncRoot_ICollection()
    {
        return list.get_SyncRoot();
    }

    public void CopyTo_ICollection(array dest, int index)
    {
        list.CopyTo(dest, index);
    }

    public void set_Item(int index, Installer installer)
    {
    }

    public Installer get_Item(int index)
    {
        return (Installer) list.get_Item(index);
    }

    public void Add(Installer value)
    {
        list.Add(value);
        // The parent is set right after the list insert, so the owner given at construction
        // becomes the parent of every installer in the list.
        value.set_Parent(owner);
    }

    public void AddRange(Installer value[])
    {
        // Adds in array order, so the array's first element runs first in Install and last in
        // Rollback.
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

    public IEnumerator GetEnumerator_IEnumerable()
    {
        return list.GetEnumerator();
    }

    public boolean Equals(Object value)
    {
        return this == value;
    }

    /**
     * Package-private, so Installer creates the collection with itself as owner; the private owner
     * field has no setter, so that owner stays fixed.
     */
    InstallerCollection(Installer owner)
    {
        this.owner = owner;
    }

    private Installer owner;
    private arrayList list = new arrayList();

    public static final String AN_iNET = "system.configuration.install";
}
