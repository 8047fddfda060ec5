/*
 * Holds a table's columns, rows, constraints and relations. Each row has three record slots,
 * tempRecord (proposed), newRecord (current) and oldRecord (original), with -1 meaning none.
 * Records come from the RecordManager and are freed once no slot uses them; InsertRow,
 * SetNewRecord, CommitRow, RollbackRow and RemoveRow keep that rule and bump recordVersion.
 * Constraints are checked while a value is still only proposed. Select builds a one-off Index,
 * while GetIndex keeps shared ones that ResetIndexes resets.
 */
package system.Data;

import java.util.ArrayList;

import system.Objectpeer;
import system.ComponentModel.MarshalByValueComponent;
import system.Collections.arrayList;
import system.Globalization.CultureInfo;

/**
 * One table of in-memory data: its columns, rows, constraints and relations. The values of all
 * rows live in records that the RecordManager hands out; a row points at its original, current
 * and proposed record.
 */
public class DataTable extends MarshalByValueComponent
{
	public static final String AN_iNET = "system.data";

	public String tableName = "";
	public DataSet dataSet;
	public RecordManager recordManager;
	public DataColumnCollection columnCollection;
	public DataRowCollection rowCollection;
	public ConstraintCollection constraintCollection;
	public DataRelationCollection parentRelationsCollection;
	public DataRelationCollection childRelationsCollection;
	/**
	 * The unique constraint marked as primary key; it also sits in the constraint collection, and
	 * set_PrimaryKey keeps the two in step.
	 */
	public UniqueConstraint primaryKey;
	public boolean caseSensitive = false;
	/**
	 * While true and the table is in a DataSet, the DataSet's case setting is used instead of
	 * caseSensitive.
	 */
	public boolean caseSensitiveAmbient = true;
	public CultureInfo culture;
	public String tableNamespace;
	public String tablePrefix = "";
	public boolean fInitInProgress = false;
	public boolean fNestedInDataset = true;
	/**
	 * Used only while the table is in no DataSet; otherwise the DataSet's setting wins.
	 */
	public boolean enforceConstraints = true;
	public arrayList _rowCache = new arrayList();
	public boolean columnflag = false;
	public String dataBaseName = "";
	/**
	 * Cache cleared when the name or namespace changes and rebuilt on the next read.
	 */
	public String encodedTableName;
	public DataView defaultView;
	/**
	 * Incremented on every record or row change; never reset in this class.
	 */
	public int recordVersion = 0;
	/**
	 * Shared indexes from GetIndex; the indexes built by Select are not kept here.
	 */
	public ArrayList<Index> indexes = new ArrayList<Index>();
	/**
	 * Row IDs are taken from here and never reused; a row ID of -1 means the row is not in the
	 * table.
	 */
	public int nextRowID = 1;

	public DataTable()
	{
		recordManager = new RecordManager(this);
		columnCollection = new DataColumnCollection(this);
		rowCollection = new DataRowCollection(this);
		constraintCollection = new ConstraintCollection(this);
	}

	public DataTable(String tableName)
	{
		this();
		this.tableName = (tableName == null) ? "" : tableName;
	}

	// properties

	public String get_TableName()
	{
		return tableName;
	}

	public void set_TableName(String value)
	{
		if (value == null)
			value = "";
		// The duplicate check is skipped when the new name differs only in case from the current
		// one. Otherwise a different table already found under that name in the DataSet is
		// rejected.
		if (dataSet != null && !value.equalsIgnoreCase(tableName))
		{
			int i = dataSet.get_Tables().IndexOf(value);
			if (i >= 0 && dataSet.get_Tables().get_Item(i) != this)
				throw ExceptionBuilder.DuplicateTableName(value);
		}
		tableName = value;
		encodedTableName = null;
	}

	public String get_EncodedTableName()
	{
		if (encodedTableName == null)
			encodedTableName = system.Xml.XmlConvert.EncodeLocalName(get_TableName());
		return encodedTableName;
	}

	public DataColumnCollection get_Columns()
	{
		return columnCollection;
	}

	public DataRowCollection get_Rows()
	{
		return rowCollection;
	}

	public ConstraintCollection get_Constraints()
	{
		return constraintCollection;
	}

	public DataRelationCollection get_ChildRelations()
	{
		if (childRelationsCollection == null)
			childRelationsCollection = new DataRelationCollection.DataTableRelationCollection(this, false);
		return childRelationsCollection;
	}

	public DataRelationCollection get_ParentRelations()
	{
		if (parentRelationsCollection == null)
			parentRelationsCollection = new DataRelationCollection.DataTableRelationCollection(this, true);
		return parentRelationsCollection;
	}

	public DataSet get_DataSet()
	{
		return dataSet;
	}

	public void SetDataSet(DataSet value)
	{
		dataSet = value;
	}

	public DataColumn[] get_PrimaryKey()
	{
		if (primaryKey == null)
			return new DataColumn[0];
		// Returns a copy of the array, so changing it does not change the key.
		return primaryKey.get_Key().get_Columns().clone();
	}

	/**
	 * Replaces the primary key: the old key constraint leaves the collection, and the new columns
	 * get a unique constraint (an existing one is reused) and stop allowing nulls.
	 */
	public void set_PrimaryKey(DataColumn[] value)
	{
		// An empty array counts as no key, and setting the same columns again does nothing.
		if (value != null && value.length == 0)
			value = null;
		if (value == null && primaryKey == null)
			return;
		if (value != null && primaryKey != null && primaryKey.get_Key().ColumnsEqual(new DataKey(value)))
			return;
		// The old key is unmarked first and removed from the constraints only if it is still there
		// by name. Its columns keep their non-null setting.
		if (primaryKey != null)
		{
			UniqueConstraint old = primaryKey;
			primaryKey = null;
			old.bPrimaryKey = false;
			if (get_Constraints().Contains(old.get_ConstraintName()))
				get_Constraints().Remove(old);
		}
		if (value == null)
			return;
		for (int i = 0; i < value.length; i++)
			if (value[i].get_Table() != this)
				throw ExceptionBuilder.ColumnNotInTheTable(value[i].get_ColumnName(), tableName);
		// An existing unique constraint on these columns becomes the key; otherwise a new one is
		// added.
		UniqueConstraint key = get_Constraints().FindKeyConstraint(value);
		if (key == null)
		{
			key = new UniqueConstraint(value);
			get_Constraints().Add(key);
		}
		primaryKey = key;
		key.bPrimaryKey = true;
		for (int i = 0; i < value.length; i++)
			value[i].set_AllowDBNull(false);
	}

	public boolean get_CaseSensitive()
	{
		if (caseSensitiveAmbient && dataSet != null)
			return dataSet.get_CaseSensitive();
		return caseSensitive;
	}

	public CultureInfo get_Locale()
	{
		// The table's own culture comes first, then the DataSet's, then the current culture.
		if (culture != null)
			return culture;
		if (dataSet != null)
			return dataSet.get_Locale();
		return CultureInfo.get_CurrentCulture();
	}

	public String get_Namespace()
	{
		// An unset namespace falls back to the DataSet's, or to the empty string without one.
		if (tableNamespace != null)
			return tableNamespace;
		return (dataSet != null) ? dataSet.get_Namespace() : "";
	}

	public String get_Prefix()
	{
		return tablePrefix;
	}

	public boolean get_EnforceConstraints()
	{
		if (dataSet != null)
			return dataSet.get_EnforceConstraints();
		return enforceConstraints;
	}

	public DataView get_DefaultView()
	{
		if (defaultView == null)
			defaultView = new DataView(this);
		return defaultView;
	}

	public void set_MinimumCapacity(int value)
	{
		recordManager.set_MinimumCapacity(value);
	}

	public boolean get_Columnflag()
	{
		return columnflag;
	}

	public void set_Columnflag(boolean value)
	{
		columnflag = value;
	}

	public String get_DataBaseName()
	{
		return dataBaseName;
	}

	public void set_DataBaseName(String value)
	{
		dataBaseName = value;
	}

	/**
	 * The parent relation that nests this table's rows inside the parent's rows in XML.
	 */
	public DataRelation get_nestedParentRelation()
	{
		DataRelationCollection parents = get_ParentRelations();
		// Only the first nested parent relation in collection order is returned.
		for (int i = 0; i < parents.get_Count(); i++)
			if (parents.get_Item(i).get_Nested())
				return parents.get_Item(i);
		return null;
	}

	/**
	 * The column written as the element's text, if one is mapped as simple content.
	 */
	public DataColumn get_XmlText()
	{
		for (int i = 0; i < columnCollection.get_Count(); i++)
			if (columnCollection.get_Item(i).get_ColumnMapping().value__ == MappingType.SimpleContent.value__)
				return columnCollection.get_Item(i);
		return null;
	}

	public boolean get_HasErrors()
	{
		for (int i = 0; i < rowCollection.get_Count(); i++)
			if (rowCollection.get_Item(i).get_HasErrors())
				return true;
		return false;
	}

	public void DoRaiseNamespaceChange()
	{
		encodedTableName = null;
	}

	// records and rows

	public int NewUninitializedRecord()
	{
		return recordManager.NewRecordBase();
	}

	/**
	 * A new record copies sourceRecord, or takes each column's first value when it is -1.
	 */
	public int NewRecord(int sourceRecord)
	{
		// For example, NewRecord(-1) gives each column its initial value through Init, while
		// NewRecord(5) copies record 5 column by column.
		int record = recordManager.NewRecordBase();
		for (int i = 0; i < columnCollection.get_Count(); i++)
		{
			DataColumn column = columnCollection.get_Item(i);
			if (sourceRecord == -1)
				column.Init(record);
			else
				column.Copy(sourceRecord, record);
		}
		return record;
	}

	public void FreeRecord(int record)
	{
		recordManager.FreeRecord(record);
	}

	public DataRow NewRow()
	{
		// The record is registered to the new row and computed columns are filled, but the row
		// gets no row ID. It joins rowCollection only through AddRow.
		int record = NewRecord(-1);
		DataRow row = NewRowFromBuilder(new DataRowBuilder(this, record));
		recordManager.set_Item(record, row);
		EvaluateExpressions(row);
		// The DataSet is told only when the table belongs to one.
		if (dataSet != null)
			dataSet.OnDataRowCreated(row);
		return row;
	}

	protected DataRow NewRowFromBuilder(DataRowBuilder builder)
	{
		return new DataRow(builder);
	}

	public DataRow[] NewRowArray(int size)
	{
		return new DataRow[size];
	}

	public void RecordChanged(int record)
	{
		recordVersion++;
	}

	public void ResetIndexes()
	{
		recordVersion++;
		// Every shared index is reset after a wholesale change to the data.
		for (int i = 0; i < indexes.size(); i++)
			indexes.get(i).Reset();
	}

	/**
	 * A shared index over whole rows, made on first use.
	 */
	public Index GetIndex(DataColumn[] columns, boolean[] descending, DataViewRowState recordStates)
	{
		// Indexes are matched by columns, directions and states. An equal one is shared; otherwise
		// a new unfiltered one is built and kept.
		for (int i = 0; i < indexes.size(); i++)
			if (indexes.get(i).Equal(columns, descending, recordStates))
				return indexes.get(i);
		Index index = new Index(this, columns, descending, recordStates, null);
		indexes.add(index);
		return index;
	}

	/**
	 * Checks the row's proposed values against the table's constraints and those of related
	 * tables, then applies the cascade rules of the child relations.
	 */
	public void CheckConstraints(DataRow row, DataRowAction action)
	{
		// The table's own constraints run first, then each child relation's foreign key cascades
		// the action to child rows. A throw from either stops the change before the row's records
		// are switched.
		for (int i = 0; i < constraintCollection.get_Count(); i++)
			constraintCollection.get_Item(i).CheckConstraint(row, action);
		DataRelationCollection children = get_ChildRelations();
		for (int i = 0; i < children.get_Count(); i++)
		{
			ForeignKeyConstraint fk = children.get_Item(i).get_ChildKeyConstraint();
			if (fk != null)
				fk.CheckCascade(row, action);
		}
	}

	/**
	 * Adds a detached row: its proposed record becomes the current one.
	 */
	public void InsertRow(DataRow row, int pos)
	{
		// A row made by another table is refused, as is one that already has a row ID.
		if (row.get_Table() != this)
			throw ExceptionBuilder.RowAlreadyInOtherCollection();
		if (row.rowID != -1)
			throw ExceptionBuilder.RowAlreadyInTheCollection();
		// A row that never got a proposed record gets a fresh one with initial values.
		if (row.tempRecord == -1)
			row.tempRecord = NewRecord(-1);
		// Checked while the values are only proposed, so a failure leaves the row detached with
		// its tempRecord.
		CheckConstraints(row, DataRowAction.Add);
		row.newRecord = row.tempRecord;
		row.tempRecord = -1;
		// For example, the first row added gets ID 1 and nextRowID becomes 2.
		row.rowID = nextRowID++;
		recordManager.set_Item(row.newRecord, row);
		rowCollection.ArrayAdd(row, pos);
		recordVersion++;
		EvaluateExpressions(row);
	}

	public void AddRow(DataRow row)
	{
		InsertRow(row, -1);
	}

	/**
	 * Makes proposedRecord the row's current record. A former current record that is not also the
	 * original is freed; a row left with no record at all leaves the table.
	 */
	public void SetNewRecord(DataRow row, int proposedRecord, DataRowAction action, boolean isInMerge)
	{
		// A different pending proposal is dropped and its record freed first.
		if (row.tempRecord != -1 && row.tempRecord != proposedRecord)
		{
			FreeRecord(row.tempRecord);
			row.tempRecord = -1;
		}
		// Proposing the current record again only clears the pending proposal.
		if (proposedRecord == row.newRecord)
		{
			row.tempRecord = -1;
			return;
		}
		// For a row in the table, the proposal is parked in tempRecord so the constraint checks
		// see the new values, and a delete (-1) is checked too. Detached rows and merges skip the
		// checks.
		if (row.rowID != -1 && proposedRecord != -1 && !isInMerge)
		{
			if (row.tempRecord != proposedRecord)
				row.tempRecord = proposedRecord;
			CheckConstraints(row, action);
		}
		else if (proposedRecord == -1 && row.rowID != -1)
			CheckConstraints(row, action);
		row.tempRecord = -1;
		int formerRecord = row.newRecord;
		row.newRecord = proposedRecord;
		if (proposedRecord != -1)
			recordManager.set_Item(proposedRecord, row);
		// The old current record is freed unless it is also the original. For example, old=3,
		// new=3, then new=7 keeps record 3; old=3, new=5, then new=7 frees record 5.
		if (formerRecord != -1 && formerRecord != row.oldRecord)
			FreeRecord(formerRecord);
		recordVersion++;
		// With neither a current nor an original record left, as for a deleted Added row, the row
		// leaves the table.
		if (row.newRecord == -1 && row.oldRecord == -1)
			RemoveRow(row);
		else
			EvaluateExpressions(row);
	}

	/**
	 * Takes the row out of the table and frees its records.
	 */
	public void RemoveRow(DataRow row)
	{
		if (row.tempRecord != -1)
			FreeRecord(row.tempRecord);
		if (row.oldRecord != -1)
			FreeRecord(row.oldRecord);
		// newRecord is freed only when it differs from oldRecord, so a shared record is not freed
		// twice.
		if (row.newRecord != -1 && row.newRecord != row.oldRecord)
			FreeRecord(row.newRecord);
		row.oldRecord = -1;
		row.newRecord = -1;
		row.tempRecord = -1;
		rowCollection.ArrayRemove(row);
		row.rowID = -1;
		recordVersion++;
	}

	/**
	 * An added row leaves at once; any other row keeps only its original record until
	 * AcceptChanges.
	 */
	public void DeleteRow(DataRow row)
	{
		// A row without a current record is already deleted. An Added row (old -1) loses its only
		// record and leaves the table; a changed row keeps only its original record.
		if (row.newRecord == -1)
			throw ExceptionBuilder.RowAlreadyDeleted();
		SetNewRecord(row, -1, DataRowAction.Delete, false);
	}

	/**
	 * The current record becomes the original one; a deleted row leaves the table.
	 */
	public void CommitRow(DataRow row)
	{
		// Nothing to do when the original and current are the same record, including both -1.
		if (row.oldRecord == row.newRecord)
			return;
		// The old original is freed before the current record fills both slots.
		if (row.oldRecord != -1)
			FreeRecord(row.oldRecord);
		row.oldRecord = row.newRecord;
		recordVersion++;
		if (row.newRecord == -1)
			RemoveRow(row);
	}

	/**
	 * The original record becomes current again; an added row leaves the table.
	 */
	public void RollbackRow(DataRow row)
	{
		row.CancelEdit();
		// 4L is Rollback's value. Proposing oldRecord frees the changed current record, and for an
		// Added row (old -1) it removes the row.
		SetNewRecord(row, row.oldRecord, new DataRowAction(4L), false);
	}

	public void AcceptChanges()
	{
		// Rows are copied to an array first because accepting can remove deleted rows from
		// rowCollection during the loop.
		DataRow[] rows = new DataRow[rowCollection.get_Count()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = rowCollection.get_Item(i);
		for (int i = 0; i < rows.length; i++)
			rows[i].AcceptChanges();
	}

	public void RejectChanges()
	{
		// The array snapshot matters because rejecting can remove Added rows from rowCollection
		// during the loop.
		DataRow[] rows = new DataRow[rowCollection.get_Count()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = rowCollection.get_Item(i);
		for (int i = 0; i < rows.length; i++)
			rows[i].RejectChanges();
	}

	public void Clear()
	{
		// The DataSet is told before any row is detached.
		if (dataSet != null)
			dataSet.OnClearFunctionCalled(this);
		while (rowCollection.get_Count() > 0)
		{
			// Rows are detached from the end without freeing records one by one;
			// recordManager.Clear then drops all records at once.
			DataRow row = rowCollection.get_Item(rowCollection.get_Count() - 1);
			rowCollection.ArrayRemove(row);
			row.rowID = -1;
			row.oldRecord = -1;
			row.newRecord = -1;
			row.tempRecord = -1;
		}
		recordManager.Clear();
		_rowCache.Clear();
		recordVersion++;
	}

	/**
	 * Copies a row with all its versions into another table with the same columns.
	 */
	public void CopyRow(DataTable table, DataRow row)
	{
		int oldRecord = table.recordManager.ImportRecord(this, row.oldRecord);
		// A current record shared with the original is imported once, so the copy also holds one
		// record in both slots.
		int newRecord = (row.newRecord == row.oldRecord) ? oldRecord : table.recordManager.ImportRecord(this, row.newRecord);
		// Built with record -1 and given its slots directly, so no constraint check or expression
		// evaluation runs.
		DataRow copy = table.NewRowFromBuilder(new DataRowBuilder(table, -1));
		copy.oldRecord = oldRecord;
		copy.newRecord = newRecord;
		copy.rowID = table.nextRowID++;
		if (oldRecord != -1)
			table.recordManager.set_Item(oldRecord, copy);
		if (newRecord != -1)
			table.recordManager.set_Item(newRecord, copy);
		table.rowCollection.ArrayAdd(copy, -1);
		table.recordVersion++;
		if (row.error != null)
			copy.set_RowError(row.get_RowError());
	}

	public void ImportRow(DataRow row)
	{
		// Null and detached rows are skipped without an error.
		if (row == null || row.get_RowState().value__ == DataRowState.Detached.value__)
			return;
		row.get_Table().CopyRow(this, row);
	}

	/**
	 * Finds the row by primary key and updates it, or adds a new row. A null value leaves the
	 * column's current or default value.
	 */
	public DataRow LoadDataRow(Object[] values, boolean fAcceptChanges)
	{
		DataRow row = null;
		if (primaryKey != null)
		{
			// The key is taken from values at each key column's ordinal, and a missing or null
			// part means no lookup. For example, a key column at ordinal 2 with only 2 values
			// always gives a new row.
			DataColumn[] keyColumns = primaryKey.get_Columns();
			Object[] key = new Object[keyColumns.length];
			boolean complete = true;
			for (int i = 0; i < keyColumns.length; i++)
			{
				int ordinal = keyColumns[i].get_Ordinal();
				key[i] = (ordinal < values.length) ? values[ordinal] : null;
				complete &= key[i] != null;
			}
			if (complete)
				row = rowCollection.Find(key);
		}
		if (row == null)
		{
			row = NewRow();
			row.set_ItemArray(values);
			// rowCollection.Add goes to AddRow, so a new row's constraints are checked there.
			rowCollection.Add(row);
		}
		else
			row.set_ItemArray(values);
		// Accepting makes the loaded values the row's original ones.
		if (fAcceptChanges)
			row.AcceptChanges();
		return row;
	}

	// events

	public void RaiseColumnChanging(DataRow row, DataColumnChangeEventArgs e)
	{
		// Only rows already in the table are protected; a detached row may still set a read-only
		// column.
		if (e.get_Column() != null && e.get_Column().get_ReadOnly() && row.rowID != -1)
			throw ExceptionBuilder.ReadOnly(e.get_Column().get_ColumnName());
	}

	public void RaiseColumnChanged(DataRow row, DataColumnChangeEventArgs e)
	{
	}

	// expressions

	/**
	 * Fills the computed columns of a row.
	 */
	public void EvaluateExpressions(DataRow row)
	{
		ColumnQueue queue = columnCollection.columnQueue;
		// Nothing is done unless the column collection holds a queue with computed columns and an
		// owner.
		if (queue != null && queue.columnCount > 0 && queue.owner != null)
			queue.Evaluate(row);
	}

	public void EvaluateExpressions()
	{
		for (int i = 0; i < rowCollection.get_Count(); i++)
			EvaluateExpressions(rowCollection.get_Item(i));
	}

	// select

	public DataRow[] Select()
	{
		return Select("", "", DataViewRowState.CurrentRows);
	}

	public DataRow[] Select(String filterExpression)
	{
		return Select(filterExpression, "", DataViewRowState.CurrentRows);
	}

	public DataRow[] Select(String filterExpression, String sort)
	{
		return Select(filterExpression, sort, DataViewRowState.CurrentRows);
	}

	/**
	 * The rows whose records match the states and the filter, in the order of the sort text (for
	 * example "Name DESC, Id"); without one, in primary key order, else in row order.
	 */
	public DataRow[] Select(String filterExpression, String sort, DataViewRowState recordStates)
	{
		IFilter filter = null;
		// A blank or whitespace filter means no filter.
		if (filterExpression != null && filterExpression.trim().length() != 0)
			filter = new DataExpression(filterExpression, this);
		ArrayList<DataColumn> columns = new ArrayList<DataColumn>();
		ArrayList<Boolean> descending = new ArrayList<Boolean>();
		ParseSortString(sort, columns, descending);
		// Without sort columns the primary key is used ascending; with neither, the Index gets an
		// empty column list.
		if (columns.size() == 0 && primaryKey != null)
			for (DataColumn column : primaryKey.get_Columns())
			{
				columns.add(column);
				descending.add(Boolean.FALSE);
			}
		boolean[] desc = new boolean[descending.size()];
		for (int i = 0; i < desc.length; i++)
			desc[i] = descending.get(i).booleanValue();
		// A fresh Index on each call, never added to indexes.
		Index index = new Index(this, columns.toArray(new DataColumn[0]), desc, recordStates, filter);
		return index.GetRows();
	}

	/**
	 * Splits "Name DESC, Price" into columns and their directions; a name may be in brackets.
	 */
	public void ParseSortString(String sort, ArrayList<DataColumn> columns, ArrayList<Boolean> descending)
	{
		if (sort == null || sort.trim().length() == 0)
			return;
		// For example, "[Unit Price] desc, Id" gives Unit Price descending, then Id ascending. The
		// suffix test needs a space, so "NameDESC" is read as one column name.
		for (String part : sort.split(","))
		{
			String name = part.trim();
			boolean desc = false;
			String upper = name.toUpperCase();
			if (upper.endsWith(" DESC"))
			{
				desc = true;
				name = name.substring(0, name.length() - 5).trim();
			}
			else if (upper.endsWith(" ASC"))
				name = name.substring(0, name.length() - 4).trim();
			if (name.startsWith("[") && name.endsWith("]"))
				name = name.substring(1, name.length() - 1);
			DataColumn column = columnCollection.get_Item(name);
			// An unknown name throws, leaving the columns parsed before it in the lists.
			if (column == null)
				throw ExceptionBuilder.ColumnOutOfRange(name);
			columns.add(column);
			descending.add(Boolean.valueOf(desc));
		}
	}

	// copies

	/**
	 * A table with the same columns, primary key and unique constraints, and no rows.
	 */
	public DataTable Clone()
	{
		return Clone(null);
	}

	public DataTable Clone(DataSet cloneDS)
	{
		DataTable clone = CreateInstance();
		clone.tableName = tableName;
		clone.tableNamespace = tableNamespace;
		clone.tablePrefix = tablePrefix;
		clone.caseSensitive = caseSensitive;
		clone.caseSensitiveAmbient = caseSensitiveAmbient;
		clone.culture = culture;
		clone.fNestedInDataset = fNestedInDataset;
		clone.enforceConstraints = enforceConstraints;
		clone.dataBaseName = dataBaseName;
		for (int i = 0; i < columnCollection.get_Count(); i++)
		{
			DataColumn column = columnCollection.get_Item(i).Clone();
			// Expressions are blanked while the columns are added, then restored below only when
			// no DataSet clone is given.
			column.expression = "";
			clone.get_Columns().Add(column);
		}
		if (cloneDS == null)
			for (int i = 0; i < columnCollection.get_Count(); i++)
				if (columnCollection.get_Item(i).get_Computed())
					clone.get_Columns().get_Item(i).set_Expression(columnCollection.get_Item(i).get_Expression());
		for (int i = 0; i < constraintCollection.get_Count(); i++)
		{
			Constraint constraint = constraintCollection.get_Item(i);
			if (constraint instanceof UniqueConstraint)
			{
				UniqueConstraint unique = ((UniqueConstraint) constraint).Clone(clone);
				// A unique constraint whose columns already have one in the clone is skipped. The
				// primary key goes through set_PrimaryKey, so it is marked and its columns stay
				// non-null.
				if (unique != null && clone.get_Constraints().FindKeyConstraint(unique.get_Columns()) == null)
				{
					if (constraint == primaryKey)
						clone.set_PrimaryKey(unique.get_Columns());
					else
						clone.get_Constraints().Add(unique);
				}
			}
		}
		// If the loop did not carry the key over, it is rebuilt from the column names.
		if (primaryKey != null && clone.primaryKey == null)
		{
			DataColumn[] key = primaryKey.get_Columns();
			DataColumn[] cloneKey = new DataColumn[key.length];
			for (int i = 0; i < key.length; i++)
				cloneKey[i] = clone.get_Columns().get_Item(key[i].get_ColumnName());
			clone.set_PrimaryKey(cloneKey);
		}
		return clone;
	}

	protected DataTable CreateInstance()
	{
		return new DataTable();
	}

	public DataTable Copy()
	{
		// Copied rows keep all versions and their row error but get new row IDs in the copy.
		DataTable copy = Clone();
		for (int i = 0; i < rowCollection.get_Count(); i++)
			CopyRow(copy, rowCollection.get_Item(i));
		return copy;
	}

	public String ToString()
	{
		return tableName;
	}

	public String toString()
	{
		return tableName;
	}

	public boolean Equals(Object other)
	{
		// Tables are equal only when they are the same object.
		return Objectpeer.ReferenceEquals(this, other);
	}
}
