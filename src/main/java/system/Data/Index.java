/*
 * Every read path (get_RecordCount, GetRecord, FindRecords, GetUniqueKeyValues, CheckUnique) calls
 * CheckRecords first, so callers never sort explicitly and always see a build matching the table's
 * recordVersion. Positions returned by FindRecords and taken by GetRecord or GetRows index the
 * sorted records array. GetRow maps a record number back to its row through the table's
 * recordManager.
 */
package system.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import system.Objectpeer;

/**
 * The records of a table that match a row state and an optional filter, sorted by key columns.
 * It is rebuilt lazily whenever the table's records changed since the last build.
 */
public class Index extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	public DataTable table;
	public DataColumn[] columns;
	/**
	 * Parallel to columns: true reverses that column's order. A null constructor argument becomes
	 * all false, so every column ascends.
	 */
	public boolean[] descending;
	/**
	 * Bit mask: a record is listed when its own state shares at least one bit with it.
	 */
	public DataViewRowState recordStates;
	public IFilter filter;
	private int refCount = 0;
	/**
	 * -1 until the first build; afterwards, the table's recordVersion at that build.
	 */
	private int builtVersion = -1;
	/**
	 * Record numbers, not row positions, in key order; one row can contribute both its original
	 * and its current record.
	 */
	private int[] records = new int[0];

	public Index(DataTable table, DataColumn[] columns, boolean[] descending, DataViewRowState recordStates, IFilter filter)
	{
		this.table = table;
		this.columns = columns;
		this.descending = (descending != null) ? descending : new boolean[columns.length];
		this.recordStates = recordStates;
		this.filter = filter;
	}

	public boolean Equal(DataColumn[] cols, boolean[] desc, DataViewRowState states)
	{
		// A filtered index never matches, so only unfiltered ones can be reused. A null desc
		// counts as all ascending, and columns must be the same instances in the same order.
		if (filter != null || cols.length != columns.length || states.value__ != recordStates.value__)
			return false;
		for (int i = 0; i < cols.length; i++)
			if (cols[i] != columns[i] || (desc != null && desc[i]) != descending[i])
				return false;
		return true;
	}

	public void AddRef()
	{
		refCount++;
	}

	public void RemoveRef()
	{
		refCount--;
	}

	/**
	 * Compares two records column by column; a descending column reverses its order. Equal keys
	 * keep record order, so the sort is stable.
	 */
	public int CompareRecords(int record1, int record2)
	{
		// The first column that differs decides. Example with columns (A ascending, B descending):
		// records with equal A and B of 1 versus 2 give c = -1 on B, negated to 1, so the B = 2
		// record sorts first.
		for (int i = 0; i < columns.length; i++)
		{
			int c = columns[i].Compare(record1, record2);
			if (c != 0)
				return descending[i] ? -c : c;
		}
		return 0;
	}

	private int CompareToKey(int record, Object[] key)
	{
		// Only the first key.length columns are compared, so a shorter key matches as a prefix:
		// key {5} on columns (A, B) matches every record whose A is 5, and an empty key matches
		// every record.
		for (int i = 0; i < columns.length && i < key.length; i++)
		{
			int c = columns[i].CompareValueTo(record, key[i]);
			if (c != 0)
				return descending[i] ? -c : c;
		}
		return 0;
	}

	private void CheckRecords()
	{
		if (builtVersion == table.recordVersion)
			return;
		// Each row adds its original record and, when different, its current one. AddRecord drops
		// versions that are absent, in a state outside the mask, or rejected by the filter.
		ArrayList<Integer> list = new ArrayList<Integer>();
		DataRowCollection rows = table.get_Rows();
		for (int i = 0; i < rows.get_Count(); i++)
		{
			DataRow row = rows.get_Item(i);
			AddRecord(list, row, row.oldRecord);
			if (row.newRecord != row.oldRecord)
				AddRecord(list, row, row.newRecord);
		}
		Collections.sort(list, new Comparator<Integer>() {
			public int compare(Integer a, Integer b)
			{
				return CompareRecords(a.intValue(), b.intValue());
			}
		});
		records = new int[list.size()];
		for (int i = 0; i < records.length; i++)
			records[i] = list.get(i).intValue();
		// Set only after the array is complete, so a failure while sorting keeps the old array and
		// forces another rebuild on the next read.
		builtVersion = table.recordVersion;
	}

	private void AddRecord(ArrayList<Integer> list, DataRow row, int record)
	{
		// -1 means the row has no record for that version.
		if (record == -1 || (row.GetRecordState(record).value__ & recordStates.value__) == 0)
			return;
		// The filter sees the row as Current when this record is its current one, else as
		// Original; a record shared by both versions is tested as Current.
		if (filter != null && !filter.Invoke_IFilter(row, (record == row.newRecord) ? DataRowVersion.Current : DataRowVersion.Original))
			return;
		list.add(Integer.valueOf(record));
	}

	public void Reset()
	{
		// The next read rebuilds, since builtVersion no longer equals the table's version unless
		// that version is itself -1.
		builtVersion = -1;
	}

	public int get_RecordCount()
	{
		CheckRecords();
		return records.length;
	}

	public int GetRecord(int recordIndex)
	{
		CheckRecords();
		// recordIndex is a position in the sorted array; one outside 0..RecordCount-1 throws
		// ArrayIndexOutOfBoundsException.
		return records[recordIndex];
	}

	public DataRow GetRow(int recordIndex)
	{
		return table.recordManager.get_Item(GetRecord(recordIndex));
	}

	/**
	 * The range of sorted positions whose key equals the given values; Range.Null when none.
	 */
	public Range FindRecords(Object[] key)
	{
		CheckRecords();
		// Binary search for the leftmost match: on equality it keeps searching left, then the loop
		// below walks right to the last match. Example: with keys [1,3,3,3,7] and key 3, first is
		// set to 2, then 1, and the walk stops before 7, giving Range(1, 3).
		int lo = 0, hi = records.length - 1, first = -1;
		while (lo <= hi)
		{
			// The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
			int mid = (lo + hi) >>> 1;
			int c = CompareToKey(records[mid], key);
			if (c < 0)
				lo = mid + 1;
			else
			{
				if (c == 0)
					first = mid;
				hi = mid - 1;
			}
		}
		// No match, which includes an empty index.
		if (first == -1)
			return Range.Null;
		int last = first;
		while (last + 1 < records.length && CompareToKey(records[last + 1], key) == 0)
			last++;
		return new Range(first, last);
	}

	public Range FindRecords(Object key)
	{
		// Wraps the value as a one-element key, so only the first column is compared.
		return FindRecords(new Object[] {key});
	}

	public boolean IsKeyInIndex(Object[] key)
	{
		return !FindRecords(key).get_IsNull();
	}

	public boolean IsKeyInIndex(Object key)
	{
		return IsKeyInIndex(new Object[] {key});
	}

	public DataRow[] GetRows(Range range)
	{
		// Range.Null yields an empty array rather than an error.
		if (range.get_IsNull())
			return table.NewRowArray(0);
		DataRow[] rows = table.NewRowArray(range.get_Count());
		for (int i = 0; i < rows.length; i++)
			rows[i] = GetRow(range.get_Min() + i);
		return rows;
	}

	public DataRow[] GetRows()
	{
		DataRow[] rows = table.NewRowArray(get_RecordCount());
		for (int i = 0; i < rows.length; i++)
			rows[i] = GetRow(i);
		return rows;
	}

	private Object[] GetKey(int record)
	{
		Object[] key = new Object[columns.length];
		for (int i = 0; i < key.length; i++)
			key[i] = columns[i].get_Item(record);
		return key;
	}

	/**
	 * One key (an Object[]) per distinct key value, in sort order.
	 */
	public Object[] GetUniqueKeyValues()
	{
		CheckRecords();
		ArrayList<Object> keys = new ArrayList<Object>();
		// After the sort, equal keys lie next to each other, so comparing neighbours finds each
		// distinct key once: keys [1,1,2] give {1} and {2}, each an Object[].
		for (int i = 0; i < records.length; i++)
			if (i == 0 || CompareRecords(records[i - 1], records[i]) != 0)
				keys.add(GetKey(records[i]));
		return keys.toArray();
	}

	/**
	 * True when no two records share a key. Keys whose columns are all null are not counted.
	 */
	public boolean CheckUnique()
	{
		CheckRecords();
		// Comparing neighbours suffices because duplicates are adjacent; zero or one record is
		// always unique.
		for (int i = 1; i < records.length; i++)
			if (CompareRecords(records[i - 1], records[i]) == 0 && !AllNull(records[i]))
				return false;
		return true;
	}

	private boolean AllNull(int record)
	{
		// With no key columns this returns true.
		for (int i = 0; i < columns.length; i++)
			if (!columns[i].IsNull(record))
				return false;
		return true;
	}
}
