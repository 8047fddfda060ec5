/*
 * Stores arbitrary objects per record in an Object array, with null-ness kept in the base
 * DataStorage bits. Set writes defaultValue for anything SetBits treats as null, and Get hands
 * such slots back to GetBits. Compare and CompareToValue try a direct IComparable comparison first
 * and fall back to CompareWithFamilies. That method ranks values by a coarse family from
 * GetFamily, then compares within a family after converting both sides to double, DateTime,
 * boolean or string. Aggregate rejects every kind, while AggregateNumbers parses values as
 * decimals for numeric aggregates.
 */
package system.Data.Common;

import system.BOolean;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.AggregateType;
import system.Data.ExceptionBuilder;
import system.IComparable;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Type;
import system.TypeCode;
import system.array;
import system.exception;
import system.math;

public class ObjectStorage extends DataStorage
{
	/**
	 * Marker written into slots that hold a null; it is null in this class.
	 */
	public static Object defaultValue;
	public Object[] values;

    static
    {
        defaultValue = null;
    }

    public ObjectStorage()
    {
        // Sets the inherited type field directly to System.Object instead of passing it to a base
        // constructor.
        type = Type.GetType("System.Object", "mscorlib");
    }

    public ObjectStorage(Type type1)
            
    {
    	
         super(type1);
    }

    public Object get_DefaultValue()
    {
    	
        return defaultValue;
    }
    
    public Object Aggregate(int as[], AggregateType aggregatetype)
    {
    	
        // Rejects every aggregate kind for an object column; numeric results come from
        // AggregateNumbers.
        throw ExceptionBuilder.AggregateException(aggregatetype.ToString(), super.get_DataType());
    }
    public int Compare(int i, int j)
    {
    	
        int bitCheck = 0;
        Object value1 = null;
        Object value2 = null;
        Exception e = null;
        // Bits are compared first, so null ordering comes from the base class and the stored
        // objects are looked at only when both bit states match.
        bitCheck = super.CompareBits(i, j);
        if(bitCheck != 0)
        {
        	
            return bitCheck;
        }
        value1 = values[i];
        value2 = values[j];
        if(Objectpeer.op_Equals(value1, value2))
        {
        	
            return 0;
        }
        
        IComparable icomparable;
		// When value1 is IComparable its own CompareTo decides; if that throws, the exception is
		// swallowed and the family comparison below is used instead.
		if(((value1 instanceof IComparable)
        	
            ? (IComparable)value1 : null) != null)
            try
            {
                if((value1 instanceof IComparable))
                {
                	icomparable = (IComparable)value1;
                }
                else
                {
                	icomparable = null;
                }
                return icomparable.CompareTo_IComparable(value2);
            }
            catch(Exception e1)
            {
                Exception temp_e=exception.GetException(e1);
                e = temp_e;
            }
        return CompareWithFamilies(value1, value2);
    }
    public int CompareToValue(int i, Object value)
    {
    	
        Object recordValue = null;
        // Get returns what GetBits gives for a null slot, so recordValue may be null or DBNull
        // here.
        recordValue = Get(i);
        IComparable icomparable;
		// Direct CompareTo is used only when the record's value is IComparable and has the same
		// runtime type as value. Otherwise equal values give 0, null and then DBNull rank below
		// anything else, and the remaining mixed values go through CompareWithFamilies.
		if(((recordValue instanceof IComparable) 
        
            ? (IComparable)recordValue : null) != null && Objectpeer.op_Equals(Objectpeer.GetType(value), Objectpeer.GetType(recordValue)))
        {
        	
        	if((recordValue instanceof IComparable))
        	{
        		icomparable = (IComparable)recordValue;
        	}
        	else {
        		icomparable = null;
        	}
        	return icomparable.CompareTo_IComparable(value);
        	
        }
        if(Objectpeer.op_Equals(recordValue, value))
        {
        	
            return 0;
        }
        if(recordValue == null)
        {
        	
            return -1;
        }
        if(value == null)
        {
        	
            return 1;
        }
        if(Objectpeer.op_Equals(recordValue, DBNull.Value))
        {
        	
            return -1;
        }
        if(Objectpeer.op_Equals(value, DBNull.Value))
        {
        	
            return 1;
        } else
        {
            return CompareWithFamilies(recordValue, value);
        }
    }
    public int CompareWithFamilies(Object value1, Object value2)
    {
    	
        Families family1 = new Families();
        Families family2 = new Families();
        Families family = new Families();
        family1 = (Families)GetFamily(Objectpeer.GetType(value1)).MemberwiseClone();
        family2 = (Families)GetFamily(Objectpeer.GetType(value2)).MemberwiseClone();
        
        // Different families order by their code, so any DATETIME value sorts below any NUMBER,
        // NUMBER below STRING, and STRING below BOOLEAN. Within one family both sides are first
        // converted to a shared type: the numbers 10 and 9.5 compare as doubles and give 1, while
        // the strings "10" and "9" compare by characters and give -1.
        if(family1.value__ < family2.value__)
        {
        	
            return -1;
        }
        if(family1.value__ > family2.value__)
        {
        	
            return 1;
        }
        family = (Families)family1.MemberwiseClone();
        
        IComparable icomparable;
        Comparable comparable;

        switch((int)family.value__)
        {
       
        case 1: // '\001'
        	value1 = new DOuble(Convert.ToDouble(value1));
            value2 = new DOuble(Convert.ToDouble(value2));
            if((value1 instanceof IComparable))
        	{
            	icomparable = (IComparable)value1;
        	}
        	else {
        		icomparable = null;
        	}
            
            return icomparable.CompareTo_IComparable(value2);
        case 0: // '\0'
                value1 = Convert.ToDateTime(value1);
                value2 = Convert.ToDateTime(value2);
                if((value1 instanceof IComparable)) {
                	icomparable = (IComparable)value1;
                }
                else {
                	icomparable = null;
                }
                
                return icomparable.CompareTo_IComparable(value2);
        case 3: // '\003'
        	value1 = new BOolean(Convert.ToBoolean(value1));
            value2 = new BOolean(Convert.ToBoolean(value2));
            if((value1 instanceof IComparable)) {
            	icomparable = (IComparable)value1;
            }
            else {
            	icomparable = null;
            }
                                            
            return icomparable.CompareTo_IComparable(value2);
        case 2: // '\002'
            // The STRING family breaks out of the switch to the text comparison below.
            break;
        }
        
        // Both values are turned into text and compared with String.compareTo, which orders by
        // UTF-16 char values, so "B" sorts before "a".
        value1 = Objectpeer.ToString(value1);
        value2 = Objectpeer.ToString(value2);
 
        String s = (String)value1;
        if((s instanceof Comparable))
        	comparable = (Comparable)s;
        else {
        	comparable = null;
        }
        
        return comparable.compareTo((String)value2);
        		
       
    }
    public void Copy(int i, int j)
    {
    	
        super.CopyBits(i, j);
        values[j] = values[i];
    }
    public Object Get(int i)
    {
    	
        Object obj = null;
        obj = values[i];
        // A slot equal to defaultValue may be a null, so GetBits supplies the result; other slots
        // are returned as stored.
        if(Objectpeer.op_Equals(ObjectStorage.defaultValue, obj))
        {
        	
            return super.GetBits(i);
        } else
        {
        	
            return obj;
        }
    }
    
    
    public Families GetFamily(Type type)
    {
    	
        TypeCode typecod = null;
        // Maps the type's TypeCode to a family; codes with no case fall through to a final check
        // where TimeSpan counts as DATETIME and every other type as STRING.
        typecod = Type.GetTypeCode(type);
        
        TypeCode typecode = typecod;
        
        switch((int)typecode.value__)
        {
        default:
            break;

        case 3: // '\003'
        	
            return Families.BOOLEAN;

        case 16: // '\020'
        	
            return Families.DATETIME;

        case 7: // '\007'
        case 8: // '\b'
        case 9: // '\t'
        case 10: // '\n'
        case 11: // '\013'
        case 12: // '\f'
        case 13: // '\r'
        case 14: // '\016'
        case 15: // '\017'
        	
            return Families.NUMBER;

        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
        case 18: // '\022'
        {
        	
            return Families.STRING;
        }
        }
        if(Objectpeer.op_Equals(Type.GetType("System.TimeSpan", "mscorlib"), type))
        {
        	
            return Families.DATETIME;
        } else
        {
        	
            return Families.STRING;
        }
    }
    /**
     * A value that SetBits takes as null is stored as defaultValue, so Get defers to the bits.
     * Any other value is kept as ToStored gives it.
     */
    public void Set(int i, Object obj)
    {
    	
        if(super.SetBits(i, obj))
        {
        	
            values[i] = ObjectStorage.defaultValue;
        } else
        {
        	
            values[i] = ToStored(obj);
        }
    }
    public void SetCapacity(int i)
    {
    	
        Object newValues[] = null;
        newValues = new Object[(int)(math.checkUInt32(i) & 0xffffffffL)];
        if(values != null)
        {
            array.Copy(new array(values), 0, new array(newValues), 0, math.Min(i, values.length));
        }
        values = newValues;
        super.SetCapacity(i);
    }
    
    public Object ConvertXmlToObject(String s)
    {
    	
        Type type = null;
        ConstructorInfo constructorinfo = null;
        Type argTypes[] = null;
        Object args[] = null;
        // Byte[] and Object columns read the text as base64, matching ConvertObjectToXml. Other
        // column types are built through their constructor that takes a single String when
        // GetConstructor finds one; otherwise the text itself is returned.
        type = super.get_DataType();
        if(Objectpeer.op_Equals(type, Type.GetType("System.Byte[]", "mscorlib")) || Objectpeer.op_Equals(type, Type.GetType("System.Object", "mscorlib")))
        {
        	
        	return Convert.FromBase64String(s);
        }
        argTypes = new Type[1];
        argTypes[0] = Type.GetType("System.String", "mscorlib");
        constructorinfo = type.GetConstructor(argTypes);
        
        if(constructorinfo == null)
        {
        	
            return s;
        } else
        {
            args = new Object[1];
            args[0] = s;
            return constructorinfo.Invoke(args);
        }
    }
    
    /**
     * Byte[] and Object columns write a byte array value as base64, matching
     * ConvertXmlToObject. Other values are written as their ToString text.
     */
    public String ConvertObjectToXml(Object value)
    {
    	if((value instanceof byte[]) && (Objectpeer.op_Equals(super.get_DataType(), Type.GetType("System.Byte[]", "mscorlib")) || Objectpeer.op_Equals(super.get_DataType(), Type.GetType("System.Object", "mscorlib"))))
    	{
    		return Convert.ToBase64String_U0((byte[])value);
    	}
    	
    	return Objectpeer.ToString(value);
    	
    }
    
    /**
     * Sum, mean, minimum, maximum, count, variance and standard deviation over the non-null
     * records. Sum and mean come back in the column's type through ToStored; with no non-null
     * record the result is DBNull.
     */
    public Object AggregateNumbers(int[] records, AggregateType kind)
    {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        double sumSquares = 0;
        int count = 0;
        int extreme = -1;
        for (int record : records)
        {
            if (IsNull(record))
                continue;
            // Each value is read back through its string form into a BigDecimal, so a non-numeric
            // value makes the BigDecimal constructor throw NumberFormatException.
            java.math.BigDecimal number = new java.math.BigDecimal(Convert.ToString(Get(record)).trim());
            sum = sum.add(number);
            sumSquares += number.doubleValue() * number.doubleValue();
            count++;
            // extreme tracks the smallest record by Compare when kind is Min and the largest
            // otherwise; only the minimum and maximum branches use it, returning the stored object
            // through Get.
            if (extreme == -1 || (kind.value__ == AggregateType.Min.value__ ? Compare(record, extreme) < 0 : Compare(record, extreme) > 0))
                extreme = record;
        }
        // Count is answered before the empty check, so a list with no non-null record gives 0
        // rather than DBNull.
        if (kind.value__ == AggregateType.Count.value__)
            return new system.Int32(count);
        if (count == 0)
            return DBNull.Value;
        switch ((int) kind.value__)
        {
            case 4:
                // The exact BigDecimal sum is narrowed to double before ToStored turns it into the
                // column's value.
                return ToStored(new system.DOuble(sum.doubleValue()));
            case 5:
                return ToStored(new system.DOuble(sum.doubleValue() / count));
            case 6:
            case 7:
                return Get(extreme);
            case 10:
            case 11:
                if (count < 2)
                    return DBNull.Value;
                double mean = sum.doubleValue() / count;
                // Sample variance from the sum of squares: for 1, 2, 3 the mean is 2 and the sum
                // of squares 14, so (14 - 3*4) / 2 = 1; the square root is returned for the other
                // kind.
                double variance = (sumSquares - count * mean * mean) / (count - 1);
                return new system.DOuble(kind.value__ == AggregateType.Var.value__ ? variance : Math.sqrt(variance));
            default:
                throw ExceptionBuilder.AggregateException(kind.ToString(), super.get_DataType());
        }
    }

    /**
     * The value as this storage keeps it; an object column keeps it as given.
     */
    public Object ToStored(Object value)
    {
        return value;
    }

    /**
     * Ranking used by CompareWithFamilies; each instance's numeric value is its place in the
     * order, and the four instances are created once in the static block.
     */
    public static class Families extends system.Enum
    {
    	public static final String AN_iNET = "system.data";
		public static Families DATETIME;
    	public static Families NUMBER;
    	public static Families STRING;
    	public static Families BOOLEAN;

        
        public Families()
        {
        }
        
        public Families(long l)
        {
             super(l);
        }
        
        
        static{
        	DATETIME = new Families(0L);
        	NUMBER = new Families(1L);
        	STRING = new Families(2L);
        	BOOLEAN = new Families(3L);
        }
    }
    
    public static final String AN_iNET = "system.data";
}
