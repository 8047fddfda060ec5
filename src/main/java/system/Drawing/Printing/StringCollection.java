package system.Drawing.Printing;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

/**
 * Class StringCollection
 */
public class StringCollection extends Objectpeer implements
        ICollection, IEnumerable {
    public static final String AN_iNET = "system.drawing";
    //
    // Fields
    //

    private String[] _array;

    //
    // Constructors
    //

    /**
     * @param arr the strings held by the collection
     */
    public StringCollection(String[] arr) {
        // The caller's array is kept by reference, so later changes to it show through the
        // collection.
        this._array = arr;
    }

    //
    // Property Definitions
    //

    /**
     * Gets a count of the items in the collection.
     */
    public int get_Count() {
        // A null array is treated as an empty collection.
        if (this._array == null) {
            return 0;
        }
        else {
            return this._array.length;
        } // if
    } // get_Count

    public int get_Count_ICollection() {
        return get_Count();
    }

    /**
     * Gets a single item from the collection.
     * @param index the index position of the item in the collection to get
     */
    public String get_Item(int index) {
        if (this._array == null) {
            // With a null array every index yields an empty string; otherwise an out-of-range
            // index throws ArrayIndexOutOfBoundsException.
            return "";
        }
        else {
            return this._array[index];
        } // if
    } // get_Item

    //
    // Methods
    //

    /**
     * Copies the items of the collection to an array, starting at the
     * specified index of the array.
     * @param dest the destination array
     * @param index the index position to begin copying at
     */
    public void CopyTo(array dest, int index) {
        // Copies the whole array; a null array fails on its length with a NullPointerException.
        array.Copy(this._array, 0, dest, index, this._array.length);
    } // CopyTo

    public void CopyTo_ICollection(array dest, int index) {
        CopyTo(dest, index);
    }

    public boolean get_IsSynchronized() {
        return false;
    }

    public boolean get_IsSynchronized_ICollection() {
        return get_IsSynchronized();
    }

    public Object get_SyncRoot() {
        return this;
    }

    public Object get_SyncRoot_ICollection() {
        return get_SyncRoot();
    }

    /**
     * Gets the enumerator for this collection.
     */
    public IEnumerator GetEnumerator() {
        // The range comes from get_Count, so a null array enumerates zero items.
        return new ArrayEnumerator(this._array, 0, this.get_Count());
    } // GetEnumerator

    public IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }

    public String ToString() {
        // A fixed type name, independent of the contents.
        return "system.Drawing.Printing.PrinterSettings+StringCollection";
    }
}
