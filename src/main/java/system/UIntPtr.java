/*
 * Pointer-sized unsigned value that holds either a number in l_value or an object reference in
 * o_value. Equality, hashing and the conversions are built on those two fields. get_Size reports
 * 4, which matches the 32-bit range that the long constructor enforces.
 */
package system;

import utils.ByrefPtr;

public class UIntPtr extends ValueType {
	public static final String AN_iNET = "mscorlib";
	public static UIntPtr Zero = new UIntPtr(0);
	public long l_value=0L;
	public Object o_value=null;
	public UIntPtr() {		
		
	}

	public UIntPtr(long value) {
		// Only 0 to 0xFFFFFFFF fit, and anything outside that range throws OverflowException.
		if (value > 0xFFFFFFFFL || value < 0) { throw new OverflowException(
				"On a 32-bit platform,value is too large"); }
		l_value = value;
	}

	public UIntPtr(java.lang.Object value) {
		o_value = value;
	}
	/**
	 * This constructor has no range check, and a negative int is sign-extended, so -1 stores -1L.
	 */
	public UIntPtr(int value) {
		l_value = value;
	}
	public UIntPtr(java.lang.Object value,ByrefPtr pointer) {
		
	}

	/**
	 * A null argument throws instead of returning false. When both sides hold an object, object
	 * equality alone decides and l_value is ignored. Otherwise l_value must match and the o_value
	 * references must be identical.
	 */
	public boolean Equals(java.lang.Object obj) {
		if(obj==null) throw new ArgumentNullException();
		if(!(obj instanceof UIntPtr)) return false;
		UIntPtr ip=(UIntPtr)obj;
		boolean b=this.l_value==ip.l_value;
		if((this.o_value!=null)&&(ip.o_value!=null))
			return this.o_value.equals(ip.o_value);
		return b&&this.o_value==ip.o_value;
	}

	/**
	 * Uses only the low 32 bits of l_value, and o_value does not affect the hash.
	 */
	public int GetHashCode() {
		return (int)l_value;
	}

	public int ToInt32() {
		return (int)l_value;
	}

	public int ToUInt32() {
		return (int)l_value;
	}

	public long ToInt64() {
		return l_value;
	}

	public long ToUInt64() {
		return l_value;
	}

	public java.lang.Object ToPointer() {
		return o_value;
	}

	public String ToString() {
		return Int64.ToString(l_value);
	}
	public static int get_Size()
	{
		return 4;
	}
	// operators
	
	public static boolean op_Equality_Boolean(UIntPtr value1, UIntPtr value2)	//"op_Equality"
	{
		// Checks for null before calling Equals, so a comparison with null gives false instead of
		// the exception that Equals throws.
		return value1==value2||(value1!=null&&value2!=null&&value1.Equals(value2));
	}
	public static boolean op_Inequality_Boolean(UIntPtr value1, UIntPtr value2)//op_Inequality
	{
		return !op_Equality_Boolean(value1, value2);
	}
	public static UIntPtr op_Explicit_UIntPtr_U0(long value)
	{
		return new UIntPtr(value);
	}
	public static UIntPtr op_Explicit_UIntPtr_U0(int value)
	{
		return new UIntPtr(value);
	}
	public static UIntPtr op_Explicit_UIntPtr(java.lang.Object value)
	{
		return new UIntPtr(value);
	}
	public static java.lang.Object op_Explicit_Void(UIntPtr value)
	{
		return value.o_value;
	}
}
