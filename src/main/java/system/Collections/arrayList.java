/*
 * Implements a growable list of Object references backed by an array, along with wrapper and view
 * classes built on it. arrayList keeps its elements in the first _count slots of _items and grows
 * through EnsureCapacity and set_Capacity. It increments _version on each content change;
 * ArrayListEnumeratorSimple, ArrayListEnumerator and Range record that version when they are
 * created and throw InvalidOperationException once it no longer matches. The static factories
 * Adapter, ReadOnly, FixedSize and Synchronized wrap a caller's list in a nested class that
 * forwards to it, rejecting writes with NotSupportedException or running calls inside synchronized
 * methods, and GetRange returns a Range view over part of a list. In arrayList each
 * interface-suffixed method forwards to the plain method, so calls made through IList,
 * ICollection, IEnumerable or ICloneable reach the versions the subclasses override.
 */
package system.Collections;

import java.lang.reflect.Array;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ICloneable;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Type;
import system.array;

// ArrayList implements a dynamically growing array of Objects.  It can grow as
// needed to contain any number of objects.  The backing store for this list is
// an Object array (Object[]).
//
// To create a synchronized version of the ArrayList use the static method
// Synchronized on arrayList and supply an arrayList.  All read and write
// operations on the returned list are done under a lock.
public class arrayList 
	extends Objectpeer
	implements IList, ICloneable, ICollection, IEnumerable
{
	public static final String AN_iNET = "mscorlib";
    /**
     * Backing store whose length is the capacity; only the first _count slots hold elements, and
     * Clear, RemoveAt and RemoveRange write null into the slots they vacate so the array holds no
     * reference past _count.
     */
    public Object[] _items;
    public int _capacity;
    /**
     * ArrayListEnumeratorSimple, ArrayListEnumerator and Range copy this value when created and
     * compare against it later; set_Capacity changes storage without touching it, and the batch
     * methods skip the increment when they change nothing.
     */
    public int _version; // Version of the collection, to detect concurrent writes to an enumerator.
    /**
     * Number of live elements; every index check in arrayList tests against this, not against
     * _items.length, so slots beyond it exist but cannot be read or written through get_Item or
     * set_Item.
     */
    public int _count;

    public arrayList() 
    {
        // _count starts at 0, so the first 16 Add calls fill this array and the 17th makes
        // EnsureCapacity double it to 32.
        this._items = new Object[16];  // Note there is no constant for initial size
    }

    public arrayList(ICollection c) 
    {
        if (c==null)
            throw new ArgumentNullException("c", "Collection cannot be null.");
        // The array is sized to exactly c's count, so AddRange's EnsureCapacity call finds enough
        // room and does not reallocate; for an empty c the array has length 0 and the first later
        // Add grows it to 16 through EnsureCapacity's zero case.
        _items = new Object[c.get_Count_ICollection()];
        AddRange(c);
    }

    public arrayList(int capacity) 
    {
        // Zero is accepted and gives a zero-length array, which the first Add grows to 16.
        if (capacity <0)
            throw new ArgumentOutOfRangeException("capacity", "capacity was less than the current size.");
        _items = new Object[capacity];
    }

    public int get_Capacity() 
    {
        return _items.length;
    }
    public void set_Capacity(int capacity) 
    {
        // Asking for the current length returns at once, keeping the same array and skipping the
        // copy.
        if (capacity==_items.length) 
            return;
        // Shrinking below the live count would drop elements, so it is refused; for example with 5
        // elements, a capacity of 4 throws while 5 is allowed.
        if (capacity < _count)
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        // A requested capacity of zero (only reachable when the list is empty) allocates 16 slots
        // instead of an empty array, so TrimToSize on an empty list leaves capacity 16.
        if (capacity!=0) {
            Object[] newItems = new Object[capacity];
            // Only the live elements are copied; for example with 3 elements and a new capacity of
            // 5, slots 0 to 2 are copied and slots 3 and 4 stay null.
            if (_count>0) {
                int count = _count;
    			for (int i = 0; i < count; i++) {
    				newItems[i]=_items[i];
    			}
            }
            _items = newItems;
        } else {
            _items = new Object[16];
        }
    }

    /**
     * A plain arrayList can change size; FixedSizeArrayList and ReadOnlyArrayList override this to
     * return true.
     */
    public boolean get_IsFixedSize() {
        return false;
    }

    // Interface-suffixed methods forward to the plain ones.

    public boolean get_IsFixedSize_IList() {
        return get_IsFixedSize();
    }

    public int get_Count()
    {
        return _count;
    }

    public int get_Count_ICollection() {
        return get_Count();
    }

    public boolean get_IsReadOnly() 
    {
        return false;
    }

    public boolean get_IsReadOnly_IList() {
        return get_IsReadOnly();
    }

    public boolean get_IsSynchronized() {
        return false;
    }

    public boolean get_IsSynchronized_ICollection() {
        return get_IsSynchronized();
    }

    /**
     * Replaces the element in place without changing the count, but still increments _version so
     * an open enumerator or Range on this list fails on its next call.
     */
    public void set_Item(int index, Object value)
    {
        if (index<0 || index>=_count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        _items[index] = value;
        _version++;
    }

    public void set_Item_IList(int index, Object value) {
        set_Item(index, value);
    }

    /**
     * The bound is _count, so an index between _count and the capacity is rejected even though the
     * backing slot exists.
     */
    public Object get_Item(int index)
    {
        if (index<0 || index>=_count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        return _items[index];
    }

    public Object get_Item_IList(int index) {
        return get_Item(index);
    }

    public Object get_SyncRoot()
    {
        // The list is its own sync root; InsertRange compares a collection's sync root with this
        // list to recognise insertion of the list into itself.
        return this; 
    }

    public Object get_SyncRoot_ICollection() { 
        return get_SyncRoot();
    }

    /**
     * Gives an arbitrary IList the full arrayList API by wrapping it in IListWrapper; the wrapper
     * reads and writes the caller's list rather than a copy of its elements.
     */
    public static arrayList Adapter(IList list)
    {
        if (list == null)
            throw new ArgumentNullException("list");
        return new IListWrapper(list);
    }

    /**
     * Grows only when the array is full and returns the index of the new element: with 3 elements
     * the value goes to slot 3, 3 is returned and _count becomes 4.
     */
    public int Add(Object value) 
    {
        if (_count == _items.length)
            EnsureCapacity(_count + 1);
        _items[_count] = value;
        _version++;
        return _count++;
    }

    public int Add_IList(Object value) {
        return Add(value);
    }
    
    /**
     * Appending is insertion at position _count, so all the null, empty-collection and growth
     * rules of InsertRange apply.
     */
    public void AddRange(ICollection c) {
        InsertRange(_count, c);
    }

    public int BinarySearch(Object value) {
        return BinarySearch(0, get_Count(), value, null);
    }

    public int BinarySearch(Object value, IComparer comparer) { 
        return BinarySearch(0, get_Count(), value, comparer);
    }

    /**
     * The range index..index+count-1 must already be sorted by the comparer used here; for example
     * with 10 elements, index 8 and count 3 fail the check because only 2 elements remain after
     * index 8.
     */
    public int BinarySearch(int index, int count, Object value, IComparer comparer) 
    {
        if (index<0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (count<0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (_count - index < count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        // A null comparer is replaced by Comparer.Default, which the two shorter overloads rely on
        // by passing null.
        if (comparer == null)
            comparer = Comparer.Default;
        // The search runs on the backing array limited to the validated range, so the unused slots
        // past _count are never compared.
        return array.BinarySearch(_items, index, count, value, comparer);
    }

    /**
     * Nulls only the live slots and keeps the array, so capacity is unchanged after clearing.
     */
    public void Clear()
    {
		for( int i = 0; i < _count; i++ ) {
			_items[i] = null;
		}
        _version++;
        _count = 0;
    }

    public void Clear_IList() {
        Clear();
    }

    // Returns a shallow copy of this list.
    public Object Clone()
    {
        // The copy's capacity equals the element count rather than this list's capacity, and a
        // copy of an empty list starts with a zero-length array.
        arrayList alCopy = new arrayList(_count);
        alCopy._count = _count;
        int count = _count;
		for (int i = 0; i < count; i++) {
			alCopy._items[i]=_items[i];
		}
        // The copy carries this list's version number; enumerators of either list still see only
        // their own list's later changes.
        alCopy._version = _version;
        return alCopy;            
    }

    public Object Clone_ICloneable() {
        return Clone();
    }

    public boolean Contains(Object item)
    {
        // A null target is matched by reference comparison, since calling equals on null would
        // throw; otherwise equals is called on the target with each element, scanning from index 0
        // until the first match.
        if (item==null) {
			for( int i = 0; i < _count; i++ )
				if (_items[i] == null)
				return true;
			return false;
        } else {
			for( int i = 0; i < _count; i++ )
				if (item.equals(_items[i]))
				return true;
			return false;
        }
    }

    public boolean Contains_IList(Object item) {
        return Contains(item);
    }

    public void CopyTo(array arr) {
        CopyTo(arr, 0);
    }

    public void CopyTo(array arr, int arrayIndex)  
    {    	
        // The rank test runs only when both the wrapper and its value are non-null; any other case
        // is passed on to array.Copy unchanged.
        if( arr != null && (arr.value != null && array.get_Rank(arr.value) != 1) ) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
	    }
        // Copies all _count live elements starting at arrayIndex; this method does no bounds check
        // of its own on arrayIndex or the target length.
        array.Copy(_items, 0, arr, arrayIndex, _count);
    }

    public void CopyTo_ICollection(array arr, int arrayIndex) {
        CopyTo(arr, arrayIndex);
    }

    public void CopyTo(int index, array arr, int arrayIndex, int count)
    {
        // Only the upper end of the source range is checked here, against the live count.
        if (index + count > _count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        if( arr != null && array.get_Rank(arr.value) != 1 ) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
	    }

		array.Copy(_items, index, arr, arrayIndex, count);
    }

    // Make sure the internal item array has at least the 
    //  specified number of entries.
    private void EnsureCapacity(int cap) {
        int newcap = _items.length;

        // Enough room already: nothing is allocated and set_Capacity is not called.
        if( newcap >= cap ) return;

        // A zero-length array cannot be doubled, so it starts at 16; otherwise the capacity
        // doubles, e.g. 16 becomes 32.
        if( newcap == 0 )
            newcap = 16;
        else
            newcap *= 2;

        // Doubling may still be too small for a large InsertRange: with capacity 16 and a request
        // for 40, doubling gives 32, so 40 is used.
        if( newcap < cap )
            newcap = cap;

        set_Capacity(newcap);
    }

    /**
     * Returns FixedSizeList, which implements only IList; the arrayList overload below keeps the
     * full arrayList API.
     */
    public static IList FixedSize(IList list)
    {
        if (list == null) 
            throw new ArgumentNullException("List");
        return new FixedSizeList(list);
    }

    /**
     * Element writes, Reverse and Sort still reach the wrapped list through FixedSizeArrayList,
     * while every method that changes the count throws.
     */
    public static arrayList FixedSize(arrayList list)
    {
        if (list == null)
            throw new ArgumentNullException("List");
        return new FixedSizeArrayList(list);
    }

    // Enumerator for the whole list
    public IEnumerator GetEnumerator() 
    {
		// The enumerator re-reads the count on each MoveNext and fails once _version changes, so
		// the list must not be modified while it is in use.
		return new ArrayListEnumeratorSimple(this);
	}

    public IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }

    // Enumerator for count elements starting at index
    public IEnumerator GetEnumerator(int index, int count)
	{
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (index + count > _count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

        // For example index 2 and count 3 enumerate elements 2, 3 and 4; the end index is fixed at
        // creation, unlike the whole-list enumerator.
        return new ArrayListEnumerator(this, index, count);
    }

    public arrayList GetRange(int index, int count) 
    {
        if (index<0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (count<0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (index + count > _count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        // The returned Range shares this list's storage, so writes through it change this list,
        // and any change made directly to this list afterwards makes the Range throw.
        return new arrayList.Range(this ,index, count);
    }

    public int IndexOf(Object value) {
        // Searches only the live elements from index 0 and returns whatever array.IndexOf returns
        // for the backing array.
        return array.IndexOf(_items, value, 0, _count);
    }

    public int IndexOf_IList(Object value) {
        return IndexOf(value);
    }

    public int IndexOf(Object value, int startIndex) 
    {
        // Only the upper bound is tested here; startIndex equal to _count is allowed and searches
        // zero elements.
        if (startIndex>_count)
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        return array.IndexOf(_items, value, startIndex, _count-startIndex);
    }

    public int IndexOf(Object value, int startIndex, int count) 
    {
        // The search covers startIndex..startIndex+count-1 of the backing array, which must end
        // within the live elements.
        if (startIndex + count > _count)
            throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
        return array.IndexOf(_items, value, startIndex, count);
    }
    
    public void Insert(int index, Object value) 
    {
		// An index equal to _count is allowed and appends; anything larger would leave a gap.
		if (index<0 || index>_count)
			throw new ArgumentOutOfRangeException("index", "Insertion index was out of range.  Must be non-negative and less than or equal to size.");
		if (_count == _items.length)
			EnsureCapacity(_count + 1);
		
		// Shifts the tail up one slot to open a gap: inserting at 1 into 4 elements moves slots
		// 1..3 to 2..4; System.arraycopy copies overlapping regions correctly.
		if ( index < _count )
			System.arraycopy( _items, index, _items, index + 1, _count - index );
		
		_items[index] = value;
		_count++;
		_version++;
    }

    public void Insert_IList(int index, Object value) {
        Insert(index, value);
    }

    public void InsertRange(int index, ICollection c)
    {
        if (c==null)
            throw new ArgumentNullException("c", "Collection cannot be null.");
        if (index<0 || index>_count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        // The count is read once, before this list changes, and all later shifting uses this
        // value.
        int count = c.get_Count_ICollection();
        // An empty collection returns before the version increment, and Range.AddRange and
        // Range.InsertRange bump their own versions only for non-empty collections to stay in
        // step.
        if (count <= 0)
            return;
        EnsureCapacity(_count + count);
        // The collection might be mySelf
        if (index<_count)
        	System.arraycopy(_items, index, _items, index + count, _count-index);
        // When c is this list, the count equals the old _count and its elements are already split
        // around the gap, so they are copied from the array itself: inserting [a,b,c] at 1 gives
        // a,b,c,_,b,c after the shift, then a,a,c,_,b,c, then a,a,b,c,b,c.
        if (this == c.get_SyncRoot_ICollection()) {

            System.arraycopy(_items, 0, _items, index, index);
            System.arraycopy(_items, index+count, _items, index*2, _count - index);

        } else {
            // Any other collection is read through its enumerator into the gap, in enumeration
            // order, starting at index.
            IEnumerator enumer = c.GetEnumerator_IEnumerable();

            while (enumer.MoveNext_IEnumerator())
                _items[index++] = enumer.get_Current_IEnumerator();
        }
        // One version increment covers the whole batch, and _count is raised only after the
        // elements are in place.
        _version++;
        _count += count;
    }

    public int LastIndexOf(Object value) {
        // Searches all elements from the last one backwards; for an empty list the start index
        // would be -1, which is why the three-argument overload returns -1 before checking a
        // negative start.
        return LastIndexOf(value, _count-1, _count);
    }

    public int LastIndexOf(Object value, int startIndex) {
        if (startIndex >= _count)
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        // A count of startIndex+1 covers every element from startIndex down to 0.
        return LastIndexOf(value, startIndex, startIndex + 1);
    }

    public int LastIndexOf(Object value, int startIndex, int count) {
        if (_count == 0)  // Special case for 0 length List
            return -1;
        if (startIndex < 0) 
            throw new ArgumentOutOfRangeException("startIndex", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (startIndex >= _count)
            throw new ArgumentOutOfRangeException("startIndex", "Larger than collection size.");
        // The backward search covers startIndex-count+1..startIndex, so count may not exceed
        // startIndex+1: with startIndex 4 a count of 5 covers 0..4 and a count of 6 is rejected.
        if (count > startIndex + 1)
            throw new ArgumentOutOfRangeException("count", "Larger than collection size.");

        return array.LastIndexOf(_items, value, startIndex, count);
    }

    /**
     * Returns ReadOnlyList, which exposes only IList; the arrayList overload below gives a
     * read-only wrapper with the full arrayList API.
     */
    public static IList ReadOnly(IList list)
    {
        if (list == null)
            throw new ArgumentNullException("List");
        return new ReadOnlyList(list);
    }
	
    public static arrayList ReadOnly(arrayList list) 
    {
        if (list==null)
            throw new ArgumentNullException("List");
        return new ReadOnlyArrayList(list);
    }

    public void Remove(Object value)
    {
        // Removes only the first match found by IndexOf; when nothing matches the list and its
        // version stay unchanged.
        int index = IndexOf(value);
        if (index >= 0)
            RemoveAt(index);
    }

    public void Remove_IList(Object value) {
        Remove(value);
    }

    public void RemoveAt(int index)
    {
        if (index < 0 || index >= _count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        // _count is lowered first so it becomes the index of the slot the shift empties: removing
        // index 1 from 5 elements moves slots 2..4 down to 1..3 and then nulls slot 4.
        _count--;
        if (index < _count) 
            System.arraycopy(_items, index + 1, _items, index, _count - index);
        _items[_count] = null;
        _version++;
    }

    public void RemoveAt_IList(int index) {
        RemoveAt(index);
    }

    public void RemoveRange(int index, int count) 
    {
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (index + count > _count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        // A zero count returns before the version increment, which Range.RemoveRange matches by
        // bumping its own version only when count is positive.
        if (count == 0) 
            return;
        int end = _count; // save old count because _count will be updated.
        _count -= count;
        // For example with 10 elements, removing 3 at index 2 sets _count to 7 and moves slots
        // 5..9 down to 2..6.
        if (index < _count) 
            System.arraycopy(_items, index + count, _items, index, _count - index);
        // Nulls every slot between the new and old count, slots 7 to 9 in the example above.
        while (end > _count)
            _items[--end] = null;
        _version++;
    }

    public static arrayList Repeat(Object value, int count) {
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        arrayList al = null;
        // The starting capacity is the larger of count and 16, so the Add loop never reallocates:
        // 5 copies get 16 slots, 40 copies get 40.
        if ( count > 16 )
            al = new arrayList(count);
        else
            al = new arrayList(16);
        for(int i=0; i<count; i++)
            al.Add(value);
        return al;
    }

    public void Reverse()
    {
        Reverse(0, get_Count());
    }

    public void Reverse(int index, int count)
    {
        if (index<0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (count<0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (count + index > _count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        // Reverses the validated range of the backing array in place, and the version changes even
        // when count is 0.
        array.Reverse(_items, index, count);
        _version++;
    }

    public void SetRange(int index, ICollection c)
    {
        if (c == null)
            throw new ArgumentNullException("c", "Collection cannot be null.");
        int count = c.get_Count_ICollection();

        // The whole of c must fit inside the live elements, because SetRange overwrites rather
        // than inserts: with 5 elements, 3 items at index 3 would reach index 5 and throw.
        if (index<0 || index+count>_count)
            throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        // An empty collection returns before the version increment.
        if( count == 0 ) return;

        IEnumerator enumer = c.GetEnumerator_IEnumerable();

        // Elements are written in c's enumeration order over consecutive slots; the count of the
        // list does not change.
        while( enumer.MoveNext_IEnumerator() )
            _items[index++] = enumer.get_Current_IEnumerator();
        _version++;
    }

    public void Sort() 
    {
        Sort(0, get_Count(), Comparer.Default);
    }

    public void Sort(IComparer comparer) 
    {
        Sort(0, get_Count(), comparer);
    }

    public void Sort(int index, int count, IComparer comparer) 
    {
        if (index < 0)
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (index + count > _count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        // Sorts the validated range of the backing array in place with array.Sort; Sort() passes
        // Comparer.Default explicitly.
        array.Sort(_items, index, count, comparer);
        _version++;
    }

    public static arrayList Synchronized(arrayList list) 
    {
        if (list==null)
            throw new ArgumentNullException("list");
        // Every method of SyncArrayList except the flag and SyncRoot getters is declared
        // synchronized and forwards to the wrapped list.
        return new SyncArrayList(list);
    }

    public static IList Synchronized(IList list) 
    {
        if (list == null)
            throw new ArgumentNullException("list");
        return new SyncIList(list);
    }

    public Object[] ToArray() 
    {
        // The result has exactly _count slots and is a separate array, so later list changes do
        // not show in it.
        Object[] marr =new Object[_count];
        for( int i = 0; i < _count; i++ )
			marr[i] = _items[i];
		return marr;
    }
    
    public array ToArray(Type type) 
    {
        if (type==null)
            throw new ArgumentNullException("type");
        // Creates an array of the requested element type through array.CreateInstance and copies
        // the live elements into its value with array.Copy.
        array marr = array.CreateInstance(type, _count);
		array.Copy(_items, 0, marr.value, 0, _count);
		return marr;
    }

    public void TrimToSize() {
        // Shrinks the capacity to the live count, e.g. 3 elements in 32 slots leave 3 slots; an
        // empty list goes to 16 because of set_Capacity's zero case.
        set_Capacity(_count);
    }

    // Adapts an arbitrary IList to the arrayList interface.
    public static class IListWrapper
        extends arrayList 
    {
        public static final String AN_iNET = "mscorlib";
        /**
         * The wrapped list; the overrides in this class route every read and write through its
         * interface-suffixed methods.
         */
        private IList _list;

        public IListWrapper(IList list) {
            this._list=list;
        }

        /**
         * The wrapped IList exposes no capacity, so the element count is reported in its place.
         */
        public int get_Capacity()
        {
            return _list.get_Count_ICollection();
        }

        /**
         * There is nothing to resize, so a valid request has no effect; only a value below the
         * current count is refused.
         */
        public void set_Capacity(int size)
        {
            if (size < _list.get_Count_ICollection()) { 
                throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
            } 
        }

        public void set_Item(int index, Object obj) {
            _list.set_Item_IList(index, obj);
        }

        public Object get_Item(int index) {
            return _list.get_Item_IList(index);
        }
			
        public int get_Count() {
            return _list.get_Count_ICollection();
        }

        public boolean get_IsFixedSize() {
            return _list.get_IsFixedSize_IList();
        }

        public boolean get_IsReadOnly() {
            return _list.get_IsReadOnly_IList();
        }

        public boolean get_IsSynchronized() {
            return _list.get_IsSynchronized_ICollection();
        }

        public Object get_SyncRoot() {
            return _list.get_SyncRoot_ICollection();
        }

        public int Add(Object obj) {
            return _list.Add_IList(obj);
        }

        /**
         * Uses this class's InsertRange, which inserts the elements one at a time at the end of
         * the wrapped list.
         */
        public void AddRange(ICollection c) {
            InsertRange(get_Count(), c);
        }

        /**
         * Runs the binary search here through get_Item_IList, since the wrapped list offers no
         * search of its own; the range must be sorted by the comparer.
         */
        public int BinarySearch(int index, int count, Object obj, IComparer comparer) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            }
            if (_list.get_Count_ICollection() - index < count) {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            int low = index;
            int high = index + count - 1;
		
            if (comparer == null)
                comparer = Comparer.Default;
            while (low <= high) {
                // Midpoint by right shift; with low 0 and high 2 it is 1.
                int mid = (low + high) >> 1;
                int result = comparer.Compare_IComparer(obj, _list.get_Item_IList(mid));
                if (result == 0) {
                    return mid;
                }
                if (result > 0) {
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            }
            // On a miss low is the insertion point, returned as its bitwise complement: searching
            // 25 in [10,20,30] moves low to 2 and returns ~2, which is -3.
            return ~low;
        }

        public Object Clone() {
            // The clone wraps the same IList, so writes through the clone and through this wrapper
            // land in one list.
            return new IListWrapper(_list);
        }

        public void Clear() {
            _list.Clear_IList();
        }
        
        public boolean Contains(Object item) {
            return _list.Contains_IList(item);
        }

        public void CopyTo(array arr, int arrayIndex) {
            _list.CopyTo_ICollection(arr, arrayIndex);
        }

        public void CopyTo(int index, array arr, int arrayIndex, int count) {
            if (arr == null) {
                throw new ArgumentNullException("array");
            }
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            if (arrayIndex < 0)
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
            Object b = arr.value;
            // Rejects a target whose element type is itself an array type.
            if (b.getClass().getComponentType().isArray()) {
                throw new ArgumentException();
            }
            // Both the room left in the target after arrayIndex and the elements left in the
            // source after index must be at least count.
            if (Array.getLength(b) - arrayIndex < count || _list.get_Count_ICollection() - index < count) {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            // Copies element by element with array.SetValue, reading each item through
            // get_Item_IList.
            for (int i=index, j=index+count; i<j; i++, arrayIndex++)
                array.SetValue(arr, _list.get_Item_IList(i), arrayIndex);
        }

        public IEnumerator GetEnumerator(int index, int count) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            }
            if (_list.get_Count_ICollection() - index < count) {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            // The range enumeration is built on top of the wrapped list's own enumerator, see
            // IListWrapperEnumWrapper.
            return new IListWrapperEnumWrapper(this, index, count);
        }

        /**
         * Whole-list enumeration is the wrapped list's own enumerator, so its rules on
         * modification during enumeration apply.
         */
        public IEnumerator GetEnumerator() {
            return _list.GetEnumerator_IEnumerable(); 
        }

        public arrayList GetRange(int index, int count) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            }
            if (_list.get_Count_ICollection() - index < count) {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            // The Range view uses this wrapper as its base list, so its reads and writes pass
            // through the wrapper to the IList.
            return new arrayList.Range(this ,index, count);
        }

        public int IndexOf(Object obj, int startIndex, int count) {
            // Stricter than arrayList: startIndex must be an existing element, so on an empty list
            // even startIndex 0 throws.
            if (startIndex < 0 || startIndex >= _list.get_Count_ICollection()) {
                throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            }
            // Written as startIndex > count - count rather than a sum so the test cannot overflow:
            // with 10 elements, startIndex 4 and count 7 fail because 4 > 3.
            if (count < 0 || startIndex>_list.get_Count_ICollection() - count) {
                throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
            }
            int endIndex = startIndex + count;
            // A null target is matched by reference comparison; otherwise equals is called on the
            // target with each element, returning the first absolute index found or -1.
            if (obj == null) {
                for (int i=startIndex; i<endIndex; i++) {
                    if (_list.get_Item_IList(i) == null)
                        return i;
                }
                return -1;
            } else {
                for (int i=startIndex; i<endIndex; i++) {
                    if (obj.equals(_list.get_Item_IList(i)))
                        return i;
                }
                return -1;
            }
        }

        public int IndexOf(Object obj, int startIndex) {
            // Searches from startIndex to the end of the wrapped list, with all checks done by the
            // three-argument overload.
            return IndexOf(obj, startIndex, _list.get_Count_ICollection() - startIndex);
        }

        public int IndexOf(Object obj) {
            return _list.IndexOf_IList(obj);
        }

        public void Insert(int index, Object obj) {
            _list.Insert_IList(index, obj);
        }

        public void InsertRange(int index, ICollection c) {
            if (c == null) {
                throw new ArgumentNullException("c", "Collection cannot be null.");
            }
            if (index < 0 || index > _list.get_Count_ICollection()) {
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            }
            // Each item goes in at the next position, keeping c's order: inserting [x,y] at 1 into
            // [a,b] gives a,x,b and then a,x,y,b.
            IEnumerator enumer = c.GetEnumerator_IEnumerable();
            while (enumer.MoveNext_IEnumerator())
                _list.Insert_IList(index++, enumer.get_Current_IEnumerator());
        }

        public int LastIndexOf(Object obj, int startIndex, int count)
        {
            // The empty case returns -1 first, which lets LastIndexOf(obj) pass a start of -1 on
            // an empty list.
            if ( _list.get_Count_ICollection() == 0 )
                return -1;
            if (startIndex < 0 || startIndex >= _list.get_Count_ICollection())
                throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            if (count < 0 || count > startIndex + 1)
                throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");

            // endIndex is an exclusive lower bound for the backward scan: startIndex 4 and count 3
            // give endIndex 1 and check positions 4, 3 and 2.
            int endIndex = startIndex - count;
            if (obj == null) {
                for( int i=startIndex; i>endIndex; i-- )
                    if (_list.get_Item_IList(i)==null)
                        return i;
                return -1;
            } else {
                for( int i=startIndex; i>endIndex; i-- )
                    if (obj.equals(_list.get_Item_IList(i)))
                        return i;
                return -1;
            }
        }

        public int LastIndexOf(Object obj, int startIndex) {
            return LastIndexOf(obj, startIndex, startIndex+1);  
        }

        public int LastIndexOf(Object obj) {
            // Searches the whole list backwards from the last element.
            int count = _list.get_Count_ICollection();
            return LastIndexOf(obj, count-1, count);
        }

        public void Remove(Object obj) {
            _list.Remove_IList(obj);
        }

        public void RemoveAt(int index) {
            _list.RemoveAt_IList(index);
        }

        public void RemoveRange(int index, int count) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            }
            if (_list.get_Count_ICollection() - index < count) {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            // Each removal shifts the following elements down, so removing at the same index count
            // times deletes the range.
            while (count > 0) {
                _list.RemoveAt_IList(index);
                count--;
            }
        }

        public void Reverse(int index, int count) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            }
            if (_list.get_Count_ICollection() - index < count) {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            // Swaps pairs from both ends toward the middle: index 0 and count 4 swap positions 0
            // and 3, then 1 and 2.
            int i = index;
            int j = index + count - 1;
            while (i < j) {
                Object tempObj = _list.get_Item_IList(i);
                _list.set_Item_IList(i++, _list.get_Item_IList(j));
                _list.set_Item_IList(j--, tempObj);
            }
        }

        public void SetRange(int index, ICollection c) {
            if (c == null) {
                throw new ArgumentNullException("c", "Collection cannot be null.");
            }
            int count = _list.get_Count_ICollection();
            // Unlike arrayList.SetRange, index must be an existing element, so index equal to the
            // count is refused even when c is empty.
            if (index < 0 || index >= count) {
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            }
            // The items of c must fit between index and the end of the list, because they
            // overwrite rather than insert.
            if (count - index <c.get_Count_ICollection()) {
                throw new ArgumentOutOfRangeException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            IEnumerator enumer = c.GetEnumerator_IEnumerable();
            while (enumer.MoveNext_IEnumerator())
                _list.set_Item_IList(index++, enumer.get_Current_IEnumerator());
        }

        public void Sort(int index, int count, IComparer comparer) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            }
            if (_list.get_Count_ICollection() - index < count) {
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            }
            // The range is copied out into a temporary array, sorted with array.Sort, and written
            // back through set_Item_IList in sorted order; a count of 0 writes nothing.
            Object[] obj = new Object[count];
            for (int i=index, j=0, c=index+count; i < c; i++, j++)
                obj[j] = _list.get_Item_IList(i);
            array.Sort(obj, null, 0, count, comparer);
            for (int j=0, c=index+count; index < c; index++, j++)
                _list.set_Item_IList(index, obj[j]);
        }

        public Object[] ToArray() {
            int count = _list.get_Count_ICollection();
            Object[] obj = new Object[count];
            for (int i=0; i<count; i++)
                obj[i] = _list.get_Item_IList(i);
            return obj;
        }

        public array ToArray(Type type) {
            if (type == null) {
                throw new ArgumentNullException("type");
            }
            // Sizes a typed array to the current count and lets the wrapped list fill it through
            // CopyTo_ICollection.
            array marr = array.CreateInstance(type, _list.get_Count_ICollection());
            _list.CopyTo_ICollection(marr, 0);
            return marr;
        }
             
        /**
         * There is no capacity to trim, so this does nothing.
         */
        public void TrimToSize() {
        }

        /**
         * Enumerates count elements starting at startIndex of an IListWrapper by advancing the
         * wrapper's own enumerator, since IList offers no positioned enumerator; _remaining counts
         * down and reaches -1 once the range is used up.
         */
        public static class IListWrapperEnumWrapper
    		extends Objectpeer
    		implements IEnumerator, ICloneable
        {
    		public static final String AN_iNET = "mscorlib";
            private IEnumerator _en;
            private int _initialStartIndex;
            private int _initialCount;
            /**
             * Elements still to produce; it drops to -1 when a MoveNext finds the range exhausted,
             * and get_Current tests that value.
             */
            private int _remaining;
            private boolean _firstCall; // First call to MoveNext()?

            public IListWrapperEnumWrapper() {}

            public IListWrapperEnumWrapper(IListWrapper listWrap, int startIndex, int count)
            {
                _en = listWrap.GetEnumerator();
                _initialStartIndex = startIndex;
                _initialCount = count;

                // Note that _en may be at an endpoint (before start or after end)
                // of the range. Any subsequent ops on _en must take this into account.
                // To get _en to the start of the range, we have to call MoveNext()
                // startIndex+1 times. If we reach the end of the collection first, we
                // stop there and make sure that any subsequent MoveNext() or Current
                // calls fail appropriately.
                while (startIndex-- > 0 && _en.MoveNext_IEnumerator());
                // With startIndex 2 over [a,b,c,d], _en now rests on b, and the first MoveNext
                // advances it once more onto c, the element at index 2.
                _remaining = count;
                _firstCall = true; // Must call MoveNext() before first Current access
            }

            /**
             * Throws before the first MoveNext and after the range is exhausted; otherwise it
             * reads the inner enumerator's current element.
             */
            public Object get_Current() {
                if (_firstCall)
                    throw new InvalidOperationException("Enumeration has not started. Call MoveNext.");
                if (_remaining < 0)
                    throw new InvalidOperationException("Enumeration already finished.");
                return _en.get_Current_IEnumerator();
            }

            public Object get_Current_IEnumerator() {
    			return get_Current();
    		}

    	    public Object Clone()
            {     
    		    IListWrapperEnumWrapper iListWrap = new IListWrapperEnumWrapper();
                // Requires the inner enumerator to implement ICloneable; otherwise the cast throws
                // ClassCastException.
                iListWrap._en = (IEnumerator)((ICloneable)_en).Clone_ICloneable();
                iListWrap._initialStartIndex = _initialStartIndex;
                iListWrap._initialCount = _initialCount;
                iListWrap._remaining =_remaining;
                iListWrap._firstCall  = _firstCall;
                return iListWrap;
            }

    		public Object Clone_ICloneable() {
    			return Clone();
    		}

            /**
             * Worked case with startIndex 2 and count 2 over [a,b,c,d,e]: the first call lowers
             * _remaining to 1 and moves onto c; the next moves onto d and returns true, leaving 0;
             * the third moves onto e but finds 0 left, sets _remaining to -1 and returns false.
             */
            public boolean MoveNext()
            {
    			if ( _firstCall ) {
    				_firstCall = false;
                    // A count of 0 makes the first call return false and leave _remaining at -1,
                    // so get_Current throws afterwards.
                    return _remaining-- > 0 ? _en.MoveNext_IEnumerator() : false;
    			}

                // Once exhausted, the inner enumerator is not advanced any further.
                if (_remaining < 0)
                    return false;
                
                // If the inner enumerator runs out first, false is returned and _remaining is left
                // unchanged.
                return _en.MoveNext_IEnumerator() ? _remaining-- > 0 : false;
            }

            public boolean MoveNext_IEnumerator() {
    			return MoveNext();
    		}

            public void Reset() {
                // Rewinds the inner enumerator and replays the constructor's positioning with the
                // saved start and count.
                _en.Reset_IEnumerator();
                // Get _en to first element, repeating the logic in the ctor.
                int index = _initialStartIndex;
                while (index-- > 0 && _en.MoveNext_IEnumerator());
                _remaining = _initialCount;
                _firstCall = true;
            }

            public void Reset_IEnumerator() {
    			Reset();
    		}
        }
    }

    // This class is a simple wrapper for another IList that rejects
    // every modification.
    public static class ReadOnlyList
     extends Objectpeer
     implements IList
    {
        public static final String AN_iNET = "mscorlib";
        /**
         * Reads pass through to _list and every write throws NotSupportedException. The fixed-size
         * and read-only flags are always true.
         */
        private IList _list;

        /**
         * This constructor leaves _list null, so any forwarding call on such an instance throws
         * NullPointerException.
         */
        public ReadOnlyList()
        {
        }
		
        public ReadOnlyList(IList l)
        {
            _list = l;
        }

        public int get_Count() {
            return _list.get_Count_ICollection();
        }

        public int get_Count_ICollection() {
            return get_Count();
        }

        public boolean get_IsReadOnly() {
            return true;
        }

        public boolean get_IsReadOnly_IList() {
            return get_IsReadOnly();
        }

        /**
         * Synchronization is whatever the wrapped list reports; this wrapper takes no lock.
         */
        public boolean get_IsSynchronized() {
            return _list.get_IsSynchronized_ICollection();
        }

        public boolean get_IsSynchronized_ICollection() {
            return get_IsSynchronized();
        }

        public void set_Item(int index, Object obj)
        {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void set_Item_IList(int index, Object obj)
        { set_Item(index, obj); }

        /**
         * Indexed reads still reach the wrapped list, so changes made to it through other
         * references show through this wrapper.
         */
        public Object get_Item_IList(int index) {
            return _list.get_Item_IList(index);
        }

        public boolean get_IsFixedSize() {
            return true;
        }

        public boolean get_IsFixedSize_IList() {
            return get_IsFixedSize();
        }

        public Object get_SyncRoot() {
            return _list.get_SyncRoot_ICollection();
        }

        public Object get_SyncRoot_ICollection() {
            return get_SyncRoot();
        }

        /**
         * The IList add, clear, insert and remove entry points throw at once without touching the
         * wrapped list.
         */
        public int Add_IList(Object value) {
            throw new NotSupportedException("Collection is read-only.");
        } 
			
        public void Clear_IList() {
            throw new NotSupportedException("Collection is read-only.");
        }

        public boolean Contains(Object value) {
            return _list.Contains_IList(value);
        }

        public boolean Contains_IList(Object value) {
            return Contains(value);
        }

        public void CopyTo(array arr, int index)
        { _list.CopyTo_ICollection(arr, index); }
        
        public void CopyTo_ICollection(array arr, int index)
        { CopyTo(arr, index); }

        public IEnumerator GetEnumerator() 
        { return _list.GetEnumerator_IEnumerable(); }
 
        public IEnumerator GetEnumerator_IEnumerable() {
            return GetEnumerator();
        }

        public int IndexOf(Object value) {
            return _list.IndexOf_IList(value);
        }

        public int IndexOf_IList(Object value) {
            return IndexOf(value);
        }

        public void Insert(int index, Object obj) 
        { throw new NotSupportedException("Collection is read-only."); }
        
        public void Insert_IList(int index, Object obj) {
            Insert(index, obj);
        }

        public void Remove(Object value) 
        { throw new NotSupportedException("Collection is read-only."); }

        public void Remove_IList(Object value) {
            Remove(value);
        }

        public void RemoveAt_IList(int index) 
        { throw new NotSupportedException("Collection is read-only."); }
    }

    /**
     * Read-only arrayList view: reads and searches forward to _list, and every method that would
     * change the content, order or capacity throws NotSupportedException.
     */
    public static class ReadOnlyArrayList
        extends arrayList
    {
        public static final String AN_iNET = "mscorlib";
        private arrayList _list;

        ReadOnlyArrayList() {}

        public ReadOnlyArrayList(arrayList l) {
            _list = l;
        }

        /**
         * Capacity is reported from the wrapped list even though it cannot be set through this
         * wrapper.
         */
        public int get_Capacity() {
            return _list.get_Capacity();
        }

        public void set_Capacity(int index) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public int get_Count() {
            return _list.get_Count();
        }

        public boolean get_IsFixedSize() {
            return true;
        }

        public boolean get_IsReadOnly() {
            return true;
        }

        public boolean get_IsSynchronized() {
            return _list.get_IsSynchronized();
        }

        public Object get_Item(int index) {
            return _list.get_Item(index);
        }

        public void set_Item(int index, Object obj) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public Object get_SyncRoot() {
            return _list.get_SyncRoot(); 
        }

        public int Add(Object obj) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void AddRange(ICollection c) {
            throw new NotSupportedException("Collection is read-only.");
        }

        /**
         * Searching leaves the list unchanged, so it is passed through.
         */
        public int BinarySearch(int index, int count, Object value, IComparer comparer) {
            return _list.BinarySearch(index, count, value, comparer);
        }

        public void Clear() {
            throw new NotSupportedException("Collection is read-only.");
        }

        public Object Clone() {
            // The clone wraps a copy of the wrapped list, so it is read-only too and no longer
            // sees changes to the original.
            return new ReadOnlyArrayList((arrayList)_list.Clone());
        }

        public boolean Contains(Object obj) {
            return _list.Contains(obj);
        }

        public void CopyTo(int index, array arr, int arrayIndex, int count) {
            _list.CopyTo(index, arr, arrayIndex, count);
        }

        public void CopyTo(array arr, int index) {
            _list.CopyTo(arr, index);
        }

        public IEnumerator GetEnumerator(int index, int count) {
            return _list.GetEnumerator(index, count);
        }

        public IEnumerator GetEnumerator() {
            return _list.GetEnumerator();
        }

        /**
         * The returned Range uses this wrapper as its base, so any write through the Range reaches
         * this wrapper's throwing methods.
         */
        public arrayList GetRange(int index, int count) {
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (get_Count() < index + count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            return new Range(this, index, count);
        }

        public int IndexOf(Object obj, int startIndex, int count) {
            return _list.IndexOf(obj, startIndex, count);
        }

        public int IndexOf(Object obj, int startIndex) {
            return _list.IndexOf(obj, startIndex);
        }

        public int IndexOf(Object obj) {
            return _list.IndexOf(obj);
        }

        public void Insert(int index, Object obj) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void InsertRange(int index, ICollection c) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public int LastIndexOf(Object obj) {
            return _list.LastIndexOf(obj);
        }

        public int LastIndexOf(Object obj, int startIndex) {
            return _list.LastIndexOf(obj, startIndex);
        }

        /**
         * The third argument is passed on as the count parameter of the wrapped list's
         * three-argument overload.
         */
        public int LastIndexOf(Object obj, int startIndex, int endIndex) {
            return _list.LastIndexOf(obj, startIndex, endIndex);
        }

        public void Remove(Object obj) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void RemoveAt(int index) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void RemoveRange(int index, int count) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void Reverse(int index, int count) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void SetRange(int index, ICollection c) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public void Sort(int index, int count, IComparer comparer) {
            throw new NotSupportedException("Collection is read-only.");
        }

        public Object[] ToArray() {
            return _list.ToArray();
        }

        public array ToArray(Type type) {
            return _list.ToArray(type);
        }

        public void TrimToSize() {
            // Trimming would change the wrapped list's storage, so it is refused like the other
            // writes.
            throw new NotSupportedException("Collection is read-only."); 
        }
    }

    /**
     * Puts each forwarding call to the wrapped arrayList inside a synchronized method, so the lock
     * taken is this wrapper object, not the sync root it reports.
     */
    public static class SyncArrayList
        extends arrayList
    {
        public static final String AN_iNET = "mscorlib";
        private arrayList _list;

        SyncArrayList()
        {
        }

        public SyncArrayList(arrayList list) {
            _list = list;
        }

        public synchronized Object get_Item(int index) {
            return _list.get_Item(index);
        }

        public synchronized void set_Item(int index, Object obj) {
            _list.set_Item(index, obj);
        }

        public synchronized int get_Capacity() {
            return _list.get_Capacity();
        }

        public synchronized void set_Capacity(int index) {
            _list.set_Capacity(index);
        }

        public synchronized int get_Count() {
            return _list.get_Count();
        }

        /**
         * The flag and SyncRoot getters are not synchronized and read the wrapped list directly.
         */
        public boolean get_IsFixedSize() {
            return _list.get_IsFixedSize();
        }

        public boolean get_IsReadOnly() {
            return _list.get_IsReadOnly();
        }

        public boolean get_IsSynchronized() {
            return true;
        }

        /**
         * Reports the wrapped list's sync root, while the methods here lock the wrapper object
         * itself.
         */
        public Object get_SyncRoot() {
            return _list.get_SyncRoot();
        }

        public synchronized int Add(Object o) {
            return _list.Add(o);
        }

        public synchronized void AddRange(ICollection c) {
            _list.AddRange(c);
        }

        public synchronized int BinarySearch(int index, int count, Object obj, IComparer comparer) {
            return _list.BinarySearch(index, count, obj, comparer);
        }

        public synchronized void Clear() {
            _list.Clear();
        }

        public synchronized Object Clone() {
            // Returns the wrapped list's clone as it is, not wrapped in a new SyncArrayList.
            return _list.Clone();
        }

        public synchronized boolean Contains(Object item) {
            return _list.Contains(item);
        }

        public synchronized void CopyTo(array arr, int index) {
            _list.CopyTo(arr, index);
        }

        public synchronized void CopyTo(int index, array arr, int arrayIndex, int count)  {
            _list.CopyTo(index, arr, arrayIndex, count);
        }

        public synchronized IEnumerator GetEnumerator() 
        {
            // The lock covers only creating the enumerator; its later MoveNext and Current calls
            // run without it.
            return _list.GetEnumerator();
        }

        public synchronized IEnumerator GetEnumerator(int index, int count) {
            return _list.GetEnumerator(index, count);
        }

        /**
         * The returned Range is built by the wrapped list, so calls made through it do not take
         * this wrapper's lock.
         */
        public synchronized arrayList GetRange(int index, int count) {
            return _list.GetRange(index, count);
        }

        public synchronized int IndexOf(Object obj) {
            return _list.IndexOf(obj);
        }

        public synchronized int IndexOf(Object obj, int startIndex) {
            return _list.IndexOf(obj, startIndex);
        }

        public synchronized int IndexOf(Object obj, int startIndex, int endIndex) {
            return _list.IndexOf(obj, startIndex, endIndex);
        }

        public synchronized void Insert(int index, Object obj) {
            _list.Insert(index, obj);
        }

        public synchronized void InsertRange(int index, ICollection c) {
            _list.InsertRange(index, c);
        }

        public synchronized int LastIndexOf(Object obj) {
            return _list.LastIndexOf(obj);
        }

        public synchronized int LastIndexOf(Object obj, int startIndex) {
            return _list.LastIndexOf(obj,startIndex);
        }

        public synchronized int LastIndexOf(Object obj, int startIndex, int endIndex) {
            return _list.LastIndexOf(obj, startIndex, endIndex);
        }

        public synchronized void Remove(Object obj) {
            _list.Remove(obj);
        }

        public synchronized void RemoveAt(int index) {
            _list.RemoveAt(index);
        }

        public synchronized void RemoveRange(int index, int count) {
            _list.RemoveRange(index, count);
        }

        public synchronized void Reverse(int index, int count) {
            _list.Reverse(index, count);
        }

        public synchronized void SetRange(int index, ICollection c) {
            _list.SetRange(index, c);
        }

        public synchronized void Sort(int index, int count, IComparer comparer) {
            _list.Sort(index, count, comparer);
        }

        public synchronized Object[] ToArray() {
            return _list.ToArray();
        }

        public synchronized array ToArray(Type type) {
            return _list.ToArray(type);
        }

        public synchronized void TrimToSize() {
            _list.TrimToSize();
        }
    }

    //
    // A view onto part of another list.  Changes made to the underlying
    // list outside this range make the range invalid.
    public static class Range
        extends arrayList 
    {
        public static final String AN_iNET = "mscorlib";
        /**
         * The list this view reads and writes; the view's elements are _baseList positions
         * _baseIndex.._baseIndex+_baseSize-1.
         */
        protected arrayList _baseList;
        private int _baseIndex;
        private int _baseSize;
        /**
         * Copy of the base list's _version; each write through the view bumps both, so they stay
         * equal unless the base list is changed some other way.
         */
        private int _baseVersion;

        Range()
        {
        }

        Range(arrayList list, int index, int count)
        {
            _baseList = list;
            _baseIndex = index;
            _baseSize = count;
            _baseVersion = list._version;
        }

        public int get_Capacity() {
            // The view has no storage of its own, so it reports the base list's capacity.
            return _baseList.get_Capacity();
        }

        /**
         * Only validates against the view's size; there is nothing of its own to resize.
         */
        public void set_Capacity(int capacity) {
            if (capacity < get_Count()) { 
                throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
            }
        } 

        /**
         * Each public entry point below that reads _baseSize runs the version check first, so a
         * stale view throws instead of reporting old numbers.
         */
        public int get_Count() {
            InternalUpdateRange();
            return _baseSize;
        }

        public boolean get_IsFixedSize() {
            return _baseList.get_IsFixedSize();
        }

        public boolean get_IsReadOnly() {
            return _baseList.get_IsReadOnly();
        }

        public boolean get_IsSynchronized() {
            return _baseList.get_IsSynchronized();
        }

        public Object get_Item(int index) {
            InternalUpdateRange();
            if (index < 0 || index >= _baseSize)
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            // Positions are relative to the view: with _baseIndex 2, view index 1 reads base
            // element 3.
            return _baseList.get_Item(_baseIndex + index);
        }

        public void set_Item(int index, Object obj) {
            InternalUpdateRange();
            if (index < 0 || index >= _baseSize)
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            _baseList.set_Item(_baseIndex + index, obj);
            // The base set_Item raised the base version by one, so this increment keeps the two
            // equal.
            _baseVersion++;
        }

        public Object get_SyncRoot() {
            return _baseList.get_SyncRoot();
        }

        public int Add(Object obj) {
            InternalUpdateRange();
            // Inserts just after the view's last element in the base list: with _baseIndex 2 and
            // size 3 it goes to base index 5, and 3 is returned as its view index while the size
            // becomes 4.
            _baseList.Insert(_baseIndex + _baseSize, obj);
            _baseVersion++;
            return _baseSize++;
        }

        public void AddRange(ICollection c) {
            InternalUpdateRange();
            // The size grows by c's count, and the version is bumped only for a non-empty c,
            // matching arrayList.InsertRange, which returns early on an empty collection.
            _baseList.InsertRange(_baseIndex + _baseSize, c);
            _baseSize += c.get_Count_ICollection();
            if (c.get_Count_ICollection() > 0)
                _baseVersion++;
        }

        public int BinarySearch(int index, int count, Object value, IComparer comparer) {
            InternalUpdateRange();
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (count + index > _baseSize)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            int pos = _baseList.BinarySearch(index + _baseIndex, count, value, comparer);
            // Maps the result back to view positions; a miss returns the complement of the
            // insertion point, e.g. with _baseIndex 3 a base result of ~5 (-6) becomes -3, which
            // is ~2, insertion point 2 in the view.
            return (pos >= 0) ? pos - _baseIndex : pos + _baseIndex;
        }

        public void Clear() {
            InternalUpdateRange();
            // An empty view skips the call because the base RemoveRange would not change its
            // version for a count of 0, and the two versions must stay equal.
            if (_baseSize != 0) {
                _baseList.RemoveRange(_baseIndex, _baseSize);
                _baseSize = 0;
                _baseVersion++;
            }
        }

        public Object Clone() {
            InternalUpdateRange();
            // The new view covers the same positions in a clone of the base list, so later changes
            // to the original list do not affect it.
            return new Range((arrayList)_baseList.Clone(), _baseIndex, _baseSize);
        }

        /**
         * A null target is matched by reference comparison; otherwise equals is called on the
         * target with each base element in the view's range.
         */
        public boolean Contains(Object item) {
            InternalUpdateRange();
            int endIndex = _baseIndex + _baseSize;
            if (item == null) {
                for (int i=_baseIndex; i<endIndex; i++)
                    if (_baseList.get_Item(i) == null)
                        return true;
                return false;
            } else {
                for (int i=_baseIndex; i<endIndex; i++)
                    if (item.equals(_baseList.get_Item(i)))
                        return true;
                return false;
            }
        }

        public void CopyTo(array arr, int index) {
            InternalUpdateRange();
            if (arr == null || arr.value == null)
                throw new ArgumentNullException("array");
            if (array.get_Rank(arr.value) != 1)
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (_baseSize > Array.getLength(arr.value) - index)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            // Reads the base list's backing array directly rather than through get_Item, copying
            // the view's elements to the target.
            array.Copy(_baseList._items, _baseIndex, arr, index, _baseSize);
        }

        public void CopyTo(int index, array arr, int arrayIndex, int count) {
            InternalUpdateRange();
            if (arr == null || arr.value == null)
                throw new ArgumentNullException("array");
            if (array.get_Rank(arr.value) != 1)
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            // Both the room left in the target after arrayIndex and the elements left in the view
            // after index must be at least count.
            if (count > Array.getLength(arr.value) - arrayIndex)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            if (_baseSize - index < count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            array.Copy(_baseList._items, index + _baseIndex, arr, arrayIndex, count);
        }

        public IEnumerator GetEnumerator(int index, int count) {
            InternalUpdateRange();
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (_baseSize - index < count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            // The enumerator is created over the base list with mapped positions, so it checks the
            // base list's version directly.
            return _baseList.GetEnumerator(_baseIndex + index, count);
        }

        public IEnumerator GetEnumerator() {
            // Enumerates the whole view through the range overload, which runs the version check.
            return GetEnumerator(0, _baseSize);
        }

        public arrayList GetRange(int index, int count) {
            InternalUpdateRange();
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (_baseSize - index < count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            // A view of this view: its positions are relative to this Range, whose methods map
            // them on to the base list.
            return new Range(this, index, count);
        }

        public int IndexOf(Object obj) {
            InternalUpdateRange();
            int index = _baseList.IndexOf(obj, _baseIndex, _baseSize);
            // Converts the base index found to a view position, e.g. a match at base 5 with
            // _baseIndex 2 returns 3.
            return (index < 0) ? -1 : index - _baseIndex;
        }

        public int IndexOf(Object obj, int startIndex) {
            InternalUpdateRange();
            if (startIndex < 0)
                throw new ArgumentOutOfRangeException("startIndex", "Non-negative number required.");
            // startIndex equal to the view size is allowed and searches zero elements.
            if (startIndex > _baseSize)
                throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            int index = _baseList.IndexOf(obj, _baseIndex + startIndex, _baseSize - startIndex);
            return (index < 0) ? -1 : index - _baseIndex;
        }

        public int IndexOf(Object obj, int startIndex, int count) {
            InternalUpdateRange();
            if (startIndex < 0 || startIndex > _baseSize)
                throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            if (count < 0 || startIndex + count > _baseSize)
                throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
            int index = _baseList.IndexOf(obj, _baseIndex + startIndex, count);
            return (index < 0) ? -1 : index - _baseIndex;
        }

        public void Insert(int index, Object obj) {
            InternalUpdateRange();
            if (index < 0 || index > _baseSize)
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            // Inserts at the mapped position; the base Insert always bumps the base version once,
            // so the view bumps its own once.
            _baseList.Insert(_baseIndex + index, obj);
            _baseSize++;
            _baseVersion++;
        }

        public void InsertRange(int index, ICollection c) {
            InternalUpdateRange();
            if (index < 0 || index > _baseSize)
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            _baseList.InsertRange(_baseIndex + index, c);
            // Same version rule as AddRange: only a non-empty c changed the base version.
            _baseSize += c.get_Count_ICollection();
            if (c.get_Count_ICollection() > 0)
                _baseVersion++;
        }

        /**
         * Throws once the base list was changed other than through this view; e.g. a view created
         * at base version 7 moves to 8 with its own Insert, and a direct Add on the base list then
         * makes it 9, so the next view call throws.
         */
        private void InternalUpdateRange() {
            if (_baseVersion != _baseList._version)
                throw new InvalidOperationException("This range in the underlying list is invalid. A possible cause is that elements were removed.");
        }

        public int LastIndexOf(Object obj) {
            InternalUpdateRange();
            // Searches backwards from the view's last element across the whole view: _baseIndex 2
            // and size 4 search base positions 5 down to 2.
            int index = _baseList.LastIndexOf(obj, _baseIndex + _baseSize - 1, _baseSize);
            return (index < 0) ? -1 : index - _baseIndex;
        }

        public int LastIndexOf(Object obj, int startIndex) {
            InternalUpdateRange();
            // A count of startIndex+1 covers view positions startIndex down to 0.
            return LastIndexOf(obj, startIndex, startIndex + 1);
        }

        public int LastIndexOf(Object obj, int startIndex, int count) {
            InternalUpdateRange();
            // An empty view returns -1 before the start index is checked.
            if (_baseSize == 0)
                return -1;
            if (startIndex >= _baseSize)
                throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            if (startIndex < 0)
                throw new ArgumentOutOfRangeException("startIndex", "Non-negative number required.");
            int index = _baseList.LastIndexOf(obj, _baseIndex + startIndex, count);
            return (index < 0) ? -1 : index - _baseIndex;
        }

        public void RemoveAt(int index) {
            InternalUpdateRange();
            if (index < 0 || index >= _baseSize)
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            // Removes at the mapped base position; the base RemoveAt bumps the base version once,
            // matched below.
            _baseList.RemoveAt(_baseIndex + index);
            _baseSize--;
            _baseVersion++;
        }

        public void RemoveRange(int index, int count) {
            InternalUpdateRange();
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (_baseSize - index < count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            // The base RemoveRange changes its version only for a positive count, so the view does
            // the same.
            _baseList.RemoveRange(_baseIndex + index, count);
            _baseSize -= count;
            if (count > 0)
                _baseVersion++;
        }

        public void Reverse(int index, int count) {
            InternalUpdateRange();
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (_baseSize - index < count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            // The base Reverse always bumps its version once, even for count 0, so the view always
            // does too.
            _baseList.Reverse(_baseIndex + index, count);
            _baseVersion++;
        }

        public void SetRange(int index, ICollection c) {
            InternalUpdateRange();
            if (index < 0 || index >= _baseSize)
                throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
            // The write starts at the mapped base position, and the base SetRange checks that c
            // fits within the base list.
            _baseList.SetRange(_baseIndex + index, c);
            _baseVersion++;
        }

        public void Sort(int index, int count, IComparer comparer) {
            InternalUpdateRange();
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0)
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (_baseSize - index < count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            // The base Sort always bumps its version once, so the view always bumps its own.
            _baseList.Sort(_baseIndex + index, count, comparer);
            _baseVersion++;
        }

        public array ToArray(Type type) {
            InternalUpdateRange();
            if (type == null)
                throw new ArgumentNullException("type");
            array arr = array.CreateInstance(type, _baseSize);
            // Takes a full copy of the base list and copies the view's part of it, starting at
            // _baseIndex, into the typed array.
            array.Copy(_baseList.ToArray(), _baseIndex, arr.value, 0, _baseSize);
            return arr;
        }

        public Object[] ToArray() {
            InternalUpdateRange();
            Object[] obj = new Object[_baseSize];
            // Reads each element through the base list's get_Item, mapping view positions to base
            // positions.
            for(int i=0; i<_baseSize; i++)
                obj[i] = _baseList.get_Item(_baseIndex + i);
            return obj;
        }

        public void TrimToSize() {
            // The view cannot trim storage it shares with the base list.
            throw new NotSupportedException("The specified operation is not supported on Ranges.");
        }
    }
	
    /**
     * IList wrapper that forwards to the wrapped list; most methods are synchronized instance
     * methods, so they lock this wrapper object.
     */
    public static class SyncIList
        extends Objectpeer
        implements IList, ICollection, IEnumerable
    {
		public static final String AN_iNET = "mscorlib";
        private IList _list;

        SyncIList() {}

        public SyncIList(IList list)
        {
            _list = list;
        }

        public synchronized int get_Count()
        {
			return _list.get_Count_ICollection();
        }

        public synchronized int get_Count_ICollection()
        {
            return get_Count();
        }

        /**
         * The flag and SyncRoot getters are not synchronized.
         */
        public boolean get_IsFixedSize() 
        {
            return _list.get_IsFixedSize_IList();
        }

        public boolean get_IsFixedSize_IList() 
        {
            return get_IsFixedSize();
        }

        public boolean get_IsReadOnly() 
        {
            return _list.get_IsReadOnly_IList();
        }

        public boolean get_IsReadOnly_IList() 
        {
            return get_IsReadOnly();
        }

        public boolean get_IsSynchronized() 
        {
            return true;
        }

        public boolean get_IsSynchronized_ICollection() 
        {
            return get_IsSynchronized();
        }

        public synchronized Object get_Item_IList(int index)
        {
            return _list.get_Item_IList(index);
        }

        public synchronized void set_Item(int index, Object value)
        {
            _list.set_Item_IList(index, value);
        }

        public synchronized void set_Item_IList(int index, Object value)
        {
            set_Item(index, value);
        }

        /**
         * Reports the wrapped list's sync root, not the wrapper object the synchronized methods
         * lock on.
         */
        public Object get_SyncRoot() {
            return _list.get_SyncRoot_ICollection();
        }

        public Object get_SyncRoot_ICollection() {
            return get_SyncRoot();
        }

        public synchronized int Add_IList(Object value) {
			return _list.Add_IList(value);
        }

        public synchronized void Clear_IList() {
            _list.Clear_IList();
        }

        public synchronized boolean Contains(Object value) {
            return _list.Contains_IList(value);
        }

        public synchronized boolean Contains_IList(Object value) {
            return Contains(value);
        }

        public synchronized void CopyTo(array arr, int index) {
            _list.CopyTo_ICollection(arr, index);
        }

        public synchronized void CopyTo_ICollection(array arr, int index) {
            CopyTo(arr, index);
        }

        public synchronized IEnumerator GetEnumerator() 
        {
            // The lock covers creating the enumerator only; iteration later runs without it.
            return _list.GetEnumerator_IEnumerable();
        }

        public synchronized IEnumerator GetEnumerator_IEnumerable() 
        {
            return GetEnumerator();
        }

        public synchronized int IndexOf(Object value) {
            return _list.IndexOf_IList(value);
        }

        public synchronized int IndexOf_IList(Object value) {
            return IndexOf(value);
        }

        public synchronized void Insert(int index, Object value) {
			_list.Insert_IList(index, value);
        }

        public synchronized void Insert_IList(int index, Object value) {
			Insert(index, value);
        }

        public synchronized void Remove(Object value) {
            _list.Remove_IList(value);
        }

        public synchronized void Remove_IList(Object value) {
            Remove(value);
        }

        public synchronized void RemoveAt_IList(int index) {
            _list.RemoveAt_IList(index);
        }
    }

    //
    // EnumeratorSimple:
    //
    // Enumerates all elements of the list from the first to the last.
    //
    public static class ArrayListEnumeratorSimple
		extends Objectpeer
		implements IEnumerator, ICloneable
    {
		public static final String AN_iNET = "mscorlib";
        private arrayList list;   // Where we are enumerating
        /**
         * Current position: -1 before the first MoveNext and after Reset, then the index of the
         * element last read.
         */
        private int index;
        /**
         * The list's _version at creation, compared on each MoveNext and Reset.
         */
        private int version;
        /**
         * The element read by the last successful MoveNext, so get_Current does not read the list
         * again.
         */
        private Object currentElement;

        ArrayListEnumeratorSimple()
		{
		}

        public ArrayListEnumeratorSimple(arrayList _list)
        {
            this.list = _list;
            this.index = -1;
            version = _list._version;
        }

        public Object get_Current()
        {
            // Past the end, tested against the list's current count.
            if (index >= list.get_Count()) throw new InvalidOperationException("Enumeration already finished.");
            // No MoveNext since creation or Reset.
            if (index == -1) throw new InvalidOperationException("Enumerator is positioned before the first element or after the last element of the collection.");
            return currentElement;
        }

        public Object get_Current_IEnumerator()
        {
			return get_Current();
		}

	    public Object Clone()
        {     
		    // A shallow member-wise copy: the clone shares the list and continues from the same
		    // position independently.
		    return super.MemberwiseClone();
        }

		public Object Clone_ICloneable() {
			return Clone();
		}

        public boolean MoveNext()
        {
            // Any change to the list since this enumerator was created ends the enumeration with
            // an exception.
            if (version != list._version) throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            index++;
            // The count is read on every call; once index passes it false is returned, and index
            // keeps rising on further calls.
            if (index < list.get_Count())
            {
                currentElement = list.get_Item(index);
                return true;
            }
            else
            	return false;
        }

		public boolean MoveNext_IEnumerator() {
			return MoveNext();
		}

        public void Reset()
        {
            // Reset is refused too after a change, so a stale enumerator cannot be reused.
            if (version != list._version) throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            index = -1;
        }

		public void Reset_IEnumerator() {
			Reset();
		}
    }

    /**
     * Enumerates the fixed range _index.._index+_count-1 of a list, keeping the start for Reset
     * and failing like the whole-list enumerator once the list's version changes.
     */
    public static class ArrayListEnumerator
		extends Objectpeer
		implements IEnumerator, ICloneable
    {
		public static final String AN_iNET = "mscorlib";
        private arrayList list;
        private int index;
        private int endIndex;   // Where to stop.
        private int version;
        private Object currentElement;
		private int startIndex; // Save this for Reset.

		ArrayListEnumerator()
		{
		}

        public ArrayListEnumerator(arrayList _list, int _index, int _count)
        {
            list = _list;
			// Starts one before the first position, so the first MoveNext lands on it: _index 2
			// and _count 3 start at 1, end at 5 and visit 2, 3 and 4.
			index = _index - 1;
            endIndex = _index + _count;   // one past the last valid index
			startIndex = _index;
            version = _list._version;
        }

        public Object get_Current()
        {
            // No MoveNext yet, or a Reset since.
            if (index < startIndex) 
                throw new InvalidOperationException("Enumeration has not started. Call MoveNext.");
            if (index >= endIndex) 
                throw new InvalidOperationException("Enumeration already finished.");
            return currentElement;
        }

          public Object get_Current_IEnumerator()
        {
			return get_Current();
		}
	
          public Object Clone()
        {     
		    return super.MemberwiseClone();
        }

		public Object Clone_ICloneable() {
			return Clone();
		}

        public boolean MoveNext()
        {
            if (version != list._version) throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            index++;
            // The end is fixed at creation, so the range does not follow later changes in the
            // list's size.
            if (index < endIndex)
            {
                currentElement = list.get_Item(index);
                return true;
            }
            else
            	return false;
        }

		public boolean MoveNext_IEnumerator() {
			return MoveNext();
		}

        public void Reset()
        {
            if (version != list._version) throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            // Back to one before the start, as after construction.
            index = startIndex - 1;
        }

		public void Reset_IEnumerator() {
			Reset();
		}
    }

    /**
     * Fixed-size arrayList view: element replacement, Reverse and Sort pass through to _list,
     * while every method that changes the count, plus SetRange and the capacity setters, throws
     * NotSupportedException.
     */
    public static class FixedSizeArrayList
		extends arrayList
    {
		public static final String AN_iNET = "mscorlib";
        private arrayList _list;

        FixedSizeArrayList() {}

        public FixedSizeArrayList(arrayList l)
        {
            _list = l;
        }

        public int get_Capacity()
        {
            return _list.get_Capacity();
        }

        /**
         * Changing capacity is refused even though it would not change the element count.
         */
        public void set_Capacity(int capacity)
        {
             throw new NotSupportedException("Collection was of a fixed size.");
        }

        public int get_Count() 
        {
            return _list.get_Count();
        }

        public boolean get_IsFixedSize() 
        {
            return true;
        }

        public boolean get_IsReadOnly()
        {
            return _list.get_IsReadOnly();
        }

        public boolean get_IsSynchronized()
        {
            return _list.get_IsSynchronized();
        }

        public Object get_Item(int index)
        {
            return _list.get_Item(index);
        }

        public void set_Item(int index, Object obj)
        {
            // Replacing an element keeps the size, so it passes through.
            _list.set_Item(index, obj);
        }

        public Object get_SyncRoot()
        {
            return _list.get_SyncRoot();
        }

        public int Add(Object obj)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void AddRange(ICollection c)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public int BinarySearch(int index, int count, Object value, IComparer comparer)
        {
            return _list.BinarySearch(index, count, value, comparer);
        }

        public void Clear()
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public Object Clone() 
        {
            // The clone wraps a copy of the wrapped list and stays fixed-size.
            return new FixedSizeArrayList((arrayList)_list.Clone());
        }

        public boolean Contains(Object obj)
        {
            return _list.Contains(obj);
        }

        public void CopyTo(array arr, int index) 
        {
            _list.CopyTo(arr, index);
        }

        public void CopyTo(int index, array arr, int arrindex, int count)
        {
            _list.CopyTo(index, arr, arrindex, count);
        }

        public IEnumerator GetEnumerator()
        {
            return _list.GetEnumerator();
        }

        public IEnumerator GetEnumerator(int index, int count) 
        {
            return _list.GetEnumerator(index, count);
        }

        public arrayList GetRange(int index, int count)
        {
            if (index < 0)
                throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
            if (count < 0) 
                throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
            if (_list.get_Count() - index < count)
                throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
            // The Range uses this wrapper as its base, so size-changing writes through it reach
            // this wrapper's throwing methods.
            return new Range(this, index, count);
        }

        public int IndexOf(Object obj, int index, int count)
        {
            return _list.IndexOf(obj, index, count);
        }

        public int IndexOf(Object obj, int index)
        {
            return _list.IndexOf(obj, index);
        }

        public int IndexOf(Object obj)
        {
            return _list.IndexOf(obj);
        }

        public void Insert(int index, Object obj)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void InsertRange(int index, ICollection c)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public int LastIndexOf(Object obj, int index, int count)
        {
            return _list.LastIndexOf(obj, index, count);
        }

        public int LastIndexOf(Object obj, int index)
        {
            return _list.LastIndexOf(obj,index);
        }

        public int LastIndexOf(Object obj)
        {
            return _list.LastIndexOf(obj);
        }

        public void Remove(Object value)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
		}

        public void RemoveAt(int index)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void RemoveRange(int index, int count)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void Reverse(int index, int count)
        {
            // Reordering keeps the size, so Reverse and Sort pass through.
            _list.Reverse(index, count);
        }

        public void SetRange(int index, ICollection c)
        {
			// SetRange throws here even though it would only overwrite elements.
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void Sort(int index, int count, IComparer comparer)
        {
            _list.Sort(index, count, comparer);
        }

        public Object[] ToArray() 
        {
            return _list.ToArray();
        }

        public array ToArray(Type type)
        {
            return _list.ToArray(type);
        }

        public void TrimToSize()
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * IList-only fixed-size wrapper: reads and element replacement pass through to _list, and the
     * add, clear, insert and remove entry points throw NotSupportedException.
     */
    public static class FixedSizeList
		extends Objectpeer
        implements IList
    {
		public static final String AN_iNET = "mscorlib";
        private IList _list;

        public FixedSizeList()
        {
        }

        public FixedSizeList(IList l)
        {
            _list = l;
        }

        public int get_Count()
        {
            return _list.get_Count_ICollection();
        }

        public int get_Count_ICollection()
        {
            return get_Count();
        }

        public boolean get_IsReadOnly()
        {
            return _list.get_IsReadOnly_IList();
        }

        public boolean get_IsReadOnly_IList()
        {
            return get_IsReadOnly();
        }

        public boolean get_IsSynchronized() 
        {
            return _list.get_IsSynchronized_ICollection();
        }

        public boolean get_IsSynchronized_ICollection() 
        {
            return get_IsSynchronized();
        }

        /**
         * Replacing an element keeps the size, so it reaches the wrapped list.
         */
        public void set_Item(int index, Object value)
        {
            _list.set_Item_IList(index, value);
        }

        public void set_Item_IList(int index, Object value)
        {
            set_Item(index, value);
        }

        public Object get_Item_IList(int index)
        {
            return _list.get_Item_IList(index);
        }

        public boolean get_IsFixedSize() 
        {
            return true;
        }

        public boolean get_IsFixedSize_IList() 
        {
            return get_IsFixedSize();
        }

        public Object get_SyncRoot() 
        {
            return _list.get_SyncRoot_ICollection();
        }

        public Object get_SyncRoot_ICollection() 
        {
            return get_SyncRoot();
        }

        /**
         * Each IList method that would change the count throws without calling the wrapped list.
         */
        public int Add_IList(Object value)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void Clear_IList()
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public boolean Contains(Object value)
        {
            return _list.Contains_IList(value);
        }

        public boolean Contains_IList(Object value)
        {
            return Contains(value);
        }

        public void CopyTo(array arr, int index)
        {
            _list.CopyTo_ICollection(arr, index);
        }

        public void CopyTo_ICollection(array arr, int index)
        {
            CopyTo(arr, index);
        }

        public IEnumerator GetEnumerator()
        {
            return _list.GetEnumerator_IEnumerable();
        }

        public IEnumerator GetEnumerator_IEnumerable()
        {
            return GetEnumerator();
        }

        public int IndexOf(Object value) 
        {
            return _list.IndexOf_IList(value);
        }

        public int IndexOf_IList(Object value) 
        {
            return IndexOf(value);
        }

        public void Insert(int index, Object value)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void Insert_IList(int index, Object value)
        {
			Insert(index, value);
        }

        public void Remove(Object value)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }

        public void Remove_IList(Object value)
        {
			Remove(value);
        }

        public void RemoveAt_IList(int index)
        {
			throw new NotSupportedException("Collection was of a fixed size.");
        }
    }
}
