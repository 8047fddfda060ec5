/*
 * Maps the columns of a data reader's result onto a DataTable and then copies each reader row into
 * that table. SetupSchema must run first: it resolves a table mapping from the adapter and schema
 * type, finds or creates the target table, and then learns columns either from the reader alone
 * or, when a schema table was fetched at construction, from its key, nullability and uniqueness
 * metadata. That step leaves shared state behind: a reader-value buffer, an optional
 * position-to-ordinal index map, an optional chapter map and a mapping mode. LoadDataRow and
 * ApplyToDataRow then fill the buffer once per row and call GetMappedValues to reorder it for the
 * table's columns.
 */
package system.Data.Common;

import system.Data.ConstraintCollection;
import system.Data.DataColumn;
import system.Data.DataColumnCollection;
import system.Data.DataRelation;
import system.Data.DataRelationCollection;
import system.Data.DataRow;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IDataReader;
import system.Data.MissingMappingAction;
import system.Data.MissingSchemaAction;
import system.Data.SchemaType;
import system.Data.UniqueConstraint;
import system.IDisposable;
import system.Int32;
import system.NotImplementedException;
import system.Objectpeer;
import system.RuntimeTypeHandle;
import system.Type;
import system.exception;
import system.math;
import system.string;

public class SchemaMapping extends Objectpeer
{
    /**
     * Mapping modes chosen by SetupMapping; GetMappedValues switches on the same values as
     * literals 0 to 4, so changing a number here means changing that switch too.
     */
    private static int MapExactMatch = 0;
    private static int MapDifferentSize = 1;
    private static int MapReorderedValues = 2;
    private static int MapChapters = 3;
    private static int MapChaptersReordered = 4;

    /**
     * When set, a table that gained mapped columns is added to this DataSet, chapter relations are
     * created in it, and LoadDataRow treats chapter fields differently.
     */
    private DataSet dataSet;
    private DataTable dataTable;
    private DbDataAdapter adapter;
    private IDataReader dataReader;
    /**
     * Non-null only when the constructor was asked for key info; SetupSchema uses it to choose
     * between the key-aware and the plain setup path.
     */
    private DataTable schemaTable;
    private DataTableMapping tableMapping;
    /**
     * Reader field names by reader position, filled by GenerateFieldNames and used as the keys for
     * column mapping lookups.
     */
    private String[] fieldNames;

    /**
     * Per-row buffer the reader fills, one slot per reader field; it is null until setup runs with
     * gettingData true.
     */
    private Object[] _readerDataValues;
    /**
     * Target buffer sized to the table's column count, used by every mode except the exact match,
     * where the reader buffer is handed out directly.
     */
    private Object[] _mappedDataValues;
    /**
     * Entry i holds the table ordinal for reader field i, or -1 when that field is not mapped; a
     * null map means field i goes to column i.
     */
    private int[] _indexMap; // DataReader to DataTable mapping
    /**
     * True at each reader position whose field is a nested reader; such values are written as null
     * and are disposed after use.
     */
    private boolean[] _chapterMap; // Chapter mapping

    private int mappedMode;
    /**
     * Number of reader positions the per-row copy loops visit.
     */
    private int _mappedLength;

    public static void main(String[] args)
    {

    }
    public SchemaMapping()
    {
    }

    /**
     * When keyInfo is false no schema table is fetched, so SetupSchema later learns columns from
     * field names and types only.
     */
    public SchemaMapping(DbDataAdapter adapter, IDataReader dataReader, boolean keyInfo)
    {
        this.adapter = adapter;
        this.dataReader = dataReader;

        if (!keyInfo)
        {
            return;
        }
        schemaTable = dataReader.GetSchemaTable_IDataReader();
    }

    public IDataReader get_DataReader()
    {
        return dataReader;
    }

    public void set_DataSet(DataSet value)
    {
        dataSet = value;
    }

    public DataTable get_DataTable()
    {
        return dataTable;
    }

    public void set_DataTable(DataTable value)
    {
        dataTable = value;
    }



    /**
     * Returns the live buffer field itself, so its contents change with each row read.
     */
    public Object[] get_DataValues()
    {
        return _readerDataValues;
    }



    /**
     * Pushes the current reader row into an existing row, indexing columns by the position of each
     * value in the mapped array, which assumes the table has at least as many columns as that
     * array.
     */
    public void ApplyToDataRow(DataRow dataRow)
    {
        DataColumnCollection columns = dataRow.get_Table().get_Columns();

        // The reader writes into the shared buffer first; GetMappedValues then either returns that
        // buffer or copies it into the column-ordered buffer.
        dataReader.GetValues_IDataRecord(_readerDataValues);
        Object[] mapValues = GetMappedValues();
        int len = mapValues.length;
        // ReadOnly flags are saved so the finally block can put them back after the write.
        boolean[] readProps = new boolean[math.checkUInt32(len)];
        for (int i = 0; i < len; ++i)
        {
            readProps[i] = columns.get_Item(i).get_ReadOnly();
        }
        try
        {
            try
            {
                try
                {
                    for (int j = 0; j < len; ++j)
                    {
                        // Read-only columns, such as chapter key columns, are unlocked so the row
                        // can accept reader values; without this set_Item would be refused for
                        // them.
                        columns.get_Item(j).set_ReadOnly(false);
                    }
                    for (int valueIndex = 0; valueIndex < len; ++valueIndex)
                    {
                        // A null entry leaves the row's current value in place, so unmapped or
                        // chapter slots do not overwrite what the row already holds.
                        if (null != mapValues[valueIndex])
                        {
                            dataRow.set_Item(valueIndex, mapValues[valueIndex]);
                        }
                    }
                }
                finally
                {
                    // Runs even when a write fails, so a column is never left writable.
                    for (int restoreIndex = 0; restoreIndex < len; ++restoreIndex)
                    {
                        columns.get_Item(restoreIndex).set_ReadOnly(readProps[restoreIndex]);
                    }
                }
            }
            finally
            {
                // Nested readers carried in the row are disposed whether or not the write
                // succeeded.
                if (null != _chapterMap)
                {
                    FreeDataRowChapters();
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure in the block is rethrown in the form that exception.GetException
            // produces.
            throw exception.GetException(ex);
        }
    }

    /**
     * Reordered copy for chapter mode: reader field i goes to its mapped ordinal, skipped at -1,
     * and chapter fields put null there instead of the nested reader object.
     */
    private void MappedChapterIndex()
    {
        int mapLen = this._mappedLength;
        for (int i = 0; i < mapLen; ++i)
        {
            int index = _indexMap[i];
            if (0 <= index)
            {
                this._mappedDataValues[index] = this._readerDataValues[i];
                if (_chapterMap[i])
                {
                    this._mappedDataValues[index] = null;
                }
            }
        }
    }

    /**
     * Position-for-position copy in which chapter fields are written as null.
     */
    private void MappedChapter()
    {
        int mapLen = this._mappedLength;
        for (int i = 0; i < mapLen; ++i)
        {
            this._mappedDataValues[i] = this._readerDataValues[i];
            if (_chapterMap[i])
            {
                this._mappedDataValues[i] = null;
            }
        }
    }

    /**
     * Reordered copy: for a map of [-1, 0, 2], field 0 is dropped, field 1 goes to column 0 and
     * field 2 to column 2.
     */
    private void MappedIndex()
    {
        int mapLen = this._mappedLength;
        for (int i = 0; i < mapLen; ++i)
        {
            int index = _indexMap[i];
            if (0 <= index)
            {
                this._mappedDataValues[index] = this._readerDataValues[i];
            }
        }
    }

    /**
     * Position-for-position copy of the first _mappedLength values, which covers reader fields and
     * table columns that differ in count.
     */
    private void MappedValues()
    {
        int mapLen = this._mappedLength;
        for (int i = 0; i < mapLen; ++i)
        {
            this._mappedDataValues[i] = this._readerDataValues[i];
        }
    }

    /**
     * Turns the filled reader buffer into values in table column order, choosing the copy routine
     * by the mode SetupMapping set.
     */
    private Object[] GetMappedValues()
    {
        switch (this.mappedMode)
    {
        case 0:
            // Exact match needs no copy: field counts and order already equal the table's columns.
            return _readerDataValues;

        case 1:
            MappedValues();
            break;

        case 2:
            MappedIndex();
            break;

        case 3:
            MappedChapter();
            break;

        case 4:
            MappedChapterIndex();
            break;

        default:
            break;
    }

        // Slots the current mode does not write keep whatever they held before, such as the
        // chapter value SetupMapping stored.
        return _mappedDataValues;
    }


    /**
     * Reads the current reader row and loads it into the table through DataTable.LoadDataRow, with
     * acceptChanges passed straight through.
     */
    public void LoadDataRow(boolean clearDataValues, boolean acceptChanges)
    {
        if (clearDataValues)
        {
            // Nulls every slot of the shared buffer before the reader fills it again.
            int len = _readerDataValues.length;
            for (int i = 0; i < len; ++i)
            {
                _readerDataValues[i] = null;
            }
        }
        dataReader.GetValues_IDataRecord(_readerDataValues);
        Object[] mapValues = GetMappedValues();
        DataRow dataRow = dataTable.LoadDataRow(mapValues, acceptChanges);
        // Without chapter fields there is nothing more to do for the row.
        if (null == _chapterMap)
        {
            return;
        }
        if (null != dataSet)
        {
            // With a DataSet the loaded row's chapters are handed to LoadDataRowChapters; without
            // one the nested readers are simply disposed.
            LoadDataRowChapters(dataRow);
        }
        else
        {
            FreeDataRowChapters();
        }
    }



    /**
     * Disposes each value at a chapter position that implements IDisposable; it requires
     * _chapterMap to be non-null, as both callers check first.
     */
    public void FreeDataRowChapters()
    {
        int mapLen = _chapterMap.length;
        for (int i = 0; i < mapLen; ++i)
        {
            if (_chapterMap[i])
            {
                Object value  = _readerDataValues[i];
                IDisposable idisposable = value instanceof IDisposable? (IDisposable)value:null;
                if (null != idisposable)
                {
                    idisposable.Dispose_IDisposable();
                }
            }
        }
    }

    public int LoadDataRowChapters(DataRow dataRow)
    {
        throw new NotImplementedException("the method didn't implment , please contact with Acme!");
    }

    /**
     * Finds the table mapping and target table for sourceTableName, then learns the columns; it
     * may end with no mapping or with dataTable left null, and either outcome means there is
     * nothing to fill.
     */
    public void SetupSchema(SchemaType schemaType, String sourceTableName, boolean gettingData, DataColumn parentChapterColumn, Object parentChapterValue)
    {
        MissingMappingAction missingAction = null;
        MissingMappingAction missingActionCopy = null;
        MissingSchemaAction schemaAction = null;
        int tableIndex = 0;
        int defaultTableIndex = 0;
        // Mapped mode follows the adapter's own missing-mapping and missing-schema settings.
        if (schemaType.value__ == SchemaType.Mapped.value__)
        {
            missingAction = adapter.get_MissingMappingAction();
            schemaAction = adapter.get_MissingSchemaAction();
            // A source table name takes priority; otherwise the existing table's name is looked up
            // in the adapter's table mappings.
            if (!ADP.IsEmpty(sourceTableName))
            {
                tableMapping = adapter.GetTableMappingBySchemaAction(sourceTableName, sourceTableName, missingAction);
            }
            else if (null != dataTable)
            {
                tableIndex = adapter.IndexOfDataSetTable(dataTable.get_TableName());
                if (-1 != tableIndex)
                {
                    tableMapping = adapter.get_TableMappings().get_Item(tableIndex);
                }
                else
                {
                    missingActionCopy = missingAction;
                    // The case labels follow the mapping-action values named beside them; any
                    // other value is rejected.
                    switch ((int)missingActionCopy.value__)
                    {
                        case 1: // passthrough
                            tableMapping = new DataTableMapping(dataTable.get_TableName(), dataTable.get_TableName());
                            break;

                        case 2: // ignore
                            // A null mapping makes the method return below without touching the
                            // table.
                            tableMapping = null;
                            break;

                        case 3: // error
                            throw ADP.MissingTableMappingDestination(dataTable.get_TableName());

                        default:
                            throw ADP.InvalidMappingAction((int)missingAction.value__);
                    }
                }
            }
        }
        else if (SchemaType.Source.value__ == schemaType.value__)
        {
            // Source mode ignores the adapter's settings: unmapped names pass through unchanged
            // and missing tables and columns are added.
            missingAction = MissingMappingAction.Passthrough;
            schemaAction = MissingSchemaAction.Add;
            if (!ADP.IsEmpty(sourceTableName))
            {
                tableMapping = DataTableMappingCollection.GetTableMappingBySchemaAction(null, sourceTableName, sourceTableName, missingAction);
            }
            else if (null != dataTable)
            {
                defaultTableIndex = adapter.IndexOfDataSetTable(dataTable.get_TableName());
                if (-1 != defaultTableIndex)
                {
                    tableMapping = adapter.get_TableMappings().get_Item(defaultTableIndex);
                }
                else
                {
                    tableMapping = new DataTableMapping(dataTable.get_TableName(), dataTable.get_TableName());
                }
            }
        }
        else
        {
            throw ADP.InvalidSchemaType((int)schemaType.value__);
        }
        // No mapping means the source table is being ignored, so no schema work is done.
        if (null == tableMapping)
        {
            return;
        }
        if (null == dataTable)
        {
            // The table is found or created through the mapping and schema action; a null result
            // means the action chose to skip it.
            dataTable = tableMapping.GetDataTableBySchemaAction(dataSet, schemaAction);
            if (null == dataTable)
            {
                return ;
            }
        }
        if (null == schemaTable)
        {
            SetupSchemaWithoutKeyInfo(missingAction, schemaAction, gettingData, parentChapterColumn, parentChapterValue);
        }
        else
        {
            SetupSchemaWithKeyInfo(missingAction, schemaAction, gettingData, parentChapterColumn, parentChapterValue);
        }
    }

    /**
     * Gives an index map of length count with the identity only for positions below index; the
     * rest stay 0 and the caller fills each one as its loop reaches it. For count 4 and index 2
     * the result is [0, 1, 0, 0].
     */
    private int[] CreateIndexMap(int count, int index)
    {
        int[] indexMaps = new int[math.checkUInt32(count)];
        for (int i = 0; i < index; ++i)
        {
            indexMaps[i] = i; // start with the identity map
        }
        return indexMaps;
        
    }

    /**
     * Reads every field name by position, then passes the array to
     * ADP.BuildSchemaTableInfoTableNames before any mapping lookup uses it.
     */
    private void GenerateFieldNames(int count)
    {
        fieldNames = new String[math.checkUInt32(count)];
        for (int i = 0; i < count; ++i)
        {
            fieldNames[i] = dataReader.GetName_IDataRecord(i);
        }
        ADP.BuildSchemaTableInfoTableNames(fieldNames);
    }

    /**
     * Learns columns from the reader's names and types alone, adding any the schema action allows,
     * and when gettingData is true it also prepares the per-row buffers.
     */
    public void SetupSchemaWithoutKeyInfo(MissingMappingAction mappingAction, MissingSchemaAction schemaAction, boolean gettingData, DataColumn parentChapterColumn, Object chapterValue)
    {
        int[] indexMaps = null;
        boolean[] chapterMap = null;
        int mappedCount = 0;
        int fieldCount = dataReader.get_FieldCount_IDataRecord();
        DataColumnCollection collection = null;
        DataColumnMapping columnMap = null;
        DataColumnMapping chapterColumnMap = null;
        boolean isChapter = false;
        boolean hasParentColumn = false;
        Type fieldType = null;
        Type chapterType = null;
        DataColumn column = null;
        DataColumn chapterColumn = null;
        Object[] dataValues = null;

        GenerateFieldNames(fieldCount);
        for (int i = 0; i < fieldCount; ++i)
        {
            //get column mapping by appropriate name
            columnMap = tableMapping.GetColumnMappingBySchemaAction(fieldNames[i], mappingAction);
            if (null == columnMap)
            {
                // The index map is only built once a field is skipped or lands off its own
                // position; up to that point the identity holds, so for three fields where field 1
                // is unmapped the map becomes [0, -1, ...].
                if (null == indexMaps) { indexMaps = CreateIndexMap(fieldCount, i); }
                indexMaps[i] = -1;
            }
            else
            {
                isChapter = false;
                fieldType = dataReader.GetFieldType_IDataRecord(i);
                // nested readers are stored as Int32 chapter keys
                if (Type.GetType("System.Data.IDataReader", "system.data").IsAssignableFrom(fieldType))
                {
                    if (null == chapterMap)
                    {
                        chapterMap = new boolean[math.checkUInt32(fieldCount)];
                    }
                    isChapter = true;
                    chapterMap[i] = true;
                    // The column for a nested reader holds an Int32 key, not the reader object.
                    fieldType = Type.GetType("System.Int32", "mscorlib");
                }
                column = columnMap.GetDataColumnBySchemaAction(dataTable, fieldType, schemaAction);
                if (null == column)
                {
                    if (null == indexMaps) { indexMaps = CreateIndexMap(fieldCount, i); }
                    indexMaps[i] = -1;
                }
                else
                {
                    if (null == column.get_Table())
                    {
                        // create column
                        if (isChapter)
                        {
                            // A newly made chapter column is a non-null, read-only, auto-increment
                            // key, which must be set before the column joins the table.
                            column.set_AllowDBNull(false);
                            column.set_AutoIncrement(true);
                            column.set_ReadOnly(true);
                        }
                        if (null == collection)
                        {
                            collection = dataTable.get_Columns();
                        }
                        collection.Add(column);
                    }
                    else if (isChapter && !column.get_AutoIncrement())
                    {
                        // An existing column used for a chapter must already auto-increment, or
                        // filling stops with an error.
                        throw ADP.FillChapterAutoIncrement();
                    }
                    if (null != indexMaps)
                    {
                        indexMaps[i] = column.get_Ordinal();
                    }
                    else if (i != column.get_Ordinal())
                    {
                        indexMaps = CreateIndexMap(fieldCount, i);
                        indexMaps[i] = column.get_Ordinal();
                    }
                    mappedCount++;
                }
            }
        }
        hasParentColumn = false;
        chapterColumn = null;
        // tack on the parent column
        if (null != chapterValue)
        {
            // The parent chapter column is found by a column mapping named after the table
            // mapping's source table, and its type comes from the chapter value itself.
            chapterColumnMap = tableMapping.GetColumnMappingBySchemaAction(tableMapping.get_SourceTable(), mappingAction);
            if (null != chapterColumnMap)
            {
                chapterType = Objectpeer.GetType(chapterValue);

                chapterColumn = chapterColumnMap.GetDataColumnBySchemaAction(dataTable, chapterType, schemaAction);
                if (null != chapterColumn)
                {
                    if (null == chapterColumn.get_Table())
                    {
                        //create parentcolumn
                        if (null == collection)
                        {
                            collection = dataTable.get_Columns();
                        }
                        collection.Add(chapterColumn);
                        // A relation is only wanted when a new parent column was added and a
                        // parent chapter column was given.
                        hasParentColumn =  (null == parentChapterColumn ? true : false) == false;
                    }
                    mappedCount++;
                }
            }
        }
        dataValues = null;
        // now that we've finished processing the schema, lets setup for filling
        if (mappedCount > 0)
        {
            // The table joins the DataSet only if at least one column was mapped and it is not
            // already in a DataSet.
            if ((null != dataSet) && (null == dataTable.get_DataSet()))
            {
                dataSet.get_Tables().Add(dataTable);
            }
            if (gettingData)
            {
                if (null == collection)
                {
                    collection = dataTable.get_Columns();
                }
                this._indexMap = indexMaps;
                this._chapterMap = chapterMap;
                // The maps must be stored on the fields before SetupMapping, since it reads them
                // to choose the mode.
                dataValues = SetupMapping(fieldCount, collection, chapterColumn, chapterValue);
            }
        }
        else
        {
            // Nothing mapped, so the table is dropped and callers see a null DataTable.
            this.dataTable = null;
        }
        if (hasParentColumn)
        {
            AddRelation(parentChapterColumn, chapterColumn);
        }
        // Stays null when not gettingData or when nothing mapped, which is how later row loading
        // can tell there is no buffer.
        this._readerDataValues = dataValues;
    }

    /**
     * Copies the first len entries into an array of exactly that length, used to trim the key
     * column array to the columns actually found.
     */
    private DataColumn[] ResizeColumnArray(DataColumn[] source, int len)
    {
        DataColumn[] columnArr = new DataColumn[math.checkUInt32(len)];
        System.arraycopy(source, 0, columnArr, 0, len);
        return columnArr;
    }

    /**
     * Key-aware version of the setup: it walks schema rows in sorted order, maps each back to its
     * reader position, and also carries over auto-increment, size, read-only, null, unique and key
     * facts.
     */
    private void SetupSchemaWithKeyInfo(MissingMappingAction mappingAction, MissingSchemaAction schemaAction, boolean gettingData, DataColumn parentChapterColumn, Object chapterValue)
    {
        DBSchemaRow[] schemaRow = DBSchemaRow.GetSortedSchemaRows(this.schemaTable);
        int rowLen = schemaRow.length;

        // An empty schema gives no columns, so the table is dropped.
        if (rowLen == 0)
        {
            this.dataTable = null;
            return;
        }
        // True while the table has no primary key yet; only then are key columns gathered to build
        // one.
        boolean existPrimKey = dataTable.get_PrimaryKey().length == 0;

        DataColumn[] columns = null;
        int colIndex = 0;
        // Stays true while every gathered key column rejects null; one nullable key column turns
        // the key into a unique constraint.
        boolean primaryKeyNotNull = true ;
        int[] indexMaps = null;
        boolean[] chapterMap = null;
        int mappedCount = 0;
        DataColumnMapping columnMap = null;
        DataColumnMapping chapterColumnMap = null;
        Type rowType = null;
        Type chapterType = null;
        Object[] dataValues = null;
        DataColumnCollection collection = null;
        DataColumn dataColumn = null, chapterColumn = null;
        boolean hasParentCol = false;
        UniqueConstraint uqConstraint = null;
        ConstraintCollection constraintColl = null;

        GenerateFieldNames(rowLen);

        // now add the columns found in the IDataReader -- the loop goes through all of the columns in the schema
        for (int i = 0; i < rowLen; ++i)
        {
            // which row in the schema are we dealing with right now
            DBSchemaRow dbRow = schemaRow[i];

            // where does this row appear in unsorted order
            int unSortIndex = dbRow.get_UnsortedIndex();

            columnMap = null;
            dataColumn = null;

            // the type for this column or chaptered column
            rowType = dbRow.get_DataType();

            // avoid learning and mapping hidden columns
            if (!dbRow.get_IsHidden())
            {
                // Hidden schema rows get no mapping, so they fall through to the unmapped case
                // below.
                columnMap = this.tableMapping.GetColumnMappingBySchemaAction(this.fieldNames[unSortIndex], mappingAction);
            }

            boolean isChapterRow = false;
            if ((null != columnMap) && Type.GetTypeFromHandle(new RuntimeTypeHandle("system.Data.IDataReader")).IsAssignableFrom(rowType))
            {
                if (null == chapterMap)
                {
                    chapterMap = new boolean[math.checkUInt32(rowLen)];
                }
                isChapterRow = true;
                chapterMap[unSortIndex] = true;
                rowType = Type.GetType("System.Int32", "mscorlib");
            }

            if (null != columnMap)
            {
                dataColumn = columnMap.GetDataColumnBySchemaAction(this.dataTable, rowType, schemaAction);
            }

            if (null == dataColumn)
            {
                if (null == indexMaps)
                {
                    indexMaps = CreateIndexMap(rowLen, unSortIndex);
                }
                // Positions use the unsorted index, so the map stays in reader order even though
                // the loop follows sorted order.
                indexMaps[unSortIndex] = -1;

                if (dbRow.get_IsKey())
                {
                    // If any key field cannot be mapped, no key is built at all, as a partial key
                    // would not identify rows.
                    existPrimKey = false;
                    columns = null;
                }
            }
            else
            {
                // the following code initializes the column prior to being added
                if (isChapterRow)
                {
                    // must be done prior to adding to the table
                    if (dataColumn.get_Table() == null)
                    {
                        dataColumn.set_AllowDBNull(false);
                        dataColumn.set_AutoIncrement(true);
                        dataColumn.set_ReadOnly(true);
                    }
                    else if (!dataColumn.get_AutoIncrement())
                    {
                        throw ADP.FillChapterAutoIncrement();
                    }
                }
                else
                { // be sure to be aware of AutoIncrements
                    // only numeric types are auto increment
                    if (dbRow.get_IsAutoIncrement() && IsAutoIncrementType(rowType))
                    {
                        dataColumn.set_AutoIncrement(true);
                        if (!dbRow.get_AllowDBNull())
                        {
                            dataColumn.set_AllowDBNull(false);
                        }
                    }
                    if (Objectpeer.op_Equals(rowType, Type.GetType("System.String", "mscorlib")))
                    {
                        // String columns take their maximum length from the schema size.
                        dataColumn.set_MaxLength(dbRow.get_Size());
                    }
                    if (dbRow.get_IsReadOnly())
                    { // only set read-only if true; no need to reset it
                        dataColumn.set_ReadOnly(true);
                    }
                    if (!dbRow.get_AllowDBNull())
                    {
                        // A read-only non-key column keeps AllowDBNull even when the schema
                        // forbids null.
                        if (!dbRow.get_IsReadOnly() || dbRow.get_IsKey())
                        {
                            dataColumn.set_AllowDBNull(false);
                        }
                    }
                    if (dbRow.get_IsUnique())
                    {
                        // DataColumn.Unique == !DataColumn.AllowDBNull, because null is not unique
                        // so don't bother if IsUnique is true and IsKey is true
                        if (!dbRow.get_IsKey() && !rowType.get_IsArray())
                        {
                            dataColumn.set_Unique(true);
                            if (!dbRow.get_AllowDBNull())
                            {
                                dataColumn.set_AllowDBNull(false);
                            }
                        }
                    }
                }

                // newly added column doing addition processing

                if (dataColumn.get_Table() == null)
                {
                    if (null == collection)
                    {
                        collection = dataTable.get_Columns();
                    }
                    collection.Add(dataColumn);
                }

                if (existPrimKey && dbRow.get_IsKey())
                {
                    if (null == columns)
                    {
                        columns = new DataColumn[ math.checkUInt32(rowLen)];
                    }
                    columns[colIndex++] = dataColumn;
                    // One nullable key column decides the outcome below: a unique constraint
                    // instead of a primary key.
                    if (primaryKeyNotNull && dataColumn.get_AllowDBNull())
                    {
                        primaryKeyNotNull = false;
                    }
                }

                if (null != indexMaps)
                {
                    indexMaps[unSortIndex] = dataColumn.get_Ordinal();
                }
                else if (unSortIndex != dataColumn.get_Ordinal())
                {
                    indexMaps = CreateIndexMap(rowLen, unSortIndex);
                    indexMaps[unSortIndex] = dataColumn.get_Ordinal();
                }
                mappedCount++;
            }
        }
        hasParentCol = false;
        chapterColumn = null;
        if (null != chapterValue)
        {
            chapterColumnMap = tableMapping.GetColumnMappingBySchemaAction(tableMapping.get_SourceTable(), mappingAction);

            if (null != chapterColumnMap)
            {
                chapterType = Objectpeer.GetType(chapterValue);
                chapterColumn = chapterColumnMap.GetDataColumnBySchemaAction(dataTable, chapterType, schemaAction);

                if (null != chapterColumn)
                {
                    if (chapterColumn.get_Table() == null)
                    {
                        // A new parent chapter column is made read-only and non-null before it
                        // joins the table.
                        chapterColumn.set_ReadOnly(true);
                        chapterColumn.set_AllowDBNull(false);

                        if (null == collection)
                        {
                            collection = dataTable.get_Columns();
                        }
                        collection.Add(chapterColumn);
                        hasParentCol = ( null == parentChapterColumn? true:false) == false;
                    }
                    mappedCount++;
                }
            }
        }
        dataValues = null;
        if (mappedCount > 0)
        {
            if (null != dataSet && null == dataTable.get_DataSet())
            {
                dataSet.get_Tables().Add(dataTable);
            }
            if (existPrimKey && null != columns)
            {
                // The array was sized for every schema row; for example with 5 rows and 2 key
                // columns it is cut to length 2.
                if (colIndex < columns.length)
                {
                    columns = ResizeColumnArray(columns, colIndex);
                }
                if (!primaryKeyNotNull)
                {
                    // A primary key cannot allow null, so a unique constraint over the same
                    // columns is used, and it is added only when no equal constraint is already
                    // present.
                    uqConstraint = new UniqueConstraint("", columns);
                    constraintColl = dataTable.get_Constraints();
                    int constrCount = constraintColl.get_Count();
                    for (int j = 0; j < constrCount; ++j)
                    {
                        if (uqConstraint.Equals(constraintColl.get_Item(j)))
                        {
                            uqConstraint = null;
                            break;
                        }
                    }
                    if (null != uqConstraint)
                    {
                        constraintColl.Add(uqConstraint);
                    }
                }
                else
                {
                    dataTable.set_PrimaryKey(columns);
                }
            }
            if (gettingData)
            {
                if (null == collection)
                {
                    collection = dataTable.get_Columns();
                }
                this._indexMap = indexMaps;
                this._chapterMap = chapterMap;

                // The buffer is sized by schema row count, which GenerateFieldNames also used for
                // the field names.
                dataValues = SetupMapping(rowLen, collection, chapterColumn, chapterValue);
            }
        }
        else
        {
            this.dataTable = null;
        }
        if (hasParentCol)
        {
            AddRelation(parentChapterColumn, chapterColumn);
        }
        this._readerDataValues = dataValues;
    }

    /**
     * Links the parent chapter column to the new child chapter column in the DataSet, naming the
     * relation after the child column; it does nothing without a DataSet.
     */
    private void AddRelation(DataColumn parentChapterColumn, DataColumn chapterColumn)
    {
        if (dataSet == null) {
            return;
        }
        String columnName =  chapterColumn.get_ColumnName();
        DataColumn[] pchapterCols = new DataColumn[1];
        pchapterCols[0] = parentChapterColumn;

        DataColumn[] chapterCols = new DataColumn[1];
        chapterCols[0] = chapterColumn;

        DataRelation relation = new DataRelation(columnName, pchapterCols, chapterCols, false);

        String name = columnName;

        // append a counter until the relation name is unique
        DataRelationCollection dataRelations = dataSet.get_Relations();
        // Appends a counter until the name is free: if "Orders" is taken the next try is
        // "Orders1", then "Orders2", and so on.
        for(int i = 1; dataRelations.IndexOf(name) != -1; ++i)
        {
            name = string.Concat(columnName, new  Int32(i));
        }

        relation.set_RelationName(name);

        dataRelations.Add(relation);
    }



    /**
     * Picks the mapping mode from the index and chapter maps, sizes the column-ordered buffer, and
     * returns a fresh reader buffer of count slots.
     */
    private Object[] SetupMapping(int count, DataColumnCollection columnCollection, DataColumn chapterColumn, Object chapterValue)
    {
        Object[] dataValues =new  Object[math.checkUInt32(count)];
        int colCount;
        boolean hasChapterMap = false;

        if (null == _indexMap)
        {
            // no mapping of out of order columns,
            colCount = columnCollection.get_Count();
            hasChapterMap = (null == _chapterMap ? true:false) == false;
            // Exact match needs equal counts and no chapters; for example 3 fields and 3 columns
            // with no nested readers read straight into the table.
            if ((count == colCount) && !hasChapterMap)
            {
                // reader values map one-to-one onto the table columns
                this.mappedMode = MapExactMatch;
            }
            else
            {
                this._mappedDataValues = new Object[math.checkUInt32(colCount)];
                if (hasChapterMap)
                {
                    this.mappedMode = MapChapters;
                    this._mappedLength = count;
                }
                else
                {
                    this.mappedMode = MapDifferentSize;
                    // For 3 fields and 5 columns only the first 3 slots are copied per row.
                    this._mappedLength = math.Min(count, colCount);
                }
            }
        }
        else
        { // map out of order columns
            // With a reordered map every reader position is visited and each value goes to its
            // mapped ordinal.
            this._mappedDataValues = new Object[math.checkUInt32(columnCollection.get_Count())];
            if (null != _chapterMap)
            {
                this.mappedMode = MapChaptersReordered;
            }
            else
            {
                this.mappedMode = MapReorderedValues;
            }
            this._mappedLength = count;
        }
        if (null == chapterColumn)
        {
            return dataValues;
        }
        // The parent chapter value is stored once here, not per row, so each row built from this
        // buffer carries it.
        this._mappedDataValues[chapterColumn.get_Ordinal()] = chapterValue;
        return dataValues;
    }

    /**
     * Reports whether a schema's auto-increment flag may be copied to a column of this type: true
     * only for Int32, Int64, Int16 or Decimal.
     */
    public static boolean IsAutoIncrementType(Type dataType)
    {
        return
                 op_Equals(dataType,  Type.GetType("System.Int32", "mscorlib"))
                || op_Equals(dataType, Type.GetType("System.Int64", "mscorlib"))
                || op_Equals(dataType,Type.GetType("System.Int16", "mscorlib"))
                || Type.GetType("System.Decimal", "mscorlib") == dataType;
    }
}
