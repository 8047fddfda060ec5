/*
 * Stores one unsigned 64-bit value per record in a long array, while the DataStorage base class
 * tracks which records are null through its bit methods. Set and Get go through those bits first.
 * A null record is written as defaultValue, so a stored defaultValue is ambiguous and the base
 * class settles it in Get and Compare. Aggregate walks a list of record numbers, skips nulls, and
 * reduces the rest to a sum, mean, minimum, maximum, first value or variance, handing one kind to
 * the base class. SetCapacity must size values before any record is read or written.
 */
package system.Data.Common;

import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.AggregateType;
import system.Data.ExceptionBuilder;
import system.Data.ExprException;
import system.Decimal;
import system.Objectpeer;
import system.OverflowException;
import system.Type;
import system.UInt64;
import system.Xml.XmlConvert;
import system.array;
import system.math;

public class UInt64Storage extends DataStorage {
    public final static java.lang.String AN_iNET = "system.data";

    static {
        static_inet();
    }

    /**
     * Indexed by record number. SetCapacity replaces it with an array of the new length, so an
     * index at or above the last capacity is out of range.
     */
    public long[] values;
    public static long defaultValue;
    public static java.lang.Object defaultValueAsObject;

    /**
     * Runs once from the static block, so defaultValue is 0 and defaultValueAsObject wraps it
     * before any instance exists.
     */
    static void static_inet() {
        defaultValue = 0;
        defaultValueAsObject = new UInt64(defaultValue & 0xFFFFFFFFL);
    }

    public UInt64Storage() {
        super(Type.GetType("System.UInt64", "mscorlib"));
    }

    public java.lang.Object get_DefaultValue() {
        return defaultValueAsObject;
    }

    /**
     * Picks the reduction from the numeric value of kind. Every branch except the first-value and
     * delegated ones ignores null records and returns DBNull when none remain. A kind with no
     * branch falls out of the switch to the AggregateException at the end.
     */
    public java.lang.Object Aggregate(int[] records, AggregateType kind) {
        boolean hasData = false;
        long longSum = 0;
        long mean = 0;
        long minValue = 0;
        long maxValue = 0;
        int sumRecord = 0;
        int meanCount = 0;
        int meanRecord = 0;
        int count = 0;
        int varRecord = 0;
        int minIndex = 0;
        int minRecord = 0;
        int maxIndex = 0;
        int maxRecord = 0;
        int recordIndex = 0;
        Decimal decimalSum = new Decimal();
        double variance = 0;
        double ratio = 0;
        double sum = 0;
        double sumOfSquares = 0;

        AggregateType aggregateType = null;
        int[] temparray = null;
        hasData = false;
        try {
            aggregateType = kind;
            switch ((int) aggregateType.value__) {

                case 4: {
                    longSum = defaultValue;
                    temparray = records;
                    for (recordIndex = 0; recordIndex < temparray.length; recordIndex++) {
                        sumRecord = temparray[recordIndex];
                        if (!(this.IsNull(sumRecord))) {
                            // Unsigned wrap-around test: if adding makes the sum smaller as an
                            // unsigned number, it overflowed. Example: a sum of 2^64 - 2 plus 3
                            // wraps to 1, which compares below 2^64 - 2, so the overflow exception
                            // is thrown before the add.
                            if (Long.compareUnsigned(longSum + this.values[sumRecord], longSum) < 0) {
                                throw ExprException.Overflow(Type.GetType("System.UInt64",
                                        "mscorlib"));
                            }
                            longSum += this.values[sumRecord];
                            // hasData marks that a non-null value was seen, so an empty or all-null
                            // set returns DBNull rather than 0.
                            hasData = true;
                        }
                    }
                    if (hasData) {
                        return new UInt64(longSum);
                    }
                    return DBNull.Value;
                }
                case 5: {

                    // The mean is summed in Decimal. meanCount counts only non-null records, so it is at
                    // least 1 whenever hasData is set and the division never divides by zero.
                    decimalSum = (Decimal) Decimal.op_Implicit_Decimal_U0(defaultValue).
                            MemberwiseClone();
                    meanCount = 0;
                    temparray = records;
                    for (recordIndex = 0; recordIndex < temparray.length; recordIndex++) {
                        meanRecord = temparray[recordIndex];
                        if (!(this.IsNull(meanRecord))) {
                            decimalSum = ((Decimal) Decimal.op_Addition_Decimal((Decimal) decimalSum.MemberwiseClone(),
                                    Decimal.op_Implicit_Decimal_U0(this.values[meanRecord])).MemberwiseClone());
                            meanCount++;
                            hasData = true;
                        }
                    }
                    if (hasData) {
                        // Worked example: the values 3, 4 and 6 give a sum of 13 and meanCount of 3. The
                        // result is the Decimal 13 / 3 passed through the explicit UInt64
                        // conversion.
                        mean = Decimal.op_Explicit_UInt64(Decimal.op_Division_Decimal((Decimal) decimalSum.
                                MemberwiseClone(), Decimal.op_Implicit_Decimal(meanCount)));
                        return new UInt64(mean);
                    }
                    return DBNull.Value;
                }
                case 6: {
                    // -1 has all 64 bits set, which is the largest value when the bits are read as
                    // unsigned, so the first non-null value can replace it.
                    minValue = -1;
                    for (minIndex = 0; minIndex < records.length; minIndex++) {
                        minRecord = records[minIndex];
                        if (!(this.IsNull(minRecord))) {
                            minValue = math.Min_U01(this.values[minRecord],
                                    minValue);
                            hasData = true;
                        }
                    }
                    if (hasData) {
                        return new UInt64(minValue);
                    }
                    return DBNull.Value;
                }
                case 7: {
                    maxValue = 0;
                    for (maxIndex = 0; maxIndex < records.length; maxIndex++) {
                        maxRecord = records[maxIndex];
                        if (!(this.IsNull(maxRecord))) {
                            maxValue = math.Max_U01(this.values[maxRecord],
                                    maxValue);
                            hasData = true;
                        }
                    }
                    if (hasData) {
                        return new UInt64(maxValue);
                    }
                    return DBNull.Value;
                }
                case 8: {
                    // Returns the stored value of the first listed record without a null check. An
                    // empty list gives Java null, not DBNull.
                    if (records.length > 0) {
                        return new UInt64(this.values[records[0]]);
                    }
                    return null;
                }
                case 9: {
                    return super.Aggregate(records, kind);
                }
                case 10:
                case 11: {
                    // Variance and standard deviation share this branch, and kind is checked at
                    // the end to decide whether to take the square root.
                    count = 0;
                    variance = defaultValue & 0xFFFFFFFFL;
                    ratio = defaultValue & 0xFFFFFFFFL;
                    sum = defaultValue & 0xFFFFFFFFL;
                    sumOfSquares = defaultValue & 0xFFFFFFFFL;


                    temparray = records;
                    for (recordIndex = 0; recordIndex < temparray.length; recordIndex++) {
                        varRecord = temparray[recordIndex];
                        if (!(this.IsNull(varRecord))) {
                            sum += (double) this.values[varRecord];
                            sumOfSquares += (double) this.values[varRecord] * this.values[varRecord];
                            count++;
                        }
                    }
                    // Fewer than two non-null values leave the sample variance undefined, so
                    // DBNull is returned.
                    if (count > 1) {
                        // Sample variance is computed as (n·Σx² − (Σx)²) / (n(n − 1)). Example: 1,
                        // 2 and 3 give n = 3, Σx = 6 and Σx² = 14, so 3·14 − 36 = 6, the ratio is
                        // 6/36, and 6 / (3·2) = 1. The standard deviation is also 1.
                        variance = count * sumOfSquares - sum * sum;
                        ratio = variance / (sum * sum);
                        // A numerator that is negative, or tiny next to the squared sum, is
                        // treated as rounding error from the double sums and set to 0.
                        if ((ratio < 0.000000000000001) || (variance < 0)) {
                            variance = 0;
                        } else {
                            variance /= (double) (count * (count - 1));
                        }
                        if (kind.value__ == AggregateType.StDev.value__) {
                            return new DOuble(math.Sqrt(variance));
                        }
                        return new DOuble(variance);
                    }
                    return DBNull.Value;
                }
            }

        } catch (OverflowException ex) {
            throw ExprException.Overflow(Type.GetType("System.UInt64",
                    "mscorlib"));
        }
        throw ExceptionBuilder.AggregateException(kind.ToString(),
                super.get_DataType());
    }

    /**
     * When either value equals defaultValue the slot may hold a null, so the base class's bits
     * order the records first. Only when the bits compare equal does the numeric comparison
     * decide.
     */
    public int Compare(int recordNo1, int recordNo2) {
        long recordNo1Value = 0;
        long recordNo2Value = 0;
        int compareToValue = 0;
        recordNo1Value = this.values[recordNo1];
        recordNo2Value = this.values[recordNo2];
        if ((UInt64.Equals(recordNo1Value, new UInt64(defaultValue)))
                || (UInt64.Equals(recordNo2Value, new UInt64(defaultValue)))) {

            compareToValue = super.CompareBits(recordNo1, recordNo2);

            if (compareToValue == 0) {

                return UInt64.CompareTo(recordNo1Value, new UInt64(recordNo2Value));

            }
            return compareToValue;
        }
        return UInt64.CompareTo(recordNo1Value, new UInt64(recordNo2Value));
    }

    /**
     * Nulls sort before any value. Two nulls are equal, a null record gives -1 against a value,
     * and a DBNull argument gives 1 against a stored value. The argument is converted to UInt64
     * before comparing.
     */
    public int CompareToValue(int recordNo, java.lang.Object value) {
        boolean isNull = false;
        long recordNoValue = 0;
        long valueInt = 0;
        isNull = IsNull(recordNo);
        if (isNull && Objectpeer.op_Equals(value, DBNull.Value)) {
            return 0;
        }
        if (isNull) {
            return -1;
        }
        if (Objectpeer.op_Equals(value, DBNull.Value)) {
            return 1;
        }
        recordNoValue = this.values[recordNo];
        valueInt = Convert.ToUInt64(value);
        return UInt64.CompareTo(recordNoValue, new UInt64(valueInt));
    }

    public void Copy(int recordNo1, int recordNo2) {
        // Copies the null bit as well as the value, so a null source stays null in the target even
        // though its slot holds defaultValue.
        super.CopyBits(recordNo1, recordNo2);
        this.values[recordNo2] = this.values[recordNo1];
    }

    public java.lang.Object Get(int record) {
        long value = 0;
        value = this.values[record];
        // A stored defaultValue may be a real 0 or a null placeholder, and GetBits returns
        // whichever the base class recorded.
        if (UInt64.Equals(value, new UInt64(defaultValue))) {
            return super.GetBits(record);

        }
        return new UInt64(value);
    }

    public void Set(int record, java.lang.Object value) {
        // When SetBits returns true, the slot gets defaultValue instead of a converted value, so
        // no stale number stays behind for that record.
        if (super.SetBits(record, value)) {

            values[record] = defaultValue;
            return;
        }
        values[record] = Convert.ToUInt64(value);
    }


    public void SetCapacity(int capacity) {
        long[] value = null;
        // Allocates the full new length and copies only min(capacity, old length) entries.
        // Example: shrinking from 10 to 4 keeps records 0 to 3, and growing from 4 to 10 leaves
        // records 4 to 9 at 0. The base capacity is updated afterwards, so both sizes match.
        value = new long[(int) (math.checkUInt32(capacity) & 0xFFFFFFFFL)];
        if (this.values != null) {
            array.Copy(new array(this.values), 0, new array(value), 0,
                    math.Min(capacity, this.values.length));
        }
        this.values = value;
        super.SetCapacity(capacity);
    }

    public java.lang.Object ConvertXmlToObject(java.lang.String xml) {
        return new UInt64(XmlConvert.ToUInt64(xml));
    }

    public java.lang.String ConvertObjectToXml(java.lang.Object value) {
        return XmlConvert.ToString_U0(Convert.ToUInt64(value));
    }


}
