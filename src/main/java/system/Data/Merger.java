/*
 * Every public entry point saves the target's EnforceConstraints flag, turns it off, merges, and
 * restores the saved value in a finally block, so rows can be written in any order without
 * tripping constraints midway. Each table takes one path: MergeSchema finds or creates the target
 * table, then MergeRow matches each source row by primary key. A matched target row has its
 * original and current record numbers rewired to records imported into the target's recordManager;
 * an unmatched one is copied.
 */
package system.Data;

import system.Objectpeer;

/**
 * Merges a DataSet, a table or rows into a DataSet. Tables and columns that the target lacks are
 * added when the MissingSchemaAction allows it. A source row replaces the target row with the
 * same primary key, or is added; with preserveChanges a changed target row keeps its current
 * values and takes only the source's original ones.
 */
public class Merger extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private DataSet dataSet;
	private boolean preserveChanges;
	private MissingSchemaAction missingSchemaAction;

	public Merger(DataSet dataSet, boolean preserveChanges, MissingSchemaAction missingSchemaAction)
	{
		this.dataSet = dataSet;
		this.preserveChanges = preserveChanges;
		this.missingSchemaAction = missingSchemaAction;
	}

	public void MergeDataSet(DataSet source)
	{
		// Merging a set into itself does nothing.
		if (source == dataSet)
			return;
		boolean enforce = dataSet.get_EnforceConstraints();
		dataSet.set_EnforceConstraints(false);
		try
		{
			for (int i = 0; i < source.get_Tables().get_Count(); i++)
				MergeTableData(source.get_Tables().get_Item(i));
			// Relations come after every table, so tables created by this merge already exist when
			// a relation is cloned against the target.
			for (int i = 0; i < source.get_Relations().get_Count(); i++)
				MergeRelation(source.get_Relations().get_Item(i));
		}
		finally
		{
			dataSet.set_EnforceConstraints(enforce);
		}
	}

	public void MergeTable(DataTable source)
	{
		boolean enforce = dataSet.get_EnforceConstraints();
		dataSet.set_EnforceConstraints(false);
		try
		{
			MergeTableData(source);
		}
		finally
		{
			dataSet.set_EnforceConstraints(enforce);
		}
	}

	public void MergeRows(DataRow[] rows)
	{
		boolean enforce = dataSet.get_EnforceConstraints();
		dataSet.set_EnforceConstraints(false);
		try
		{
			for (int i = 0; i < rows.length; i++)
			{
				// Null entries are skipped. Each row resolves its own table, so rows from several
				// tables can be passed together.
				if (rows[i] == null)
					continue;
				DataTable target = MergeSchema(rows[i].get_Table());
				if (target != null)
					MergeRow(target, rows[i]);
			}
		}
		finally
		{
			dataSet.set_EnforceConstraints(enforce);
		}
	}

	private void MergeTableData(DataTable source)
	{
		DataTable target = MergeSchema(source);
		if (target == null)
			return;
		for (int i = 0; i < source.get_Rows().get_Count(); i++)
			MergeRow(target, source.get_Rows().get_Item(i));
	}

	/**
	 * The target table of the source's name, with the source's missing columns added when the
	 * action is Add or AddWithKey; null when the table is missing and the action ignores it.
	 */
	private DataTable MergeSchema(DataTable source)
	{
		long action = missingSchemaAction.value__;
		DataTable target = dataSet.get_Tables().get_Item(source.get_TableName());
		if (target == null)
		{
			if (action == MissingSchemaAction.Add.value__ || action == MissingSchemaAction.AddWithKey.value__)
			{
				target = source.Clone();
				dataSet.get_Tables().Add(target);
				// Returns at once; the column pass below runs only for a table that already
				// existed.
				return target;
			}
			if (action == MissingSchemaAction.Error.value__)
				throw ExceptionBuilder.MergeMissingDefinition(source.get_TableName());
			// Ignore, or any other action, yields null, and the callers then skip that table's
			// rows.
			return null;
		}
		for (int i = 0; i < source.get_Columns().get_Count(); i++)
		{
			DataColumn column = source.get_Columns().get_Item(i);
			// Columns are matched by name; under Ignore a missing column is left out.
			if (target.get_Columns().get_Item(column.get_ColumnName()) != null)
				continue;
			if (action == MissingSchemaAction.Add.value__ || action == MissingSchemaAction.AddWithKey.value__)
				target.get_Columns().Add(column.Clone());
			else if (action == MissingSchemaAction.Error.value__)
				throw ExceptionBuilder.MergeMissingDefinition(source.get_TableName() + "." + column.get_ColumnName());
		}
		return target;
	}

	private void MergeRow(DataTable target, DataRow source)
	{
		DataRow row = null;
		// Matching needs a target primary key and at least one version in the source row;
		// otherwise the row is always copied.
		if (target.primaryKey != null && (source.newRecord != -1 || source.oldRecord != -1))
		{
			DataColumn[] key = target.primaryKey.get_Columns();
			Object[] values = new Object[key.length];
			for (int i = 0; i < key.length; i++)
			{
				// Key values come from the source column of the same name, or null when the source
				// lacks it. The current version is used when there is one, the original otherwise.
				DataColumn column = source.get_Table().get_Columns().get_Item(key[i].get_ColumnName());
				values[i] = (column == null) ? null
						: source.get_Item(column, (source.newRecord != -1) ? DataRowVersion.Current : DataRowVersion.Original);
			}
			row = target.get_Rows().Find(values);
		}
		if (row == null)
		{
			source.get_Table().CopyRow(target, source);
			return;
		}
		// With preserveChanges, a target row in any state but Unchanged keeps its current record;
		// only its original is replaced.
		boolean keepCurrent = preserveChanges && row.get_RowState().value__ != DataRowState.Unchanged.value__;
		int original = (source.oldRecord == -1) ? -1 : target.recordManager.ImportRecord(source.get_Table(), source.oldRecord);
		if (!keepCurrent)
		{
			int current = (source.newRecord == -1) ? -1
					: (source.newRecord == source.oldRecord) ? original : target.recordManager.ImportRecord(source.get_Table(), source.newRecord);
			// The old current record is freed only when it exists and is not also the original.
			if (row.newRecord != -1 && row.newRecord != row.oldRecord)
				target.FreeRecord(row.newRecord);
			row.newRecord = current;
			if (current != -1)
				target.recordManager.set_Item(current, row);
		}
		// Example: target row with old = new = 5 and an unchanged source. Original and current
		// both become one imported record, say 20. The current-record step skipped freeing 5
		// because it was shared; here 5 differs from the new current 20, so it is freed and both
		// versions become 20.
		if (row.oldRecord != -1 && row.oldRecord != row.newRecord)
			target.FreeRecord(row.oldRecord);
		row.oldRecord = original;
		if (original != -1)
			target.recordManager.set_Item(original, row);
		// Notifies the table with -1 as the record, then re-evaluates the row's expressions
		// against its new values.
		target.RecordChanged(-1);
		target.EvaluateExpressions(row);
	}

	private void MergeRelation(DataRelation relation)
	{
		// A relation whose name already exists is left as it is; under Ignore or Error a missing
		// one is skipped without an error.
		if (dataSet.get_Relations().get_Item(relation.get_RelationName()) != null)
			return;
		long action = missingSchemaAction.value__;
		if (action == MissingSchemaAction.Add.value__ || action == MissingSchemaAction.AddWithKey.value__)
			dataSet.get_Relations().Add(relation.Clone(dataSet));
	}
}
