/*
 * Builds the exceptions used by the data classes without throwing them. Public methods compose
 * message text, often from table, column or constraint names, and hand it to a protected helper
 * that decides the exception class. Helper and wrapper together therefore fix both the type a
 * caller can catch and the exact wording. The helpers KeysToString and ColumnNamesToString format
 * lists of values and columns for these messages.
 */
package system.Data;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.IndexOutOfRangeException;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.TypeCode;
import system.exception;

/**
 * Factory for the errors of the data classes. Every method returns the exception without throwing
 * it, so the caller must throw the result itself.
 */
public class ExceptionBuilder extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	/**
	 * Each protected helper below picks exactly one exception class, so changing a helper changes
	 * the type caught for every message routed through it.
	 */
	protected static exception _Argument(String error)
	{
		return new ArgumentException(error);
	}

	/**
	 * The argument is passed as the parameter name, not as a message; DataTableCollection.Add
	 * passes "table".
	 */
	protected static exception _ArgumentNull(String paramName)
	{
		return new ArgumentNullException(paramName);
	}

	protected static exception _ArgumentOutOfRange(String paramName)
	{
		return new ArgumentOutOfRangeException(paramName);
	}

	/**
	 * This form carries both a parameter name and a message text.
	 */
	protected static exception _ArgumentOutOfRange(String paramName, String error)
	{
		return new ArgumentOutOfRangeException(paramName, error);
	}

	/**
	 * Used for lookups by position or name that fail: tables, columns, relations, constraints and
	 * rows.
	 */
	protected static exception _IndexOutOfRange(String error)
	{
		return new IndexOutOfRangeException(error);
	}

	protected static exception _InvalidOperation(String error)
	{
		return new InvalidOperationException(error);
	}

	/**
	 * A plain DataException for general data errors such as merge, aggregate, storage-type and
	 * DataView AllowNew or AllowDelete failures.
	 */
	protected static exception _Data(String error)
	{
		return new DataException(error);
	}

	/**
	 * A ConstraintException, used for uniqueness violations and for failing to enable constraints.
	 */
	protected static exception _Constraint(String error)
	{
		return new ConstraintException(error);
	}

	/**
	 * Gives the same plain DataException as _Data, so key, relation and foreign-key messages
	 * cannot be told apart from general data errors by type.
	 */
	protected static exception _InvalidConstraint(String error)
	{
		return new DataException(error);
	}

	/**
	 * Used for name clashes among tables, columns, constraints and relations.
	 */
	protected static exception _DuplicateName(String error)
	{
		return new DuplicateNameException(error);
	}

	/**
	 * Used when an edit, BeginEdit, EndEdit, CancelEdit or Delete is attempted during a
	 * row-changing or row-deleting event.
	 */
	protected static exception _InRowChangingEvent(String error)
	{
		return new InRowChangingEventException(error);
	}

	protected static exception _DeletedRowInaccessible(String error)
	{
		return new DeletedRowInaccessibleException(error);
	}

	protected static exception _RowNotInTable(String error)
	{
		return new RowNotInTableException(error);
	}

	/**
	 * Used for missing Original, Current or Proposed data and for an invalid row version.
	 */
	protected static exception _VersionNotFound(String error)
	{
		return new VersionNotFoundException(error);
	}

	protected static exception _ReadOnly(String error)
	{
		return new ReadOnlyException(error);
	}

	protected static exception _NoNullAllowed(String error)
	{
		return new NoNullAllowedException(error);
	}

	/**
	 * Joins the values with ", " for messages, e.g. "1, a".
	 */
	public static String KeysToString(Object[] keys)
	{
		// Joins values with ", " and writes an empty string for a null element; {1, null, "a"}
		// gives "1, , a". An empty array gives "", and a null array throws NullPointerException.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < keys.length; i++)
		{
			if (i > 0)
				text.append(", ");
			text.append(keys[i] == null ? "" : keys[i].toString());
		}
		return text.toString();
	}

	/**
	 * Joins column names the same way as KeysToString; every element must be non-null because
	 * get_ColumnName is called on it.
	 */
	public static String ColumnNamesToString(DataColumn[] columns)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < columns.length; i++)
		{
			if (i > 0)
				text.append(", ");
			text.append(columns[i].get_ColumnName());
		}
		return text.toString();
	}

	/**
	 * Needs at least one column, since columns[0] is read; columns id and name with values 1 and
	 * "a" give "Column 'id, name' is constrained to be unique.  Value '1, a' is already present."
	 */
	public static String UniqueConstraintViolationText(DataColumn[] columns, Object[] values)
	{
		if (columns.length > 1)
			return "Column '" + ColumnNamesToString(columns) + "' is constrained to be unique.  Value '" + KeysToString(values) + "' is already present.";
		return "Column '" + columns[0].get_ColumnName() + "' is constrained to be unique.  Value '" + KeysToString(values) + "' is already present.";
	}

	/**
	 * Wraps the uniqueness text in a ConstraintException, the same type as
	 * ConstraintViolation(String).
	 */
	public static exception ConstraintViolation(DataColumn[] columns, Object[] values)
	{
		return _Constraint(UniqueConstraintViolationText(columns, values));
	}

	public static exception AddPrimaryKeyConstraint()
	{
		return _Argument("Cannot add primary key constraint since primary key is already set for the table.");
	}

	public static exception AggregateException(String aggregateType, Type type)
	{
		// type must be non-null because its name is read into the message.
		return _Data("Invalid usage of aggregate function "+aggregateType+"() and Type: "+type.get_Name()+".");
	}

	/**
	 * Public wrappers expose the protected helpers unchanged.
	 */
	public static exception ArgumentNull(String paramName)
	{
		return _ArgumentNull(paramName);
	}

	public static exception ArgumentOutOfRange(String paramName)
	{
		return _ArgumentOutOfRange(paramName);
	}

	public static exception BadObjectPropertyAccess(String error)
	{
		// The given text is placed inside single quotes.
		return _InvalidOperation("Property not accessible because '"+error+"'.");
	}

	public static exception BeginEditInRowChanging()
	{
		return _InRowChangingEvent("Cannot call BeginEdit() inside the RowChanging event.");
	}

	public static exception CancelEditInRowChanging()
	{
		return _InRowChangingEvent("Cannot call CancelEdit() inside an OnRowChanging event.  Throw an exception to cancel this update.");
	}

	public static exception CannotChangeCaseLocale()
	{
		return _Argument("Cannot change CaseSensitive or Locale property. This change would lead to at least one DataRelation or Constraint to have different Locale or CaseSensitive settings between its related tables.");
	}

	public static exception CannotSetToNull(DataColumn column)
	{
		// The column must be non-null because its name is read.
		return _Argument("Cannot set Column '"+column.get_ColumnName()+"' to be null. Please use DBNull instead.");
	}

	public static exception CaseInsensitiveNameConflict(String name)
	{
		// Reports a name that matches several entries only by case.
		return _Argument("The given name '"+name+"' matches at least two names in the collection object with different cases, but does not match either of them with the same case.");
	}

	public static exception ChildRowNotInTheTable()
	{
		return _RowNotInTable("Cannot perform this operation on a row not in the table.");
	}

	public static exception ColumnNotInTheTable(String column, String table)
	{
		// The column name is quoted, but the table name is not.
		return _Argument("Column '"+column+"' does not belong to table "+table+".");
	}

	public static exception ColumnOutOfRange(int index)
	{
		// The index and the name overloads share one message shape; index 3 gives "Cannot find
		// column 3.".
		return _IndexOutOfRange("Cannot find column "+index+".");
	}

	public static exception ColumnOutOfRange(String column)
	{
		return _IndexOutOfRange("Cannot find column "+column+".");
	}

	public static exception ConstraintForeignTable()
	{
		return _Argument("This constraint cannot be added since ForeignKey doesn't belong to table "+".");
	}

	public static exception ConstraintNotInTheTable(String constraint)
	{
		return _Argument("Cannot remove a constraint that doesn't belong to this table: "+constraint+".");
	}

	public static exception ConstraintOutOfRange(int index)
	{
		return _IndexOutOfRange("Cannot find constraint "+index+".");
	}

	public static exception ConstraintParentValues()
	{
		return _Argument("This constraint cannot be enabled as not all values have corresponding parent values.");
	}

	public static exception ConstraintRemoveFailed()
	{
		return _Argument("Cannot remove this constraint.");
	}

	public static exception ConstraintViolation(String constraint)
	{
		// Uses the same ConstraintException type as the overload that takes columns and values.
		return _Constraint("Cannot enforce constraints on constraint "+constraint+".");
	}

	public static exception DataSetUnsupportedSchema(String ns)
	{
		return _Argument("The schema namespace is invalid. Please use this one instead: "+ns+".");
	}

	public static exception DeleteInRowDeleting()
	{
		return _InRowChangingEvent("Cannot call Delete inside an OnRowDeleting event.  Throw an exception to cancel this delete.");
	}

	public static exception DeletedRowInaccessible()
	{
		return _DeletedRowInaccessible("Deleted row information cannot be accessed through the row.");
	}

	public static exception DuplicateConstraint(String constraint)
	{
		return _Data("Constraint matches constraint named "+constraint+" already in collection.");
	}

	public static exception DuplicateConstraintName(String constraint)
	{
		return _DuplicateName("A Constraint named '"+constraint+"' already belongs to this DataTable.");
	}

	public static exception DuplicateTableName(String table)
	{
		// DataTableCollection.Add uses this both for re-adding the same table instance and for an
		// exact-case name clash.
		return _DuplicateName("A DataTable named '"+table+"' already belongs to this DataSet.");
	}

	public static exception DuplicateColumnName(String column)
	{
		return _DuplicateName("A column named '"+column+"' already belongs to this DataTable.");
	}

	public static exception DuplicateRelation(String relation)
	{
		return _DuplicateName("A Relation named '"+relation+"' already belongs to this DataSet.");
	}

	public static exception EditInRowChanging()
	{
		return _InRowChangingEvent("Cannot change a proposed value in the RowChanging event.");
	}

	public static exception EndEditInRowChanging()
	{
		return _InRowChangingEvent("Cannot call EndEdit() inside an OnRowChanging event.");
	}

	public static exception EnforceConstraint()
	{
		return _Constraint("Failed to enable constraints. One or more rows contain values violating non-null, unique, or foreign-key constraints.");
	}

	public static exception ExpressionInConstraint(DataColumn column)
	{
		return _Argument("Cannot create a constraint based on Expression column "+column.get_ColumnName()+".");
	}

	public static exception GetParentRowTableMismatch(String t1, String t2)
	{
		// Goes through _InvalidConstraint, so the result is a plain DataException; the two table
		// names are joined with ", ".
		return _InvalidConstraint("This relation should connect two tables in this DataSet to be added to this DataSet: "+t1+", "+t2+".");
	}

	public static exception InvalidPrefix(String name)
	{
		return _Argument("Prefix '"+name+"' is not valid, because it contains special characters.");
	}

	public static exception InvalidRowVersion()
	{
		return _VersionNotFound("Version must be Original, Current, or Proposed.");
	}

	public static exception InvalidStorageType(TypeCode typecode)
	{
		// The type code is written through its ToString.
		return _Data("Invalid storage type: "+typecode.ToString()+".");
	}

	public static exception MergeFailed(String name)
	{
		// The given text becomes the entire message.
		return _Data(name);
	}

	public static exception NeededForForeignKeyConstraint(UniqueConstraint key, ForeignKeyConstraint fk)
	{
		// Both key and fk must be non-null, since their constraint names are read.
		return _Argument("Cannot remove unique constraint '"+key.get_ConstraintName()+"'. Remove foreign key constraint '"+fk.get_ConstraintName()+"' first.");
	}

	public static exception NegativeMinimumCapacity()
	{
		return _Argument("MinimumCapacity must be non-negative.");
	}

	public static exception NestedCircular(String name)
	{
		return _Argument("The table ("+name+") cannot be the child table to itself in nested relations.");
	}

	public static exception NoConstraintName()
	{
		return _Argument("Cannot change the name of a constraint to empty string when it is in the ConstraintCollection.");
	}

	public static exception NoCurrentData()
	{
		return _VersionNotFound("There is no Current data to access.");
	}

	public static exception NoOriginalData()
	{
		return _VersionNotFound("There is no Original data to access.");
	}

	public static exception NoProposedData()
	{
		return _VersionNotFound("There is no Proposed data to access.");
	}

	public static exception NullRange()
	{
		return _Data("This is a null range.");
	}

	public static exception ParentRowNotInTheDataSet()
	{
		return _Argument("This relation and parent row don't belong to same DataSet.");
	}

	public static exception ParentRowNotInTheTable()
	{
		return _RowNotInTable("The parent row is not in the table.");
	}

	public static exception RangeArgument(int min, int max)
	{
		// RangeArgument(5, 2) gives "Min (5) must be less than or equal to max (2) in a Range
		// object.".
		return _Argument("Min ("+min+") must be less than or equal to max ("+max+") in a Range object.");
	}

	public static exception RelationForeignRow()
	{
		return _Argument("The row doesn't belong to the same DataSet as this relation.");
	}

	public static exception RelationForeignTable(String t1, String t2)
	{
		return _InvalidConstraint("GetChildRows requires a row whose Table is "+t1+", but the specified row's Table is "+t2+".");
	}

	public static exception RemovePrimaryKey(DataTable table)
	{
		// The table must be non-null, since its name is read.
		return _Argument("Cannot remove unique constraint since it's the primary key of table "+table.get_TableName()+".");
	}

	public static exception RowInsertMissing(String tableName)
	{
		return _IndexOutOfRange("Values are missing in the rowOrder sequence for table '"+tableName+"'.");
	}

	public static exception RowNotInTheDataSet()
	{
		return _Argument("The row doesn't belong to the same DataSet as this relation.");
	}

	public static exception RowNotInTheTable()
	{
		return _RowNotInTable("Cannot perform this operation on a row not in the table.");
	}

	public static exception RowRemovedFromTheTable()
	{
		// A RowNotInTableException that tells the caller to use BeginEdit() to create new data in
		// the row.
		return _RowNotInTable("This row has been removed from a table and does not have any data.  BeginEdit() will allow creation of new data in this row.");
	}

	public static exception RowAlreadyInOtherCollection()
	{
		return _Argument("This row already belongs to another table.");
	}

	public static exception RowAlreadyInTheCollection()
	{
		return _Argument("This row already belongs to this table.");
	}

	public static exception SetDataSetNameConflicting(String name)
	{
		return _Argument("The name '"+name+"' is invalid. A DataSet cannot have the same name of the DataTable.");
	}

	public static exception SetDataSetNameToEmpty()
	{
		return _Argument("Cannot change the name of the DataSet to an empty string.");
	}

	public static exception SetParentRowTableMismatch(String t1, String t2)
	{
		return _InvalidConstraint("SetParentRow requires a child row whose Table is "+t1+", but the specified row's Table is "+t2+".");
	}

	public static exception UniqueConstraintViolation()
	{
		return _Argument("These columns don't currently have unique values.");
	}

	public static exception ValueArrayLength()
	{
		return _Argument("Input array is longer than the number of columns in this table.");
	}

	public static exception TableNotInTheDataSet(String table)
	{
		// DataTableCollection.Remove(String) uses this when no name matches even by case; Java
		// string concatenation makes a null name read "Cannot find table null.".
		return _Argument("Cannot find table "+table+".");
	}

	public static exception TableOutOfRange(int index)
	{
		// DataTableCollection.get_Item(int) uses this for any index outside 0 to Count - 1, e.g. 2
		// when there are two tables.
		return _IndexOutOfRange("Cannot find table "+index+".");
	}

	public static exception RelationNotInTheDataSet(String relation)
	{
		return _Argument("Cannot find relation "+relation+".");
	}

	public static exception RelationOutOfRange(int index)
	{
		return _IndexOutOfRange("Cannot find relation "+index+".");
	}

	public static exception RowOutOfRange(int index)
	{
		// The index overload names a position, while the overload without arguments reports a row
		// that is not in the collection; both give IndexOutOfRangeException.
		return _IndexOutOfRange("There is no row at position "+index+".");
	}

	public static exception KeyLengthMismatch()
	{
		return _Argument("ParentColumns and ChildColumns should be the same length.");
	}

	public static exception ForeignKeyViolation(String constraint, Object[] keys)
	{
		// ForeignKeyViolation("FK1", {7}) gives "ForeignKeyConstraint FK1 requires the child key
		// values (7) to exist in the parent table.", as a plain DataException.
		return _InvalidConstraint("ForeignKeyConstraint "+constraint+" requires the child key values ("+KeysToString(keys)+") to exist in the parent table.");
	}

	public static exception FailedCascadeDelete(String constraint)
	{
		return _InvalidConstraint("Cannot delete this row because constraints are enforced on relation "+constraint+", and deleting this row will strand child rows.");
	}

	public static exception ReadOnly(String column)
	{
		// A ReadOnlyException naming the column.
		return _ReadOnly("Column '"+column+"' is read only.");
	}

	public static exception NullValues(String column)
	{
		// A NoNullAllowedException naming the column.
		return _NoNullAllowed("Column '"+column+"' does not allow nulls.");
	}

	public static exception LongerThanMaxLength(String column)
	{
		return _Argument("Cannot set column '"+column+"'. The value violates the MaxLength limit of this column.");
	}

	public static exception CannotRemoveColumn(String column)
	{
		return _Argument("Cannot remove column '"+column+"': it is part of a constraint, relation or expression.");
	}
	public static exception KeyNoColumns()
	{
		// An empty key gives an ArgumentException, but a repeated key column gives a DataException
		// through _InvalidConstraint.
		return _Argument("Cannot have 0 columns.");
	}

	public static exception KeyDuplicateColumns(String column)
	{
		return _InvalidConstraint("Cannot create a Key when the same column is listed more than once: '" + column + "'");
	}

	public static exception ColumnNotInAnyTable()
	{
		return _Argument("Column must belong to a table.");
	}

	public static exception KeyTableMismatch()
	{
		return _InvalidConstraint("Cannot create a Key from Columns that belong to different tables.");
	}
	public static exception CantChangeDataType()
	{
		return _Argument("Cannot change DataType of a column once it has data.");
	}

	public static exception ColumnAlreadyInTable(String column)
	{
		return _Argument("Column '" + column + "' already belongs to another DataTable.");
	}

	public static exception TableAlreadyInOtherDataSet()
	{
		// DataTableCollection.Add uses this when the table already has a non-null DataSet other
		// than this one.
		return _Argument("DataTable already belongs to another DataSet.");
	}

	public static exception RelationAlreadyInOtherDataSet()
	{
		return _Argument("This relation already belongs to another DataSet.");
	}

	public static exception ColumnsTypeMismatch()
	{
		return _InvalidConstraint("Parent Columns and Child Columns don't have type-matching columns.");
	}

	public static exception TablesInDifferentSets()
	{
		return _InvalidConstraint("Cannot create a relation between tables in different DataSets.");
	}
	public static exception RowAlreadyDeleted()
	{
		return _DeletedRowInaccessible("Cannot delete this row since it's already deleted.");
	}

	public static exception TableMissingPrimaryKey()
	{
		// _MissingPrimaryKey also gives a plain DataException.
		return _MissingPrimaryKey("Table doesn't have a primary key.");
	}

	protected static exception _MissingPrimaryKey(String error)
	{
		return new DataException(error);
	}

	public static exception RowOutOfRange()
	{
		return _IndexOutOfRange("The given DataRow is not in the current DataRowCollection.");
	}
	public static exception TableInRelation()
	{
		// DataTableCollection.Remove throws this whenever CanRemove returns false.
		return _Argument("Cannot remove a table that has existing relations.  Remove relations first.");
	}
	public static exception RelationTableNotInDataSet()
	{
		return _Argument("Relation can only be added to a table that belongs to a DataSet.");
	}
	public static exception ConstraintAddFailed(String table)
	{
		return _InvalidConstraint("This constraint cannot be added since ForeignKey doesn't belong to table " + table + ".");
	}

	public static exception AddNewNotAllowNull()
	{
		// DataView.AddNew throws this when allowNew is false; the result is a DataException.
		return _Data("Cannot call AddNew on a DataView where AllowNew is false.");
	}

	public static exception CanNotDelete()
	{
		// DataView.Delete throws this when allowDelete is false.
		return _Data("Cannot delete on a DataSource where AllowDelete is false.");
	}
	public static exception MergeMissingDefinition(String name)
	{
		// The name goes into the message without quotes.
		return _Data("Target DataSet missing definition for " + name + ".");
	}
}
