package system.Data.Common;

import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.AggregateType;
import system.Data.ExceptionBuilder;
import system.Data.ExprException;
import system.Decimal;
import system.Int64;
import system.Objectpeer;
import system.OverflowException;
import system.Type;
import system.Xml.XmlConvert;
import system.array;
import system.math;

/**
 * Column storage for long values in a flat array indexed by record number. A null record also
 * holds 0, so null state lives in the base class bits.
 */
public class Int64Storage extends DataStorage
{
	public static long defaultValue = 0L;
	public static Object defaultValueAsObject;

	public long[] values;
	public static final String AN_iNET = "system.data";
	
	static
	{
		static_inet();
	}
	
	static void static_inet()
	{
        defaultValueAsObject = new Int64(0L);
	}
	
	public Int64Storage()
	{
		super(Type.GetType("System.Int64", "mscorlib"));
        
	}
	
	public Object get_DefaultValue()
	{
		return defaultValueAsObject;
	}
	
	/**
	 * Aggregates over the given record numbers and skips null records. The switch works on the
	 * numeric kind value. Any OverflowException raised inside becomes an Int64 overflow expression
	 * error.
	 */
	public Object Aggregate(int[] records, AggregateType kind)
	{
		boolean flag = false;
		long num1 = 0;
		long num3 = Long.MIN_VALUE;
		long num4 = Long.MAX_VALUE;
		int num6 = 0;
		int num7 = 0;
		double num8;
		double num9;
		double num10;
		double num11;
		Object object = null;
		Decimal decimal1 = new Decimal();
        flag = false;
        
        try
        {
        	switch((int)kind.value__)
            {
                // Kind 4 adds the non-null values. With no non-null record the result is DBNull,
                // not 0.
                case 4: // '\004'
                    num1 = 0L;
                    for (int i : records) {
                        if (!IsNull(i))
                        {
                            try
                            {
                                num1 = Math.addExact(num1, values[i]);
                            }
                            catch(ArithmeticException _aex)
                            {
                                throw ExprException.Overflow(Type.GetType("System.Int64", "mscorlib"));
                            }
                            flag = true;
                        }
                    }
                    if (flag)
                    {
                        Int64 int64 = new Int64(num1);
                        object = int64;
                        break;
                    }
                    DBNull cantEvenConveyStandardKnowledgeIntT = DBNull.Value;
                    object = cantEvenConveyStandardKnowledgeIntT;
                    break;
    
                // Kind 5 sums in Decimal so the running total does not wrap at the long limit. It
                // then divides by the count of non-null records and converts the result back to
                // long.
                case 5: // '\005'
                    decimal1 = new Decimal(0);
                    num6 = 0;
                    for (int i : records) {
                        if (!IsNull(i))
                        {
                            decimal1 = (Decimal) (Decimal.op_Addition_Decimal((Decimal) decimal1.MemberwiseClone(), Decimal.op_Implicit_Decimal(values[i]))).MemberwiseClone();
                            num6++;
                            flag = true;
                        }
                    }
                    if (flag)
                    {
                        num1 = Decimal.op_Explicit_Int64(Decimal.op_Division_Decimal((Decimal) decimal1.MemberwiseClone(), Decimal.op_Implicit_Decimal(num6)));
                        Int64 int64_1 = new Int64(num1);
                        object = int64_1;
                        break;
                    }
                    DBNull cantEvenConveyStandardKnowledgeIntT0 = DBNull.Value;
                    object = cantEvenConveyStandardKnowledgeIntT0;
                    break;
    
                // Kind 6 starts at the largest long. The flag, not the start value, tells an empty
                // set apart from a real minimum equal to Long.MAX_VALUE.
                case 6: // '\006'
                    num4 = 0x7fffffffffffffffL;
                    for (int j1 = 0; j1 < records.length; j1++)
                    {
                    	int k = records[j1];
                        if (!IsNull(k))
                        {
                            num4 = math.Min(values[k], num4);
                            flag = true;
                        }
                    }
                    if (flag)
                    {
                        Int64 int64_2 = new Int64(num4);
                        object = int64_2;
                        break;
                    }
                    DBNull cantEvenConveyStandardKnowledgeIntT1 = DBNull.Value;
                    object = cantEvenConveyStandardKnowledgeIntT1;
                    break;
    
                // Kind 7 mirrors the minimum case, starting at the smallest long.
                case 7: // '\007'
                    num3 = 0x8000000000000000L;
                    for (int j2 = 0; j2 < records.length; j2++)
                    {
                    	int l = records[j2];
                        if (!IsNull(l))
                        {
                            num3 = math.Max(values[l], num3);
                            flag = true;
                        }
                    }
                    if (flag)
                    {
                        Int64 int64_3 = new Int64(num3);
                        object = int64_3;
                        break;
                    }
                    DBNull cantEvenConveyStandardKnowledgeIntT2 = DBNull.Value;
                    object = cantEvenConveyStandardKnowledgeIntT2;
                    break;
    
                // Kind 8 takes the first record as listed, without a null check. An empty list
                // gives null, not DBNull.
                case 8: // '\b'
                    if (records.length > 0)
                    {
                        Int64 int64_4 = new Int64(values[records[0]]);
                        object = int64_4;
                        break;
                    }
                    object = null;
                    break;
            		
                case 9: // '\t'
                    object = super.Aggregate(records, kind);
                    break;
                // Kinds 10 and 11 share one pass over the sum and the sum of squares, and 11
                // returns the square root. Example: values 1, 2, 3 give n 3, sum 6 and squares 14,
                // so (3*14 - 36) / (3*2) = 1.
                case 10: // '\n'
                case 11: // '\013'
                    num7 = 0;
                    num8 = 0.0D;
                    num9 = 0.0D;
                    num10 = 0.0D;
                    num11 = 0.0D;
                    
                    for (int m = 0; m < records.length; m++)
                    {
                    	int n = records[m];
                        if (!IsNull(n))
                        {
                        	num10 += (double)values[n];
                            num11 += (double)values[n] * (double)values[n];
                            num7++;
                        }
                    }
                    // Fewer than two non-null values give DBNull.
                    if (num7 > 1)
                    {
                        // sample variance; tiny or negative results from rounding count as zero
                        num8 = (double)num7 * num11 - num10 * num10;
                        num9 = num8 / (num10 * num10);
                        if (num9 < 1E-15D || num8 < 0.0D)
                            num8 = 0.0D;
                        else
                            num8 /= num7 * (num7 - 1);
                        
                        if (kind.value__ == 11L)
                        {
                            DOuble double1 = new DOuble(math.Sqrt(num8));
                            object = double1;
                            break;
                        }
                        DOuble double2 = new DOuble(num8);
                        object = double2;
                        break;
                    }
                    DBNull cantEvenConveyStandardKnowledgeIntT8 = DBNull.Value;
                    object = cantEvenConveyStandardKnowledgeIntT8;
                    break;

                default:
                    throw ExceptionBuilder.AggregateException(kind.ToString(), super.get_DataType());
            }
        }
        catch(OverflowException _ex)
        {
            throw ExprException.Overflow(Type.GetType("System.Int64", "mscorlib"));
        }
        return object;
	}
	
	/**
	 * Orders two records. Equal non-zero values compare equal without looking at the null bits.
	 */
	public int Compare(int recordNo1, int recordNo2)
	{
		long num1 = 0L;
		long num2 = 0L;
		num1 = values[recordNo1];
        num2 = values[recordNo2];
        
        // a stored zero may stand for a null, so let the null bits decide first
        if (num1 == 0L || num2 == 0L)
        {
            int num3 = super.CompareBits(recordNo1, recordNo2);
            if (num3 != 0)
                return num3;
            
        }
        if (num1 > num2)
            return 1;
        if (num1 != num2)
            return -1;
        
        return 0;
        
	}
	
	/**
	 * A null record sorts before any value and equals DBNull. The value is converted to long
	 * before comparing.
	 */
	public int CompareToValue(int recordNo1, Object value)
	{
		boolean flag = false;
		long num1 = 0L;
		flag = IsNull(recordNo1);
        long num2 = 0L;
        if (flag && Objectpeer.op_Equals(value, DBNull.Value))
            return 0;
        
        if (flag)
            return -1;
        
        if (Objectpeer.op_Equals(value, DBNull.Value))
            return 1;
        
        num1 = values[recordNo1];
        num2 = Convert.ToInt64(value);
        if (num1 > num2)
            return 1;
        if (num1 != num2)
            return -1;
        return 0;
	}
	
/**
 * Bits and value are copied together so the target keeps the source's null state.
 */
public void Copy(int recordNo1, int recordNo2)
{
	super.CopyBits(recordNo1, recordNo2);
	values[recordNo2] = values[recordNo1];
}

/**
 * A stored zero may be a null, so the base class answers from the bits for it.
 */
public Object Get(int record)
{
	long num1 = 0L;
	num1 = values[record];
	if (num1 == 0L)
        return super.GetBits(record);
	
	Int64 int64 = new Int64(num1);
	return int64;
}
	public void Set(int record, Object value)
	{
		// When SetBits reports a null, 0 is stored so Get falls back to the bits.
		if (super.SetBits(record, value))
        {
            values[record] = 0L;
            return;
        }
        values[record] = Convert.ToInt64(value);
    }

	/**
	 * Shrinking keeps only the first capacity entries. The base capacity is updated after the
	 * array is replaced.
	 */
	public void SetCapacity(int capacity)
    {
        long[] destinationArray = null;
        destinationArray = new long[(int) (( math.checkUInt32(capacity)) & 0xffffffffL)];
        if (values != null)
            array.Copy(new array(values), 0, new array(destinationArray), 0, math.Min(capacity, values.length));
        
        values = destinationArray;
        super.SetCapacity(capacity);
    }
	
	/**
	 * Text is read and written through XmlConvert's Int64 forms, so this method and
	 * ConvertObjectToXml round-trip.
	 */
	public Object ConvertXmlToObject(String s)
	{
	    Int64 int64 = new Int64(XmlConvert.ToInt64(s));
	    return int64;
	}
	
	public String ConvertObjectToXml(Object value)
	{
	    return XmlConvert.ToString(Convert.ToInt64(value));
	}
}
