/*
 * Holds an Oracle date-time value as a packed byte array and converts it to and from DateTime
 * values and calendar fields. Constructors and Pack_U0 write an 11-byte layout: century, year of
 * century, month, day, hour, minute, second, and a four-byte fractional part in nanoseconds.
 * Unpack_U0 reverses this and is the single decoding path used by the field getters, CompareTo and
 * ToDateTime_U0. A null byte array is the Null state, which every accessor checks first. The
 * comparison operators return a three-valued OracleBoolean that is Null whenever either operand is
 * Null.
 */
package system.Data.OracleClient;

import system.Data.SqlTypes.INullable;
import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.calendar;
import system.IComparable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Run;
import system.TimeSpan;
import system.Type;
import system.ValueType;
import system.array;
import system.exception;
import system.math;

import utils.ByrefPtr;
import utils.sysinfo;

public class OracleDateTime extends ValueType implements IComparable, INullable
  {
    /**
     * Packed date bytes, or null for the Null state. Every constructor here that builds a value
     * allocates 11 bytes, but Unpack_U0 also reads 7- and 13-byte arrays.
     */
    private byte[] _value;
    
    /**
     * These start as empty (Null) instances from the no-argument constructor. The static block
     * then replaces all three before any other code can read them.
     */
    public static OracleDateTime MaxValue = new OracleDateTime();
    public static OracleDateTime MinValue = new OracleDateTime();
    public static OracleDateTime Null = new OracleDateTime();
    
    /**
     * Nullness rests only on whether the byte array exists. The field getters, get_Value,
     * CompareTo, ToString and the comparison operators all branch on this.
     */
    public boolean get_IsNull()
    {
      return null == this._value;
    }
    
    public boolean get_IsNull_INullable()
    {
      return get_IsNull();
    }
    
    /**
     * Rejects Null first, then decodes the bytes through ToDateTime_U0, including any fractional
     * part and any 13-byte offset. The clone hands the caller a separate DateTime.
     */
    public DateTime get_Value()
    {
      DateTime dt = new DateTime();
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      dt = (DateTime)ToDateTime_U0(this._value).MemberwiseClone();
      return dt;
    }
    
    /**
     * Each field getter decodes all seven fields through Unpack_U0 and returns one of them. The
     * ByrefPtr holders exist because Java passes the int arguments by value, so the decoded values
     * come back only through each holder's value.
     */
    public int get_Year()
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      // The byte count that Unpack_U0 returns is passed to Run.run and not otherwise used here.
      // The decoded fields come back through the holders read just below.
      Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      return yr;
    }
    
    /**
     * Same decode as get_Year; only the month field is returned.
     */
    public int get_Month()
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      return mth;
    }
    
    public int get_Day()
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      return dy;
    }
    
    public int get_Hour()
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      return hr;
    }
    
    public int get_Minute()
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      return mnt;
    }
    
    public int get_Second()
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      return sec;
    }
    
    /**
     * With fsec = 123456700 ns, dividing by 100 gives 1234567 ticks, and dividing by 10000 gives
     * 123 ms. Integer division drops the rest, and a 7-byte value yields 0.
     */
    public int get_Millisecond()
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      if (get_IsNull()) {
        throw new InvalidOperationException("The value is Null.");
      }
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      // fractional part is stored in nanoseconds: to ticks, then to milliseconds
      return (int)(fsec / 100 / 10000L);
    }
    
    /**
     * The flag is not read: the array is left null, so every instance made this way reports
     * IsNull. The static block uses this constructor to build Null.
     */
    public OracleDateTime(boolean isNull)
    {
      this._value = null;
    }
    
    /**
     * Whole fields come from dt, and the sub-second part is the tick remainder within the second,
     * scaled to nanoseconds. For ticks ending in 5000000 (half a second), 5000000 * 100 gives
     * 500000000 ns.
     */
    public OracleDateTime(DateTime dt)
    {
      this._value = new byte[11];
      Pack_U0(this._value, dt.get_Year(), dt.get_Month(), dt.get_Day(), dt.get_Hour(), dt.get_Minute(), dt.get_Second(), (int)(dt.get_Ticks() % 10000000L) * 100);
    }
    
    /**
     * Interprets ticks through DateTime and then packs the value exactly as the DateTime
     * constructor does.
     */
    public OracleDateTime(long ticks)
    {
      DateTime dt = new DateTime();
      this._value = new byte[11];
      dt = new DateTime(ticks);
      Pack_U0(this._value, dt.get_Year(), dt.get_Month(), dt.get_Day(), dt.get_Hour(), dt.get_Minute(), dt.get_Second(), (int)(dt.get_Ticks() % 10000000L) * 100);
    }
    
    /**
     * Delegates with zero time and zero milliseconds, so the value is midnight with no fraction.
     */
    public OracleDateTime(int year, int month, int day)
    {
      this(year, month, day, 0, 0, 0, 0);
    }
    
    public OracleDateTime(int year, int month, int day, calendar calendar)
    {
      this(year, month, day, 0, 0, 0, 0, calendar);
    }
    
    public OracleDateTime(int year, int month, int day, int hour, int minute, int second)
    {
      this(year, month, day, hour, minute, second, 0);
    }
    
    public OracleDateTime(int year, int month, int day, int hour, int minute, int second, calendar calendar)
    {
      this(year, month, day, hour, minute, second, 0, calendar);
    }
    
    /**
     * Fields are packed as given, without going through DateTime. The millisecond count becomes
     * nanoseconds, for example 250 * 10000 * 100 = 250000000.
     */
    public OracleDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
    {
      this._value = new byte[11];
      Pack_U0(this._value, year, month, day, hour, minute, second, (int)(millisecond * 10000L) * 100);
    }
    
    /**
     * Unlike the constructor without a calendar, the fields are first interpreted in the given
     * calendar by DateTime. The packed year, month and day are that DateTime's own fields.
     */
    public OracleDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, calendar calendar)
    {
      DateTime dt = new DateTime();
      this._value = new byte[11];
      dt = new DateTime(year, month, day, hour, minute, second, millisecond, calendar);
      Pack_U0(this._value, dt.get_Year(), dt.get_Month(), dt.get_Day(), dt.get_Hour(), dt.get_Minute(), dt.get_Second(), (int)(dt.get_Ticks() % 10000000L) * 100);
    }
    
    /**
     * Allocates an array of the source's length and copies the bytes into it, so the copy does not
     * share the source's array. The source must not be Null, because its array length is read.
     */
    public OracleDateTime(OracleDateTime from)
    {
      this._value = new byte[math.checkUInt32(from._value.length & 0xffffffffL)];
      array.CopyTo(from._value, new array(this._value), 0);
    }
    
    // Decodes the Oracle date bytes; a 13-byte value carries a time zone offset that is applied.
    public static int Unpack_U0(byte[] dateval, int year, ByrefPtr yearRef, int month, ByrefPtr monthRef, int day, ByrefPtr dayRef, int hour, ByrefPtr hourRef, int minute, ByrefPtr minuteRef, int second, ByrefPtr secondRef, int fsec, ByrefPtr fsecRef)
    {
      int hr = 0;
      int mnt = 0;
      
      DateTime dt = new DateTime();
      // Century and year-of-century bytes are each stored plus 100. Bytes 120 and 124 give (20 *
      // 100) + 24 = 2024.
      year = ((dateval[0] & 0xFF) - 100) * 100 + ((dateval[1] & 0xFF) - 100);
      month = dateval[2] & 0xFF;
      day = dateval[3] & 0xFF;
      // Hour, minute and second are stored plus one, so byte 1 means 0.
      hour = (dateval[4] & 0xFF) - 1;
      minute = (dateval[5] & 0xFF) - 1;
      second = (dateval[6] & 0xFF) - 1;
      // Expected lengths are 7, 11 or 13. A 7-byte value has no fraction and no offset, so both
      // are zero.
      if (7 == dateval.length)
      {
        mnt = hr = fsec = 0;
      }
      else
      {
        // Four bytes starting at index 7 form a big-endian nanosecond count, the inverse of
        // Pack_U0.
        fsec = ((dateval[7] & 0xFF) << 24 | (dateval[8] & 0xFF) << 16 | (dateval[9] & 0xFF) << 8 | dateval[10] & 0xFF);
        if (11 == dateval.length)
        {
          hr = mnt = 0;
        }
        else
        {
          // Offset bytes carry a bias of 20 hours and 60 minutes. Bytes 25 and 90 give an offset
          // of +5 h 30 min.
          hr = (dateval[11] & 0xFF) - 20;
          mnt = (dateval[12] & 0xFF) - 60;
        }
      }
      // The offset is applied only when the length is exactly 13. Every other length returns the
      // fields as decoded.
      if (13 != dateval.length)
      {
        yearRef.value = year;
        monthRef.value = month;
        dayRef.value = day;
        hourRef.value = hour;
        minuteRef.value = minute;
        secondRef.value = second;
        fsecRef.value = fsec;
        return dateval.length;
      }
      // The offset is added through DateTime arithmetic, so it can carry over into the day, month
      // or year. Seconds and fsec are kept from the raw bytes.
      dt = DateTime.op_Addition_DateTime(new DateTime(year, month, day, hour, minute, second), new TimeSpan(hr, mnt, 0));
      
      year = dt.get_Year();
      month = dt.get_Month();
      day = dt.get_Day();
      hour = dt.get_Hour();
      minute = dt.get_Minute();
      yearRef.value = year;
      monthRef.value = month;
      dayRef.value = day;
      hourRef.value = hour;
      minuteRef.value = minute;
      secondRef.value = second;
      fsecRef.value = fsec;
      return dateval.length;
    }
    
    /**
     * The caller supplies an array of at least 11 bytes. The bytes are written as the exact
     * inverse of Unpack_U0's 11-byte path. For example, 2024-03-15 13:45:30 packs to 120, 124, 3,
     * 15, 14, 46, 31.
     */
    public static void Pack_U0(byte[] dateval, int year, int month, int day, int hour, int minute, int second, int fsecs)
    {
      dateval[0] = ((byte)(year / 100 + 100 & 0xFFFFFFFF));
      dateval[1] = ((byte)(year % 100 + 100 & 0xFFFFFFFF));
      dateval[2] = ((byte)(month & 0xFFFFFFFF));
      dateval[3] = ((byte)(day & 0xFFFFFFFF));
      dateval[4] = ((byte)(hour + 1 & 0xFFFFFFFF));
      dateval[5] = ((byte)(minute + 1 & 0xFFFFFFFF));
      dateval[6] = ((byte)(second + 1 & 0xFFFFFFFF));
      // fsecs is split big-endian. 500000000 (0x1DCD6500) becomes 0x1D, 0xCD, 0x65, 0x00.
      dateval[7] = ((byte)(fsecs >> 24 & 0xFFFFFFFF));
      dateval[8] = ((byte)(fsecs >> 16 & 0xFF));
      dateval[9] = ((byte)(fsecs >> 8 & 0xFF));
      dateval[10] = ((byte)(fsecs & 0xFF));
    }
    
    /**
     * Any non-OracleDateTime argument returns false. Otherwise the result comes from get_Value of
     * the three-valued op_Equality_OracleBoolean, which is OracleBoolean.Null when either side is
     * Null.
     */
    public boolean Equals(Object value)
    {
      OracleBoolean obool = new OracleBoolean();
      if ((value instanceof OracleDateTime ? (OracleDateTime)value : null) == null) {
        return false;
      }
      obool = (OracleBoolean)op_Equality_OracleBoolean((OracleDateTime)MemberwiseClone(), (OracleDateTime)sysinfo.unbox("system.Data.OracleClient.OracleDateTime", value)).MemberwiseClone();
      return obool.get_Value();
    }
    
    /**
     * Non-Null values hash from their byte array. Every Null value hashes to 0.
     */
    public int GetHashCode()
    {
      int hcValue = 0;
      int hc = 0;
      if (!get_IsNull()) {
        hcValue = array.GetHashCode(this._value);
      } else {
        hcValue = 0;
      }
      hc = hcValue;
      return hc;
    }
    
    public int CompareTo_IComparable(Object obj)
    {
      return CompareTo(obj);
    }
    
    /**
     * Null sorts before any value, and two Nulls compare equal. Otherwise both sides are decoded
     * and compared field by field, from year down to nanoseconds, and the first non-zero
     * difference is returned as is. For years 2024 and 2020 the result is 4, not 1.
     */
    public int CompareTo(Object obj)
    {
      OracleDateTime odatetime = new OracleDateTime();
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      int yr2 = 0;
      int mth2 = 0;
      int dy2 = 0;
      int hr2 = 0;
      int mnt2 = 0;
      int sec2 = 0;
      int fsec2 = 0;
      int comy = 0;
      // The argument's runtime type must equal the type resolved from this assembly-qualified
      // name. Any other type, including a mismatch there, throws a plain exception before the Null
      // checks.
      if (!Objectpeer.op_Equals(Objectpeer.GetType(obj), Type.GetType("System.Data.OracleClient.OracleDateTime,system.data.oracleclient", null))) {
        throw new exception();
      }
      odatetime = (OracleDateTime)obj;
      int result;
      if (get_IsNull())
      {
        if (!odatetime.get_IsNull()) {
          return -1;
        }
        result = 0;
      }
      else
      {
        if (odatetime.get_IsNull()) {
          return 1;
        }
        ByrefPtr yrRef = new ByrefPtr(yr);
        
        ByrefPtr mthRef = new ByrefPtr(mth);
        
        ByrefPtr dyRef = new ByrefPtr(dy);
        
        ByrefPtr hrRef = new ByrefPtr(hr);
        
        ByrefPtr mntRef = new ByrefPtr(mnt);
        
        ByrefPtr secRef = new ByrefPtr(sec);
        
        ByrefPtr fsecRef = new ByrefPtr(fsec);
        

        // Decoding goes through Unpack_U0, so 13-byte values are compared after their offset has
        // been applied.
        Run.run(Unpack_U0(this._value, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef));
        
        yr = (int)yrRef.value;
        mth = (int)mthRef.value;
        dy = (int)dyRef.value;
        hr = (int)hrRef.value;
        mnt = (int)mntRef.value;
        sec = (int)secRef.value;
        fsec = (int)fsecRef.value;
        

        ByrefPtr yr2Ref = new ByrefPtr(yr2);
        
        ByrefPtr mth2Ref = new ByrefPtr(mth2);
        
        ByrefPtr dy2Ref = new ByrefPtr(dy2);
        
        ByrefPtr hr2Ref = new ByrefPtr(hr2);
        
        ByrefPtr mnt2Ref = new ByrefPtr(mnt2);
        
        ByrefPtr sec2Ref = new ByrefPtr(sec2);
        
        ByrefPtr fsec2Ref = new ByrefPtr(fsec2);
        

        Run.run(Unpack_U0(odatetime._value, yr2, yr2Ref, mth2, mth2Ref, dy2, dy2Ref, hr2, hr2Ref, mnt2, mnt2Ref, sec2, sec2Ref, fsec2, fsec2Ref));
        
        yr2 = (int)yr2Ref.value;
        mth2 = (int)mth2Ref.value;
        dy2 = (int)dy2Ref.value;
        hr2 = (int)hr2Ref.value;
        mnt2 = (int)mnt2Ref.value;
        sec2 = (int)sec2Ref.value;
        fsec2 = (int)fsec2Ref.value;
        
        comy = yr - yr2;
        if (comy != 0) {
          return comy;
        }
        comy = mth - mth2;
        if (comy != 0) {
          return comy;
        }
        comy = dy - dy2;
        if (comy != 0) {
          return comy;
        }
        comy = hr - hr2;
        if (comy != 0) {
          return comy;
        }
        comy = mnt - mnt2;
        if (comy != 0) {
          return comy;
        }
        comy = sec - sec2;
        if (comy != 0) {
          return comy;
        }
        // Nanosecond fractions decide the result only when every coarser field is equal.
        comy = fsec - fsec2;
        if (comy != 0) {
          return comy;
        }
        result = 0;
      }
      return result;
    }
    
    /**
     * Parsing is delegated entirely to DateTime.Parse. Any exception it throws is not caught here,
     * and the result is packed as in the DateTime constructor.
     */
    public static OracleDateTime Parse(String s)
    {
      DateTime dt = new DateTime();
      dt = (DateTime)DateTime.Parse(s).MemberwiseClone();
      return new OracleDateTime((DateTime)dt.MemberwiseClone());
    }
    


    /**
     * Builds the whole-second DateTime from the decoded fields, then adds the fraction as ticks.
     * The rawValue array must not be null, because Unpack_U0 reads it directly.
     */
    public static DateTime ToDateTime_U0(byte[] rawValue)
    {
      int yr = 0;
      int mth = 0;
      int dy = 0;
      int hr = 0;
      int mnt = 0;
      int sec = 0;
      int fsec = 0;
      // number of bytes in the raw value, as returned by Unpack_U0
      int length = 0;
      DateTime dt = new DateTime();
      ByrefPtr yrRef = new ByrefPtr(yr);
      
      ByrefPtr mthRef = new ByrefPtr(mth);
      
      ByrefPtr dyRef = new ByrefPtr(dy);
      
      ByrefPtr hrRef = new ByrefPtr(hr);
      
      ByrefPtr mntRef = new ByrefPtr(mnt);
      
      ByrefPtr secRef = new ByrefPtr(sec);
      
      ByrefPtr fsecRef = new ByrefPtr(fsec);
      

      length = Unpack_U0(rawValue, yr, yrRef, mth, mthRef, dy, dyRef, hr, hrRef, mnt, mntRef, sec, secRef, fsec, fsecRef);
      
      yr = (int)yrRef.value;
      mth = (int)mthRef.value;
      dy = (int)dyRef.value;
      hr = (int)hrRef.value;
      mnt = (int)mntRef.value;
      sec = (int)secRef.value;
      fsec = (int)fsecRef.value;
      dt = new DateTime(yr, mth, dy, hr, mnt, sec);
      // A fraction is added only for values longer than 7 bytes whose fsec exceeds 100 ns. For
      // example, 123456700 ns adds 1234567 ticks, while fractions of 100 ns or less add nothing.
      if ((length > 7) && (fsec > 100))
      {
        dt = (DateTime)dt.AddTicks(fsec / 100L).MemberwiseClone();
        return dt;
      }
      return dt;
    }
    
    /**
     * A Null value returns a null string rather than text. Other values are formatted by DateTime
     * using the current culture, so the output depends on the thread's culture.
     */
    public String ToString()
    {
      String str = "";
      DateTime dt = new DateTime();
      if (get_IsNull())
      {
        return null;
      }
      dt = (DateTime)get_Value().MemberwiseClone();
      
      str = dt.ToString(CultureInfo.get_CurrentCulture());
      return str;
    }
    
    /**
     * Each named comparison method forwards copies of its operands to the matching op_ method.
     * That method does the Null handling and the comparison.
     */
    public static OracleBoolean Equals(OracleDateTime x, OracleDateTime y)
    {
      return op_Equality_OracleBoolean((OracleDateTime)x.MemberwiseClone(), (OracleDateTime)y.MemberwiseClone());
    }
    
    public static OracleBoolean GreaterThan(OracleDateTime x, OracleDateTime y)
    {
      return op_GreaterThan_OracleBoolean((OracleDateTime)x.MemberwiseClone(), (OracleDateTime)y.MemberwiseClone());
    }
    
    public static OracleBoolean GreaterThanOrEqual(OracleDateTime x, OracleDateTime y)
    {
      return op_GreaterThanOrEqual_OracleBoolean((OracleDateTime)x.MemberwiseClone(), (OracleDateTime)y.MemberwiseClone());
    }
    
    public static OracleBoolean LessThan(OracleDateTime x, OracleDateTime y)
    {
      return op_LessThan_OracleBoolean((OracleDateTime)x.MemberwiseClone(), (OracleDateTime)y.MemberwiseClone());
    }
    
    public static OracleBoolean LessThanOrEqual(OracleDateTime x, OracleDateTime y)
    {
      return op_LessThanOrEqual_OracleBoolean((OracleDateTime)x.MemberwiseClone(), (OracleDateTime)y.MemberwiseClone());
    }
    
    public static OracleBoolean NotEquals(OracleDateTime x, OracleDateTime y)
    {
      return op_Inequality_OracleBoolean((OracleDateTime)x.MemberwiseClone(), (OracleDateTime)y.MemberwiseClone());
    }
    
    /**
     * Same check and decode as get_Value: a Null operand throws instead of converting.
     */
    public static DateTime op_Explicit_DateTime(OracleDateTime x)
    {
      if (!x.get_IsNull()) {
        return x.get_Value();
      }
      throw new InvalidOperationException("The value is Null.");
    }
    
    public static OracleDateTime op_Explicit_OracleDateTime(String x)
    {
      return Parse(x);
    }
    
    /**
     * Either operand being Null gives OracleBoolean.Null, not false. Otherwise equality means
     * CompareTo returns 0.
     */
    public static OracleBoolean op_Equality_OracleBoolean(OracleDateTime x, OracleDateTime y)
    {
      if ((x.get_IsNull()) || (y.get_IsNull())) {
        return OracleBoolean.Null;
      }
      return new OracleBoolean(x.CompareTo(y) == 0);
    }
    
    public static OracleBoolean op_GreaterThan_OracleBoolean(OracleDateTime x, OracleDateTime y)
    {
      if ((x.get_IsNull()) || (y.get_IsNull())) {
        return OracleBoolean.Null;
      }
      return new OracleBoolean(x.CompareTo(y) > 0);
    }
    
    public static OracleBoolean op_GreaterThanOrEqual_OracleBoolean(OracleDateTime x, OracleDateTime y)
    {
      if ((x.get_IsNull()) || (y.get_IsNull())) {
        return OracleBoolean.Null;
      }
      // This is "not less than": CompareTo < 0 maps to 1, so the test is true exactly when the
      // comparison is 0 or positive.
      return new OracleBoolean((x.CompareTo(y) < 0 ? 1 : 0) == 0);
    }
    
    public static OracleBoolean op_LessThan_OracleBoolean(OracleDateTime x, OracleDateTime y)
    {
      if ((x.get_IsNull()) || (y.get_IsNull())) {
        return OracleBoolean.Null;
      }
      return new OracleBoolean(x.CompareTo(y) < 0);
    }
    
    public static OracleBoolean op_LessThanOrEqual_OracleBoolean(OracleDateTime x, OracleDateTime y)
    {
      if ((x.get_IsNull()) || (y.get_IsNull())) {
        return OracleBoolean.Null;
      }
      // This is "not greater than": true when CompareTo is 0 or negative.
      return new OracleBoolean((x.CompareTo(y) > 0 ? 1 : 0) == 0);
    }
    
    public static OracleBoolean op_Inequality_OracleBoolean(OracleDateTime x, OracleDateTime y)
    {
      if ((x.get_IsNull()) || (y.get_IsNull())) {
        return OracleBoolean.Null;
      }
      return new OracleBoolean(x.CompareTo(y) != 0);
    }
    
    /**
     * MaxValue carries DateTime.MaxValue's last tick fraction, 9999999 * 100 = 999999900 ns. Its
     * year 9999 packs to bytes 199 and 199, and MinValue's year 1 packs to 100 and 101.
     */
    static void static_inet()
    {
      MaxValue = new system.Data.OracleClient.OracleDateTime(DateTime.MaxValue);
      MinValue = new system.Data.OracleClient.OracleDateTime(DateTime.MinValue);
      Null = new system.Data.OracleClient.OracleDateTime(true);
    }
    
    /**
     * Static initialization runs in source order, so this block runs after the three field
     * initializers. It overwrites their empty instances.
     */
    static
    {
      static_inet();
    }
    
    public static final String AN_iNET = "system.data.oracleclient";
    /**
     * Leaves the array null, so a default-constructed instance is in the Null state.
     */
    public OracleDateTime() {}
  }
