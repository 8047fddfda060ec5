/*
 * Keeps dates with their time of day stripped, in ascending order and without duplicates, in an
 * arrayList supplied at construction. Add, Remove and Contains all find a date through a binary
 * search that also reports the insertion position, which keeps the list sorted. SelectRange
 * instead rebuilds the list day by day. The search relies on the supplied list already being
 * sorted.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.DateTime;
import system.Objectpeer;
import system.array;

public class SelectedDatesCollection extends Objectpeer implements ICollection,
		IEnumerable {

	public arrayList dateArrList;

	public static final String AN_iNET = "system.web";

	public SelectedDatesCollection() {

	}

	public SelectedDatesCollection(arrayList dateArrList) {
		this.dateArrList = dateArrList;
	}

	public void Remove(DateTime date) {
		int[] value = { 0 };
		if (SearchIndex(date.get_Date(), value)) {
			dateArrList.RemoveAt(value[0]);
		}
	}

	/**
	 * The list is cleared first, so a range whose fromDate is after toDate leaves it empty.
	 * Otherwise each day from fromDate's date through toDate's date is added: a start at 10:00 on
	 * day 1 with an end on day 3 yields three entries.
	 */
	public void SelectRange(DateTime fromDate, DateTime toDate) {
		dateArrList.Clear();
		if (DateTime.op_LessThanOrEqual_Boolean(fromDate, toDate)) {
			DateTime dateTime = fromDate.get_Date();
			while (DateTime.op_LessThanOrEqual_Boolean(dateTime,
					toDate.get_Date())) {
				dateArrList.Add(dateTime);
				dateTime = dateTime.AddDays(1.0);
			}
		}
	}

	public void Add(DateTime date) {
		int[] value = { 0 };
		// When the date is absent, value[0] holds its insertion position, so inserting there keeps
		// the list in ascending order.
		if (!SearchIndex(date.get_Date(), value)) {
			dateArrList.Insert(value[0], date.get_Date());
		}
	}

	public void Clear() {
		dateArrList.Clear();
	}

	public boolean Contains(DateTime date) {
		int[] value = { 0 };
		return SearchIndex(date.get_Date(), value);
	}

	// Binary search over the sorted dates; index[0] receives the match or insertion position.
	private boolean SearchIndex(DateTime date, int[] index) {
		int totalCount = 0;
		int counter = 0;
		int total = 0;
		totalCount = get_Count();
		counter = 0;
		total = totalCount;
		// With dates d1, d3, d5 and target d4: the middle index 1 holds d3, which is less than d4,
		// so counter becomes 2. The middle index 2 holds d5, which is greater than d4, so total
		// becomes 2. The loop then ends with index[0] = 2, just before d5.
		while (counter < total) {
			index[0] = (counter + total) / 2;
			if (DateTime.op_Equality_Boolean(date, get_Item(index[0]))) {
				return true;
			}
			if (DateTime.op_LessThan_Boolean(date, get_Item(index[0]))) {
				total = index[0];
			} else {
				counter = index[0] + 1;
			}
		}
		index[0] = counter;
		return false;
	}

	public final IEnumerator GetEnumerator() {
		return dateArrList.GetEnumerator();
	}

	public final IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	public final void CopyTo(array array, int index) {
		IEnumerator iEnum = GetEnumerator();
		while (iEnum.MoveNext_IEnumerator()) {
			array.SetValue(iEnum.get_Current_IEnumerator(), index);
			index++;
		}
	}

	public final void CopyTo_ICollection(array array, int index) {
		CopyTo(array, index);
	}

	public final int get_Count() {
		return dateArrList.get_Count();
	}

	public final int get_Count_ICollection() {
		return get_Count();
	}

	public DateTime get_Item(int index) {
		return (DateTime) dateArrList.get_Item(index);
	}

	public final Object get_SyncRoot() {
		return this;
	}

	public final Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

	public boolean get_IsReadOnly() {
		return false;
	}

	public final boolean get_IsSynchronized() {
		return false;
	}

	public final boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}
}
