/*
 * Binds ObjectStorage to System.UInt16: zero is the default, and Convert.ToUInt16 produces each
 * stored value.
 */
package system.Data.Common;

import system.Convert;
import system.Type;
import system.UInt16;
import system.Data.AggregateType;

/**
 * Column storage for System.UInt16 values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class UInt16Storage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public UInt16Storage()
	{
		super(Type.GetType("System.UInt16", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new UInt16((short) 0);
	}

	public Object ToStored(Object value)
	{
		return new UInt16(Convert.ToUInt16(value));
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// The text is parsed as an int and cut to its low 16 bits, so "65535" becomes short -1;
		// the full unsigned range fits in a signed short.
		return new UInt16((short) Integer.parseInt(s.trim()));
	}
}
