/*
 * Holds a nullable byte array and gives it SQL-style comparison: a null _value is the null state,
 * and the op_ methods return OracleBoolean.Null whenever either side is null. All ordering goes
 * through PerformCompareByte_U01, which compares bytes as unsigned values. CompareTo differs from
 * the operators by ordering null before any non-null value instead of yielding null. The named
 * static methods, such as Concat, Equals and GreaterThan, pass member-wise clones of their
 * arguments to the matching operator.
 */
package system.Data.OracleClient;

import system.ArgumentException;
import system.Data.SqlTypes.INullable;
import system.IComparable;
import system.IndexOutOfRangeException;
import system.InvalidOperationException;
import system.ValueType;
import system.array;
import system.math;

public class OracleBinary extends ValueType implements IComparable,INullable
{

	/**
	 * Null means the SQL null value. get_Value returns this array itself, so a caller's edits
	 * change this instance.
	 */
	public byte[] _value;
  /**
   * First set by the no-argument constructor, then replaced in the static block by
   * OracleBinary(true); both leave _value null.
   */
  public static OracleBinary Null = new OracleBinary();
  public static final String AN_iNET = "system.data.oracleclient";

	static {
		 static_inet();
	}
	
		static void static_inet(){
			Null = new OracleBinary(true);
		}
	
	/**
	 * true gives a null value; false gives an empty, non-null array.
	 */
	public OracleBinary(boolean isNull)
	{
		Object  obj = null;
	      if(!isNull)
        obj = new byte[0];
      else
        obj = null;
      _value = (byte[])obj;

	}

  /**
   * A non-null argument is copied, so later changes to the caller's array do not reach this value;
   * a null argument makes a null value.
   */
  public OracleBinary(byte[] b)
  {	
		byte[] bys=null;
		if (b!=null){
			bys=new byte[b.length];
			System.arraycopy(b,0,bys,0,b.length);
		}
		else {
			bys=b;
		}
      _value=bys;
  }
  
  public boolean get_IsNull()
  {
      return null == _value;
  }

  public boolean get_IsNull_INullable()
  {
      return get_IsNull();
  }

  public int get_Length()
  {
      if(get_IsNull())
    	  throw new InvalidOperationException("the value is Null.");
      else
          return _value.length;
  }

  public byte[] get_Value()
  {
      if(get_IsNull())
    	  throw new InvalidOperationException("the value is Null.");
      else
          return _value;
  }

  /**
   * For a non-null value, an index outside 0..length-1 throws IndexOutOfRangeException; for a null
   * value, InvalidOperationException is thrown whatever the index.
   */
  public byte get_Item(int index)
  {
      if (!this.get_IsNull() && (index < 0 || index >= _value.length))
       {
          throw new IndexOutOfRangeException();           
       }
      if (!this.get_IsNull())
      {
          return _value[index];
      }
      else
      {
    	  throw new InvalidOperationException("the value is Null.");
      }

  }

  /**
   * Anything that is not an OracleBinary, null included, throws ArgumentException. Two nulls
   * compare equal and null sorts below any value, so Null against {0} gives -1.
   */
  public int CompareTo(Object obj)
  {
	  OracleBinary obinary = new OracleBinary();
      int ret=0;
      if(!(obj instanceof OracleBinary))
          throw new ArgumentException();
      
      obinary = (OracleBinary)obj;      
      
      if(get_IsNull())
          if(!obinary.get_IsNull())
              return -1;
          else
              return 0;
      
      if(obinary.get_IsNull())
          return 1;
      else{
          ret = PerformCompareByte_U01(_value, obinary._value);
          return ret;
      }     
      
  }

  public int CompareTo_IComparable(Object obj)
  {
      return CompareTo(obj);
  }

  /**
   * Returns false for an argument that is not an OracleBinary; otherwise returns the value of the
   * OracleBoolean from op_Equality_OracleBoolean.
   */
  public boolean Equals(Object value)
  {
      OracleBoolean oboolean = new OracleBoolean();
      OracleBinary _ovalue = (value instanceof OracleBinary? (OracleBinary)value : (OracleBinary)null);
      if(_ovalue == null){
          return false;
      }
      else{
        
          oboolean = (OracleBoolean)(op_Equality_OracleBoolean((OracleBinary)this.MemberwiseClone(), _ovalue)).MemberwiseClone();
          return oboolean.get_Value();

      }

  }

  /**
   * Null hashes to 0; otherwise the hash comes from array.GetHashCode over the bytes.
   */
  public int GetHashCode()
  {
      if(get_IsNull())
          return 0;
      else
          return array.GetHashCode(_value);
  }
  
  // compares bytes unsigned; the tail of the longer array only counts where it is non-zero
  public static int PerformCompareByte_U01(byte[] x, byte[] y)
  {
	  	int minLen=0;
	  	int xlen=0;
	  	int ylen=0;
	  	int index=0;
	  	int i=0;
	  	boolean isLess=false;
	  	byte by=0;
	  	xlen=x.length;
		ylen=y.length;
		// minLen is the shorter length, and the first loop compares only that common prefix; both
		// arrays must be non-null, which callers ensure by checking IsNull first.
		isLess = xlen<ylen;
		if (!isLess){
			minLen=ylen;
		}
		else{
			minLen=xlen;
		}
		index=minLen;
		for(i=0;i<index;i++){
			// Masking with 0xff makes the bytes unsigned: 0x80 counts as 128 and ranks above 0x7F,
			// though as a signed byte it is -128.
			if ((x[i]&0xff)!=(y[i]&0xff)){
				if ((x[i]&0xff)<(y[i]&0xff)){
					return -1;
				}
				else{
					return 1;
				}
			}
		}
		if (xlen==ylen){
			return 0;
		}
			by=0;
			// When the prefixes match but the lengths differ, the longer array ranks higher only
			// if its tail holds a non-zero byte, so {1,2} equals {1,2,0,0} and {1,2} is below
			// {1,2,0,5}.
			if (isLess){
				for(i=index;i<ylen;i++){
					if ((y[i]&0xff)!=(by&0xff)){
						return -1;
					}
				}
				return 0;
			}
			else{
				for(i=index;i<xlen;i++){
					if ((x[i]&0xff)!=(by&0xff)){
						return 1;
					}
				}
				return 0;
			}
		
  }


	/**
	 * Null if either side is null; otherwise x's bytes followed by y's.
	 */
	public static OracleBinary Concat(OracleBinary x, OracleBinary y)
  {
      return OracleBinary.op_Addition_OracleBinary((OracleBinary)x.MemberwiseClone(), (OracleBinary)y.MemberwiseClone());
  }
	
	

	public static OracleBoolean Equals(OracleBinary x, OracleBinary y)
	  {
	      return OracleBinary.op_Equality_OracleBoolean((OracleBinary)x.MemberwiseClone(), (OracleBinary)y.MemberwiseClone());
	  }

	  
	  public static  OracleBoolean GreaterThan(OracleBinary x, OracleBinary y)
	    {
	        return OracleBinary.op_GreaterThan_OracleBoolean((OracleBinary)x.MemberwiseClone(), (OracleBinary)y.MemberwiseClone());
	    }
	  
	  
	    public static OracleBoolean GreaterThanOrEqual(OracleBinary x, OracleBinary y)
	    {
	        return OracleBinary.op_GreaterThanOrEqual_OracleBoolean((OracleBinary)x.MemberwiseClone(), (OracleBinary)y.MemberwiseClone());
	    }


	    public static OracleBoolean LessThan(OracleBinary x, OracleBinary y)
	    {
	        return OracleBinary.op_LessThan_OracleBoolean((OracleBinary)x.MemberwiseClone(), (OracleBinary)y.MemberwiseClone());
	    } 
	    
	    public static OracleBoolean LessThanOrEqual(OracleBinary x, OracleBinary y)
	    {
	        return OracleBinary.op_LessThanOrEqual_OracleBoolean((OracleBinary)x.MemberwiseClone(), (OracleBinary)y.MemberwiseClone());
	    }
	    
	    public static OracleBoolean NotEquals(OracleBinary x, OracleBinary y)
	    {
	        return OracleBinary.op_Inequality_OracleBoolean((OracleBinary)x.MemberwiseClone(), (OracleBinary)y.MemberwiseClone());
	    }
	    
	  /**
	   * Copies the array, as the array constructor does.
	   */
	  public static OracleBinary op_Implicit_OracleBinary_U0(byte[] b)
	  {
	      return new OracleBinary(b);
	  }

	  /**
	   * Throws InvalidOperationException for a null value.
	   */
	  public static byte[] op_Explicit_Byte_(OracleBinary obinary)
	  {
	      return obinary.get_Value();
	  }
 
	  public static OracleBinary op_Addition_OracleBinary(OracleBinary x, OracleBinary y)
	  {
		byte[] bys=null;
		int num1=0;
		int num2=0;
		OracleBinary obinary = new OracleBinary();

		if (x.get_IsNull() || y.get_IsNull()){
			 return Null;
		}
		// Lengths are summed as int, masked to an unsigned 32-bit long and passed to
		// math.checkUInt32. Lengths 2 and 3 give a 5-byte array with x at indexes 0..1 and y at
		// 2..4.
		bys=new byte[math.checkUInt32(x._value.length + y._value.length & 0xffffffffL)];
		System.arraycopy(x._value,num1,bys,num2,x._value.length);
		System.arraycopy(y._value,num1,bys,x.get_Value().length,y._value.length);
		// The array constructor copies bys once more.
		obinary=new OracleBinary(bys);
		return obinary;

	  }

	  /**
	   * Either side null gives OracleBoolean.Null, not false; the comparison operators below
	   * follow the same rule with a different test on CompareTo.
	   */
	  public static OracleBoolean op_Equality_OracleBoolean(OracleBinary x, OracleBinary y)
	  {
	      if(x.get_IsNull() || y.get_IsNull())
	          return OracleBoolean.Null;
	      else
	          return new OracleBoolean(x.CompareTo(y)==0);
	  }

	  public static OracleBoolean op_GreaterThan_OracleBoolean(OracleBinary x, OracleBinary y)
	  {
	      if(x.get_IsNull() || y.get_IsNull())
	          return OracleBoolean.Null;
	      else
	          return new OracleBoolean(x.CompareTo(y)>0);
	  }

	  public static OracleBoolean op_GreaterThanOrEqual_OracleBoolean(OracleBinary x, OracleBinary y) 
	  {
	      if(x.get_IsNull() || y.get_IsNull())
	          return OracleBoolean.Null;
	      else
	          return new OracleBoolean(x.CompareTo(y)>=0);
	  }

	  public static OracleBoolean op_LessThan_OracleBoolean(OracleBinary x, OracleBinary y)
	  {
	      if(x.get_IsNull() || y.get_IsNull())
	          return OracleBoolean.Null;
	      else
	          return new OracleBoolean(x.CompareTo(y)<0);
	  }

	  public static OracleBoolean op_LessThanOrEqual_OracleBoolean(OracleBinary x, OracleBinary y)
	  {
	      if(x.get_IsNull() || y.get_IsNull())
	          return OracleBoolean.Null;
	      else
	          return new OracleBoolean(x.CompareTo(y)<=0);
	  }

	  public static OracleBoolean op_Inequality_OracleBoolean(OracleBinary x, OracleBinary y)
	  {
	      if(x.get_IsNull() || y.get_IsNull())
	          return OracleBoolean.Null;
	      else
	          return new OracleBoolean(x.CompareTo(y)!=0);
	  }
 
	  /**
	   * Leaves _value null, so a default-built instance is a null value.
	   */
	  public OracleBinary()
	  {
	  }

}
