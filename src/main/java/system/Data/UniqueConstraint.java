package system.Data;

import system.Collections.IEnumerator;
import system.IDisposable;
import system.math;

/**
 * Represents a restriction on a set of columns in which all values must be unique.
 */
public class UniqueConstraint extends Constraint {
    public static final String AN_iNET = "system.data";
    /**
     * Set only by Create. The column-names constructor leaves it null, so on such an instance
     * members that read key throw NullPointerException and get_Table returns null.
     */
    public DataKey key = null;
    public boolean bPrimaryKey = false;
    public String constraintName;
    public String[] columnNames;

    /**
     * Initializes a new instance of the <see cref='UniqueConstraint'/> class using the specified string of
     * the name of the constraint, and the column that is the unique constraint.
     */
    public UniqueConstraint(String name, DataColumn column) {
        DataColumn[] columns = null;
        constraintName = (String) null;
        columnNames = null;
        columns = new DataColumn[1];
        columns[0] = column;
        Create(name, columns);
    }

    /**
     * Initializes a new instance of the <see cref='UniqueConstraint'/> class using the
     * specified column that is the unique constraint.
     */

    public UniqueConstraint(DataColumn column) {
        DataColumn[] columns = null;
        constraintName = (String) null;
        columnNames = null;
        columns = new DataColumn[1];
        columns[0] = column;
        Create(null, columns);
    }

    /**
     * Initializes a new instance of the <see cref='UniqueConstraint'/> class using the
     * specified string of the name of the constraint ,and the array of
     * <see cref='System.Data.DataColumn'/> objects that are the unique constraints.
     */

    public UniqueConstraint(String name, DataColumn[] columns) {
        constraintName = (String) null;
        columnNames = null;
        Create(name, columns);
    }

    /**
     * Initializes a new instance of the <see cref='UniqueConstraint'/> class using the
     * specified array of <see cref='System.Data.DataColumn'/> objects that are the unique constraints.
     */
    public UniqueConstraint(DataColumn[] columns) {
        constraintName = (String) null;
        columnNames = null;
        Create(null, columns);
    }

    /**
     * Stores the names and flag only; no key is built and no column is checked here.
     */
    public UniqueConstraint(String name, String[] columnNames, boolean isPrimaryKey) {
        constraintName = (String) null;
        this.columnNames = null;
        constraintName = name;
        this.columnNames = columnNames;
        bPrimaryKey = isPrimaryKey;
    }

    public UniqueConstraint(String name, DataColumn column, boolean isPrimaryKey) {
        DataColumn[] columns = null;
        constraintName = (String) null;
        columnNames = null;
        columns = new DataColumn[1];
        columns[0] = column;
        bPrimaryKey = isPrimaryKey;
        Create(name, columns);
    }

    public UniqueConstraint(DataColumn column, boolean isPrimaryKey) {
        DataColumn[] columns = null;
        constraintName = (String) null;
        columnNames = null;
        columns = new DataColumn[1];
        columns[0] = column;
        bPrimaryKey = isPrimaryKey;
        Create(null, columns);
    }

    public UniqueConstraint(String name, DataColumn[] columns, boolean isPrimaryKey) {
        constraintName = (String) null;
        columnNames = null;
        bPrimaryKey = isPrimaryKey;
        Create(name, columns);
    }

    public UniqueConstraint(DataColumn[] columns, boolean isPrimaryKey) {
        constraintName = (String) null;
        columnNames = null;
        bPrimaryKey = isPrimaryKey;
        Create(null, columns);
    }

    /**
     * Gets the names of the columns that this constraint affects.
     */

    public String[] get_ColumnNames() {
        int tbcollen = 0;
        int pos = 0;
        String[] str = null;
        tbcollen = key.get_Columns().length;
        str = new String[tbcollen];
        for (pos = 0; pos < tbcollen; pos++) {
            str[pos] = key.get_Columns()[pos].get_ColumnName();
        }
        return str;
    }

    public void CheckState() {
        key.CheckState();
    }

    public void CheckCanAddToCollection(ConstraintCollection constraints) {
        return;
    }

    /**
     * Removal is refused for the table's primary key, or when any foreign key in the DataSet has a
     * parent key over the same columns. fThrowException chooses between returning false and
     * throwing.
     */
    public boolean CanBeRemovedFromCollection(ConstraintCollection constraints, boolean fThrowException) {
        ParentForeignKeyConstraintEnumerator pareForeKeyCon = null;
        ForeignKeyConstraint foreignKeyCon = null;
        // Equals compares key columns, so any constraint over the primary key's columns also
        // counts as the primary key here.
        if (this.Equals(constraints.get_Table().primaryKey)) {
            if (!fThrowException)
                return false;
            throw ExceptionBuilder.RemovePrimaryKey(constraints.get_Table());
        }
        pareForeKeyCon = new ParentForeignKeyConstraintEnumerator(get_Table().get_DataSet(), get_Table());
        while (pareForeKeyCon.GetNext()) {
            foreignKeyCon = pareForeKeyCon.GetForeignKeyConstraint();
            if (key.ColumnsEqual(foreignKeyCon.get_ParentKey())) {
                if (!fThrowException)
                    return false;
                throw ExceptionBuilder.NeededForForeignKeyConstraint(this, foreignKeyCon);
            }
        }
        return true;
    }

    /**
     * With enforcement off on the table, enabling is always allowed. Otherwise it depends on
     * whether the sorted index is unique.
     */
    public boolean CanEnableConstraint() {
        if (!get_Table().get_EnforceConstraints())
            return true;
        return key.GetSortIndex().CheckUnique();
    }

    //Returns true iff at least two rows have the same key value. 
    //If true then also sets the RowError property.
    public boolean IsConstraintViolated() {
        Index indexs = null;
        Object[] keys = null;
        boolean violated = false;
        int i = 0;
        int pos = 0;
        Range range = new Range();
        DataRow[] rows = null;
        String message = "";
        indexs = key.GetSortIndex();
        // Each distinct key value is looked up; every row in a group of two or more gets the same
        // error text.
        keys = indexs.GetUniqueKeyValues();
        violated = false;
        for (i = 0; i < keys.length; i++) {
            range = (Range) indexs.FindRecords((Object[]) keys[i]).MemberwiseClone();
            rows = indexs.GetRows((Range) range.MemberwiseClone());
            if (rows.length > 1) {
                //here we got the idea, at least two rows should be marked as having errors
                message = ExceptionBuilder.UniqueConstraintViolationText(key.get_Columns(), (Object[]) keys[i]);
                for (pos = 0; pos < rows.length; pos++) {
                    rows[pos].set_RowError(message);
                    violated = true;
                }
            }
        }
        return violated;
    }

    //Checks to see whether the constraint is still valid or not.
    public void CheckConstraint(DataRow row, DataRowAction action) {
        Index index = null;
        Object[] values = null;
        // && binds tighter than ||, so the tempRecord test applies only to the Rollback action. The
        // check also runs only with enforcement on and only when the key columns changed.
        if (get_Table().get_EnforceConstraints() &&
                (action.value__ == DataRowAction.Add.value__ ||
                        action.value__ == DataRowAction.Change.value__ ||
                        action.value__ == DataRowAction.Rollback.value__ &&
                                row.tempRecord != -1) &&
                row.HaveValuesChanged(get_Columns())) {
            //if this value exists then we need to throw
            index = get_Key().GetSortIndex();
            values = row.GetColumnValues(get_Columns());
            if (index.IsKeyInIndex(values)) {
                throw ExceptionBuilder.ConstraintViolation(get_Columns(), values);
            }
        }
    }

    public boolean ContainsColumn(DataColumn column)
	{
        return key.ContainsColumn(column);
    }



    /**
     * Returns null when the destination has no table with this table's name, or that table lacks
     * any column by name. The clone uses the two-argument constructor, so bPrimaryKey is false.
     */
    public Constraint Clone(DataSet destination)
	{
        int index  = 0, columnCount  = 0, i  = 0;
        DataTable table = null;
        DataColumn[] columns = null;
        DataColumn column = null;
        UniqueConstraint clone = null;
        Object keyValue  = null;
        IEnumerator enumerator = null;
        IDisposable disposable = null;

        index = destination.get_Tables().IndexOf(get_Table().get_TableName());
        if (index < 0)
		{
            return (Constraint)null;
        }

        table = destination.get_Tables().get_Item(index);

        columnCount = get_Columns().length;
        columns = new DataColumn[math.checkUInt32(columnCount & 0xffffffffL)];

        for (i = 0; i < columnCount; i++)
		{
            column = get_Columns()[i];
            index = table.get_Columns().IndexOf(column.get_ColumnName());
            if (index < 0) {
                return (Constraint)null;
            }
            columns[i] = table.get_Columns().get_Item(index);
        }
        clone = new UniqueConstraint(get_ConstraintName(), columns);
        enumerator = get_ExtendedProperties().get_Keys().GetEnumerator_IEnumerable();
        try {
            while (enumerator.MoveNext_IEnumerator())
			{
                keyValue = enumerator.get_Current_IEnumerator();
                clone.get_ExtendedProperties().set_Item(keyValue, get_ExtendedProperties().get_Item(keyValue));
            }
        } finally
		{
            disposable = (IDisposable)((enumerator instanceof IDisposable) ? enumerator : null);
            if (disposable != null)
			{
                disposable.Dispose_IDisposable();
            }
        }
        return clone;
    }

    /**
     * Same column remapping by name as the DataSet version, but extended properties are not
     * copied. Returns null if any column name is missing.
     */
    public UniqueConstraint Clone(DataTable table)
	{
        int i = 0, index = 0, columnCount = 0;
        DataColumn[] columns = null;
        DataColumn column = null;

        columnCount = get_Columns().length;
        columns = new DataColumn[math.checkUInt32(columnCount & 0xffffffffL)];
        for (; i < columnCount; i++)
		{
            column = get_Columns()[i];
            index = table.get_Columns().IndexOf(column.get_ColumnName());
            if (index < 0) {
                return (UniqueConstraint)null;
            }
            columns[i] = table.get_Columns().get_Item(index);
        }

        return new UniqueConstraint(get_ConstraintName(), columns);
    }

    /**
     * Gets the columns that this constraint affects.
     */
    public DataColumn[] get_Columns() {
        return key.get_Columns();
    }

    /**
     * Indicates whether the constraint is on a primary key column.
     */
    public boolean get_IsPrimaryKey() {
        // Checks identity with the table's primary key, unlike Equals, which compares columns.
        if (get_Table() != null)
		{
            return (this == get_Table().primaryKey);
        } else {
            return false;
        }
    }

    /**
     * Computed columns are rejected before the key exists, and a null array throws
     * NullPointerException. The name is set after key, and CheckState runs last on the new key.
     */
    public void Create(String constraintName, DataColumn[] columns) {
        int i = 0;

        for (i = 0; i < columns.length; i++) {
            if (columns[i].get_Computed())
                throw ExceptionBuilder.ExpressionInConstraint(columns[i]);
        }

        key = new DataKey(columns);
        this.set_ConstraintName(constraintName);
        CheckState();
    }

    /**
     * Equal when the key columns are equal, whatever the names or primary-key flag. GetHashCode
     * below uses the same key.
     */
    public boolean Equals(Object other)
	{
        if (((other instanceof UniqueConstraint) ? (UniqueConstraint)other : null) != null)
		{
            return(this.get_Key().ColumnsEqual(((UniqueConstraint)other).get_Key()));
        }
        return false;
    }

    public int GetHashCode() {
        return this.get_Key().GetHashCode();
    }


    /**
     * Only a single-column constraint marks its column as internally unique; multi-column
     * constraints leave their columns unchanged.
     */
    public void set_InCollection(boolean value) {
        super.set_InCollection(value);
        if (key.get_Columns().length != 1)
            return;
        key.get_Columns()[0].set_InternalUnique(value);
    }

    public DataKey get_Key()
	{
        return this.key;
    }

    /**
     * Null until Create has built a key, e.g. after the column-names constructor.
     */
    public DataTable get_Table()
	{
        if (key != null)
		{
            return this.key.get_Table();
        }
        return (DataTable)null;
    }
}
