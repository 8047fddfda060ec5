/*
 * Represents one table row as up to three record numbers into the table's column storage: original
 * (oldRecord), current (newRecord) and proposed (tempRecord), each -1 when absent. Reads turn a
 * DataRowVersion into one of these records and ask the DataColumn for the value stored there.
 * Writes go through BeginEdit, which gets a proposed record from the table; set_Item stores into
 * it, and EndEdit passes it to the table as the new current record. Row state, version tests and
 * record state all follow from which numbers are set and whether old equals new, while errors live
 * in a DataError created on demand.
 */
package system.Data;

import java.util.ArrayList;

import system.Collections.IEnumerator;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Convert;
import system.DBNull;
import system.DateTime;
import system.IDisposable;
import system.IFormatProvider;
import system.Objectpeer;
import system.Run;
import system.Type;
import system.Xml.XmlBoundElement;
import system.math;
import system.string;

/**
 * The three record fields are the only source of the row's state: every state, version and
 * record-number method below reads them, and only BeginEdit, CancelEdit and this constructor
 * assign them here.
 */
public class  DataRow extends Objectpeer
{public int oldRecord;                  // Index to old and new version
public int newRecord;                  //  of data for the row.
public int tempRecord;                 //  Also, contains the proposed record.

public int rowID;                      // -1 when the row is not in a table
public boolean inChangingEvent;        // denotes that the row is in OnRowChanging Event
public boolean inDeletingEvent;        // denotes that the row is in OnRowDeleting Event
public boolean inCascade;

public DataError error;

public XmlBoundElement _element ;

public XmlBoundElement get_Element() {
        return _element;
}

public void set_Element(XmlBoundElement value) {
    _element = value;
}



public DataTable _Table;
/**
 * One shared empty array is returned by GetColumnsInError when no DataError exists, so callers get
 * an empty array instead of null.
 */
public static DataColumn[] zeroColumns = new DataColumn[0];

public static final String AN_iNET 	= "system.data";


// CONSTRUCTORS
public DataRow()  {
}



/**
 * A row built here starts with no original or current record, only the builder's proposed record,
 * so get_RowState reports Detached until the table assigns a current record.
 */
public DataRow(DataRowBuilder   xBuilder)  {
	oldRecord = -1;
	newRecord = -1;
	tempRecord = -1;
	_element = null;
	
	_Table	= xBuilder._table;
	rowID	= xBuilder._rowID;	
	tempRecord = xBuilder._record;
}


/**
 * An empty string, not null, is returned while no DataError has been created.
 */
public 		String get_RowError()
{
    if (error == null)
        return "";

     return error.get_Text();
}


/**
 * The first assignment always creates the DataError and notifies the table, even for an empty
 * string; later assignments notify only when the text actually differs.
 */
public 		void set_RowError(String value)
{
    if (error == null)
    {
        this.error = new DataError(value);
        RowErrorChanged();
        return;
    }

    if (string.op_Inequality_Boolean(error.get_Text(),value)) {

        error.set_Text(value);
        RowErrorChanged();
    }
}


/**
 * Notifies the table about every record the row still holds, so indexes or views over both
 * original and current versions can refresh; a row with only a proposed record triggers no
 * notification.
 */
public void RowErrorChanged()
{
    if (oldRecord != -1)
        get_Table().RecordChanged(oldRecord);

    if (newRecord == -1)
        return;

    get_Table().RecordChanged(newRecord);
}



/**
 * The tests run in order and the first match wins: both records -1 gives Detached; old equal to
 * new gives Unchanged; only old -1 gives Added; only new -1 gives Deleted; otherwise Modified. For
 * example old=3, new=7 falls through to Modified, while old=3, new=-1 is Deleted.
 */
public 		DataRowState get_RowState()
{
    DataRowState DrsObj = null; 
    DrsObj = new DataRowState(0L);
    
        if (oldRecord == -1  &&  newRecord == -1)
        {	DrsObj = DataRowState.Detached;
            return new DataRowState(DrsObj.value__);
        }

        if (oldRecord == newRecord)
        {	DrsObj =  DataRowState.Unchanged;
            return new DataRowState(DrsObj.value__);
        }

        if (oldRecord == -1)
        {	DrsObj =  DataRowState.Added;
            return new DataRowState(DrsObj.value__);
        }


        if (newRecord == -1)
        {	DrsObj =  DataRowState.Deleted;
            return new DataRowState(DrsObj.value__);
        }

    DrsObj =  DataRowState.Modified;
    return new DataRowState(DrsObj.value__);
}


public 		DataTable get_Table()
{
	return(_Table);
}


public 		Object get_Item(int columnIndex)
{	return(get_Item(this.get_Table().get_Columns().get_Item(columnIndex)));
}


public 		void set_Item(int columnIndex, Object value)
{
	set_Item(get_Table().get_Columns().get_Item(columnIndex), value);
}


/**
 * Walks the parent chain of a relation and throws if it arrives back at this row; the step counter
 * also throws once it passes the table's row count, since a longer chain must repeat a row. With 3
 * rows, a fourth step up already counts as circular.
 */
public void CheckForLoops(DataRelation rel)
{
// skipped while a diffgram is being loaded
if (_Table.get_DataSet().fInLoadDiffgram == true) return;

int RowCount = 0;
int pos = 0;
DataRow parentrow = null;

     RowCount   = get_Table().get_Rows().get_Count();	// Get count of rows
     pos = 0;
     parentrow = GetParentRow(rel);
    while (parentrow != null)
    {
        // The count test stops an endless walk through a cycle that does not pass through this
        // row.
        if (areEqual(parentrow, this)  ||  pos > RowCount)
            throw ExceptionBuilder.NestedCircular(get_Table().get_TableName());

        pos++;	// Update iterator
        parentrow = parentrow.GetParentRow(rel);
    }
}


/**
 * Loops are checked only when the nested relation points from the table to itself, because only
 * then can a row become its own ancestor.
 */
public DataRow GetNestedParent()
{
DataRelation   parentrelation = null;

     parentrelation = get_Table().get_nestedParentRelation();
    if (parentrelation == null)
        return(null);

    if (areEqual(parentrelation.get_ParentTable(), get_Table()))
          CheckForLoops(parentrelation);

    return(GetParentRow(parentrelation));
}


/**
 * Builds text such as "State: [original: ...] [current: ...] [proposed: ...]", adding only the
 * versions the row holds; version 256 is original, 512 current and 1024 proposed.
 */
public 		String Dump()
{
TypeConverter   XC = null;
String str = "";
         
XC = TypeDescriptor.GetConverter(Type.GetType("System.Data.DataRowState,mscorlib",null));
str = XC.ConvertToString(new DataRowState(this.get_RowState().value__));

	
str = string.Concat(str , ":");
    // The original section is skipped for an Unchanged row because its original and current
    // records are the same record and would print twice.
    if (HasVersion(new DataRowVersion(256L))  &&  get_RowState().value__ !=  DataRowState.Unchanged.value__)
    {
        str = string.Concat(str , " [original: ");
        str = string.Concat(str , GetRowValuesString(this, new DataRowVersion(256L)));
        str = string.Concat(str ,"]");
    }

    if (HasVersion(new DataRowVersion(512L)))
    {
        str = string.Concat(str , " [current: ");
        str = string.Concat(str , GetRowValuesString(this, new DataRowVersion(512L)));
        str = string.Concat(str ,"]");
    }

    if (HasVersion(new DataRowVersion(1024L)))
    {
        str = string.Concat(str , " [proposed: ");
        str = string.Concat(str , GetRowValuesString(this, new DataRowVersion(1024L)));
        str = string.Concat(str ,"]");
    }

    return str;
}


/**
 * Produces "Name=value" pairs in column order, separated by ", " with no trailing separator; for
 * two columns A and B it gives "A=1, B=x".
 */
public String GetRowValuesString(DataRow row, DataRowVersion   version)
{
String constring = "";
int count = 0;
int pos;

Object rowobj = null;

DateTime datatime = new DateTime();
      

    constring = "";
    count = row.get_Table().get_Columns().get_Count();


    for (pos = 0; pos < count; pos++)
    {

        constring = string.Concat(constring , row.get_Table().get_Columns().get_Item(pos).get_ColumnName());
        constring = string.Concat(constring , "=");

        rowobj = row.get_Item(pos, version);
        
	Object value = rowobj;
       

        // DateTime values are formatted with the "s" pattern and no format provider; every other
        // value goes through Convert.ToString.
        if (((value instanceof DateTime) ? (DateTime)value : null) != null)
        {
            datatime = Convert.ToDateTime(rowobj);
            
constring = string.Concat(constring, datatime.ToString("s", (IFormatProvider)null));

        }
             else
             constring = string.Concat(constring, Convert.ToString(rowobj));
                


        if (pos < count-1)  constring = string.Concat(constring, ", ");
                
        
    }

    return constring;
}





/**
 * A name that the column collection does not resolve raises ColumnNotInTheTable instead of
 * returning null.
 */
public 		Object get_Item(String columnName)
{  DataColumn   datacolumn = null;

    datacolumn  = get_Table().get_Columns().get_Item(columnName);

    if (datacolumn != null)
        return(get_Item(datacolumn));

    throw ExceptionBuilder.ColumnNotInTheTable(columnName, get_Table().get_TableName());
}


public 		void set_Item(String columnName, Object value)
{
    DataColumn   datacolumn  = null; 
    
    datacolumn  = get_Table().get_Columns().get_Item(columnName);

    if (datacolumn == null)
        throw ExceptionBuilder.ColumnNotInTheTable(columnName, get_Table().get_TableName());

    set_Item(datacolumn, value);
}


/**
 * Version 1536 is the default: the proposed record while an edit is open, otherwise the current
 * record.
 */
public 		Object get_Item(DataColumn column)
{
    return(get_Item(column, new DataRowVersion(1536L)));
}



/**
 * Raises ColumnChanging before the write and ColumnChanged after it, and stores the proposed value
 * from the event args, so a handler may replace the value.
 */
public 		void set_Item(DataColumn column, Object value)
{
DataColumnChangeEventArgs   changingEvent;
boolean                           tempRecordCreated;

    CheckColumn(column);

// Can't edit during an event
    if (inChangingEvent)
        throw ExceptionBuilder.EditInRowChanging();

    // A Java null is stored as DBNull.Value, so the later null check only fires if a
    // ColumnChanging handler sets the proposed value back to null on a non-String column.
    if (value==null)
        value=DBNull.Value;
    
    changingEvent  = new DataColumnChangeEventArgs(this, column, value);
    get_Table().RaiseColumnChanging(this, changingEvent);
    if (changingEvent.get_ProposedValue() == null && !areEqual(column.get_DataType(),Type.GetType("System.String","mscorlib")))
        throw ExceptionBuilder.CannotSetToNull(column);

    // If no edit is open, this call opens one and closes it again afterwards, so a single
    // assignment commits at once; inside an open edit the value stays in the proposed record until
    // the caller's EndEdit.
    tempRecordCreated = (tempRecord == -1);
    if (tempRecordCreated)     BeginEdit();

    column.set_Item(GetProposedRecordNo(), changingEvent.get_ProposedValue());
    get_Table().RaiseColumnChanged(this,changingEvent);

    if (!tempRecordCreated)   return;

    EndEdit();
}


/**
 * Both indexed overloads resolve the column first and then share the DataColumn path, so the
 * table-ownership check is applied there.
 */
public 		Object get_Item(int columnIndex, DataRowVersion   version)
{
	return(get_Item(get_Table().get_Columns().get_Item(columnIndex), version));
}



public 		Object get_Item(String columnName, DataRowVersion   version)
{
    DataColumn   datacolumn = null;
    

    datacolumn  = get_Table().get_Columns().get_Item(columnName);

    if (datacolumn != null)
        return(get_Item(datacolumn, version));

    throw ExceptionBuilder.ColumnNotInTheTable(columnName, get_Table().get_TableName());
}


/**
 * Throws from GetRecordFromVersion when the row lacks the requested version, for example asking a
 * Deleted row for its current value.
 */
public 		Object get_Item(DataColumn  column, DataRowVersion   version)
{ int recordNo;

    CheckColumn(column);

    recordNo = GetRecordFromVersion(version);
    return(column.get_Item(recordNo));
}


/**
 * Reads every column with the default version, giving proposed values during an edit and current
 * values otherwise.
 */
public 		Object[] get_ItemArray()
{
int count;
int pos;
Object[] objarray = null;
    
count = get_Table().get_Columns().get_Count();

objarray  = new Object[(int)(math.checkUInt32(count)&0xFFFFFFFFL)];
    
    
 

    for (pos = 0; pos < count; pos++)
        objarray[pos] = get_Item(pos);

    return objarray;
}


/**
 * Entries are matched to columns by position; a null entry leaves that column unchanged, and an
 * array longer than the column count throws before any value is written.
 */
public 		void set_ItemArray(Object[] value)
{
DataColumn                  datacolumn = null;
DataColumnChangeEventArgs   changingEvent = null;
DataColumnCollection        columncollection = null;
int                         length = 0;
int                         pos = 0;

    // BeginEdit returns at once if an edit is already open, but the EndEdit at the end still runs,
    // so this call also commits an edit the caller had opened.
    BeginEdit();
    // One event-args object is re-initialised for each column instead of being created per value.
    changingEvent       = new DataColumnChangeEventArgs();
    columncollection    = get_Table().get_Columns();

    if (columncollection.get_Count() < value.length)
        throw ExceptionBuilder.ValueArrayLength();
    
    for (length = value.length; pos < length; pos++)
    {
        if (value[pos]!=null)
        {
            datacolumn  = columncollection.get_Item(pos);
            changingEvent.Initialize(this, datacolumn, value[pos]);
            get_Table().RaiseColumnChanging(this, changingEvent);
            datacolumn.set_Item(GetProposedRecordNo(), changingEvent.get_ProposedValue());
            get_Table().RaiseColumnChanged(this, changingEvent);
        }
    }
    EndEdit();
}


/**
 * Any open edit is pushed into the current record first, so the table commits the latest values.
 */
public 		void AcceptChanges()
{
    EndEdit();
    get_Table().CommitRow(this);
}



/**
 * Calling it again while an edit is open does nothing. A Deleted row (original set, current -1)
 * cannot be edited. The table creates the proposed record, given the current record number, which
 * is -1 for a Detached row.
 */
public 		void BeginEdit()
{
    if (inChangingEvent)
        throw ExceptionBuilder.BeginEditInRowChanging();

    if (tempRecord!=-1)
        return;

    if (oldRecord!=-1  &&  newRecord==-1)
        throw ExceptionBuilder.DeletedRowInaccessible();

    tempRecord = get_Table().NewRecord(newRecord);
}



/**
 * Frees the proposed record back to the table and forgets it; the original and current records are
 * untouched.
 */
public 		void CancelEdit()
{

// Can't edit during an event
    if (inChangingEvent)
        throw ExceptionBuilder.CancelEditInRowChanging();

    if (tempRecord!=-1)
        get_Table().FreeRecord(tempRecord);

    tempRecord = -1;
}


/**
 * A column counts as belonging to this row only if its table equals the row's table.
 */
public void CheckColumn(DataColumn column)
{

    if (column == null)
        throw ExceptionBuilder.ArgumentNull("column");

    if (areEqual(column.get_Table(), this.get_Table()))
        return;

    throw ExceptionBuilder.ColumnNotInTheTable(column.get_ColumnName(), get_Table().get_TableName());
} 


/**
 * rowID of -1 marks a row that is not in a table.
 */
public void CheckInTable()
{

    if (rowID != -1)
        return;

    throw ExceptionBuilder.RowNotInTheTable();
}


/**
 * Rows without a current record (Detached or already Deleted) are left alone; otherwise the table
 * does the deletion.
 */
public 		void Delete()
{
	if (inDeletingEvent) throw ExceptionBuilder.DeleteInRowDeleting();
	if (newRecord != -1) get_Table().DeleteRow(this);
}



// null-safe equality: two nulls are equal, null and non-null are not
private static boolean areEqual(Object source, Object target)

{
    if (source == null  &&  target  == null)  return true;

	if (source == null  ||  target  == null)  return false;

	
    try { return source.equals(target); }
    catch ( Exception e )
    	
    	{  return  source.equals(target); }
}

/**
 * For a Detached row (no current record) the proposed record is kept rather than committed, so its
 * values survive until the row is added to a table.
 */
public 		void EndEdit()
{
    if (inChangingEvent)
        throw ExceptionBuilder.EndEditInRowChanging();

    if (newRecord == -1)
        return;

    if (tempRecord == -1)
        return;

    // The table makes the proposed record the row's current record, with DataRowAction.Change as
    // the reason.
    SetNewRecord(tempRecord);
}



/**
 * An index the column collection returns no column for raises ColumnOutOfRange.
 */
public 		void SetColumnError(int columnIndex, String error)
{
    DataColumn   datacolumn = null; 
                                                
    datacolumn  = get_Table().get_Columns().get_Item(columnIndex);

    if (datacolumn==null)
        throw ExceptionBuilder.ColumnOutOfRange(columnIndex);

    SetColumnError(datacolumn, error);
}



public 		void SetColumnError(String columnName, String error)
{
    DataColumn   datacolumn = null;

    datacolumn  = get_Table().get_Columns().get_Item(columnName);
    
    if (datacolumn == null)
        throw ExceptionBuilder.ColumnNotInTheTable(columnName, get_Table().get_TableName());

    SetColumnError(datacolumn, error);
}

/**
 * Creates the DataError on demand and stores the new text only when it differs from the current
 * column error, so setting the same message twice notifies the table once.
 */
public 		void SetColumnError(DataColumn column, String error)
{

    CheckColumn(column);


    if (this.error == null)
        this.error = new DataError();

    if (!string.op_Inequality_Boolean(GetColumnError(column),error))
        return;

    this.error.SetColumnError(column,error);

    RowErrorChanged();
}


public 		String GetColumnError(int columnIndex)
{
    DataColumn   datacolumn = null;

    
    datacolumn  = get_Table().get_Columns().get_Item(columnIndex);

    if (datacolumn != null)
        return(GetColumnError(datacolumn));

    throw ExceptionBuilder.ColumnOutOfRange(columnIndex);
}


public 		String GetColumnError(String columnName)
{
    DataColumn   datacolumn = null;

    datacolumn  = get_Table().get_Columns().get_Item(columnName);

    if (datacolumn != null)
        return(GetColumnError(datacolumn));

    throw ExceptionBuilder.ColumnNotInTheTable(columnName, get_Table().get_TableName());
}


/**
 * When no DataError exists, an empty one is created and kept before the lookup, so this read also
 * sets the error field; get_HasErrors then asks the DataError instead of returning false straight
 * away.
 */
public 		String GetColumnError(DataColumn column) 
{
String columnError = "";

    CheckColumn(column);

    if (error != null)  
        return error.GetColumnError(column);
   
    error       = new DataError();

    columnError        = error.GetColumnError(column);
    return columnError;
}


/**
 * Clearing keeps the DataError object and does not notify the table.
 */
public 		void ClearErrors()
{
    if (error == null)
        return;

    error.Clear();
}

public 		void ClearError(DataColumn column)  
{
    if (error == null)
        return;

    error.Clear(column);
}

public 		boolean get_HasErrors()
{
    if (error == null)
         return false;
    
    return (error.get_HasErrors());
}


public 		DataColumn[] GetColumnsInError()
{
    if (error != null)
        return error.GetColumnsInError();

    return zeroColumns;
}

/**
 * Relation lookups by name use the table's child relations, and the string overloads default to
 * version 1536.
 */
public 		DataRow[] GetChildRows(String relationName)
{
    return(GetChildRows(_Table.get_ChildRelations().get_Item(relationName), new DataRowVersion(1536L)));
}


public 		DataRow[] GetChildRows(String relationName, DataRowVersion   version)
{
    return(GetChildRows(_Table.get_ChildRelations().get_Item(relationName), version));
}



public 		DataRow[] GetChildRows(DataRelation relation) 
{
    return(GetChildRows(relation, new DataRowVersion(1536L)));
}

/**
 * A null relation yields an empty row array. Otherwise the relation must share this row's data set
 * and have this table as its parent key table before DataRelation finds the child rows for this
 * row's key.
 */
public 		DataRow[] GetChildRows(DataRelation relation, DataRowVersion   version)
{

    if (relation == null)
        return get_Table().NewRowArray(0);
    if (get_Table()==null)
        throw ExceptionBuilder.RowNotInTheTable();
    if ( !areEqual(relation.get_DataSet(), get_Table().get_DataSet()) )
        throw ExceptionBuilder.RowNotInTheDataSet();
    if ( !areEqual(relation.get_ParentKey().get_Table(), get_Table()) )
        throw ExceptionBuilder.RelationForeignTable(relation.get_ParentTable().get_TableName(), get_Table().get_TableName());


Run.run(relation.get_ChildKey().GetSortIndex());   
return DataRelation.GetChildRows( relation.get_ParentKey()
                                             , relation.get_ChildKey()
                                           	 , this
                                           	 , version);
}

public 		DataRow GetParentRow(String relationName)  
{
    return(GetParentRow(_Table.get_ParentRelations().get_Item(relationName), new DataRowVersion(1536L)));
}


public 		DataRow  GetParentRow(String relationName, DataRowVersion   version)  
{
    return(GetParentRow(_Table.get_ParentRelations().get_Item(relationName), version));
}


public 		DataRow GetParentRow(DataRelation relation)  
{
    return(GetParentRow(relation, new DataRowVersion(1536L)));
}


/**
 * A null relation yields null. The relation must use this row's table as its child key table;
 * DataRelation then looks up the parent row by this row's key values for the given version.
 */
public 		DataRow GetParentRow(DataRelation relation, DataRowVersion   version)
{

    if (relation==null)
        return null;

    if (get_Table()==null)
        throw  ExceptionBuilder.RowNotInTheTable();

    if ( !areEqual(relation.get_DataSet(), get_Table().get_DataSet()) )
        throw  ExceptionBuilder.RelationForeignRow();

    if ( !areEqual(relation.get_ChildKey().get_Table(), get_Table()))
        throw ExceptionBuilder.GetParentRowTableMismatch( relation.get_ChildTable().get_TableName()
        						, get_Table().get_TableName() );   

return(DataRelation.GetParentRow( relation.get_ParentKey()
                                , relation.get_ChildKey()
		                        	 , this
		                        	 , version) );
}



public 		DataRow[] GetParentRows(String relationName) 
{
    return(GetParentRows(_Table.get_ParentRelations().get_Item(relationName), new DataRowVersion(1536L)));
}



public 		DataRow[] GetParentRows(String relationName, DataRowVersion   version) 
{
    return(GetParentRows(_Table.get_ParentRelations().get_Item(relationName), version));
}


public 		DataRow[] GetParentRows(DataRelation relation) 
{
    return(GetParentRows(relation, new DataRowVersion(1536L)));
}


/**
 * Same checks as GetParentRow, but every matching parent row is returned as an array, and a table
 * mismatch throws after the data-set check.
 */
public 		DataRow[] GetParentRows(DataRelation relation, DataRowVersion   version) 
{
if (relation == null)
    return get_Table().NewRowArray(0);
if (get_Table()==null)
    throw ExceptionBuilder.RowNotInTheTable();
if ( !areEqual(relation.get_DataSet(), get_Table().get_DataSet()) )
    throw ExceptionBuilder.RowNotInTheDataSet();
if ( areEqual(relation.get_ChildKey().get_Table() , get_Table()))
    return DataRelation.GetParentRows(relation.get_ParentKey(), relation.get_ChildKey(), this, version);

throw ExceptionBuilder.GetParentRowTableMismatch( relation.get_ChildTable().get_TableName()
                                                , get_Table().get_TableName() );

}

public 		Object[] GetColumnValues(DataColumn[] columns) 
{  return(GetColumnValues(columns, new DataRowVersion(1536L)));
}


/**
 * The columns are wrapped in a DataKey so that column values and key values share one read path.
 */
public 		Object[] GetColumnValues(DataColumn[] columns, DataRowVersion   version)
{
    return(GetKeyValues(new DataKey(columns), version));
}


public 		Object[] GetKeyValues(DataKey key)
{
    return(GetKeyValues(key, new DataRowVersion(1536L)));
}

/**
 * Values are read in key-column order for the given version, so the result has exactly as many
 * entries as the key has columns.
 */
public 		Object[] GetKeyValues(DataKey key, DataRowVersion   version)  
{
Object[] objarray = null;
int length;

    objarray = new Object[key.get_Columns().length];

    for (length = 0; length < objarray.length; length++)
        objarray[length] = get_Item(key.get_Columns()[length],version);

    return objarray;
}


/**
 * Each record-number accessor returns its record or throws a specific exception when that version
 * is missing.
 */
public 		int GetCurrentRecordNo() 
{
    if (newRecord!=-1)
        return newRecord;

    throw ExceptionBuilder.NoCurrentData();
}

/**
 * The default record prefers the proposed record, then the current one; when neither exists it
 * throws DeletedRowInaccessible if only an original record remains, otherwise
 * RowRemovedFromTheTable.
 */
public 		int GetDefaultRecord() 
{
    if (tempRecord!=-1)
        return tempRecord;

    if (newRecord!=-1) 
        return newRecord;

    if (oldRecord!=-1) 
      throw ExceptionBuilder.DeletedRowInaccessible();


    throw ExceptionBuilder.RowRemovedFromTheTable();
}

public 		int GetOriginalRecordNo()  
{
    if (oldRecord != -1)
        return oldRecord;

    throw ExceptionBuilder.NoOriginalData();
}

public 		int GetProposedRecordNo()
{   if (tempRecord != -1)
        return tempRecord;

    throw ExceptionBuilder.NoProposedData();
}


// version values: 256 original, 512 current, 1024 proposed, 1536 default
public 		int GetRecordFromVersion(DataRowVersion   version) 
{
    // Any value outside the four listed cases, including combined flags other than 1536, throws
    // InvalidRowVersion.
    switch ((int)version.value__)
    { case 512 : return GetCurrentRecordNo();
      case 1536  : return GetDefaultRecord();
      case 256 : return GetOriginalRecordNo();
      case 1024 : return GetProposedRecordNo();
    default :
        throw  ExceptionBuilder.InvalidRowVersion();
    }

}

/**
 * Maps a record number to a DataViewRowState flag by comparing it with the original and current
 * records; a record that is neither, or -1, gives 0. For example old=3, new=7 gives 32 for record
 * 3 and 16 for record 7.
 */
public 		DataViewRowState  GetRecordState(int record)
{
    if (record == -1)
        return new DataViewRowState(0L);

    if (record == oldRecord  &&  record == newRecord)
        return new DataViewRowState(2L);

    // The original record of a Deleted row (current -1) gets 8; while a current record exists it
    // gets 32.
    if (record == oldRecord)   {  if (newRecord == -1)              return new DataViewRowState(8L);
                                                                    return new DataViewRowState(32L);
                              }

    if (record == newRecord)
    { if (oldRecord == -1)    
        return new DataViewRowState(4L);           
      
      return new DataViewRowState(16L);   }

    return new DataViewRowState(0L);
}

/**
 * Compares current (512) with proposed (1024), which is how an in-progress edit is checked for key
 * changes.
 */
public 		boolean HasKeyChanged(DataKey key)
{
    return ( HasKeyChanged( key
                          , new DataRowVersion(512L)
                          , new DataRowVersion(1024L) 
                          )
           );
}


public 		boolean HasKeyChanged(       DataKey             key
                                  , DataRowVersion     v1
                                  ,	DataRowVersion     v2)
{
    // A missing version on either side counts as changed, so a row with no proposed record always
    // reports a change.
    if (!(HasVersion(v1) && HasVersion(v2)))  return(true);

    // Stops at the first key column whose two records differ in that column's own comparison.
    for (int i=0; i < key.get_Columns().length; i++)
    { if (key.get_Columns()[i].Compare(GetRecordFromVersion(v1), GetRecordFromVersion(v2)) != 0)
        return(true);
    }
   
    return(false);
}


public 		boolean HasVersion(DataRowVersion   version)
{
DataRowVersion   dataRowVersion = null;


   dataRowVersion = version;
    switch ((int)dataRowVersion.value__ )
    { case 512 : return (newRecord == -1) ? false : true;
      // The default version exists whenever a proposed or a current record exists, matching the
      // lookup order in GetDefaultRecord.
      case 1536  : if (tempRecord == -1) return (newRecord == -1) ? false : true;
                                                     else return true;

      case 256 : return (oldRecord == -1) ? false : true;
      case 1024 : return (tempRecord == -1) ? false : true;
    default :
        throw  ExceptionBuilder.InvalidRowVersion();
    }
}


public 		boolean HaveValuesChanged(DataColumn[] columns)
{
    return ( HaveValuesChanged( columns
                              , new DataRowVersion(512L)
                              , new DataRowVersion(1024L)
                              )
           );
}


/**
 * Each column is checked against this row's table first, so a foreign column throws instead of
 * being compared.
 */
public 		boolean HaveValuesChanged( DataColumn[]        columns
                                    , DataRowVersion    v1
                                    , DataRowVersion    v2)
{
int length;
int pos;

    for (length = columns.length, pos = 0; pos < length; pos++)
    {
        CheckColumn(columns[pos]);
    }

    return(HasKeyChanged(new DataKey(columns), v1, v2));
}


public 		boolean IsNull(int columnIndex)
{
    DataColumn   datacolumn = null;

    datacolumn  = get_Table().get_Columns().get_Item(columnIndex);

    if (datacolumn != null)
        return(IsNull(datacolumn));
    
    throw ExceptionBuilder.ColumnOutOfRange(columnIndex);
}

public 		boolean IsNull(String columnName)
{
    DataColumn   datacolumn = null; 
    
    datacolumn  = get_Table().get_Columns().get_Item(columnName);

    if (datacolumn != null)
        return(IsNull(datacolumn));
    
	throw ExceptionBuilder.ColumnNotInTheTable(columnName, get_Table().get_TableName());
}

/**
 * Null is tested on the default version: the proposed value during an edit, otherwise the current
 * value.
 */
public 		boolean IsNull(DataColumn   column)
{
    CheckColumn(column);

    return(column.IsNull(GetRecordFromVersion(new DataRowVersion(1536L))));
}



public 		boolean IsNull(DataColumn   column, DataRowVersion   version)
{
    CheckColumn(column);

    return(column.IsNull(GetRecordFromVersion(version)));
}


public 		void RejectChanges()
{
    get_Table().RollbackRow(this);
}


/**
 * Writes only the key values that differ from the row's default values. An edit is opened before
 * the first differing value, and only when none was open, so all changes commit together in one
 * EndEdit; if the caller already had an edit open, it stays open.
 */
public 		void SetKeyValues(DataKey key, Object[] keyValue)
{
int length;

boolean fFirstFlag = false;
boolean canEdit = false;
   
    
Object obj = null;   
    
fFirstFlag = true;
// canEdit records whether an edit was open before the loop; once BeginEdit runs, set_Item sees a
// proposed record and writes into it without committing.
canEdit = (tempRecord == -1);
    

boolean fEQUALS = false;

    for (length = 0; length < keyValue.length; length++)
    {
    obj = get_Item(key.get_Columns()[length]);
    
     fEQUALS = areEqual(obj, keyValue[length]);

    if (fEQUALS) continue;

        if (canEdit && fFirstFlag)
        {
            fFirstFlag = false;
            BeginEdit();
        }

        set_Item(key.get_Columns()[length], keyValue[length]);

    }

    // fFirstFlag is still true when nothing differed or an outer edit was already open; in both
    // cases this method opened no edit and must not close one.
    if (fFirstFlag)
        return;

    EndEdit();
}


/**
 * The current record is replaced through the table, which owns the record storage and raises the
 * row events.
 */
public 		void SetNewRecord(int record)
{
    get_Table().SetNewRecord(this, record, DataRowAction.Change, false);
}


public 		void SetNull(DataColumn column)  
{
    set_Item(column, DBNull.Value);
}

/**
 * A null parent clears the child key of every parent relation. Otherwise the parent's key values
 * are copied into this row for each parent relation whose parent table is the parent row's table,
 * so several relations to the same table are all updated.
 */
public 		void SetParentRow(DataRow parentRow)  
{

DataRelation   datarelation;
Object[]        objarray;
IEnumerator enumerator = null;
IDisposable disposable;

    if (parentRow == null)
    {
        SetParentRowToDBNull();
        return;
    }
    if (get_Table()==null)
        throw ExceptionBuilder.ChildRowNotInTheTable();
    
    if (parentRow.get_Table()==null)
        throw ExceptionBuilder.ParentRowNotInTheTable();

    enumerator = get_Table().get_ParentRelations().GetEnumerator();
    
    try 
     {
    	
             while (enumerator.MoveNext_IEnumerator()) 
             { datarelation = (DataRelation)enumerator.get_Current_IEnumerator();

             if (areEqual(datarelation.get_ParentKey().get_Table(), parentRow.get_Table()))
             { objarray = parentRow.GetKeyValues(datarelation.get_ParentKey());
               SetKeyValues(datarelation.get_ChildKey(), objarray);             
      
      
               // For a nested relation a self-referencing table gets a loop check, since the
               // copied key may have made the row its own ancestor.
               if (datarelation.get_Nested())
               { if (areEqual(parentRow.get_Table(), get_Table()))  CheckForLoops(datarelation);            
                 else
                 { Run.run(GetParentRow(datarelation)); }
               }
             }          
             
        }
    }
     finally 
     {  Object source = enumerator;    
        // The enumerator is disposed in finally, so it is released even when copying a key or the
        // loop check throws.
        disposable = (source instanceof IDisposable)?(IDisposable)source:null;
        if (disposable != null) disposable.Dispose_IDisposable();         
     }        
 }	
	


/**
 * With a relation given, only that relation's key is copied, after checking both rows are in
 * tables of the same data set and that the relation's child and parent tables match this row and
 * the parent row.
 */
public 		void SetParentRow(DataRow parentRow, DataRelation relation)
{
Object[] objarray = null;

    if (relation == null) { SetParentRow(parentRow); return; }
    
    if (parentRow==null)
    {
        SetParentRowToDBNull(relation);
        return;
    }
    if (get_Table()==null)
        throw ExceptionBuilder.ChildRowNotInTheTable();

    if (parentRow.get_Table()==null)
        throw ExceptionBuilder.ParentRowNotInTheTable();

    if ( !areEqual(get_Table().get_DataSet(), (parentRow.get_Table().get_DataSet()) ))
        throw ExceptionBuilder.ParentRowNotInTheDataSet();

    if ( !areEqual(relation.get_ChildKey().get_Table(), get_Table()) )
        throw ExceptionBuilder.SetParentRowTableMismatch( relation.get_ChildKey().get_Table().get_TableName()
                               , get_Table().get_TableName());

    if ( !areEqual(relation.get_ParentKey().get_Table(), parentRow.get_Table()))
        throw ExceptionBuilder.SetParentRowTableMismatch( relation.get_ParentKey().get_Table().get_TableName()
                                , parentRow.get_Table().get_TableName());

    objarray = parentRow.GetKeyValues(relation.parentKey);
    SetKeyValues(relation.childKey, objarray);
}
                  

/**
 * Applies the single-relation clear to every parent relation of the table, disposing the
 * enumerator afterwards as SetParentRow does.
 */
public 		void SetParentRowToDBNull() 
{
DataRelation   datarelation;
IEnumerator enumerator;
IDisposable disposable;

    if (get_Table()==null)
        throw ExceptionBuilder.ChildRowNotInTheTable();

            enumerator = get_Table().get_ParentRelations().GetEnumerator();
            
            try 
            { 
                while (enumerator.MoveNext_IEnumerator()) 
             { datarelation = (DataRelation)enumerator.get_Current_IEnumerator();    
               SetParentRowToDBNull(datarelation);
             }
             
            }

     finally 
     {  Object source = enumerator;    
        disposable = (source instanceof IDisposable)?(IDisposable)source:null;
        if (disposable != null) disposable.Dispose_IDisposable();         
     }

 
}



/**
 * Every child key column is set to DBNull inside one edit; the edit is opened and closed here only
 * when none was open, so a caller's edit keeps the cleared values as proposed values.
 */
public 		void SetParentRowToDBNull(DataRelation   relation)  
{ int childKeylength;
  int pos;

    if (get_Table()==null)
        throw ExceptionBuilder.ChildRowNotInTheTable();

    if ( !areEqual(relation.get_ChildKey().get_Table(), get_Table()))
        throw ExceptionBuilder.SetParentRowTableMismatch( relation.get_ChildKey().get_Table().get_TableName()
                               , get_Table().get_TableName() );

    boolean editOpened = (tempRecord == -1);
    if (editOpened)
        BeginEdit();

    childKeylength = relation.get_ChildKey().get_Columns().length;
    

    for (pos = 0; pos < childKeylength; pos++)
    {
        set_Item(relation.get_ChildKey().get_Columns()[pos], DBNull.Value);
    }

    if (editOpened)
        EndEdit();
}



/**
 * List items are assigned to columns by position from index 0, each through set_Item, so each
 * value commits at once unless an edit is already open; a list longer than the column collection
 * fails when that index cannot be resolved.
 */
public 		void set_List(ArrayList alistval) {
    for (int i = 0; i < alistval.size(); i++){
    	set_Item(i, alistval.get(i));
    }
}


}
