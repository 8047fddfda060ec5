/*
 * Enumerates a ListDictionary by following its DictionaryNode chain from head through next,
 * exposing each node as a key, a value or a DictionaryEntry. It snapshots the list's version at
 * creation, and every step and read throws once the list's version differs. The start flag
 * separates "before the first node" from "past the end", since current is null in both states.
 */
package system.Collections.Specialized;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;

public class NodeEnumerator extends Objectpeer implements	IDictionaryEnumerator, 	IEnumerator {
	public static final String AN_iNET = "system"; 

	public NodeEnumerator(ListDictionary _list)
	{
		list = _list;
		version = _list.version;
		start = true;
		current = null;
	}

	/**
	 * The first call moves to head and later calls follow next. After the end, current stays null,
	 * so every further call returns false.
	 */
	public boolean MoveNext()
	{
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		if (start)
		{
			current = list.head;
			start = false;
		}
		else if (current != null)
		{
			current = current.next;
		}
		return (current != null);
	}

	public boolean MoveNext_IEnumerator()
	{
		return MoveNext();
	}

	/**
	 * Reset is refused too if the list changed, and it returns the enumerator to the before-first
	 * state.
	 */
	public void Reset()
	{
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		start = true;
		current = null;
	}

	public void Reset_IEnumerator()
	{
		Reset();
	}

	public Object get_Current()
	{
		return get_Entry();
	}

	public Object get_Current_IEnumerator()
	{
		return get_Current();
	}

	/**
	 * A new DictionaryEntry is built on each call from the current node's key and value.
	 */
	public DictionaryEntry get_Entry()
	{
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		if (current == null)
		throw new InvalidOperationException("Enumerator is positioned before the first element or after the last element of the collection ."); 
		return new DictionaryEntry(current.key, current.value);
	}

	public DictionaryEntry get_Entry_IDictionaryEnumerator()
	{
		return get_Entry();
	}

	public Object 	get_Key()
	{
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		if (current == null)
		throw new InvalidOperationException("Enumerator is positioned before the first element or after the last element of the collection ."); 
		return current.key;
	}

	public Object 	get_Key_IDictionaryEnumerator()
	{
		return get_Key();
	}

	public Object 	get_Value()
	{
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		if (current == null)
		throw new InvalidOperationException("Enumerator is positioned before the first element or after the last element of the collection ."); 
		return current.value;
	}

	public Object 	get_Value_IDictionaryEnumerator()
	{
		return get_Value();
	}

	private int version;
	private DictionaryNode current;
	private ListDictionary list;
	/**
	 * This is true until the first MoveNext after construction or Reset.
	 */
	private boolean start;

}
