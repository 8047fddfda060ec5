package system.Web.UI;

import system.ArgumentNullException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;

/*
 * Summary:
 *     Stores references to all the validation controls on a page.
 */
public class ValidatorCollection extends Objectpeer implements ICollection, IEnumerable {
    public static final String AN_iNET = "system.web";
    /**
     * Holds validators in insertion order. Add does no duplicate check, so the same validator can
     * appear more than once.
     */
    public arrayList myData = new arrayList();

    /*
     * Summary:
     *     Gets the number of validators in the collection.
     *
     * Returns:
     *     The number of validators in the collection.
     */
    public final int get_Count() {
        return myData.get_Count();
    }

    public final int get_Count_ICollection() {
        return get_Count();
    }

    /*
     * Summary:
     *     Gets a validator from the collection.
     *
     * Parameters:
     *   index:
     *     Index to retrieve the object.
     *
     * Returns:
     *     A System.Web.UI.IValidator object.
     */
    public IValidator get_Item(int index) {
        // The stored element is cast to IValidator, so a non-validator in myData fails here.
        return (IValidator) myData.get_Item(index);
    }

    /*
     * Summary:
     *     Adds a validator to the collection.
     *
     * Parameters:
     *   validator:
     *     A System.Web.UI.IValidator object to add to the collection.
     */
    public void Add(IValidator validator) {
        myData.Add(validator);
    }
    /*
     * Summary:
     *     A value indicating whether the collection contains a validator.
     *
     * Parameters:
     *   validator:
     *     A System.Web.UI.IValidator object to look for in the collection.
     *
     * Returns:
     *     true if the collection contains the validator; otherwise, false.
     */
    public boolean Contains(IValidator validator) {
        return myData.Contains(validator);
    }
    /*
     * Summary:
     *     Removes a validator from the collection.
     *
     * Parameters:
     *   validator:
     *     A System.Web.UI.IValidator object to remove from the collection.
     */
    public void Remove(IValidator validator) {
        myData.Remove(validator);
    }

    /*
     * Summary:
     *     Returns an enumerator that can be used to iterate through the collection.
     *
     * Returns:
     *     An enumerator that iterates through the collection.
     */
    public final IEnumerator GetEnumerator() {
        return myData.GetEnumerator();
    }


    /*
        IEnumerable
    */
    public final IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }

    /*
        ICollection
    */
    public final void CopyTo(array target, int index) {
        // Items are written one after another starting at index. No bounds check is done here;
        // that is left to the target array's SetValue.
        if (target == null)
            throw new ArgumentNullException();
        IEnumerator ienum = GetEnumerator();
        while (ienum.MoveNext_IEnumerator()) {
            target.SetValue(ienum.get_Current_IEnumerator(), index);
            index += 1;
        }
    }

    public final void CopyTo_ICollection(array target, int index) {
        CopyTo(target, index);
    }

    public final Object get_SyncRoot() {
        // The collection itself serves as the lock object. It does no locking of its own, so
        // callers that share it across threads must lock on this.
        return this;
    }

    public final Object get_SyncRoot_ICollection() {
        return get_SyncRoot();
    }

    public boolean get_IsReadOnly() {
        // Always false: Add and Remove change the list directly.
        return false;
    }

    public final boolean get_IsSynchronized() {
        return false;
    }

    public final boolean get_IsSynchronized_ICollection() {
        return get_IsSynchronized();
    }


    public String toString() {
        return "system.Web.UI.ValidatorCollection";
    }

}
