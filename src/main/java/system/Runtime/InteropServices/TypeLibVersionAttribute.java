/*
 * Attribute constructed from a major and a minor number. Its constructor keeps neither value.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class TypeLibVersionAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	
	// constructors
	public TypeLibVersionAttribute(int major, int minor) {
		
	}
}
