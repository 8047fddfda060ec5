/*
 * Holds a key name string returned by get_KeyName; the no-argument constructor leaves it null
 * until the field is set.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyKeyNameAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	public String keyName;
	
	public AssemblyKeyNameAttribute() {

	}

	public AssemblyKeyNameAttribute(String keyName) {
		this.keyName = keyName;
	}
	
	public String get_KeyName() {
		return keyName;
	}

}
