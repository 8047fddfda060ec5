/*
 * Binds ObjectStorage to System.Single: zero is the default, Convert.ToSingle produces each stored
 * value, and aggregation goes to AggregateNumbers.
 */
package system.Data.Common;

import system.Convert;
import system.Type;
import system.Single;
import system.Data.AggregateType;

/**
 * Column storage for System.Single values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class SingleStorage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public SingleStorage()
	{
		super(Type.GetType("System.Single", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new Single(0f);
	}

	public Object ToStored(Object value)
	{
		return new Single(Convert.ToSingle(value));
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// Float.parseFloat rounds to single precision, so "0.1" keeps only about seven significant
		// digits.
		return new Single(Float.parseFloat(s.trim()));
	}
}
