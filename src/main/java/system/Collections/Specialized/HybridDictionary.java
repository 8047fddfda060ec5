/*
 * Keeps entries in a ListDictionary while they are few. Once the list holds eight and another key
 * is added, it moves them into a hashtable, which stays in use until Clear. At most one of
 * _hashtable and list is non-null at a time, and operations dispatch on whichever exists; some
 * reads create an empty list on demand. In case-insensitive mode both stores share one lazily
 * created static comparer, and the hashtable also gets a shared invariant-culture hash code
 * provider.
 */
package system.Collections.Specialized;

import system.ArgumentNullException;
import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IHashCodeProvider;
import system.Collections.hashtable;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.array;

public class HybridDictionary extends Objectpeer implements IDictionary,
		ICollection, IEnumerable {

	public static final String AN_iNET = "system";
	
	/**
	 * Add and set_Item change over when the list already holds CutoverPoint - 1 = 8 entries, so
	 * the list never exceeds eight.
	 */
	private static int CutoverPoint = 9;

	private static int FixedSizeCutoverPoint = 6;

	private static int InitialHashtableSize = 13;

	/**
	 * Both static fields are shared across instances and built on first use by get_Comparer and
	 * get_HashCodeProvider.
	 */
	private static IComparer comparer;

	private static IHashCodeProvider hashCodeProvider;

	public hashtable _hashtable;

	public boolean caseInsensitive;

	public ListDictionary list;

	public HybridDictionary() {
	}

	public HybridDictionary(boolean caseInsensitive) {
		this.caseInsensitive = caseInsensitive;
	}

	public HybridDictionary(int initialSize) {
		this(initialSize, false);
	}

	public HybridDictionary(int initialSize, boolean caseInsensitive) {
		this.caseInsensitive = caseInsensitive;

		// Sizes of 6 or more start with a hashtable; smaller sizes start with no store at all.
		if (initialSize >= FixedSizeCutoverPoint) {
			if (this.caseInsensitive)
				_hashtable = new hashtable(initialSize, get_HashCodeProvider(),
						get_Comparer());
			else
				_hashtable = new hashtable(initialSize);
		}
	}

	public  void Add(Object key, Object value) {
		if (_hashtable != null) {
			_hashtable.Add(key, value);
		} else if (list == null) {
			if (caseInsensitive)
				list = new ListDictionary(get_Comparer());
			else
				list = new ListDictionary(null);
			list.Add(key, value);
		} else if (list.get_Count() < CutoverPoint - 1) {
			list.Add(key, value);
		} else {
			ChangeOver();
			_hashtable.Add(key, value);
		}
		
	}

	@Override
	public  void Add_IDictionary(Object key, Object value) {
		Add(key, value);
	}

	/**
	 * Copies every list entry into a fresh hashtable of size 13, then drops the list so that only
	 * one store stays live.
	 */
	private  void ChangeOver() {
		IDictionaryEnumerator en;
		en = list.GetEnumerator();

		if (caseInsensitive)
			_hashtable = new hashtable(InitialHashtableSize,
					get_HashCodeProvider(), get_Comparer());
		else
			_hashtable = new hashtable(InitialHashtableSize);
		while (en.MoveNext_IEnumerator()) {
			_hashtable.Add(en.get_Key_IDictionaryEnumerator(), en.get_Value_IDictionaryEnumerator());
		}
		list = null;
	}

	/**
	 * Drops both stores, so the next Add starts a new list even when the constructor had created a
	 * hashtable.
	 */
	public  void Clear() {
		_hashtable = null;
		list = null;
	}

	@Override
	public  void Clear_IDictionary() {
		Clear();
	}

	public  boolean Contains(Object key) {
		if (_hashtable != null)
			return _hashtable.Contains(key);

		if (list != null)
			return list.Contains(key);

		return false;
	}

	@Override
	public  boolean Contains_IDictionary(Object key) {
		return Contains(key);
	}

	public  void CopyTo(array array, int index) {
		if (_hashtable != null)
			_hashtable.CopyTo(array, index);
		else
			get_List().CopyTo_ICollection(array, index);
	}

	@Override
	public  void CopyTo_ICollection(array array, int index) {
		CopyTo(array, index);
	}

	@Override
	public  IEnumerator GetEnumerator_IEnumerable() {
		if (_hashtable != null)
			return _hashtable.GetEnumerator();
		return get_List().GetEnumerator_IEnumerable();
	}

	public  IDictionaryEnumerator GetEnumerator() {
		if (_hashtable != null)
			return _hashtable.GetEnumerator();
		return get_List().GetEnumerator();
	}

	@Override
	public  IDictionaryEnumerator GetEnumerator_IDictionary() {
		return GetEnumerator();
	}

	/**
	 * Never moves entries back to a list, however few remain.
	 */
	public  void Remove(Object key) { //Expecting a system.ArgumentNullException: Key cannot be null.
		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");

		if (_hashtable != null)
			_hashtable.Remove(key);
		else if (list != null)
			list.Remove(key);
	}

	@Override
	public  void Remove_IDictionary(Object key) {
		Remove(key);
	}

	private static  IComparer get_Comparer() {
		if (comparer == null)
			comparer = new SymbolEqualComparer();
		return comparer;
	}

	/**
	 * Zero when neither store exists yet.
	 */
	public  int get_Count() {
		if (_hashtable != null)
			return _hashtable.get_Count();
		else if (list != null)
			return list.get_Count();
		return 0;
	}

	@Override
	public  int get_Count_ICollection() {
		return get_Count();
	}

	private static  IHashCodeProvider get_HashCodeProvider() {
		if (hashCodeProvider == null)
			hashCodeProvider = new CaseInsensitiveHashCodeProvider(
					CultureInfo.get_InvariantCulture());

		return hashCodeProvider;
	}

	public  boolean get_IsFixedSize() {
		
		return false;
	}

	@Override
	public  boolean get_IsFixedSize_IDictionary() {
		return get_IsFixedSize();
	}

	public  boolean get_IsReadOnly() {
		return false;
	}

	@Override
	public  boolean get_IsReadOnly_IDictionary() {
		return get_IsReadOnly();
	}

	public  boolean get_IsSynchronized() {

		return false;
	}

	@Override
	public  boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	/**
	 * A null key is rejected here only when no store exists; otherwise the store's own lookup
	 * handles it.
	 */
	public  Object get_Item(Object key) { //Expecting a system.ArgumentNullException: Key cannot be null.

		if (_hashtable != null)
			return _hashtable.get_Item(key);
		if (list != null)
			return list.get_Item(key);
		
		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");
		
		return null;
	}

	@Override
	public  Object get_Item_IDictionary(Object key) {
		return get_Item(key);
	}
	

	/**
	 * Creates an empty list when neither store exists, so the read methods that call it can return
	 * empty results. The comparer choice matches Add.
	 */
	private  ListDictionary get_List() {
		if (list == null)
			if (!caseInsensitive)
				list = new ListDictionary(null);
			else
				list = new ListDictionary(get_Comparer());
		return list;
	}

	public  Object get_SyncRoot() {

		return this;
	}

	@Override
	public  Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	public  ICollection get_Values() {
		if (_hashtable != null)
			return _hashtable.get_Values();
		return get_List().get_Values();
	}

	@Override
	public  ICollection get_Values_IDictionary() {
		return get_Values();
	}

	/**
	 * The cutover check runs even when the key is already in a full list, so replacing a value can
	 * trigger ChangeOver.
	 */
	public  void set_Item(Object key, Object value) {
		if (_hashtable != null)
			_hashtable.set_Item(key, value);
		else if (list != null) {
			if (list.get_Count() < CutoverPoint - 1)
				list.set_Item(key, value);
			else {
				ChangeOver();
				_hashtable.set_Item(key, value);
			}
		} else
			get_List().set_Item(key, value);
	}

	@Override
	public  void set_Item_IDictionary(Object key, Object value) {
		set_Item(key, value);
	}

	public  ICollection get_Keys() {
		if (_hashtable != null)
			return _hashtable.get_Keys();
		else
			return get_List().get_Keys();
	}

	@Override
	public  ICollection get_Keys_IDictionary() {
		return get_Keys();
	}

}
