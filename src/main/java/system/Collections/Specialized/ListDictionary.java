/*
 * Stores key-value pairs as a singly linked chain of DictionaryNode in insertion order, found by
 * linear search. Keys match when comparer returns 0, or by equals when comparer is null. Add,
 * Contains, Remove, get_Item and set_Item all reject null keys. count tracks the number of nodes,
 * and version is bumped by Add, Clear, Remove and by set_Item when it appends.
 */
package system.Collections.Specialized;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

public class ListDictionary extends Objectpeer implements
		IDictionary, ICollection,
		IEnumerable {
	
	public static final String AN_iNET = "system";
	
	public  DictionaryNode head;

	public  int version;

	public  IComparer comparer;

	public  int count;

	public ListDictionary() {
	}

	public ListDictionary(IComparer comparer) {
		this.comparer = comparer;
	}

	public  void Add(Object key, Object value) {
		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");



		DictionaryNode last = null;
		DictionaryNode current;

		// One pass both rejects duplicates and finds the tail, so Add costs time proportional to
		// the count. A duplicate throws before anything changes.
		for (current = head; current != null; current = current.next) {
			if ((comparer != null && comparer
					.Compare_IComparer(key, current.key) == 0)
					|| (comparer == null && key.equals(current.key)))
				throw new ArgumentException(
						"An entry with the same key already exists.");
			last = current;
		}

		// New nodes go at the tail, keeping insertion order for enumeration and CopyTo.
		current = new DictionaryNode();
		current.key = key;
		current.value = value;

		// An empty list has no tail, so the new node becomes head.
		if (last != null)
			last.next = current;
		else
			head = current;

		count++;
		version++;
	}

	public  void Add_IDictionary(Object key, Object value) {
		Add(key, value);
	}

	/**
	 * Unlinks all nodes at once by dropping head.
	 */
	public  void Clear() {
		head = null;
		version++;
		count = 0;
	}

	public  void Clear_IDictionary() {
		Clear();
	}

	/**
	 * Compares key against each node's key, with the argument order (key, stored key) whenever a
	 * comparer is used.
	 */
	public  boolean Contains(Object key) {
		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");



		for (DictionaryNode node = head; node != null; node = node.next) {
			if (comparer == null) {
				if (key.equals(node.key))
					return true;
			} else {
				if (comparer.Compare_IComparer(key, node.key) == 0)
					return true;
			}
		}

		return false;
	}

	public  boolean Contains_IDictionary(Object key) {
		return Contains(key);
	}

	public  void CopyTo(array arr, int index) {
		if (arr == null)
			throw new ArgumentNullException("array");

		// Checks run in this order: null array, negative index, then a rank other than 1.
		if (index < 0)
			throw new ArgumentOutOfRangeException("index",
					"Non-negative number required.");

		if (array.get_Rank(arr.value) != 1)
			throw new ArgumentException(
					"Array was not a one-dimensional array.");

		// Entries are written in list order at consecutive slots: three entries with index 2 fill
		// slots 2, 3 and 4.
		for (DictionaryNode node = head; node != null; node = node.next) {
			DictionaryEntry entry = new DictionaryEntry(node.key, node.value);
			array.SetValue(arr, entry, index++);
		}



	}

	public  void CopyTo_ICollection(array arr, int index) {
		CopyTo(arr, index);
	}

	public  IEnumerator GetEnumerator_IEnumerable() {
		return new NodeEnumerator(this);
	}

	public  IDictionaryEnumerator GetEnumerator() {
		return new NodeEnumerator(this);
	}

	public  IDictionaryEnumerator GetEnumerator_IDictionary() {
		return GetEnumerator();
	}

	public  void Remove(Object key) {

		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");


		// version changes even when no node matches and nothing is removed.
		version++;

		DictionaryNode last = null;
		DictionaryNode node;

		for (node = head; node != null; node = node.next) {
			if ((comparer == null && key.equals(node.key))
					|| (comparer != null && comparer.Compare_IComparer(key,
							node.key) == 0)) {
				// For a non-head match, last is the previous node, set on every earlier pass.
				if (node == head)
					head = node.next;
				else
					last.next = node.next;

				// Only the first matching node is removed. Add and set_Item never create a second
				// node for a matching key.
				count--;

				return;
			}

			last = node;
		}
	}

	public  void Remove_IDictionary(Object key) {
		Remove(key);
	}

	public  int get_Count() {
		return count;
	}

	public  int get_Count_ICollection() {
		return get_Count();
	}

	public  boolean get_IsFixedSize() {
		return false;
	}

	public  boolean get_IsFixedSize_IDictionary() {
		return get_IsFixedSize();
	}

	public  boolean get_IsReadOnly() {
		return false;
	}

	public  boolean get_IsReadOnly_IDictionary() {
		return get_IsReadOnly();
	}

	public  boolean get_IsSynchronized() {
		return false;
	}

	public  boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	public  Object get_Item(Object key) {

		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");

		for (DictionaryNode node = head; node != null; node = node.next) {
			if ((comparer != null && comparer
					.Compare_IComparer(key, node.key) == 0)
					|| (comparer == null && key.equals(node.key)))
				return node.value;
		}

		// A missing key and a key stored with a null value both give null.
		return null;
	}

	public  Object get_Item_IDictionary(Object key) {
		return get_Item(key);
	}

	public  ICollection get_Keys() {
		return new NodeKeyValueCollection(this, true);
	}

	public  ICollection get_Keys_IDictionary() {
		return get_Keys();
	}

	public  Object get_SyncRoot() {
		return this;
	}

	public  Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	public  ICollection get_Values() {
		return new NodeKeyValueCollection(this, false);
	}

	public  ICollection get_Values_IDictionary() {
		return get_Values();
	}

	public  void set_Item(Object key, Object value) {
	
		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");


		DictionaryNode last = null;
		DictionaryNode current;

		// Do a search for an existing entry
		for (current = head; current != null; current = current.next) {
			if ((comparer != null && comparer
					.Compare_IComparer(key, current.key) == 0)
					|| (comparer == null && key.equals(current.key))) {
				// Replacing a value leaves count and version unchanged; only an append bumps them.
				current.value = value;
				return;
			}

			last = current;
		}

		// No existing - add a new one.
		current = new DictionaryNode();
		current.key = key;
		current.value = value;

		if (last != null)
			last.next = current;
		else
			head = current;

		count++;
		version++;
	
	}

	public  void set_Item_IDictionary(Object key, Object value) {
		set_Item(key, value);
	}

	
}
