/*
 * Dictionary view over a collection of IDictionary instances, searched in the order that
 * collection enumerates them. Lookups and Contains stop at the first dictionary holding the key,
 * while writes go to every dictionary that already contains it. Keys, Values and Count combine all
 * dictionaries, so a key present in two of them is listed and counted twice. Add, Clear, Remove
 * and CopyTo throw NotSupportedException, and the _IDictionary, _ICollection and _IEnumerable
 * members forward to the plain-named ones.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Runtime.Remoting.Channels.Http.DictionaryEnumeratorByKeys;
import system.IDisposable;
import system.NotSupportedException;
import system.Objectpeer;
import system.array;

// Dictionary which combines several dictionaries to make a 
// single dictionary.

public class AggregateDictionary extends Objectpeer implements IDictionary, ICollection, IEnumerable 
{
    public static final String AN_iNET = "mscorlib";
    /**
     * Each element is cast to IDictionary when enumerated; the collection passed to the
     * constructor is held by reference.
     */
    public ICollection _dictionaries;

    public AggregateDictionary(ICollection dictionaries)
    {

    	_dictionaries = dictionaries;
    }

    /**
     * Returns the value from the first dictionary that contains the key, or null when none does,
     * so a stored null looks like a missing key. Example: with [{a:1},{a:2}], get_Item(a) returns
     * 1.
     */
    public Object get_Item(Object key)
    {	IDictionary IDict=null; 
    	Object obj=null; 
    	IEnumerator ienums=null; 
    	IDisposable disp=null;
        try  
        {
            ienums = _dictionaries.GetEnumerator_IEnumerable();
            while (ienums.MoveNext_IEnumerator())
            {   
            	IDict = (IDictionary) ienums.get_Current_IEnumerator();
                if (IDict.Contains_IDictionary(key))
                {    obj = IDict.get_Item_IDictionary(key);
                    return obj;
                }
            }
            return null;
        }
        finally
        {
            // Disposes the enumerator if it supports IDisposable, both on the early return and on
            // the normal exit.
            disp = ienums instanceof IDisposable ? (IDisposable)ienums : null;
            if (disp != null) disp.Dispose_IDisposable();
        }
    }

    /**
     * Updates the key in every dictionary that already holds it; a key found in none is ignored
     * rather than added. Example: with [{a:1},{a:2}], set_Item(a,5) leaves [{a:5},{a:5}].
     */
    public void set_Item(Object key, Object value)
    {   IDictionary diction=null;  
    	IEnumerator enums=null; 
    	IDisposable disp=null;
        try 
        {
            enums = _dictionaries.GetEnumerator_IEnumerable();
            while (enums.MoveNext_IEnumerator())
            {
            	diction = (IDictionary) enums.get_Current_IEnumerator();
                if (diction.Contains_IDictionary(key))
                	diction.set_Item_IDictionary(key, value);
            }

            return;
        }
        finally
        {
            disp = enums instanceof IDisposable ? (IDisposable)enums : null;
            if (disp != null) disp.Dispose_IDisposable();
        }
    }

    /**
     * Builds a fresh arrayList snapshot of all keys, dictionary by dictionary, so a key appears
     * once per dictionary holding it. Example: [{a,b},{a}] gives a, b, a.
     */
    public ICollection get_Keys()
    {   arrayList arraysl=null; 
    	IDictionary dict=null;  
    	ICollection  collects=null; 
    	Object obj=null;
    	IEnumerator enums=null;
    	IEnumerator enumerator=null;
    	IDisposable disp=null;
        try 
        {
            arraysl = new arrayList();
            enums = _dictionaries.GetEnumerator_IEnumerable();

            while (enums.MoveNext_IEnumerator())
            {
            	dict = (IDictionary)enums.get_Current_IEnumerator();

            	collects = dict.get_Keys_IDictionary();
                // A dictionary that reports null keys is skipped instead of failing the whole
                // call.
                if (collects == null)
                    continue;

                enumerator = collects.GetEnumerator_IEnumerable();
                try 
                {
                    while (enumerator.MoveNext_IEnumerator())
                    {
                        obj = enumerator.get_Current_IEnumerator();
                        arraysl.Add(obj);
                    }
                }
                finally
                {
                    // Each inner enumerator is disposed before the next dictionary is visited;
                    // disp is reused afterwards for the outer enumerator.
                    disp = enumerator instanceof IDisposable ? (IDisposable)enumerator : null;
                    if (disp != null) disp.Dispose_IDisposable();
                }

            }

            return arraysl;
        }
        finally
        {
            disp = enums instanceof IDisposable ? (IDisposable)enums : null;
            if (disp != null) disp.Dispose_IDisposable();
        }
    }

    /**
     * Same snapshot approach as get_Keys, over values: order follows the dictionary order, then
     * each dictionary's own value order.
     */
    public ICollection get_Values()
    {   arrayList arrayslis=null; 
    	IDictionary dicts=null;  
    	ICollection collec=null; 
    	Object obj=null; 
    	IEnumerator  enums=null; 
    	IEnumerator ee=null;
    	IDisposable disp=null;
        try 
        {
            arrayslis = new arrayList();
            enums = _dictionaries.GetEnumerator_IEnumerable();

            while (enums.MoveNext_IEnumerator())
            {
            	dicts = (IDictionary)enums.get_Current_IEnumerator();

            	collec = dicts.get_Values_IDictionary();
                if (collec == null)
                    continue;

                ee = collec.GetEnumerator_IEnumerable();
                try 
                {
                    while (ee.MoveNext_IEnumerator())
                    {
                        obj = ee.get_Current_IEnumerator();
                        arrayslis.Add(obj);
                    }
                }
                finally
                {
                    disp = ee instanceof IDisposable ? (IDisposable)ee : null;
                    if (disp != null) disp.Dispose_IDisposable();
                }

            }

            return arrayslis;
        }
        finally
        {
            disp = enums instanceof IDisposable ? (IDisposable)enums : null;
            if (disp != null) disp.Dispose_IDisposable();
        }        
    }

    /**
     * Stops at the first dictionary containing the key; an empty collection of dictionaries gives
     * false.
     */
    public boolean Contains(Object key)
    {  	IDictionary dict=null;
    	boolean fg=false;
    	IEnumerator enumerator=null;
    	IDisposable disp=null;
        try 
        {
            enumerator = _dictionaries.GetEnumerator_IEnumerable();
            while (enumerator.MoveNext_IEnumerator())
            {            	
            	dict = (IDictionary) enumerator.get_Current_IEnumerator();
                if (dict.Contains_IDictionary(key)) 
                {
                	fg=true;
                    return fg;
                }
            }

            return fg;
        }
        finally
        {
            disp = enumerator instanceof IDisposable ? (IDisposable) enumerator : null;
            if (disp != null) disp.Dispose_IDisposable();
        }
    }

    /**
     * Reports writable but fixed size: existing keys can be updated through set_Item, but the key
     * set cannot grow or shrink because Add, Remove and Clear throw.
     */
    public boolean get_IsReadOnly()
    {
        return false;
    }

    public boolean get_IsFixedSize()
    {
        return true;
    }

    public void Add(Object key, Object value)
    {
        throw new NotSupportedException();
    }

    public void Clear()
    {
        throw new NotSupportedException();
    }

    public void Remove(Object key)
    {
        throw new NotSupportedException();
    }

    /**
     * Enumeration is handed to DictionaryEnumeratorByKeys, which is given this aggregate.
     */
    public IDictionaryEnumerator GetEnumerator()
    {
        return new DictionaryEnumeratorByKeys(this);
    }

    public void CopyTo(array arr, int index)
    {
        throw new NotSupportedException();
    }

    /**
     * Sums each dictionary's count, so a key held by two dictionaries counts twice. Example:
     * [{a,b},{a}] gives 3, the same length get_Keys returns.
     */
    public int get_Count()
    {   int count=0;
    	IDictionary dict=null;
    	IEnumerator enums=null;
    	IDisposable dicp=null;
        try 
        {
        	count = 0;
            enums = _dictionaries.GetEnumerator_IEnumerable();

            while (enums.MoveNext_IEnumerator())
            {
            	dict = (IDictionary) enums.get_Current_IEnumerator();
            	count += dict.get_Count_ICollection();
            }

            return count;
        }
        finally
        {
              dicp = enums instanceof IDisposable ? (IDisposable)enums : null;
            if (dicp != null) dicp.Dispose_IDisposable();
        }
    }

    /**
     * The aggregate itself is the lock object and IsSynchronized reports false, so callers needing
     * thread safety lock on this instance.
     */
    public Object get_SyncRoot()
    {
        return this;
    }

    public boolean get_IsSynchronized()
    {
        return false;
    }

	/**
	 * Interface-qualified members forward to the plain-named ones, so both call paths behave the
	 * same.
	 */
	public void Add_IDictionary(Object key, Object value) {
		Add(key, value);
	}

	public void Clear_IDictionary() {
		Clear();
	}

	public boolean Contains_IDictionary(Object key) {
		return Contains(key);
	}

	public IDictionaryEnumerator GetEnumerator_IDictionary() {
		return GetEnumerator();
	}

	public boolean get_IsFixedSize_IDictionary() {
		return get_IsFixedSize();
	}

	public boolean get_IsReadOnly_IDictionary() {
		return get_IsReadOnly();
	}

	public Object get_Item_IDictionary(Object key) {
		return get_Item(key);
	}

	public void set_Item_IDictionary(Object key, Object value) {
		set_Item(key, value);
	}

	public ICollection get_Keys_IDictionary() {
		return get_Keys();
	}

	public void Remove_IDictionary(Object key) {
		Remove(key);
	}

	public ICollection get_Values_IDictionary() {
		return get_Values();
	}

	public void CopyTo_ICollection(array array, int index) {
		CopyTo(array, index);
	}

	public int get_Count_ICollection() {
		return get_Count();
	}

	public boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	public Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	/**
	 * The dictionary enumerator is returned as a plain IEnumerator, so untyped enumeration also
	 * goes through DictionaryEnumeratorByKeys.
	 */
	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}
}
