/*
 * Declares an adapter contract between a data source and a DataSet. Fill loads data, FillSchema
 * returns DataTables for the given schema type, and Update works from a DataSet. Table mappings
 * and the missing-mapping and missing-schema settings are exposed alongside these methods.
 */
package system.Data;

public interface  IDataAdapter 
{
	public static final String AN_iNET = "system.data";

	MissingMappingAction get_MissingMappingAction_IDataAdapter();
	void                 set_MissingMappingAction_IDataAdapter(MissingMappingAction value);

	MissingSchemaAction  get_MissingSchemaAction_IDataAdapter();
	void                 set_MissingSchemaAction_IDataAdapter(MissingSchemaAction value);

	ITableMappingCollection get_TableMappings_IDataAdapter();
	
	DataTable[] FillSchema_IDataAdapter(DataSet dataSet, SchemaType schemaType);
	                int Fill_IDataAdapter(DataSet dataSet);

	IDataParameter[] GetFillParameters_IDataAdapter();
	                         int Update_IDataAdapter(DataSet dataSet);
}
