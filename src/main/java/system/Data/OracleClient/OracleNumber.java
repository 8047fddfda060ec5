/*
 * Wraps an oracle.sql NUMBER in a nullable value with SQL-style null rules: a null operand makes
 * arithmetic and math functions return the shared Null instance, and makes comparisons return
 * OracleBoolean.Null. The value constructors build the NUMBER from an int, long, double, Decimal
 * or String and also keep its byte form, while the private NUMBER constructor wraps the results of
 * every calculation. The static op_* methods do the work, and the named methods such as Add,
 * Divide or LessThan pass MemberwiseClone copies of their arguments to them. The static block
 * replaces the placeholder constants before instances are used, and ToString rewrites the
 * BigDecimal text of the NUMBER, switching long values to exponent form.
 */
package system.Data.OracleClient;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.sql.NUMBER;

import system.ArgumentNullException;
import system.Convert;
import system.Data.SqlTypes.INullable;
import system.Decimal;
import system.IComparable;
import system.InvalidOperationException;
import system.ValueType;
import system.array;

/**
 * get_IsNull looks only at `number`, so the no-argument constructor and OracleNumber(boolean),
 * with either argument, give instances that report null until a value constructor sets a NUMBER.
 */
public class OracleNumber extends ValueType implements IComparable, INullable
{
	//
    // Static fields
    //
	public static OracleNumber E = new OracleNumber();
	
	public static String WholeDigitPattern;
    
    public static byte[] OciNumberValue_E;
    
    public static byte[] OciNumberValue_MaxValue;
    
    public static byte[] OciNumberValue_MinValue;
    
    public static int MaxPrecision;
    
    public static int MaxScale;
    
    public static int MinScale;
    
    public static OracleNumber MaxValue = new OracleNumber();
    
    public static OracleNumber MinValue = new OracleNumber();
    
    public static OracleNumber MinusOne = new OracleNumber();
    
    public static OracleNumber Null = new OracleNumber();
    
    public static OracleNumber One = new OracleNumber();
    
    public static OracleNumber PI = new OracleNumber();
    
    /**
     * Built through the int constructor during field initialization, then built again in
     * static_inet.
     */
    public static OracleNumber Zero = new OracleNumber(0);
    
    //
    // Instance fields
    //
    public byte[] _value;
    
    /**
     * `number` carries the value for every operation. `_value` is filled only by the public value
     * constructors and the copy constructor. Results of arithmetic and the E, PI, MaxValue and
     * MinValue constants are built from a NUMBER alone, so their `_value` stays null, and
     * GetHashCode does not use that field.
     */
    public NUMBER number = null;
    
    /**
     * Value constructors set this to the text form of their argument; ToString reuses it to hold
     * the mantissa digits in its leading-zero exponent branch, so after ToString runs it no longer
     * holds the constructor's text.
     */
    private String str = null;
    
    public static final String AN_iNET = "system.data.oracleclient";
    
    //
    // Static constructor
    //
    static
    {
        // Runs after all the static field initializers above, so its assignments are the ones that
        // remain.
        OracleNumber.static_inet();
    }
    
    //
    // Static methods
    //
    static void static_inet()
    {
    	byte[] by = null;
    	// One and Zero go through the int constructor, so each carries both a NUMBER and its
    	// bytes.
    	OracleNumber.One = new OracleNumber(1);
    	OracleNumber.Zero = new OracleNumber(0);
        // OracleNumber(true) leaves both `_value` and `number` null, which is what makes Null
        // report IsNull.
        OracleNumber.Null = new OracleNumber(true);
        OracleNumber.MaxPrecision = 38;
        OracleNumber.MaxScale = 127;
        OracleNumber.MinScale = -84;
        NUMBER nume = NUMBER.e();
        OracleNumber.E = new OracleNumber(nume);
        NUMBER nump = NUMBER.pi();
        OracleNumber.PI = new OracleNumber(nump);
        // MaxValue and MinValue use the same digit string with opposite signs; op_Explicit_Double,
        // Sin, Tan and Cos test for these bounds.
        BigDecimal dec = new BigDecimal("9.9999999999999999999999999999999999999E+125");
        NUMBER max = null, min = null;
        try 
        {
        	// A SQLException here is only printed, so max stays null and MaxValue becomes an
        	// instance that reports IsNull; the same holds for min and MinValue below.
        	max = new NUMBER(dec);
		} catch (SQLException e) 
		{
			e.printStackTrace();
		}
        BigDecimal mdec = new BigDecimal("-9.9999999999999999999999999999999999999E+125");
        try 
        {
			min = new NUMBER(mdec);
		} catch (SQLException e) 
		{
			e.printStackTrace();
		}
		OracleNumber.MaxValue = new OracleNumber(max);
		OracleNumber.MinValue = new OracleNumber(min);
    }
    
    //
    // Constructors
    //
    
    public OracleNumber(boolean isNull)
    {
        // Only `_value` is set, to a 22-byte zeroed array when isNull is false and to null
        // otherwise; `number` stays null in both cases, so each value constructor must assign
        // `number` after calling this.
        byte[] value = null;
        if (!isNull)
        {
            value = new byte[22];
        }
        else
        {
            value = null;
        }
        this._value = value;
    }
    
    /**
     * Used for every computed result; a null num gives an instance for which get_IsNull is true.
     */
    private OracleNumber(NUMBER num)
    {
        this.number = num;
    }
    
    /**
     * Keeps the caller's array itself as `_value` and decodes it with NUMBER(byte[]); `str` stays
     * null.
     */
    public OracleNumber(byte[] bits)
    {
        this(false);
        this._value = bits;
        this.number = new NUMBER(this._value);
    }
    
    /**
     * `str` comes from Convert.ToString, but the NUMBER is parsed from decValue.ToString(). A
     * SQLException is only printed, leaving `number` null, so the new instance reports IsNull.
     */
    public OracleNumber(Decimal decValue)
    {
        this(false);
        try 
        {	str = Convert.ToString(decValue);
			this.number = new NUMBER(decValue.ToString());
            this._value = (this.number.toBytes());
		} 
        catch (SQLException e) 
		{
			e.printStackTrace();
		}
    }
    
    /**
     * Every Exception from NUMBER or toBytes is caught and printed, which leaves `number` null and
     * the instance null-valued.
     */
    public OracleNumber(double dblValue)
    {
        this(false);
        str = Convert.ToString(dblValue);
        try 
        {	this.number = new NUMBER(dblValue);
            this._value = (this.number.toBytes());
		} 
        catch (Exception e) 
        {	e.printStackTrace();
		}
    }
    
    /**
     * No catch is needed: the calls here declare no SQLException.
     */
    public OracleNumber(int intValue)
    {
        this(false);
        this.str = Convert.ToString(intValue);
        this.number = new NUMBER(intValue);
        this._value = (this.number.toBytes());
    }
    
    public OracleNumber(long longValue)
    {
        this(false);
        this.str = Convert.ToString(longValue);
        this.number = new NUMBER(longValue);
        this._value = (this.number.toBytes());
    }
    
    /**
     * The copy shares `from`'s NUMBER and byte array by reference (null when `from` has none);
     * `str` is not carried over.
     */
    public OracleNumber(OracleNumber from)
    {
        byte[] bys = null;
        this.number = (from.number);
        bys = (from._value);
        if (bys != null)
        {
            this._value = bys;
        }
        else
        {
            this._value = null;
        }
    }
    
    /**
     * Text that BigDecimal cannot parse throws NumberFormatException, which is not caught here.
     * A SQLException from NUMBER is rethrown as an OracleException.
     */
    public OracleNumber(String s)
    {
        this(false);
        try {
        	this.str = s;
        	BigDecimal dec = new BigDecimal(s);
            this.number = new NUMBER(dec);
            this._value = this.number.toBytes();
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}    	
    }
    
    //
    // Properties
    //
    public boolean get_IsNull()
    {
        // A 22-byte `_value` does not make this false; only an assigned NUMBER does.
        return this.number == null;
    }
    
    public boolean get_IsNull_INullable()
    {
        return this.get_IsNull();
    }
    
    public Decimal get_Value()
    {
        // op_Explicit_Decimal throws InvalidOperationException for a null value and
        // OracleException for E, PI, MaxValue and MinValue.
        return OracleNumber.op_Explicit_Decimal((OracleNumber)this.MemberwiseClone());
    }
    
    //
    // Methods
    //
    public int CompareTo(Object obj)
    {
        // Ordering rules: a null receiver returns -1 even against another null, a null
        // OracleNumber argument returns 1, and an argument that is not an OracleNumber (including
        // a Java null) returns 0.
        int com = 0;
        if (this.get_IsNull())
        {
            return -1;
        }
        if (obj instanceof OracleNumber)
        {
            if (((OracleNumber)obj).get_IsNull())
            {
                return 1;
            }
            NUMBER num = ((OracleNumber)obj).number;
            com = number.compareTo(num);  // positive when this > obj
        }
        return com;
    }
    
    public int CompareTo_IComparable(Object obj)
    {
        return this.CompareTo(obj);
    }
    
    public boolean Equals(Object obj)
    {
        OracleBoolean oBoolean = new OracleBoolean();
        // A Java null or any other type gives false before the comparison runs.
        OracleNumber other = (obj instanceof OracleNumber ? (OracleNumber)obj : null);
        if (other == null)
        {
            return false;
        }
        // op_Equality_OracleBoolean returns OracleBoolean.Null when either side is null-valued;
        // what get_Value then gives is decided by OracleBoolean.
        oBoolean = (OracleBoolean) OracleNumber.op_Equality_OracleBoolean((OracleNumber)this.MemberwiseClone(), (OracleNumber)obj).MemberwiseClone();
        return oBoolean.get_Value();
    }
    
    public int GetHashCode()
    {
        if (this.get_IsNull())
        {
            return 0;
        }
        // Hashes the double approximation, so equal NUMBERs hash alike, while values that differ
        // only beyond double precision can share a hash.
        return Double.valueOf(this.number.doubleValue()).hashCode();
    }
    
    public static OracleNumber Parse(String s)
    {
        // A null string is rejected here; malformed text still throws NumberFormatException from
        // the String constructor.
        if (s != null)
        {
            return new OracleNumber(s);
        }
        throw new ArgumentNullException("s");
    }
    
    public String ToString()
    {
    	String ret = "";
    	StringBuffer sb = new StringBuffer();
    	boolean isNeg = false;
    	if(this.number == null)
    	 return "Null";
    	try 
    	{
    		// ret is the plain BigDecimal text, such as "0.5", "-0.05", "12.5" or a long run of
    		// integer digits, and each branch below is chosen from its length and its first
    		// significant digit.
    		ret = this.number.bigDecimalValue().toString();
    		if(ret.equals("0"))
    			return ret;
    		// dindx selects the branch: text with a decimal point goes first, and pure digit runs
    		// are handled at the bottom.
    		int dindx = ret.indexOf(".");
    		int k = 0;
    		int length = ret.length();
    		char[] ch = new char[length];
    		for(int i=0; i<length; i++)
    		{	ch[i] = ret.charAt(i);
    		}
    		// A leading '-' shifts every index below by one, which is why the negative branches
    		// use k==1, substring(2) and k-2.
    		if(ch[0] == '-')
    			isNeg = true;
			if(dindx != -1)
    		{	// position of the first significant digit
				for(int i=0; i<length; i++)
    			{	if(ch[i] != '0' && ch[i] != '.' && ch[i] != '-')
    			 	{	k = i;	
    			 		break;
    			 	}
    			} 
				// Texts shorter than 43 characters stay in positional form; only a leading zero
				// before the point is dropped.
				if(length<43)
				{	if(isNeg)
					{	if(k==1)
							return ret;
						// Drops the "0" after the sign: "-0.05" has k=4 and becomes "-" + ".05" =
						// "-.05".
						sb.append("-");
						String str = "";
						str = ret.substring(2);
						sb.append(str);
						return sb.toString();
					}
					else
					{	if(k==0)
						return ret;
					// For a positive value with k>0 the leading "0" is removed: "0.5" becomes
					// ".5".
					String st = ret.substring(1);
					sb.append(st);
					return sb.toString();
					}
				}	
				else
    			{	if(k>1)
					{	if(isNeg)
						{	sb.append("-");
							// Long text with leading zeros is rewritten as d.dddE-n, starting at
							// the first significant digit ch[k].
							sb.append(ch[k]);
							sb.append(".");
							// At most 38 digits after the first significant one are kept, cut off
							// without rounding; the negative bound adds one for the sign.
							if(length > k+1+38)
							{	this.str = ret.substring(k+1, k+1+38);
							}
							else
							{	this.str = ret.substring(k+1);
							}
						}
						else
						{	sb.append(ch[k]);
							sb.append(".");
							// For positive text, length > k+38 means at least k+39 characters,
							// enough for substring(k+1, k+39).
							if(length > k+38)
							{	this.str = ret.substring(k+1, k+1+38);
							}
							else
							{	this.str = ret.substring(k+1);
							}
						}	
						// `this.str` was just set to the mantissa digits in one of the two
						// branches above.
						sb.append(this.str);
						if(k>1)
						{	sb.append("E-");
							// The exponent is the position of the first significant digit minus
							// the "0." prefix: "0.00123…" has k=4 and gives E-3, and "-0.00123…"
							// has k=5 and gives k-2 = 3.
							sb.append(isNeg ? k-2 : k-1);
						}
						return sb.toString();
					}	
					else
					{	return ret;
					}	
    			} 			  	
    		}
    		else
    		{	if(length<36)
					return ret;
				else
				{	int nindx = ret.indexOf("-");
					// Pure digit runs of 36 or more characters become d.dddE+n; nindx is -1 for
					// positive text.
					if(nindx==-1)
					{	sb.append(ch[0]);
						sb.append(".");
						// Keeps the first digit and up to 37 more, truncated: a 40-digit integer
						// becomes "d." + 37 digits + "E+39", the exponent being the digit count
						// minus one.
						String ss = ret.substring(1, Math.min(38, length));
						sb.append(ss);
						sb.append("E+");
						sb.append(length-1);
						return sb.toString();
					}	
					else
					{	sb.append("-");
						sb.append(ch[1]);
						sb.append(".");
						// The negative case skips the sign, so it takes chars 2..38 and uses
						// length-2: a 40-character "-" plus 39 digits gives "E+38".
						String ss = ret.substring(2, Math.min(39, length));
						sb.append(ss);
						sb.append("E+");
						sb.append(length-2);
						return sb.toString();
					}	
				}	
    		}
		} 
    	catch (SQLException e) 
		{		
			// A failing bigDecimalValue conversion becomes an OracleException, carrying the
			// original exception and its message.
			throw new OracleException(e, e.getMessage());
		}
    }
    
    public static OracleBoolean op_Equality_OracleBoolean(OracleNumber x, OracleNumber y)
    {
        // Both operands must hold a NUMBER; otherwise the three-valued OracleBoolean.Null comes
        // back instead of false, so CompareTo's null ordering never reaches these operators.
        if (!x.get_IsNull() && !y.get_IsNull())
        {
        	return new OracleBoolean(x.CompareTo(y) == 0);
        }
        return OracleBoolean.Null;
    }
    
    /**
     * Follows the same null rule as op_Equality_OracleBoolean, as do the other comparison
     * operators below.
     */
    public static OracleBoolean op_GreaterThan_OracleBoolean(OracleNumber x, OracleNumber y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
        {
            return new OracleBoolean(x.CompareTo(y) > 0);
        }
        return OracleBoolean.Null;
        
    }
    
    public static OracleBoolean op_GreaterThanOrEqual_OracleBoolean(OracleNumber x, OracleNumber y)
    {
    	if (!x.get_IsNull() && !y.get_IsNull())
        {
            // Written as "not less than", which for two non-null values is CompareTo(y) >= 0.
            return new OracleBoolean(!(x.CompareTo(y) < 0));
        }
        return OracleBoolean.Null;
        
    }
    
    public static OracleBoolean op_LessThan_OracleBoolean(OracleNumber x, OracleNumber y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
        {
            return new OracleBoolean(x.CompareTo(y) < 0);
        }
        return OracleBoolean.Null;
        
    }
    
    public static OracleBoolean op_LessThanOrEqual_OracleBoolean(OracleNumber x, OracleNumber y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
        {
            return new OracleBoolean(!(x.CompareTo(y) > 0));
        }
        return OracleBoolean.Null;
        
    }
    
    public static OracleBoolean op_Inequality_OracleBoolean(OracleNumber x, OracleNumber y)
    {
        if (!x.get_IsNull() && !y.get_IsNull())
        {
            return new OracleBoolean(!(x.CompareTo(y) == 0));
        }
        return OracleBoolean.Null;
        
    }
    
    public static OracleNumber op_UnaryNegation_OracleNumber(OracleNumber x)
    {
    	OracleNumber onumber = null;
        // A null operand gives the shared Null instance, not a new object.
        if (x.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
        	// A SQLException from negate is only printed, so onumber stays null and the caller
        	// gets a Java null, not OracleNumber.Null.
        	onumber = new OracleNumber(x.number.negate());
		} 
        catch (SQLException e) 
		{
			e.printStackTrace();
		}
		return onumber;
    }
    
    public static OracleNumber op_Addition_OracleNumber(OracleNumber x, OracleNumber y)
    {
        OracleNumber onumber = null;
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
     	try 
        {
     		// As in negation, a failing add is printed and the method returns a Java null.
     		onumber = new OracleNumber(x.number.add(y.number));
        } 
     	catch (SQLException e) 
		{
			e.printStackTrace();
		}
        return onumber;
    }
    
    public static OracleNumber op_Subtraction_OracleNumber(OracleNumber x, OracleNumber y)
    {
    	OracleNumber onumber = null;
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
     	try 
        {
        	NUMBER xnum, ynum, sub;
        	xnum = x.number;
        	ynum = y.number;
        	// Computes x - y; on a SQLException the method returns a Java null after printing it.
        	sub = xnum.sub(ynum);
     		onumber = new OracleNumber(sub);
        } 
     	catch (SQLException e) 
		{
			e.printStackTrace();
		}
        return onumber;
    }
    
    public static OracleNumber op_Multiply_OracleNumber(OracleNumber x, OracleNumber y)
    {
    	OracleNumber onumber = null;
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
     	try 
        {
        	NUMBER xnum, ynum, mul;
        	xnum = x.number;
        	ynum = y.number;
        	// A failing multiplication also ends in a printed trace and a Java null result.
        	mul = xnum.mul(ynum);
     		onumber = new OracleNumber(mul);
        } 
     	catch (SQLException e) 
		{
			e.printStackTrace();
		}
        return onumber;
    }
    
    public static OracleNumber op_Division_OracleNumber(OracleNumber x, OracleNumber y)
    {
    	OracleNumber onumber = null;
        if (y.get_IsNull() || x.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // The null check comes first, so a null divisor gives Null; a zero divisor then raises an
        // OracleException with a fixed message before NUMBER.div runs, and other SQLExceptions are
        // rethrown.
        if(y.number.isZero())
        {	throw new OracleException("divided by zero.");
        }	
     	try 
        {
     		onumber = new OracleNumber(x.number.div(y.number));
        } 
     	catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
        return onumber;
    }
    
    public static OracleNumber op_Modulus_OracleNumber(OracleNumber x, OracleNumber y)
    {
    	// This default instance is overwritten on success and never returned, because the null
    	// check and the catch both leave the method first.
    	OracleNumber onumber = new OracleNumber();
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // Zero is rejected before mod is called, so NUMBER.mod never sees a zero divisor.
        if(y.number.isZero())
        {	throw new OracleException("OCI-22056:divided by zero.");
        }	
     	try 
        {
     		onumber = new OracleNumber(x.number.mod(y.number));
        } 
     	catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
        return onumber;
    }
   
    public static Decimal op_Explicit_Decimal(OracleNumber x)
    {
        Decimal dec = new Decimal();
        if (x.get_IsNull())
        {
            throw new InvalidOperationException("The value is Null.");
        }
        // Uses the lowercase equals inherited through ValueType, not the Equals defined in this
        // class; a match with any of these four constants is reported as overflow.
        if(x.equals(OracleNumber.E) || x.equals(OracleNumber.MaxValue) || x.equals(OracleNumber.MinValue) ||
        		x.equals(OracleNumber.PI))
        	throw new OracleException("OCI-22053:over flow exception");
        // The value passes through double, so a 38-digit NUMBER keeps only about 15 to 17
        // significant digits before the Decimal is built.
        double db = x.number.doubleValue();
        dec = new Decimal(db); 
        return dec;
    }
    
    public static double op_Explicit_Double(OracleNumber x)
    {
    	double dble = 0D;
        // Unlike op_Explicit_Decimal, a null value raises ArgumentNullException here.
        if (x.get_IsNull())
        {
            throw new ArgumentNullException();
        }
        // Negative infinity maps to 0 and positive infinity to 1E126.
        if(x.number.isNegInf())
      	{	dble = 0D;
      		return dble;
      	}	
        if(x.number.isPosInf())
       	{	dble = 1E126;
       		return dble;
       	}
        // The bounds are matched with the inherited lowercase equals and mapped to ±1E126 without
        // converting.
        if(x.equals(OracleNumber.MaxValue))
        {	dble = 1E126;
    		return dble;
        }	
        if(x.equals(OracleNumber.MinValue))
        {	dble = -1E126;
    		return dble;
        }	
        dble = x.number.doubleValue();      
        // A double that lands exactly on ±9.99999999999999E125 is snapped to ±1E126, the same
        // results the MaxValue and MinValue checks give.
        if(dble == 9.99999999999999E125)
        	dble = 1E126;
        else if(dble == -9.99999999999999E125)
        	dble = -1E126;
        return dble;
    }
    
    public static int op_Explicit_Int32(OracleNumber x)
    {	int ret = 0;
    	try 
        {
    		// There is no null check: a null `number` makes this dereference throw
    		// NullPointerException. A SQLException is printed and 0 is returned.
    		ret = x.number.intValue();
        } 
     	catch (SQLException e) 
		{
			e.printStackTrace();
		}
     	return ret;
    }
    
    public static long op_Explicit_Int64(OracleNumber x)
    {	long ret = 0L;
    	try 
        {
    		// Same rules as op_Explicit_Int32: no null check, and 0 when the conversion throws.
    		ret = x.number.longValue();
        } 
     	catch (SQLException e) 
		{
			e.printStackTrace();
		}
     	return ret;
    }
    
    public static OracleNumber op_Explicit_OracleNumber(Decimal x)
    {
        // Builds through the Decimal constructor from a MemberwiseClone of the argument.
        return new OracleNumber((Decimal)x.MemberwiseClone());
    }
    
    public static OracleNumber op_Explicit_OracleNumber(double x)
    {
        return new OracleNumber(x);
    }
    
    public static OracleNumber op_Explicit_OracleNumber(int x)
    {
        return new OracleNumber(x);
    }
    
    public static OracleNumber op_Explicit_OracleNumber(long x)
    {
        return new OracleNumber(x);
    }
    
    public static OracleNumber op_Explicit_OracleNumber(String x)
    {
        return new OracleNumber(x);
    }
    
    public static OracleNumber Abs(OracleNumber n)
    {	OracleNumber onumber = null;
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // From here on the math functions rethrow a SQLException as an OracleException, unlike the
        // add, subtract, multiply and negate operators, which print it.
        try 
        {
			onumber = new OracleNumber(n.number.abs());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
	    return onumber;
    }
    
    public static OracleNumber Acos(OracleNumber n)
    {
    	OracleNumber onumber = null;
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			// The domain of acos is left to NUMBER; any SQLException it raises becomes an
			// OracleException.
			NUMBER num = n.number.acos();
			num.doubleValue();
			onumber = new OracleNumber(num);
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Add(OracleNumber x, OracleNumber y)
    {
        // Passes clones to op_Addition_OracleNumber, so the null rules and failure handling are
        // those of that operator.
        return OracleNumber.op_Addition_OracleNumber((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleNumber Asin(OracleNumber n)
    {
    	OracleNumber onumber = null;
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(n.number.asin());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Atan(OracleNumber n)
    {
    	OracleNumber onumber = null;
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(n.number.atan());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Atan2(OracleNumber y, OracleNumber x)
    {
    	OracleNumber onumber = null;
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // Any zero x is rejected before the call, whatever y is; the arguments are used as
        // y.atan2(x).
        if(x.number.isZero())
        {	throw new OracleException("OCI-22060: parameter is invalid or no initialized.");
        }	
        try 
        {
			onumber = new OracleNumber(y.number.atan2(x.number));
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Ceiling(OracleNumber n)
    {
    	OracleNumber onumber = null;
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(n.number.ceil());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Cos(OracleNumber n)
    {
    	OracleNumber onumber = null;
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // Compares text from the lowercase toString inherited through ValueType, not this class's
        // ToString; when it matches either bound's literal, 0 is returned without calling
        // NUMBER.cos.
        if(n.toString().equals("9.9999999999999999999999999999999999999E+125") ||
        		n.toString().equals("-9.9999999999999999999999999999999999999E+125"))
        	return new OracleNumber(0);
        try 
        {
			onumber = new OracleNumber(n.number.cos());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Cosh(OracleNumber n)
    {
    	OracleNumber onumber = null;
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(n.number.cosh());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Divide(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_Division_OracleNumber((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleBoolean Equals(OracleNumber x, OracleNumber y)
    {
        // Returns a three-valued OracleBoolean, unlike the instance Equals, which returns a
        // boolean.
        return OracleNumber.op_Equality_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleNumber Exp(OracleNumber p)
    {
    	OracleNumber onumber = new OracleNumber();
        if (p.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(p.number.exp());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Floor(OracleNumber n)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(n.number.floor());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
        return onumber;
    }
    
    public static OracleBoolean GreaterThan(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_GreaterThan_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleBoolean GreaterThanOrEqual(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_GreaterThanOrEqual_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleBoolean LessThan(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_LessThan_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleBoolean LessThanOrEqual(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_LessThanOrEqual_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleNumber Log(OracleNumber n)
    {
        // The natural log is computed as a log in base E through the two-argument overload.
        return OracleNumber.Log(n, OracleNumber.E);
    }
    
    public static OracleNumber Log(OracleNumber n, int newBase)
    {
        // The int base is wrapped through the int constructor, so its NUMBER is always set.
        return OracleNumber.Log((OracleNumber)n.MemberwiseClone(), new OracleNumber(newBase));
    }
    
    public static OracleNumber Log(OracleNumber n, OracleNumber newBase)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull() || newBase.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
        	// Zero and negative inputs (a leading '-' in the BigDecimal text) are rejected before
        	// NUMBER.log; this OracleException is not a SQLException, so it passes through the
        	// catch unchanged.
        	if(n.number.isZero() || n.number.bigDecimalValue().toString().startsWith("-"))
        		throw new OracleException("OCI-22060:parameter is invalid.");
			onumber = new OracleNumber(n.number.log(newBase.number));
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Log10(OracleNumber n)
    {
        return OracleNumber.Log((OracleNumber)n.MemberwiseClone(), new OracleNumber(10));
    }
    
    public static OracleNumber Max(OracleNumber x, OracleNumber y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // Returns one of the argument instances itself, not a copy; when the two are equal, y is
        // returned.
        if (OracleBoolean.op_True_Boolean(OracleNumber.op_GreaterThan_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone())))
        {
            return x;
        }
        return y;
    }
    
    public static OracleNumber Min(OracleNumber x, OracleNumber y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // Equal values return y, just as in Max.
        if (OracleBoolean.op_True_Boolean(OracleNumber.op_LessThan_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone())))
        {
            return x;
        }
        return y;
    }
    
    public static OracleNumber Modulo(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_Modulus_OracleNumber((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleNumber Multiply(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_Multiply_OracleNumber((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleNumber Negate(OracleNumber x)
    {
        return OracleNumber.op_UnaryNegation_OracleNumber((OracleNumber)x.MemberwiseClone());
    }
    
    public static OracleBoolean NotEquals(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_Inequality_OracleBoolean((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleNumber Pow(OracleNumber x, int y)
    {
    	OracleNumber onumber = new OracleNumber();
        if (x.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			// The int exponent goes straight to NUMBER.pow; a SQLException becomes an
			// OracleException.
			onumber = new OracleNumber(x.number.pow(y));
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Pow(OracleNumber x, OracleNumber y)
    {
    	OracleNumber onumber = new OracleNumber();
        if (x.get_IsNull() || y.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(x.number.pow(y.number));
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Round(OracleNumber n, int position)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			// `position` is passed unchanged to NUMBER.round, and NUMBER decides how it is
			// interpreted.
			onumber = new OracleNumber(n.number.round(position));
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
     	return onumber;
    }
    
    public static OracleNumber Shift(OracleNumber n, int digits)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			// `digits` is passed unchanged to NUMBER.shift.
			onumber = new OracleNumber(n.number.shift(digits));
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Sign(OracleNumber n)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        // No exception is possible here, so there is no try; a sign of 0 is replaced by -1, giving
        // zero the same result as a negative input (Sign(0) and Sign(-5) both give -1).
        int num = n.number.sign();
        if(num == 0)
        	num = -1;
     	onumber = new OracleNumber(num);
     	return onumber;
    }
    
    public static OracleNumber Sin(OracleNumber n)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
        	// MaxValue, matched with the inherited lowercase equals, gives 0 without calling
        	// NUMBER.sin.
        	if(n.equals(OracleNumber.MaxValue))
			{
        		return new OracleNumber(0);
			}	
			onumber = new OracleNumber(n.number.sin());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Sinh(OracleNumber n)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(n.number.sinh());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Sqrt(OracleNumber n)
    {	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {	return OracleNumber.Null;
        }
        try 
        {
        	// Negative inputs are rejected by the leading '-' in the BigDecimal text before sqroot
        	// is called.
        	if(n.number.bigDecimalValue().toString().startsWith("-"))
        		throw new OracleException("OCI-22060:parameter is invalid or uninitialized");
			onumber = new OracleNumber(n.number.sqroot());
		} 
        catch (SQLException e) 
        {
        	throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Subtract(OracleNumber x, OracleNumber y)
    {
        return OracleNumber.op_Subtraction_OracleNumber((OracleNumber)x.MemberwiseClone(), (OracleNumber)y.MemberwiseClone());
    }
    
    public static OracleNumber Tan(OracleNumber n)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
        	// MaxValue returns the same instance it was given, and MinValue returns a new zero;
        	// both are matched with the inherited lowercase equals.
        	if(n.equals(MaxValue))
        	{	return n;
			}	
        	else if(n.equals(MinValue))
			{	return new OracleNumber(0);
			}	
			onumber = new OracleNumber(n.number.tan());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Tanh(OracleNumber n)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			onumber = new OracleNumber(n.number.tanh());
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    public static OracleNumber Truncate(OracleNumber n, int position)
    {
    	OracleNumber onumber = new OracleNumber();
        if (n.get_IsNull())
        {
            return OracleNumber.Null;
        }
        try 
        {
			// `position` is passed unchanged to NUMBER.truncate.
			onumber = new OracleNumber(n.number.truncate(position));
		} 
        catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
		return onumber;
    }
    
    /**
     * Leaves `number`, `_value` and `str` null, so the instance reports IsNull; it supplies the
     * static placeholders and the initial values discarded in several methods.
     */
    public OracleNumber()
    {
    }
}
