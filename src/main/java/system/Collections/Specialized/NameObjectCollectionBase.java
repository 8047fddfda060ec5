/*
 * Stores name/value entries in insertion order in an array list, while a hashtable maps each
 * non-null key to the first entry added under it and a separate slot holds the first null-key
 * entry. The table and the slot serve lookups by key, and the array serves positional access,
 * counting and enumeration, so duplicate keys appear more than once by position. Each change
 * increments a shared version number, and key enumerators compare it against their snapshot unless
 * the collection is read-only. The read-only flag is checked before add, clear, remove and
 * key-based set. The keys view and the enumerators read the live base object rather than a copy.
 */
package system.Collections.Specialized;

import system.Collections.CaseInsensitiveComparer;
import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IHashCodeProvider;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Serialization.IDeserializationCallback;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.array;

public abstract class NameObjectCollectionBase extends Objectpeer	implements	

	ICollection,
	IEnumerable,
	ISerializable,
	IDeserializationCallback
	{	
	public static final String AN_iNET = "system"; 

	/**
	 * The hash provider and comparer must be assigned before Reset, because Reset builds the
	 * hashtable from them.
	 */
	protected	NameObjectCollectionBase()
	{
		_hashProvider = CaseInsensitiveHashCodeProvider.get_Default();	
		_comparer     = CaseInsensitiveComparer.get_Default();		
		Reset();
	} 

	protected	NameObjectCollectionBase(int capacity)
	{
		_hashProvider = CaseInsensitiveHashCodeProvider.get_Default();	
		_comparer     = CaseInsensitiveComparer.get_Default();		
		Reset(capacity);
	} 

	protected	NameObjectCollectionBase(IHashCodeProvider hashProvider, IComparer comparer)
	{
		_hashProvider = hashProvider;
		_comparer     = comparer;
		Reset();
	} 

	protected	NameObjectCollectionBase(int capacity, IHashCodeProvider hashProvider, IComparer comparer)
	{
		_hashProvider = hashProvider;
		_comparer     = comparer;
		Reset(capacity);
	} 

	/**
	 * This only records the serialization info; Reset is not called, so no entry storage is
	 * created here.
	 */
	protected	NameObjectCollectionBase(SerializationInfo info, StreamingContext context)
	{
		_serializationInfo = info;
	}

	/**
	 * The entry is always appended to the array, but the table and the null slot keep only the
	 * first entry for a key. For example, with the default comparer, adding "a"→1 and then "A"→2
	 * gives two positional entries, while BaseGet("a") returns 1.
	 */
	protected void	BaseAdd(String key, Object value)
	{
		if (_readOnly) throw new NotSupportedException("Collection is read-only.");	
		NameObjectEntry entry = new NameObjectEntry(key, value);
		if (key == null)
		{ 
			if (_nullKeyEntry == null)
			_nullKeyEntry = entry;
		}
		else if (_entriesTable.get_Item(key) == null)
		{	_entriesTable.Add(key, entry);
		}
		// The entry is appended even when the key already exists, so positional count includes
		// duplicates.
		_entriesArray.Add(entry);
		_version++;
	} 

	protected void	BaseClear()
	{
		if (_readOnly) throw new NotSupportedException("Collection is read-only.");	
		Reset();
	}

	/**
	 * This returns null both for a missing key and for a key whose stored value is null.
	 */
	protected Object 	BaseGet(String key)
	{
		NameObjectEntry entry = FindEntry(key); 
		return (entry == null ? null : entry.value);
	}

	protected Object 	BaseGet(int index)
	{
		NameObjectEntry entry = (NameObjectEntry)_entriesArray.get_Item(index);
		return entry.value;		
	}

	/**
	 * Keys come back in insertion order, including duplicates and null keys.
	 */
	protected String[]	BaseGetAllKeys()
	{
		int count = _entriesArray.get_Count();
		String[] keys = new String[count];
		for (int i = 0; i < count; i++)
			keys[i] = BaseGetKey(i);
		return keys;
	}

	protected Object[] 	BaseGetAllValues()
	{
		int count = _entriesArray.get_Count();
		Object[] values = new Object[count];
		for (int i = 0; i < count; i++)
			values[i] = BaseGet(i);
		return values;
	}

	/**
	 * If the created array is not an Object[], or a value does not fit its element type, the Java
	 * exception is caught and an InvalidCastException is thrown instead.
	 */
	protected Object[] 	BaseGetAllValues(Type type)
	{
		int count = _entriesArray.get_Count();
		Object a = array.CreateInstance(type, count).value;
		try
		{
		Object[] values = (Object[])a;
		for (int i = 0; i < count; i++)
			values[i] = BaseGet(i);
		return values;
		}
		catch(java.lang.Exception e) {}
		throw new InvalidCastException();
	}

	protected String   BaseGetKey(int index)
	{
		NameObjectEntry entry = (NameObjectEntry)_entriesArray.get_Item(index);
		return entry.Key;
	}

	/**
	 * Only non-null keys live in the table, so a collection that holds only null-key entries
	 * reports false.
	 */
	protected boolean  BaseHasKeys()
	{
		return (_entriesTable.get_Count() > 0);
	}

	/**
	 * The scan runs from the last index down, so each RemoveAt shifts only indexes that were
	 * already visited.
	 */
	protected void	BaseRemove(String key)
	{
		if (_readOnly) throw new NotSupportedException("Collection is read-only.");	
		int i = _entriesArray.get_Count() - 1;
		if (key == null)
		{
			_nullKeyEntry = null;	
			while (i >= 0)
			{
				if (BaseGetKey(i) == null)	
				_entriesArray.RemoveAt(i);
				i--;
			}
		}
		else
		{
			// The target is the table's entry for the key. An array entry is removed when its own
			// key looks up that same entry object. For example, with entries "a","B","A", removing
			// "a" deletes indexes 2 and 0. If the key is absent, the target is null and nothing is
			// removed.
			Object target = _entriesTable.get_Item(key);
			while (i >= 0)
			{
				// Array entries match under the same comparer the table uses.
				if (target != null && BaseGetKey(i) != null && _entriesTable.get_Item(BaseGetKey(i)) == target)	
				_entriesArray.RemoveAt(i);
				i--;
			}
			// The table entry is removed only after the scan, because the scan relies on table
			// lookups of each array key to recognise matches.
			_entriesTable.Remove(key);	
		}
		// The version is incremented even when nothing matched.
		_version++;	
	}
 
	/**
	 * The key's table entry or null slot is cleared as well, so any other array entries sharing
	 * that key remain reachable only by index.
	 */
	protected void 	BaseRemoveAt(int index)
	{
		if (_readOnly) throw new NotSupportedException("Collection is read-only.");	
		String key = BaseGetKey(index);
		if (key == null)
		{
			_nullKeyEntry = null;	
		}
		else
		{
			_entriesTable.Remove(key);	
		}
		_entriesArray.RemoveAt(index);
		_version++;	
	}
 
	/**
	 * Only the first entry for the key is updated. If no entry exists, the call becomes an add.
	 */
	protected void	BaseSet(String key, Object value)
	{
		if (_readOnly) throw new NotSupportedException("Collection is read-only.");		
		NameObjectEntry entry = FindEntry(key);
		if (entry != null)
		{
			entry.value = value;
			_version++;		
		}
		else
		{
			BaseAdd(key, value);
		}
	}

	/**
	 * The table references the same entry object, so a lookup by key sees the new value when this
	 * is the first entry for that key.
	 */
	protected void  BaseSet(int index, Object value)
	{
		NameObjectEntry entry = (NameObjectEntry)_entriesArray.get_Item(index);
		entry.value = value;
		_version++;		
	}

	/**
	 * This copies keys, not values, because the enumerator yields keys. Each key goes to the next
	 * position, starting at index.
	 */
	public void	CopyTo_ICollection(array array, int index)
	{
		IEnumerator enumerator = GetEnumerator();
		while (enumerator.MoveNext_IEnumerator())
		{
			array.SetValue(array, enumerator.get_Current_IEnumerator(), index++);
		}		
	} 

	private NameObjectEntry 	FindEntry(String key)
	{
		return (key == null ? _nullKeyEntry : (NameObjectEntry)_entriesTable.get_Item(key));
	}

	/**
	 * The enumerator walks keys by position, so duplicate and null keys are included.
	 */
	public IEnumerator	GetEnumerator()
	{
		return new NameObjectKeysEnumerator(this);
	} 

	public IEnumerator	GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	} 

	public void   GetObjectData(SerializationInfo info, StreamingContext  context){}
	/**
	 * The interface-named methods forward to the plain-named ones, so a subclass only needs to
	 * override the plain name.
	 */
	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext  context)
	{
		GetObjectData(info, context);
	} 

	public void   OnDeserialization(Object sender){}
	public void OnDeserialization_IDeserializationCallback(Object sender)
	{
		OnDeserialization(sender);
	} 

	/**
	 * The storage objects are replaced rather than emptied, and the version bump makes any open
	 * enumerator throw on its next use.
	 */
	private void Reset()
	{
		_entriesArray = new arrayList(); 	
		_entriesTable = new hashtable(_hashProvider, _comparer);
		_nullKeyEntry = null;	
		_version++;
	} 

	/**
	 * The capacity presizes both the array and the table.
	 */
	private void Reset(int capacity)
	{
		_entriesArray = new arrayList(capacity); 	
		_entriesTable = new hashtable(capacity, _hashProvider, _comparer);
		_nullKeyEntry = null;	
		_version++;
	} 

	protected IComparer 		get_Comparer()		
	{
		return _comparer;
	}
 
	public int 			get_Count()			
	{
		return _entriesArray.get_Count();
	}

	public int 			get_Count_ICollection()	
	{
		return get_Count();
	}

	public boolean 			get_IsSynchronized_ICollection() 	
	{
		return false;
	}

	protected IHashCodeProvider    get_HashCodeProvider()	
	{
		return _hashProvider;
	}
 
 	protected boolean    	get_IsReadOnly()		
	{
		return _readOnly;
	}

	/**
	 * The view is created once and cached. It reads the live collection, so it reflects later
	 * changes.
	 */
	public KeysCollection 			get_Keys()			
	{
		if (_keys == null) _keys = new KeysCollection(this);
		return _keys;
	}

	public Object 			get_SyncRoot_ICollection() 	
	{
		return this;
	}

	protected void 	set_IsReadOnly(boolean readOnly)
	{ 
		_readOnly = readOnly;
	}

	/**
	 * The array holds every entry in insertion order.
	 */
	public	arrayList			_entriesArray;
	/**
	 * The table maps each non-null key to the first entry added under it.
	 */
	public hashtable		_entriesTable;
	/**
	 * This is the first entry added with a null key, or null if there is none.
	 */
	public NameObjectEntry	_nullKeyEntry;
	public KeysCollection	_keys;
	public IHashCodeProvider  _hashProvider;
	public IComparer	      _comparer;
	/**
	 * The version is bumped by every mutation and compared by key enumerators.
	 */
	public int               _version;
	/**
	 * When this is true, enumerators skip the modification check.
	 */
	public boolean                _readOnly = false;
	public SerializationInfo _serializationInfo;

	/**
	 * The array and the table share one instance per entry, so setting its value is visible
	 * through both.
	 */
	public	static class NameObjectEntry extends Objectpeer
	{
		public static final String AN_iNET = "system"; 
		protected String Key;
		protected Object value;
	
		NameObjectEntry(){}

		NameObjectEntry(String name, Object value)
		{
			Key = name;
			this.value = value;
		}
	}

	/**
	 * This is a live view of the keys. Count and item access delegate to the owning collection on
	 * each call.
	 */
	public static	class KeysCollection extends Objectpeer	implements	

		ICollection,
		IEnumerable
	{
		public static final String AN_iNET = "system"; 

		public String Get(int index)
		{
			return _coll.BaseGetKey(index);
		}
 
		public IEnumerator	GetEnumerator()
		{
			return new NameObjectKeysEnumerator(_coll);
		} 

		public IEnumerator GetEnumerator_IEnumerable()
		{
			return GetEnumerator();
		}

		public void CopyTo_ICollection(array dest, int index)
		{
			IEnumerator enumerator = GetEnumerator();
			while (enumerator.MoveNext_IEnumerator())
			{
				array.SetValue(dest, enumerator.get_Current_IEnumerator(), index++);
			}		
		} 


		public int 		get_Count()				
		{
			return _coll.get_Count();
		}

		public int 		get_Count_ICollection()		
		{
			return get_Count();
		}

		public String 	get_Item(int index)		
		{
			return Get(index);
		}

		public boolean			get_IsSynchronized_ICollection()  	
		{
			return false;
		}

		public Object 		get_SyncRoot_ICollection()  	
		{
			return _coll;
		}


		KeysCollection(NameObjectCollectionBase coll)
		{
			_coll = coll;
		}

		public KeysCollection(){}
	
		public NameObjectCollectionBase _coll;
	}


	public static class NameObjectKeysEnumerator extends Objectpeer	implements	IEnumerator	
	{
		public static final String AN_iNET = "system"; 

		/**
		 * The position starts at -1, before the first element, and the version is snapshotted
		 * here.
		 */
		public NameObjectKeysEnumerator(NameObjectCollectionBase coll)
		{
			_coll = coll;
			_pos = - 1;
			version = _coll._version;
		} 

		public boolean	MoveNext()
		{
			// A read-only collection skips the version check, so a flag change followed by a
			// mutation goes undetected.
			if (!_coll._readOnly && version != _coll._version)
			throw new InvalidOperationException("Collection was modified after the enumerator was instantiated.");
			_pos++;
			// It returns false once the position reaches the live count. Further calls keep
			// advancing and keep returning false.
			return (_pos < _coll.get_Count());
		}
 
		public boolean	MoveNext_IEnumerator()
		{
			return MoveNext();
		} 

		public void  	Reset()
		{
			if (!_coll._readOnly && version != _coll._version)
			throw new InvalidOperationException("Collection was modified after the enumerator was instantiated.");
			_pos = -1;
		}

		public void  	Reset_IEnumerator()
		{
			Reset();
		}

		public Object 	get_Current()
		{
			if (!_coll._readOnly && version != _coll._version)
			throw new InvalidOperationException("Collection was modified after the enumerator was instantiated.");
			// A position of -1 means before the first element. A position of count or more means
			// past the end.
			if (_pos < 0 || _pos >= _coll.get_Count())
			throw new InvalidOperationException("Enumerator is positioned before the first element or after the last element of the collection ."); 
			return _coll.BaseGetKey(_pos);
		}
 
		public Object 	get_Current_IEnumerator()
		{
			return get_Current();
		}


		NameObjectKeysEnumerator(){}
	
		private NameObjectCollectionBase _coll;
		private int              _pos;
		private int              version;
	}
	
}
