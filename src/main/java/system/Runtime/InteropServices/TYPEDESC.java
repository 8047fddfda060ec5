package system.Runtime.InteropServices;

import system.IntPtr;

/**
 * <para>The TYPEDESC structure describes the type of a variable, the return type of a function, or the type that a type description is an alias for.</para>
 **/
public class TYPEDESC extends system.ValueType{


	/**
	 * <para>A pointer to more description information.</para>
	 **/
public IntPtr lpValue;

	/**
	 * <para>The variant type of the item described by this TYPEDESC.</para>
	 **/
public short vt;


/**
 * No constructor is declared, so lpValue starts null and vt starts 0.
 */
public static final String AN_iNET = "mscorlib";
}
