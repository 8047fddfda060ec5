/*
 * Pairs a source column name with a DataSet column name, and resolves the DataSet column in a
 * given DataTable according to a missing-schema action.
 */
package system.Data.Common;

import system.Data.DataColumn;
import system.Data.DataTable;
import system.Data.IColumnMapping;
import system.Data.MissingSchemaAction;
import system.ICloneable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.exception;

public final class DataColumnMapping extends MarshalByRefObject implements IColumnMapping, ICloneable {
	private String SourceColumn = "";
	private String DataSetColumn = "";
	
	public static final String AN_iNET = "system.data";
	
	
	public DataColumnMapping() {
		super();
		SourceColumn = "";
		DataSetColumn = "";
	}
	
	/**
	 * The fields start as empty strings from this() and are then replaced by the arguments,
	 * including null, since the setters do not check them.
	 */
	public DataColumnMapping(String sourceColumn, String dataSetColumn) {
		this();
		set_SourceColumn(sourceColumn);
		set_DataSetColumn(dataSetColumn);
	}
	
	public DataColumnMapping(TransparentProxy proxy) {
		super(proxy);
	}
		
	public String get_DataSetColumn() {
		return DataSetColumn;
	}	
	public String get_DataSetColumn_IColumnMapping() {
		return this.get_DataSetColumn();
	}	
	public void set_DataSetColumn(String dSetCol) {
		DataSetColumn = dSetCol;
	}	
	public void set_DataSetColumn_IColumnMapping(String dSetCol) {
		this.set_DataSetColumn(dSetCol);
	}	
	public String get_SourceColumn() {
		return SourceColumn;
	}	
	public String get_SourceColumn_IColumnMapping() {
		return this.get_SourceColumn();
	}	
	public void set_SourceColumn(String srcCol) {
		SourceColumn = srcCol;
	}	
	public void set_SourceColumn_IColumnMapping(String srcCol) {
		this.set_SourceColumn(srcCol);
	}	
	/**
	 * Returns the field-by-field copy made by Object.clone, or null when clone throws
	 * CloneNotSupportedException.
	 */
	public Object Clone_ICloneable() {
		Object clonedObj = null;
		try 
		{
			clonedObj  = this.clone();
		}
		catch(CloneNotSupportedException cnse)
		{
			
		}
		return clonedObj;
	}	
	/**
	 * Looks up DataSetColumn by name. Values 1 and 4 return the existing column or a new
	 * DataColumn of dataType that is not added to dataTable. Value 2 returns null when the column
	 * is missing, and value 3 throws when it is missing, e.g. "Missing the DataColumn 'Price' for
	 * the SourceColumn 'price'." Values 2 and 3 otherwise return the existing column, and any
	 * other value returns a new DataColumn built with no arguments.
	 */
	public DataColumn GetDataColumnBySchemaAction(DataTable dataTable, Type dataType, MissingSchemaAction schemaAction) {
		boolean hasColumn = dataTable.get_Columns().Contains(this.get_DataSetColumn());
		switch ((int)(schemaAction.value__)) {
			case 1:				
				if (hasColumn) {		
					return dataTable.get_Columns().get_Item(DataSetColumn);
				}	
				return new DataColumn(DataSetColumn, dataType);
			case 2:			
				if (!hasColumn) {		
					return null;
				}	
				break;
			case 3:
				break;
			case 4:				
				if (hasColumn) {		
					return dataTable.get_Columns().get_Item(DataSetColumn);
				}	
				return new DataColumn(DataSetColumn, dataType);
			default:
				return new DataColumn();
		}
		if (hasColumn) {
			return dataTable.get_Columns().get_Item(DataSetColumn);
		}	
		throw new exception((new StringBuffer()).append("Missing the DataColumn '").append(DataSetColumn).append("' for the SourceColumn '").append(SourceColumn).append("'.").toString());
	}	
	/**
	 * Returns only the source column name, not the pair.
	 */
	public String ToString() {
		return SourceColumn;
	}
}
