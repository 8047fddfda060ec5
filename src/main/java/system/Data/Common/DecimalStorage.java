/*
 * Binds ObjectStorage to System.Decimal: zero is the default, Convert.ToDecimal produces each
 * stored value, and aggregation goes to AggregateNumbers.
 */
package system.Data.Common;

import system.Convert;
import system.Type;
import system.Decimal;
import system.Data.AggregateType;

/**
 * Column storage for System.Decimal values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class DecimalStorage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public DecimalStorage()
	{
		super(Type.GetType("System.Decimal", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new Decimal(0);
	}

	public Object ToStored(Object value)
	{
		return Convert.ToDecimal(value);
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// Surrounding whitespace is removed first, so " 1.5 " reads as 1.5.
		return Decimal.Parse(s.trim());
	}
}
