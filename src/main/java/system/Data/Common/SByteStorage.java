/*
 * Binds ObjectStorage to System.SByte: zero is the default, Convert.ToSByte produces each stored
 * value, and aggregation goes to AggregateNumbers.
 */
package system.Data.Common;

import system.Convert;
import system.Type;
import system.SByte;
import system.Data.AggregateType;

/**
 * Column storage for System.SByte values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class SByteStorage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public SByteStorage()
	{
		super(Type.GetType("System.SByte", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new SByte((byte) 0);
	}

	public Object ToStored(Object value)
	{
		return new SByte(Convert.ToSByte(value));
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// Byte.parseByte accepts only -128 to 127, so "200" throws NumberFormatException.
		return new SByte(Byte.parseByte(s.trim()));
	}
}
