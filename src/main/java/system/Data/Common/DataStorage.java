/*
 * Serves as the abstract base for per-type column value storage used by a DataTable. Subclasses
 * supply Get, Set, the default value and XML conversion. This class keeps one DBNull flag per
 * record number in the shared dbNullBits array. Comparison, counting and null checks read those
 * flags. CreateStorage picks the concrete subclass from the type code of a column type.
 */
package system.Data.Common;

import system.Collections.BitArray;
import system.DBNull;
import system.Data.AggregateType;
import system.Data.DataTable;
import system.Data.ExceptionBuilder;
import system.IComparable;
import system.Int32;
import system.Objectpeer;
import system.Run;
import system.Type;
import system.TypeCode;

public abstract class DataStorage extends Objectpeer
{
	public Type type;
	public DataTable table;
	/**
	 * Holds one flag per record number, set when the record holds DBNull. It stays null until
	 * SetCapacity runs, so every bit method here needs SetCapacity to be called first.
	 */
	public BitArray dbNullBits;
	public static final String AN_iNET="system.data";
	public DataStorage()
	{
		
	}
	public DataStorage(Type type)
	{
		this.type=type;
	}
	
	public DataTable get_Table()
	{
		return table;
	}
	public void set_Table(DataTable table)
	{
		this.table=table;
	}
	
	public Type get_DataType() 
	{
		return type;
	}
	public abstract 	Object get_DefaultValue();
	// Only aggregate kind 9 is handled: counts the records that are not null.
	public Object Aggregate(int[] recordNos, AggregateType kind)
	{
		
		// Despite its name, this counts records whose null flag is clear. For records {0,1,2} with
		// only record 1 flagged, the result is 2.
		int nullCount=0;
		int len=0;
		if (9== kind.value__) 
        {
            nullCount = 0;
            for (len = 0; len < recordNos.length; len++)
               if(!dbNullBits.Get(recordNos[len]))
                 nullCount++;
            return new Int32(nullCount);
         }
		
		// Every other aggregate kind yields null.
		return null;
	}
	    
	    public void ClearBits(int recordNo)
	    {
	        dbNullBits.Set(recordNo, false);
	    }

    public int CompareBits(int recordNo1, int recordNo2)
    {
        
       boolean isNull1=false;
       boolean isNull2=false;
       isNull1 = dbNullBits.Get(recordNo1);
       isNull2 = dbNullBits.Get(recordNo2);
       // The XOR is 0 when both records are null or both are not, so they compare equal. Otherwise
       // the null record sorts first. For example, record 1 null and record 2 not gives -1.
       if (((isNull1?1:0) ^ (isNull2?1:0)) == 0)
       {
            return 0;
       }
       if (isNull1)
       {
            return -1;
        }
        return 1;
    }

    public int Compare(int recordNo1, int recordNo2)
    {
    	Object objNo1 = null;
    	Object objNo2 = null;
    	objNo1 = Get(recordNo1);
    	Object left = objNo1;
    	// A first value that is not IComparable makes the records compare as equal.
    	IComparable comparable = (left instanceof IComparable) ? ((IComparable) left) : null;
        if (comparable == null)
        {
            return 0;
        }
    	
    	objNo2 = Get(recordNo2);
    	
    	// CompareTo is used only when both runtime types match. Mismatched types fall through to a
    	// result of 0.
    	if(valuesEqual(Objectpeer.GetType(objNo2), Objectpeer.GetType(objNo1)))
    	{
    	 return ( (IComparable)objNo1).CompareTo_IComparable(objNo2);
    	 
    	}
        Run.run(CompareBits(recordNo1, recordNo2));
        return 0;
    }

    public int CompareToValue(int recordNo1, Object value)
    {
    	Object obj = null;
    	obj = Get(recordNo1);
    	// Values of the same type are ordered by CompareTo. Otherwise, equal values give 0, a
    	// stored DBNull sorts before the argument (-1), and a DBNull argument sorts after the
    	// stored value (1). Any other pair gives 0.
    	if((obj instanceof IComparable ? ( IComparable ) obj : null)!=null
    			&& valuesEqual(Objectpeer.GetType(value), Objectpeer.GetType(obj)))
    	{
    		return ((IComparable) obj).CompareTo_IComparable(value);
    	}
    	
    	if (valuesEqual(obj,value))
         {
              return 0;
         }
    	if(valuesEqual(obj,DBNull.Value))
    		  return -1;
    	 if (valuesEqual(value, DBNull.Value))
         {
              return 1;
         }
    	 return 0;
    	 }
     
     public void CopyBits(int srcRecordNo, int dstRecordNo)
     {
         dbNullBits.Set(dstRecordNo, dbNullBits.Get(srcRecordNo));
     }
     
     public abstract 	 Object ConvertXmlToObject(String s);
  public abstract 	String ConvertObjectToXml(Object value);
     /**
      * Moves only the value through Get and Set. The null flag travels separately through
      * CopyBits.
      */
     public void Copy(int recordNo1, int recordNo2)
     {
         Set(recordNo2, Get(recordNo1));
     }
     public abstract 	Object Get(int record);
	
		public Object GetBits(int recordNo)
	        {
	            // A clear flag returns the subclass default value rather than the stored one.
	            if (!dbNullBits.Get(recordNo))
	            {
	                return get_DefaultValue();
	            }
	            return DBNull.Value;
	        }
		
		public boolean IsNull(int recordNo)
		{
			return dbNullBits.Get(recordNo);
		}

	public abstract   void Set(int record, Object value);
	// Records whether the value is DBNull; returns true for DBNull or null.
	public boolean SetBits(int recordNo, Object value)
        {
            boolean isDBNull = false;
            // Only DBNull.Value sets the flag. A plain null clears it but still returns true, so
            // callers can treat both as missing.
            isDBNull = value == DBNull.Value;
            dbNullBits.Set(recordNo, isDBNull);
            if (isDBNull)
            {
                return true;
            }
            return value == null;
        }


	        public void SetCapacity(int capacity)
	        {
	            // The first call creates the flag array. Later calls resize it to the new
	            // capacity.
	            if (dbNullBits == null)
	            {
	                dbNullBits = new BitArray(capacity);
	                return;
	            }
	            dbNullBits.set_Length(capacity);
	        }
	
	public static DataStorage CreateStorage(Type dataType)
	{

	    TypeCode typecode = Type.GetTypeCode(dataType);
	    switch ((int)(typecode.value__))
	    {
	    	// Type codes 0 and 2 have no storage and throw.
	    	case 0:throw ExceptionBuilder.InvalidStorageType(new TypeCode(0L));
	    	// Code 1 yields TimeSpanStorage only when the type equals the TimeSpan type looked up
	    	// by name. Otherwise it yields ObjectStorage for that type.
	    	case 1:if (Objectpeer.op_Equals(Type.GetType("System.TimeSpan,mscorlib", null), dataType))
                   {
                        return new TimeSpanStorage();
                   }
                    return new ObjectStorage(dataType);
	    	case 2:throw ExceptionBuilder.InvalidStorageType(new TypeCode(2L));
	    	case 3 :return new BooleanStorage();
            case 4 : return new CharStorage();
            case 5 :return new SByteStorage();
	        case 6 :return new ByteStorage();
	        case 7 :return new Int16Storage();
	        case 8 : return new UInt16Storage();
	        case 9 :return new Int32Storage();
	        case 10 : return new UInt32Storage();
	        case 11 : return new Int64Storage();
	        case 12 : return new UInt64Storage();
	        case 13 : return new SingleStorage();
	        case 14 : return new DoubleStorage();
	        case 15 : return new DecimalStorage();
	        case 16: return new DateTimeStorage();
	        case 18 : return new StringStorage();
	    	
	    	// Codes not listed, such as 17, are stored as plain objects.
	    	default: return new ObjectStorage(dataType);
	    }	
	  }
	
	 private static boolean valuesEqual(Object source, Object target)
     {
         // Does a null-safe equals. Two nulls are equal, and exactly one null is unequal.
         if (source == null && target == null)
         {
             return true;
         }
         if (source == null || target == null)
         {
             return false;
         }
         try
         {
             return source.equals(target);
         }
         catch (Exception ex)
         {
             return source.equals(target);
         }
     }
               
}
