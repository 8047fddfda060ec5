/*
 * Static helpers for a data-access layer: exception factories with localized messages, argument
 * checks, schema-table building, row selection by state, case-insensitive column-name
 * de-duplication, procedure-name parsing, and guarded file and registry reads. Most factories
 * fetch a message from Res.GetString by resource key, fill its placeholders from an Object array
 * in order, and wrap it in a framework exception type. Every factory passes its result through
 * TraceException and returns it without throwing, so the caller writes the throw; only the Check*
 * methods throw themselves. Many specific factories reduce to a few generic ones (Argument,
 * InvalidOperation, DataMapping and the Collection* family), so those set the exception type and
 * wording. The file and registry readers assert a permission, do one read, and revert the
 * assertion in a finally block.
 */
package system.Data.Common;

import Microsoft.Win32.Registry;
import Microsoft.Win32.RegistryKey;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.BOolean;
import system.Collections.ICollection;
import system.Collections.hashtable;
import system.Convert;
import system.Data.CommandType;
import system.Data.ConnectionState;
import system.Data.DBConcurrencyException;
import system.Data.DataColumn;
import system.Data.DataColumnCollection;
import system.Data.DataException;
import system.Data.DataRow;
import system.Data.DataRowCollection;
import system.Data.DataRowState;
import system.Data.DataTable;
import system.Data.DataViewRowState;
import system.Data.DbType;
import system.Data.IColumnMappingCollection;
import system.Data.IDataParameterCollection;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.ITableMappingCollection;
import system.Data.Res;
import system.Data.SqlTypes.INullable;
import system.Data.StatementType;
import system.Diagnostics.FileVersionInfo;
import system.Globalization.CompareOptions;
import system.Globalization.CultureInfo;
import system.IDisposable;
import system.IO.Path;
import system.IndexOutOfRangeException;
import system.Int32;
import system.Int64;
import system.IntPtr;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.NullReferenceException;
import system.Objectpeer;
import system.OverflowException;
import system.Runtime.InteropServices.HandleRef;
import system.Security.CodeAccessPermission;
import system.Security.Permissions.FileIOPermission;
import system.Security.Permissions.FileIOPermissionAccess;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.RegistryPermission;
import system.Security.Permissions.RegistryPermissionAccess;
import system.Security.securityException;
import system.Type;
import system.TypeCode;
import system.TypeLoadException;
import system.array;
import system.exception;
import system.math;
import system.string;

import utils.ByrefPtr;

/**
 * Every member is static, so the class is used without creating instances.
 */
public class ADP extends Objectpeer {
	
	
	
	/**
	 * Each of these four is a separate Object holding no data, so identity is its only
	 * distinguishing property; replacing them with one shared instance would make them equal by
	 * reference.
	 */
	public static Object EventRowUpdated = new Object();
	public static Object EventRowUpdating = new Object();
	public static Object EventInfoMessage = new Object();
	public static Object EventStateChange = new Object();

	
	/**
	 * Pointer constants: -1 here and 0 in PtrZero, which NullHandle below pairs with a null owner.
	 */
	public static IntPtr InvalidIntPtr = new IntPtr(-1);
	public static  String StrEmpty  = "";
	public static IntPtr PtrZero = new IntPtr(0);
	/**
	 * Read once when the class loads; IntPtrOffset calls IntPtr.get_Size again rather than using
	 * this field.
	 */
	public static int PtrSize = IntPtr.get_Size();
	public static HandleRef NullHandle = new HandleRef(null, PtrZero);
	public static int CharSize = 2;//  sizeof(char);
	/**
	 * A zero-length array has no elements to change, so all users can share this one instance.
	 */
	public static byte[] EmptyByteArray = new byte[0];
	/**
	 * Assembly name passed to every Type.GetType lookup of the mapping types below; changing it
	 * redirects all of those lookups at once.
	 */
	public static final String AN_iNET = "system.data";

	
	
    /**
     * Returns its argument unchanged. Every factory in this class routes its result through here,
     * so adding logging or wrapping here affects all of them together.
     */
    public static exception TraceException(exception trace)
    {
        return trace;
    }
	
	/**
	 * The factories return the exception rather than throw it, so callers write throw
	 * ADP.Argument(...). The Argument overloads differ only in which of message, parameter name
	 * and inner exception they forward to ArgumentException.
	 */
	public static exception Argument(String error) {
		return TraceException(new ArgumentException(error));
	}

	public static exception Argument(String error, String parameter) {
		return TraceException(new ArgumentException(error, parameter));
	}
	
	public static exception Argument(String error,exception innerException) {
		return TraceException(new ArgumentException(error,innerException));
	}

	
	public static exception Argument(String error, String parameter, exception innerException) {
		return TraceException(new ArgumentException(error, parameter, innerException));
	}


	/**
	 * The string here is the parameter name, not a message; the overload below takes the name
	 * first and the message second.
	 */
	public static exception ArgumentNull(String parameter) {
		return TraceException(new ArgumentNullException(parameter));
	}	
	
    public static exception ArgumentNull(String parameter, String error)
    {
        return TraceException(new ArgumentNullException(parameter, error));
    }

	/**
	 * Callers such as InvalidSourceBufferIndex pass an already formatted message as this single
	 * string.
	 */
	public static exception ArgumentOutOfRange(String error) {
		return TraceException(new ArgumentOutOfRangeException(error));
	}


	public static exception IndexOutOfRange(String error) {
		return TraceException(new IndexOutOfRangeException(error));
	}

	public static exception InvalidCast(String error) {
		return TraceException(new InvalidCastException(error));
	}


	public static exception InvalidOperation(String error) {
		return TraceException(new InvalidOperationException(error));
	}


	public static exception InvalidOperation(String error, exception inner) {
		return TraceException(new InvalidOperationException(error, inner));
	}

	public static exception NullReference(String error) {
		return TraceException(new NullReferenceException(error));
	}

	/**
	 * No message is supplied, so the exception carries whatever its own constructor provides.
	 */
	public static exception NotSupported() {
		return TraceException(new NotSupportedException());
	}

	public static exception Overflow(String error) {
		return TraceException(new OverflowException(error));
	}



	public static exception Security(String error,exception innerException) {
		return TraceException(new securityException(error,innerException));
	}


	public static exception TypeLoad(String error) {
		return TraceException(new TypeLoadException(error));
	}
	
	/**
	 * Overload without a message, next to InvalidCast(String) above.
	 */
	public static exception InvalidCast() {
        return TraceException(new InvalidCastException());
    }

	public static exception Data(String error) {
		return TraceException(new DataException(error));
	}


	public static exception Data(String error, exception inner) {
		return TraceException(new DataException(error, inner));
	}
	
	

	/**
	 * DataProvider and DataMapping both yield InvalidOperationException, the same type as
	 * InvalidOperation, so a catch cannot tell them apart by type; only the call site differs.
	 */
	public static exception DataProvider(String error) {
		return TraceException(new InvalidOperationException(error));
	}


	public static exception DataProvider(String error, exception inner) {
		return TraceException(new InvalidOperationException(error, inner));
	}
	
	public static exception DataMapping(String error) {
		return TraceException(new InvalidOperationException(error));
	}
	public static exception DataMapping(String error, exception inner) {
		return TraceException(new InvalidOperationException(error, inner));
	}
	

/**
 * Resource-backed factories follow: each fetches a message by key from Res, with an args array
 * when the message has placeholders, filled from index 0 upward.
 */
public static exception InvalidXMLBadVersion() {
		return Argument(Res.GetString("ADP_InvalidXMLBadVersion"));
	}
	
	public static exception NotAPermissionElement() {
		return Argument(Res.GetString("ADP_NotAPermissionElement"));
	}
	
	/**
	 * Uses the namespace-qualified name from get_FullName, whereas the Collection* factories use
	 * the simple name from get_Name.
	 */
	public static exception WrongType(Type type) {
		Object args[] = null;
		args = new Object[1];
		args[0] = type.get_FullName();
		return Argument(Res.GetString("ADP_WrongType",args));
	}
	
	/**
	 * The index is boxed in an Int32 here instead of being turned into text with Int32.ToString as
	 * most other factories do; either way it becomes a format argument.
	 */
	public static exception ConnectionStringSyntax(int index) {
		Object args[] = null;
		args = new Object[1];
		args[0] = new Int32(index);
		return Argument(Res.GetString("ADP_ConnectionStringSyntax", args));
	}
	
	public static exception KeywordNotSupported(String keyword) {
		Object args[] = null;
		args = new Object[1];
		args[0] = keyword;
		return Argument(Res.GetString("ADP_KeywordNotSupported", args));
	}
	
	
	public static exception UdlFileError(exception inner) {
		return Argument(Res.GetString("ADP_UdlFileError"), inner);
	}
	
	public static exception InvalidUDL() {
		return Argument(Res.GetString("ADP_InvalidUDL"));
	}
	
	
	
	 /**
	  * Delegates with a null inner exception; the cast to exception makes the call pick the
	  * (String, exception) overload.
	  */
	 public static exception InvalidConnectionOptionValue( String key)
     {
         return InvalidConnectionOptionValue(key, (exception) null);
     }
	
	public static exception InvalidConnectionOptionValue( String key, exception inner)
    {
		Object args[] = null;
		args = new Object[1];
		args[0] = key;
        return Argument(Res.GetString("ADP_InvalidConnectionOptionValue",args),inner);
    }
	
	/**
	 * Generic collection factories: itemType, propertyName and propertyValue fill placeholders 0
	 * to 2, and where present the collection's simple type name fills placeholder 3. The Columns*,
	 * Tables* and Parameters* factories are thin wrappers over this family.
	 */
	public static exception CollectionUniqueValue(Type itemType, String propertyName, String propertyValue) {
		Object args[] = null;
		args = new Object[3];
		args[0] = itemType.get_Name();
		args[1] = propertyName;
		args[2] = propertyValue;
		return Argument(Res.GetString("ADP_CollectionUniqueValue",args));
	}
	
	public static exception CollectionIsNotParent(Type itemType, String propertyName,String propertyValue, Type collection) {
		Object args[] = null;
		args = new Object[4];
		args[0] = itemType.get_Name();
		args[1] = propertyName;
		args[2] = propertyValue;
		args[3] = collection.get_Name();
		return Argument(Res.GetString("ADP_CollectionIsNotParent",args));
	}
	
	public static exception CollectionIsParent(Type itemType, String propertyName, String propertyValue, Type collection) {
		Object args[] = null;
		args = new Object[4];
		args[0] = itemType.get_Name();
		args[1] = propertyName;
		args[2] = propertyValue;
		args[3] = collection.get_Name();
		return Argument(Res.GetString("ADP_CollectionIsParent",args));
	}
	
	/**
	 * Reports the runtime type of the collection argument via Objectpeer.GetType, not its declared
	 * interface type.
	 */
	public static exception CollectionRemoveInvalidObject(Type itemType, ICollection collection) {
		Object args[] = null;
		args = new Object[2];
		args[0] = itemType.get_Name();
		args[1] = Objectpeer.GetType(collection).get_Name();
		return Argument(Res.GetString("ADP_CollectionRemoveInvalidObject",args));
		
	}

	/**
	 * Produces an ArgumentNullException with parameter as its name and the formatted text as its
	 * message; only the two type names are substituted.
	 */
	public static exception CollectionNullValue(String parameter, Type collection, Type itemType) {
		Object args[] = null;
		args = new Object[2];
		args[0] = collection.get_Name();
		args[1] = itemType.get_Name();
		return ArgumentNull(parameter, Res.GetString("ADP_CollectionNullValue", args));
	}
	
	/**
	 * Both numbers are turned into text before substitution, e.g. index 5 on a collection of count
	 * 3 gives the arguments "5", the collection's type name and "3".
	 */
	public static exception CollectionIndexInt32(int index, Type collection, int count) {
		Object args[]  = null;
		args = new Object[3];
		args[0] = Int32.ToString(index);
		args[1] = collection.get_Name();
		args[2] = Int32.ToString(count);
		return IndexOutOfRange(Res.GetString("ADP_CollectionIndexInt32",args));
	}
	
	/**
	 * Same layout as CollectionIsParent, but the result is an IndexOutOfRangeException for a
	 * lookup by property value that found nothing.
	 */
	public static exception CollectionIndexString(Type itemType, String propertyName,
			String propertyValue, Type collection) {
		Object args[] = null;
		
		args = new Object[4];
		args[0] = itemType.get_Name();
		args[1] = propertyName;
		args[2] = propertyValue;
		args[3] = collection.get_Name();
		return IndexOutOfRange(Res.GetString("ADP_CollectionIndexString",args));
	}

	/**
	 * Describes the offending value by its runtime type name, next to the expected item type and
	 * the collection type.
	 */
	public static exception CollectionInvalidType(Type collection, Type itemType, Object invalidValue) {
		Object args[]  = null;
		args = new Object[3];
		args[0] = collection.get_Name();
		args[1] = itemType.get_Name();
		args[2] = Objectpeer.GetType(invalidValue).get_Name();
		return InvalidCast(Res.GetString("ADP_CollectionInvalidType",args));
	}
	
	/**
	 * Builds an ArgumentNullException whose message comes from the ADP_NullDataTable resource and
	 * whose name is the given parameter.
	 */
	public static exception NullDataTable(String parameter) {
		return ArgumentNull(parameter,Res.GetString("ADP_NullDataTable"));
	}
	
	public static exception ColumnSchemaExpression(String srcColumn, String cacheColumn) {
		Object args[] = null;
		args = new Object[2];
		args[0] = srcColumn;
		args[1] = cacheColumn;
		return DataMapping(Res.GetString("ADP_ColumnSchemaExpression",args));
	}
	
	/**
	 * The cached column's name and data type come from the DataColumn itself; srcType is the type
	 * arriving from the source.
	 */
	public static exception ColumnSchemaMismatch(String srcColumn, Type srcType, DataColumn column) {
		Object args[] = null;
		args = new Object[4];
		args[0] = srcColumn;
		args[1] = srcType.get_Name();
		args[2] = column.get_ColumnName();
		args[3] = column.get_DataType().get_Name();
		return DataMapping(Res.GetString("ADP_ColumnSchemaMismatch",args));
	}
	
	/**
	 * Chooses the key ADP_ColumnSchemaMissing2 when a table name is present and
	 * ADP_ColumnSchemaMissing1 when it is null or empty; both branches pass the same three
	 * arguments, so the selected message decides which of them it shows.
	 */
	public static exception ColumnSchemaMissing(String cacheColumn, String tableName, String srcColumn) {
		Object args[] = null;
		
		if (!IsEmpty(tableName)) {
			args = new Object[3];
			args[0] = cacheColumn;
			args[1] = tableName;
			args[2] = srcColumn;
			return DataMapping(Res.GetString("ADP_ColumnSchemaMissing2",args));
		} else {
			args = new Object[3];
			args[0] = cacheColumn;
			args[1] = tableName;
			args[2] = srcColumn;
			return DataMapping(Res.GetString("ADP_ColumnSchemaMissing1",args));
		}
	}
	
	/**
	 * parameter becomes ArgumentException's parameter name rather than being formatted into the
	 * message.
	 */
	public static exception InvalidSourceColumn(String parameter) {
		return Argument(Res.GetString("ADP_InvalidSourceColumn"),parameter);
	}
	
	public static exception MissingColumnMapping(String srcColumn) {
		Object args[] = null;
		args = new Object[1];
		args[0] = srcColumn;
		return DataMapping(Res.GetString("ADP_MissingColumnMapping",args));
	}
	
	/**
	 * Each mapping wrapper resolves the mapping or mapping-collection type by name through
	 * Type.GetType with AN_iNET on every call, then forwards to a generic Collection* factory with
	 * a fixed property name such as SourceColumn or DataSetColumn.
	 */
	public static exception ColumnsUniqueSourceColumn(String srcColumn) {
		return CollectionUniqueValue(Type.GetType("System.Data.Common.DataColumnMapping", AN_iNET), "SourceColumn", srcColumn);
	}

	public static exception ColumnsAddNullAttempt(String parameter) {
		return CollectionNullValue(parameter, 
				Type.GetType("System.Data.Common.DataColumnMappingCollection",AN_iNET),
				Type.GetType("System.Data.Common.DataColumnMapping",AN_iNET));
	}

	public static exception ColumnsDataSetColumn(String cacheColumn) {
		return CollectionIndexString(Type.GetType("System.Data.Common.DataColumnMapping",AN_iNET),
				"DataSetColumn", 
				cacheColumn, 
				Type.GetType("System.Data.Common.DataColumnMappingCollection",AN_iNET));
	}

	/**
	 * Uses the collection's count at the moment the factory is called, so the message reports its
	 * size then.
	 */
	public static exception ColumnsIndexInt32(int index, IColumnMappingCollection collection) {
		return CollectionIndexInt32(index, 
				Objectpeer.GetType(collection), 
				collection.get_Count_ICollection());
	}

	public static exception ColumnsIndexSource(String srcColumn) {
		return CollectionIndexString(Type.GetType("System.Data.Common.DataColumnMapping",AN_iNET), 
				"SourceColumn", 
				srcColumn, 
				Type.GetType("System.Data.Common.DataColumnMappingCollection",AN_iNET));
	}

	public static exception ColumnsIsNotParent(String srcColumn) {
		return CollectionIsNotParent(Type.GetType("System.Data.Common.DataColumnMapping",AN_iNET), 
				"SourceColumn", 
				srcColumn, 
				Type.GetType("System.Data.Common.DataColumnMappingCollection",AN_iNET));
	}


	public static exception ColumnsIsParent(String srcColumn) {
		return CollectionIsParent(Type.GetType("System.Data.Common.DataColumnMapping",AN_iNET), 
				"SourceColumn", 
				srcColumn,Type.GetType("System.Data.Common.DataColumnMappingCollection",AN_iNET));
	}

	public static exception NotADataColumnMapping(Object value) {
		return CollectionInvalidType(Type.GetType("System.Data.Common.DataColumnMappingCollection",AN_iNET),
				Type.GetType("System.Data.Common.DataColumnMapping",AN_iNET),
				value);
	}
	
	/**
	 * Reports the raw integer, turned into text with Int32.ToString, rather than an enum name.
	 */
	public static exception InvalidMappingAction(int value) {
		Object args[]  = null;
		args = new Object[1];
		args[0] = Int32.ToString(value);
		return Argument(Res.GetString("ADP_InvalidMappingAction",args));
	}
	
	public static exception InvalidSchemaAction(int value) {
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(value);
		return Argument(Res.GetString("ADP_InvalidSchemaAction",args));
	}
	
	/**
	 * Both names are substituted in order: the cached table first, then the source table.
	 */
	public static exception MissingTableSchema(String cacheTable, String srcTable) {
		Object args[] = null;
		args = new Object[2];
		args[0] = cacheTable;
		args[1] = srcTable;
		return DataMapping(Res.GetString("ADP_MissingTableSchema",args));
	}
	
	/**
	 * ArgumentNull with a resource message, matching NullDataTable above.
	 */
	public static exception NullDataSet(String parameter) {
		return ArgumentNull(parameter,Res.GetString("ADP_NullDataSet"));
	}
	
	
	public static exception InvalidSourceTable(String parameter) {
		return Argument(Res.GetString("ADP_InvalidSourceTable"),parameter);
	}
	
	public static exception MissingTableMapping(String srcTable) {
		Object args[] = null;
		args = new Object[1];
		args[0] = srcTable;
		return DataMapping(Res.GetString("ADP_MissingTableMapping",args));
	}
	
	/**
	 * Same pattern as the column wrappers above, using SourceTable or DataSetTable as the property
	 * name and the table-mapping types.
	 */
	public static exception TablesUniqueSourceTable(String srcTable) {
		return CollectionUniqueValue(Type.GetType("System.Data.Common.DataTableMapping",AN_iNET),
				"SourceTable", 
				srcTable);
	}
	
	public static exception TablesAddNullAttempt(String parameter) {
		return CollectionNullValue(parameter, 
				Type.GetType("System.Data.Common.DataTableMappingCollection",AN_iNET),
				Type.GetType("System.Data.Common.DataTableMapping",AN_iNET));
	}
	
	public static exception TablesDataSetTable(String cacheTable) {
		return CollectionIndexString(Type.GetType("System.Data.Common.DataTableMapping",AN_iNET), 
                                               "DataSetTable", 
                                               cacheTable, 
                                                 Type.GetType("System.Data.Common.DataTableMappingCollection",AN_iNET));
	}
	
	/**
	 * Like ColumnsIndexInt32, reports the collection's runtime type and its current count.
	 */
	public static exception TablesIndexInt32(int index, ITableMappingCollection collection) {
		return CollectionIndexInt32(index, 
				Objectpeer.GetType(collection), 
				collection.get_Count_ICollection());
	}
	
	public static exception TablesSourceIndex(String srcTable) {
		return CollectionIndexString(Type.GetType("System.Data.Common.DataTableMapping",AN_iNET),
				"SourceTable", 
				srcTable, 
				Type.GetType("System.Data.Common.DataTableMappingCollection",AN_iNET));
	}
	
	public static exception TablesIsNotParent(String srcTable) {
		return CollectionIsNotParent(Type.GetType("System.Data.Common.DataTableMapping",AN_iNET), 
				"SourceTable", 
				srcTable, 
				Type.GetType("System.Data.Common.DataTableMappingCollection",AN_iNET));
	}
	
	public static exception TablesIsParent(String srcTable) {
		return CollectionIsParent(Type.GetType("System.Data.Common.DataTableMapping",AN_iNET), 
				"SourceTable", 
				srcTable, 
				Type.GetType("System.Data.Common.DataTableMappingCollection",AN_iNET));
	}
	
	public static exception NotADataTableMapping(Object value) {
		return CollectionInvalidType(Type.GetType("System.Data.Common.DataTableMappingCollection",AN_iNET),
				Type.GetType("System.Data.Common.DataTableMapping",AN_iNET),
				value);
	}
	
	
	/**
	 * Reports the enum's underlying number read from value__, e.g. a CommandType whose value__ is
	 * 4 appears as "4", not by name.
	 */
	public static exception InvalidCommandType(CommandType cmdType) {
		Object args[] = null;
		int cmdTypeValue = 0;
		args = new Object[1];
		cmdTypeValue = (int)cmdType.value__;
		args[0] = Int32.ToString(cmdTypeValue);
		return Argument(Res.GetString("ADP_InvalidCommandType",args));

	}
	
	public static exception InvalidUpdateRowSource(int rowsrc) {
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(rowsrc);
		return Argument(Res.GetString("ADP_InvalidUpdateRowSource",args));
	}
	
	/**
	 * method names the calling operation and is substituted into the message.
	 */
	public static exception CommandTextRequired(String method) {
		Object args[] = null;
		args = new Object[1];
		args[0] = method;
		return InvalidOperation(Res.GetString("ADP_CommandTextRequired",args));
	}
	
    /**
     * Keeps the caller's exception as the inner exception of the InvalidOperationException.
     */
    public static exception ConnectionIsDead(exception InnerException)
    {
        return InvalidOperation(Res.GetString("ADP_ConnectionIsDead"), InnerException);
    }
	
	/**
	 * The resource key is built from the method name: method "ExecuteReader" gives the key
	 * "ADP_ConnectionRequired_ExecuteReader", so each method name passed in needs its own resource
	 * entry. The name is also the single format argument.
	 */
	public static exception ConnectionRequired(String method)
	{
        String resourceKey = "";
        Object args[] = null;
		resourceKey = string.Concat("ADP_ConnectionRequired_", method);
		args = new Object[1];
		args[0] = method;
		return InvalidOperation(Res.GetString(resourceKey,args));
	}
	
	public static exception NoStoredProcedureExists(String sproc)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = sproc;
		return InvalidOperation(Res.GetString("ADP_NoStoredProcedureExists",args));
	}
	
	/**
	 * Like ConnectionRequired, the key is "ADP_OpenConnectionRequired_" plus method; the
	 * connection state is added by its enum name via ToString("G").
	 */
	public static exception OpenConnectionRequired(String method, ConnectionState state)
	{
        String resourceKey = "";
        Object args[] = null;
		resourceKey = string.Concat("ADP_OpenConnectionRequired_", method);
		args = new Object[2];
		args[0] = method;
		args[1] = state.ToString("G");
		return InvalidOperation(Res.GetString(resourceKey,args));
    }
	
	public static exception OpenReaderExists() {
		return InvalidOperation(Res.GetString("ADP_OpenReaderExists"));
	}
	
	
	public static exception TransactionConnectionMismatch()
	{
		return InvalidOperation(Res.GetString("ADP_TransactionConnectionMismatch"));
	}
	
	/**
	 * Always uses the _Execute variant of the key, whatever operation led here.
	 */
	public static exception TransactionRequired()
	{
		return InvalidOperation(Res.GetString("ADP_TransactionRequired_Execute"));
	}
	
	public static exception TransactionCompleted()
	{
		return InvalidOperation(Res.GetString("ADP_TransactionCompleted"));
	}
	
	/**
	 * method is substituted into the message so the text names the operation that lacked a select
	 * command.
	 */
	public static exception MissingSelectCommand(String method)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = method;
		return InvalidOperation(Res.GetString("ADP_MissingSelectCommand",args));
	
	}
	
	/**
	 * badCol and currCol are both turned into text and substituted in that order.
	 */
	public static exception NonSequentialColumnAccess(int badCol, int currCol){
		Object args[] = null;
		args = new Object[2];
		args[0] = Int32.ToString(badCol);
		args[1] = Int32.ToString(currCol);
		return InvalidOperation(Res.GetString("ADP_NonSequentialColumnAccess",args));
	}

	
	public static exception InvalidSchemaType(int value)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(value);
		return Argument(Res.GetString("ADP_InvalidSchemaType",args));
	}
	
	/**
	 * FillSchemaRequires, FillRequires, UpdateRequiresNonNullDataSet and UpdateRequiresDataTable
	 * all reduce to ArgumentNull with only the parameter name; no resource message is fetched.
	 */
	public static exception FillSchemaRequires(String parameter)
	{
		return ArgumentNull(parameter);
	}
	
	public static exception FillSchemaRequiresSourceTableName(String parameter)
	{
		return Argument(Res.GetString("ADP_FillSchemaRequiresSourceTableName"),parameter);
	}
	
	/**
	 * max is formatted into the message while parameter becomes the exception's parameter name;
	 * InvalidStartRecord below follows the same split.
	 */
	public static exception InvalidMaxRecords(String parameter, int max)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(max);
		return Argument(Res.GetString("ADP_InvalidMaxRecords",args),
               parameter);
	}
	
	public static exception InvalidStartRecord(String parameter, int start)
	{	
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(start);
		return Argument(Res.GetString("ADP_InvalidStartRecord",args),parameter);
	}
	
	
	public static exception FillRequires(String parameter)
    {
        return ArgumentNull(parameter);
	}
	
	public static exception FillRequiresSourceTableName(String parameter)
	{
		return Argument(Res.GetString("ADP_FillRequiresSourceTableName"),parameter);
	}
	
	public static exception FillChapterAutoIncrement()
	{
		return InvalidOperation(Res.GetString("ADP_FillChapterAutoIncrement"));
	}
	
	public static exception UpdateRequiresNonNullDataSet(String parameter)
	{
		return ArgumentNull(parameter);
	}
	
	/**
	 * defaultSrcTableName is substituted into the message; the sibling below uses a different key
	 * with srcTable.
	 */
	public static exception UpdateRequiresSourceTable(String defaultSrcTableName)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = defaultSrcTableName;
		return InvalidOperation(Res.GetString("ADP_UpdateRequiresSourceTable",args));
	}
	
	public static exception UpdateRequiresSourceTableName(String srcTable)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = srcTable;
		return InvalidOperation(Res.GetString("ADP_UpdateRequiresSourceTableName",args));
	}
	
	public static exception UpdateRequiresDataTable(String parameter)
	{
		return ArgumentNull(parameter);
	}
	
	public static exception MissingTableMappingDestination(String dstTable)
	{
		Object args[] = null;
		args = new Object[1];
		args[0]  = dstTable;
		return DataMapping(Res.GetString("ADP_MissingTableMappingDestination",args));
	}
	
	public static exception InvalidUpdateStatus(int status)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(status);
		return Argument(Res.GetString("ADP_InvalidUpdateStatus",args));
	}
	
	/**
	 * Unlike the other factories this builds a DBConcurrencyException and attaches the affected
	 * row through set_Row, so a handler can read it back. The key ends with the statement type's
	 * enum name, e.g. StatementType Update gives "ADP_UpdateConcurrencyViolation_Update".
	 */
	public static exception UpdateConcurrencyViolation(StatementType statementType, DataRow dataRow)
	{
		String resourceKey = "";
		DBConcurrencyException concurrencyEx = null;
		resourceKey = string.Concat("ADP_UpdateConcurrencyViolation_", statementType.ToString("G"));
		concurrencyEx = new DBConcurrencyException(Res.GetString(resourceKey));
		concurrencyEx.set_Row(dataRow);
		return TraceException((exception) concurrencyEx);
	}
	
	/**
	 * The key is "ADP_UpdateRequiresCommand" with commandType appended directly and no separator,
	 * so "Insert" gives "ADP_UpdateRequiresCommandInsert".
	 */
	public static exception UpdateRequiresCommand(String commandType)
	{
		String resourceKey = "";
		resourceKey = string.Concat("ADP_UpdateRequiresCommand", commandType);
		return InvalidOperation(Res.GetString(resourceKey));
	}
	
	
	/**
	 * rowState arrives as an int and is shown as a number.
	 */
	public static exception UpdateUnknownRowState(int rowState)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(rowState);
		return InvalidOperation(Res.GetString("ADP_UpdateUnknownRowState",args));
	}

	
	public static exception UpdateNullRow(int i)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(i);
		return Argument(Res.GetString("ADP_UpdateNullRow",args));
	}
	
	public static exception UpdateNullRowTable()
	{
		return Argument(Res.GetString("ADP_UpdateNullRowTable"));
	}
	
	/**
	 * The index is turned into text and becomes the message's only argument.
	 */
	public static exception UpdateMismatchRowTable(int i)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(i);
		return Argument(Res.GetString("ADP_UpdateMismatchRowTable",args));
	}
	

	/**
	 * Both RowUpdated and RowUpdating errors become DataException through Data, not
	 * InvalidOperationException.
	 */
	public static exception RowUpdatedErrors() {
		return Data(Res.GetString("ADP_RowUpdatedErrors"));
	}

	public static exception RowUpdatingErrors() {
		return Data(Res.GetString("ADP_RowUpdatingErrors"));
	}
	
	public static exception InvalidCommandTimeout(int value) {
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(value);
		return Argument(Res.GetString("ADP_InvalidCommandTimeout",args));
	}
	
	
	/**
	 * Reads the command's CommandType through the interface accessor and shows it by name,
	 * together with the command's runtime type name.
	 */
	public static exception DeriveParametersNotSupported(IDbCommand value)
	{
		Object args[] = null;
		args = new Object[2];
		args[0] = Objectpeer.GetType(value).get_Name();
		args[1] = value.get_CommandType_IDbCommand().ToString("G");
		return DataProvider(Res.GetString("ADP_DeriveParametersNotSupported",args));
	}
	
	/**
	 * The command is identified by runtime type name and the state by enum name.
	 */
	public static exception CommandIsActive(IDbCommand cmd, ConnectionState state)
	{
		Object args[]  = null;
		args = new Object[2];
		args[0] = Objectpeer.GetType(cmd).get_Name();
		args[1] = state.ToString("G");
		return InvalidOperation(Res.GetString("ADP_CommandIsActive",args));
	}
	
	/**
	 * index and size are turned into text; dataType contributes its simple name; the four fill
	 * placeholders 0 to 3 in that order.
	 */
	public static exception UninitializedParameterSize(int index,  String name,Type dataType, int size) {
		Object args[]  = null;
		args = new Object[4];
		args[0] =  Int32.ToString(index);
		args[1] =  name;
		args[2] =  dataType.get_Name();
		args[3] =  Int32.ToString(size);
		return InvalidOperation(Res.GetString("ADP_UninitializedParameterSize",args));
	}
	
	/**
	 * The three Prepare* factories identify the command by runtime type name;
	 * PrepareParameterScale also substitutes the type string.
	 */
	public static exception PrepareParameterType(IDbCommand cmd)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Objectpeer.GetType(cmd).get_Name();
		return InvalidOperation(Res.GetString("ADP_PrepareParameterType",args));
	}
	
	public static exception PrepareParameterSize(IDbCommand cmd)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Objectpeer.GetType(cmd).get_Name();
		return InvalidOperation(Res.GetString("ADP_PrepareParameterSize",args));
	}
	
    public static exception PrepareParameterScale(IDbCommand cmd, String type)
	{
		Object args[] = null;
		args = new Object[2];
		args[0] = Objectpeer.GetType(cmd).get_Name();
		args[1] = type;
		return InvalidOperation(Res.GetString("ADP_PrepareParameterScale",args));
	}
    
    public static exception ClosedConnectionError()
    {
    	return InvalidOperation(Res.GetString("ADP_ClosedConnectionError"));
    }
    
    /**
     * The current state appears by its enum name.
     */
    public static exception ConnectionAlreadyOpen(ConnectionState state)
    {
    	Object args[] = null;
		args = new Object[1];
		args[0] = state.ToString("G");
		return InvalidOperation(Res.GetString("ADP_ConnectionAlreadyOpen",args));
    }
    
    public static exception LocalTransactionPresent()
    { 
    	return InvalidOperation(Res.GetString("ADP_LocalTransactionPresent")); 
    }
    
    public static exception NoConnectionString()
    {
    	return InvalidOperation(Res.GetString("ADP_NoConnectionString"));
    }
    
    
    /**
     * property and state fill placeholders 0 and 1.
     */
    public static exception OpenConnectionPropertySet(String property, ConnectionState state)
    {
    	Object args[] = null;
		args = new Object[2];
		args[0] = property;
		args[1] = state.ToString("G");
		return InvalidOperation(Res.GetString("ADP_OpenConnectionPropertySet",args));
    }
    
    public static exception EmptyDatabaseName()
    {
    	return Argument(Res.GetString("ADP_EmptyDatabaseName"));
    }
    
    public static exception InvalidConnectTimeoutValue()
    {
    	return Argument(Res.GetString("ADP_InvalidConnectTimeoutValue"));
    }
    
    /**
     * The isolation level arrives as an int and is shown as a number, not by name.
     */
    public static exception InvalidIsolationLevel(int isoLevel)
    {
    	Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(isoLevel);
		return Argument(Res.GetString("ADP_InvalidIsolationLevel",args));
    }
    
    /**
     * srcOffset is a long, turned into text with Int64.ToString, while maxLen is an int;
     * InvalidDestinationBufferIndex below takes both as int.
     */
    public static exception InvalidSourceBufferIndex(int maxLen, long srcOffset)
    {
    	Object args[] = null;
		args = new Object[2];
		args[0] = Int32.ToString(maxLen);
		args[1] = Int64.ToString(srcOffset);
		return ArgumentOutOfRange(Res.GetString("ADP_InvalidSourceBufferIndex",args));
    }
    
    public static exception InvalidDestinationBufferIndex(int maxLen, int dstOffset)
    {
    	Object args[] = null;
		args = new Object[2];
		args[0] = Int32.ToString(maxLen);
		args[1] = Int32.ToString(dstOffset);
		return ArgumentOutOfRange(Res.GetString("ADP_InvalidDestinationBufferIndex",args));
    }
    
    /**
     * Yields IndexOutOfRangeException, whereas the two buffer-index factories above yield
     * ArgumentOutOfRangeException.
     */
    public static exception InvalidBufferSizeOrIndex(int numBytes, int bufferIndex)
    {
    	Object args[] = null;
		args = new Object[2];
		args[0] = Int32.ToString(numBytes);
		args[1] = Int32.ToString(bufferIndex);
		return IndexOutOfRange(Res.GetString("ADP_InvalidBufferSizeOrIndex",args));
    }
    
    /**
     * The length is a long and is shown with Int64.ToString.
     */
    public static exception InvalidDataLength(long length)
    {
    	Object args[] = null;
		args = new Object[1];
		args[0] = Int64.ToString(length);
		return IndexOutOfRange(Res.GetString("ADP_InvalidDataLength",args));
    }
    
    public static exception DataReaderNoData()
    {
    	return InvalidOperation(Res.GetString("ADP_DataReaderNoData"));
    }
    
    /**
     * method is substituted so the message names the call made on the closed reader.
     */
    public static exception DataReaderClosed(String method)
    {
    
    	Object args[] = null;
		args = new Object[1];
		args[0] = method;
		return InvalidOperation(Res.GetString("ADP_DataReaderClosed",args));
    }
    
   
    /**
     * Byte-level counterpart of NonSequentialColumnAccess: both indexes are longs, and the calling
     * method is added as the third argument.
     */
    public static exception NonSeqByteAccess(long badIndex, long currIndex, String method)
    {
    	Object args[] = null;
		args = new Object[3];
		args[0] = Int64.ToString(badIndex);
		args[1] = Int64.ToString(currIndex);
		args[2] = method;
		return InvalidOperation(Res.GetString("ADP_NonSeqByteAccess",args));
    }
    
	
    public static exception StreamClosed(String method)
    {  
		Object args[] = null; 
		args = new Object[1];
		args[0] = method;
		return InvalidOperation(Res.GetString("ADP_StreamClosed", args)); 
    }
    
    /**
     * All five DynamicSQL* factories produce InvalidOperationException; three of them substitute
     * one or two strings into the message.
     */
    public static exception DynamicSQLJoinUnsupported() {
		return InvalidOperation(Res.GetString("ADP_DynamicSQLJoinUnsupported"));
	}
    
    public static exception DynamicSQLNoTableInfo() {
		return InvalidOperation(Res.GetString("ADP_DynamicSQLNoTableInfo"));
	}
	
	
	public static exception DynamicSQLNoKeyInfo(String command)
	{
		Object args[]  = null; 
		args = new Object[1];
		args[0] = command;
		return InvalidOperation(Res.GetString("ADP_DynamicSQLNoKeyInfo",args));
	}
	
	public static exception DynamicSQLReadOnly(String command)
	{
		Object args[]  = null; 
		args = new Object[1];
		args[0] = command;
		return InvalidOperation(Res.GetString("ADP_DynamicSQLReadOnly",args));
	}
	
	/**
	 * name and quote fill placeholders 0 and 1.
	 */
	public static exception DynamicSQLNestedQuote(String name, String quote)
	{
		Object args[]  = null; 
		args = new Object[2];
		args[0] = name;
		args[1] = quote;
		return InvalidOperation(Res.GetString("ADP_DynamicSQLNestedQuote",args));
	}
	
	public static exception NoQuoteChange()
	{
		return InvalidOperation(Res.GetString("ADP_NoQuoteChange"));
	}
	
	public static exception MissingSourceCommand()
	{
		return InvalidOperation(Res.GetString("ADP_MissingSourceCommand"));
	}
	
	public static exception MissingSourceCommandConnection()
	{
		return InvalidOperation(Res.GetString("ADP_MissingSourceCommandConnection"));
	}
	
	/**
	 * param is formatted into the message, not passed as ArgumentException's parameter name.
	 */
	public static exception InvalidDataRowVersion(String param, int value)
	{
		Object args[]  = null;
		args = new Object[2];
		args[0] = param;
		args[1] = Int32.ToString(value);
		return Argument(Res.GetString("ADP_InvalidDataRowVersion",args));
	}
	
	/**
	 * The numeric direction and the parameter name fill placeholders 0 and 1; neither becomes the
	 * exception's parameter name.
	 */
	public static exception InvalidParameterDirection(int value,String parameterName)
	{
		Object args[]  = null;
			args = new Object[2];
		args[0] = Int32.ToString(value);
		args[1] = parameterName;
		return Argument(Res.GetString("ADP_InvalidParameterDirection",args));
	}
	
	/**
	 * The TypeCode appears by its enum name via ToString("G").
	 */
	public static exception InvalidDataType(TypeCode typecode)
	{
		Object args[]  = null;
			args = new Object[1];
		args[0] = typecode.ToString("G");
		return Argument(Res.GetString("ADP_InvalidDataType",args));
	}
	
	
	public static exception UnknownDataType(Type dataType)
	{
		Object args[]  = null;
			args = new Object[1];
		args[0] = dataType.get_FullName();
		return  Argument(Res.GetString("ADP_UnknownDataType", args)); 
	}
	
	/**
	 * Uses the ADP_UnknownDataType key with two arguments: the DbType's enum name and enumtype's
	 * simple name.
	 */
	public static exception DbTypeNotSupported(DbType type, Type enumtype)
	{
		Object args[]  = null;
			args = new Object[2];
		args[0] = type.ToString("G");
		args[1] = enumtype.get_Name();
		return Argument(Res.GetString("ADP_UnknownDataType",args));
	}
	
	
	/**
	 * The type code appears as its number read from value__, and the type by its full name.
	 */
	public static exception UnknownDataTypeCode(Type dataType,TypeCode typeCode)
	{
		Object args[]  = null;
		int typeCodeValue = 0;
		args = new Object[2];
		typeCodeValue = (int)typeCode.value__;
		
		args[0] = Int32.ToString(typeCodeValue);
		args[1] = dataType.get_FullName();
		return Argument(Res.GetString("ADP_UnknownDataTypeCode",args));
	}
	
	public static exception InvalidSizeValue(int value)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(value);
		return Argument(Res.GetString("ADP_InvalidSizeValue", args));
	}
	
	/**
	 * parameterName, sourceColumn and columnName fill placeholders 0 to 2.
	 */
	public static exception WhereClauseUnspecifiedValue( String parameterName, String sourceColumn, String columnName)
	{
		Object args[] =  null;
			args = new Object[3];
		args[0] = parameterName;
		args[1] = sourceColumn;
		args[2] = columnName;
		return InvalidOperation(Res.GetString("ADP_WhereClauseUnspecifiedValue",args));
	}
	
	public static exception TruncatedBytes( int len)
    {
        Object args[] = null;
		args = new Object[1];
		args[0] = Int32.ToString(len );
		return InvalidOperation(Res.GetString("ADP_TruncatedBytes",args));
    }
	
	/**
	 * maxLen, len and value fill placeholders 0, 1 and 2.
	 */
	public static exception TruncatedString( int maxLen, int len, String value)
    {
        Object args[] = null;
		args = new Object[3];
		args[0] = Int32.ToString(maxLen );
		args[1] = Int32.ToString(len);
		args[2] = value;
		return InvalidOperation(Res.GetString("ADP_TruncatedString",args));
    }
	
    /**
     * Parameters* wrappers take the parameter type from the caller and the collection type from
     * the collection's runtime type, with "ParameterName" as the property name.
     */
    public static exception ParametersIsNotParent(Type parameterType, String parameterName, IDataParameterCollection collection)
	{
		return CollectionIsNotParent(parameterType,
                                            "ParameterName",
                                            parameterName,
                                             Objectpeer.GetType(collection));
	}
	
	public static exception ParametersIsParent(Type parameterType, String parameterName, IDataParameterCollection collection)
	{
		return CollectionIsParent(parameterType,
                                            "ParameterName",
                                            parameterName,
                                             Objectpeer.GetType(collection));
	}
	
	/**
	 * Uses the collection's current count, as the other Int32 index wrappers do.
	 */
	public static exception ParametersMappingIndex(int index, IDataParameterCollection collection)
	{
		return CollectionIndexInt32(index, Objectpeer.GetType(collection), collection.get_Count_ICollection());
	}
	
	public static exception ParametersSourceIndex(String parameterName, IDataParameterCollection collection, Type parameterType)
	{
		return CollectionIndexString(parameterType,
                                                "ParameterName",
                                                parameterName,
                                                 Objectpeer.GetType(collection));
	}
	
	public static exception ParameterNull(String parameter, IDataParameterCollection collection, Type parameterType)
	{
		return CollectionNullValue(parameter ,  Objectpeer.GetType(collection), parameterType);
	}
	
	
	public static exception InvalidParameterType( IDataParameterCollection collection, Type parameterType, Object invalidValue)
	{
		return CollectionInvalidType( Objectpeer.GetType(collection), parameterType, invalidValue);
	}
	
	/**
	 * The connection is identified by its runtime type name.
	 */
	public static exception ParallelTransactionsNotSupported( IDbConnection obj)
	{
		Object args[] = null;
		args = new Object[1];
		args[0] = Objectpeer.GetType(obj).get_Name();
		return InvalidOperation(Res.GetString("ADP_ParallelTransactionsNotSupported", args));
	}
	
    public static exception TransactionZombied( IDbTransaction obj)
    {
        Object args[] = null;
		args = new Object[1];
		args[0] = Objectpeer.GetType(obj).get_Name();
		return InvalidOperation(Res.GetString("ADP_TransactionZombied", args));
    }
    
	/*
	 * Check Arguments for empty strings. 
	 */
	
	public static void  CheckArgumentLength(String value, String parameterName) {
		// The null check runs first, so a null value yields ArgumentNullException instead of the
		// length error.
		CheckArgumentNull(value, parameterName);
		if (0 == string.get_Length(value)) {
			
			// The message is built literally: parameter "name" gives "0 == name.Length"; the name
			// is also passed as the parameter name.
			throw Argument(string.Concat("0 == ", parameterName, ".Length"), parameterName);
		}
	}
	

	/**
	 * Same two checks for an array: null first, then zero length via get_Length.
	 */
	public static void CheckArgumentLength(array value, String parameterName) {
		CheckArgumentNull(value, parameterName);
		if (0 == value.get_Length()) {
			throw Argument(string.Concat("0 == ", parameterName, ".Length"), parameterName);
		}

	}
	

	/**
	 * Throws, unlike the factories above, which only return; CheckArgumentLength relies on this to
	 * stop before reading the length.
	 */
	public static void CheckArgumentNull(Object value, String parameterName) {
		if (null == value) {
			throw ArgumentNull(parameterName);
		}
	}
	/**
	 * Thin wrapper over System.arraycopy: offsets or a length outside either array throw
	 * IndexOutOfBoundsException, and overlapping ranges in one array copy as if through a
	 * temporary buffer.
	 */
	public static void CopyChars(char[] src, int srcOffset, char[] dst, int dstOffset, int length){ System.arraycopy( src, srcOffset, dst, dstOffset, length);}

	/**
	 * A null value is ignored; otherwise Dispose_IDisposable is called once and any exception it
	 * throws propagates to the caller.
	 */
	public static void SafeDispose(IDisposable value) {
		if (null == value) {
		return;
		}
		value.Dispose_IDisposable();
		return;
    }

	
	
	
	
	

	/**
	 * Builds or extends a table describing result columns. With a null table a new one named
	 * "SchemaTable" is created, and its minimum capacity is set only when capacity is positive; a
	 * table passed in keeps its own settings and capacity is ignored. Columns already present are
	 * left alone, so repeated calls add only missing ones.
	 */
	public static DataTable CreateSchemaTable(DataTable schemaTable, int capacity) {
		
		DataColumnCollection dataColCollection = null;
		if (schemaTable == null) {
			schemaTable = new DataTable("SchemaTable");

			if (0 < capacity) {
				schemaTable.set_MinimumCapacity(capacity);
			}	
		}

		dataColCollection = schemaTable.get_Columns();


		// Columns are added in this fixed order, which sets their positions in a new table; each
		// type is resolved by name through Type.GetType on every call.
		AddColumn(dataColCollection, null, "ColumnName", Type.GetType("System.String", "mscorlib"));
		// ColumnOrdinal defaults to 0 and IsLong to false; no default is set on any other column.
		AddColumn(dataColCollection, new Int32( 0), "ColumnOrdinal", Type.GetType("System.Int32", "mscorlib"));
		AddColumn(dataColCollection, null, "ColumnSize", Type.GetType("System.Int32", "mscorlib"));
		AddColumn(dataColCollection, null, "NumericPrecision", Type.GetType("System.Int16", "mscorlib"));
		AddColumn(dataColCollection, null, "NumericScale", Type.GetType("System.Int16", "mscorlib"));
		AddColumn(dataColCollection, null, "IsUnique", Type.GetType("System.Boolean", "mscorlib"));
		AddColumn(dataColCollection, null, "IsKey", Type.GetType("System.Boolean", "mscorlib"));

		AddColumn(dataColCollection, null, "BaseServerName", Type.GetType("System.String", "mscorlib"));
		AddColumn(dataColCollection, null, "BaseCatalogName", Type.GetType("System.String", "mscorlib"));
		AddColumn(dataColCollection, null, "BaseColumnName", Type.GetType("System.String", "mscorlib"));
		AddColumn(dataColCollection, null, "BaseSchemaName", Type.GetType("System.String", "mscorlib"));
		AddColumn(dataColCollection, null, "BaseTableName", Type.GetType("System.String", "mscorlib"));

		AddColumn(dataColCollection, null, "DataType", Type.GetType("System.Object", "mscorlib"));
		AddColumn(dataColCollection, null, "AllowDBNull", Type.GetType("System.Boolean", "mscorlib"));

		AddColumn(dataColCollection, null, "ProviderType", Type.GetType("System.Int32", "mscorlib"));

		AddColumn(dataColCollection, null, "IsAliased", Type.GetType("System.Boolean", "mscorlib"));
		AddColumn(dataColCollection, null, "IsExpression", Type.GetType("System.Boolean", "mscorlib"));
		AddColumn(dataColCollection, null, "IsIdentity", Type.GetType("System.Boolean", "mscorlib"));
		AddColumn(dataColCollection, null, "IsAutoIncrement", Type.GetType("System.Boolean", "mscorlib"));
		AddColumn(dataColCollection, null, "IsRowVersion", Type.GetType("System.Boolean", "mscorlib"));

		AddColumn(dataColCollection, null, "IsHidden", Type.GetType("System.Boolean", "mscorlib"));
		AddColumn(dataColCollection, new BOolean( false), "IsLong", Type.GetType("System.Boolean", "mscorlib"));
		AddColumn(dataColCollection, null, "IsReadOnly", Type.GetType("System.Boolean", "mscorlib"));
		
		return schemaTable;
    }

	
	/**
	 * A name already in the collection is skipped without checking its type, so an existing column
	 * of another type stays. A null defaultValue leaves the new column's default as DataColumn
	 * sets it.
	 */
	public static void AddColumn(DataColumnCollection columns, Object defaultValue, String name, Type type) {
		DataColumn dColumm =  null;
		if (columns.Contains(name)) {
			return;
		}
		dColumm  = new DataColumn(name, type);
		if (defaultValue != null) {
			dColumm.set_DefaultValue(defaultValue);
		}
		columns.Add(dColumm);
	} 
	
	/**
	 * Returns rows whose state shares at least one bit with rowStates, in table order. The first
	 * pass counts matches to size the array exactly and the second fills it; both read the live
	 * table, so it must not change between them.
	 */
	public static DataRow[] SelectRows( DataTable dataTable,  DataViewRowState rowStates){
		int noneCount = 0;
		int dRowColCount = 0;
		DataRowCollection dRowCollection = null;
		DataRow [] dRow = null;
		

		dRowCollection = dataTable.get_Rows();
		dRowColCount = dRowCollection.get_Count();
		
		for(int count = 0 ; count < dRowColCount ; count++){
			// Bitwise test of the filter against the row's state value, e.g. a filter with bits
			// 0110 picks a row whose state is 0100 but not one whose state is 1000.
			if ((rowStates.value__ & dRowCollection.get_Item(count).get_RowState().value__) != 0L) {
				noneCount++;
			}
		}

		// The count is masked to 32 bits and passed through math.checkUInt32 before becoming the
		// array length.
		dRow = new DataRow[math.checkUInt32(noneCount & 0xffffffffL)];

		// With no matches the zero-length array is returned as is.
		if (noneCount <= 0) {
			return dRow;
		}

		int i = 0;
		int j = 0;
		// The loop stops once noneCount rows are placed, so i never runs past the last match; this
		// holds only while the rows counted above still match.
		while (j < noneCount) {
			if ((rowStates.value__ & dRowCollection.get_Item(i).get_RowState().value__) != 0L)
			{	
				dRow[j++] = dRowCollection.get_Item( i );
			}
			i++;
		}
		return dRow;


	}

    /**
     * Makes column names unique in place, ignoring case. The first occurrence of each name keeps
     * it; later duplicates get a number appended, and null or empty names become "Column" plus a
     * number. Example: {"a","A",""} becomes {"a","A1","Column1"}, and {"a","A","a"} becomes
     * {"a","A1","a2"}.
     */
    public static void BuildSchemaTableInfoTableNames(String[] columnNameArray)
    {
        int arrayLen = 0;
        int minValue = 0;
        int count = 0;
        int uniqueIndex= 1;
        int cont = 0;
        hashtable hashTab = null;
        String columnname = "";
        String coluName = "";
        arrayLen = columnNameArray.length;
        // Maps each lowercased name to the index that owns it; GenerateUniqueName adds each new
        // name too, so generated names cannot clash with real ones or with each other.
        hashTab = new hashtable(arrayLen);

        minValue = arrayLen;

        // Walking backwards means the last set_Item for a name stores its lowest index, so the
        // earliest occurrence owns each name.
        for (count = arrayLen - 1; 0 <= count; count--) {
            columnname = columnNameArray[count];
            if ((null != columnname) && (0 < columnname.length()))
            {
                columnname = columnname.toLowerCase();
                if (hashTab.Contains(columnname))
                {
                    // The index already stored belongs to a later duplicate that will need
                    // renaming; minValue keeps the lowest such index.
                    minValue = system.math.Min(minValue, ((system.Int32)hashTab.get_Item(columnname)).value);
                }
                hashTab.set_Item(columnname,new system.Int32(count));
            }
            else
            {
                // Null or empty entries are replaced with StrEmpty so the second pass can test
                // length without a null check; this index needs a generated name, so minValue
                // moves here.
                columnNameArray[count] = ADP.StrEmpty;
                minValue = count;
            }
        }
        
        uniqueIndex = 1;
        // Entries before minValue need no change, so the renaming pass starts there.
        for (cont = minValue; cont < arrayLen; cont++)
        {
            coluName = columnNameArray[cont];
            if (0 == coluName.length()) {
                // Empty names share one running counter: successive empty entries get Column1,
                // Column2 and so on, because the returned suffix is the one just used and the next
                // call finds that name taken and moves on.
                columnNameArray[cont] = "Column";
                ByrefPtr nameRef = new ByrefPtr(columnNameArray[cont]);
                uniqueIndex = GenerateUniqueName(hashTab, columnNameArray[cont] , nameRef, cont, uniqueIndex);
                columnNameArray[cont] = (String)nameRef.obj;
			} else { 
				coluName = coluName.toLowerCase();
                // A name whose owner index is not this one is a later duplicate; its suffix search
                // starts again at 1, e.g. the third entry of {"a","A","a"} tries "a1", finds it
                // taken by "A1", and gets "a2".
                if (cont != ((Int32)hashTab.get_Item(coluName)).value)
                {
                    ByrefPtr nameRef = new ByrefPtr(columnNameArray[cont]);
                    GenerateUniqueName(hashTab, columnNameArray[cont], nameRef, cont, 1);
                    columnNameArray[cont] = (String)nameRef.obj;
                }
            }
        }


    }
  
    /**
     * Appends uniqueIndex to columnName and raises it until the lowercased candidate is absent
     * from hash, records candidate to index, and hands the name back through nameRef.obj. Returns
     * the suffix actually used, e.g. "Column" with "column1" taken and uniqueIndex 1 gives
     * "Column2" and returns 2.
     */
    public static int GenerateUniqueName(hashtable hash, String columnName, ByrefPtr nameRef, int index, int uniqueIndex)
    {
       
        String candidate = "";
        String strToLower = "";
		while (true) {
			candidate = new StringBuffer().append(columnName).append(uniqueIndex).toString();
			strToLower = candidate.toLowerCase();
			if (!hash.Contains(strToLower)) break;
			uniqueIndex++;
		}
		Int32  indexObj = new Int32(index);
		columnName = candidate;
		Object indexObjRef = indexObj;
		// Registering the new name is what keeps later calls from producing the same candidate.
		hash.Add(strToLower, indexObjRef);
		nameRef.obj = columnName;
        return uniqueIndex;
    }
	
	
	/**
	 * Resolves filename to an absolute path while a file-permission assertion is in force. Any
	 * Java Exception raised inside is converted by exception.GetException and rethrown.
	 */
	public static String GetFullPath(String filename) {
		FileIOPermission fileIoPer = null;
		String fullPath = "";
		try {
			fileIoPer = new
					FileIOPermission(new PermissionState(0L));
			fileIoPer.set_AllFiles(new FileIOPermissionAccess(8L));
			fileIoPer.Assert();
			try {
				fullPath = Path.GetFullPath(filename);
				return fullPath;
			} finally {
				// Reverting in finally ends the assertion whether GetFullPath returns or throws.
				CodeAccessPermission.RevertAssert();
			}
		} catch (Exception ex) {
			exception wrapped = exception.GetException(ex);
            throw wrapped;
        }
    }

    /**
     * Reads version information for filename under an assertion limited to that one file, reverted
     * in finally; failures are converted by exception.GetException and rethrown.
     */
    public static FileVersionInfo GetVersionInfo(String filename)  {
        FileVersionInfo fileVerInfo = null;
        try {
            new FileIOPermission(new FileIOPermissionAccess(1L), filename).Assert();
            try {
                fileVerInfo  = FileVersionInfo.GetVersionInfo(filename);
                return fileVerInfo;
            }    finally {
				
				CodeAccessPermission.RevertAssert();
			}
        } catch (Exception ex) {
            exception wrapped = exception.GetException(ex);
            throw wrapped;
        }
    }
	
	/**
	 * Reads one value from a subkey of the classes-root hive under a read assertion limited to
	 * that path. The return value is computed before both finally blocks run: the key is disposed
	 * in the inner one, then the assertion is reverted in the outer one.
	 */
	public static Object ClassesRootRegistryValue(String subkey, String queryvalue) {
		Object regValue = null;
		RegistryKey regisKey = null;
		Object value = null;
		try {
			new RegistryPermission(new RegistryPermissionAccess(1L), string
					.Concat("HKEY_CLASSES_ROOT\\", subkey)).Assert();
			try {
				// The false argument opens the subkey without write access; a missing subkey comes
				// back as null.
				regisKey = Registry.ClassesRoot.OpenSubKey(subkey, false);
				try {
					// A missing subkey makes the result null without calling GetValue.
					if (null == regisKey) {
						regValue = null;
					} else {
						regValue = regisKey.GetValue(queryvalue);
					}
					value = regValue;
					return value;
				} finally {
					if (null != regisKey) {
						regisKey.Dispose_IDisposable();
					}
				}
			} finally {
				CodeAccessPermission.RevertAssert();
			}
		} catch (Exception ex) {
			exception wrapped = exception.GetException(ex);
			throw wrapped;
		}
	}

	/**
	 * Same steps as ClassesRootRegistryValue, against the local-machine hive.
	 */
	public static Object LocalMachineRegistryValue(String subkey, String queryvalue) {
		Object regValue = null;
		RegistryKey registKey = null;
		Object value = null;
		try {
			new RegistryPermission(new RegistryPermissionAccess(1L), string
					.Concat("HKEY_LOCAL_MACHINE\\", subkey)).Assert();
			try {
				registKey = Registry.LocalMachine.OpenSubKey(subkey, false);
				try {
					if (null == registKey) {
						regValue = null;
					} else {
						regValue = registKey.GetValue(queryvalue);
					}
					value = regValue;
					return value;
				} finally {
					if (null != registKey) {
						registKey.Dispose_IDisposable();
					}
				}
			} finally {
				CodeAccessPermission.RevertAssert();
			}
		} catch (Exception ex) {
			exception wrapped = exception.GetException(ex);
			throw wrapped;
		}

	}
	
	/**
	 * Adds a byte offset to a pointer using arithmetic that matches the pointer width: 32-bit when
	 * IntPtr.get_Size is 4, 64-bit otherwise. Example: base 0x1000 with offset 16 gives 0x1010,
	 * and a negative offset moves backwards.
	 */
	public static IntPtr IntPtrOffset(IntPtr pbase, int offset)
    {
        if (4 != IntPtr.get_Size())
            return IntPtr.op_Explicit_IntPtr(pbase.ToInt64() + (long)offset);
        return IntPtr.op_Explicit_IntPtr(pbase.ToInt32() + offset);
       
    }
	
	/**
	 * Culture-sensitive comparison through the current culture's CompareInfo, so results can
	 * change with the thread's culture; the sign of the result orders strA against strB.
	 */
	public static int SrcCompare(String strA, String strB)
    { return CultureInfo.get_CurrentCulture().get_CompareInfo().Compare(strA, strB, new CompareOptions(0L)); }
	
	// ignores case, kana type and width
	public static int DstCompare(String strA, String strB)  { return CultureInfo.get_CurrentCulture().get_CompareInfo().Compare(strA, strB, new CompareOptions(25L)); }
	
	 /**
	  * True for null or zero length; a string of only spaces counts as non-empty.
	  */
	 public static boolean IsEmpty(String str)
    {
        return (((null == str)  || (0 == str.length())) ? true : false);
    }

	
	/**
	 * True for a null array or one with no elements; the elements themselves are not examined.
	 */
	public static boolean IsEmpty(String[] array)  {
		return (((null == array) || (0 == array.length)) ? true : false);
	}
	
	
	
	/// <devdoc>
	 ///    <para>Indicates if the value is DBNull or a INullable with IsNull
     /// </devdoc>
	 
	public static boolean IsNull(Object value) {
	    // Null and DBNull both count as null; an INullable reports its own state; any other object
	    // counts as non-null.
	    if (value != null && !Convert.IsDBNull(value)) {
	        INullable nullable = (value instanceof INullable ? (INullable) value : null);
	        if (nullable != null) {
	            return nullable.get_IsNull_INullable();
	        }
	        return false;
	    }
	    return true;
	}

	/// <devdoc>
	 //    <para>Parse a schema qualified table name into its 3-4 pieces</para>
	 ///Procedure: 0 = [ [ [ Server '.' ] dbName ] '.' ] schema '.' procName
     // </devdoc>
	public static String[] ParseProcedureName(String procedure) {
		String[] parts = null;
		int count, index, indexof, parsedCount;
		parts = new String[4];

		// Null or empty input returns the four-slot array with every slot null.
		if (IsEmpty(procedure)) {
			return parts;
		}
		// Splits on dots from left to right into at most four slots; count ends as the index of
		// the last slot filled. A trailing dot stops the loop without an empty piece ("a." fills
		// only slot 0), but two adjacent dots do store an empty piece.
		for (count = 0, index = 0, indexof = 0; (count < 4); ++count) {
			indexof = string.IndexOf(procedure, '.', index);
			if (-1 == indexof) {
				parts[count] = string.Substring(procedure, index);
				break;
			}
			parts[count] = string.Substring(procedure, index, indexof - index);
			index = indexof + 1;
			if (string.get_Length(procedure) <= index) {
				break;
			}
		}
				
		parsedCount = count;
		// Right-aligns the pieces so the last one always lands in slot 3: "proc" gives
		// {null,null,null,"proc"}, "a.b" gives {null,null,"a","b"}, "a.b.c" gives
		// {null,"a","b","c"}. Four pieces already fill every slot, so no case is needed for 3;
		// with four or more dots count reaches 4 and text after the fourth dot is not stored.
		switch (parsedCount) {
			case 2:
				parts[3] = parts[2];
				parts[2] = parts[1];
				parts[1] = parts[0];
				parts[0] = null;
				break;
			case 1:
				parts[3] = parts[1];
				parts[2] = parts[0];
				parts[1] = null;
				parts[0] = null;
				break;
			case 0:
				parts[3] = parts[0];
				parts[2] = null;
				parts[1] = null;
				parts[0] = null;
				break;
			}
			return parts;
	}
	
}
