/*
 * Binds ObjectStorage to System.Int32: zero is the default, Convert.ToInt32 produces each stored
 * value, and aggregation goes to AggregateNumbers.
 */
package system.Data.Common;

import system.Convert;
import system.Type;
import system.Int32;
import system.Data.AggregateType;

/**
 * Column storage for System.Int32 values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class Int32Storage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public Int32Storage()
	{
		super(Type.GetType("System.Int32", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new Int32(0);
	}

	public Object ToStored(Object value)
	{
		return new Int32(Convert.ToInt32(value));
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// Integer.parseInt throws NumberFormatException on a decimal point or out-of-range text,
		// such as "1.0".
		return new Int32(Integer.parseInt(s.trim()));
	}
}
