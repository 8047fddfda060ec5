/*
 * Links a parent key and a child key of equal length and pairwise equal column types, whose tables
 * belong to one DataSet, and finds matching rows on either side through sort indexes. A relation
 * is built either from columns, checked at once, or from table and column names that FinishInit
 * resolves against a DataSet later. The two key constraints are only stored here, through their
 * setters. The static lookups take explicit keys and rows.
 */
package system.Data;

import system.Objectpeer;

/**
 * A parent/child link between two tables of a DataSet through key columns of equal types.
 */
public class DataRelation extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	public String relationName = "";
	public DataKey parentKey;
	public DataKey childKey;
	public UniqueConstraint parentKeyConstraint;
	public ForeignKeyConstraint childKeyConstraint;
	/**
	 * Only recorded; nothing in this class creates constraints.
	 */
	public boolean createConstraints;
	public boolean nested = false;
	public DataSet dataSet;
	/**
	 * These names are set by the name-based constructor and are null when the relation is built
	 * from columns.
	 */
	public String[] parentColumnNames;
	public String[] childColumnNames;
	public String parentTableName;
	public String childTableName;

	public DataRelation(String relationName, DataColumn parentColumn, DataColumn childColumn)
	{
		this(relationName, parentColumn, childColumn, true);
	}

	public DataRelation(String relationName, DataColumn parentColumn, DataColumn childColumn, boolean createConstraints)
	{
		this(relationName, new DataColumn[] {parentColumn}, new DataColumn[] {childColumn}, createConstraints);
	}

	public DataRelation(String relationName, DataColumn[] parentColumns, DataColumn[] childColumns)
	{
		this(relationName, parentColumns, childColumns, true);
	}

	public DataRelation(String relationName, DataColumn[] parentColumns, DataColumn[] childColumns, boolean createConstraints)
	{
		this.relationName = (relationName == null) ? "" : relationName;
		this.createConstraints = createConstraints;
		parentKey = new DataKey(parentColumns);
		childKey = new DataKey(childColumns);
		// The check runs at construction, so the columns must already belong to tables of one
		// DataSet.
		CheckState();
	}

	/**
	 * Names only; the columns are found when the relation joins a DataSet.
	 */
	public DataRelation(String relationName, String parentTableName, String childTableName, String[] parentColumnNames, String[] childColumnNames, boolean nested)
	{
		this.relationName = (relationName == null) ? "" : relationName;
		this.parentTableName = parentTableName;
		this.childTableName = childTableName;
		this.parentColumnNames = parentColumnNames;
		this.childColumnNames = childColumnNames;
		this.nested = nested;
	}

	/**
	 * Resolves a relation made from names against the tables of the DataSet.
	 */
	public void FinishInit(DataSet ds)
	{
		// A relation that already has keys, built from columns or already finished, is left as it
		// is.
		if (parentKey != null)
			return;
		DataTable parent = ds.get_Tables().get_Item(parentTableName);
		DataTable child = ds.get_Tables().get_Item(childTableName);
		DataColumn[] parentColumns = new DataColumn[parentColumnNames.length];
		DataColumn[] childColumns = new DataColumn[childColumnNames.length];
		for (int i = 0; i < parentColumns.length; i++)
			parentColumns[i] = parent.get_Columns().get_Item(parentColumnNames[i]);
		for (int i = 0; i < childColumns.length; i++)
			childColumns[i] = child.get_Columns().get_Item(childColumnNames[i]);
		parentKey = new DataKey(parentColumns);
		childKey = new DataKey(childColumns);
		CheckState();
	}

	/**
	 * Both keys must be complete, of the same length and of matching column types, and their
	 * tables in the same DataSet.
	 */
	public void CheckState()
	{
		parentKey.CheckState();
		childKey.CheckState();
		// Two parent columns against one child column throw KeyLengthMismatch.
		if (parentKey.get_Columns().length != childKey.get_Columns().length)
			throw ExceptionBuilder.KeyLengthMismatch();
		for (int i = 0; i < parentKey.get_Columns().length; i++)
			if (!parentKey.get_Columns()[i].get_DataType().Equals(childKey.get_Columns()[i].get_DataType()))
				throw ExceptionBuilder.ColumnsTypeMismatch();
		if (parentKey.get_Table().get_DataSet() != childKey.get_Table().get_DataSet())
			throw ExceptionBuilder.TablesInDifferentSets();
	}

	public String get_RelationName()
	{
		return relationName;
	}

	public void set_RelationName(String value)
	{
		relationName = (value == null) ? "" : value;
	}

	public DataTable get_ParentTable()
	{
		return parentKey.get_Table();
	}

	public DataTable get_ChildTable()
	{
		return childKey.get_Table();
	}

	public DataKey get_ParentKey()
	{
		return parentKey;
	}

	public DataKey get_ChildKey()
	{
		return childKey;
	}

	public DataColumn[] get_ParentColumns()
	{
		// Returns a copy, so callers cannot replace or reorder the key's columns.
		return parentKey.get_Columns().clone();
	}

	public DataColumn[] get_ChildColumns()
	{
		return childKey.get_Columns().clone();
	}

	public String[] get_ParentColumnNames()
	{
		return ColumnNames(parentKey.get_Columns());
	}

	public String[] get_ChildColumnNames()
	{
		return ColumnNames(childKey.get_Columns());
	}

	private static String[] ColumnNames(DataColumn[] columns)
	{
		String[] names = new String[columns.length];
		for (int i = 0; i < names.length; i++)
			names[i] = columns[i].get_ColumnName();
		return names;
	}

	public UniqueConstraint get_ParentKeyConstraint()
	{
		return parentKeyConstraint;
	}

	public void SetParentKeyConstraint(UniqueConstraint value)
	{
		parentKeyConstraint = value;
	}

	public ForeignKeyConstraint get_ChildKeyConstraint()
	{
		return childKeyConstraint;
	}

	public void SetChildKeyConstraint(ForeignKeyConstraint value)
	{
		childKeyConstraint = value;
	}

	public boolean get_Nested()
	{
		return nested;
	}

	public DataSet get_DataSet()
	{
		return dataSet;
	}

	public void SetDataSet(DataSet value)
	{
		dataSet = value;
	}

	/**
	 * The same relation between the tables of the same names in another DataSet.
	 */
	public DataRelation Clone(DataSet destination)
	{
		// The destination must hold tables and columns with the same names; all are found by name
		// lookup.
		DataTable parent = destination.get_Tables().get_Item(get_ParentTable().get_TableName());
		DataTable child = destination.get_Tables().get_Item(get_ChildTable().get_TableName());
		DataColumn[] parentColumns = new DataColumn[parentKey.get_Columns().length];
		DataColumn[] childColumns = new DataColumn[childKey.get_Columns().length];
		for (int i = 0; i < parentColumns.length; i++)
		{
			parentColumns[i] = parent.get_Columns().get_Item(parentKey.get_Columns()[i].get_ColumnName());
			childColumns[i] = child.get_Columns().get_Item(childKey.get_Columns()[i].get_ColumnName());
		}
		// The clone is built with createConstraints false and keeps the nested flag; the key
		// constraints are not carried over.
		DataRelation clone = new DataRelation(relationName, parentColumns, childColumns, false);
		clone.nested = nested;
		return clone;
	}

	private static DataViewRowState StatesOf(DataRowVersion version)
	{
		// Original uses an index over original rows; every other version uses current rows.
		return (version.value__ == DataRowVersion.Original.value__) ? DataViewRowState.OriginalRows : DataViewRowState.CurrentRows;
	}

	/**
	 * The child rows whose key holds the parent row's key values of that version.
	 */
	public static DataRow[] GetChildRows(DataKey parentKey, DataKey childKey, DataRow parentRow, DataRowVersion version)
	{
		Object[] values = parentRow.GetKeyValues(parentKey, version);
		// A parent key that is entirely null has no children, so an empty array is returned. A key
		// of (null, 5) is not all null and is looked up.
		if (IsAllNull(values))
			return childKey.get_Table().NewRowArray(0);
		Index index = childKey.GetSortIndex(StatesOf(version));
		return index.GetRows(index.FindRecords(values));
	}

	public static DataRow[] GetParentRows(DataKey parentKey, DataKey childKey, DataRow childRow, DataRowVersion version)
	{
		Object[] values = childRow.GetKeyValues(childKey, version);
		if (IsAllNull(values))
			return parentKey.get_Table().NewRowArray(0);
		Index index = parentKey.GetSortIndex(StatesOf(version));
		return index.GetRows(index.FindRecords(values));
	}

	public static DataRow GetParentRow(DataKey parentKey, DataKey childKey, DataRow childRow, DataRowVersion version)
	{
		// A child row lacking the version gives null before any lookup; every version other than
		// Original is checked as Default.
		if (!childRow.HasVersion(version.value__ == DataRowVersion.Original.value__ ? DataRowVersion.Original : DataRowVersion.Default))
			return null;
		DataRow[] rows = GetParentRows(parentKey, childKey, childRow, version);
		// When several parents match, the first found is returned.
		return (rows.length == 0) ? null : rows[0];
	}

	private static boolean IsAllNull(Object[] values)
	{
		// An empty array also counts as all null.
		for (int i = 0; i < values.length; i++)
			if (values[i] != null && values[i] != system.DBNull.Value)
				return false;
		return true;
	}

	public String ToString()
	{
		return relationName;
	}
}
