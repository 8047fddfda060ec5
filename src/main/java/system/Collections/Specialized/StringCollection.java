package system.Collections.Specialized;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.InvalidCastException;
import system.Objectpeer;
import system.array;

/**
 * This class implements a collection of Strings.
 */
public class StringCollection  extends Objectpeer implements IList, ICollection, IEnumerable {

	public static final String AN_iNET = "system";
	public arrayList data;

	/**
	 * data backs every operation here; the typed and the _IList methods all read and write this
	 * same list.
	 */
	public StringCollection() {
		super();
		data = new arrayList();
	}

	/**
	 * Adds a new String to the collection.
	 */
	public int Add(String value) {
		return data.Add(value);
	}

	/**
	 * Adds all of the Strings in an array to the current StringCollection.
	 */
	public void AddRange(String[] value) {
		if(value == null)
			throw new ArgumentNullException("value");
		int len = value.length;
		// Elements are appended in array order through Add; a null array is rejected before
		// anything is added.
		for(int i = 0; i < len; i++)
			Add(value[i]);
	}

	/**
	 * Clears the contents of the StringCollection.
	 */
	public void Clear() {
		data.Clear();
	}

	/**
	 * Returns a bool indicating if a value is in the StringCollection.
	 */
	public boolean Contains(String value) {
		return data.Contains(value);
	}	

	/**
	 * Copies the complete StringCollection to an Array, starting at a 
	 * particular Array index.
	 *
	 *
	 * @throws system.ArgumentNullException
	 * @throws ArgumentOutOfRangeException
	 * @throws ArgumentException
	 */
	public void CopyTo(String[] arr, int index) {
		if(arr == null) {
			throw new  ArgumentNullException("dest",
				"Array cannot be null."); 
		} else if(index < 0) {
			throw new ArgumentOutOfRangeException("dstIndex",
				"Number was less than the array's lower bound in the" + 
				" first dimension."); 
		}
		int count = data.get_Count();
		// The length check runs before any element is copied, so a too-short array is left
		// untouched. Example: 3 items at index 2 need a length of at least 5.
		if(index + count > arr.length) {
			throw new ArgumentException("Destination array was not long " + 
				"enough.  Check destIndex and length, and the array's lower bounds.");
		}
		// Copying goes through get_Item so each element is cast to String on the way out.
		for(int i = 0; i < count; i++)
			arr[index + i] = get_Item(i);
	}

	/**
	 * Returns the index of a particular String in the 
	 * StringCollection.  Returns -1 if value is not found in the 
	 * collection.
	 */
	public int IndexOf(String value) {
		return data.IndexOf(value);
	}

	/**
	 * Inserts a String value into the StringCollection at index.
	 */
	public void Insert(int index, String value) {
		data.Insert(index, value);
	}

	/**
	 * Removes value from the StringCollection.
	 */
	public void Remove(String value) {
		data.Remove(value);
	}

	/**
	 * Removes the String value from the StringCollection at index.
	 */
	public void RemoveAt(int index) {
		data.RemoveAt(index);
	}

	public void Clear_IList() { Clear(); }

	public void RemoveAt_IList(int index) { RemoveAt(index); }

	public IEnumerator GetEnumerator_IEnumerable() { 
		return data.GetEnumerator();
	}

	/**
	 * Returns the typed enumerator; GetEnumerator_IEnumerable returns the untyped one over data
	 * directly.
	 */
	public StringEnumerator GetEnumerator() {
		return new StringEnumerator(this);
	}
	public void CopyTo_ICollection(array arr, int index) {
		data.CopyTo(arr, index);
	}
	public int Add_IList(Object value) {
		// Any exception raised here surfaces as InvalidCastException, including one thrown by the
		// list itself. A null value casts to String without error and is passed through.
		try {
			return Add((String) value);
		} catch (Exception e) { 
			throw new InvalidCastException();
		} 
	}
	public boolean Contains_IList(Object value) {
		try {
			return Contains((String) value);
		} catch (Exception e) { 
			throw new InvalidCastException();
		} 	
	}
	public int IndexOf_IList(Object value) {
		try {
			return IndexOf((String) value);
		} catch (Exception e) { 
			throw new InvalidCastException();
		} 
	}
	/**
	 * An index rejected by data.Insert also surfaces as InvalidCastException here, not as a range
	 * error.
	 */
	public void Insert_IList(int index, Object value) {
		try {
			Insert(index, (String) value);
		} catch (Exception e) { 
			throw new InvalidCastException();
		} 
	}
	public void Remove_IList(Object value) {
		try {
			Remove((String) value);
		} catch (Exception e) { 
			throw new InvalidCastException();
		}
	}

	public boolean get_IsReadOnly() {
		return false;
	}
	public boolean get_IsReadOnly_IList() {
		return get_IsReadOnly();
	}
	public boolean get_IsSynchronized(){
		return false;
	}
	public boolean get_IsSynchronized_ICollection(){
		return get_IsSynchronized();
	}	
	/**
	 * The collection itself is the lock object.
	 */
	public Object get_SyncRoot(){
		return this;
	}	
	public Object get_SyncRoot_ICollection(){
		return get_SyncRoot();
	}		
	public String get_Item(int index) {
		return(String) data.get_Item(index);
	}
	public Object get_Item_IList(int index) {
		return data.get_Item(index);
	}

	/**
	 * Sets the String value into the StringCollection at index.
	 */
	public void set_Item(int index, String value) {
		data.set_Item(index, value);
	}
	/**
	 * Unlike the other _IList wrappers, the cast is not wrapped, so a non-String value throws
	 * Java's ClassCastException.
	 */
	public void set_Item_IList(int index, Object value ) { 
		set_Item(index, (String) value); 
	}

	public int get_Count() {
		return data.get_Count();
	}
	public int get_Count_ICollection() {
		return get_Count();
	}
	public boolean get_IsFixedSize_IList() { return false; }



}
