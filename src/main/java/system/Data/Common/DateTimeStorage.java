/*
 * Stores one DateTime column value per record in the values array and uses DateTime.MinValue
 * (defaultValue) as a sentinel. When a slot holds the sentinel, the base class's per-record bits
 * decide whether the record is null or a real MinValue, and they supply the stored object; other
 * slots are read directly. Set writes the array and touches the bits only for null, DBNull or
 * MinValue, and Get, IsNull, Compare and CompareToValue follow the same two-step check.
 * SetCapacity allocates values, so it must run before any record is read or written.
 */
package system.Data.Common;

import system.Convert;
import system.DBNull;
import system.Data.AggregateType;
import system.Data.ExceptionBuilder;
import system.Data.ExprException;
import system.DateTime;
import system.Int32;
import system.Objectpeer;
import system.OverflowException;
import system.Run;
import system.Type;
import system.Xml.XmlConvert;
import system.array;
import system.math;

public class DateTimeStorage extends DataStorage {
    
    /**
     * The static block sets this to DateTime.MinValue; defaultValueAsObject refers to the same
     * instance.
     */
    public static DateTime defaultValue;
    public static Object defaultValueAsObject;
    public DateTime[] values;
    public static final String AN_iNET = "system.data";
    public DateTimeStorage(){
        super(Type.GetType("System.DateTime", "mscorlib"));
    }
    
    public Object get_DefaultValue() {
        return defaultValueAsObject;
    }
    
    public Object Aggregate(int[] records, AggregateType kind) {
        boolean hasData = false;
        DateTime maxvalue = new DateTime();
        DateTime minvalue = new DateTime();
        int len = 0;
        int record = 0;
        int length = 0;
        int minRecord = 0;
        int nullcount = 0;
        int count = 0;
        AggregateType aggregatety = null;
        DateTime tempMax = null;
        DateTime tempMin = null;
	 
        hasData = false;
        try
        {
            aggregatety = kind;
            switch ((int) aggregatety.value__)
            {
                case 6:
                {
                    // smallest non-null value
                    maxvalue = (DateTime) DateTime.MaxValue.MemberwiseClone();
                    for (len = 0; len < records.length; len++)
                    {
                        record = records[len];
                        if (!this.IsNull(record))
                        {
                            // Keeps the earlier of the running value and this record; starting
                            // from MaxValue, dates arriving in the order d2, d1, d3 with d1 < d2 <
                            // d3 leave d1.
                            if (DateTime.Compare(this.values[record], (DateTime) maxvalue.MemberwiseClone()) >= 0)
                                tempMax = maxvalue;
                            else
                                tempMax = this.values[record];
                            maxvalue = (DateTime) tempMax.MemberwiseClone();
                            hasData = true;
                        }
                    }
                    // hasData shows that at least one non-null record was seen. Empty or all-null
                    // input gives DBNull.
                    if (hasData)
                    {
                        return maxvalue;
                    }
                    return DBNull.Value;
                }
                case 7:
                {
                    // largest non-null value
                    minvalue = (DateTime) DateTime.MinValue.MemberwiseClone();
                    for (length = 0; length < records.length; length++)
                    {
                    	minRecord = records[length];
                        if (!this.IsNull(minRecord))
                        {
                            // Keeps the later of the two: when the record is earlier than the
                            // running value, the running value stays.
                            if (DateTime.Compare(this.values[minRecord], (DateTime) minvalue.MemberwiseClone()) < 0)
                                tempMin = minvalue;
                            else
                                tempMin = this.values[minRecord];
                            minvalue = (DateTime) tempMin.MemberwiseClone();
                            hasData = true;
                        }
                    }
                    if (hasData)
                    {
                        return minvalue;
                    }
                    return DBNull.Value;
                }
                case 8:
                {
                    // value of the first record
                    if (records.length > 0)
                    {
                        // Returns the raw array slot without the sentinel check that Get performs;
                        // with no records the result is null.
                        return this.values[records[0]];
                    }
                    return null;
                }
                case 9:
                {
                    // number of non-null records
                    nullcount = 0;
                    for (count = 0; count < records.length; count++)
                    {
                        // Despite its name, nullcount counts non-null records; for example, three
                        // records with one null give 2.
                        if (!this.IsNull(records[count]))
                            nullcount++;
                    }
                    return new Int32(nullcount);
                }
            }
        }
        catch (OverflowException ex)
        {
            // An overflow raised during the switch is reported as an expression overflow for
            // DateTime.
            throw ExprException.Overflow(Type.GetType("System.DateTime", "mscorlib"));
        }
        // Reached for any aggregate kind that the switch does not handle.
        throw ExceptionBuilder.AggregateException(kind.ToString(), super.get_DataType());
    }
    
    public int Compare(int recordNo1, int recordNo2) {
        DateTime firstValue = new DateTime();
        DateTime secondValue = new DateTime();
        firstValue = (DateTime) this.values[recordNo1].MemberwiseClone();
        secondValue = (DateTime) this.values[recordNo2].MemberwiseClone();
        // When both slots hold the sentinel, only the base bits can tell null from a real
        // MinValue, so CompareBits decides the order.
        if (DateTime.op_Equality_Boolean((DateTime) firstValue.MemberwiseClone(), DateTimeStorage.defaultValue) && DateTime.op_Equality_Boolean((DateTime) secondValue.MemberwiseClone(), DateTimeStorage.defaultValue))
            return super.CompareBits(recordNo1, recordNo2);
        // A null record sorts before any other; a real MinValue stored in a slot falls through to
        // the date comparison.
        if (DateTime.op_Equality_Boolean((DateTime) firstValue.MemberwiseClone(), DateTimeStorage.defaultValue) && super.IsNull(recordNo1))
            return -1;
        if (DateTime.op_Equality_Boolean((DateTime) secondValue.MemberwiseClone(), DateTimeStorage.defaultValue) && super.IsNull(recordNo2))
            return 1;
        return DateTime.Compare((DateTime) firstValue.MemberwiseClone(), (DateTime) secondValue.MemberwiseClone());
    }
    
    public int CompareToValue(int recordNo, Object value) {
        DateTime datatimevalue = new DateTime();
        DateTime datatime = new DateTime();
        Object obj = null;
        datatimevalue = (DateTime) this.values[recordNo].MemberwiseClone();
        // Takes the slow path when the stored slot is the sentinel or the argument is null or
        // DBNull; otherwise both sides are compared as dates.
        if (DateTime.op_Equality_Boolean((DateTime) datatimevalue.MemberwiseClone(), DateTimeStorage.defaultValue) || value == null || Objectpeer.op_Equals(value, DBNull.Value))
        { 
	    if (DateTime.op_Equality_Boolean((DateTime) datatimevalue.MemberwiseClone(), DateTimeStorage.defaultValue))
                obj = super.GetBits(recordNo);
            else
                obj = datatimevalue;
            // Order on this path: equal objects give 0, then Java null sorts lowest, then DBNull
            // sorts below any other value; when none of these apply, control falls through to the
            // date conversion.
            if (Objectpeer.op_Equals(obj, value))
                return 0;
            if (obj == null)
                return -1;
            if (value == null)
                return 1;
            if (Objectpeer.op_Equals(obj, DBNull.Value))
                return -1;
            if (Objectpeer.op_Equals(value, DBNull.Value))
                return 1;
        }
        // Convert.ToDateTime throws for an argument that cannot be converted to a date.
        datatime = Convert.ToDateTime(value);
        return DateTime.Compare((DateTime) datatimevalue.MemberwiseClone(), (DateTime) datatime.MemberwiseClone());
    }
    
    public void Copy(int recordNo1, int recordNo2) {
        // Copies the base bits as well as the slot, so a sentinel slot in the target keeps its
        // matching null or MinValue information.
        super.CopyBits(recordNo1, recordNo2);
        this.values[recordNo2] = this.values[recordNo1];
    }
    
    public Object Get(int record) {
        DateTime datatime = new DateTime();
        datatime = (DateTime) this.values[record].MemberwiseClone();
        // A slot equal to the sentinel takes its answer from the base bits; any other slot is
        // returned as is.
        if (!DateTime.op_Inequality_Boolean((DateTime) datatime.MemberwiseClone(), DateTimeStorage.defaultValue))
            return super.GetBits(record);
        return datatime;
    }
    
    public boolean IsNull(int record) {
        DateTime datatime = new DateTime();
        datatime = (DateTime) this.values[record].MemberwiseClone();
        // A slot holding anything other than MinValue is never null; only sentinel slots ask the
        // base class.
        if (!DateTime.op_Inequality_Boolean((DateTime) datatime.MemberwiseClone(), DateTimeStorage.defaultValue))
            return super.IsNull(record);
        return false;
    }
    
    public void Set(int record, Object value) {
        DateTime datatime = new DateTime();
        if (value != null && !Objectpeer.op_Equals(value, DBNull.Value))
        {
            datatime = (DateTime) Convert.ToDateTime(value).MemberwiseClone();
            this.values[record] = datatime;
            // Ordinary dates need no bits; only a real MinValue is also recorded through SetBits,
            // so that later reads can tell it apart from null.
            if (!DateTime.op_Equality_Boolean((DateTime) datatime.MemberwiseClone(), DateTimeStorage.defaultValue))
                return;
            Run.run(super.SetBits(record, value));
        }
        else
        {
            // Null and DBNull are recorded in the bits, and the slot is reset to the sentinel.
            Run.run(super.SetBits(record, value));
            this.values[record] = DateTimeStorage.defaultValue;
        }
    }
    
    public void SetCapacity(int capacity) {
        DateTime[] datatime = null;
        // New slots start as default-constructed DateTime; capacity 10 over 4 old values copies 4
        // and leaves 6 new ones, while shrinking to 2 copies only the first 2.
        datatime = new DateTime[(int)(math.checkUInt32(capacity) & 0xffffffffL)];
        int i;
        for (i = 0; i < datatime.length; i++)
            datatime[i] = new DateTime();
        if (values != null)
        {
        	Object o = new array(values);
	        Object o2 = new array(datatime);
	        array a1,a2;
	        a1 = (array) o;
	        a2 = (array) o2;
	        array.Copy(a1, 0, a2, 0, math.Min(capacity, values.length));
        }
        values = datatime;
        // The base class's SetCapacity runs only after the new array is in place.
        super.SetCapacity(capacity);
    }
    
    public Object ConvertXmlToObject(String s) {
        return XmlConvert.ToDateTime(s);
    }
    
    public String ConvertObjectToXml(Object value) {
        // The value goes through Convert.ToDateTime first, so any value that converts to DateTime
        // can be written as XML text.
        return XmlConvert.ToString(Convert.ToDateTime(value));
    }
    static void static_inet() {
	    // Runs once from the static block below, before any instance uses the sentinel.
	    defaultValue = (DateTime) DateTime.MinValue.MemberwiseClone();
	    defaultValueAsObject = defaultValue;
    }
    static {
    	static_inet();
    }
}
