/*
 * Requires each child-table key to exist in a parent table, and carries parent deletes and key
 * changes over to the child rows. The column constructors build parentKey and childKey and
 * validate them immediately through CheckState, while the name-only constructor just stores names.
 * CheckConstraint vets one child row as it is added or changed, HasOrphans scans the whole child
 * table, and CheckCascade acts on a parent row. The cascade and the child check share the row's
 * inCascade flag, so the check skips rows that a cascade is rewriting.
 */
package system.Data;

import system.DBNull;

/**
 * The child key of a table must hold a key of the parent (related) table. Deleting or changing
 * a parent row applies the delete and update rules to its child rows.
 */
public class ForeignKeyConstraint extends Constraint
{
	public static final String AN_iNET = "system.data";

	public DataKey parentKey;
	public DataKey childKey;
	public AcceptRejectRule acceptRejectRule = new AcceptRejectRule(0);
	/**
	 * Both rules default to Cascade unless they are set later or passed to the name-only
	 * constructor.
	 */
	public Rule deleteRule = Rule.Cascade;
	public Rule updateRule = Rule.Cascade;
	public String constraintName;
	public String[] parentColumnNames;
	public String[] childColumnNames;
	public String parentTableName;

	public ForeignKeyConstraint(DataColumn parentColumn, DataColumn childColumn)
	{
		this(null, parentColumn, childColumn);
	}

	public ForeignKeyConstraint(String constraintName, DataColumn parentColumn, DataColumn childColumn)
	{
		this(constraintName, new DataColumn[] {parentColumn}, new DataColumn[] {childColumn});
	}

	public ForeignKeyConstraint(DataColumn[] parentColumns, DataColumn[] childColumns)
	{
		this(null, parentColumns, childColumns);
	}

	public ForeignKeyConstraint(String constraintName, DataColumn[] parentColumns, DataColumn[] childColumns)
	{
		parentKey = new DataKey(parentColumns);
		childKey = new DataKey(childColumns);
		set_ConstraintName(constraintName);
		CheckState();
	}

	/**
	 * Names only, for a table still being initialized; ConstraintCollection resolves them.
	 */
	public ForeignKeyConstraint(String constraintName, String parentTableName, String[] parentColumnNames, String[] childColumnNames, AcceptRejectRule acceptRejectRule, Rule deleteRule, Rule updateRule)
	{
		// parentKey and childKey stay null here; until they are built, only get_Table tolerates
		// the missing child key. The rules are taken as given rather than defaulted.
		this.constraintName = constraintName;
		this.parentTableName = parentTableName;
		this.parentColumnNames = parentColumnNames;
		this.childColumnNames = childColumnNames;
		this.acceptRejectRule = acceptRejectRule;
		this.deleteRule = deleteRule;
		this.updateRule = updateRule;
	}

	public AcceptRejectRule get_AcceptRejectRule()
	{
		return acceptRejectRule;
	}

	public void set_AcceptRejectRule(AcceptRejectRule value)
	{
		acceptRejectRule = value;
	}

	public Rule get_DeleteRule()
	{
		return deleteRule;
	}

	public void set_DeleteRule(Rule value)
	{
		deleteRule = value;
	}

	public Rule get_UpdateRule()
	{
		return updateRule;
	}

	public void set_UpdateRule(Rule value)
	{
		updateRule = value;
	}

	/**
	 * The constrained columns are the child's; the related columns below are the parent's.
	 */
	public DataColumn[] get_Columns()
	{
		return childKey.get_Columns();
	}

	public DataColumn[] get_RelatedColumns()
	{
		return parentKey.get_Columns();
	}

	public DataTable get_RelatedTable()
	{
		return parentKey.get_Table();
	}

	public DataTable get_Table()
	{
		return (childKey != null) ? childKey.get_Table() : null;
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

	public DataKey get_ChildKey()
	{
		return childKey;
	}

	public DataKey get_ParentKey()
	{
		return parentKey;
	}

	public void CheckState()
	{
		// Each key validates itself first. The keys must then pair up column by column, so parent
		// (Id, Year) against child (OrderId, Year) needs both pairs to share a data type.
		parentKey.CheckState();
		childKey.CheckState();
		if (parentKey.get_Columns().length != childKey.get_Columns().length)
			throw ExceptionBuilder.KeyLengthMismatch();
		for (int i = 0; i < parentKey.get_Columns().length; i++)
			if (!parentKey.get_Columns()[i].get_DataType().Equals(childKey.get_Columns()[i].get_DataType()))
				throw ExceptionBuilder.ColumnsTypeMismatch();
	}

	public boolean ContainsColumn(DataColumn column)
	{
		return parentKey.ContainsColumn(column) || childKey.ContainsColumn(column);
	}

	public void CheckCanAddToCollection(ConstraintCollection constraints)
	{
		// The constraint belongs in the child table's collection, and both tables must belong to
		// one DataSet.
		if (constraints.get_Table() != get_Table())
			throw ExceptionBuilder.ConstraintAddFailed(constraints.get_Table().get_TableName());
		if (get_Table().get_DataSet() != get_RelatedTable().get_DataSet())
			throw ExceptionBuilder.TablesInDifferentSets();
	}

	public boolean CanBeRemovedFromCollection(ConstraintCollection constraints, boolean fThrowException)
	{
		return true;
	}

	/**
	 * Every child row with a non-null key must find its parent.
	 */
	public boolean CanEnableConstraint()
	{
		// Without a DataSet, or with enforcement off, any data is accepted.
		if (get_Table().get_DataSet() == null || !get_Table().get_DataSet().get_EnforceConstraints())
			return true;
		return !HasOrphans(false);
	}

	private boolean HasOrphans(boolean markErrors)
	{
		boolean found = false;
		// Parent keys are looked up through the parent key's sort index rather than by scanning
		// parent rows.
		Index parentIndex = parentKey.GetSortIndex();
		DataRowCollection rows = get_Table().get_Rows();
		for (int i = 0; i < rows.get_Count(); i++)
		{
			DataRow row = rows.get_Item(i);
			// Rows with newRecord -1 are skipped, since the check reads each row's Current key.
			if (row.newRecord == -1)
				continue;
			Object[] values = row.GetKeyValues(childKey, DataRowVersion.Current);
			// A key that is entirely null or DBNull counts as satisfied. So (null, DBNull) passes,
			// while (5, null) must exist in the parent index.
			if (!IsAllNull(values) && !parentIndex.IsKeyInIndex(values))
			{
				// When marking errors, the scan goes on past the first orphan, so every offending
				// row gets its message.
				if (markErrors)
					row.set_RowError(ExceptionBuilder.ForeignKeyViolation(get_ConstraintName(), values).get_Message());
				found = true;
			}
		}
		return found;
	}

	public boolean IsConstraintViolated()
	{
		return HasOrphans(true);
	}

	private static boolean IsAllNull(Object[] values)
	{
		for (int i = 0; i < values.length; i++)
			if (values[i] != null && values[i] != DBNull.Value)
				return false;
		return true;
	}

	/**
	 * A child row that is added or changed must have a parent for its proposed key.
	 */
	public void CheckConstraint(DataRow row, DataRowAction action)
	{
		// Unlike CanEnableConstraint, this reads the table's own EnforceConstraints flag.
		if (!get_Table().get_EnforceConstraints() || get_Table().get_DataSet() == null)
			return;
		if (action.value__ != DataRowAction.Add.value__ && action.value__ != DataRowAction.Change.value__)
			return;
		// Skips rows that a cascade is rewriting, rows with no tempRecord, and edits that leave
		// the child key columns unchanged.
		if (row.inCascade || row.tempRecord == -1 || !row.HaveValuesChanged(get_Columns()))
			return;
		// The Proposed version is the value the row is about to take, so the check runs before
		// that value is committed.
		Object[] values = row.GetKeyValues(childKey, DataRowVersion.Proposed);
		if (!IsAllNull(values) && !parentKey.GetSortIndex().IsKeyInIndex(values))
			throw ExceptionBuilder.ForeignKeyViolation(get_ConstraintName(), values);
	}

	/**
	 * Applies the rules to the child rows of a parent row that is deleted or whose key changes.
	 */
	public void CheckCascade(DataRow row, DataRowAction action)
	{
		boolean delete = action.value__ == DataRowAction.Delete.value__;
		boolean change = action.value__ == DataRowAction.Change.value__;
		if (!delete && !change)
			return;
		if (row.newRecord == -1 || get_Table().get_DataSet() == null)
			return;
		// A change that leaves the parent key as it was needs no cascade.
		if (change && (row.tempRecord == -1 || !row.HasKeyChanged(parentKey)))
			return;
		// Children are found by the parent's Current key, which is the value they still refer to.
		DataRow[] children = DataRelation.GetChildRows(parentKey, childKey, row, DataRowVersion.Current);
		if (children.length == 0)
			return;
		Rule rule = delete ? deleteRule : updateRule;
		// The rule value picks the action. Values not handled below throw while constraints are
		// enforced, and otherwise leave the children unchanged.
		switch ((int) rule.value__)
		{
			case 1:
				for (int i = 0; i < children.length; i++)
				{
					if (delete)
					{
						// On delete, children with newRecord -1 are left alone.
						if (children[i].newRecord != -1)
							children[i].Delete();
					}
					else
						SetChildKey(children[i], row.GetKeyValues(parentKey, DataRowVersion.Proposed));
				}
				break;
			case 2:
			case 3:
				for (int i = 0; i < children.length; i++)
				{
					Object[] values = new Object[childKey.get_Columns().length];
					for (int j = 0; j < values.length; j++)
						values[j] = (rule.value__ == Rule.SetNull.value__) ? DBNull.Value : childKey.get_Columns()[j].get_DefaultValue();
					SetChildKey(children[i], values);
				}
				break;
			default:
				if (get_Table().get_EnforceConstraints())
					throw ExceptionBuilder.FailedCascadeDelete(get_ConstraintName());
		}
	}

	/**
	 * The child takes the parent's new key before the parent's own record changes, so its
	 * parent check is skipped for that change.
	 */
	private void SetChildKey(DataRow child, Object[] values)
	{
		// The flag is raised before the write so CheckConstraint skips this row. The finally block
		// clears it even when SetKeyValues throws; without that, later edits of the row would skip
		// the parent check.
		child.inCascade = true;
		try
		{
			child.SetKeyValues(childKey, values);
		}
		finally
		{
			child.inCascade = false;
		}
	}

	public Constraint Clone(DataSet destination)
	{
		// Tables and then columns are matched by name in the destination. Any missing one makes
		// the result null instead of throwing.
		DataTable parent = destination.get_Tables().get_Item(get_RelatedTable().get_TableName());
		DataTable child = destination.get_Tables().get_Item(get_Table().get_TableName());
		if (parent == null || child == null)
			return null;
		DataColumn[] parentColumns = new DataColumn[parentKey.get_Columns().length];
		DataColumn[] childColumns = new DataColumn[childKey.get_Columns().length];
		for (int i = 0; i < parentColumns.length; i++)
		{
			parentColumns[i] = parent.get_Columns().get_Item(parentKey.get_Columns()[i].get_ColumnName());
			childColumns[i] = child.get_Columns().get_Item(childKey.get_Columns()[i].get_ColumnName());
			if (parentColumns[i] == null || childColumns[i] == null)
				return null;
		}
		// The constructor reruns CheckState on the destination columns, and then the rules are
		// copied over.
		ForeignKeyConstraint clone = new ForeignKeyConstraint(get_ConstraintName(), parentColumns, childColumns);
		clone.acceptRejectRule = acceptRejectRule;
		clone.deleteRule = deleteRule;
		clone.updateRule = updateRule;
		return clone;
	}

	public boolean Equals(Object other)
	{
		if (!(other instanceof ForeignKeyConstraint))
			return false;
		ForeignKeyConstraint fk = (ForeignKeyConstraint) other;
		// Equality depends on the key columns only; the name and the rules are ignored.
		return parentKey.ColumnsEqual(fk.parentKey) && childKey.ColumnsEqual(fk.childKey);
	}

	public int GetHashCode()
	{
		// Hashes only the child key, which is one of the two keys that Equals compares.
		return childKey.GetHashCode();
	}
}
