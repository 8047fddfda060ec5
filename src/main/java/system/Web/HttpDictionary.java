/*
 * Exposes the protected name/value storage of NameObjectCollectionBase as public key-based and
 * index-based operations. Each member forwards directly to the matching Base method.
 */
package system.Web;

import system.Collections.Specialized.NameObjectCollectionBase;

public class HttpDictionary extends NameObjectCollectionBase
{
	public final static String AN_iNET = "system.web";
	
	/**
	 * Adds even when the key exists, while SetValue by key replaces the existing value.
	 */
	public void Add(String key, Object value)
	{
		this.BaseAdd(key, value);
	}

	public void Remove(String key)
	{
		this.BaseRemove(key);
	}

	public void RemoveAt(int index)
	{
		this.BaseRemoveAt(index);
	}

	public void Clear()
	{
		this.BaseClear();
	}

	public int get_Size()
	{
		return this.get_Count();
	}

	public Object GetValue(String key)
	{
		return this.BaseGet(key);
	}

	public void SetValue(String key, Object value)
	{
		this.BaseSet(key, value);
	}

	public Object GetValue(int index)
	{
		return this.BaseGet(index);
	}

	public void SetValue(int index, Object value)
	{
		this.BaseSet(index, value);
	}

	public String GetKey(int index)
	{
		return this.BaseGetKey(index);
	}

	public boolean HasKeys()
	{
		return this.BaseHasKeys();
	}

	public String[] GetAllKeys()
	{
		return this.BaseGetAllKeys();
	}

	public Object[] GetAllValues()
	{
		return this.BaseGetAllValues();
	}

	public String toString()
	{
		return "system.Web.HttpDictionary";
	}

}
