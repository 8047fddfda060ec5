/*
 * A mutable list of XML nodes, backed by an arrayList, that can be used as an XmlNodeList and also
 * through IList and ICollection. Add, Insert and the IList item setter throw ArgumentException for
 * anything that is not an XmlNode, null included, so the backing list holds only nodes when filled
 * through this class. Most *_IList and *_ICollection methods just forward to their plain
 * counterparts, which in turn forward to nodeArray. The count, fixed-size, read-only,
 * synchronization and sync-root answers all come straight from that backing list.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.array;

public class CanonicalXmlNodeList extends XmlNodeList implements IList,
		ICollection, IEnumerable {
	/**
	 * The sole storage; it is never replaced, so Clear empties it in place.
	 */
	public arrayList nodeArray = new arrayList();

	public static final String AN_iNET = "system.security";

	public CanonicalXmlNodeList() {

	}

	/**
	 * Returns the index that arrayList.Add reports for the appended node.
	 */
	public int Add(Object value) {
		if (!(value instanceof XmlNode))
			throw new ArgumentException("node");
		return nodeArray.Add(value);
	}

	public int Add_IList(Object value) {
		return Add(value);
	}

	public void Clear() {
		nodeArray.Clear();
	}

	public void Clear_IList() {
		Clear();
	}

	/**
	 * Contains, IndexOf and Remove do no type check and leave the outcome entirely to nodeArray.
	 */
	public boolean Contains(Object value) {
		return nodeArray.Contains(value);
	}

	public boolean Contains_IList(Object value) {
		return Contains(value);
	}

	public void CopyTo(array list, int index) {
		nodeArray.CopyTo(list, index);
	}

	public void CopyTo_ICollection(array list, int index) {
		CopyTo(list, index);
	}

	public IEnumerator GetEnumerator() {
		return nodeArray.GetEnumerator();
	}

	public int IndexOf(Object value) {
		return nodeArray.IndexOf(value);
	}

	public int IndexOf_IList(Object value) {
		return IndexOf(value);
	}

	public void Insert(int index, Object value) {
		if (!(value instanceof XmlNode))
			throw new ArgumentException("value");
		nodeArray.Insert(index, value);
	}

	public void Insert_IList(int index, Object value) {
		Insert(index, value);
	}

	/**
	 * The cast holds because every insertion path in this class checks for XmlNode first.
	 */
	public XmlNode Item(int index) {
		return (XmlNode) nodeArray.get_Item(index);
	}

	public void Remove(Object value) {
		nodeArray.Remove(value);
	}

	public void Remove_IList(Object value) {
		Remove(value);
	}

	public void RemoveAt(int index) {
		nodeArray.RemoveAt(index);
	}

	public void RemoveAt_IList(int index) {
		RemoveAt(index);
	}

	/**
	 * Returns the stored Object without the XmlNode cast that Item applies.
	 */
	public Object get_Item_IList(int index) {
		return nodeArray.get_Item(index);
	}

	/**
	 * Replacing an entry is checked like Add and Insert, so no IList path can store a non-node.
	 */
	public void set_Item_IList(int index, Object value) {
		if (!(value instanceof XmlNode))
			throw new ArgumentException("value");
		nodeArray.set_Item(index, value);
	}

	public int get_Count_ICollection() {
		return get_Count();
	}

	public int get_Count() {
		return nodeArray.get_Count();
	}

	public boolean get_IsFixedSize() {
		return nodeArray.get_IsFixedSize();
	}

	public boolean get_IsFixedSize_IList() {
		return get_IsFixedSize();
	}

	public boolean get_IsReadOnly() {
		return nodeArray.get_IsReadOnly();
	}

	public boolean get_IsReadOnly_IList() {
		return get_IsReadOnly();
	}

	public boolean get_IsSynchronized() {
		return nodeArray.get_IsSynchronized();
	}

	public boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	public Object get_SyncRoot() {
		return nodeArray.get_SyncRoot();
	}

	public Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

}
