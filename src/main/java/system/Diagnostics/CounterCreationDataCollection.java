/*
 * Typed list of CounterCreationData built on CollectionBase, whose typed methods cast and forward
 * to the base IList operations. OnInsert throws InvalidOperationException when the inner list
 * already holds 64 items.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.CollectionBase;
import system.InvalidOperationException;

public class CounterCreationDataCollection extends CollectionBase {
	public static final String AN_iNET = "system";
	
	public CounterCreationDataCollection() {
	}

	public CounterCreationDataCollection(CounterCreationData[] value) {
		this.AddRange (value);
	}

	public CounterCreationDataCollection(CounterCreationDataCollection value) {
		this.AddRange (value);
	}

	public CounterCreationData get_Item (int index) {
		return ((CounterCreationData)(super.get_Item_IList(index)));
	}

	public void set_Item(int index, CounterCreationData value) {
		super.set_Item_IList(index,value);
	}

	public int Add (CounterCreationData value) {
		return super.Add_IList(value);
	}

	/**
	 * Only the array itself is checked for null; null elements go on to Add as they are.
	 */
	public void AddRange (CounterCreationData[] value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		int len = value.length;
		for (int i = 0; i < len; ++i)
			Add (value[i]);
	}

	public void AddRange (CounterCreationDataCollection value) {
		if (value == null) {
			throw new ArgumentNullException ("value");
		}
		// The count is read once before the loop, so passing this collection to itself adds each
		// original item once instead of chasing the growing list.
		int len = value.get_Count();
		for (int i = 0; i < len; ++i)
			Add (value.get_Item(i));
	}

	public boolean Contains (CounterCreationData value) {
		return super.Contains_IList(value);
	}

	public void CopyTo (CounterCreationData[] array, int index) {
		if (array == null)
			throw new ArgumentNullException ("dest", "Array cannot be null.");
		if (index < 0)
			throw new ArgumentOutOfRangeException ("dstIndex",
							       "Number was less than the array's lower bound in the first dimension.");
		try {
			// Copying runs from the last item down, so the highest target slot is written first.
			// With 3 items, index 2 and a 4-slot array, the write to array[4] fails at once,
			// nothing is copied, and ArgumentException is thrown.
			for (int i = this.get_Count () - 1; i >= 0; --i) {
				array[i + index] = this.get_Item (i);
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
			throw new ArgumentException (
						     "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
		}
	}

	public int IndexOf (CounterCreationData value) {
		return super.IndexOf_IList(value);
	}

	public void Insert (int index, CounterCreationData value) {
		super.Insert_IList(index,value);
	}

	public void Remove (CounterCreationData value) {
		super.Remove_IList(value);
	}

	public void OnInsert (int index, Object value) 
	{
		// The test is on the count before the new item is added, so the 65th item is refused.
		if (get_InnerList().get_Count() == 64)
			throw new InvalidOperationException ("PerfMaxCreationDataCount");
	}
}
