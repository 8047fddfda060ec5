/*
 * Models a nullable 16-bit signed integer. Each instance holds a short plus a flag that marks
 * whether a value is present, and the static block builds the shared Null, MinValue, MaxValue and
 * Zero instances once. The arithmetic, bitwise and comparison methods test their operands for the
 * null state first and return Null (or SqlBoolean.Null) before touching any value, so null
 * propagates through chained calls. Arithmetic widens to int, checks the result against the short
 * range and throws OverflowException instead of wrapping. The op_ methods are thin operator-named
 * wrappers over these, and the conversion methods move values to and from the other Sql types.
 */
package system.Data.SqlTypes;

import system.ArgumentException;
import system.DivideByZeroException;
import system.IComparable;
import system.Int16;
import system.OverflowException;
import system.ValueType;

public class SqlInt16 extends ValueType implements INullable, IComparable{

	public static final String AN_iNET = "system.data";
	public static SqlInt16 Null;
	public static SqlInt16 MaxValue;
	public static SqlInt16 MinValue;
	public static SqlInt16 Zero;
	private short currentValue;
	/**
	 * True only when a value is held; the no-argument constructor leaves it false, so new
	 * SqlInt16() is a null instance whose currentValue is 0.
	 */
	private boolean flagForNotNull; 
	
	static {
		// Built through the private boolean constructor with false, so this shared instance
		// reports get_IsNull as true.
		Null = new SqlInt16(false);
		MinValue = new SqlInt16((short)-32768);
       	MaxValue = new SqlInt16((short)32767);
       	Zero = new SqlInt16((short)0); 
    }  
	public SqlInt16(){}
	public SqlInt16(short value){
		this.currentValue = value;
		this.flagForNotNull = true;
	}
	/**
	 * Passing false gives the null state; passing true would give a non-null zero.
	 */
	private SqlInt16(boolean fNull){
		this.currentValue = 0;
		this.flagForNotNull = fNull;
	}
	/**
	 * Reading a null instance throws SqlNullValueException, which is why the conversion methods
	 * test get_IsNull before calling this.
	 */
	public short get_Value(){ 
		 if (this.get_IsNull())
         {
             throw new SqlNullValueException();
         }
		 return this.currentValue;
	}
	public boolean get_IsNull(){
		return !this.flagForNotNull;
	}
	public boolean get_IsNull_INullable(){
		return this.get_IsNull();
	}
    public static SqlInt16 Add(SqlInt16 x, SqlInt16 y) { 
    	int tmpIntVar = 0;
        if ((x.get_IsNull() || y.get_IsNull())){     
            return SqlInt16.Null;
        } 
        else{
        	// Both shorts are widened to int, so the true sum (range -65536..65534) is formed
        	// without wrapping before the range test below.
        	tmpIntVar = ((int) x.currentValue) + ((int) y.currentValue);
        	// out of short range when bit 15 and bit 16 of the sum differ
        	if (((tmpIntVar >> 15) ^ (tmpIntVar >> 16)) != 0){
            	throw new OverflowException("SqlMisc_ArithOverflowMessage");
        	}   
            return new SqlInt16((short) tmpIntVar);
		}
    }
	/**
	 * Bitwise results of two shorts always fit in a short, so no overflow test is needed here or
	 * in BitwiseOr, Xor and OnesComplement.
	 */
	public static SqlInt16 BitwiseAnd(SqlInt16 x, SqlInt16 y) {
		 if ((x.get_IsNull() || y.get_IsNull())){     
			 return SqlInt16.Null;
        } 
        else{
			return new SqlInt16((short)(x.currentValue & y.currentValue));
        }
    }
	public static SqlInt16 Divide(SqlInt16 x, SqlInt16 y){
        if ((x.get_IsNull() || y.get_IsNull())){     
            return SqlInt16.Null;
        } 
        else{
			if (y.currentValue != 0){
	            // -32768 / -1 is 32768, one past MaxValue and the only quotient of two shorts
	            // outside the range, so that pair is rejected before dividing.
	            if (x.currentValue == -32768 && y.currentValue == -1){
	                throw new OverflowException("SqlMisc_ArithOverflowMessage");
	            }
	            return new SqlInt16((short)(x.currentValue / y.currentValue));
			}
			else{
				// The zero-divisor test comes after the null test, so Null divided by a zero still
				// returns Null rather than throwing.
				throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
			}
        }
    }
    /**
     * Comparisons are three-valued: any null operand yields SqlBoolean.Null rather than false.
     */
    public static SqlBoolean Equals(SqlInt16 x, SqlInt16 y) { 
       	if ((x.get_IsNull() || y.get_IsNull())){     
            return SqlBoolean.Null;
        }    
        return new SqlBoolean(y.currentValue == x.currentValue);
    }
    public static SqlInt16 Multiply(SqlInt16 x, SqlInt16 y) {
    	int tmpIntVar1 = 0;
    	int tmpIntVar2 = 0;
        if ((x.get_IsNull() || y.get_IsNull())){     
            return SqlInt16.Null;
        }         
        // The product of two shorts is at most 32768 * 32768 = 2^30, so the int multiply cannot
        // wrap before the range test.
        tmpIntVar1 = (int) x.currentValue * (int) y.currentValue;
        // the product fits in a short only if the bits above bit 14 are all zeros or all ones
        tmpIntVar2 = tmpIntVar1 & ~0x7fff;
		// Worked case: 200 * 200 = 40000 masks to 32768, which is neither allowed value, so it
		// throws; -2 * 16384 = -32768 masks to -32768 and is accepted.
		if (tmpIntVar2 !=  0 && 
	        tmpIntVar2 != -32768){
	            throw new OverflowException("SqlMisc_ArithOverflowMessage");
		}
		return new SqlInt16((short) tmpIntVar1);
    }  
    public static SqlInt16 Subtract(SqlInt16 x, SqlInt16 y) { 
    	int tmpIntVar = 0;
       	if ((x.get_IsNull() || y.get_IsNull())){     
            return SqlInt16.Null;
        }    
		tmpIntVar = ((int) x.currentValue) - ((int) y.currentValue);
	    // Same bit 15/bit 16 test as Add; for -32768 - 1 = -32769 the shifts give -2 and -1, whose
	    // XOR is 1, so it throws.
	    if (((tmpIntVar >> 15) ^ (tmpIntVar >> 16)) != 0){
	            throw new OverflowException("SqlMisc_ArithOverflowMessage");		
	    }
		return new SqlInt16((short) tmpIntVar);
    }       
    public static SqlBoolean GreaterThan(SqlInt16 x, SqlInt16 y) { 
       	if ((x.get_IsNull() || y.get_IsNull())){     
            return SqlBoolean.Null;
        }    
		return new SqlBoolean(x.currentValue > y.currentValue);
    }   
	 public static SqlBoolean LessThan(SqlInt16 x, SqlInt16 y) { 
        if ((x.get_IsNull() || y.get_IsNull())) {     
			return SqlBoolean.Null;
        }    
		return new SqlBoolean(x.currentValue < y.currentValue);
    }
 	public static SqlBoolean LessThanOrEqual(SqlInt16 x, SqlInt16 y) { 
        if ((x.get_IsNull() || y.get_IsNull())) {     
			return SqlBoolean.Null;
        }    
		return new SqlBoolean(x.currentValue <= y.currentValue);
    }
	public static SqlBoolean GreaterThanOrEqual(SqlInt16 x, SqlInt16 y) { 
        if ((x.get_IsNull() || y.get_IsNull())) {     
			return SqlBoolean.Null;
        }    
		return new SqlBoolean(x.currentValue >= y.currentValue);
    }
    public static SqlBoolean NotEquals(SqlInt16 x, SqlInt16 y) { 
    	 if ((x.get_IsNull() || y.get_IsNull())) {     
			return SqlBoolean.Null;
         }    
		 return new SqlBoolean(y.currentValue != x.currentValue);
    }
	/**
	 * Since ~v equals -v - 1 for any short, 0 becomes -1 and MaxValue becomes MinValue.
	 */
	public static SqlInt16 OnesComplement(SqlInt16 x) { 
        if (x.get_IsNull()) {     
			return SqlInt16.Null;
        }    
		return new SqlInt16((short) ~x.currentValue);
    }
	public static SqlInt16 BitwiseOr(SqlInt16 x, SqlInt16 y) { 
        if ((x.get_IsNull() || y.get_IsNull())) {     
			return SqlInt16.Null;
        }    
		return new SqlInt16((short)(x.currentValue | y.currentValue));
    }
	public static SqlInt16 Mod(SqlInt16 x, SqlInt16 y) { 
        if ((x.get_IsNull() || y.get_IsNull())) {     
			return SqlInt16.Null;
        }    
        if (y.currentValue != 0){
        	// Same pair as Divide is refused, so -32768 % -1 throws OverflowException here as
        	// well.
        	if (x.currentValue == -32768 && y.currentValue == -1) {
            throw new OverflowException("SqlMisc_ArithOverflowMessage");
        	}
			// Java's remainder takes the sign of the dividend: -7 % 3 gives -1 and 7 % -3 gives 1.
			return new SqlInt16((short) (x.currentValue % y.currentValue)); 
        }
        else{
            throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
        }  
    } 
	public static SqlInt16 Xor(SqlInt16 x, SqlInt16 y) { 
        if ((x.get_IsNull() || y.get_IsNull())){     
			return SqlInt16.Null;
        }    
		return new SqlInt16((short) (x.currentValue ^ y.currentValue));
    }
	/**
	 * The result always holds a value; parse failures come from Int16.Parse.
	 */
	public static SqlInt16 Parse(String s) {
       return new SqlInt16(Int16.Parse(s));
    }
	/**
	 * Orders a null instance before every value and treats two null instances as equal; any
	 * argument that is not a SqlInt16, including a null reference, raises ArgumentException. The
	 * get_Value calls on the comparison results are reached only after both null cases have been
	 * ruled out.
	 */
	public final int CompareTo(Object value){
        if (value instanceof SqlInt16){
			SqlInt16 sqlInt16Obj = (SqlInt16)value;
            if (this.get_IsNull()){
                if (!sqlInt16Obj.get_IsNull()){
                    return -1;
                }
                return 0;
            }
            if (sqlInt16Obj.get_IsNull()){
                return 1;
            }
            if(SqlInt16.LessThan(this, sqlInt16Obj).get_Value()){
            	return -1;
            }
             if(SqlInt16.GreaterThan(this, sqlInt16Obj).get_Value()){
            	return 1;
            }
            return 0;
        }
        throw new ArgumentException();
	}
	public final int CompareTo_IComparable(Object value){
		return this.CompareTo(value);
    }
	/**
	 * Unlike CompareTo, which returns 0 for two nulls, any null operand here gives false, so Null
	 * does not equal Null.
	 */
	public boolean Equals(Object value){
		if (!(value instanceof SqlInt16)) {
            return false;
        }
        SqlInt16 sqlInt16Obj = (SqlInt16)value;
        if (sqlInt16Obj.get_IsNull() || this.get_IsNull()){
            if (sqlInt16Obj.get_IsNull()){
                return false;
        	}
            return false;
        }
		SqlBoolean sqlBooleanObj = SqlInt16.Equals(this, sqlInt16Obj);
		return sqlBooleanObj.get_Value();
	}
	/**
	 * A null instance hashes to 0; otherwise the assignment expression passes the short value to
	 * Int16.GetHashCode, so equal values give equal hashes.
	 */
	public int GetHashCode(){
		Int16 int16Obj = new Int16();
		if(get_IsNull()){
			return 0;
		}
	return Int16.GetHashCode(int16Obj.value = (this.get_Value()));
	}
	public SqlBoolean ToSqlBoolean(){
		if (this.get_IsNull()){
			 return SqlBoolean.Null;
		}
		// Any non-zero value maps to true, e.g. -3 gives true and 0 gives false.
		return new SqlBoolean(0 != (this.get_Value() != 0 ? 1 : 0));
	}
	public SqlByte ToSqlByte(){
		if (this.get_IsNull()){
			 return SqlByte.Null;
		}
		// Accepts 0..255 only: 255 converts, while 256 or -1 throws; the byte cast keeps the low
		// eight bits, so 200 is stored as the Java byte -56.
		if(this.get_Value() <= 255 && this.get_Value() >= 0){
			if (this.get_IsNull()){
				 return SqlByte.Null;
			}
			return new SqlByte((byte)this.get_Value());
		}
		else{
			throw new OverflowException("SqlMisc_ArithOverflowMessage");
		}
	}
	public SqlDouble ToSqlDouble(){
		if (this.get_IsNull()){
			 return SqlDouble.Null;
		}
		return new SqlDouble((double)this.get_Value());	
	}
	public SqlInt32 ToSqlInt32(){
		if (this.get_IsNull()){
			 return SqlInt32.Null;
		}
		return new SqlInt32((int)this.get_Value());	
	}
	public SqlInt64 ToSqlInt64(){
		if (this.get_IsNull()){
			 return SqlInt64.Null;
		}
		
		return new SqlInt64((long)this.get_Value());
	}
	public SqlDecimal ToSqlDecimal(){	
		// Null handling for this conversion and ToSqlMoney is left to the target type's implicit
		// conversion.
		return SqlDecimal.op_Implicit_SqlDecimal(this);
			
	}
	public SqlMoney ToSqlMoney(){	
		return SqlMoney.op_Implicit_SqlMoney(this);		
	}
	public SqlSingle ToSqlSingle(){	
		if (this.get_IsNull()){
			 return SqlSingle.Null;
		}	
		return new SqlSingle((float)this.get_Value());	
		
	}
	public SqlString ToSqlString(){
		Int16 int16Obj = new Int16();
		if (this.get_IsNull()){
			 return SqlString.Null;
		}
		
		return new SqlString(Int16.ToString(int16Obj.value = (this.get_Value())));
	}
	public String ToString() {
        // A null instance prints as the text Null instead of throwing.
        return this.get_IsNull() ? "Null" : Short.toString(this.currentValue);
    }
    public static SqlInt16 op_Addition_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.Add(x, y);
    }
	public static SqlInt16 op_Implicit_SqlInt16(SqlByte x) {
        if(!(x.get_IsNull())) {
        	// The mask keeps the low eight bits as an unsigned number, so the result always lies
        	// in 0..255, e.g. a Java byte of -1 becomes 255.
        	return new SqlInt16((short)(((int)x.get_Value() & 0x000000ff )));
        }
		return SqlInt16.Null;
    }
    public static SqlInt16 op_BitwiseOr_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.BitwiseOr(x,y);
	}
	public static SqlInt16 op_BitwiseAnd_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.BitwiseAnd(x,y);
	}
	public static SqlInt16 op_Division_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.Divide(x, y);
    }	
	public static SqlBoolean op_GreaterThan_SqlBoolean(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.GreaterThan(x, y);
    }  
	public static SqlInt16 op_ExclusiveOr_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.Xor(x, y);
    }
	public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.GreaterThanOrEqual(x, y);
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlBoolean x) {
        if (!x.get_IsNull()) {   
			// Widens the SqlBoolean's byte form to short.
			return new SqlInt16((short) x.get_ByteValue());
        }
        return SqlInt16.Null;
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlDouble x) {
		double tmpDblVar = 0;
        if (x.get_IsNull()) {   
            return SqlInt16.Null;
        }
		tmpDblVar = x.get_Value();
        // Bounds are inclusive and the short cast drops the fraction toward zero: 12.9 gives 12
        // and -12.9 gives -12, but 32767.5 exceeds 32767 and throws.
        if (tmpDblVar < -32768 || tmpDblVar > 32767) {
            throw new OverflowException("SqlMisc_ArithOverflowMessage");
        }
        return new SqlInt16((short)tmpDblVar);
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlSingle x) {
		float tmpfloatVar = 0;
        if (x.get_IsNull_INullable()) {   
            return SqlInt16.Null;
        }
		tmpfloatVar = x.get_Value();
        // Same inclusive bounds and truncation toward zero as the double overload.
        if (tmpfloatVar < -32768 || tmpfloatVar> 32767) {
            throw new OverflowException("SqlMisc_ArithOverflowMessage");
        }
        return new SqlInt16((short)tmpfloatVar);
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlDecimal x) {	
		// Converts through SqlInt32 first; that result then passes the null test and range check
		// of the SqlInt32 overload below.
		return op_Explicit_SqlInt16(SqlInt32.op_Explicit_SqlInt32(x));
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlInt64 x) {
		long tmpLongVar = 0;
        if (x.get_IsNull_INullable()) {   
			return SqlInt16.Null;
        }
		tmpLongVar = x.get_Value(); 
        // A long such as 40000 lies outside the short range and throws rather than being truncated
        // by the cast.
        if (tmpLongVar > 32767 || tmpLongVar < -32768) {
          throw new OverflowException("SqlMisc_ArithOverflowMessage");
        }
        return new SqlInt16((short)tmpLongVar);
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlInt32 x) {
		int tmpintVar = 0;
        if (x.get_IsNull_INullable()) {   
			return SqlInt16.Null;
        }
		tmpintVar = x.get_Value();
        if (tmpintVar > 32767 || tmpintVar < -32768) {
          throw new OverflowException("SqlMisc_ArithOverflowMessage");
        }
        return new SqlInt16((short)tmpintVar);
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlMoney x) {
		int intValue = x.ToInt32();
		// When x is Null, the int read above goes unused and Null is returned.
		if (!x.get_IsNull_INullable()){
       		if (intValue > 32767 || intValue < -32768){
           		throw new OverflowException("SqlMisc_ArithOverflowMessage");
        	}
        	else{
          		return new SqlInt16((short)intValue);
        	} 
        } 
		return SqlInt16.Null; 
    }
	public static SqlInt16 op_Explicit_SqlInt16(SqlString x) {
        if (!x.get_IsNull_INullable()){
			// Text is parsed by Int16.Parse, so the string must hold a whole number in the short
			// range.
			return new SqlInt16(Int16.Parse(x.get_Value()));
	    }
		return SqlInt16.Null;
    }
	/**
	 * Unwraps to the primitive; a null instance throws SqlNullValueException through get_Value.
	 */
	public static short op_Explicit_Int16(SqlInt16 x)  {
        return x.get_Value();
    }

	public static SqlBoolean op_Equality_SqlBoolean(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.Equals(x, y);
    }
	public static SqlBoolean op_LessThan_SqlBoolean(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.LessThan(x, y);
    }
	public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.LessThanOrEqual(x, y);
    }
	public static SqlInt16 op_OnesComplement_SqlInt16(SqlInt16 x) {
	   return SqlInt16.OnesComplement(x);
    }
	public static SqlInt16 op_Multiply_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.Multiply(x, y);
    }
	public static SqlBoolean op_Inequality_SqlBoolean(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.NotEquals(x, y);
    }
	public static SqlInt16 op_Modulus_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.Mod(x, y);
    }
	/**
	 * The result always holds a value, since a primitive short cannot be null.
	 */
	public static SqlInt16 op_Implicit_SqlInt16(short x) {
        return new SqlInt16(x);	
    }
	public static SqlInt16 op_Subtraction_SqlInt16(SqlInt16 x, SqlInt16 y) {
        return SqlInt16.Subtract(x, y);
    }
	public static SqlInt16 op_UnaryNegation_SqlInt16(SqlInt16 x) {
		// The negation is done on the value promoted to int and then narrowed back by the short
		// cast.
		if (!x.get_IsNull()){
            return new SqlInt16((short)(-x.currentValue));
        }
        return SqlInt16.Null;
    }
}
