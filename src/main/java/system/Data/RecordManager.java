package system.Data;

import system.Collections.arrayList;
import system.Convert;
import system.Int32;
import system.Objectpeer;
import system.math;

/**
 * Hands out record slots for a table. Slots below lastFreeRecord are in use or on freeRecordList,
 * and column storage is sized to recordCapacity.
 */
public class RecordManager extends Objectpeer
{
	public DataTable table;
	public DataRow[] rows;
	public int lastFreeRecord;
	public int minimumCapacity;
	public int recordCapacity;
	public arrayList freeRecordList;
	
	public static final String AN_iNET = "system.data";

	public RecordManager(DataTable table)
	{
		minimumCapacity = 50;
		recordCapacity = 0;
		freeRecordList = new arrayList();
		if (table == null)
			{
				throw ExceptionBuilder.ArgumentNull("table");
			}
		this.table = table;
	}

	public void GrowRecordCapacity()
	{
		DataRow[] newRecords = null;
		// Uses the larger of the doubled capacity and the normalized minimum. From 0 with minimum
		// 50: 128 against 64 gives 128, then 256, then 512.
		if (RecordManager.NewCapacity(recordCapacity) < 
				this.NormalizedMinimumCapacity(minimumCapacity))
			{
				this.set_RecordCapacity(this.NormalizedMinimumCapacity(minimumCapacity));
			}
		else
			{
				this.set_RecordCapacity(RecordManager.NewCapacity(recordCapacity));
			}
		newRecords = new DataRow[recordCapacity];
		if (rows != null)
			{
				// Only slots below lastFreeRecord are copied, because the rest are unused.
				System.arraycopy(rows, 0, newRecords, 0, 
						math.Min(lastFreeRecord, rows.length));
			}
		rows = newRecords;
	}

	public int get_MinimumCapacity()
	{
		return minimumCapacity;
	}

	public void set_MinimumCapacity(int value)
	{
		if (minimumCapacity == value)
			{
				return;
			}
		if (value < 0)
			{
				throw ExceptionBuilder.NegativeMinimumCapacity();
			}
		minimumCapacity = value;
	}

	public int get_RecordCapacity()
	{
		return recordCapacity;
	}

	public void set_RecordCapacity(int value)
	{
		if (recordCapacity == value)
			{
				return;
			}
		// Columns are resized before recordCapacity is updated. An equal value returns without
		// touching the columns.
		for (int i=0; i < table.get_Columns().get_Count(); i++)
			{
				table.get_Columns().get_Item(i).SetCapacity(value);
			}
		recordCapacity = value;
	}

	public static int NewCapacity(int capacity)
	{
		// Below 128 the capacity jumps to 128; otherwise it doubles.
		if (capacity < 128)
			{
				return 128;
			}
		return capacity + capacity;
	}

	public int NormalizedMinimumCapacity(int capacity)
	{
		// At 1014 and above, the value is rounded up to the next 1024 step past capacity+10. For
		// example, 1014 gives 2048.
		if (capacity >= 1014)
			{
				return (((capacity + 10) >> 10) + 1) << 10;
			}
		// 0..53 gives 64, 54..245 gives 256, and 246..1013 gives 1024.
		if (capacity < 0xf6)
			{
				if (capacity < 0x36)
					{
						return 0x40;
					}
				return 0x100;
			}
		return 0x400;
	}

	public int NewRecordBase()
	{
		int free = 0;
		// Reuses the most recently freed slot first, taking it from the end of the free list.
		if (freeRecordList.get_Count() != 0)
			{
				free = Convert.ToInt32(freeRecordList.get_Item(freeRecordList.get_Count() - 
						1));
				freeRecordList.RemoveAt(freeRecordList.get_Count() - 1);
				return free;
			}
		// With no free slot, a new slot is appended at lastFreeRecord, growing the storage when it
		// is full.
		if (lastFreeRecord >= recordCapacity)
			{
				GrowRecordCapacity();
			}
		free = lastFreeRecord;
		lastFreeRecord++;
		return free;
	}

	// Clears the row slot; the last record shrinks the used range,
	// any other goes onto the free list for reuse.
	public void FreeRecord(int record)
	{
		this.set_Item(record, (DataRow)null);
		if (lastFreeRecord == (record + 1))
			{
				lastFreeRecord--;
				return ;
			}
		freeRecordList.Add(new Int32(record));
	}

	public void Clear()
	{
		int recordToDelete=0;
		if (rows == null)
			{
				return;
			}
		// Nulls every used slot from the top down, leaving lastFreeRecord at 0.
		while (lastFreeRecord > 0)
			{
				recordToDelete = lastFreeRecord - 1;
				lastFreeRecord = recordToDelete;
				rows[recordToDelete] = null;
			}
		if (freeRecordList.get_Count() == 0)
			{
				return;
			}
		freeRecordList.Clear();
	}

	public DataRow get_Item(int record)
	{
		return rows[record];
	}

	public void set_Item(int record, DataRow value)
	{
		rows[record] = value;
	}

	public Object GetValue(int record, int column)
	{
		return this.GetValue(record, table.get_Columns().get_Item(column));
	}

	public Object GetValue(int record, DataColumn column)
	{
		return column.get_Item(record);
	}

	public void SetValue(int record, int column, Object value)
	{
		this.SetValue(record, table.get_Columns().get_Item(column), value);
	}

	public void SetValue(int record, DataColumn column, Object value)
	{
		column.set_Item(record, false, value);
	}

	public Object[] GetKeyValues(int record, DataKey key)
	{
		Object[] keyValues = null;
		// One value per key column, read from this record.
		keyValues = new Object[math.checkUInt32(key.get_Columns().length)];
		for (int i = 0; i < keyValues.length; i++)
			{
				keyValues[i] = key.get_Columns()[i].get_Item(record);
			}
		return keyValues;
	}

	public void SetKeyValues(int record, DataKey key, Object[] keyValues)
	{
		// Sets as many key columns as there are values.
		for (int i = 0; i < keyValues.length; i++)
			{
				key.get_Columns()[i].set_Item(record, keyValues[i]);
			}
	}

	// Imports record from one table's record manager to this table's record manager.
	// Returns the record number copied to.
	public int ImportRecord(DataTable src, int record)
	{
		return this.CopyRecord(src, record, -1);
	}

	// Copies the contents of the specified record from the source
	// table to the given record in this table, and returns the copied
	// record id.
	// If record -1 is specified as a copy target, a new record is allocated
	// and columns missing from the source are initialized.
	public int CopyRecord(DataTable src, int record, int copyRec)
	{
		int targetRec = copyRec;
		int srcCol=0;
		DataColumn col = null;

		// A source record of -1 copies nothing and returns copyRec unchanged.
		if (record == -1)
			{
				return targetRec;
			}

		if (targetRec == -1)
			{
				targetRec = table.NewUninitializedRecord();
			}

		for (int i=0; i < table.get_Columns().get_Count(); i++)
			{
				col = table.get_Columns().get_Item(i);
				// The source is first checked at this table's column position, when it has one.
				DataColumn srcCol1 = i < src.get_Columns().get_Count() ? src.get_Columns().get_Item(i) : null;

				if (srcCol1 != null && col.get_ColumnName().equals(srcCol1.get_ColumnName()))
					{
						// Fast route - same column name at the same position.
						this.SetValue(targetRec, i, srcCol1.get_Item(record, false));
					}
				else
					{
						// The target column may not exist in the source.
						srcCol = src.get_Columns().IndexOf(col.get_ColumnName());
						if (srcCol >= 0)
							{
								this.SetValue(targetRec, i, src.get_Columns().get_Item(srcCol).
										get_Item(record, false));
							}
						else
							{
								// An existing target record keeps its value for a column that the
								// source lacks.
								if (copyRec == -1)
									{
										// Column doesn't exist in the source table; initialize it.
										col.Init(targetRec);
									}
							}
					}
			}
		return targetRec;
	}

	public RecordManager()
	{
	}
}
