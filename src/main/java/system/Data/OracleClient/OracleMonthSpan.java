/*
 * Models a span of time as a signed count of months, with a Null state marked by the value -1 in
 * `_value`. Three shared static instances (MaxValue, MinValue, Null) are built once by
 * `static_inet`, and `AssertValid` checks a month count against them. `CompareTo` orders spans,
 * with Null placed below every non-null span. The static `op_*` methods and their named wrappers
 * (`Equals`, `GreaterThan` and so on) compare through `CompareTo` and yield an `OracleBoolean`, or
 * `OracleBoolean.Null` when either side is Null.
 */
package system.Data.OracleClient;

import system.ArgumentNullException;
import system.Data.SqlTypes.INullable;
import system.Globalization.CultureInfo;
import system.IComparable;
import system.Int32;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Run;
import system.Type;
import system.ValueType;
import system.exception;

import utils.sysinfo;

public class OracleMonthSpan extends ValueType implements IComparable , INullable 
{
    /**
     * Sets the bounds to 176556 months and its negative. It runs from the static block further
     * down, after the field initializers have stored default-constructed placeholders, and
     * overwrites them.
     */
    static void static_inet()
    {
         MaxValue = new OracleMonthSpan(176556);
         MinValue = new OracleMonthSpan( -176556);
         Null     = new OracleMonthSpan(true);
    }
    
    /**
     * Holds the month count. `get_IsNull` reads only whether this equals -1, whichever constructor
     * set it.
     */
    public int _value;

    // -1 marks the Null value
    public OracleMonthSpan(boolean isNull)
    {
        // The argument is not read, so every instance built here is Null.
        _value = -1;
    }
    
    public OracleMonthSpan( int months)
    {
        _value = months;
    }

    public OracleMonthSpan( int years, int months)
    {
        // Folds years into months, e.g. 2 years and 3 months gives 2 * 12 + 3 = 27.
        _value = years * 12 + months;
    }
    
    public OracleMonthSpan( OracleMonthSpan original )
    {
        // With a null original, `_value` keeps Java's default of 0, which is a zero span and not
        // Null.
        if (original == null)
            return;
        _value = original._value;        
    }

    public boolean get_IsNull()
    {            
        return (-1 == _value);
    }
    
    public boolean get_IsNull_INullable()
    {
        return get_IsNull();
    }
    
    public int get_Value()
    {                
        // Reading a Null span throws `ArgumentNullException`. Callers that can meet Null should
        // test `get_IsNull` first.
        if (get_IsNull())
                throw new ArgumentNullException("value");
            return _value;
    }  
    
    public static void AssertValid(int op)
    {
        OracleMonthSpan mspan = new OracleMonthSpan();
        // Throws when `op` falls below MinValue's month count or above MaxValue's, but only when
        // `Run.run` on the cloned bound returns true.
        if (Run.run(mspan = (OracleMonthSpan)OracleMonthSpan.MinValue.MemberwiseClone())
             && (op < mspan._value))
            throw new ArgumentNullException("Year or Month are out of range");
        if (Run.run(mspan = (OracleMonthSpan) OracleMonthSpan.MaxValue.MemberwiseClone())
             && op > mspan._value)
            throw new ArgumentNullException("Year or Month are out of range");        
    }
    
    public int CompareTo( Object op)    
    {
        OracleMonthSpan mspan = new OracleMonthSpan();
        int ret = 0;
        // Rejects any argument whose runtime type differs from the type looked up by name in the
        // `AN_iNET` assembly, by throwing before the cast.
        if (Objectpeer.op_Equals(Objectpeer.GetType(op),
                                 Type.GetType("System.Data.OracleClient.OracleMonthSpan",AN_iNET))== false)
            throw new exception();
        mspan = (OracleMonthSpan)op;
        // Null ordering: two Nulls compare equal, and a Null span sorts before any non-null one.
        if (get_IsNull())
            if (mspan.get_IsNull())
            {
                return 0;
            }
            else
            {
                return -1;
            }
        if (mspan.get_IsNull())
        {
            return 1;
        }
        // Both sides are non-null here, so the plain integer comparison of month counts decides
        // the order.
        ret = Int32.CompareTo(_value, new Int32(mspan._value));
        return ret;
    } 

    public int CompareTo_IComparable( Object obj)
    {
        return CompareTo(obj);
    }
    
    public OracleMonthSpan ( )
    {
        
    } 

    public static OracleMonthSpan MaxValue     = new OracleMonthSpan();
    
    public static OracleMonthSpan MinValue     = new OracleMonthSpan();
    
    public static OracleMonthSpan Null	       = new OracleMonthSpan();

    static {
        static_inet();
    }

    public static final String AN_iNET = "system.data.oracleclient";
    public boolean Equals( Object value)
    {
        OracleBoolean obool = new OracleBoolean();
        // Anything that is not an `OracleMonthSpan`, including null, is unequal. The remaining
        // result comes from `op_Equality_OracleBoolean`, so the Null case depends on
        // `OracleBoolean.get_Value`.
        if ((value instanceof OracleMonthSpan ? (OracleMonthSpan)value : null) == null)
            return false;
        obool = (OracleBoolean)
                         OracleMonthSpan.op_Equality_OracleBoolean((OracleMonthSpan)this.MemberwiseClone(),
                                                      (OracleMonthSpan)sysinfo.unbox("system.Data.OracleClient.OracleMonthSpan", value)).MemberwiseClone();
        return obool.get_Value();
    }
    
    public int GetHashCode()
    {
        // Every Null span hashes to 0, keeping hashing consistent with Null spans comparing equal
        // in `CompareTo`.
        if (get_IsNull())
            return 0;
        return Int32.GetHashCode(_value);
    }
    
    public static OracleMonthSpan Parse( String s)
    {
        int val = 0;
        // The text is read as a month count as-is, e.g. "14" gives 14 months.
        val =  Int32.Parse(s);
        return new OracleMonthSpan(val);
    }
    
    public String ToString()
    {
        String str = "";
        int val = 0;
        // Null prints as the literal "Null". Other values are formatted with the current culture.
        if (get_IsNull())
            return "Null";
        val = get_Value();
        
        str  = Int32.ToString(val, CultureInfo.get_CurrentCulture());
        return str;
    }
    //public methods
    public static OracleBoolean Equals( OracleMonthSpan x, OracleMonthSpan y)
    {
        return OracleMonthSpan.op_Equality_OracleBoolean((OracleMonthSpan)x.MemberwiseClone(),
                                                       (OracleMonthSpan)y.MemberwiseClone());  
    }
    
    public static OracleBoolean GreaterThan( OracleMonthSpan x, OracleMonthSpan y)
    {
        return OracleMonthSpan.op_GreaterThan_OracleBoolean((OracleMonthSpan)x.MemberwiseClone(),
                                                          (OracleMonthSpan)y.MemberwiseClone());
    }
    
    public static OracleBoolean GreaterThanOrEqual( OracleMonthSpan x, OracleMonthSpan y)
    {
       return  OracleMonthSpan.op_GreaterThanOrEqual_OracleBoolean((OracleMonthSpan)x.MemberwiseClone(),
                                                                 (OracleMonthSpan)y.MemberwiseClone());
    }
    
    public static OracleBoolean LessThan( OracleMonthSpan x, OracleMonthSpan y)
    {
        return OracleMonthSpan.op_LessThan_OracleBoolean((OracleMonthSpan)x.MemberwiseClone(),
                                                       (OracleMonthSpan)y.MemberwiseClone());
    }
    
    public static OracleBoolean LessThanOrEqual( OracleMonthSpan x, OracleMonthSpan y)
    {
        return OracleMonthSpan.op_LessThanOrEqual_OracleBoolean((OracleMonthSpan)x.MemberwiseClone(),
                                                              (OracleMonthSpan)y.MemberwiseClone());
    }
    
    public static OracleBoolean NotEquals( OracleMonthSpan x, OracleMonthSpan y )
    {
        return OracleMonthSpan.op_Inequality_OracleBoolean((OracleMonthSpan)x.MemberwiseClone(),
                                                         (OracleMonthSpan)y.MemberwiseClone());
    }
    
    //public operators
    public static int op_Explicit_Int32( OracleMonthSpan x)
    {
        // Tests Null up front, so this conversion throws `InvalidOperationException` rather than
        // the `ArgumentNullException` from `get_Value`.
        if (!x.get_IsNull())
            return x.get_Value();
        else
        {
            throw new InvalidOperationException("The value is Null.");
        }
    }
    
    public static OracleMonthSpan op_Explicit_OracleMonthSpan( String x)
    {
        return OracleMonthSpan.Parse( x );
    }
    
    public static OracleBoolean op_Equality_OracleBoolean( OracleMonthSpan x, OracleMonthSpan y)
    {
        // Follows three-valued logic: any Null operand gives `OracleBoolean.Null` instead of true
        // or false. The same holds for every operator below.
        if ((!x.get_IsNull()) && (!y.get_IsNull()))            
            return new OracleBoolean(0 == x.CompareTo(y));
        else
            return OracleBoolean.Null;
    } 
   
    public static OracleBoolean op_GreaterThan_OracleBoolean( OracleMonthSpan x, OracleMonthSpan y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
            return new OracleBoolean(x.CompareTo(y) > 0);
        else
            return OracleBoolean.Null;
    }
   
    public static OracleBoolean op_GreaterThanOrEqual_OracleBoolean( OracleMonthSpan x, OracleMonthSpan y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
            return new OracleBoolean(0 == (x.CompareTo(y) < 0 ? 1 : 0));
        else
            return OracleBoolean.Null;
    } 
   
    public static OracleBoolean op_LessThan_OracleBoolean( OracleMonthSpan x, OracleMonthSpan y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
            return new OracleBoolean(x.CompareTo(y) < 0);
        else
            return OracleBoolean.Null;
    } 
   
    public static OracleBoolean op_LessThanOrEqual_OracleBoolean( OracleMonthSpan x, OracleMonthSpan y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
            return new OracleBoolean(0 == (x.CompareTo(y) > 0 ? 1 : 0));
        else
            return OracleBoolean.Null;
    } 
    
    public static OracleBoolean op_Inequality_OracleBoolean( OracleMonthSpan x, OracleMonthSpan y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
            return new OracleBoolean(0 == (x.CompareTo(y) == 0 ? 1 : 0));
        else
            return OracleBoolean.Null;
    } 
}
