/*
 * A collection of management objects, exposing a count, copying and enumeration, plus a nested
 * enumerator. Each interface-suffixed method, such as get_Count_ICollection or
 * MoveNext_IEnumerator, forwards to its unsuffixed counterpart, so changing the unsuffixed method
 * changes both entry points. The collection reports a count of 0, is not synchronized and has a
 * null sync root. GetEnumerator returns null, and the enumerator's MoveNext returns false on its
 * first call.
 */
package system.Management;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.IDisposable;
import system.Objectpeer;
import system.array;

public class ManagementObjectCollection extends Objectpeer implements ICollection,IEnumerable,  IDisposable {
	public static final String AN_iNET = "system.management";


	public void Finalize() {}

	public final void Dispose() {}

	public final void Dispose_IDisposable() {
		this.Dispose();
	}

	public final int get_Count() {return 0; }

	public final int get_Count_ICollection() {
		return this.get_Count();
	}

	public final boolean get_IsSynchronized() {return false; }

	public final boolean get_IsSynchronized_ICollection() {
		return this.get_IsSynchronized();
	}

	public final java.lang.Object get_SyncRoot() {return null; }

	public final java.lang.Object get_SyncRoot_ICollection() {
		return this.get_SyncRoot();
	}

	public final void CopyTo(array array, int index) {}

	public final void CopyTo_ICollection(array array, int index) {
		this.CopyTo(array, index);
	}

	/**
	 * The typed CopyTo overload is separate from the array overload and does not delegate to it;
	 * neither writes into its target.
	 */
	public void CopyTo(ManagementBaseObject[] objectCollection, int index) {}

	public ManagementObjectEnumerator GetEnumerator() {return null; }

	public final IEnumerator GetEnumerator_IEnumerable() {

		return this.GetEnumerator();
	}

	/**
	 * get_Current always returns null and Reset does nothing, so a loop that checks MoveNext first
	 * never reaches Current.
	 */
	public static class ManagementObjectEnumerator extends Objectpeer implements IEnumerator,IDisposable
	{
		public static final String AN_iNET = "system.management";


		public void Finalize() {}

		public final void Dispose() {}


		public final void Dispose_IDisposable()
		{
			this.Dispose();
		}
		public ManagementBaseObject get_Current() {return null; }


		public final java.lang.Object get_Current_IEnumerator() {

			return this.get_Current();
		}

		public final boolean MoveNext() {return false; }

		public final boolean MoveNext_IEnumerator() {
			return this.MoveNext();
		}

		public final void Reset() {}

		public final void Reset_IEnumerator() {
			this.Reset();
		}
	}

}
