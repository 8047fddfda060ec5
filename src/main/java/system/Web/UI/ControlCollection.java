/*
 * Keeps the ordered child controls of one owner Control in a Vector, along with a separate count.
 * Slots past the count are null padding. Each successful add or removal bumps version and calls
 * back into the owner through AddedControl or RemovedControl. While readOnlyErrorMsg is non-null,
 * every add and removal throws HttpException. The nested enumerator records version when it is
 * created. It throws InvalidOperationException if the collection changes while it is stepping or
 * resetting.
 */
package system.Web.UI;

import java.lang.reflect.Array;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.array;

public class ControlCollection extends Objectpeer implements ICollection, IEnumerable {

	/**
	 * Real entries occupy slots 0 to size-1. Slots from size upward are nulls left by setSize, so
	 * controls.size() is the capacity, not the number of children.
	 */
	public Vector controls;
	public String readOnlyErrorMsg;
	public Control owner;
	/**
	 * Enumerators copy this value and compare it on each step, so any mutation must increment it.
	 */
	public int version;
	public int size;
	public static final String AN_iNET = "system.web";

	/**
	 * Leaves owner null, so it must be assigned before Add, AddAt or RemoveAt, each of which calls
	 * into the owner.
	 */
	public ControlCollection() {
	}

	public ControlCollection(Control owner) {
		if (owner == null) {
			throw new ArgumentException();
		}
		this.owner = owner;
	}

	public void Add(Control child) {
		if (child == null) {
			throw new ArgumentException();
		}
		if (this.get_IsReadOnly()) {
			throw new HttpException(HttpRuntime.FormatResourceString("Collection_readonly"));
		}
		// Grows the padding before writing. A new Vector gets 5 slots, and a full one is resized
		// to four times its length. For example, the sixth Add finds size 5 >= 5 and resizes to 20
		// slots before writing slot 5.
		if (this.controls == null) {
			this.controls = new Vector();
			this.controls.setSize(5);
		} else if (this.controls.size() == 0) {
			this.controls.setSize(5);
		} else if (size >= controls.size()) {
			this.controls.setSize(controls.size() * 4);
		}
		// Captured before size is incremented, so the owner is told the slot the child actually
		// went into.
		int old_size = this.size;
		this.controls.setElementAt(child, old_size);
		this.size++;
		this.version++;
		owner.AddedControl(child, old_size);
	}

	public void AddAt(int index, Control child) {
		// An index of -1 means append, and it skips the range check below.
		if (index == -1) {
			this.Add(child);
			return;
		}
		if (child == null) {
			throw new ArgumentException();
		}
		if (index < 0 || index > this.size) {
			throw new ArgumentOutOfRangeException("index");
		}
		if (this.get_IsReadOnly()) {
			throw new HttpException(HttpRuntime.FormatResourceString("Collection_readonly"));
		}
		if (this.controls == null) {
			this.controls = new Vector();
			this.controls.setSize(5);
		} else if (this.controls.size() == 0) {
			this.controls.setSize(5);
		} else if (this.size >= this.controls.size()) {
			this.controls.setSize(controls.size() * 4);
		}
		// Inside the used range, insertElementAt shifts later entries right and lengthens the
		// Vector by one. At index == size, the child just fills the next padding slot.
		if (index < this.size) {
			this.controls.insertElementAt(child, index);
		} else {
			this.controls.setElementAt(child, index);
		}
		this.size++;
		this.version++;
		owner.AddedControl(child, index);
	}

	public void Clear() {
		if (controls != null) {
			// Removes from the end so that removeElementAt never shifts an entry that has not been
			// visited yet. Each removal still notifies the owner.
			for (int i = this.size - 1; i >= 0; i--) {
				this.RemoveAt(i);
			}
			if (owner instanceof INamingContainer) {
				this.owner.ClearNamingContainer();
			}
		}
	}

	public boolean Contains(Control control) {
		if (controls == null) {
			return false;
		}
		if (control == null) {
			for (int i = 0; i < size; i++) {
				if (controls.get(i) == null) {
					return true;
				}
			}
			return false;
		}
		for (int i = 0; i < size; i++) {
			if (control.equals(controls.get(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies only the first size entries, starting at index. For example, with size 3 and index 2
	 * the target needs at least 5 elements. With no Vector yet allocated, it returns before
	 * checking any argument.
	 */
	public final void CopyTo(array target, int index) {
		if (this.controls == null) {
			return;
		}
		if (target != null && target.get_Rank() != 1) {
			throw new ArgumentException("array");
		}
		if (index < 0) {
			throw new ArgumentOutOfRangeException("the value cannot be negative.");
		}
		if (index + this.size > Array.getLength(target.value)) {
			throw new ArgumentException("length is too large for the array.");
		}
		for (int i = 0; i < this.size; i++) {
			Array.set(target.value, index + i, this.controls.elementAt(i));
		}
	}

	public final void CopyTo_ICollection(array target, int index) {
		this.CopyTo(target, index);
	}

	public final IEnumerator GetEnumerator() {
		return new ControlCollectionEnumerator(this);
	}

	public final IEnumerator GetEnumerator_IEnumerable() {
		return this.GetEnumerator();
	}

	public int IndexOf(Control value) {
		if (controls == null) {
			return -1;
		}
		return controls.indexOf(value);
	}

	public void Remove(Control value) {
		int index = IndexOf(value);
		if (index >= 0) {
			RemoveAt(index);
		}
	}

	public void RemoveAt(int index) {
		if (get_IsReadOnly()) {
			throw new HttpException(HttpRuntime.FormatResourceString("Collection_readonly"));
		}
		// get_Item validates the index before anything changes, so an out-of-range index throws
		// with size, the Vector and version untouched.
		Control ctl = get_Item(index);
		size--;
		// removeElementAt shortens the Vector by one, so the amount of null padding beyond size
		// stays the same.
		controls.removeElementAt(index);
		version++;
		owner.RemovedControl(ctl);
	}

	/**
	 * Returns the previous message so a caller can restore it later. Passing null makes the
	 * collection writable again.
	 */
	public String SetCollectionReadOnly(String errorMsg) {
		String tmp = readOnlyErrorMsg;
		readOnlyErrorMsg = errorMsg;
		return tmp;
	}

	public final int get_Count() {
		return size;
	}

	public final int get_Count_ICollection() {
		return get_Count();
	}

	public final boolean get_IsReadOnly() {
		return readOnlyErrorMsg != null;
	}

	public final boolean get_IsSynchronized() {
		return false;
	}

	public final boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	public Control get_Item(int index) {
		if (index < 0 || index >= size) {
			throw new ArgumentOutOfRangeException("index");
		}
		return (Control) controls.get(index);
	}

	protected Control get_Owner() {
		return owner;
	}

	public final Object get_SyncRoot() {
		return this;
	}

	public final Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	public static class ControlCollectionEnumerator extends Objectpeer implements IEnumerator {

		private ControlCollection list;
		private int version;
		private int index;
		private Control currentElement;
		public static final String AN_iNET = "system.web";

		public ControlCollectionEnumerator(ControlCollection list) {
			this.list = list;
			this.index = -1;
			this.version = list.version;
		}

		/**
		 * The version check runs only when another element exists. At the end, index is parked at
		 * Count so that get_Current throws.
		 */
		public final boolean MoveNext() {
			if (this.index < (this.list.get_Count() - 1)) {
				if (this.version != this.list.version) {
					throw new InvalidOperationException();
				}
				this.index++;
				this.currentElement = this.list.get_Item(this.index);
				return true;
			}
			this.index = this.list.get_Count();
			return false;
		}

		public final boolean MoveNext_IEnumerator() {
			return this.MoveNext();
		}

		/**
		 * Also refuses to rewind after the collection has changed, and clears the cached element.
		 */
		public final void Reset() {
			if (this.version != this.list.version) {
				throw new InvalidOperationException();
			}
			this.currentElement = null;
			this.index = -1;
		}

		public final void Reset_IEnumerator() {
			this.Reset();
		}

		public final Control get_Current() {
			if (this.index == -1) {
				throw new InvalidOperationException();
			}
			if (this.index >= this.list.get_Count()) {
				throw new InvalidOperationException();
			}
			return this.currentElement;
		}

		public final Object get_Current_IEnumerator() {
			return this.get_Current();
		}
	}
}
