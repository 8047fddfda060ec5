/*
 * Keeps key/value pairs in two parallel arrays ordered by an IComparer, so key lookups use binary
 * search and positions double as indexes. Add, set_Item and Remove find the slot through
 * BinarySearch, then Insert or RemoveAt shift the tail of both arrays together, growing storage
 * through EnsureCapacity and set_Capacity. Each change to contents bumps version, which
 * SortedListEnumerator instances snapshot and compare before moving. KeyList and ValueList are
 * views that read the owning list's fields directly, and SyncSortedList wraps another list so
 * every forwarded call holds the wrapper's monitor.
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
import system.array;
import system.string;

public class SortedList extends Objectpeer implements IDictionary,ICollection,IEnumerable,ICloneable{
	public static final String AN_iNET = "mscorlib";
	
	/**
	 * Exposes the keys as a sorted IList indexed like the owner. It keeps only a reference to the
	 * owning list, so every read sees the current keys and _size, and every member that would
	 * change the list throws NotSupportedException.
	 */
	public static class KeyList extends Objectpeer implements IList,ICollection,IEnumerable{
		public static final String AN_iNET = "mscorlib";
		KeyList(){};
		KeyList(SortedList sortedList){
			this.sortedList = sortedList;
		}
		private SortedList sortedList;
		public int get_Count(){
			return sortedList._size;
		}
		
		public int get_Count_ICollection() {
			return this.get_Count();
		}
		public boolean get_IsFixedSize(){
			return true;
		}
		
		public boolean get_IsFixedSize_IList() {
			return this.get_IsFixedSize();
		}
		public boolean get_IsReadOnly(){
			return true;
		}
		public boolean get_IsReadOnly_IList() { 
			return this.get_IsReadOnly();
		}
		public boolean get_IsSynchronized_ICollection() {
			return sortedList.get_IsSynchronized();
		}
		public void set_Item(int index,Object obj){
			throw new NotSupportedException("Setting elements of a key collection derived from a dictionary is not allowed.");
		}
		
		public void set_Item_IList(int index,Object obj) {
			this.set_Item(index, obj);
		}
		public Object get_Item(int index){
			return sortedList.GetKey(index);
		}
		
		public Object get_Item_IList(int index) {
			return this.get_Item(index);
		}
		public Object get_SyncRoot_ICollection() {
			return sortedList.get_SyncRoot();
		}
		public int Add(Object key){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		
		public int Add_IList(Object key) {
			return this.Add(key);
		}
		public void Clear(){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		public void Clear_IList() {
			this.Clear();
		}
		public boolean Contains(Object key){
			return sortedList.Contains(key);
		}
		public boolean Contains_IList(Object key) {
			return this.Contains(key);
		}
		/**
		 * Rank is checked only when a backing array is present; then _size keys from slot 0 are
		 * copied to arr starting at arrayIndex, with null and bounds handling left to array.Copy.
		 */
		public void CopyTo(array arr,int arrayIndex){
			if((arr != null) && (arr.value != null) && (arr.get_Rank() !=  1))
				throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
			array.Copy(sortedList.keys, 0, arr, arrayIndex, sortedList._size);
		}
		
		public void CopyTo_ICollection(array arr, int arrayIndex) {
			this.CopyTo(arr, arrayIndex);
		}
		
		public IEnumerator GetEnumerator(){
			return new SortedListEnumerator(sortedList, 0, sortedList._size, SortedListEnumerator.Keys);
		}
				
		public IEnumerator GetEnumerator_IEnumerable() {
			return this.GetEnumerator();
		}
		/**
		 * A null key throws; a hit returns its slot and any negative result from
		 * array.BinarySearch becomes -1, so callers never see an encoded insertion point.
		 */
		public int IndexOf(Object key){
			if (key == null)
		            throw new ArgumentNullException("key", "Key cannot be null.");
		    int i = array.BinarySearch(sortedList.keys, 0, sortedList._size,key, sortedList.comparer);
		    return (i >= 0) ? i : -1;
		}

		public int IndexOf_IList(Object key) {
			return this.IndexOf(key);
		}
		public void Insert(int index,Object value){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		public void Insert_IList(int index, Object value) {
			this.Insert(index, value);
		}
		public void Remove(Object value){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		
		public void Remove_IList(Object value) {
			this.Remove(value);
		}
		public void RemoveAt(int index){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		public void RemoveAt_IList(int index) {
			this.RemoveAt(index);
		}
	}
			
	/**
	 * Exposes the values in key order as an IList over the owner's arrays. It reports IsReadOnly
	 * and IsFixedSize, yet set_Item writes through to the owner via SetByIndex, while Add, Clear,
	 * Insert, Remove and RemoveAt throw.
	 */
	public static class ValueList extends Objectpeer implements IList,ICollection,IEnumerable{
		public static final String AN_iNET = "mscorlib";
		ValueList(){};
		ValueList(SortedList _sortedList){
			sl = _sortedList;
		}
		private SortedList sl;
		public int get_Count(){
			return sl._size;
		}
		
		public int get_Count_ICollection() {
			return this.get_Count();
		}
		public boolean get_IsFixedSize(){
			return true;
		}
		
		public boolean get_IsFixedSize_IList() {
			return this.get_IsFixedSize();
		}
		public boolean get_IsReadOnly(){
			return true;
		}
		public boolean get_IsReadOnly_IList() {
			return this.get_IsReadOnly();
		}
		
		public boolean get_IsSynchronized_ICollection(){
			return sl.get_IsSynchronized();
		}			
		public void set_Item(int index,Object obj){
			// Replaces the value at a position without moving its key; SetByIndex range-checks the
			// index and bumps version, which invalidates open enumerators.
			sl.SetByIndex(index, obj);
		}
		
		public void set_Item_IList(int index,Object obj) {
			this.set_Item(index, obj);
		}
		public Object get_Item(int index){
			return sl.GetByIndex(index);
		}
		
		public Object get_Item_IList(int index) {
			return this.get_Item(index);
		}
		public Object get_SyncRoot_ICollection(){
			return sl.get_SyncRoot();
		}
		public int Add(Object key){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		
		public int Add_IList(Object value) {
			return this.Add(value);
		}
		public void Clear(){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}

		public void Clear_IList() {
			this.Clear();
		}
		public boolean Contains(Object value){
			// Goes through ContainsValue, a linear scan by equals, so cost grows with the number
			// of entries.
			return sl.ContainsValue(value);
		}
		
		public boolean Contains_IList(Object value) {
			return this.Contains(value);
		}
		
		public void CopyTo(array arr,int arrayIndex){
			if ((arr != null) && (arr.value != null) && (array.get_Rank(arr) != 1))
			            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
			array.Copy(sl.values, 0, arr, arrayIndex, sl._size);
		}
		
		public void CopyTo_ICollection(array arr, int arrayIndex) {
			this.CopyTo(arr, arrayIndex);
		}
		
		public IEnumerator GetEnumerator(){
			return new SortedListEnumerator(sl,0, sl._size, SortedListEnumerator.Values);
		}
		
		public IEnumerator GetEnumerator_IEnumerable() {
			return this.GetEnumerator();
		}
		public int IndexOf(Object value){
			// Searches only the first _size slots, so spare capacity at the end of values is never
			// matched.
			return array.IndexOf(sl.values, value, 0, sl._size);
		}
		
		public int IndexOf_IList(Object value){
			return  this.IndexOf(value);
		}
		public void Insert(int index,Object value){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		
		public void Insert_IList(int index, Object value) {
			this.Insert(index, value);
		}
		public void Remove(Object value){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		
		public void Remove_IList(Object value) {
			this.Remove(value);
		}
		public void RemoveAt(int index){
			throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
		}
		
		public void RemoveAt_IList(int index) {
			this.RemoveAt(index);
		}
	}
	
	/**
	 * Used whenever storage starts from nothing or is reset: the no-argument constructor, Clear,
	 * set_Capacity(0), and EnsureCapacity on zero-length arrays.
	 */
	private static final int _defaultCapacity = 16;
	/**
	 * Number of live pairs; slots 0 to _size-1 of keys and values are in use and later slots hold
	 * null.
	 */
	public int _size;
	/**
	 * Orders the keys for every search and for the sort in the dictionary constructor, so the
	 * stored key order is only valid for this comparer.
	 */
	public IComparer comparer;
	/**
	 * Created on the first GetKeyList call and reused afterwards.
	 */
	public KeyList keyList;
	/**
	 * keys[i] and values[i] form one pair; keys in use stay ascending under comparer with no
	 * duplicates, which Add and set_Item keep by consulting BinarySearch before Insert.
	 */
	public Object[] keys;
	public ValueList valueList;
	public Object[] values;
	/**
	 * Bumped by each insert, overwrite, removal and Clear; capacity changes alone leave it
	 * unchanged. Enumerators compare it to detect changes made while enumerating.
	 */
	public int version;
	
	public SortedList() {
		keys = new Object[_defaultCapacity];
		values = new Object[_defaultCapacity];
		comparer = Comparer.Default;
	}
	public SortedList(IComparer _comparer){
		this();//注意SortedList()：会被重置为默认值
		if(_comparer != null)comparer = _comparer;
	}
	/**
	 * Allocates exactly capacity slots, zero included; a zero-length list grows to 16 on its first
	 * insert through EnsureCapacity. A null comparer falls back to Comparer.Default.
	 */
	public SortedList(IComparer _comparer,int capacity) {
		if (capacity < 0){
		            throw new ArgumentOutOfRangeException("initialCapacity", "Non-negative number required.");
		}
		keys = new Object[capacity];
		values = new Object[capacity];
		if(_comparer != null)comparer = _comparer ;else comparer = Comparer.Default;
	}
	public SortedList(IDictionary d){
		this(d,null);
	}
	/**
	 * The count is read inside the this(...) call with a null guard so the explicit check below
	 * can raise ArgumentNullException rather than a NullPointerException. Pairs are copied in the
	 * dictionary's enumeration order, then array.Sort reorders keys under comparer and carries
	 * values along.
	 */
	public SortedList(IDictionary d, IComparer _comparer){
		this(_comparer,(d == null ? 0 : d.get_Count_ICollection()));
		if(d == null)throw new ArgumentNullException("d", "Dictionary cannot be null.");
		_size = d.get_Count_ICollection();
		IDictionaryEnumerator de = d.GetEnumerator_IDictionary();
		int p = 0;
		while(de.MoveNext_IEnumerator()){
			keys[p] = de.get_Key_IDictionaryEnumerator();
			values[p++] = de.get_Value_IDictionaryEnumerator();
		}
		array.Sort(keys,values,0,_size,comparer);
	}
	public SortedList(int initialCapacity){
		if (initialCapacity < 0){
		            throw new ArgumentOutOfRangeException("initialCapacity", "Non-negative number required.");
		}
		keys = new Object[initialCapacity];
		values = new Object[initialCapacity];
		comparer = Comparer.Default;
	}
	
	/**
	 * Reallocates both arrays and copies the first _size pairs; an equal capacity does nothing and
	 * one below _size throws. A capacity of 0, reachable only when empty, yields fresh 16-slot
	 * arrays. Example: _size 3 and capacity 8 give two 8-slot arrays with slots 3 to 7 null.
	 */
	public void set_Capacity(int capacity){
		if(capacity == keys.length)return;
		if(capacity < _size)
			throw new ArgumentOutOfRangeException("capacity", "capacity was less than the current size.");
		if(capacity > 0){
			Object[] keyArr = new Object[capacity];
			Object[] valueArr = new Object[capacity];
			if(_size > 0){
				for(int i = 0;i < _size;i++){
					keyArr[i] = keys[i];
					valueArr[i] = values[i];
				}
			}
			keys = keyArr;
			values = valueArr;
		}else{
			keys = new Object[_defaultCapacity];
			values = new Object[_defaultCapacity];
		}
	}
	
	public int get_Capacity() {
		return keys.length;
	}
	
	public boolean get_IsFixedSize(){
		return false;
	}
	
	public boolean get_IsFixedSize_IDictionary() {
		return this.get_IsFixedSize();
	}
	
	public int get_Count() {
		return _size;
	}
	
	public int get_Count_ICollection() {
		return this.get_Count();
	}
		
	public boolean get_IsReadOnly(){
		return false;
	}
	
	public boolean get_IsReadOnly_IDictionary() {
		return this.get_IsReadOnly();
	}
	
	public boolean get_IsSynchronized(){
		return false;
	}
	
	public boolean get_IsSynchronized_ICollection() {
		return this.get_IsSynchronized();
	}
	
	/**
	 * Overwrites the value if the key exists, otherwise inserts at the slot that BinarySearch
	 * encodes as ~i; both paths bump version. A null key throws.
	 */
	public void set_Item(Object key,Object value){
		if (key == null)
            throw new ArgumentNullException("key", "Key cannot be null.");
		int i = this.BinarySearch(key);
		if (i >= 0)
		{
		            values[i] = value;
		            version++;
		            return;
		         }
		        Insert(~i, key, value);
	}
	
	public void set_Item_IDictionary(Object key, Object value) {
		this.set_Item(key, value);
	}
	/**
	 * Returns null both for a missing key and for a key stored with a null value, so ContainsKey
	 * is needed to tell them apart. A null key throws from IndexOfKey.
	 */
	public Object get_Item(Object key){
		int i = IndexOfKey(key);
		if (i >= 0)
		{
		    return values[i];
		}
		        return null;
	}
	public Object get_Item_IDictionary(Object key) {
		return this.get_Item(key);
	}
		
	public ICollection get_Keys(){
		return GetKeyList();
	}
	
	public ICollection get_Keys_IDictionary() {
		return this.get_Keys();
	}
	
	public Object get_SyncRoot(){
 		return this;
	}
	
	public Object get_SyncRoot_ICollection() {
		return this.get_SyncRoot();
	}
	
	public ICollection get_Values(){
		return this.GetValueList();
	}
	
	public ICollection get_Values_IDictionary() {
		return this.get_Values();
	}
	
	/**
	 * Duplicates are rejected with an ArgumentException naming both the stored key and the new
	 * one; the stored key is whichever one comparer judged equal.
	 */
	public void Add(Object key,Object value){
		if (key == null)
	            throw new ArgumentNullException("key", "Key cannot be null.");
	        int i = BinarySearch(key);
	        if (i >= 0)
	            throw new ArgumentException("Item has already been added." 
	                + string.Format("  Key in dictionary: \"{0}\"  Key being added: \"{1}\""
	                        , GetKey(i),key));
	        // ~i recovers the insertion point: a search result of -4 means slot 3.
	        Insert(~i, key, value);
	}
	
	public void Add_IDictionary(Object key, Object value) {
		this.Add(key, value);
	}
	/**
	 * Replaces the arrays rather than clearing them, so capacity returns to 16 whatever it was;
	 * the version change makes enumerators opened earlier throw on their next move.
	 */
	public void Clear(){
		this._size = 0;
		keys = new Object[_defaultCapacity];
		values = new Object[_defaultCapacity];
		version++;
	}
	
	public void Clear_IDictionary() {
		this.Clear();
	}
	
	/**
	 * Builds a list whose capacity equals _size and copies the key and value references, the
	 * version and the comparer; the stored objects are shared, and the copy creates its own
	 * KeyList and ValueList on demand.
	 */
	public Object Clone(){
		SortedList sl = new SortedList(this._size);
		for(int i = 0;i < _size;i++){
			sl.keys[i] = this.keys[i];
			sl.values[i] = this.values[i];
		}
		sl._size = this._size;
		sl.version = this.version;
		sl.comparer = this.comparer;
		return sl;
	}
	
	public Object Clone_ICloneable() {
		return this.Clone();
	}
	public boolean Contains(Object key){
		return this.IndexOfKey(key) >= 0;
	}
	
	public boolean Contains_IDictionary(Object key) {
		return this.Contains(key);
	}
	
	public boolean ContainsKey(Object key){
		return this.IndexOfKey(key) >= 0;
	}
	
	public boolean ContainsValue(Object value){
		return IndexOfValue(value) >= 0;
	}
	/**
	* @throws ArgumentException
	*/
	public void CopyTo(array arr,int index){
		
		// Writes one DictionaryEntry per pair, in key order, starting at index.
		if((arr == null)||(arr.value == null))throw new ArgumentNullException("array", "Array cannot be null.");
        if(index < 0)
        	throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");

        if(array.get_Rank(arr) != 1)
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
        // Example: with 3 pairs and index 2 the target needs at least 5 elements, otherwise
        // ArgumentException.
        if(Array.getLength(arr.value) < this._size + index)
        	throw new ArgumentException("Combination of Array index plus size was not large enough.");
		for (int i = 0; i <  this._size; i++){
        	DictionaryEntry de;
        	de = new DictionaryEntry(this.keys[i], this.values[i]);
           array.SetValue(arr, de, index++);
        }
	}
	
	public void CopyTo_ICollection(array arr, int index) {
		this.CopyTo(arr, index);
	}
	/**
	 * Doubles the current length, or starts at 16 from zero, then takes min if that is still
	 * short. Example: 16 full slots and min 17 give 32; 0 slots and min 1 give 16.
	 */
	private void EnsureCapacity(int min){
		int newCapacity = keys.length;
        if (newCapacity == 0) newCapacity = _defaultCapacity;
        else newCapacity *= 2;
        if (newCapacity < min) newCapacity = min;
        this.set_Capacity(newCapacity);
    }
	
	/**@throws ArgumentOutOfRangeException*/
	public Object GetByIndex(int index){
		// Positions follow key order, so index 0 holds the value of the smallest key.
		if (index < 0 || index >= this._size)
			throw new ArgumentOutOfRangeException("index",
	            "Index was out of range.  Must be non-negative and less than the size of the collection.");
		return values[index];
	}
	
	/**
	 * Covers positions 0 to _size-1 with Current yielding DictionaryEntry; the version is captured
	 * now, so any later change to the list makes MoveNext throw.
	 */
	public IDictionaryEnumerator GetEnumerator(){
		return new SortedListEnumerator(this,0,this._size,SortedListEnumerator.DictEntry);
	}
	
	public IDictionaryEnumerator GetEnumerator_IDictionary() {
		return this.GetEnumerator();
	}
	/**@throws ArgumentOutOfRangeException*/
	public Object GetKey(int index){
		if (index < 0 || index >= this._size)
            throw new ArgumentOutOfRangeException("index",
            		"Index was out of range.  Must be non-negative and less than the size of the collection.");
		return keys[index];
	}
	
	/**
	 * Creates the view once and caches it; since it reads the list's fields on each call, the same
	 * instance stays valid after inserts, removals and Clear.
	 */
	public IList GetKeyList(){
		if(keyList == null) keyList = new KeyList(this);
		return keyList;
	}
	
	public IList GetValueList(){
		if(valueList == null) valueList = new ValueList(this);
				return valueList;
	}
	
	/**
	 * Maps the encoded insertion point to -1 so callers see either a real position or -1.
	 */
	public int IndexOfKey(Object key){
		if(key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");
		int index = this.BinarySearch(key);
		return (index >= 0)?index:-1;
	}
	
	public int IndexOfValue(Object obj){
		return InternalIndexOf(obj);
	}
	/**
	 * The position must come from BinarySearch, since this method does no comparing of its own.
	 * Growth happens first so both arrays have room, then the tail shifts right by one. Example:
	 * size 4 and index 1 move slots 1 to 3 into 2 to 4 and write the new pair at 1.
	 */
	private void Insert(int index,Object key,Object value){
		if (this.keys.length == this._size) this.EnsureCapacity(this._size + 1);
        if (index < this._size) {
            System.arraycopy(keys, index, keys, index + 1, _size - index);
            System.arraycopy(values, index, values, index + 1, _size - index);
        }
        keys[index] = key;
        values[index] = value;
        _size++;
        version++;
	}
	
	/**
	 * A missing key is ignored; a null key throws from IndexOfKey.
	 */
	public void Remove(Object key) {
		int i = IndexOfKey(key);
        if (i >= 0) this.RemoveAt(i);
	}
	
	public void Remove_IDictionary(Object key) {
		this.Remove(key);
	}
	
	/**
	 * Shifts the tail left by one and nulls the vacated last slot so the arrays keep no stale
	 * references. Example: size 4 and index 1 give size 3, slots 2 and 3 move to 1 and 2, and slot
	 * 3 is cleared.
	 */
	public void RemoveAt(int index) {
            if (index < 0 || index >= _size)
            	throw new ArgumentOutOfRangeException("index",
            			"Index was out of range.  Must be non-negative and less than the size of the collection.");
	        _size--;
	        if (index < _size) {
	            System.arraycopy(keys, index + 1, keys, index, _size - index);
	            System.arraycopy(values, index + 1, values, index, _size - index);
	        }
	        keys[_size] = null;
	        values[_size] = null;
	        version++;
	}
	
	/**
	 * Changes only the value, so key order is unaffected and no search is needed.
	 */
	public void SetByIndex(int index,Object value) {
	        if (index < 0 || index >= _size)
	            throw new ArgumentOutOfRangeException("index",
        			"Index was out of range.  Must be non-negative and less than the size of the collection.");
	        values[index] = value;
	        version++;
	}
	
	/**
	 * The wrapper forwards to list and shares its data; calls made on list directly do not take
	 * the wrapper's lock.
	 */
	public static SortedList Synchronized(SortedList list) {
		if (list==null)
            throw new ArgumentNullException("list");
        return new SyncSortedList(list);
	}
	
	public IEnumerator GetEnumerator_IEnumerable(){
		return (IEnumerator)this.GetEnumerator();
	}
	
	/**
	 * Shrinks storage to _size; on an empty list set_Capacity(0) gives 16 slots unless the arrays
	 * are already zero-length.
	 */
	public void TrimToSize() {
		this.set_Capacity(this._size);
	}
	
	// 找到时返回下标，否则返回插入位置的按位取反
	private int BinarySearch(Object key){
		int cpVal = -1;
		int l = 0, h = _size - 1;
		try {
			while (l <= h) {
				// Parses as (l + h) >> 1 because + binds tighter than >>.
				int i = l + h >> 1;
				cpVal = comparer.Compare_IComparer(key, keys[i]);
				if (cpVal == 0)
					return i;
				if (cpVal > 0)
					l = i + 1;
				else
					h = i - 1;
			}
		} catch (Exception e) {
			// Any exception from the comparer, including one raised for keys it cannot compare,
			// surfaces as InvalidOperationException.
			throw new InvalidOperationException("Specified IComparer threw an exception.");
		}
		return ~l;
		}
	/**
	 * Linear scan by equals in which null matches only null; the first match is returned, which is
	 * the one with the smallest key.
	 */
	private int InternalIndexOf(Object value){
		for(int i = 0;i < _size;i++)
			if(value == null ? values[i] == null : value.equals(values[i]))return i;
		return -1;
	}
	
	/**
	 * Every method that reaches _list is synchronized on the wrapper, and get_SyncRoot returns the
	 * wrapper, so code that locks SyncRoot excludes these calls.
	 */
	public static class SyncSortedList extends SortedList{
		public static final String AN_iNET = "mscorlib";
		SyncSortedList(){}
		public SyncSortedList(SortedList list){
			this._list = list;
		}
		private SortedList _list;
		public synchronized int get_Capacity(){
			return _list.get_Capacity();
		}
		public synchronized int get_Count(){
			return _list.get_Count();
		}
		public synchronized boolean get_IsReadOnly(){
			return _list.get_IsReadOnly();
	}
		public boolean get_IsSynchronized(){
			return true;
		}
		
		public synchronized void set_Item(Object key, Object value){
			_list.set_Item(key, value);
		}
		
		public synchronized Object get_Item(Object key){
			return _list.get_Item(key);
		}
		
		public Object get_SyncRoot(){
			return this;
		}
		
		public synchronized void Add(Object key,Object value){
			_list.Add(key, value);
		}
		
		public synchronized void Clear(){
			_list.Clear();
		}
		
		/**
		 * Returns the copy made by _list.Clone, a plain SortedList rather than a new wrapper.
		 */
		public synchronized Object Clone(){
			return _list.Clone();
		}
		public synchronized boolean Contains(Object key){
			return _list.Contains(key);
		}
		
		public synchronized boolean ContainsKey(Object key){
			return _list.ContainsKey(key);
		}
		
		public synchronized boolean ContainsValue(Object key){
			return _list.ContainsValue(key);
		}
		
		public synchronized void CopyTo(array arr,int index){
			_list.CopyTo(arr, index);
		}
		
		public synchronized Object GetByIndex(int index){
			return _list.GetByIndex(index);
		}
		
		/**
		 * Once returned, the enumerator reads _list without this lock, so holding get_SyncRoot
		 * across the whole loop is what keeps other wrapper calls out during enumeration.
		 */
		public synchronized IDictionaryEnumerator GetEnumerator(){
			return _list.GetEnumerator();
		}
		
		public synchronized Object GetKey(int index){
			return _list.GetKey(index);
		}
		
		public synchronized IList GetKeyList(){
			return _list.GetKeyList();
		}
		
		public synchronized IList GetValueList(){
			return _list.GetValueList();
		}
		
		public synchronized int IndexOfKey(Object key){
			return _list.IndexOfKey(key);
		}
		
		public synchronized int IndexOfValue(Object value){
			return _list.IndexOfValue(value);
		}
		public synchronized void Remove(Object key){
			_list.Remove(key);
		}
		
		public synchronized void RemoveAt(int index){
			_list.RemoveAt(index);
		}
		
		public synchronized void SetByIndex(int index,Object value){
			_list.SetByIndex(index, value);
		}
		public synchronized void TrimToSize(){
			_list.TrimToSize();
		}
	}
	
	/**
	 * Walks a slice of one list's arrays, caching the pair at each step; getObjectRetType picks
	 * whether Current yields the key, the value or a DictionaryEntry.
	 */
	public static class SortedListEnumerator extends Objectpeer implements IDictionaryEnumerator,IEnumerator,ICloneable{
		public static final String AN_iNET = "mscorlib";
		/**
		 * Modes for getObjectRetType; get_Current tests the numbers 1 and 2 directly and treats
		 * anything else as DictEntry.
		 */
		private static final int Keys = 1;
		private static final int Values = 2;
		private static final int DictEntry = 3;
		private int getObjectRetType;
		/**
		 * Exclusive bound: the start index plus the count given at construction.
		 */
		private int endIndex;
		private int index;
		private Object key;
		private boolean current; //表示当前对象是否有效
		private SortedList sortedList;
		private int startIndex;
		private Object value;
		/**
		 * List version at construction; MoveNext, Reset and the Key, Value and Entry getters
		 * compare it with the list's current version.
		 */
		private int version;
		
		SortedListEnumerator(){}
		/**
		 * _index serves as both start and cursor, and the count fixes endIndex, so the range is
		 * decided when the enumerator is made.
		 */
		SortedListEnumerator(SortedList _sortedList,int _index,int _count,int _getObjRetType){
			
			this.sortedList = _sortedList;
			this.index = _index;
			this.startIndex = _index; 
			endIndex = _index + _count;
			this.version =  sortedList.version;
			this.getObjectRetType = _getObjRetType;
		}
		/**
		 * Checks only the validity flag, not the version, and returns what the last successful
		 * MoveNext cached.
		 */
		public Object get_Current() {
			if (!current) 
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			
			    if (this.getObjectRetType == 1 )
					return key;
		            if (this.getObjectRetType == 2 )
		                return value;
		            return new DictionaryEntry(key, value);
				}
				
		public Object get_Current_IEnumerator() {
			return this.get_Current();
			}
			
		/**@throws InvalidOperationException*/
		public DictionaryEntry get_Entry(){ 
			if (this.version != sortedList.version) 
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			if (!current) 
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			return new DictionaryEntry(key, value); 
			}
		
		public DictionaryEntry get_Entry_IDictionaryEnumerator() {
			return this.get_Entry();
			}
		
		/**@throws InvalidOperationException*/
		public Object get_Key(){
			if (this.version != sortedList.version){
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			}
			if (!current){
                throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			}
			return key;
			}
			
		public Object get_Key_IDictionaryEnumerator() {
			return this.get_Key();
			}
				
		/**@throws InvalidOperationException*/
		public Object get_Value(){
			if (this.version != sortedList.version)
			                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			if (!current) throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			return value;
			}
		
		public Object get_Value_IDictionaryEnumerator() {
			return this.get_Value();
			}
		
		public Object Clone(){
			return super.MemberwiseClone();
			}
		
		public Object Clone_ICloneable() {
			return this.Clone();
			}
		
		/**
		 * Caches the pair at index before advancing, so after the first successful call Current
		 * reflects slot startIndex. Once index reaches endIndex, current becomes false and the
		 * getters throw until Reset.
		 */
		public boolean MoveNext(){
			if (this.version != sortedList.version) 
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			if (this.index < this.endIndex) {
				key = sortedList.keys[index];
				value = sortedList.values[index];
				index++;
				current = true;
				return true;
			}
			current = false;
			return false;
			}
		
		public boolean MoveNext_IEnumerator() {
			return this.MoveNext();
			}
		
		/**
		 * Returns to startIndex and clears the cached pair, restoring the state before the first
		 * MoveNext; a changed list makes it throw instead.
		 */
		public void Reset(){
			if (this.version != sortedList.version) throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			index = startIndex;
			current = false;
			key = null;
			value = null;
			}
		
		public void Reset_IEnumerator(){
			this.Reset();
			}
	}
}
