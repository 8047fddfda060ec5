/*
 * Holds one by-reference argument while a native call runs, copying a ByrefPtr into a typed slot
 * chosen by its type code. TypeLib.invoke builds one per ByrefPtr argument, hands it to the native
 * call in the argument's place, and afterwards reads getPrimitiveValue or obj back into the
 * ByrefPtr. Codes 0 to 6 select a primitive field and anything else selects obj.
 */
package Caldetra.PInvoke;

import system.IntPtr;

import utils.ByrefPtr;

/**
 * by-referenced double value
 */
public class RefPtr {
	/**
	 * Type code copied from the ByrefPtr: 0 to 6 name the primitive slots, and 7 or more mean obj
	 * holds the value.
	 */
	public short type;
	public byte b_value;
	public char c_value;
	public short s_value;
	public int i_value;
	public long l_value;
	public float f_value;
	public double d_value;
	public Object obj;

	/**
	 * Constructor
	 *
	 * @param ref	ByrefPtr object
	 */
	public RefPtr(ByrefPtr ref) {
		setValue(ref);
	}
	
	/**
	 * Set double value of the object
	 *
	 * @param ref	ByrefPtr object
	 */
	public void setValue(ByrefPtr ref) {
		// Only the slot matching type is set; the others keep their defaults. For example, type 3
		// with value 42.9 stores i_value = 42 by the int cast.
		type = ref.type;
		switch (type) {
			case 0:	b_value = (byte)ref.value;	break;
			case 1:	c_value = (char)ref.value;	break;
			case 2:	s_value = (short)ref.value;	break;
			case 3:	i_value = (int)ref.value;	break;
			case 4:	l_value = (long)ref.value;	break;
			case 5:	f_value = (float)ref.value;	break;
			case 6:	d_value = ref.value;break;
			default:
				// A null object becomes IntPtr(0) with type 7, and that IntPtr is also stored back
				// into the caller's ByrefPtr, so both sides share it.
				if (ref.obj == null) {
					ref.obj = new IntPtr(0);
					type = 7;
				}
				obj = ref.obj;
		}
	}
	
	/**
	 * returns the primitive double value of the object
	 *
	 * @return The primitive double value of the object
	 */
	public double getPrimitiveValue() {
		// Widens the active slot to double; types 6 and above return d_value, which stays 0.0 for
		// object types because setValue never writes it for them.
		switch (type) {
			case 0:	return b_value;
			case 1:	return c_value;
			case 2:	return s_value;
			case 3:	return i_value;
			case 4:	return l_value;
			case 5:	return f_value;
			case 6:
			default: return d_value;
		}
	}
	
	/**
	 * returns the object value
	 *
	 * @return The object value
	 */
	public Object getObjValue(){
		return obj;
	}
}
