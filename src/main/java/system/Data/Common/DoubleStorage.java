package system.Data.Common;

import system.Convert;
import system.Type;
import system.DOuble;
import system.Data.AggregateType;

/**
 * Column storage for System.Double values. Every value is converted to that type when stored; sums,
 * means and extremes work on the numbers.
 */
public class DoubleStorage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public DoubleStorage()
	{
		super(Type.GetType("System.Double", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new DOuble(0d);
	}

	public Object ToStored(Object value)
	{
		return new DOuble(Convert.ToDouble(value));
	}

	public Object Aggregate(int[] records, AggregateType kind)
	{
		return AggregateNumbers(records, kind);
	}

	public Object ConvertXmlToObject(String s)
	{
		// Double.parseDouble also accepts "NaN" and "Infinity"; other non-numeric text throws
		// NumberFormatException.
		return new DOuble(Double.parseDouble(s.trim()));
	}
}
