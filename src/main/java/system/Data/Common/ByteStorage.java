/*
 * Column storage for byte values, read as unsigned 0 to 255 through 0xFF masks: a byte array
 * indexed by record number holds the values, and the DataStorage base keeps null markers. Set
 * stores 0 whenever SetBits returns true, so Compare and Get consult the base only for zero slots.
 * Aggregate computes Sum, Mean, Min, Max, First, Var and StDev over the listed records, and all of
 * them except First skip null records. Any OverflowException is turned into an ExprException for
 * System.Byte.
 */
package system.Data.Common;

import system.BYte;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.AggregateType;
import system.Data.ExceptionBuilder;
import system.Data.ExprException;
import system.Objectpeer;
import system.OverflowException;
import system.Type;
import system.UInt64;
import system.Xml.XmlConvert;
import system.array;
import system.math;

public class ByteStorage extends DataStorage {

	public static byte    defaultValue			= (byte)0;
	public static Object  defaultValueAsObject = new BYte((byte)0);

	/**
	 * One slot per record; null until SetCapacity allocates it.
	 */
	public byte[] values;

	public static final String AN_iNET           = "system.data";

	public ByteStorage() {
		super(Type.GetType("System.Byte", "mscorlib"));
	}

	public Object get_DefaultValue() {
		return defaultValueAsObject;
	}

	public Object Aggregate(int[] records, AggregateType kind) {
		boolean       hasData      = false;
		long         longValue    = 0;
		int           i;
		int			  meanRecord =0, count = 0, recordIndex =0, minIndex = 0, minRecord = 0, maxIndex = 0;
		int			  maxRecord = 0, varCount = 0, varRecord = 0;
		byte           minbyte = 0, maxbyte = 0, mean = 0;
		double        squareSum = 0.0d, sum = 0.0d, ratio = 0.0d;
		long meanSum =0;
		Object result = null;
		AggregateType   aggregaType = null;
		int[] arrayInt= null;

		try {
			hasData = false;

			aggregaType = kind;

			switch ((int) aggregaType.value__) {
			case 4:
				// Sum
				longValue = 0;
				arrayInt = records;
				for (recordIndex = 0; recordIndex<records.length; recordIndex++)   
				{
					i=arrayInt[recordIndex];
					if (!IsNull(i)) {
						longValue = Math.abs((longValue& 0xFFFFFFFFl) + (values[i] & 0xFF & 0xFFFFFFFFl));
						hasData = true;
					}
				} 

				if (hasData)
					result = new UInt64((longValue& 0xFFFFFFFFl));
				else
					result = DBNull.Value;
				break;

			case 5:
				// Mean
				meanSum = 0;
				count = 0;
				arrayInt = records;
				for (recordIndex=0; recordIndex< records.length; recordIndex++) {

					meanRecord=arrayInt[recordIndex];
					if (!IsNull(meanRecord)) {
						meanSum += ((math.checkUToInt64(values[meanRecord]))&0xFFl)&0xFFFFFFFFl;
						count++;
						hasData = true;
					}
				}

				if (hasData) {
					mean= (byte) (int) (math.checkByte(meanSum/count) & 0xFFFFFFFFl);
					result = new BYte((byte) (mean & 0xFF));
				} else
					result = DBNull.Value;
				break;

			case 6:
				// Min
				minbyte=-1;
				for (minIndex = 0; minIndex < records.length; minIndex++) {
					minRecord=records[minIndex]; 	
					if (!IsNull(minRecord)) {
						minbyte=math.Min_U01(values[minRecord],minbyte);
						hasData = true;
					}
				}
				if (hasData)
					result = new BYte((byte) (minbyte & 0xFF));
				else
					result = DBNull.Value;
				break;

			case 7:
				// Max
				maxbyte=0;
				for (maxIndex = 0; maxIndex < records.length; maxIndex++) {
					maxRecord=records[maxIndex];
					if (!IsNull(maxRecord)) {
						maxbyte=math.Max_U01(values[maxRecord],maxbyte);
						hasData = true;
					}
				}
				if (hasData)
					result = new BYte((byte) (maxbyte & 0xFF));
				else
					result = DBNull.Value;
				break;

			// Reads the first record's slot directly, which is 0 when that record is null; an
			// empty array yields null rather than DBNull.
			case 8:
				// First
				if (records.length > 0)
					result = new BYte((byte) (values[records[0]]&0xFF));
				else
					result = null;
				break;


			case 9:
				return super.Aggregate(records, kind);


			case 10:
				// Var
			case 11:
				// StDev
				// single pass over the running sum and sum of squares

				varCount = 0;
				squareSum = 0.0d;
				sum = 0.0d;
				ratio = 0.0d;
				arrayInt = records;

				for (recordIndex=0; recordIndex< records.length; recordIndex++) {
					varRecord=arrayInt[recordIndex];
					if(!IsNull(varRecord)) {
						sum += (double)(values[varRecord]&0xFF);
						squareSum = squareSum + ((double)(values[varRecord]&0xFF) * (values[varRecord]&0xFF));
						varCount++;
					}
				}

				// Fewer than two non-null values give DBNull.
				if( varCount > 1) {
					squareSum = varCount * squareSum - sum * sum;
					// A negative numerator, or one tiny next to (Σx)², is treated as rounding
					// noise and set to 0; if every value is 0 the ratio is NaN, both tests pass,
					// and 0 divided by n(n−1) is still 0.
					ratio = squareSum / (sum * sum);
					if( !(ratio < 1e-15) && !(squareSum < 0) )
						squareSum /= (varCount * (varCount - 1.0));
					else
						squareSum = 0.0d;

					if( kind.value__ == AggregateType.StDev.value__ )
						result = new DOuble(math.Sqrt(squareSum));
					else
						result = new DOuble(squareSum);
				}
				else
					result = DBNull.Value;
				break;

			default:
				throw ExceptionBuilder.AggregateException(kind.ToString(), super.get_DataType());
			}
		} catch (OverflowException ex) {
			throw ExprException.Overflow(Type.GetType("System.Byte", "mscorlib"));
		}
		return result;
	}

	/**
	 * Compares unsigned; if the first is neither greater nor equal it is smaller. CompareBits runs
	 * only when a slot holds 0, the value Set leaves for nulls, and a nonzero result from it wins.
	 */
	public int Compare(int recordNo1, int recordNo2) {
		byte valueNo1 = 0;
		byte valueNo2 = 0;
		int    bitCheck  = 0;

		valueNo1  = values[recordNo1];
		valueNo2  = values[recordNo2];
		if (valueNo1 == 0 || valueNo2 == 0) {
			bitCheck = super.CompareBits(recordNo1, recordNo2);
			if (bitCheck != 0) {
				return bitCheck;
			}
		}

		if ((valueNo1&0xFF) > (valueNo2&0xFF))
			return 1;
		if(valueNo1 != valueNo2)
			return -1;
		return 0;
	}

	/**
	 * A null record equals DBNull and sorts before any non-null value; otherwise value goes
	 * through Convert.ToByte and both are compared unsigned, so 200 sorts after 100.
	 */
	public int CompareToValue(int recordNo, Object value) {
		boolean  isNull     = false;
		byte recordValue = 0;
		byte byteValue= 0;
		isNull = IsNull(recordNo); 

		if (isNull == true && Objectpeer.op_Equals(value, DBNull.Value)) {
			return 0;
		}

		if (isNull == true) {
			return -1;
		}

		if (Objectpeer.op_Equals(value, DBNull.Value)) {
			return 1;
		}

		recordValue=values[recordNo];
		byteValue= Convert.ToByte(value);

		if ((recordValue&0xFF) > (byteValue&0xFF))
			return 1;
		if (recordValue != byteValue)
			return -1;
		return 0;
	}

	/**
	 * Copies the null marker and the value together.
	 */
	public void Copy(int recordNo1, int recordNo2) {
		super.CopyBits(recordNo1, recordNo2);
		values[recordNo2] = values[recordNo1];
	}

	/**
	 * A nonzero slot never belongs to a null record, so only a 0 defers to GetBits.
	 */
	public Object Get(int record) {
		byte recValue = 0;
		recValue=values[record];
		if (recValue == 0) {
			return super.GetBits(record);
		}
		return new BYte(recValue);
	}

	public void Set(int record, Object value) {
		if (super.SetBits(record, value)) {
			values[record] = 0;
		}
		else {
			values[record] = Convert.ToByte(value);
		}
	}

	/**
	 * The capacity passes through math.checkUInt32, and its low 32 bits size the new array;
	 * existing values up to the smaller length are copied before the base is resized.
	 */
	public void SetCapacity(int capacity) {
		 byte[] arraybyte = null;
		long numArr= math.checkUInt32(capacity)&0xFFFFFFFFl;
		arraybyte=new byte[(int)numArr];
		if (values != null)
			array.Copy(new array(values), 0 , new array(arraybyte), 0, math.Min(capacity, values.length));
		values = arraybyte;
		super.SetCapacity(capacity);
	}

	public Object ConvertXmlToObject(String s) {
		return new BYte(XmlConvert.ToByte(s));
	}

	public String ConvertObjectToXml(Object value) {
		return XmlConvert.ToString_U0(Convert.ToByte(value));
	}
}
