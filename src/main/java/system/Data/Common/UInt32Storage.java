/*
 * Binds ObjectStorage to System.UInt32: zero is the default, and Convert.ToUInt32 produces each
 * stored value.
 */
package system.Data.Common;

import system.Convert;
import system.Type;
import system.UInt32;
import system.Data.AggregateType;

/**
 * Column storage for System.UInt32 values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class UInt32Storage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public UInt32Storage()
	{
		super(Type.GetType("System.UInt32", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new UInt32(0);
	}

	public Object ToStored(Object value)
	{
		return new UInt32(Convert.ToUInt32(value));
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// The text is parsed as a long and cut to its low 32 bits, so "4294967295" becomes int -1.
		return new UInt32((int) Long.parseLong(s.trim()));
	}
}
