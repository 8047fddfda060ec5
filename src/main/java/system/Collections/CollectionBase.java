/*
 * Base for typed list collections that keeps items in a lazily created arrayList and routes each
 * IList change through overridable hooks: OnValidate first, then an On* hook before the change and
 * an On*Complete hook after it. The hooks do nothing by default, except OnValidate, which rejects
 * null. Add, insert and set undo their change on the inner list if the Complete hook throws a
 * system.exception, while remove and clear have no rollback.
 */
package system.Collections;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Objectpeer;
import system.array;
import system.exception;

public abstract class CollectionBase extends Objectpeer implements IList,
        ICollection, IEnumerable {

    protected CollectionBase() {
        super();
    }

    protected void OnClear() {
    }

    protected void OnClearComplete() {
    }

    protected void OnInsert(int index, Object value) {
    }

    protected void OnInsertComplete(int index, Object value) {
    }

    protected void OnRemove(int index, Object value) {
    }

    protected void OnRemoveComplete(int index, Object value) {
    }

    protected void OnSet(int index, Object oldValue, Object newValue) {
    }

    protected void OnSetComplete(int index, Object oldValue, Object newValue) {
    }

    /**
     * Runs before every add, insert, set and remove, including RemoveAt on the stored item;
     * subclasses override it to allow nulls or enforce an item type.
     */
    protected void OnValidate(Object value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
    }

    public static final String AN_iNET = "mscorlib"; //$NON-NLS-1$

    /**
     * Stays null until get_InnerList first creates it.
     */
    public arrayList list;

    public void Clear() {
        OnClear();
        this.get_InnerList().Clear();
        OnClearComplete();
    }

    public void Clear_IList() {
        this.Clear();
    }

    public int Add_IList(Object obj) {
        OnValidate(obj);
        // OnInsert is given the index the item is about to take, which is the current count.
        OnInsert(this.get_InnerList().get_Count(), obj);
        int ret = this.get_InnerList().Add(obj);
        try {
            OnInsertComplete(ret, obj);
        } catch (exception e) {
            // Rolls back by removing the item just added, then rethrows; only a system.exception
            // is caught.
            this.get_InnerList().RemoveAt(ret);
            throw e;
        }
        return ret;
    }

    public int IndexOf_IList(Object obj) {
        return this.get_InnerList().IndexOf(obj);
    }

    public void Insert_IList(int index, Object obj) {
        int count = this.get_InnerList().get_Count();
        // index may equal count, which appends at the end.
        if (index < 0 || index > count) {
            throw new ArgumentOutOfRangeException(
                    "Index was out of range.  Must be non-negative and less than the size of the collection.");
        }
        OnValidate(obj);
        OnInsert(index, obj);
        this.get_InnerList().Insert(index, obj);
        try {
            OnInsertComplete(index, obj);
        } catch (exception e) {
            this.get_InnerList().RemoveAt(index);
            throw e;
        }
    }

    public void Remove_IList(Object obj) {
        OnValidate(obj);
        int index = this.get_InnerList().IndexOf(obj);
        // A missing item raises ArgumentException after OnValidate but before any other hook.
        if (index < 0) {
            throw new ArgumentException(
                    "Cannot remove the specified item because it was not found in the specified Collection.");
        }
        OnRemove(index, obj);
        this.get_InnerList().RemoveAt(index);
        OnRemoveComplete(index, obj);
    }

    public void RemoveAt(int index) {
        if (index < 0 || index >= this.get_InnerList().get_Count()) {
            // Out-of-range indexes raise ArgumentException here, not ArgumentOutOfRangeException
            // as in get_Item_IList.
            throw new ArgumentException("ArgumentOutOfRange_Index");
        }
        Object obj = this.get_InnerList().get_Item(index);
        OnValidate(obj);
        OnRemove(index, obj);
        this.get_InnerList().RemoveAt(index);
        OnRemoveComplete(index, obj);
    }

    public void RemoveAt_IList(int index) {
        this.RemoveAt(index);
    }

    public boolean Contains_IList(Object obj) {
        return this.get_InnerList().Contains(obj);
    }

    public IEnumerator GetEnumerator() {
        return this.get_InnerList().GetEnumerator();
    }

    public IEnumerator GetEnumerator_IEnumerable() {
        return this.GetEnumerator();
    }

    public boolean get_IsSynchronized_ICollection() {
        return this.get_InnerList().get_IsSynchronized();
    }

    public Object get_SyncRoot_ICollection() {
        return this.get_InnerList().get_SyncRoot();
    }

    public boolean get_IsFixedSize_IList() {
        return this.get_InnerList().get_IsFixedSize();
    }

    public int get_Count() {
        // Reads the field directly so that counting does not create the inner list.
        if (list == null) {
            return 0;
        } else {
            return list.get_Count();
        }
    }

    public int get_Count_ICollection() {
        return this.get_Count();
    }

    public boolean get_IsReadOnly_IList() {
        return this.get_InnerList().get_IsReadOnly();
    }

    protected IList get_List() {
        // Returns this object viewed as an IList, not the inner list.
        return (IList) this;
    }

    protected arrayList get_InnerList() {
        if (list == null) {
            list = new arrayList();
        }
        return list;
    }

    public Object get_Item_IList(int index) {
        if (index < 0 || index >= this.get_InnerList().get_Count()) {
            throw new ArgumentOutOfRangeException(
                    "Index was out of range.  Must be non-negative and less than the size of the collection.");
        }
        return this.get_InnerList().get_Item(index);
    }

    public void set_Item_IList(int index, Object obj) {
        if (index < 0 || index >= this.get_InnerList().get_Count()) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_Index");
        }
        OnValidate(obj);
        // The old value is kept so that OnSet can see it and the rollback can write it back.
        Object old = this.get_InnerList().get_Item(index);
        OnSet(index, old, obj);
        this.get_InnerList().set_Item(index, obj);
        try {
            OnSetComplete(index, old, obj);
        } catch (exception e) {
            this.get_InnerList().set_Item(index, old);
            throw e;
        }
    }

    public void CopyTo_ICollection(array arr, int index) {
        this.get_InnerList().CopyTo(arr, index);
    }
}
