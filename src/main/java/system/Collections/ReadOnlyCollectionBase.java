package system.Collections;

import system.Objectpeer;
import system.array;

/**
 * Base class for read-only collections backed by an inner arrayList.
 */
public abstract class ReadOnlyCollectionBase extends Objectpeer
implements ICollection, IEnumerable {
	public static final String AN_iNET = "mscorlib";
	public arrayList list;

	//Methods

	public IEnumerator GetEnumerator() {
		return get_InnerList().GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	// Properties

	protected arrayList get_InnerList() {
		// Created on first use, so before a subclass adds anything the count is 0 and enumeration
		// is empty.
		if (list == null) {
			list = new arrayList();
		}
		return list;
	}

	//Methods

	public void CopyTo_ICollection(array arr,
			int index) {
		get_InnerList().CopyTo(arr, index);
	}

	// Properties

	public int get_Count() {
		return get_InnerList().get_Count();
	}

	public int get_Count_ICollection() {
		return get_Count();
	}

	// Is this collection synchronized (thread-safe)?

	public boolean get_IsSynchronized_ICollection() {
		// Synchronization status and root come from the inner list, not from this object.
		return get_InnerList().get_IsSynchronized();
	}

	// Synchronization root for this object.

	public Object get_SyncRoot_ICollection() {
		return get_InnerList().get_SyncRoot();
	}
}
