/*
 * Attribute that holds a TypeLibFuncFlags value and returns it through get_Value. The value is
 * either given directly or built from a short.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class TypeLibFuncAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	public TypeLibFuncFlags _val;
	
	// constructors
	public TypeLibFuncAttribute(TypeLibFuncFlags flags) {
		this._val = flags;
	}
	
	public TypeLibFuncAttribute(short flags) {
		// The short widens to long for the TypeLibFuncFlags(long) constructor; for example, 0x40
		// gives a flags value of 0x40.
		this._val = new TypeLibFuncFlags(flags);
	}
	
	// properties
	public TypeLibFuncFlags get_Value() {
		return this._val;
	}
}
