/*
 * Maps string keys to lists of string values on top of the name/object base, storing an array list
 * as each key's object. Add appends to a key's list and Set replaces it. Get joins a key's values
 * with commas, and GetValues returns them as an array. The full key array and the joined-value
 * array are cached in fields, and this class's mutators clear them through InvalidateCachedArrays
 * before changing the entries.
 */
package system.Collections.Specialized;

import system.ArgumentException;
import system.Collections.IComparer;
import system.Collections.IHashCodeProvider;
import system.Collections.arrayList;
import system.NotSupportedException;
import system.RankException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.array;

public class NameValueCollection extends	NameObjectCollectionBase
										{
	public static final String AN_iNET = "system"; 

	/**
	 * This uses the base defaults, a case-insensitive hash provider and comparer.
	 */
	public NameValueCollection()
	{
	} 

	public NameValueCollection(int capacity) 	
	{	super(capacity);
	} 

	/**
	 * This copies the source's provider and comparer first, so the copied keys merge the same way
	 * they did in the source.
	 */
	public NameValueCollection(NameValueCollection col)
	{
		super(col.get_HashCodeProvider(), col.get_Comparer()); 
		Add(col);
	} 

	public NameValueCollection(IHashCodeProvider hashProvider, IComparer comparer)
	{
		super(hashProvider, comparer);
	} 

	public NameValueCollection(int capacity, NameValueCollection col)
	{
		super(capacity, col.get_HashCodeProvider(), col.get_Comparer());
		Add(col);
	} 

	public NameValueCollection(int capacity, IHashCodeProvider hashProvider, IComparer comparer)
	{
		super(capacity, hashProvider, comparer);
	} 

	public NameValueCollection(SerializationInfo info, StreamingContext context)
	 {	super(info, context);
	} 

	/**
	 * A new key gets a fresh list, which is left empty when the value is null. An existing key's
	 * list is appended to in place, so each distinct key keeps one positional entry. For example,
	 * Add("a","1") then Add("A","2") makes Get("a") return "1,2" under the default comparer.
	 */
	public void	Add(String name, String value)
	{
		if (get_IsReadOnly()) throw new NotSupportedException("Collection is read-only.");	
		InvalidateCachedArrays();
		arrayList values = (arrayList)BaseGet(name);
		if (values == null)
		{
			values = new arrayList(1);
			if (value != null)
			{ 
				values.Add(value); 
			} 
			BaseAdd(name, values);
		}
		else if (value != null)
		{ 
			values.Add(value); 
		}
	} 

	/**
	 * A key with no values yields null from GetValues, and it is re-added with a null value so the
	 * key still exists in this collection.
	 */
	public void	Add(NameValueCollection col)
	{
		InvalidateCachedArrays();
		int count = col.get_Count();
		for (int i = 0; i < count; i++)
		{
			String key = col.GetKey(i);
			String[] values = col.GetValues(i);
			if (values != null)
			{
				int m = values.length;
				for (int l = 0; l < m; l++)
				{
					Add(key, values[l]);
				}
			}
			else
			{
				Add(key, null);
			}
		}
	} 

	public void	Clear()
	{
		if (get_IsReadOnly()) throw new NotSupportedException("Collection is read-only.");	
		InvalidateCachedArrays();
		BaseClear();
	} 

	/**
	 * The joined values are built once per position and kept in _all until the next invalidation.
	 * A RankException from the copy is reported as an ArgumentException.
	 */
	public void	CopyTo(array dest, int index)
	{
		int count = get_Count();
		if (_all == null)
		{
			_all = new String[count];
			for (int i = 0; i < count; i++)
				_all[i] = Get(i);
		}
		try
		{
			array.Copy(_all, 0, dest, index, count);
		}
		catch(RankException e)
		{
			throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
		}
	}
 
	public String  Get(int index)
	{
		arrayList values = (arrayList)BaseGet(index);
		return GetAsOneString(values);
	} 

	public String  Get(String name)
	{
		arrayList values = (arrayList)BaseGet(name);
		return GetAsOneString(values);
	} 

	/**
	 * A null or empty list gives null, and a single value is returned as is. Otherwise the values
	 * are joined with commas, so ["x","y","z"] becomes "x,y,z".
	 */
	private static String GetAsOneString(arrayList list)
	{
		int count = 0;
		if (list != null)
			count = list.get_Count();
		if (count == 0)
			return null;
		if (count == 1)
			return (String)list.get_Item(0);

		StringBuffer sb = new StringBuffer((String)list.get_Item(0));
		for (int i = 1; i < count; i++)
		{
			sb.append(',');
			sb.append((String)list.get_Item(i));
		}
		return sb.toString();
	}

	/**
	 * This returns null for a null or empty list rather than an empty array.
	 */
	private static String[] GetAsStringArray(arrayList list)
	{
	    int count = 0;
		if (list != null)
			count = list.get_Count();
		if (count == 0)
			return null;
		String[] strings = new String[count];
			for (int i = 0; i < count; i++)
				strings[i] = (String)list.get_Item(i);
		return strings;
	}

	public String  GetKey(int index)
	{
		return BaseGetKey(index);
	} 

	public String[] GetValues(int index)
	{
		arrayList list = (arrayList)BaseGet(index);
		return GetAsStringArray(list);
	} 

	public String[] GetValues(String name)
	{
		arrayList list = (arrayList)BaseGet(name);
		return GetAsStringArray(list);
	} 

	public boolean HasKeys()
	{
		return BaseHasKeys();
	} 

	/**
	 * Clearing both caches makes CopyTo and get_AllKeys rebuild from current entries on their next
	 * call.
	 */
	public void InvalidateCachedArrays()
	{
		_all = null;
		_allKeys = null;
	} 

	/**
	 * The base removes every positional entry whose key matches under the comparer.
	 */
	public void	Remove(String name)
	{
		InvalidateCachedArrays();
		BaseRemove(name);
	} 

	/**
	 * The key's whole list is replaced by a one-element list, so earlier values are dropped.
	 */
	public void	Set(String name, String value)
	{
		if (get_IsReadOnly()) throw new NotSupportedException("Collection is read-only.");	
		InvalidateCachedArrays();
		arrayList values = new arrayList(1);
		values.Add(value);
		BaseSet(name, values);
	} 

	/**
	 * The same cached array is returned on each call until a mutation clears it, so callers share
	 * it.
	 */
	public String[] 	get_AllKeys()			
	{
		if (_allKeys == null)
		{
			_allKeys = BaseGetAllKeys();
		}
		return _allKeys;
	}

	public String 	get_Item(int index)	
	{
		return Get(index);
	}
  
	public String 	get_Item(String name)		
	{
		return Get(name);
	}

	public void 	set_Item(String name, String value)		
	{
		Set(name, value);
	}

	public String[] _all;
	public String[] _allKeys;
}
