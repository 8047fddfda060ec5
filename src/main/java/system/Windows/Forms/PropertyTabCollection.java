/*
 * Read-only collection over the targets array of grid items, which starts empty. Items are found
 * by label, where the first match wins and null means none, or by index. Each _ICollection and
 * _IEnumerable method forwards to its plain counterpart; CopyTo does nothing and the enumerator
 * walks the whole array.
 */
package system.Windows.Forms;

import system.ArgumentOutOfRangeException;

public class PropertyTabCollection implements system.Collections.ICollection, system.Collections.IEnumerable {
	public static final String AN_iNET = "system.windows.forms";
	public PropertyTabCollection() {
	}
	GridItem [] targets = new GridItem[0];
	public GridItem get_Item(String label){
		for ( int i = 0; i < targets.length; i ++) {
			if ( targets[i].get_Label().equals(label))
				return targets[i];
		}
		return null;
	}
	public GridItem get_Item(int index) {
		// Only negative indexes raise ArgumentOutOfRangeException; an index at or past the count
		// fails with Java's ArrayIndexOutOfBoundsException.
		if ( index < 0 )
			throw new ArgumentOutOfRangeException("index", "IndexOutOfRange");
		return targets[index];
	}

	public String ToString() {
		return "system.Windows.Forms.GridItemCollection";
	}

	public int get_Count() {
		return targets.length;
	}

	public int get_Count_ICollection() {
		return get_Count();
	}

	public boolean get_IsSynchronized() {
		return false;
	}

	public boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	public Object get_SyncRoot() {
		return null;
	}

	public Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	public void CopyTo(system.array array, int index) {
	}

	public void CopyTo_ICollection(system.array array, int index) {
		CopyTo(array, index);
	}

	public system.Collections.IEnumerator GetEnumerator() {
		return new ArraySubsetEnumerator(targets, targets.length);
	}

	public system.Collections.IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}
}
