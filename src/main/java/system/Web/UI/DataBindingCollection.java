/*
 * Keeps data bindings keyed by property name, and separately records the names removed since the
 * last call to get_RemovedBindings. Add cancels a pending removal for its name. Clear and the
 * default Remove record names. get_RemovedBindings hands out the recorded names once and then
 * empties the record.
 */
package system.Web.UI;

import system.Collections.ICollection;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.IDisposable;
import system.Objectpeer;
import system.array;

public class DataBindingCollection extends Objectpeer {

	private hashtable bindings;
	private hashtable removedBindings;
	public static final String AN_iNET = "system.web";

	public DataBindingCollection() {
		this.bindings = new hashtable();
	}

	public void Add(DataBinding binding) {
		this.bindings.set_Item(binding.get_PropertyName(), binding);
		// Re-adding a binding erases its name from the removed list, so an add after a remove is
		// reported as present, not removed.
		this.get_RemovedBindingsTable().Remove(binding.get_PropertyName());
	}

	public void Clear() {
		IEnumerator enumerator = null;
		ICollection keys = this.bindings.get_Keys();
		// The removed table is created only when there are keys to record. With no keys, the loop
		// below never touches it.
		if ((keys.get_Count_ICollection() != 0) && (this.removedBindings == null)) {
			this.get_RemovedBindingsTable();
		}
		enumerator = keys.GetEnumerator_IEnumerable();
		try {
			while (enumerator.MoveNext_IEnumerator()) {
				String key = (String) enumerator.get_Current_IEnumerator();
				this.removedBindings.set_Item(key, "");
			}
		} finally {
			if (enumerator instanceof IDisposable) {
				((IDisposable) enumerator).Dispose_IDisposable();
			}
		}
		this.bindings.Clear();
	}

	public final void CopyTo(array target, int index) {
		IEnumerator enumerator = this.GetEnumerator();
		while (enumerator.MoveNext_IEnumerator()) {
			// Writes the bindings in the hashtable's value order, starting at index and advancing
			// one slot per binding.
			target.SetValue(enumerator.get_Current_IEnumerator(), index++);
		}
	}

	public final IEnumerator GetEnumerator() {
		return bindings.get_Values().GetEnumerator_IEnumerable();
	}

	public void Remove(String propertyName) {
		this.Remove(propertyName, true);
	}

	public void Remove(DataBinding binding) {
		this.Remove(binding.get_PropertyName(), true);
	}

	/**
	 * Passing false drops the binding without recording its name as removed.
	 */
	public void Remove(String propertyName, boolean addToRemovedList) {
		this.bindings.Remove(propertyName);
		if (!addToRemovedList) {
			return;
		}
		this.get_RemovedBindingsTable().set_Item(propertyName, "");
	}

	public final int get_Count() {
		return this.bindings.get_Count();
	}

	public boolean get_IsReadOnly() {
		return false;
	}

	public final boolean get_IsSynchronized() {
		return false;
	}

	public DataBinding get_Item(String propertyName) {
		Object item = this.bindings.get_Item(propertyName);
		if (item != null) {
			return (DataBinding) item;
		}
		return null;
	}

	/**
	 * Returns each recorded name once. After copying, the table is cleared, so an immediate second
	 * call returns an empty array. If nothing was ever removed, it also returns an empty array.
	 */
	public String[] get_RemovedBindings() {
		int count = 0;
		ICollection keys = null;
		IEnumerator enumerator = null;
		if (this.removedBindings != null) {
			keys = this.removedBindings.get_Keys();
			count = keys.get_Count_ICollection();
			String[] strArray = new String[count];
			int index = 0;
			enumerator = keys.GetEnumerator_IEnumerable();
			try {
				while (enumerator.MoveNext_IEnumerator()) {
					String key = (String) enumerator.get_Current_IEnumerator();
					strArray[index] = key;
					index++;
				}
			} finally {
				if (enumerator instanceof IDisposable) {
					((IDisposable) enumerator).Dispose_IDisposable();
				}
			}
			this.removedBindings.Clear();
			return strArray;
		}
		return new String[0];
	}

	private hashtable get_RemovedBindingsTable() {
		if (this.removedBindings == null) {
			this.removedBindings = new hashtable();
		}
		return this.removedBindings;
	}

	public final Object get_SyncRoot() {
		return this;
	}

	public String toString() {
		return "system.Web.UI.DataBindingCollection";
	}
}
