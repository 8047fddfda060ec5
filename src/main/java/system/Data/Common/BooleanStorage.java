/*
 * Column storage for boolean values: a boolean array indexed by record number holds the values,
 * while the DataStorage base keeps null markers through its Bits methods. Set writes false into
 * the slot whenever SetBits returns true, so Compare and Get consult the base only when a slot is
 * false. Aggregate handles Min, Max and First itself, hands case 9 to the base and throws for any
 * other kind. SetCapacity must allocate the array before any record is read or written.
 */
package system.Data.Common;

import system.BOolean;
import system.Convert;
import system.DBNull;
import system.Data.AggregateType;
import system.Data.ExceptionBuilder;
import system.Data.ExprException;
import system.Objectpeer;
import system.OverflowException;
import system.Type;
import system.Xml.XmlConvert;
import system.array;
import system.math;

public class BooleanStorage extends DataStorage {

	public static boolean defaultValue             = false;
	public static Object  defaultValueAsObject     = new BOolean(false);

	/**
	 * One slot per record; null until SetCapacity allocates it.
	 */
	public boolean[] values;

	public static final String AN_iNET           = "system.data";

	public BooleanStorage() { 
		super(Type.GetType("System.Boolean", "mscorlib"));
	}

	public Object get_DefaultValue() {
		return defaultValueAsObject;
	}

	public Object Aggregate(int[] records, AggregateType kind) {
		Object       result = null;
		int           i, recordNo;
		boolean       hasData;

		try {
			switch ((int) kind.value__) {

			// Min turns false as soon as any non-null record is false, so {true, null, false}
			// gives false; when every record is null the result is DBNull.
			case 6:
				// Min
				hasData = false;
				boolean min = true;
				for (i = 0; i < records.length; i++) {
					recordNo = records[i];
					if (!IsNull(recordNo)) {
						if (!values[recordNo])
							min = false;
						hasData = true;
					}
				}
				if (hasData)
					result = new BOolean(min);
				else
					result = DBNull.Value;
				break;

			// Max turns true as soon as any non-null record is true; all-null input gives DBNull.
			case 7:
				// Max
				hasData = false;
				boolean max = false;
				for (i = 0; i < records.length; i++) {
					recordNo = records[i];
					if (!IsNull(recordNo)) {
						if (values[recordNo])
							max = true;
						hasData = true;
					}
				}
				if (hasData)
					result = new BOolean(max);
				else
					result = DBNull.Value;
				break;

			// Reads the first record's slot directly, false when that record is null; an empty
			// array yields null, not DBNull.
			case 8:
				// First
				if (records.length > 0)
					result = new BOolean(values[records[0]]);
				else
					result = null;
				break;

			case 9:
				return super.Aggregate(records, kind);

			default:
				throw ExceptionBuilder.AggregateException(kind.ToString(), super.get_DataType());
			}
		} catch (OverflowException ex) {
			// Any overflow during aggregation resurfaces as an ExprException naming
			// System.Boolean.
			throw ExprException.Overflow(Type.GetType("System.Boolean", "mscorlib"));
		}
		return result;
	}

	/**
	 * False orders before true; when either side is false, CompareBits settles the null case
	 * first, and only a zero result falls through to the value comparison.
	 */
	public int Compare(int recordNo1, int recordNo2) {

		boolean valueNo1 = values[recordNo1];
		boolean valueNo2 = values[recordNo2];

		if (valueNo1 == false || valueNo2 == false) {
			int bitCheck = super.CompareBits(recordNo1, recordNo2);
			if (bitCheck != 0) {
				return bitCheck;
			}
		}

		if (valueNo1 == valueNo2)
			return 0;
		if (!valueNo1)
			return -1;
		return 1;

	}

	/**
	 * A null record equals DBNull and sorts before any non-null value; otherwise value goes
	 * through Convert.ToBoolean and false orders before true.
	 */
	public int CompareToValue(int recordNo, Object value) {
		boolean recordNoIsNull = IsNull(recordNo);
		if (recordNoIsNull && Objectpeer.op_Equals(value, DBNull.Value)) {
			return 0;
		}

		if (recordNoIsNull) {
			return -1;
		}

		if (Objectpeer.op_Equals(value, DBNull.Value)) {
			return 1;
		}
		boolean current = values[recordNo];
		boolean objval= Convert.ToBoolean(value);

		if (current == objval)
			return 0;
		if (!current)
			return -1;
		return 1;

	}
	
	/**
	 * Copies the null marker and the value together, so a null source leaves the target null with
	 * false in its slot.
	 */
	public void Copy(int recordNo1, int recordNo2) {
		super.CopyBits(recordNo1, recordNo2);
		values[recordNo2] = values[recordNo1];
	}

	public Object Get(int record) {
		boolean recValue = values[record];
		if (recValue == false) {
			return super.GetBits(record);
		}
		return new BOolean(recValue);
	}

	   public void Set(int record, Object value) {
	   if (super.SetBits(record, value)) {
		   values[record] = false;
	   }
	   else
		   values[record] = Convert.ToBoolean(value);
	   }

	/**
	 * Shrinking keeps only the first capacity slots and growing pads with false; the base is
	 * resized after the new array is in place.
	 */
	public void SetCapacity(int capacity) {
		boolean[] temp = new boolean[capacity];
		if (values != null)
			array.Copy(new array(values), 0, new array(temp), 0, math.Min(capacity, values.length));
		values = temp;
		super.SetCapacity(capacity);
	}

	public Object ConvertXmlToObject(String s) {
		return new BOolean(XmlConvert.ToBoolean(s));
	}

	public String ConvertObjectToXml(Object value) {
		return XmlConvert.ToString(Convert.ToBoolean(value));
	}
}
