/*
 * Holds a nullable time interval as an 11-byte array. Constructors turn a TimeSpan, a tick count
 * or day/hour/minute/second/millisecond parts into those bytes through Pack, and every reader
 * decodes them through Unpack, which hands its five results back in ByrefPtr holders. A null array
 * marks the Null instance: the getters and explicit conversions throw InvalidOperationException on
 * it, while CompareTo orders it first. get_Value and ToString rebuild a TimeSpan through
 * ToTimeSpan_U0. The static relational helpers clone their operands, return OracleBoolean.Null
 * when either one is Null, and otherwise map the sign of CompareTo to an OracleBoolean.
 */
package system.Data.OracleClient;

import system.Data.SqlTypes.INullable;
import system.IComparable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.TimeSpan;
import system.Type;
import system.ValueType;
import system.array;
import system.exception;
import system.math;

import utils.ByrefPtr;

public class OracleTimeSpan extends ValueType implements IComparable, INullable
{
	
	public static int FractionalSecondsPerTick;

	/**
	 * Assembly part of the qualified type name that CompareTo passes to Type.GetType when it
	 * checks the argument's runtime type.
	 */
	public static final String AN_iNET = "system.data.oracleclient";
	
	/**
	 * Runs static_inet when the class loads, so MaxValue, MinValue and Null are set before any
	 * code reads them; their later field declarations carry no initializers and therefore do not
	 * reset them.
	 */
	static
	{
		OracleTimeSpan.static_inet();
	}
	
	
	static  void static_inet()
	{
		OracleTimeSpan.MaxValue = new OracleTimeSpan(TimeSpan.MaxValue);
		OracleTimeSpan.MinValue = new OracleTimeSpan(TimeSpan.MinValue);
		OracleTimeSpan.Null = new OracleTimeSpan(true);
	}

/**
 * Eleven bytes in the layout written by Pack and read by Unpack; a null reference is what
 * get_IsNull tests, and the decoding accessors throw on it.
 */
public byte[] _value;

public static OracleTimeSpan MaxValue;

public static OracleTimeSpan MinValue;

public static OracleTimeSpan Null;

/**
 * The argument is not read: true and false both leave _value null and yield a Null instance.
 */
public OracleTimeSpan(boolean isNull)
{
	this._value = null;
}

public OracleTimeSpan(TimeSpan ts)
{
	this._value = new byte[11];
	// The fractional part is kept in nanoseconds: ticks are 100 ns, so the tick remainder within a
	// second is multiplied by 100; 1.5 seconds is 15,000,000 ticks, remainder 5,000,000, stored as
	// 500,000,000.
	this.Pack(this._value, ts.get_Days(), ts.get_Hours(), ts.get_Minutes(), ts.get_Seconds(), (int)(ts.get_Ticks() % (long)10000000) * 100);
}

/**
 * Keeps the caller's array without copying, so later writes to that array change this value; it
 * must hold at least 11 bytes for the decoders.
 */
public OracleTimeSpan(byte[] bys)
{
	this._value = bys;
}

/**
 * Uses the same encoding as the TimeSpan constructor, after building a TimeSpan from the tick
 * count.
 */
public OracleTimeSpan(long ticks)
{
	TimeSpan tspan = new TimeSpan();
	this._value = new byte[11];
	tspan = new TimeSpan(ticks);
	this.Pack(this._value, tspan.get_Days(), tspan.get_Hours(), tspan.get_Minutes(), tspan.get_Seconds(), (int)(tspan.get_Ticks() % (long)10000000) * 100);
}

public OracleTimeSpan(int hours, int minutes, int seconds)
{
	this(0,
	hours,
	minutes,
	seconds,
	0
);
}

public OracleTimeSpan(int days, int hours, int minutes, int seconds)
{
	this(days,
	hours,
	minutes,
	seconds,
	0);
}

/**
 * Milliseconds become nanoseconds by multiplying by 1,000,000 in int arithmetic, so 250 gives
 * 250,000,000; callers must keep milliseconds within plus or minus 2147 for the product to fit in
 * an int.
 */
public OracleTimeSpan(int days, int hours, int minutes, int seconds, int milliseconds)
{
	this._value = new byte[11];
	this.Pack(this._value, days,
	 hours,
	 minutes,
	 seconds,
	(milliseconds * 10000) * 100);
}



/**
 * Deep copy: the new instance gets its own array, so changes to one do not reach the other; from
 * must not be Null, because from._value.length is read.
 */
public OracleTimeSpan(OracleTimeSpan from)
{
	this._value = new byte[math.checkUInt32(from._value.length)];
	array.CopyTo(from._value, new array(this._value), 0);
	return;
}


// Days and fractional seconds are stored big-endian offset by 2^31; hours, minutes and seconds offset by 60.
private static void Pack(byte[] spanval, int days, int hours, int minutes, int seconds, int fsecs)
{
	// Adding 2^31 as a long and casting back flips the sign bit, so 0 days becomes 0x80000000
	// (bytes 80 00 00 00) and -1 becomes 0x7FFFFFFF; the same bias lets negative fractions be
	// stored.
	days = (int)(((long)days) + 2147483648L);
	fsecs = (int)(((long)fsecs) + 2147483648L);
	// The mask with (int)4294967295L is -1 and changes nothing; the byte cast is what keeps the
	// low eight bits of each shifted value.
	spanval[0] = (byte)((days >> 24) & (int)4294967295L);
	spanval[1] = (byte)((int) ( (long)(days >> 16) & (long)255) & (int)4294967295L);
	spanval[2] = (byte)((int) ( (long)(days >> 8) & (long)255) & (int)4294967295L);
	spanval[3] = (byte)((int) ( (long)(days) & (long)255) & (int)4294967295L);
	// Each of these fields lives in one byte biased by 60, so only values from -60 to 195 survive
	// a Pack/Unpack round trip; hours=5 is stored as 65.
	spanval[4] = (byte)((hours + 60)  & (int)4294967295L) ;
	spanval[5] = (byte)((minutes + 60)  & (int)4294967295L);
	spanval[6] = (byte)((seconds + 60)  & (int)4294967295L);
	spanval[7] = (byte)((fsecs >> 24)  & (int)4294967295L);
	spanval[8] = (byte)((int)((long)(fsecs >> 16) & (long)255)  & (int)4294967295L);
	spanval[9] = (byte)((int)((long)(fsecs >> 8) & (long)255)  & (int)4294967295L);
	spanval[10] = (byte)((int)((long)fsecs & (long)255)  & (int)4294967295L);
	return;
}


/**
 * The plain int parameters are overwritten locally and never reach the caller; results come back
 * only through the ByrefPtr holders, which callers then read and cast to int.
 */
private static void Unpack(byte[] spanval, int days, ByrefPtr daysRef, int hours, ByrefPtr hoursRef, int minutes, ByrefPtr minutesRef, int seconds, ByrefPtr secondsRef, int fsecs, ByrefPtr fsecsRef)
{
	// Masking each byte with 255 undoes Java's sign extension before the bytes are joined;
	// subtracting 2^31 removes Pack's bias, so bytes 80 00 00 01 give 1 day.
	days = (int)(((long)((int)spanval[0] & 255) << 24 | (long)((int)spanval[1] & 255) << 16 | (long)((int)spanval[2] & 255) << 8 | (long)((int)spanval[3] & 255)) - 2147483648L);
	hours = (int)spanval[4] & 255;
	hours -= 60;
	minutes = (int)spanval[5] & 255;
	minutes -= 60;
	seconds = (int)spanval[6] & 255;
	seconds -= 60;
	fsecs = (int)(((long)((int)spanval[7] & 255) << 24 | (long)((int)spanval[8] & 255) << 16 | (long)((int)spanval[9] & 255) << 8 | (long)((int)spanval[10] & 255)) - 2147483648L);

	daysRef.value = days;
	hoursRef.value = hours;
	minutesRef.value = minutes;
	secondsRef.value = seconds;
	fsecsRef.value = fsecs;
	return;
}



public boolean get_IsNull()
{
	return null == this._value;
}

public boolean get_IsNull_INullable()
{
	return this.get_IsNull();
}

public TimeSpan get_Value()
{
	TimeSpan tspan = new TimeSpan();
	if (this.get_IsNull())
	{
		throw new InvalidOperationException("The value is Null.") ;
	}
	// Decodes through ToTimeSpan_U0 and hands back a clone of the result.
	tspan = (TimeSpan) ToTimeSpan_U0(this._value).MemberwiseClone();
	return tspan;
}

/**
 * Each component getter unpacks all five fields and returns only one of them; a Null value throws
 * InvalidOperationException.
 */
public int get_Days()
{
	int days=0;
	int hours=0;
	int minutes=0;
	int seconds=0;
	int fsecs=0;
	if (this.get_IsNull())
	{
		throw new InvalidOperationException("The value is Null.") ;
	}
	
	ByrefPtr daysRef = new ByrefPtr(days);
	ByrefPtr hoursRef = new ByrefPtr(hours);
	ByrefPtr minutesRef = new ByrefPtr(minutes);
	ByrefPtr secondsRef = new ByrefPtr(seconds);
	ByrefPtr fsecsRef = new ByrefPtr(fsecs);
	this.Unpack(this._value,  days, daysRef,  hours, hoursRef,  minutes, minutesRef,  seconds, secondsRef,  fsecs, fsecsRef);
	days = (int) daysRef.value;
	hours = (int) hoursRef.value;
	minutes = (int) minutesRef.value;
	seconds = (int) secondsRef.value;
	fsecs = (int) fsecsRef.value;
	return days;
}

public int get_Hours()
{ 
	int days=0;
	int hours=0;
	int minutes=0;
	int seconds=0;
	int fsecs=0;
	if (this.get_IsNull())
	{
		throw new InvalidOperationException("The value is Null.") ;
	}
	ByrefPtr daysRef = new ByrefPtr(days);
	ByrefPtr hoursRef = new ByrefPtr(hours);
	ByrefPtr minutesRef = new ByrefPtr(minutes);
	ByrefPtr secondsRef = new ByrefPtr(seconds);
	ByrefPtr fsecsRef = new ByrefPtr(fsecs);
	this.Unpack(this._value, days, daysRef, hours, hoursRef, minutes, minutesRef, seconds, secondsRef, fsecs, fsecsRef);
	days = (int) daysRef.value;
	hours = (int) hoursRef.value;
	minutes = (int) minutesRef.value;
	seconds = (int) secondsRef.value;
	fsecs = (int) fsecsRef.value;
	return hours;
}

public int get_Minutes()
{ 
	int days=0;
	int hours=0;
	int minutes=0;
	int seconds=0;
	int fsecs=0;

	if (this.get_IsNull())
	{
		throw new InvalidOperationException("The value is Null.") ;
	}

	ByrefPtr daysRef = new ByrefPtr(days);
	ByrefPtr hoursRef = new ByrefPtr(hours);
	ByrefPtr minutesRef = new ByrefPtr(minutes);
	ByrefPtr secondsRef = new ByrefPtr(seconds);
	ByrefPtr fsecsRef = new ByrefPtr(fsecs);
	this.Unpack(this._value, days, daysRef, hours, hoursRef, minutes, minutesRef, seconds, secondsRef, fsecs, fsecsRef);
	days = (int) daysRef.value;
	hours = (int) hoursRef.value;
	minutes = (int) minutesRef.value;
	seconds = (int) secondsRef.value;
	fsecs = (int) fsecsRef.value;
	return minutes;
}
public int get_Seconds()
{ 
	int days=0;
	int hours=0;
	int minutes=0;
	int seconds=0;
	int fsecs=0;
	if (this.get_IsNull())
	{
		throw new InvalidOperationException("The value is Null.") ;
	}
	ByrefPtr daysRef = new ByrefPtr(days);
	ByrefPtr hoursRef = new ByrefPtr(hours);
	ByrefPtr minutesRef = new ByrefPtr(minutes);
	ByrefPtr secondsRef = new ByrefPtr(seconds);
	ByrefPtr fsecsRef = new ByrefPtr(fsecs);
	this.Unpack(this._value, days, daysRef, hours, hoursRef, minutes, minutesRef, seconds, secondsRef, fsecs, fsecsRef);
	days = (int) daysRef.value;
	hours = (int) hoursRef.value;
	minutes = (int) minutesRef.value;
	seconds = (int) secondsRef.value;
	fsecs = (int) fsecsRef.value;
	return seconds;
}

public int get_Milliseconds()
{ 
	int days=0;
	int hours=0;
	int minutes=0;
	int seconds=0;
	int fsecs=0;
	int millsec = 0;
	if (this.get_IsNull())
	{
		throw new InvalidOperationException("The value is Null.") ;
	}
	ByrefPtr daysRef = new ByrefPtr(days);
	ByrefPtr hoursRef = new ByrefPtr(hours);
	ByrefPtr minutesRef = new ByrefPtr(minutes);
	ByrefPtr secondsRef = new ByrefPtr(seconds);
	ByrefPtr fsecsRef = new ByrefPtr(fsecs);
	this.Unpack(this._value, days, daysRef, hours, hoursRef, minutes, minutesRef, seconds, secondsRef, fsecs, fsecsRef);
	days = (int) daysRef.value;
	hours = (int) hoursRef.value;
	minutes = (int) minutesRef.value;
	seconds = (int) secondsRef.value;
	fsecs = (int) fsecsRef.value;
	// Divides nanoseconds by 100 to get ticks, then ticks by 10,000 to get milliseconds,
	// truncating toward zero; 500,000,000 gives 5,000,000 ticks and then 500 ms.
	millsec = (int)(((long)fsecs / (long)100) / (long)10000) ;
	return millsec;
}

public int CompareTo(Object obj)
{
	OracleTimeSpan tspan = new OracleTimeSpan();
	int days = 0;
	int hours = 0;
	int minutes = 0;
	int seconds = 0;
	int fsecs = 0;
	int dayval  = 0;
	int hourVal  = 0;
	int minuteVal = 0;
	int secVal = 0;
	int fsecVal = 0;
	int ret = 0;

	// Accepts only an object whose runtime type equals the type resolved from this qualified name;
	// anything else throws a plain exception.
	if (!Objectpeer.op_Equals(Objectpeer.GetType(obj), Type.GetType("System.Data.OracleClient.OracleTimeSpan" + "," + OracleTimeSpan.AN_iNET, null)))
	{
		throw new exception() ;
	}
	tspan = (OracleTimeSpan) obj;
	// Null sorts before every non-Null value, and two Nulls compare equal.
	if (this.get_IsNull())
	{
		if (!tspan.get_IsNull())
		{
			return -1;
		}
		return 0;
	}
	if (tspan.get_IsNull())
	{
		
		return 1;
	}
	ByrefPtr daysRef = new ByrefPtr(days);
	ByrefPtr hoursRef = new ByrefPtr(hours);
	ByrefPtr minutesRef = new ByrefPtr(minutes);
	ByrefPtr secondsRef = new ByrefPtr(seconds);
	ByrefPtr fsecsRef = new ByrefPtr(fsecs);
	this.Unpack(this._value, days, daysRef, hours, hoursRef, minutes, minutesRef, seconds, secondsRef, fsecs, fsecsRef);
	days = (int) daysRef.value;
	hours = (int) hoursRef.value;
	minutes = (int) minutesRef.value;
	seconds = (int) secondsRef.value;
	fsecs = (int) fsecsRef.value;
	ByrefPtr otherDays = new ByrefPtr(dayval);
	ByrefPtr otherHrs = new ByrefPtr(hourVal);
	ByrefPtr otherMins = new ByrefPtr(minuteVal);
	ByrefPtr otherSecs = new ByrefPtr(secVal);
	ByrefPtr otherFsecs = new ByrefPtr(fsecVal);

	this.Unpack(tspan._value, dayval, otherDays, hourVal, otherHrs,  minuteVal, otherMins,  secVal, otherSecs,  fsecVal, otherFsecs);
	
	dayval = (int) otherDays.value;
	hourVal= (int) otherHrs.value;
	minuteVal = (int) otherMins.value;
	secVal = (int) otherSecs.value;
	fsecVal = (int) otherFsecs.value;

	// Fields compare in the order days, hours, minutes, seconds, fractional seconds; the first
	// difference is returned as it is, so callers must test only its sign, not whether it is -1 or
	// 1.
	ret = days - dayval;
	if (ret != 0)
	{
		return ret;
	}
	ret = hours - hourVal;
	if (ret != 0)
	{
		return ret;
	}
	ret = minutes - minuteVal;
	if (ret != 0)
	{
		return ret;
	}
	ret = seconds - secVal;
	if (ret != 0)
	{
		return ret;
	}
	ret = fsecs - fsecVal;
	if (ret != 0)
	{
		return ret;
	}
	return 0;
}

public int CompareTo_IComparable(Object obj)
{
	return this.CompareTo(obj);
}

public boolean Equals(Object value)
{
	OracleBoolean oboolean = new OracleBoolean();
	// Anything that is not an OracleTimeSpan, including null, is unequal; otherwise the result
	// comes from op_Equality_OracleBoolean, which decides through CompareTo.
	if ((value instanceof OracleTimeSpan? (OracleTimeSpan)value: null) == null)
	{
		return false;
	}
	oboolean = (OracleBoolean) OracleTimeSpan.op_Equality_OracleBoolean((OracleTimeSpan) this.MemberwiseClone(), (OracleTimeSpan)value).MemberwiseClone();
	return oboolean.get_Value();
}

public int GetHashCode()
{
	// All Null instances hash to 0; other instances hash their packed bytes.
	if (this.get_IsNull())
	{
		return 0;
	}
	return array.GetHashCode(this._value);
}

public static OracleTimeSpan Parse(String s)
{
	
    TimeSpan tspan = new TimeSpan();
    // The accepted text format and any parse errors come from TimeSpan.Parse.
    tspan = (TimeSpan) TimeSpan.Parse(s).MemberwiseClone();
    return new OracleTimeSpan((TimeSpan) tspan.MemberwiseClone());

}




public String ToString()
{
    String str = "";
    TimeSpan tspan = new TimeSpan();
    if (this.get_IsNull())
    {
        // A Null value prints as the word Null instead of throwing the way get_Value does.
        return "Null";
    }
    tspan = (TimeSpan) this.get_Value().MemberwiseClone();
    str = tspan.ToString();
    return str;
}



/**
 * Public and static, this decodes any array without a Null check; it reads indexes 0 to 10, so a
 * shorter array throws ArrayIndexOutOfBoundsException.
 */
public static TimeSpan ToTimeSpan_U0(byte[] rawValue)
{
	int days=0;
	int hours=0;
	int minutes=0;
	int seconds=0;
	int fsecs=0;
	long lg = 0;
	TimeSpan tspan = new TimeSpan();

	ByrefPtr daysRef =new ByrefPtr(days);
	ByrefPtr hoursRef = new ByrefPtr(hours);
	ByrefPtr minutesRef = new ByrefPtr(minutes);
	ByrefPtr secondsRef = new ByrefPtr(seconds);
	ByrefPtr fsecsRef = new ByrefPtr(fsecs);
	Unpack(rawValue, days, daysRef, hours, hoursRef, minutes, minutesRef, seconds, secondsRef, fsecs, fsecsRef);
	days = (int) daysRef.value;
	hours = (int) hoursRef.value;
	minutes = (int) minutesRef.value;
	seconds = (int) secondsRef.value;
	fsecs = (int) fsecsRef.value;
	// Tick constants are 864,000,000,000 per day, 36,000,000,000 per hour, 600,000,000 per minute
	// and 10,000,000 per second; 1 day 2 h 3 min 4 s gives 937,840,000,000.
	lg = (long)days * 864000000000L + (long)hours * 36000000000L + (long)minutes * (long)600000000 + (long)seconds * (long)10000000;
	if (fsecs < 100 || fsecs > 100)
	{
		// Dividing nanoseconds by 100 gives ticks, so 500,000,000 adds 5,000,000, for a total of
		// 937,845,000,000 in the example above.
		lg += (long)fsecs / (long)100 ;
	}
	
	tspan = new TimeSpan(lg);

	return tspan;
}



public static OracleBoolean Equals(OracleTimeSpan x, OracleTimeSpan y)
{
    // These named wrappers pass clones of both operands to the matching op_ method and return its
    // three-valued result.
    return OracleTimeSpan.op_Equality_OracleBoolean((OracleTimeSpan) x
			    .MemberwiseClone(), (OracleTimeSpan) y .MemberwiseClone());

}


public static OracleBoolean GreaterThan(OracleTimeSpan x, OracleTimeSpan y)
{
    return OracleTimeSpan.op_GreaterThan_OracleBoolean((OracleTimeSpan) x
			    .MemberwiseClone(), (OracleTimeSpan) y .MemberwiseClone());
}


public static OracleBoolean GreaterThanOrEqual(OracleTimeSpan x, OracleTimeSpan y)
{
    return OracleTimeSpan.op_GreaterThanOrEqual_OracleBoolean((OracleTimeSpan) x
			    .MemberwiseClone(), (OracleTimeSpan) y .MemberwiseClone());

}


public static OracleBoolean LessThan(OracleTimeSpan x, OracleTimeSpan y)
{
    return OracleTimeSpan.op_LessThan_OracleBoolean((OracleTimeSpan) x
			    .MemberwiseClone(), (OracleTimeSpan) y .MemberwiseClone());

}


public static OracleBoolean LessThanOrEqual(OracleTimeSpan x, OracleTimeSpan y)
{
    return OracleTimeSpan.op_LessThanOrEqual_OracleBoolean((OracleTimeSpan) x
			    .MemberwiseClone(), (OracleTimeSpan) y .MemberwiseClone());

}


public static OracleBoolean NotEquals(OracleTimeSpan x, OracleTimeSpan y)
{
    return OracleTimeSpan.op_Inequality_OracleBoolean((OracleTimeSpan) x
			    .MemberwiseClone(), (OracleTimeSpan) y .MemberwiseClone());

}


public static TimeSpan op_Explicit_TimeSpan(OracleTimeSpan x)
{
    // Explicit conversion: a Null value throws instead of mapping to a default TimeSpan.
    if (!x.get_IsNull())
    {
        return x.get_Value();
    }
    throw new InvalidOperationException("The value is Null.") ;
}



public static OracleTimeSpan op_Explicit_OracleTimeSpan(String x)
{
    return OracleTimeSpan.Parse(x);
}


public static OracleBoolean op_Equality_OracleBoolean(OracleTimeSpan x, OracleTimeSpan y){
	
	// Unlike CompareTo, which puts Nulls in order, every comparison operator yields
	// OracleBoolean.Null when either side is Null.
	if (x.get_IsNull()  || y.get_IsNull() )
    {
        return OracleBoolean.Null;
    }
    return new OracleBoolean(x.CompareTo(y) == 0);

}


public static OracleBoolean op_GreaterThan_OracleBoolean(OracleTimeSpan x, OracleTimeSpan y)
{
    if (x.get_IsNull() || y.get_IsNull())
    {
        return OracleBoolean.Null;
    }
    return new OracleBoolean(x.CompareTo(y) > 0);
}


public static OracleBoolean op_GreaterThanOrEqual_OracleBoolean(OracleTimeSpan x, OracleTimeSpan y)
{
    if (x.get_IsNull() || y.get_IsNull())
    {
        return OracleBoolean.Null;
    }
    // Greater-or-equal is computed as not less than, and less-or-equal below as not greater than.
    return new OracleBoolean((x.CompareTo(y) < 0) == false) ;
}


public static OracleBoolean op_LessThan_OracleBoolean(OracleTimeSpan x, OracleTimeSpan y)
{
    if (x.get_IsNull() || y.get_IsNull())
    {
        return OracleBoolean.Null;
    }
    return new OracleBoolean(x.CompareTo(y) < 0);
}


public static OracleBoolean op_LessThanOrEqual_OracleBoolean(OracleTimeSpan x, OracleTimeSpan y)
{
    if (x.get_IsNull() || y.get_IsNull())
    {
        return OracleBoolean.Null;
    }
    return new OracleBoolean((x.CompareTo(y) > 0) == false) ;
}


public static OracleBoolean op_Inequality_OracleBoolean(OracleTimeSpan x, OracleTimeSpan y)
{
    if (x.get_IsNull() || y.get_IsNull())
    {
        return OracleBoolean.Null;
    }
    return new OracleBoolean((x.CompareTo(y) == 0) == false) ;
}



/**
 * Leaves _value null, so the instance is Null.
 */
public OracleTimeSpan()
{
	
}
}
