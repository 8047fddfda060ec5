/*
 * Keeps a table's ordered list of unique and foreign-key constraints, checking each one before it
 * joins the list and undoing links to the table's primary key and relations when it leaves. Adding
 * runs type-specific checks, then BaseAdd for naming and the in-collection flag, then the list
 * insert and a change event; removal runs the same steps in reverse. Generated names come from a
 * shared counter, defaultNameIndex, which RegisterName and UnregisterName keep just past the
 * highest default name in use. While the table is initializing, AddRange only stores constraints,
 * and FinishInitConstraints later resolves their column names and adds them.
 */
package system.Data;

import system.Collections.arrayList;
import system.ComponentModel.CollectionChangeAction;
import system.ComponentModel.CollectionChangeEventArgs;
import system.ComponentModel.CollectionChangeEventHandler;
import system.Delegate;
import system.IndexOutOfRangeException;
import system.Objectpeer;
import system.array;
import system.exception;
import system.math;
import system.string;

public class ConstraintCollection extends InternalDataCollectionBase {
	public ConstraintCollection(DataTable table) 
	{
		this.table = table;
	}

	public arrayList get_List() 
	{
		return list;
	}
	
	/**
	 * Only indexes from 0 to Count-1 are accepted; anything else throws rather than returning
	 * null.
	 */
	public Constraint get_Item(int index) 
	{
		if ((index >= 0) && (index < get_List().get_Count())) 
		{
			return (Constraint)get_List().get_Item(index);
		}
		throw new IndexOutOfRangeException("Cannot find constraint !");
	}
	
	public DataTable get_Table() 
	{
		return table;
	}
	
	/**
	 * The name is looked up ignoring case; an ambiguous name (two constraints differing only by
	 * case, result -2) throws, and an unknown name returns null.
	 */
	public Constraint get_Item(String name) 
	{
		int index = InternalIndexOf(name);
		if (index == -2)
		{
			throw ExceptionBuilder.CaseInsensitiveNameConflict(name);
		} 
		
		if (index < 0) 
		{
			return null;
		}
		
		return (Constraint) get_List().get_Item(index);
	}

	public void Add(Constraint constraint) 
	{
		if (constraint == null) 
		{
			throw ExceptionBuilder.ArgumentNull("constraint");
		}
		// Duplicates are found with equals, so an equal constraint under another name is still
		// rejected.
		if (FindConstraint(constraint) != null) 
		{
			throw ExceptionBuilder.DuplicateConstraint(FindConstraint(constraint).get_ConstraintName());
		}
		// A unique constraint flagged as primary key is refused when the table already has one;
		// otherwise its columns and data are checked by AddUniqueConstraint.
		UniqueConstraint con = (constraint instanceof UniqueConstraint ) ? (UniqueConstraint) constraint : null;
		if (con != null) 
		{
			if (con.bPrimaryKey && (get_Table().primaryKey != null)) 
			{
				throw ExceptionBuilder.AddPrimaryKeyConstraint();
			}
			AddUniqueConstraint((UniqueConstraint) constraint);
		}
		else 
		{
			ForeignKeyConstraint fk = (constraint instanceof ForeignKeyConstraint ) ? (ForeignKeyConstraint) constraint : null;
			if (fk != null) 
			{
				// A foreign key needs a unique constraint on the related columns of the related
				// table; when none exists one is created and added there, after the foreign key
				// itself has been given a name or had its name checked.
				UniqueConstraint uniqueConstraint = ((ForeignKeyConstraint) constraint).get_RelatedTable().get_Constraints().FindKeyConstraint(fk.get_RelatedColumns());
				if (uniqueConstraint == null) 
				{
					if (string.get_Length(constraint.get_ConstraintName()) == 0) 
					{
						constraint.set_ConstraintName(AssignName());
					}
					else 
					{
						RegisterName(constraint.get_ConstraintName());
					}
					uniqueConstraint = new UniqueConstraint(fk.get_RelatedColumns());
					((ForeignKeyConstraint) constraint).get_RelatedTable().get_Constraints().Add(uniqueConstraint);
				}
				AddForeignKeyConstraint((ForeignKeyConstraint) constraint);
			}
		}
		// Naming and the in-collection flag come first, so a name clash throws before the list
		// changes or the event fires.
		BaseAdd(constraint);
		ArrayAdd(constraint);
		OnCollectionChanged(new CollectionChangeEventArgs(new CollectionChangeAction(1L), constraint));
		UniqueConstraint con3 = (constraint instanceof UniqueConstraint ) ? (UniqueConstraint) constraint : null;
		// The table's primary key is set only after the constraint is in the list and the event
		// has fired.
		if ((con3 != null) && con3.bPrimaryKey) 
		{
			get_Table().set_PrimaryKey(con3.get_Columns());
		}
	}

	/**
	 * Builds a unique constraint on the given columns and, when primaryKey is true, also makes
	 * those columns the table's primary key once the add has succeeded.
	 */
	public Constraint Add(String name, DataColumn[] columns, boolean primaryKey) 
	{
		UniqueConstraint constraint = new UniqueConstraint(name, columns);
		Add(constraint);
		if (!primaryKey) 
		{
			return constraint;
		}
		get_Table().set_PrimaryKey(columns);
		return constraint;
	}

	public Constraint Add(String name, DataColumn column, boolean primaryKey) 
	{
		UniqueConstraint constraint = new UniqueConstraint(name, column);
		Add(constraint);
		if (!primaryKey) 
		{
			return constraint;
		}
		get_Table().set_PrimaryKey(constraint.get_Columns());
		return constraint;
	}

	/**
	 * Builds a foreign key linking the parent column to the child column and sends it through the
	 * full validation path of Add.
	 */
	public Constraint Add(String name, DataColumn primaryKeyColumn, DataColumn foreignKeyColumn) 
	{
		ForeignKeyConstraint constraint = new ForeignKeyConstraint(name, primaryKeyColumn, foreignKeyColumn);
		Add(constraint);
		return constraint;
	}

	public Constraint Add(String name, DataColumn[] primaryKeyColumns, DataColumn[] foreignKeyColumns) 
	{
		ForeignKeyConstraint constraint = new ForeignKeyConstraint(name, primaryKeyColumns, foreignKeyColumns);
		Add(constraint);
		return constraint;
	}

	public void AddRange(Constraint[] constraints) 
	{
		// During table initialization the array is only stored for FinishInitConstraints,
		// replacing any array stored earlier; a null array is ignored and null elements are
		// skipped.
		if (table.fInitInProgress) 
		{
			delayLoadingConstraints = constraints;
			fLoadForeignKeyConstraintsOnly = false;
		}
		else if (constraints == null) 
		{
		}
		else 
		{
			for (int i = 0; i < constraints.length; i++) 
			{
				Constraint constraint = constraints[i];
				if (constraint != null) 
				{
					Add(constraint);
				}
			}
		}
	}

	public void AddUniqueConstraint(UniqueConstraint constraint) 
	{
		// Every column must belong to this collection's table.
		DataColumn[] columns = constraint.get_Columns();
		for (int i = 0; i < columns.length; i++) 
		{
			if (!column_Equals(columns[i].get_Table(), table)) 
			{
				throw ExceptionBuilder.ConstraintForeignTable();
			}
		}
		// A reference on the key's sort index is taken before the data check and given back if the
		// check fails, so the count stays balanced; on success it is held until Remove or Clear
		// releases it.
		constraint.get_Key().GetSortIndex().AddRef();
		if (!constraint.CanEnableConstraint()) 
		{
			constraint.get_Key().GetSortIndex().RemoveRef();
			throw ExceptionBuilder.UniqueConstraintViolation();
		}
	}

	public void AddForeignKeyConstraint(ForeignKeyConstraint constraint) 
	{
		// Existing child values must already match parent rows; only then does the constraint run
		// its own check against this collection.
		if (!constraint.CanEnableConstraint()) 
		{
			throw ExceptionBuilder.ConstraintParentValues();
		}
		else 
		{
			constraint.CheckCanAddToCollection(this);
		}
	}

	public void add_CollectionChanged(CollectionChangeEventHandler value)
	{
		// Handlers are merged into one combined delegate, which OnCollectionChanged invokes.
		onCollectionChanged = (CollectionChangeEventHandler) Delegate.Combine(onCollectionChanged, value);
	}

	public void remove_CollectionChanged(CollectionChangeEventHandler value)
	{
		onCollectionChanged = (CollectionChangeEventHandler) Delegate.Remove(onCollectionChanged, value);
	}

	/**
	 * ArrayAdd and ArrayRemove change only the list; naming and the in-collection flag are left to
	 * BaseAdd and BaseRemove.
	 */
	public void ArrayAdd(Constraint constraint) 
	{
		get_List().Add(constraint);
	}

	public void ArrayRemove(Constraint constraint) 
	{
		get_List().Remove(constraint);
	}

	/**
	 * Hands out the current default name and advances the counter, so with defaultNameIndex at 3
	 * it returns "Constraint3" and leaves 4.
	 */
	public String AssignName() 
	{
		String defaultName = MakeName(defaultNameIndex);
		defaultNameIndex++;
		return defaultName;
	}

	public void BaseAdd(Constraint constraint) 
	{
		if (constraint == null) 
		{
			throw ExceptionBuilder.ArgumentNull("constraint");
		}
		// An empty name gets the next default name; a given name is checked for clashes by
		// RegisterName.
		if (string.get_Length(constraint.get_ConstraintName()) == 0) 
		{
			constraint.set_ConstraintName(AssignName());
		}
		else 
		{
			RegisterName(constraint.get_ConstraintName());
		}
		constraint.set_InCollection(true);
	}

	/**
	 * Moves membership from the old array to the new one: entries of oldArray not found in
	 * newArray are unregistered and taken off the list, then every newArray entry is appended, and
	 * those not yet in a collection are registered.
	 */
	public void BaseGroupSwitch(Constraint[] oldArray, int oldLength, Constraint[] newArray, int newLength) 
	{
		int temp = 0;
		for (int i = 0; i < oldLength; i++) 
		{
			boolean isEqual = false;
			// The search starts at temp, which moves forward only when the match is at the cursor;
			// for old [A, B, C] and new [A, C], A matches at 0 (temp 1), B finds nothing from 1
			// and is removed, C matches at 1 (temp 2).
			int j = temp;
			while (j < newLength) 
			{
				if (column_Equals(oldArray[i], newArray[j])) 
				{
					if (temp == j) 
					{
						temp++;
					}
					isEqual = true;
					break;
				}
				j++;
			}
			if (!isEqual) 
			{
				BaseRemove(oldArray[i]);
				get_List().Remove(oldArray[i]);
			}
		}
		for (int m = 0; m < newLength; m++) 
		{
			if (!newArray[m].get_InCollection()) 
			{
				BaseAdd(newArray[m]);
			}
			get_List().Add(newArray[m]);
		}
	}

	public void BaseRemove(Constraint constraint) 
	{
		if (constraint == null) 
		{
			throw ExceptionBuilder.ArgumentNull("constraint");
		}
		// Only constraints whose table is this collection's table can be unregistered.
		if (!column_Equals(constraint.get_Table(), table)) 
		{
			throw ExceptionBuilder.ConstraintRemoveFailed();
		}
		UnregisterName(constraint.get_ConstraintName());
		constraint.set_InCollection(false);
	}

	public boolean CanRemove(Constraint constraint) 
	{
		return CanRemove(constraint, false);
	}

	public boolean CanRemove(Constraint constraint, boolean fThrowException) 
	{
		// The decision is left to the constraint, which is told whether a refusal should throw.
		return constraint.CanBeRemovedFromCollection(this, fThrowException);
	}

	public void Clear() 
	{
		// The primary key and every relation link to this table's constraints are cleared before
		// the constraints themselves go.
		if (table != null) 
		{
			table.set_PrimaryKey( (DataColumn[])null);
			for (int i = 0; i < table.get_ParentRelations().get_Count(); i++) 
			{
				table.get_ParentRelations().get_Item(i).SetChildKeyConstraint((ForeignKeyConstraint)null);
			}
			for (int j = 0; j < table.get_ChildRelations().get_Count(); j++) 
			{
				table.get_ChildRelations().get_Item(j).SetParentKeyConstraint((UniqueConstraint)null);
			}
		}
		// A pending delayed load is dropped so FinishInitConstraints has nothing to replay.
		if (table.fInitInProgress && (delayLoadingConstraints != null)) 
		{
			delayLoadingConstraints = null;
			fLoadForeignKeyConstraintsOnly = false;
		}
		// A snapshot of the list is taken so its contents can be restored if unregistering fails.
		int count = get_List().get_Count();
		Constraint[] consttraints = new Constraint[math.checkUInt32(get_List().get_Count() & 0xffffffffL)];
		get_List().CopyTo(new array(consttraints), 0);
		try 
		{
			// An empty new array unregisters every old constraint; on failure the snapshot is
			// registered again, the list rebuilt in its old order, and the error rethrown wrapped.
			BaseGroupSwitch(consttraints, count,	(Constraint[])null, 0);
		}
		catch (Exception e) 
		{
			exception exec = new exception(e);
			BaseGroupSwitch((Constraint[])null, 0, consttraints, count);
			get_List().Clear();
			for (int n = 0; n < count; n++) 
			{
				get_List().Add(consttraints[n]);
			}
			throw exec;
		}
		get_List().Clear();
		// The sort-index references taken when unique constraints were added are released only
		// once clearing has succeeded.
		for (int k = 0; k < count; k++) 
		{
			if (consttraints[k] instanceof UniqueConstraint) 
			{
				((UniqueConstraint) consttraints[k]).get_Key().GetSortIndex().RemoveRef();
			}
		}
		OnCollectionChanged(new CollectionChangeEventArgs(CollectionChangeAction.Refresh, null));
	}

	public boolean Contains(String name) 
	{
		// Uses the lookup that ignores case, so an ambiguous name (-2) counts as not contained.
		return (InternalIndexOf(name) < 0 ? true : false) == false;
	}

	public boolean Contains(String name, boolean caseSensitive) 
	{
		int nameIndex = 0;
		// With caseSensitive true the match found must also equal the name exactly; because
		// InternalIndexOf prefers an exact match, "Pk" is found even when "PK" is present too.
		if (!caseSensitive) 
		{
			return Contains(name);
		}
		nameIndex = InternalIndexOf(name);
		if (nameIndex >= 0) 
		{
			return string.op_Equality_Boolean(name, ((Constraint)get_List().get_Item(nameIndex)).get_ConstraintName());
		}
		return false;
	}

	public Constraint FindConstraint(Constraint constraint) 
	{
		int count = get_List().get_Count();
		for (int i = 0; i < count; i++) 
		{
			if (column_Equals((Constraint)get_List().get_Item(i), constraint)) 
			{
				return (Constraint)get_List().get_Item(i);
			}
		}
		return null;
	}

	/**
	 * Columns are compared in order, so a key on [a, b] does not match a request for [b, a].
	 */
	public UniqueConstraint FindKeyConstraint(DataColumn[] columns) 
	{
		int count = get_List().get_Count();
		UniqueConstraint con;
		for (int i = 0; i < count; i++) 
		{
			con = ((get_List().get_Item(i) instanceof UniqueConstraint) ? (UniqueConstraint)get_List().get_Item(i) : null);
			if ((con != null) && CompareArrays(((UniqueConstraint)get_List().get_Item(i)).get_Key().get_Columns(), columns)) 
			{
				return (UniqueConstraint)get_List().get_Item(i);
			}
		}
		return null;
	}

	public UniqueConstraint FindKeyConstraint(DataColumn column) 
	{
		int count = get_List().get_Count();
		UniqueConstraint con;
		for (int i = 0; i < count; i++) 
		{
			con = ((get_List().get_Item(i) instanceof UniqueConstraint) ? (UniqueConstraint)get_List().get_Item(i) : null);
			// Only single-column keys can match a single column.
			if ((con != null) && (((UniqueConstraint)get_List().get_Item(i)).get_Key().get_Columns().length == 1) && column_Equals(((UniqueConstraint)get_List().get_Item(i)).get_Key().get_Columns()[0], column)) 
			{
				return (UniqueConstraint)get_List().get_Item(i);
			}
		}
		return null;
	}

	/**
	 * Both the parent and the child column arrays must match, each in order.
	 */
	public ForeignKeyConstraint FindForeignKeyConstraint(DataColumn[] parentColumns, DataColumn[] childColumns) 
	{
		int count = get_List().get_Count();
		ForeignKeyConstraint con;
		for (int i = 0; i < count; i++) 
		{
			con = ((get_List().get_Item(i) instanceof ForeignKeyConstraint) ? (ForeignKeyConstraint)get_List().get_Item(i) : null);
			if (((con != null) && CompareArrays(((ForeignKeyConstraint)get_List().get_Item(i)).get_ParentKey().get_Columns(), parentColumns)) && CompareArrays(((ForeignKeyConstraint)get_List().get_Item(i)).get_ChildKey().get_Columns(), childColumns)) 
			{
				return (ForeignKeyConstraint)get_List().get_Item(i);
			}
		}
		return null;
	}

	public static boolean CompareArrays(DataColumn[] first, DataColumn[] second) 
	{
		// Arrays match only with the same length and the same column at each position.
		if (first.length != second.length) 
		{
			return false;
		}
		for (int i = 0; i < first.length; i++) 
		{
			if (!Objectpeer.Equals(first[i], second[i])) 
			{
				return false;
			}
		}
		return true;
	}

	public int IndexOf(Constraint constraint) 
	{
		// Matching is by equals; a null constraint gives -1.
		if (constraint == null) 
		{
			return -1;
		}
		int count = get_Count();
		for (int i = 0; i < count; i++) 
		{
			if (column_Equals(constraint, (Constraint)get_List().get_Item(i))) 
			{
				return i;
			}
		}
		return -1;
	}

	public int IndexOf(String constraintName) 
	{
		// The ambiguous result -2 is folded into -1 here, so callers cannot tell it apart from a
		// name that is not found.
		int index = InternalIndexOf(constraintName);
		if (index < 0) 
		{
			return -1;
		}
		return index;
	}

	// Returns the index of an exact name match, otherwise of the single case-insensitive match;
	// -2 when more than one name matches case-insensitively, -1 when none matches.
	public int InternalIndexOf(String constraintName) 
	{
		int result = -1;
		if ((constraintName != null) && (0 < string.get_Length(constraintName))) 
		{
			Constraint constraint;
			int count = get_List().get_Count();
			for (int i = 0; i < count; i++) 
			{
				constraint = (Constraint)get_List().get_Item(i);
				int temp = super.NamesEqual(constraint.get_ConstraintName(), constraintName, false, table.get_Locale());
				if (temp == 1) 
				{
					return i;
				}
				if (temp == -1) 
				{
					if (result != -1) 
					{
						result = -2;
					}
					else 
					{
						result = i;
					}
				}
			}
			return result;
		}
		return result;
	}

	private String MakeName(int index) 
	{
		// For index 3 this gives "Constraint3".
		return (new StringBuffer()).append("Constraint").append(index).toString();
	}

	public void OnCollectionChanged(CollectionChangeEventArgs ccevent) 
	{
		// Nothing happens when no handler is attached.
		if (onCollectionChanged == null) 
		{
			return;
		}
		onCollectionChanged.Invoke(this, ccevent);
	}

	public void RegisterName(String name) 
	{
		// Any existing name that NamesEqual reports as matching (a nonzero result) throws.
		int count = get_List().get_Count();
		for (int i = 0; i < count; i++) 
		{
			if (super.NamesEqual(name, ((Constraint)get_List().get_Item(i)).get_ConstraintName(), true, table.get_Locale()) != 0) 
			{
				throw ExceptionBuilder.DuplicateConstraintName(((Constraint)get_List().get_Item(i)).get_ConstraintName());
			}
		}
		// When the name is the next default name, the counter moves past it so AssignName will not
		// hand it out again; with defaultNameIndex at 3, registering "Constraint3" leaves 4.
		if (super.NamesEqual(name, MakeName(defaultNameIndex), true, table.get_Locale()) == 0) 
		{
			return;
		}
		defaultNameIndex++;
	}

	public void Remove(Constraint constraint) 
	{
		if (constraint == null) 
		{
			throw ExceptionBuilder.ArgumentNull("constraint");
		}
		// A false result leaves the collection and the constraint unchanged.
		if (!CanRemove(constraint, true)) 
		{
			return;
		}
		BaseRemove(constraint);
		ArrayRemove(constraint);
		// Removing the primary-key constraint also clears the table's primary key.
		UniqueConstraint con1 = (constraint instanceof UniqueConstraint ) ? (UniqueConstraint) constraint : null;
		if ((con1 != null) && ((UniqueConstraint) constraint).get_IsPrimaryKey()) 
		{
			get_Table().set_PrimaryKey((DataColumn[])null);
		}
		UniqueConstraint con2 = (constraint instanceof UniqueConstraint ) ? (UniqueConstraint) constraint : null;
		if (con2 != null) 
		{
			// Relations whose parent key was this constraint are detached, and the sort-index
			// reference taken in AddUniqueConstraint is released.
			for (int i = 0; i < get_Table().get_ChildRelations().get_Count(); i++) 
			{
				DataRelation dataRel = get_Table().get_ChildRelations().get_Item(i);
				if (column_Equals(dataRel.get_ParentKeyConstraint(), constraint)) 
				{
					dataRel.SetParentKeyConstraint( (UniqueConstraint)null);
				}
			}
			DataKey key = ((UniqueConstraint) constraint).get_Key();
			key.GetSortIndex().RemoveRef();
		}
		else 
		{
			ForeignKeyConstraint con3 = (constraint instanceof ForeignKeyConstraint ) ? (ForeignKeyConstraint) constraint : null;
			if (con3 != null) 
			{
				// For a foreign key, parent relations that used it as their child key are
				// detached.
				for (int j = 0; j < get_Table().get_ParentRelations().get_Count(); j++) 
				{
					DataRelation parent = get_Table().get_ParentRelations().get_Item(j);
					if (column_Equals(parent.get_ChildKeyConstraint(), constraint)) 
					{
						parent.SetChildKeyConstraint((ForeignKeyConstraint)null);
					}
				}
			}
		}
		// The removal event is raised last, after all links are gone.
		OnCollectionChanged(new CollectionChangeEventArgs(new CollectionChangeAction(2L), constraint));
	}

	public void RemoveAt(int index) 
	{
		// An out-of-range index already throws in get_Item, so this check only catches a null
		// entry stored in the list.
		Constraint item = get_Item(index);
		if (item == null) 
		{
			throw ExceptionBuilder.ConstraintOutOfRange(index);
		}
		Remove(item);
	}

	public void Remove(String name) 
	{
		// An unknown name gives null and throws here; an ambiguous name has already thrown in
		// get_Item.
		Constraint item = get_Item(name);
		if (item == null) 
		{
			throw ExceptionBuilder.ConstraintNotInTheTable(name);
		}
		Remove(item);
	}

	public void UnregisterName(String name) 
	{
		// Only removing the most recent default name rolls the counter back, and it keeps stepping
		// back over unused default names: with the counter at 4, removing "Constraint3" while
		// "Constraint2" is absent and "Constraint1" exists leaves 2, so "Constraint2" is handed
		// out next.
		String mkname = MakeName(defaultNameIndex - 1);
		if (super.NamesEqual(name, mkname, true, table.get_Locale()) == 0) 
		{
			return;
		}
		do {
			defaultNameIndex--;
		}
		while ((defaultNameIndex > 1) && !Contains(MakeName(defaultNameIndex - 1)));
	}

	public void FinishInitConstraints() 
	{
		DataColumn[] columns = null;
		DataColumn[] columns1 = null;
		// Nothing to do unless AddRange stored constraints during initialization.
		if (delayLoadingConstraints == null) 
		{
			return;
		}
		int length = 0;
		for (int i = 0; i < delayLoadingConstraints.length; i++) 
		{
			if (((delayLoadingConstraints[i] instanceof UniqueConstraint) ? (UniqueConstraint)delayLoadingConstraints[i] : null) != null) 
			{
				// Once a pass has been cut short for lack of a DataSet, later passes skip unique
				// constraints, which the first pass already added.
				if (!fLoadForeignKeyConstraintsOnly) 
				{
					UniqueConstraint unique = (UniqueConstraint) delayLoadingConstraints[i];
					// A constraint without stored column names is added as it is; otherwise its
					// columns are looked up by name in this table.
					if (unique.columnNames == null) 
					{
						Add(unique);
					}
					else 
					{
						length = unique.columnNames.length;
						columns = new DataColumn[length];
						for (int j = 0; j < length; j++) 
						{
							columns[j] = table.get_Columns().get_Item(unique.columnNames[j]);
						}
						if (unique.bPrimaryKey) 
						{
							if (table.primaryKey != null) 
							{
								throw ExceptionBuilder.AddPrimaryKeyConstraint();
							}
							Add(unique.get_ConstraintName(), columns, true);
						}
						else 
						{
							// Unique constraints that are not primary keys are rebuilt and added
							// only if no equal constraint is already present.
							UniqueConstraint newUnique = new UniqueConstraint(unique.constraintName, columns);
							if (FindConstraint(newUnique) == null) 
							{
								Add(newUnique);
							}
						}
					}
				}
			}
			else 
			{
				ForeignKeyConstraint foreign = (ForeignKeyConstraint) delayLoadingConstraints[i];
				// Foreign keys stored with column names need the DataSet to find the parent table;
				// without one the flag is set and the rest of the pass continues.
				if ((foreign.parentColumnNames != null) && (foreign.childColumnNames != null)) 
				{
					if (table.get_DataSet() == null) 
					{
						fLoadForeignKeyConstraintsOnly = true;
					}
					else 
					{
						length = foreign.parentColumnNames.length;
						columns = new DataColumn[length];
						columns1 = new DataColumn[length];
						for (int j = 0; j < length; j++) 
						{
							columns[j] = table.get_DataSet().get_Tables().get_Item(foreign.parentTableName).get_Columns().get_Item(foreign.parentColumnNames[j]);
							columns1[j] = table.get_Columns().get_Item(foreign.childColumnNames[j]);
						}
						// The rebuilt foreign key keeps the stored accept/reject, delete and
						// update rules.
						ForeignKeyConstraint newForeign = new ForeignKeyConstraint(foreign.constraintName, columns, columns1);
						newForeign.set_AcceptRejectRule(foreign.acceptRejectRule);
						newForeign.set_DeleteRule(foreign.deleteRule);
						newForeign.set_UpdateRule(foreign.updateRule);
						Add(newForeign);
					}
				}
				else 
				{
					Add(foreign);
				}
			}
		}
		// When foreign keys were left unresolved the delayed array is kept so a later call can
		// finish them; otherwise it is released.
		if (fLoadForeignKeyConstraintsOnly) 
		{
			return;
		}
		else 
		{
			delayLoadingConstraints = null;
		}
	}

	/**
	 * Two nulls count as equal, one null as unequal; otherwise equals decides.
	 */
	private static boolean column_Equals(Object source, Object target) {
		if (source == null && target == null) {
			return true;
		}
		if (source == null || target == null) {
			return false;
		}
		try {
			return source.equals(target);
		} catch (Exception e) {
			return source.equals(target);
		}
	}	
	
	public arrayList list = new arrayList();
	/**
	 * Starts at 1, so the first generated name is "Constraint1".
	 */
	public int defaultNameIndex = 1;
	public DataTable table = null;
	public CollectionChangeEventHandler onCollectionChanged;
	/**
	 * Constraints held back by AddRange while the table initializes.
	 */
	public Constraint[] delayLoadingConstraints;
	/**
	 * Set when foreign keys could not be resolved, so the next FinishInitConstraints pass handles
	 * only them.
	 */
	public boolean fLoadForeignKeyConstraintsOnly = false;
	public static final String AN_iNET = "system.data";
}
