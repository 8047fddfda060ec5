/*
 * Attribute that holds a TypeLibVarFlags value and returns it through get_Value.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class TypeLibVarAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	/**
	 * Starts as a fresh default instance, so get_Value returns a non-null object even when the
	 * short constructor is used.
	 */
	public TypeLibVarFlags _val = new TypeLibVarFlags();
	
	// constructors
	public TypeLibVarAttribute(TypeLibVarFlags flags) {
		// Stores a MemberwiseClone of the argument, not the caller's instance.
		this._val = (TypeLibVarFlags) flags.MemberwiseClone();
	}
	
	public  TypeLibVarAttribute(short any) {
		
	}
	
	// properties
	public TypeLibVarFlags get_Value() {
		return this._val;
	}
}
