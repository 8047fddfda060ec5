/*
 * Base for typed dictionaries that keep entries in a lazily created hashtable and pass each add,
 * set and remove through overridable hooks: OnValidate, the On* hook, the change, then the
 * On*Complete hook. Each hook does nothing by default, and OnGet returns the value it is given.
 * Add and set undo their change if the Complete hook throws a system.exception, while remove and
 * clear do not.
 */
package system.Collections;

import system.Objectpeer;
import system.array;
import system.exception;

public abstract class DictionaryBase extends Objectpeer implements IDictionary,
        ICollection, IEnumerable {
    /**
     * Stays null until get_InnerHashtable first creates it.
     */
    public hashtable _hashtable;

    public static final String AN_iNET = "mscorlib"; //$NON-NLS-1$

    protected hashtable get_InnerHashtable() {
        if (_hashtable == null) {
            _hashtable = new hashtable();
        }
        return _hashtable;
    }

    public int get_Count() {
        // Counting does not create the hashtable.
        if (_hashtable == null) {
            return 0;
        } else {
            return _hashtable.get_Count();
        }
    }

    public int get_Count_ICollection() {
        return this.get_Count();
    }

    protected IDictionary get_Dictionary() {
        // Returns the inner hashtable itself rather than this object, so calls on it do not go
        // through this class's hooks.
        return (IDictionary) this.get_InnerHashtable();
    }

    public void CopyTo(array arr, int index) {
        this.get_InnerHashtable().CopyTo(arr, index);
    }

    public void CopyTo_ICollection(array arr, int index) {
        this.CopyTo(arr, index);
    }

    public IDictionaryEnumerator GetEnumerator() {
        return this.get_InnerHashtable().GetEnumerator();
    }

    public IDictionaryEnumerator GetEnumerator_IDictionary() {
        return this.GetEnumerator();
    }

    public void Clear() {
        this.OnClear();
        this.get_InnerHashtable().Clear();
        this.OnClearComplete();
    }

    public void Clear_IDictionary() {
        this.Clear();
    }

    protected void OnClear() {
    }

    protected void OnClearComplete() {
    }

    protected Object OnGet(Object key, Object currentValue) {
        return currentValue;
    }

    protected void OnInsert(Object key, Object value) {
    }

    protected void OnInsertComplete(Object key, Object value) {
    }

    protected void OnRemove(Object key, Object value) {
    }

    protected void OnRemoveComplete(Object key, Object value) {
    }

    protected void OnSet(Object key, Object oldValue, Object newValue) {
    }

    protected void OnSetComplete(Object key, Object oldValue, Object newValue) {
    }

    protected void OnValidate(Object key, Object value) {
    }

    public boolean get_IsSynchronized_ICollection() {
        return get_InnerHashtable().get_IsSynchronized();
    }

    public Object get_SyncRoot_ICollection() {
        return get_InnerHashtable().get_SyncRoot();
    }

    public void Add_IDictionary(Object key, Object value) {
        this.OnValidate(key, value);
        this.OnInsert(key, value);
        this.get_InnerHashtable().Add(key, value);
        try {
            this.OnInsertComplete(key, value);
        } catch (exception e) {
            // Removes the key just added and rethrows; only a system.exception is caught.
            this.get_InnerHashtable().Remove(key);
            throw e;
        }
    }

    public boolean Contains_IDictionary(Object key) {
        return get_InnerHashtable().Contains(key);
    }

    public void Remove_IDictionary(Object key) {
        // The current value is read first so that OnValidate, OnRemove and OnRemoveComplete
        // receive it.
        Object obj = this.get_InnerHashtable().get_Item(key);
        this.OnValidate(key, obj);
        this.OnRemove(key, obj);
        this.get_InnerHashtable().Remove(key);
        this.OnRemoveComplete(key, obj);
    }

    public boolean get_IsFixedSize_IDictionary() {
        return this.get_InnerHashtable().get_IsFixedSize();
    }

    public boolean get_IsReadOnly_IDictionary() {
        return this.get_InnerHashtable().get_IsReadOnly();
    }

    public Object get_Item_IDictionary(Object key) {
        // OnGet is given the key and its current value before the stored value is returned.
        this.OnGet(key, this.get_InnerHashtable().get_Item(key));
        return this.get_InnerHashtable().get_Item(key);
    }

    public ICollection get_Keys_IDictionary() {
        return this.get_InnerHashtable().get_Keys();
    }

    public ICollection get_Values_IDictionary() {
        return this.get_InnerHashtable().get_Values();
    }

    public void set_Item_IDictionary(Object key, Object value) {
        this.OnValidate(key, value);
        // The previous value is kept for OnSet and so that a failing OnSetComplete can be undone
        // by writing it back.
        Object old = this.get_InnerHashtable().get_Item(key);
        this.OnSet(key, old, value);
        this.get_InnerHashtable().set_Item(key, value);
        try {
            this.OnSetComplete(key, old, value);
        } catch (exception e) {
            this.get_InnerHashtable().set_Item(key, old);
            throw e;
        }
    }

    public IEnumerator GetEnumerator_IEnumerable() {
        // Enumerates the hashtable directly, like GetEnumerator.
        return this.get_InnerHashtable().GetEnumerator();
    }
}
