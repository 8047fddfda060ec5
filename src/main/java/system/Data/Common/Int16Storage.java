/*
 * Binds ObjectStorage to System.Int16: zero is the default, Convert.ToInt16 produces each stored
 * value, and aggregation goes to AggregateNumbers.
 */
package system.Data.Common;

import system.Convert;
import system.Type;
import system.Int16;
import system.Data.AggregateType;

/**
 * Column storage for System.Int16 values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class Int16Storage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public Int16Storage()
	{
		super(Type.GetType("System.Int16", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new Int16((short) 0);
	}

	public Object ToStored(Object value)
	{
		return new Int16(Convert.ToInt16(value));
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// Short.parseShort throws NumberFormatException for text outside -32768 to 32767, such as
		// "40000".
		return new Int16(Short.parseShort(s.trim()));
	}
}
