/*
 * Holds a key file string returned by get_KeyFile; the no-argument constructor leaves it null
 * until the field is set.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyKeyFileAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	public String keyFile;
	
	public AssemblyKeyFileAttribute() {

	}

	public AssemblyKeyFileAttribute(String keyFile) {
		this.keyFile = keyFile;
	}
	
	public String get_KeyFile() {
		return keyFile;
	}

}
