/*
 * A collection with a fixed count whose enumerator yields that many null entries, so it stands for
 * a number of iterations rather than for data. Each GetEnumerator call starts a fresh enumerator,
 * and the _ICollection and _IEnumerable members forward to the plain ones.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

public class DummyDataSource extends Objectpeer implements ICollection, IEnumerable
{
	public int itemCountOfData;
	public static final String AN_iNET="system.web";

	public DummyDataSource()
	{
	}

	public DummyDataSource(int itemCount)
	{
		this.itemCountOfData = itemCount;
	}

	public final int get_Count()
	{
		return itemCountOfData;
	}

	public final int get_Count_ICollection()
	{
		return get_Count();
	}

	public boolean get_IsReadOnly()
	{
		return false;
	}

	public final boolean get_IsSynchronized()
	{
		return false;
	}

	public final boolean get_IsSynchronized_ICollection()
	{
		return get_IsSynchronized();
	}

	public final Object get_SyncRoot()
	{
		return this;
	}

	public final Object get_SyncRoot_ICollection()
	{
		return get_SyncRoot();
	}

	/**
	 * Writes null into count consecutive slots starting at i, e.g. a count of 3 with i of 2 fills
	 * slots 2, 3 and 4.
	 */
	public final void CopyTo(array array1, int i)
	{
		IEnumerator iEnum=GetEnumerator();
		while(iEnum.MoveNext_IEnumerator())
		{
			array1.SetValue(iEnum.get_Current_IEnumerator(),i++);
		}
	}

	public final void CopyTo_ICollection(array array1, int i)
	{
		CopyTo(array1, i);
	}

	public final IEnumerator GetEnumerator()
	{
		return new DummyDataSourceEnumerator(itemCountOfData);
	}

	public final IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	}

	public class DummyDataSourceEnumerator extends Objectpeer implements IEnumerator
	{
		public int count;
		public int index;
		public static final String AN_iNET="system.web";

		public DummyDataSourceEnumerator(int maxVal)
		{
			this.count = maxVal;
			// Starting at -1 means the first MoveNext moves to 0; with a count of 2 it returns
			// true, true, then false.
			index=-1;
		}

		/**
		 * Every position reports null, so only the number of steps carries information.
		 */
		public final Object get_Current()
		{
			return null;
		}

		public final Object get_Current_IEnumerator()
		{
			return get_Current();
		}

		public final boolean MoveNext()
		{
			index++;
			return (index<count);
		}

		public final boolean MoveNext_IEnumerator()
		{
			return MoveNext();
		}

		public final void Reset()
		{
			index=-1;
		}

		public final void Reset_IEnumerator()
		{
			Reset();
		}
	}// end of DummyDataSourceEnumerator
}// end of DummyDataSource
