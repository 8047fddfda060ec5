/*
 * Presents a collection of dictionaries as one dictionary that can be read and updated. Lookups
 * and updates walk the held dictionaries in their enumeration order, while the key, value and
 * count queries combine results from all of them. Add, Clear, Remove and CopyTo throw
 * NotSupportedException, so the set of keys can change only through the underlying dictionaries.
 * Each method opens its own enumerator over the held collection and disposes it in a finally block
 * when it implements IDisposable, so an early return still releases it.
 */
package system.Runtime.Remoting.Channels.Http;

import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IDisposable;
import system.NotSupportedException;
import system.Objectpeer;
import system.array;

public class AggregateDictionary extends Objectpeer implements IDictionary, ICollection,IEnumerable {
	public static final String AN_iNET = "system.runtime.remoting";
	/**
	 * Held as given rather than copied. Every element must be an IDictionary, since each walk
	 * casts it, and a null collection fails on the first call that enumerates it.
	 */
	public ICollection _dictionaries;

	public AggregateDictionary(ICollection dictionaries) {
		_dictionaries = dictionaries;
	}

	/**
	 * Returns the value from the first dictionary in enumeration order that contains the key, so
	 * if dictionaries A and B both hold key k, A's value wins. A null result means either that no
	 * dictionary has the key or that the first holder maps it to null.
	 */
	public Object get_Item(Object key) {
		IDictionary dic = null;
		Object item = null;

		IEnumerator enumerator = null;
		IDisposable dispose = null;

		enumerator = _dictionaries.GetEnumerator_IEnumerable();

		try {
			while (enumerator.MoveNext_IEnumerator()) {
				dic = (IDictionary) enumerator.get_Current_IEnumerator();
				if (dic.Contains_IDictionary(key)) {
					item = dic.get_Item_IDictionary(key);
					return item;
				}
			}
			return null;
		} finally {
			dispose = (enumerator instanceof IDisposable) ? (IDisposable) enumerator : null;
			if (dispose != null)
				dispose.Dispose_IDisposable();
		}
	}

	public Object get_Item_IDictionary(Object key) {
		return get_Item(key);
	}

	/**
	 * Overwrites the key in every dictionary that already contains it and in no other. A key that
	 * none of them holds is not added anywhere. For example, with k in both A and B, both get the
	 * new value.
	 */
	public void set_Item(Object key, Object value) {
		IDictionary dic = null;
		IEnumerator enumerator = null;
		IDisposable dispose = null;

		enumerator = _dictionaries.GetEnumerator_IEnumerable();
		try {
			while (enumerator.MoveNext_IEnumerator()) {
				dic = (IDictionary) enumerator.get_Current_IEnumerator();
				if (!dic.Contains_IDictionary(key))
					continue;
				dic.set_Item_IDictionary(key, value);
			}
		} finally {
			dispose = (enumerator instanceof IDisposable) ? (IDisposable) enumerator : null;
			if (dispose != null)
				dispose.Dispose_IDisposable();
		}
	}

	public void set_Item_IDictionary(Object key, Object value) {
		set_Item(key, value);
	}

	/**
	 * Builds a new list by appending each dictionary's keys in enumeration order. A key held by
	 * two dictionaries appears twice, and a dictionary that reports null keys is skipped.
	 */
	public ICollection get_Keys() {
		arrayList keys = null;
		Object key = null;
		IDictionary dict = null;
		ICollection dictKeys = null;
		IEnumerator dictEnum = null;
		IEnumerator keyEnum = null;
		IDisposable dispose = null;

		keys = new arrayList();
		dictEnum = _dictionaries.GetEnumerator_IEnumerable();
		try {
			while (dictEnum.MoveNext_IEnumerator()) {
				dict = (IDictionary) dictEnum.get_Current_IEnumerator();
				dictKeys = dict.get_Keys_IDictionary();
				if (dictKeys == null)
					continue;
				keyEnum = dictKeys.GetEnumerator_IEnumerable();
				try {
					while (keyEnum.MoveNext_IEnumerator()) {
						key = keyEnum.get_Current_IEnumerator();
						keys.Add(key);
					}
				} finally {
					dispose = (keyEnum instanceof IDisposable) ? (IDisposable) keyEnum : null;
					if (dispose != null)
						dispose.Dispose_IDisposable();
				}
			}
			return keys;
		} finally {
			dispose = (dictEnum instanceof IDisposable) ? (IDisposable) dictEnum : null;
			if (dispose != null)
				dispose.Dispose_IDisposable();
		}
	}

	public ICollection get_Keys_IDictionary() {
		return get_Keys();
	}

	/**
	 * Mirrors get_Keys: each dictionary's values are appended in turn, duplicates are kept and
	 * null value collections are skipped.
	 */
	public ICollection get_Values() {
		arrayList values = null;
		Object value = null;
		IDictionary dict = null;
		ICollection dictValues = null;
		IEnumerator dictEnum = null;
		IEnumerator valueEnum = null;
		IDisposable dispose = null;

		values = new arrayList();
		dictEnum = _dictionaries.GetEnumerator_IEnumerable();
		try {
			while (dictEnum.MoveNext_IEnumerator()) {
				dict = (IDictionary) dictEnum.get_Current_IEnumerator();
				dictValues = dict.get_Values_IDictionary();
				if (dictValues == null)
					continue;
				valueEnum = dictValues.GetEnumerator_IEnumerable();
				try {
					while (valueEnum.MoveNext_IEnumerator()) {
						value = valueEnum.get_Current_IEnumerator();
						values.Add(value);
					}
				} finally {
					dispose = (valueEnum instanceof IDisposable) ? (IDisposable) valueEnum : null;
					if (dispose != null)
						dispose.Dispose_IDisposable();
				}
			}
			return values;
		} finally {
			dispose = (dictEnum instanceof IDisposable) ? (IDisposable) dictEnum : null;
			if (dispose != null)
				dispose.Dispose_IDisposable();
		}
	}

	public ICollection get_Values_IDictionary() {
		return get_Values();
	}

	/**
	 * Stops at the first dictionary that reports the key, so later dictionaries are not queried.
	 */
	public boolean Contains(Object key) {
		boolean bContain = false;
		IDictionary dict = null;

		IEnumerator enumerator = null;
		IDisposable dispose = null;

		enumerator = _dictionaries.GetEnumerator_IEnumerable();
		try {
			while (enumerator.MoveNext_IEnumerator() == true) {
				dict = (IDictionary) enumerator.get_Current_IEnumerator();
				if (dict.Contains_IDictionary(key) == true) {
					bContain = true;
					return bContain;
				}
			}
			return bContain;
		} finally {
			dispose = (enumerator instanceof IDisposable) ? (IDisposable) enumerator : null;
			if (dispose != null)
				dispose.Dispose_IDisposable();
		}
	}

	public boolean Contains_IDictionary(Object key) {
		return Contains(key);
	}

	public boolean get_IsReadOnly() {
		return false;
	}

	public boolean get_IsReadOnly_IDictionary() {
		return get_IsReadOnly();
	}

	/**
	 * Reports a fixed size because Add and Remove throw. IsReadOnly is false because set_Item can
	 * still change the values of existing keys.
	 */
	public boolean get_IsFixedSize() {
		return true;
	}

	public boolean get_IsFixedSize_IDictionary() {
		return get_IsFixedSize();
	}

	public void Add(Object key, Object value) {
		throw new NotSupportedException();
	}

	public void Add_IDictionary(Object key, Object value) {
		Add(key, value);
	}

	public void Clear() {
		throw new NotSupportedException();
	}

	public void Clear_IDictionary() {
		Clear();
	}

	public void Remove(Object key) {
		throw new NotSupportedException();
	}

	public void Remove_IDictionary(Object key) {
		Remove(key);
	}

	/**
	 * Enumeration is delegated to a DictionaryEnumeratorByKeys built over this aggregate, and
	 * GetEnumerator_IEnumerable returns the same kind of enumerator.
	 */
	public IDictionaryEnumerator GetEnumerator() {
		return new DictionaryEnumeratorByKeys(this);
	}

	public IDictionaryEnumerator GetEnumerator_IDictionary() {
		return GetEnumerator();
	}

	public void CopyTo(array array, int index) {
		throw new NotSupportedException();
	}

	public void CopyTo_ICollection(array array, int index) {
		CopyTo(array, index);
	}

	/**
	 * Sums each dictionary's own count without removing duplicates. If A has 2 entries and B has
	 * 3, and they share one key, the result is 5, one more than the number of distinct keys.
	 */
	public int get_Count() {
		int count = 0;
		IDictionary dict = null;

		IEnumerator enumerator = null;
		IDisposable dispose = null;

		enumerator = _dictionaries.GetEnumerator_IEnumerable();
		try {
			while (enumerator.MoveNext_IEnumerator() == true) {
				dict = (IDictionary) enumerator.get_Current_IEnumerator();
				count += dict.get_Count_ICollection();
			}
			return count;
		} finally {
			dispose = (enumerator instanceof IDisposable) ? (IDisposable) enumerator : null;
			if (dispose != null)
				dispose.Dispose_IDisposable();
		}
	}

	public int get_Count_ICollection() {
		return get_Count();
	}

	/**
	 * Returns the aggregate itself as the lock object. IsSynchronized is false, and locking this
	 * instance does not lock the held dictionaries.
	 */
	public Object get_SyncRoot() {
		return this;
	}

	public Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	public boolean get_IsSynchronized() {
		return false;
	}

	public boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	public final IEnumerator GetEnumerator_IEnumerable() {
		return new DictionaryEnumeratorByKeys(this);
	}
}
