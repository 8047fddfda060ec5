/*
 * Declares count, synchronization flag, sync root and array copy; Queue forwards each to its
 * unsuffixed method.
 */
package system.Collections;

import system.array;

public interface ICollection extends IEnumerable {
	public static final String AN_iNET = "mscorlib";
	
	int get_Count_ICollection();
	
	boolean get_IsSynchronized_ICollection();
	
	Object get_SyncRoot_ICollection();
	
	void CopyTo_ICollection(array array,
			int index);
}
