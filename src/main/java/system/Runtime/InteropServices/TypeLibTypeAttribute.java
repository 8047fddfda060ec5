/*
 * Attribute constructed from a short that keeps no state of its own.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class TypeLibTypeAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	
	// constructors
	public TypeLibTypeAttribute(short any) {
		
	}
}
