package system.Data.Common;

import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IColumnMappingCollection;
import system.Data.ITableMapping;
import system.Data.MissingMappingAction;
import system.Data.MissingSchemaAction;
import system.ICloneable;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/**
 * Maps a source table name to a DataSet table name and owns the column mappings for that table.
 */
public class DataTableMapping extends MarshalByRefObject implements  ITableMapping , ICloneable
{
	/**
	 * Created on first use by get_ColumnMappings_ITableMapping. Read it through that getter unless
	 * it is known to exist.
	 */
	private DataColumnMappingCollection ColumnMappings=null;
	private String 	DataSetTable="";
	private String  SourceTable="" ;
	public static final String AN_iNET="system.data";	
	
	public DataTableMapping()
	{
		DataSetTable = "";
        SourceTable = "";
	}
	
	public DataTableMapping(TransparentProxy rp)
    {
        super(rp);
    }
	
	 public DataTableMapping(String sourceTable, String dataSetTable)
        {
            this();
            this.set_SourceTable(sourceTable);
            this.set_DataSetTable(dataSetTable);
        }
	  public DataTableMapping(String sourceTable,String dataSetTable,DataColumnMapping[]  columnMappings)
	  { 
		  this(sourceTable,dataSetTable);
		  // A null or empty array leaves the column mapping collection uncreated.
		  if(columnMappings!=null && columnMappings.length>0)
			  get_ColumnMappings().AddRange(columnMappings);
	  }

	  
    // Summary:
    //     Gets the collection that contains mappings between source columns and System.Data.DataColumn
    //     objects in a System.Data.DataTable.
    //
    // Returns:
    //     A System.Data.Common.DataColumnMappingCollection object.
	public IColumnMappingCollection get_ColumnMappings_ITableMapping()
	{
		if(ColumnMappings==null)
			ColumnMappings=new DataColumnMappingCollection();
		return ColumnMappings;
	}

	public DataColumnMappingCollection get_ColumnMappings()
	{
		return (DataColumnMappingCollection) get_ColumnMappings_ITableMapping();
	}
	
	    //
	    // Summary:
	    //     Gets or sets the table name from a System.Data.DataSet.
	    //
	    // Returns:
	    //     The case-sensitive name of the table from a System.Data.DataSet.
		 public String get_DataSetTable()
		    {
		        return DataSetTable;
		    }
		 public String get_DataSetTable_ITableMapping()
		    {
		        return get_DataSetTable();
		    }
		    public void set_DataSetTable(String dSetTable)
		    {
		        DataSetTable = dSetTable;
		    }
		    public void set_DataSetTable_ITableMapping(String dSetTable)
		    {
		        set_DataSetTable(dSetTable);
		    }
		    // Summary:
		    //     Gets or sets the source table name for a System.Data.DataTable.
		    //
		    // Returns:
		    //     The case-sensitive name of the table from a data source.
		    public String get_SourceTable()
		    {
		        return SourceTable;
		    }
		    public String get_SourceTable_ITableMapping()
		    {
		        return get_SourceTable();
		    }
		    public void set_SourceTable(String srcTable)
		    {
		        SourceTable = srcTable;
		    }
		    public void set_SourceTable_ITableMapping(String srcTable)
		    {
		        set_SourceTable(srcTable);
		    }
	
		    // Summary:
		    //     Returns the System.Data.DataTable named by DataSetTable from the specified
		    //     System.Data.DataSet, or handles its absence according to the
		    //     System.Data.MissingSchemaAction value.
		    //
		    // Parameters:
		    //   dataSet:
		    //     The System.Data.DataSet to search.
		    //
		    //   schemaAction:
		    //     One of the System.Data.MissingSchemaAction values.
		    //
		    // Returns:
		    //     A System.Data.DataTable object.
		    public DataTable GetDataTableBySchemaAction( DataSet dataSet,MissingSchemaAction schemaAction)
		    {
		    	
		        // dataSet must not be null. An existing table is returned whatever the action.
		        if (dataSet.get_Tables().Contains(DataSetTable))
		        { 
		               return dataSet.get_Tables().get_Item(DataSetTable);
		        }
		        switch ((int) schemaAction.value__)
		        {
		           case 1:// MissingSchemaAction.Add
		           case 4:// MissingSchemaAction.AddWithKey
		              // The new table is not added to dataSet in this method.
		              return new  DataTable(DataSetTable);
		           case 2:// MissingSchemaAction.Ignore
		              return null;

		           case 3:// MissingSchemaAction.Error
		              throw new InvalidOperationException("Missing the '" + DataSetTable + "' DataTable for the '" + SourceTable + "' SourceTable.");
		        }
		       
		        // Action values other than 1 to 4 return null.
		        return null;
		   }
		    public String ToString()
		    { 
		        return SourceTable;
		    }

	
	    // Returns null when cloning is not supported.
	    public Object Clone_ICloneable()
	    	{
	    		Object clonedObj = null;
	    		try
	    		{
	    			clonedObj = clone();
	    		}
	    		catch (CloneNotSupportedException cnse) {}
	    		return clonedObj;
	    	}
		
	    //  Summary:
	    //  Returns a System.Data.Common.DataColumnMapping object using the specified System.Data.
	    //  MissingMappingAction value and source column name.
	    //
	    // Parameters:
	    //   sourceColumn:
	    //     The case-sensitive name of the column found in the mappings to be returned.
	    //
	    //   mappingAction:
	    //     One of the System.Data.MissingMappingAction values.
	    //
	    // Returns:
	    //     A System.Data.Common.DataColumnMapping object.
        
	  public DataColumnMapping GetColumnMappingBySchemaAction(String sourceColumn, MissingMappingAction mappingAction)
	      { 
	        // Calling get_ColumnMappings here creates the collection, so the direct field uses
	        // below see a non-null value. The source column lookup is case-sensitive.
	        if (get_ColumnMappings().Contains(sourceColumn))
	        { 
	        	return ColumnMappings.get_Item(sourceColumn) ;
	        }
	        switch (((int) mappingAction.value__)) 
	        {
	          case 1:// MissingMappingAction.Passthrough
	            // The column maps to itself and the new entry stays, so later calls for this
	            // column return it.
	            return ColumnMappings.Add(sourceColumn, sourceColumn);
	          case 2:// MissingMappingAction.Ignore
	            return null;
	          case 3:// MissingMappingAction.Error
	        	// This method throws InvalidOperationException, while the static
	        	// DataColumnMappingCollection version throws SystemException.
	        	throw new InvalidOperationException("Missing SourceColumn mapping for '" + sourceColumn + "'."); 
	        }
	        // Action values other than 1, 2 and 3 return null, as Ignore does.
	        return null;
	      }
	
}
