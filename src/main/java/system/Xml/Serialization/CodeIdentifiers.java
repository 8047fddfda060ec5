/*
 * Tracks the identifiers already used in one naming scope so that generated names do not collide.
 * The identifiers table maps each added name to its value, and list keeps those values in
 * insertion order for ToArray. reservedIdentifiers holds names that count as taken but have no
 * value. IsInUse checks both tables, MakeUnique relies on it, and AddUnique chains MakeUnique with
 * Add. Clear empties the added names and values but keeps the reservations.
 */
package system.Xml.Serialization;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Type;
import system.array;
import system.string;

public class CodeIdentifiers extends Objectpeer
{
	public static final String AN_iNET = "system.xml";
	public hashtable identifiers=new hashtable();
	public hashtable reservedIdentifiers=new hashtable();
	public arrayList list=new arrayList();
	public boolean camelCase=false;

	public CodeIdentifiers()
	{
	}

	public void Clear()
	{
		identifiers.Clear();
		list.Clear();
	}

	public boolean get_UseCamelCasing()
	{
		return camelCase;
	}

	public void set_UseCamelCasing(boolean value)
	{
		camelCase=value;
	}

	public String MakeRightCase(String identifier)
	{
		String s=identifier;
		if(!camelCase)
			s=CodeIdentifier.MakePascal(identifier);
		else
			s=CodeIdentifier.MakeCamel(identifier);
		return s;
	}

	/**
	 * The number is always appended to the original identifier, not to the last attempt: if "Item"
	 * and "Item1" are taken, the loop tries "Item1" and then returns "Item2".
	 */
	public String MakeUnique(String identifier)
	{
		String s=identifier;
		int suffix=0;
		if(!IsInUse(s))
			return s;
		suffix=1;
		// append increasing numbers to the original identifier until one is free
		for(;;)
		{
			s=string.Concat(identifier,Int32.ToString(suffix));
			if(!IsInUse(s))
				break;
			suffix++;
		}
		return s;
	}

	public void AddReserved(String identifier)
	{
		reservedIdentifiers.Add(identifier,identifier);
	}

	public void RemoveReserved(String identifier)
	{
		reservedIdentifiers.Remove(identifier);
	}

	public String AddUnique(String identifier,Object value)
	{
		identifier=MakeUnique(identifier);
		Add(identifier,value);
		return identifier;
	}

	public boolean IsInUse(String identifier)
	{
		if(identifiers.Contains(identifier))
			return true;
		return reservedIdentifiers.Contains(identifier);
	}

	/**
	 * The name is keyed in identifiers and the value is appended to list, so the two stay in step
	 * for Remove and ToArray.
	 */
	public void Add(String identifier,Object value)
	{
		identifiers.Add(identifier,value);
		list.Add(value);
	}

	/**
	 * The value is looked up before the key is deleted, because list entries can only be found by
	 * value.
	 */
	public void Remove(String identifier)
	{
		list.Remove(identifiers.get_Item(identifier));
		identifiers.Remove(identifier);
	}

	/**
	 * Creates an array of the given element type sized to the list count and fills it in insertion
	 * order.
	 */
	public Object ToArray(Type type)
	{
		array arr=null;
		arr=array.CreateInstance(type,list.get_Count());
		list.CopyTo(arr,0);
		return arr.value;
	}

	/**
	 * The new instance gets a Clone of each of the three containers and the same casing flag.
	 */
	public CodeIdentifiers Clone()
	{
		CodeIdentifiers result=null;
		result=new CodeIdentifiers();
		result.identifiers=(hashtable)this.identifiers.Clone();
		result.reservedIdentifiers=(hashtable)reservedIdentifiers.Clone();
		result.list=(arrayList)this.list.Clone();
		result.camelCase=camelCase;
		return result;
	}

}
