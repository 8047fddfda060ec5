/*
 * Holds a description string returned by get_Description; the no-argument constructor leaves it
 * null until the field is set.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyDescriptionAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	public String description;

	public AssemblyDescriptionAttribute() {
	}

	public AssemblyDescriptionAttribute(String description) {
		this.description = description;
	}

	public String get_Description() {
		return description;
	}

}
