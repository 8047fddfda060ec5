/*
 * Implements a dictionary keyed by arbitrary objects on top of a java.util.HashMap, using the
 * member names and interface bridges of a System.Collections-style Hashtable. Null values are
 * stored as NullValue placeholders and turned back into null on reads. When an IComparer is set,
 * each lookup first maps the caller's key to an equivalent stored key through mapKey, so keys the
 * comparer treats as equal share one entry. Key and value views and HashtableEnumerator read the
 * table's map directly. Serialization writes parallel key and value arrays in GetObjectData, and
 * the serialization constructor leaves rebuilding to OnDeserialization.
 */
package system.Collections;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Iterator;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ICloneable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Serialization.IDeserializationCallback;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.array;

/**
 * Each bridge method such as get_Item_IDictionary or Contains_IDictionary calls the plain-named
 * member. A subclass that overrides the plain member, as SyncHashtable does, therefore changes
 * both.
 */
public class hashtable extends system.Objectpeer implements IDictionary, ICollection, IEnumerable, ISerializable,	IDeserializationCallback, ICloneable
{

	public static final String AN_iNET = "mscorlib"; 
  /**
   * A stored value is never null, because putValue wraps null in a NullValue. A key's presence and
   * its value can therefore be told apart.
   */
  private HashMap internalHashmap;

  /**
   * Both views are created on first request and cached, so repeated calls return the same object.
   * That object reads the live table; it is not a copy.
   */
  private KeyCollection keys;
  private ICollection values;
  
  /**
   * Consulted by GetHash and serialization; the HashMap itself places entries by each key's own
   * hashCode.
   */
  private IHashCodeProvider hcp;  
	/**
	 * When set, it decides key equality in mapKey and KeyEquals. When null, keys match by equals
	 * and hashCode.
	 */
	private IComparer comparer;
	/**
	 * Recorded for serialization. Constructors that take no load factor leave it at 0.0, and the
	 * HashMap uses its own default.
	 */
	private float loadFactor; 

  private SerializationInfo m_siInfo; //A temporary variable which we need during deserialization.

	public hashtable()
	{
	  internalHashmap = new HashMap();
	}
	
	public hashtable(int capacity)
	{
		 // HashMap throws IllegalArgumentException for a negative capacity; the capacity is a
		 // sizing hint, not a limit.
		 internalHashmap = new HashMap(capacity);
	}

	public hashtable(int capacity, IHashCodeProvider _hcp, IComparer _comparer)
	{
		this(capacity);
	  hcp = _hcp;  
	  comparer = _comparer;
	}

	public hashtable(int capacity, float loadFactor)
	{
   // HashMap rejects a non-positive or NaN load factor with IllegalArgumentException.
   internalHashmap = new HashMap(capacity, loadFactor);
   this.loadFactor = loadFactor;
	}

	public hashtable(int capacity, float loadFactor, IHashCodeProvider _hcp, IComparer _comparer)
	{
		this(capacity, loadFactor); 
  	hcp = _hcp;
  	comparer = _comparer; 
		this.loadFactor = loadFactor; 
	}

	public hashtable(IDictionary d)
	{
		// Copies of a dictionary default to load factor 1.0, with no hcp and no comparer.
		this(d, 1.0f, null, null);
	}

	public hashtable(IDictionary d, IHashCodeProvider hcp, IComparer comparer)
	{
  	this(d, 1.0f, hcp, comparer);

	}

	public hashtable(IDictionary d, float loadFactor)
	{
		this(d, loadFactor, null, null);
	}

	public hashtable(SerializationInfo info, StreamingContext context)
	{
		// The table starts empty; entries arrive only when OnDeserialization runs with the stored
		// info.
		this();
		m_siInfo = info;
	}

	public hashtable(IDictionary d, float loadFactor, IHashCodeProvider _hcp, IComparer _comparer)
	{
		// The constructor call must come first, so d's count is read through a null-safe
		// conditional and the null check follows it. A null d throws after an empty map has been
		// built.
		this((d == null) ? 0 : d.get_Count_ICollection (), loadFactor, _hcp, _comparer);
	  if (d == null)
			throw new ArgumentNullException ("d", "Dictionary cannot be null.");
		// Entries go through Add. With a comparer, source keys that compare equal collapse into
		// one entry holding the last value enumerated.
		IDictionaryEnumerator enumer = d.GetEnumerator_IDictionary();
		while(enumer.MoveNext_IEnumerator())
	    this.Add(enumer.get_Key_IDictionaryEnumerator(), enumer.get_Value_IDictionaryEnumerator());
  }

	public hashtable(IHashCodeProvider hcp, IComparer comparer)
	{
		this(0, 1.0f, hcp, comparer);
	}

	protected IComparer get_comparer() {
		return comparer;
	} 

  public int get_Count() {
    return internalHashmap.size();
  }

  public int get_Count_ICollection() {
    return get_Count();
  }

	public boolean get_IsFixedSize () { 
		return false;
	}

	public boolean get_IsFixedSize_IDictionary () {
	  return get_IsFixedSize ();
	}

	protected IHashCodeProvider get_Hcp () {
		return hcp;
	}

	public boolean get_IsReadOnly()
	{
		return false;
	}

	public boolean get_IsReadOnly_IDictionary () {
		return this.get_IsReadOnly ();
	}

	public boolean get_IsSynchronized() {
		return false;
	}
   
	public boolean get_IsSynchronized_ICollection()
  {
		 return get_IsSynchronized();
  }

	public Object get_Item(Object key) 
	{
		return getValue(key);
	}

	public Object get_Item_IDictionary(Object key)
	{
		return get_Item(key);
	}

	/**
	 * Returns null both for a missing key and for a key stored with a null value; Contains tells
	 * the two apart.
	 */
	private Object getValue(Object key) {
 
   key = mapKey(key);
	 // Without this check, a missing key would make get return null, and value.getClass() would
	 // then throw NullPointerException.
	 if(internalHashmap.containsKey(key))
	 {
	   // The NullValue class is looked up once by its binary name and cached in nullValueClass. An
	   // exact class match turns the placeholder back into null.
	   Object value = internalHashmap.get(key); 
	   // null values are stored as NullValue placeholders
	   if(value.getClass() == (nullValueClass == null ? (nullValueClass = classForName("system.Collections.hashtable$NullValue")) : nullValueClass))
	     return null;
   		return value;
	 }
	 else
	   return null;	  	

  }

  /**
   * Translates the caller's key into the key object actually stored, so HashMap operations reach
   * the entry the comparer considers equal. Example: with a case-insensitive comparer and "Abc"
   * stored, mapKey("ABC") fails the direct containsKey, scans, finds Compare("ABC","Abc") == 0 and
   * returns "Abc".
   */
  private Object mapKey(Object key)
  {
      if (comparer == null)
          return key;
      else
          if (internalHashmap.containsKey(key))
              return key;
          else// we need to scan the Keys till we find the equivalent one
          {
              // This is a linear scan: a miss costs one Compare call per stored key, and the first
              // stored key that compares equal wins.
              for(Iterator internalKeys = internalHashmap.keySet().iterator(); internalKeys.hasNext(); )
              {
                  Object internalKey = internalKeys.next();
                  if(comparer.Compare_IComparer(key,internalKey)==0)
                      return internalKey;
              }
              // We won't actually find it, so lets just only search the way a standard
              // Hashtable would and that way we return null to the get_Item
              return key;
          }
  }

	public ICollection get_Keys() 
	{
    if (keys ==null)
       keys = new KeyCollection(this);
   return keys;  
	}

	public ICollection get_Keys_IDictionary()
	{
		return get_Keys();
	}

	public Object get_SyncRoot()
	{
	  // The table itself is the lock object, and both views return it as well, so one lock covers
	  // all three.
	  return this;
	}

	public Object get_SyncRoot_ICollection()
  {
		 return get_SyncRoot();
  }

	public ICollection get_Values()
  {
  if (values ==null)
       values = new ValueCollection(this);
    return values;
  }

	public ICollection get_Values_IDictionary()
	{
		return get_Values();
  }

	protected void set_comparer(IComparer value)
	{
		comparer = value;
	}

	protected void set_Hcp(IHashCodeProvider value)
	{
	  hcp = value;
	}

	public void set_Item(Object key, Object obj)
  {
    putValue(key, obj);
  }

   private void putValue(Object key, Object value)
   {
      // HashMap can hold null, but the placeholder keeps null-valued entries apart in getValue.
      // With a comparer, a key that compares equal to a stored key replaces that entry.
      key = mapKey(key);
      // Each null becomes a fresh NullValue; getValue and ContainsValue recognise it by its class,
      // not by identity.
      if(value == null)
        value = new NullValue();
      // put replaces any existing value, so Add and set_Item behave the same way: a duplicate key
      // overwrites the old value instead of throwing.
      internalHashmap.put(key, value);
   }

	 public void set_Item_IDictionary(Object key, Object obj)
	 {
	   set_Item(key,obj);
	 }

	public void Add(Object key, Object value)
	{
	   putValue(key, value);
	}

	public void Add_IDictionary(Object key, Object value)
	{
	   Add(key,value);
	}

	public void Clear()
	{
    internalHashmap.clear();
	}

	public void Clear_IDictionary()
	{
	  Clear();
	}

  /**
   * The clone shares the comparer, the hcp and the key and value objects, but gets a new map.
   * Later Adds or Removes on either table leave the other untouched. The cached views are not
   * carried over, so the clone builds its own on demand.
   */
  public Object Clone()
  {
      hashtable ret = new hashtable();
      ret.comparer = comparer;
      ret.hcp = hcp;
      ret.internalHashmap = new HashMap();
      for( Iterator iter = internalHashmap.keySet().iterator(); iter.hasNext(); )
      {
        Object key = iter.next();
        // Values are copied raw, placeholders included, so null-valued entries stay null in the
        // clone.
        Object value = internalHashmap.get(key);
        ret.internalHashmap.put(key,value);
      }
      ret.lock = false;
      return ret;
  }

  public Object Clone_ICloneable()
  {
      return Clone();
  }

	public boolean Contains(Object key)
	{
    key = mapKey(key);
    return internalHashmap.containsKey(key);
	}

	public boolean Contains_IDictionary(Object key)
	{
	  return Contains(key);
	}

	public boolean ContainsKey(Object key)
	{
	  key = mapKey(key);
	  return internalHashmap.containsKey(key);
	}

	public boolean ContainsValue(Object value)
	{
	  // Null has to be found by placeholder type, since stored values are never null and
	  // HashMap.containsValue(null) would find nothing.
	  if(value == null)
	  {
	    for(Iterator iter = internalHashmap.values().iterator(); iter.hasNext(); )
	      if(iter.next() instanceof NullValue)
	        return true;
	    return false;
	  }
	  // Non-null values are matched with equals across every entry in a linear scan; the comparer
	  // plays no part here.
	  return internalHashmap.containsValue(value);
	}

	protected boolean KeyEquals(Object item, Object key)
	{ 
	  // With no comparer set, item.equals throws NullPointerException when item is null.
	  return comparer == null ? item.equals(key) : comparer.Compare_IComparer(item, key) == 0;
	}

	/**
	 * Checks run in this order: null, rank, negative index, then room. Example: a 5-slot array at
	 * index 2 with 4 entries fails, because 5 < 4 + 2. With 3 entries it fits exactly, filling
	 * slots 2 to 4.
	 */
	public void CopyTo(array arr, int arrayIndex)
	{
	  if(arr == null || arr.value == null)
      throw new ArgumentNullException("array", "Array cannot be null.");
    if(array.get_Rank(arr) != 1) 
      throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
    if(arrayIndex < 0) 
      throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
    if(Array.getLength(arr.value) < (get_Count() + arrayIndex))
      throw new ArgumentException("Combination of Array index plus size was not large enough.");
    CopyEntries(arr, arrayIndex);
	}

	/**
	 * Slots follow HashMap iteration order, not insertion order. Nothing is bounds-checked here,
	 * so callers must check first.
	 */
	private void CopyEntries(array arr, int arrayIndex)
  {
      for(Iterator iter = internalHashmap.keySet().iterator(); iter.hasNext(); )
      {
        Object key   = iter.next();
        // Entries are written as DictionaryEntry objects holding the value, with placeholders as null.
        DictionaryEntry de = new DictionaryEntry(key,getValue(key));
        array.SetValue(arr, de, arrayIndex++);
      }
  }

	public void CopyTo_ICollection(array arr, int arrayIndex)
  {
	   CopyTo(arr, arrayIndex);
  }

	public IDictionaryEnumerator GetEnumerator()
	{
	  // Mode 3 makes Current yield a DictionaryEntry per key; KeyCollection uses mode 1 and
	  // ValueCollection mode 2.
	  return new HashtableEnumerator(this, 3);
	}

	public IDictionaryEnumerator GetEnumerator_IDictionary()
	{
	  return GetEnumerator();
	}

	/**
	 * Hashes the stored equivalent of key, so two keys the comparer treats as equal give the same
	 * hash once one of them is stored. With no hcp, a null key throws NullPointerException from
	 * hashCode.
	 */
	protected int GetHash(Object key)
	{
	  key = mapKey(key);
	  return hcp == null ? key.hashCode() : hcp.GetHashCode_IHashCodeProvider(key);
  }

	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
   if (info == null)
    throw new ArgumentNullException ("info");
  info.AddValue ("LoadFactor", loadFactor);
  info.AddValue ("Comparer", get_comparer(), Type.GetType ("System.Collections.IComparer", "mscorlib"));
  info.AddValue ("HashCodeProvider", get_Hcp (), Type.GetType ("System.Collections.IHashCodeProvider", "mscorlib"));
  info.AddValue ("HashSize", get_Count());
  Object [] objKeys = new Object [get_Count ()];
  Object [] objValues = new Object [get_Count ()];

  // Keys and values are paired by position, so the map must not change between these two copies,
  // which walk keySet and values of the same HashMap.
  CopyKeys (new array (objKeys), 0);
	CopyValues (new array (objValues), 0);

  info.AddValue ("Keys", objKeys, Type.GetType ("System.Object[]", "mscorlib"));
  info.AddValue ("Values", objValues, Type.GetType ("System.Object[]", "mscorlib"));
  }

  private void CopyKeys(array newKeys, int index)
  {
  int x = index;
  for(Iterator iter = internalHashmap.keySet().iterator(); iter.hasNext(); )
	{
		Object key   = iter.next();                                                                              
		newKeys.set_Item_IList(x,key); 
    x++;
	}
  }

  /**
   * Placeholders are unwrapped, so null-valued entries come out as null, matching what
   * OnDeserialization accepts.
   */
  private void CopyValues(array newValues, int index)
  {
	int x = index;
	for(Iterator iter = internalHashmap.values().iterator(); iter.hasNext(); )
	{
		Object value   = iter.next();                                                                              
		newValues.set_Item_IList(x,value instanceof NullValue ? null : value); 
		x++;
	}
 }

	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
  {
   GetObjectData(info, context);
  }

	public void OnDeserialization(Object sender)
  {
 if (m_siInfo == null)
  return;
  
  // The comparer and hcp are restored before any entry is put, so mapKey already merges keys the
  // comparer treats as equal.
  loadFactor = m_siInfo.GetSingle ("LoadFactor");
  set_comparer((IComparer) m_siInfo.GetValue ("Comparer", Type.GetType ("System.Collections.IComparer", "mscorlib")));
  set_Hcp((IHashCodeProvider) m_siInfo.GetValue ("HashCodeProvider", Type.GetType ("System.Collections.IHashCodeProvider", "mscorlib")));
  // HashSize is read, but the number of entries comes from the length of the arrays.
  m_siInfo.GetInt32 ("HashSize");
  
  Object [] objKeys = (Object []) m_siInfo.GetValue ("Keys", Type.GetType ("System.Object[]", "mscorlib"));
  Object [] objValues = (Object []) m_siInfo.GetValue ("Values", Type.GetType ("System.Object[]", "mscorlib"));

  // Missing arrays, unequal lengths and null keys each raise SerializationException. Values may be
  // null; putValue wraps them.
  if (objKeys == null)
   throw new SerializationException ("Serialization_MissingKeys");
  if (objValues == null)
   throw new SerializationException ("Serialization_MissingValues");
  if (objKeys.length != objValues.length)
   throw new SerializationException ("Serialization_KeyValueDifferentSizes");

  for (int i = 0; i < objKeys.length; i ++)
   {
   if (objKeys [i] == null)
    throw new SerializationException ("Serialization_NullKey");
   // A key that repeats in the array, or equals an earlier key under the comparer, overwrites the
   // earlier value.
   putValue (objKeys [i], objValues [i]);
   }

  // Clearing the info makes a repeated callback return at the first check instead of adding the
  // entries again.
  m_siInfo = null;
  }

	public void OnDeserialization_IDeserializationCallback(Object sender)
	{
	   OnDeserialization(sender);
	}

	public void Remove(Object key)
	{
	  // Removing a missing key does nothing; with a comparer, the stored equivalent key is the one
	  // removed.
	  key = mapKey(key);
   internalHashmap.remove(key);
	}

	public void Remove_IDictionary(Object key)
	{
	  Remove(key);
	}

	/**
	 * The wrapper shares the given table's entries instead of copying them; calls made on that
	 * table directly do not take the wrapper's lock.
	 */
	public static hashtable Synchronized(hashtable table)
	{
		if (table == null)
			throw new ArgumentNullException ("table");
		 return new SyncHashtable(table);

	}	 

	public IEnumerator GetEnumerator_IEnumerable()
	{
	  return GetEnumerator();
	}
  // This is not close to compatible with the .Net ToString(). So compatibility should not be that important
  public String ToString()
  {
    // HashMap prints each entry as key=value. A null-valued entry shows the placeholder's default
    // Object.toString text rather than null.
    return internalHashmap.toString();
  }
	
//--------------------------------------------- 

public static class SyncHashtable extends hashtable
{

	public static final String AN_iNET = "mscorlib"; 

	/**
	 * The overrides below lock the wrapper and forward here. Because the inherited bridge methods
	 * call these overrides, the bridge methods are locked too.
	 */
	protected hashtable _table;
	
 public SyncHashtable(SerializationInfo info, StreamingContext context)
  {
  super (info, context);
  // Reads back the ParentTable value that this class's GetObjectData writes. OnDeserialization is
  // overridden to do nothing, so the info kept by super is never replayed.
  _table = (hashtable) info.GetValue ("ParentTable", Type.GetType ("System.Collections.Hashtable", "mscorlib"));
	}


	public SyncHashtable(hashtable table)
	{
	  _table = table;
	}

	public synchronized int get_Count() 
	{
		return _table.get_Count();
	}
	 
	public synchronized boolean get_IsFixedSize ()
	{
		return _table.get_IsFixedSize ();
	}

	public synchronized boolean get_IsReadOnly()
	{
     return _table.get_IsReadOnly();
	}

	public synchronized boolean get_IsSynchronized()
	{
	  return true;
	}

	public synchronized void set_Item(Object key, Object value)
	{
	  _table.set_Item(key,value);
	}

	public synchronized Object get_Item(Object key)
	{
	  return _table.get_Item(key);
	}

	public synchronized ICollection get_Keys()
	{
	  return _table.get_Keys();
	}

	/**
	 * Returns the wrapper, whose monitor is the one these synchronized methods take, so holding
	 * get_SyncRoot() keeps them out.
	 */
	public synchronized Object get_SyncRoot()
	{
	  return this;
	}

	public synchronized ICollection get_Values()
	{
	  return _table.get_Values();
	}

	public synchronized void Add(Object key, Object value)
	{
		_table.Add(key,value);
	}

	public synchronized void Clear()
	{
	  _table.Clear();
	}

	public synchronized Object Clone()
	{
	  // The copy gets a fresh wrapper, and with it a separate lock.
	  return new SyncHashtable((hashtable) _table.Clone());
	}

	public synchronized boolean Contains(Object key)
	{
	  return _table.Contains(key);
	}

	public synchronized boolean ContainsKey(Object key)
	{
	  return _table.ContainsKey(key);
	}

	public synchronized boolean ContainsValue(Object key)
	{
	  return _table.ContainsValue(key);
	}
 
	public synchronized void CopyTo(array arr, int arrayIndex)
	{
	  _table.CopyTo(arr, arrayIndex);
	}

	public synchronized IDictionaryEnumerator GetEnumerator()
	{
	  // The lock is released once the enumerator is returned. Callers that iterate must hold
	  // get_SyncRoot() themselves to keep writers out.
	  return _table.GetEnumerator();
	}
 
	protected synchronized int GetHash(Object key)
	{
	  return _table.GetHash(key);
	}

	public synchronized void GetObjectData(SerializationInfo info, StreamingContext context)
	{
	  info.AddValue ("ParentTable", _table, Type.GetType ("System.Collections.Hashtable", "mscorlib"));
	}

	protected synchronized boolean KeyEquals(Object item, Object key)
	{
	  return _table.KeyEquals(item, key);
	}

	public synchronized void  OnDeserialization(Object sender)
	{
	}

	public synchronized void Remove(Object key)
	{
	  _table.Remove(key);
	}

}

public static class ValueCollection extends system.Objectpeer implements ICollection, IEnumerable
   {
   public static final String AN_iNET = "mscorlib";
	 /**
	  * The backing table; the view holds no copy, so its count and contents track the table live.
	  */
	 private hashtable _hashtable;
	 
   ValueCollection(hashtable hash)
	 {
	  _hashtable = hash;
	 }

	public int get_Count_ICollection() 
	{
	  return _hashtable.get_Count();
	}
	 
	public boolean get_IsReadOnly()
	{
	  return true;
	}

	public boolean get_IsSynchronized()
	{
	  return _hashtable.get_IsSynchronized();
	}
 
	public boolean get_IsSynchronized_ICollection()
  {
		return get_IsSynchronized();
  } 

	public Object get_SyncRoot()
	{
	  return _hashtable.get_SyncRoot();
	}

	public Object get_SyncRoot_ICollection()
  {
		return get_SyncRoot();
   }
	 
	public void CopyTo(array arr, int arrayIndex) 
	{
		if (arr == null || arr.value == null ) 
			throw new ArgumentNullException ("array", "Array cannot be null.");
  
		Object b = arr.value;
  	
		if (array.get_Rank(b) != 1)
			throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
		if (arrayIndex < 0)
			throw new ArgumentOutOfRangeException ("arrayIndex", "Non-negative number required.");
		// Same room rule as hashtable.CopyTo: the index plus the count must not exceed the array
		// length.
		if (Array.getLength(b) < arrayIndex + _hashtable.get_Count ())
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

  	_hashtable.CopyValues(arr, arrayIndex);
	}

	public void CopyTo_ICollection(array arr, int arrayIndex)
	{
	  CopyTo(arr, arrayIndex);
	}
	
	public IEnumerator GetEnumerator()
	{
	  return new HashtableEnumerator(_hashtable, 2);
	}
 
	public IEnumerator GetEnumerator_IEnumerable()
	{
	  return GetEnumerator();
	}

  }

  private class NullValue
  {

  }

/**
 * Walks the table's key set live through a HashMap iterator, fetching each value with get_Item.
 * Changing the table during a walk can make a later MoveNext throw
 * ConcurrentModificationException.
 */
public static class HashtableEnumerator extends Objectpeer implements IDictionaryEnumerator,  ICloneable
{
  private Iterator internalIter;
  private hashtable _hashtab;
  private Object currentKey;
  private Object currentValue;
  /**
   * Current yields keys for 1, values for 2 and a DictionaryEntry for anything else.
   */
  private int getObjectRetType;
  /**
   * True only between a successful MoveNext and the next failing MoveNext or a Reset; it gates
   * Current and Entry.
   */
  private boolean current;
  
  public static final String AN_iNET = "mscorlib";
  
  public HashtableEnumerator(hashtable _hashtab, int _getObjectRetType)
	{
    this._hashtab = _hashtab;
  getObjectRetType = _getObjectRetType;
    current = false;
    internalIter = _hashtab.internalHashmap.keySet().iterator();
	}
 
  public Object get_Current()
  {
    if(!current)
      throw new InvalidOperationException("Enumeration has either not started or has already finished.");
    if(getObjectRetType == 1)
      return currentKey;
    else 
        if(getObjectRetType == 2)
            return currentValue;
        else
            return new DictionaryEntry(currentKey, currentValue);
  }
 
  public Object get_Current_IEnumerator()
	{
		return get_Current();
	}

  public DictionaryEntry get_Entry()
  {
    if(!current)
      throw new InvalidOperationException("Enumeration has either not started or has already finished.");
    return new DictionaryEntry(currentKey, currentValue);
  }
 
  public DictionaryEntry get_Entry_IDictionaryEnumerator()
	{
  	return get_Entry();
	}

  /**
   * Key and Value are not gated. Before the first MoveNext they return null, and after the end or
   * a Reset they keep the last entry.
   */
  public Object get_Key()
  {
    return currentKey;
  }
 
  public Object get_Key_IDictionaryEnumerator()
	{
  	return get_Key();
	}

  public Object get_Value()
  {
    return currentValue;
  }
 
  public Object get_Value_IDictionaryEnumerator()
	{
		return get_Value();
	}

  public Object Clone()
  {
    return MemberwiseClone();    
  }

  public Object Clone_ICloneable()
  {
    return Clone();
  }

  public boolean MoveNext()
  {
   if(internalIter.hasNext())
   {
       currentKey = internalIter.next();
       // The key came from the map itself, so mapKey finds it directly, no comparer scan runs, and
       // placeholders come back as null.
       currentValue = _hashtab.get_Item(currentKey);
       current = true;
       return true;
   }
   else
   {
       current = false;
       return false;
   }
  }
 
  public boolean MoveNext_IEnumerator()
	{
	  return MoveNext();
	}

  public void Reset()
  {
    current = false;
    // A fresh iterator restarts from the first key and sees the table's current contents.
    internalIter = _hashtab.internalHashmap.keySet().iterator();
  }
 
  public void Reset_IEnumerator()
	{
  	Reset();
	}		 
}

public static class KeyCollection extends system.Objectpeer implements ICollection, IEnumerable
{

public static final String AN_iNET = "mscorlib";
private hashtable _hashtable;

KeyCollection(hashtable hash)
 {
  _hashtable = hash;
 }

 public int get_Count_ICollection()
 {
  return _hashtable.get_Count();
 }

 public boolean get_IsReadOnly()
 {
  return true;
 }

 public boolean get_IsSynchronized()
 {
  return _hashtable.get_IsSynchronized();
 }

 public boolean get_IsSynchronized_ICollection()
 {
	 return get_IsSynchronized ();
 }

 public Object get_SyncRoot()
 {
  return _hashtable.get_SyncRoot();
 }

 public Object get_SyncRoot_ICollection()
 {
	 return get_SyncRoot ();
 }

 public void CopyTo(array arr, int arrayIndex)
 {
 // The null check wraps the other checks, but failures come in the same order as in
 // ValueCollection: null, rank, index, then room.
 if(arr != null && arr.value != null)
 {
 Object b = arr.value;
	 
   if (array.get_Rank(b) != 1)
     throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");

   if(arrayIndex < 0)
     throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");

   if(Array.getLength(b) < arrayIndex + _hashtable.get_Count())
     throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

   _hashtable.CopyKeys(arr, arrayIndex);

  }
 else
   throw new ArgumentNullException("arr", "Array cannot be null.");
 }

 public void CopyTo_ICollection(array arr, int arrayIndex)
 {
  CopyTo(arr, arrayIndex);
 }

  public IEnumerator GetEnumerator()
 {
  return new HashtableEnumerator(_hashtable, 1);
 }

  public IEnumerator GetEnumerator_IEnumerable()
 {
  return GetEnumerator();
 }
}


  /**
 *Rethrows any Throwable without the compiler requiring it to be declared,
 *since the type parameter hides whether it is a checked exception.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
}  

/**
 * Cache for the NullValue class, filled lazily by getValue. Concurrent first calls may both load
 * it and store the same Class object.
 */
static Class nullValueClass;

/**
 * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError and passing any
 * failure on unchecked through rethrow.
 */
static Class classForName(String className) {
    try {
        try {
        	return Class.forName(className);
        } catch (ClassNotFoundException e) {
        	throw new NoClassDefFoundError().initCause(e);
        }
    } catch (Throwable thrown) {
        //This throws the thrown object so we don't have to directly.
        throw rethrow(thrown);
    }
}


}
