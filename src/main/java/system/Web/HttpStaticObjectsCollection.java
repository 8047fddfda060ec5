/*
 * Collects named object declarations, each stored as an HttpStaticObjectsEntry in a hashtable, and
 * creates each object only when it is first asked for. get_Item, CopyTo and enumeration all go
 * through the entry's get_Instance, so any read of a value can construct it. The collection
 * reports itself as read-only and unsynchronized and uses itself as its sync root, but Add still
 * inserts into the shared table. Clone copies declarations, not instances.
 */
package system.Web;

public class HttpStaticObjectsCollection extends system.Objectpeer implements system.Collections.ICollection,
        system.Collections.IEnumerable {

    public static final String AN_iNET = "system.web";

    /**
     * Keys are the declared names and values are entries, never the created objects themselves.
     */
    private system.Collections.IDictionary myObjects; // of HttpStaticObjectsEntry items

    // public properties
    public final boolean get_IsReadOnly() {
        return true;
    }

    public system.Collections.IDictionary get_Objects() {
        return this.myObjects;
    }

    // public methods
    public final int get_Count_ICollection() {
        return this.get_Count();
    }

    public final int get_Count() {
        return this.myObjects.get_Count_ICollection();
    }

    public final boolean get_IsSynchronized_ICollection() {
        return this.get_IsSynchronized();
    }

    public final boolean get_IsSynchronized() {
        return false;
    }

    public final Object get_SyncRoot_ICollection() {
        return this.get_SyncRoot();
    }

    public final Object get_SyncRoot() {
        return this;
    }

    public void CopyTo_ICollection(system.array array, int index) {
        this.CopyTo(array, index);
    }

    /**
     * Writes DictionaryEntry pairs of name and instance from index onward, which creates every
     * instance not created yet.
     */
    public void CopyTo(system.array array, int index) {
        system.Collections.IEnumerator enumerator = this.GetEnumerator();
        while (enumerator.MoveNext_IEnumerator()) {
            array.SetValue(enumerator.get_Current_IEnumerator(), index++);
        }
    }

    public system.Collections.IEnumerator GetEnumerator_IEnumerable() {
        return this.GetEnumerator();
    }

    public system.Collections.IEnumerator GetEnumerator() {
        return new HttpStaticObjectsEnumerator(this.myObjects.GetEnumerator_IDictionary());
    }

    /**
     * An unknown name returns null. A known one returns its shared instance, creating it on first
     * access.
     */
    public Object get_Item(String name) {
        HttpStaticObjectsEntry entry = null;
        entry = (HttpStaticObjectsEntry)this.myObjects.get_Item_IDictionary(name);
        if (entry == null) {
            return null;
        }
        else {
            return entry.get_Instance();
        }
    }

    public Object GetObject(String name) {
        return this.get_Item(name);
    }

    public void Add(String name, system.Type t, boolean lateBound) {
        this.myObjects.Add_IDictionary(name, new HttpStaticObjectsEntry(name, t, lateBound));
    }

    // methods

    public HttpStaticObjectsCollection Clone() {
        HttpStaticObjectsCollection copy = new HttpStaticObjectsCollection();
        system.Collections.IDictionaryEnumerator enumerator = this.myObjects.GetEnumerator_IDictionary();
        HttpStaticObjectsEntry entry;
        while (enumerator.MoveNext_IEnumerator()) {
            entry = (HttpStaticObjectsEntry)enumerator.get_Value_IDictionaryEnumerator();
            copy.Add(entry.get_Name(), entry.get_ObjectType(), entry.get_LateBound());
        }
        return copy;
    }

    public String toString() {
        return "system.Web.HttpStaticObjectsCollection";
    }

    // ctor

    public HttpStaticObjectsCollection() {
        super();
        this.myObjects = new system.Collections.hashtable();
    }

} // class HttpStaticObjectsCollection
