/*
 * Keeps strings in the shared values array and orders them with one rule, CompareStrings, which
 * ignores case unless the bound table is case-sensitive. Record and value comparisons sort nulls
 * first, and aggregation scans the records once.
 */
package system.Data.Common;

import system.Convert;
import system.DBNull;
import system.Type;
import system.Data.AggregateType;
import system.Data.ExceptionBuilder;

/**
 * Column storage for strings. Values are kept as text; comparisons follow the table's
 * CaseSensitive setting.
 */
public class StringStorage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public StringStorage()
	{
		super(Type.GetType("System.String", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return "";
	}

	public Object ToStored(Object value)
	{
		return (value instanceof String) ? value : Convert.ToString(value);
	}

	private int CompareStrings(String s1, String s2)
	{
		boolean caseSensitive = table != null && table.get_CaseSensitive();
		return caseSensitive ? s1.compareTo(s2) : s1.compareToIgnoreCase(s2);
	}

	/**
	 * A null record sorts first.
	 */
	public int Compare(int record1, int record2)
	{
		// The text comparison runs only when CompareBits returns 0 and record1 is not null.
		int bits = CompareBits(record1, record2);
		if (bits != 0 || IsNull(record1))
			return bits;
		return CompareStrings((String) values[record1], (String) values[record2]);
	}

	public int CompareToValue(int record, Object value)
	{
		boolean isNull = IsNull(record);
		boolean valueNull = value == null || value == DBNull.Value;
		if (isNull || valueNull)
			return (isNull == valueNull) ? 0 : (isNull ? -1 : 1);
		return CompareStrings((String) values[record], Convert.ToString(value));
	}

	/**
	 * Only minimum, maximum and count apply to text.
	 */
	public Object Aggregate(int[] records, AggregateType kind)
	{
		if (kind.value__ == AggregateType.Min.value__ || kind.value__ == AggregateType.Max.value__ || kind.value__ == AggregateType.Count.value__)
			return AggregateNumbersOrText(records, kind);
		throw ExceptionBuilder.AggregateException(kind.ToString(), get_DataType());
	}

	private Object AggregateNumbersOrText(int[] records, AggregateType kind)
	{
		int count = 0;
		int extreme = -1;
		for (int record : records)
		{
			if (IsNull(record))
				continue;
			count++;
			// The first non-null record seeds the extreme, and strict comparisons keep the
			// earliest of equal strings. With no non-null records, Min and Max give DBNull and
			// Count gives 0.
			if (extreme == -1 || (kind.value__ == AggregateType.Min.value__ ? Compare(record, extreme) < 0 : Compare(record, extreme) > 0))
				extreme = record;
		}
		if (kind.value__ == AggregateType.Count.value__)
			return new system.Int32(count);
		return (extreme == -1) ? DBNull.Value : values[extreme];
	}

	public Object ConvertXmlToObject(String s)
	{
		return s;
	}

	public String ConvertObjectToXml(Object value)
	{
		return (String) value;
	}
}
