/*
 * Keeps a column of 64-bit integers in a long array indexed by record number, with null-ness
 * tracked by the base DataStorage bits. A stored 0 is ambiguous, so Set writes 0 for a null, Get
 * hands any 0 slot to GetBits, and Compare consults CompareBits only when a side is 0. Aggregate
 * folds the non-null records into sums, means, extremes or spreads, and reports sum overflow as an
 * Int64 ExprException. SetCapacity must size the array before records are read or written. The XML
 * methods round-trip values as text through XmlConvert.
 */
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

public class Int64Storage extends DataStorage
{
	public static long defaultValue = 0L;
	/**
	 * Boxed zero returned by get_DefaultValue; the static block fills it through static_inet, so
	 * it is set before any instance exists.
	 */
	public static Object defaultValueAsObject;

	/**
	 * One slot per record number; its length follows the last SetCapacity call.
	 */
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
	 * Picks the aggregate by the numeric value of kind. Each branch skips records whose null bit
	 * is set and answers DBNull when none remain, except the first-value branch and the branch
	 * passed to the base class.
	 */
	public Object Aggregate(int[] records, AggregateType kind)
	{
		boolean hasData = false;
		long longResult = 0;
		long max = Long.MIN_VALUE;
		long min = Long.MAX_VALUE;
		int meanCount = 0;
		int varCount = 0;
		double variance;
		double ratio;
		double sum;
		double sumOfSquares;
		Object object = null;
		Decimal decimalSum = new Decimal();
        hasData = false;
        
        try
        {
        	switch((int)kind.value__)
            {
                case 4: // '\004'
                    longResult = 0L;
                    for (int i : records) {
                        if (!IsNull(i))
                        {
                            try
                            {
                                // addExact throws instead of wrapping, so adding 1 to
                                // Long.MAX_VALUE is caught and rethrown as an Int64 overflow.
                                longResult = Math.addExact(longResult, values[i]);
                            }
                            catch(ArithmeticException _aex)
                            {
                                throw ExprException.Overflow(Type.GetType("System.Int64", "mscorlib"));
                            }
                            hasData = true;
                        }
                    }
                    if (hasData)
                    {
                        object = new Int64(longResult);
                        break;
                    }
                    object = DBNull.Value;
                    break;
    
                case 5: // '\005'
                    decimalSum = new Decimal(0);
                    meanCount = 0;
                    for (int i : records) {
                        if (!IsNull(i))
                        {
                            // The running total is a Decimal, so summing many large longs does not
                            // wrap before the division by the count.
                            decimalSum = (Decimal) Decimal.op_Addition_Decimal((Decimal) decimalSum.MemberwiseClone(), Decimal.op_Implicit_Decimal(values[i])).MemberwiseClone();
                            meanCount++;
                            hasData = true;
                        }
                    }
                    if (hasData)
                    {
                        // The Decimal quotient is narrowed back to a long by op_Explicit_Int64, so
                        // the mean is returned in the column type rather than as a fraction.
                        longResult = Decimal.op_Explicit_Int64(Decimal.op_Division_Decimal((Decimal) decimalSum.MemberwiseClone(), Decimal.op_Implicit_Decimal(meanCount)));
                        object = new Int64(longResult);
                        break;
                    }
                    object = DBNull.Value;
                    break;
    
                case 6: // '\006'
                    // Starting at Long.MAX_VALUE means any stored value replaces it; hasData
                    // separates a real result from the untouched start value.
                    min = 0x7fffffffffffffffL;
                    for (int j1 = 0; j1 < records.length; j1++)
                    {
                    	int k = records[j1];
                        if (!IsNull(k))
                        {
                            min = math.Min(values[k], min);
                            hasData = true;
                        }
                    }
                    if (hasData)
                    {
                        object = new Int64(min);
                        break;
                    }
                    object = DBNull.Value;
                    break;
    
                case 7: // '\007'
                    max = 0x8000000000000000L;
                    for (int j2 = 0; j2 < records.length; j2++)
                    {
                    	int l = records[j2];
                        if (!IsNull(l))
                        {
                            max = math.Max(values[l], max);
                            hasData = true;
                        }
                    }
                    if (hasData)
                    {
                        object = new Int64(max);
                        break;
                    }
                    object = DBNull.Value;
                    break;
    
                case 8: // '\b'
                    if (records.length > 0)
                    {
                        // Takes the value stored for the first listed record; an empty list yields
                        // plain null rather than DBNull.
                        object = new Int64(values[records[0]]);
                        break;
                    }
                    object = null;
                    break;
            		
                case 9: // '\t'
                    object = super.Aggregate(records, kind);
                    break;
                case 10: // '\n'
                case 11: // '\013'
                    varCount = 0;
                    variance = 0.0D;
                    ratio = 0.0D;
                    sum = 0.0D;
                    sumOfSquares = 0.0D;
                    
                    for (int m = 0; m < records.length; m++)
                    {
                    	int n = records[m];
                        if (!IsNull(n))
                        {
                        	// Values are widened to double before squaring, so a square such as
                        	// 3e9 * 3e9 does not overflow long arithmetic.
                        	sum += (double)values[n];
                            sumOfSquares += (double)values[n] * (double)values[n];
                            varCount++;
                        }
                    }
                    // With fewer than two non-null values there is no sample spread, so the result
                    // is DBNull.
                    if (varCount > 1)
                    {
                        // sample variance; tiny or negative results from rounding count as zero
                        variance = (double)varCount * sumOfSquares - sum * sum;
                        // Worked example for 1, 2, 3: count 3, sum 6, sum of squares 14, so 3*14 -
                        // 36 = 6, the ratio is 6/36, and dividing by 3*2 gives 1.0; StDev then
                        // returns its square root.
                        ratio = variance / (sum * sum);
                        if (ratio < 1E-15D || variance < 0.0D)
                            variance = 0.0D;
                        else
                            variance /= varCount * (varCount - 1);
                        
                        if (kind.value__ == AggregateType.StDev.value__)
                        {
                            object = new DOuble(math.Sqrt(variance));
                            break;
                        }
                        object = new DOuble(variance);
                        break;
                    }
                    object = DBNull.Value;
                    break;

                default:
                    // Any kind without a branch here is rejected with an aggregate exception
                    // naming the kind and the column type.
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
	 * When neither stored value is 0 the longs are compared directly; otherwise CompareBits
	 * decides if it reports a difference, and the longs are compared only when it returns 0.
	 */
	public int Compare(int recordNo1, int recordNo2)
	{
		long value1 = 0L;
		long value2 = 0L;
		value1 = values[recordNo1];
        value2 = values[recordNo2];
        
        // a stored zero may stand for a null, so let the null bits decide first
        if (value1 == 0L || value2 == 0L)
        {
            int bitCheck = super.CompareBits(recordNo1, recordNo2);
            if (bitCheck != 0)
                return bitCheck;
            
        }
        if (value1 > value2)
            return 1;
        if (value1 != value2)
            return -1;
        
        return 0;
        
	}
	
	/**
	 * Null records sort below any value: two nulls are equal, a null record gives -1, and a
	 * non-null record against DBNull gives 1. The argument is converted with Convert.ToInt64
	 * before the comparison.
	 */
	public int CompareToValue(int recordNo1, Object value)
	{
		boolean isNull = false;
		long recordValue = 0L;
		isNull = IsNull(recordNo1);
        long longValue = 0L;
        if (isNull && Objectpeer.op_Equals(value, DBNull.Value))
            return 0;
        
        if (isNull)
            return -1;
        
        if (Objectpeer.op_Equals(value, DBNull.Value))
            return 1;
        
        recordValue = values[recordNo1];
        longValue = Convert.ToInt64(value);
        if (recordValue > longValue)
            return 1;
        if (recordValue != longValue)
            return -1;
        return 0;
	}
	
public void Copy(int recordNo1, int recordNo2)
{
	// Copies the null bits along with the value so a 0 in the target slot is read back the same
	// way as in the source.
	super.CopyBits(recordNo1, recordNo2);
	values[recordNo2] = values[recordNo1];
}

public Object Get(int record)
{
	long value = 0L;
	value = values[record];
	// A 0 slot may be a real zero or a null, so GetBits decides which object to return; any other
	// value is boxed as Int64.
	if (value == 0L)
        return super.GetBits(record);
	
	return new Int64(value);
}
	public void Set(int record, Object value)
	{
		// SetBits returns true when it has recorded the value as null; the slot is then cleared to
		// 0 so Get defers to the bits.
		if (super.SetBits(record, value))
        {
            values[record] = 0L;
            return;
        }
        values[record] = Convert.ToInt64(value);
    }

	public void SetCapacity(int capacity)
    {
        long[] destinationArray = null;
        // The new array keeps the first min(capacity, old length) values; growing leaves the extra
        // slots at 0 and shrinking drops the tail. The base capacity is updated after the array is
        // replaced.
        destinationArray = new long[(int) (( math.checkUInt32(capacity)) & 0xffffffffL)];
        if (values != null)
            array.Copy(new array(values), 0, new array(destinationArray), 0, math.Min(capacity, values.length));
        
        values = destinationArray;
        super.SetCapacity(capacity);
    }
	
	public Object ConvertXmlToObject(String s)
	{
	    // Parses with XmlConvert.ToInt64, the inverse of ConvertObjectToXml, which writes through
	    // Convert.ToInt64 and XmlConvert.ToString.
	    return new Int64(XmlConvert.ToInt64(s));
	}
	
	public String ConvertObjectToXml(Object value)
	{
	    return XmlConvert.ToString(Convert.ToInt64(value));
	}
}
