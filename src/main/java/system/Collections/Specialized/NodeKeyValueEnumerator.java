/*
 * Walks a ListDictionary's node chain and yields either each node's key or its value, as chosen at
 * construction. It snapshots the list's version and throws on any step or read after the list
 * changes. Start and current together track whether it is before the first node, on a node, or
 * past the end.
 */
package system.Collections.Specialized;

import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;

public class NodeKeyValueEnumerator extends Objectpeer	implements 	IEnumerator	{
	public static final String AN_iNET = "system"; 

	public NodeKeyValueEnumerator(ListDictionary _list, boolean _isKeys) {
		list = _list;
		isKeys = _isKeys;
		version = _list.version;
		start = true;
		current = null;
	}


	/**
	 * The first call moves to head and later calls follow next. Once past the end, it keeps
	 * returning false.
	 */
	public boolean MoveNext_IEnumerator() {
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		if (start) {
			current = list.head;
			start = false;
		}
		else if (current != null) current = current.next;
		return (current != null);
	}

	public void Reset_IEnumerator() {
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		start = true;
		current = null;
	}

	/**
	 * Before the first MoveNext and after the end, current is null, so both states throw here.
	 */
	public Object get_Current_IEnumerator() {
		if (version != list.version)
		throw new InvalidOperationException("Collection was modified after the enumerator was instantiated."); 
		if (current == null)
		throw new InvalidOperationException("Enumerator is positioned before the first element or after the last element of the collection ."); 
		if (isKeys) return current.key;
		return current.value;
	}

	private int version;
	private DictionaryNode current;
	private ListDictionary list;
	private boolean start;
	/**
	 * If true, the enumerator yields keys; otherwise it yields values.
	 */
	private boolean isKeys;

}
