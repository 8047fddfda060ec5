package system.Data.Common;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Data.IColumnMapping;
import system.Data.IColumnMappingCollection;
import system.Data.MissingMappingAction;
import system.IndexOutOfRangeException;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.array;

/**
 * Ordered list of DataColumnMapping objects. Lookups by source column are case-sensitive and
 * return the first match in list order. Lookups by DataSet column ignore case.
 */
public final class DataColumnMappingCollection extends MarshalByRefObject implements IColumnMappingCollection,IList, ICollection, IEnumerable 
      {
	  
	/**
	 * Only the no-argument constructor creates this list; the proxy constructor leaves it null.
	 */
	private arrayList items = null;
	public static final String AN_iNET="system.data";
	public DataColumnMappingCollection()
        {
          items=new arrayList();
        }
	public DataColumnMappingCollection(TransparentProxy rp)
	{
		super(rp);
	}
    // Summary:
    //     Gets the number of elements contained in the collection.
    //
    // Returns:
    //     The number of elements in the collection.
    public 	int get_Count()
	{
		return items.get_Count();
	}
    public 	int get_Count_ICollection()
	{
		return get_Count();
	}
    //
    // Summary:
    //     Gets a value indicating whether access to the collection is synchronized (thread-safe).
    //
    // Returns:
    //     Always false.
    public 	boolean get_IsSynchronized_ICollection()
	{
		return false;
	}
    //
    // Summary:
    //     Gets an object that can be used to synchronize access to the collection.
    //
    // Returns:
    //     Always null.
    public 	Object get_SyncRoot_ICollection()
	{
		return null;
	}

	// Returns null when the index is out of range.
	public Object get_Item_IList(int index)
	{
		if (index>=0 && index<get_Count()) 
			return items.get_Item(index);
		return null;
	}

	    //
    // Returns:
    //     A System.Data.Common.DataColumnMapping object .
	public DataColumnMapping get_Item(int index)
	{
		return (DataColumnMapping) get_Item_IList(index);
	}	
	
	public void set_Item_IList(int index, Object value)
	{
		items.set_Item(index, value);
	}

	 public void set_Item(int index, DataColumnMapping value)
	{
		items.set_Item(index, value);
	} 
	
	 //
    // Summary:
    //     Retrieves the System.Data.Common.DataColumnMapping object with the specified System.Data.
    //     DataColumnMapping.SourceColumn name.
    //
    // Parameters:
    //   sourceColumn:
    //     The name of the System.Data.Common.DataColumnMapping to find.
    //
    // Returns:
    //     A System.Data.Common.DataColumnMapping object, or null if none matches.
	  public Object get_Item_IColumnMappingCollection(String sourceColumn)
	{
		DataColumnMapping dcMapping = null;
		IEnumerator iEnum = null;
		// Walks the backing list directly, because this class's own GetEnumerator returns null.
		iEnum = items.GetEnumerator();
		while (iEnum.MoveNext_IEnumerator()) 
           {
               dcMapping = (DataColumnMapping)iEnum.get_Current_IEnumerator();
               // Case-sensitive comparison. If source columns are duplicated, the earliest entry
               // wins.
               if (dcMapping.get_SourceColumn().equals(sourceColumn))
                  
          
					return dcMapping;
				
		    }
		return null;  
		
	}   

	 // Replaces the mapping with the given source column; does nothing if there is none.
	 public void set_Item_IColumnMappingCollection(String sourceColumn, Object value)
	{
		DataColumnMapping dcMapping = null;
		IEnumerator iEnum = null;
		iEnum = items.GetEnumerator();
		while (iEnum.MoveNext_IEnumerator()) 
           {
               dcMapping = (DataColumnMapping)iEnum.get_Current_IEnumerator();
               if (dcMapping.get_SourceColumn().equals(sourceColumn))
               { 
          			// IndexOf(String) repeats the lookup to find the position to overwrite.
          			items.set_Item(IndexOf(sourceColumn), value);
					return;   	
		        }	
            }
	}

	  public DataColumnMapping get_Item(String sourceColumn)
	{
		return (DataColumnMapping) get_Item_IColumnMappingCollection(sourceColumn);
	}

	 public void set_Item(String sourceColumn, DataColumnMapping value)
	{
		set_Item_IColumnMappingCollection(sourceColumn, value);
	}
    //
    // Summary:
    //     Adds the specified System.Data.Common.DataColumnMapping object to the System.
    //     Data.Common.DataColumnMappingCollection.
    //
    // Parameters:
    //   sourceColumn:
    //     The name of the source column.
    //
    //   dataSetColumn:
    //     The name of the System.Data.DataTable.
    //
    // Returns:
    //     The System.Data.Common.DataColumnMapping object that was added to the collection.
	public DataColumnMapping Add(String sourceColumn, String dataSetColumn)
	{
		DataColumnMapping dcMapping = new  DataColumnMapping(sourceColumn, dataSetColumn);
		items.Add(dcMapping);
		return dcMapping;
	}

	public IColumnMapping Add_IColumnMappingCollection(String sourceColumn, String dataSetColumn)
	{
		return Add(sourceColumn, dataSetColumn);
	}
	
	 //
	    // Summary:
	    //     Adds a System.Data.Common.DataColumnMapping object to the end
	    //     of the System.Data.Common.DataColumnMappingCollection.
	    //
	    // Parameters:
	    //   value:
	    //     The System.Data.Common.DataColumnMapping object to add to the end
	    //     of the System.Data.Common.DataColumnMappingCollection.
	    //
	    // Returns:
	    //     The zero-based index of the new System.Data.Common.DataColumnMapping object.
	public int Add(Object value) throws SystemException
	{
		if (value instanceof DataColumnMapping)
		   {
        	     // Validate runs before the mapping is stored, so a generated name such as
        	     // "SourceColumn1" is checked against the existing entries only. Validate does not
        	     // use the -1 index.
        	     Validate(-1, (DataColumnMapping)value);
          	     items.Add(value);
                 // IndexOf scans from the start and returns the first element equal to value. That
                 // is the new last slot unless an equal element was already present.
                 return IndexOf(value);
        }
		   throw new SystemException("The object passed in was not a DataColumnMapping Object ");
	}

	public int Add_IList(Object value) throws SystemException
	{
		return Add(value);
	}

	    public void AddRange(DataColumnMapping[] values)
        {
          // A null array throws before anything is added. Each element goes through Add(Object),
          // so a null element throws from Validate and the elements before it stay in the
          // collection.
          int length = values.length;
          for (int i = 0; i < length; i++)
          {
            this.Add(values[i]);
            }
        }
    //
    // Summary:
    //     Removes all System.Data.Common.DataColumnMapping objects from the System.Data.Common.DataColumnMappingCollection.
	public void Clear()
	{
		// Nothing happens on an empty collection.
		if (get_Count() > 0)
		{
			items.Clear();
		}
	}

	public void Clear_IList()
	{
		Clear();
	}
	
	 //
    // Summary:
    //     Gets a value that indicates whether a System.Data.Common.DataColumnMapping
    //     object with the specified System.Data.Common.DataColumnMapping.SourceColumn
    //     name exists in the collection.
    //
    // Parameters:
    //   value:
    //     The name of the System.Data.Common.DataColumnMapping object to find.
    //
    // Returns:
    //     true if the System.Data.Common.DataColumnMappingCollection contains the System.
    //     Data.Common.DataColumnMapping object; otherwise false.
	
	public boolean Contains(String value)
	{
		// The source column is resolved to a mapping first. With no match, null is passed on to
		// items.Contains.
		return items.Contains(get_Item(value));
		
	}

	public boolean Contains_IColumnMappingCollection(String value)
	{
		return Contains(value);
	}
	
	// Summary:
    //     Determines whether the collection contains the specified object.
    //
    // Parameters:
    //   value:
    //     The object to find.
    //
    // Returns:
    //     true if the collection contains the object; otherwise, false.
	public boolean Contains(Object value)
	{
		
		return items.Contains(value);
		
	}

	public boolean Contains_IList(Object value)
	{
		return Contains(value);
	}
	//
    // Summary:
    //     Copies the System.Data.Common.DataColumnMappingCollection elements to the
    //     specified System.Array, starting at the specified destination System.Array
    //     index.
    //
    // Parameters:
    //   array:
    //     The System.Array to copy the elements of the System.Data.Common.DataColumnMappingCollection
    //     to.
    //
    //   index:
    //     The zero-based relative index in array at which copying begins.
	public void CopyTo(array arr, int index)
	{
		items.CopyTo(arr, index);
		
	}

	public void CopyTo_ICollection(array arr, int index)
	{
		CopyTo(arr, index);
	}
	
	public int IndexOf(Object value)
	{
		// Uses the stored element's equals, so value may be null. Returns -1 when nothing matches.
		for (int index = 0; index < get_Count(); index++) 
		     if (items.get_Item(index).equals(value))
		          
			      return index;
		return -1;
	}

	public int IndexOf_IList(Object value)
	{
		return IndexOf(value);
	}
	 //
    // Summary:
    //     Gets the location of the specified System.Data.Common.DataColumnMapping
    //     within the collection.
    //
    // Parameters:
    //   sourceColumn:
    //     The name of the System.Data.Common.DataColumnMapping to find.
    //
    // Returns:
    //     The zero-based location of the specified System.Data.Common.DataColumnMapping
    //     that has the specified System.Data.Common.DataColumnMapping.SourceColumn
    //     value.
	public int IndexOf(String sourceColumn)
	{
		// An unknown source column gives a null mapping, which equals no stored element, so the
		// result is -1.
		return IndexOf(get_Item(sourceColumn));
	}

	public int IndexOf_IColumnMappingCollection(String sourceColumn)
	{
		return IndexOf(sourceColumn);
	}
	    //
	    // Summary:
	    //     Inserts an System.Data.Common.DataColumnMapping object into the System.Data.Common.DataColumnMappingCollection
	    //     at the specified index.
	    //
	    // Parameters:
	    //   index:
	    //     The zero-based index at which to insert the System.Data.Common.DataColumnMapping
	    //     object.
	    //
	    //   value:
	    //     The System.Data.Common.DataColumnMapping object to insert.
		
		public void Insert(int index, Object value) throws ArgumentOutOfRangeException
		{
			 // index may equal Count, which appends at the end. The range check comes first, so an
			 // out-of-range index is reported even when value has the wrong type.
			 if ( index > get_Count() || index < 0 )
       		          throw new ArgumentOutOfRangeException("Insertion index was out of range.  Must be non-negative and less than or equal to size.");
			 if (value instanceof DataColumnMapping)
			  {
        	                   Validate(-1,(DataColumnMapping)value);
                               items.Insert( index, value ) ;
                               return;
              }
             throw new ArgumentOutOfRangeException ("Object is not a DataColumnMapping Or Index Out of Range . ");
		}

		public void Insert_IList(int index, Object value) throws ArgumentOutOfRangeException
		{
			Insert(index, value);
		}
	//
    // Summary:
    //     Removes the specified System.Data.Common.DataColumnMapping object from the
    //     collection.
    //
    // Parameters:
    //   value:
    //     The System.Data.Common.DataColumnMapping object to remove.
	
	
		 public void Remove(Object value) throws SystemException
		{
			 int index ;
			  // A value of another type and a mapping not in the collection both raise the same
			  // exception.
			  if (!(value instanceof DataColumnMapping ) || !Contains( value)) 
			        throw new SystemException("The object passed in was not a DataColumnMapping Object ");
			  // Removes the first stored element equal to value.
			  index= IndexOf((DataColumnMapping)value);
			  RemoveAt( index ) ;
		}

		 public void Remove_IList(Object value) throws SystemException
		{
			 Remove(value);
		}
	    //
	    // Summary:
	    //     Removes the System.Data.Common.DataColumnMapping object at the specified
	    //     index from the collection.
	    //
	    // Parameters:
	    //   index:
	    //     The zero-based index where the System.Data.Common.DataColumnMapping object
	    //     is located.
		 public void RemoveAt( int index ) throws IndexOutOfRangeException
	    {
	        // Out-of-range indices throw IndexOutOfRangeException here, whereas Insert throws
	        // ArgumentOutOfRangeException.
	        if ( index >=0 && index < get_Count() )  {
	            items.RemoveAt( index ) ;
	            return ;
			     }
	         throw new IndexOutOfRangeException("A DataColumnMapping object does not exist with the specified index. ");
	    }

		 public void RemoveAt_IList( int index ) throws IndexOutOfRangeException
	    {
	        RemoveAt( index ) ;
	    }
	    //
	    // Summary:
	    //     Removes the System.Data.Common.DataColumnMapping object with the specified
	    //     System.Data.Common.DataColumnMapping.SourceColumn name from the collection.
	    //
	    // Parameters:
	    //   sourceColumn:
	    //     The name of the System.Data.Common.DataColumnMapping to remove.
	  public void RemoveAt(String sourceColumn) throws IndexOutOfRangeException
	    {
	         int index = 0 ;
	         // Case-sensitive match on the source column. An unknown name throws instead of doing
	         // nothing.
	         index = IndexOf( sourceColumn ) ;
	        if ( index != -1 )
	        {
	            this.RemoveAt( index ) ;
	        }
	        else
	        {
	            throw new IndexOutOfRangeException("A DataColumnMapping object does not exist with the specified source Column name. ");
	        }
	  }

	  public void RemoveAt_IColumnMappingCollection(String sourceColumn) throws IndexOutOfRangeException
	    {
	        RemoveAt( sourceColumn ) ;
	  }
    //
    // Summary:
    //     Gets the System.Data.Common.DataColumnMapping object with the specified System.
    //     Data.DataTable name.
    //
    // Parameters:
    //   value:
    //     The name of the System.Data.DataTable to find.
    //
    // Returns:
    //     The System.Data.Common.DataColumnMapping object with the specified System.
    //     Data.DataTable name.
	  public IColumnMapping GetByDataSetColumn_IColumnMappingCollection(String value)
	  {
		DataColumnMapping dcMapping = null;
		
		IEnumerator iEnum = null;
		iEnum = items.GetEnumerator();
		while (iEnum.MoveNext_IEnumerator()) 
           {
               dcMapping = (DataColumnMapping)iEnum.get_Current_IEnumerator();
               // DataSet column names are compared ignoring case. Unlike the source-column
               // indexer, a miss throws rather than returning null.
               if (dcMapping.get_DataSetColumn().equalsIgnoreCase(value))
                            return dcMapping;
         }
        throw new IndexOutOfRangeException("An DataColumnMapping with DataSetColumn '" + value + "' is not contained by this DataColumnMappingCollection.");
	  }

	  public DataColumnMapping GetByDataSetColumn(String value)
	  {
		return (DataColumnMapping) GetByDataSetColumn_IColumnMappingCollection(value);
	  }

	    public int IndexOfDataSetColumn(String dataSetColumn)
        {
          for (int index = 0; index < this.get_Count(); index++)
          {
              String mappedColName=((DataColumnMapping)items.get_Item(index)).get_DataSetColumn();
              // Same case-insensitive match as GetByDataSetColumn, but a miss gives -1 instead of
              // an exception.
              if (mappedColName.equalsIgnoreCase(dataSetColumn))
              { 
                return index;
              }
             
          }
          return -1;
    }
	    public static DataColumnMapping GetColumnMappingBySchemaAction(DataColumnMappingCollection columnMappings,
        	                                                               String sourceColumn, MissingMappingAction mappingAction)
	    {
          // Case-sensitive lookup. An existing mapping is returned whatever the action.
          DataColumnMapping dColumnMapping = columnMappings.get_Item(sourceColumn);
          if (dColumnMapping != null)
          {
            return dColumnMapping;
          }
          if (mappingAction.value__ == MissingMappingAction.Error.value__)
          {
              throw new SystemException("Missing SourceColumn mapping: '" + sourceColumn+"'");
          }
          if(mappingAction.value__==MissingMappingAction.Ignore.value__)
          {
                return null;
          }
          if(mappingAction.value__==MissingMappingAction.Passthrough.value__)
          {
            // The new mapping maps the column to itself and stays in the collection, so the next
            // lookup for this column finds it without reaching the action again.
            return columnMappings.Add(sourceColumn, sourceColumn);
          }
         
    	// Action values other than 1, 2 and 3 return null, as Ignore does.
    	return null;
    }

    public boolean get_IsReadOnly_IList()
    {
    	return false;
    }

    public boolean get_IsFixedSize_IList()
    {
    	return false;
    }

    // Enumeration is not supported; always returns null.
    public IEnumerator 	GetEnumerator()
    {
    	return null;
    }

    public IEnumerator GetEnumerator_IEnumerable()
    {
    	return GetEnumerator();
    }
    
    // Throws on a null mapping and gives a mapping without a source column
    // the first unused name "SourceColumn1", "SourceColumn2", ...
    public void Validate(int index,DataColumnMapping value)
    {
    	String str="";
          if (value == null)
          {
            throw new ArgumentNullException("value");
          }
          str = value.get_SourceColumn();
          // A non-empty name is kept as it is, even if another mapping already uses it.
          if ((str != null) && (str.length() != 0))
          {
            return;
          }
          // The index parameter is reused as the counter, so the caller's value has no effect.
          index = 1;
          // Tries SourceColumn1 upward and takes the first name not in use. Example: with
          // SourceColumn1 and SourceColumn2 present it settles on SourceColumn3; with only
          // SourceColumn2 present it takes SourceColumn1.
          do
          {
             str = new StringBuffer().append("SourceColumn").append(index).toString();
             index++;
           }while (IndexOf(str) != -1);
           value.set_SourceColumn(str);
     }


    }
