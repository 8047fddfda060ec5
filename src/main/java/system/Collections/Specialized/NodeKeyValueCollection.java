/*
 * Presents either the keys or the values of a ListDictionary, chosen by the isKeys flag, as a
 * collection. Each call walks the list's node chain from head afresh, so the view reflects the
 * current contents. Enumeration is handed to NodeKeyValueEnumerator with the same list and flag.
 */
package system.Collections.Specialized;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

public class NodeKeyValueCollection extends Objectpeer	implements 	ICollection,	IEnumerable {
	public static final String AN_iNET = "system"; 

	NodeKeyValueCollection(ListDictionary list, boolean isKeys) {
		_list = list;
		_isKeys = isKeys;
	}

	/**
	 * Items are written in list order starting at index. Space in the target is not checked here
	 * and is left to array.SetValue.
	 */
	public void CopyTo_ICollection(array arr, int index) {
		if (arr == null) throw new ArgumentNullException("array");
		if (index < 0) throw new ArgumentOutOfRangeException("Non-negative number required.");
		DictionaryNode nextNode = _list.head;
		if (_isKeys) {
			while (nextNode != null) {
				array.SetValue(arr, nextNode.key, index++);
				nextNode = nextNode.next;
			}
		} else {
			while (nextNode != null) {
				array.SetValue(arr, nextNode.value, index++);
				nextNode = nextNode.next;
			}
		}
	} // CopyTo

	/**
	 * The count is recomputed by walking the whole chain on each call, so it costs time linear in
	 * the list length.
	 */
	public int get_Count_ICollection() {
		int count = 0;
		DictionaryNode nextNode = _list.head;
		while (nextNode != null) {
			count++;
			nextNode = nextNode.next;
		}
		return count;
	}
	
	public boolean get_IsSynchronized_ICollection(){
		return false;
	}

	/**
	 * The sync root is this view, not the underlying list.
	 */
	public Object get_SyncRoot_ICollection(){
		return this;
	}


	public IEnumerator GetEnumerator_IEnumerable() {
		return new NodeKeyValueEnumerator(_list, _isKeys);
	}

	private ListDictionary _list;
	private boolean _isKeys;
}
