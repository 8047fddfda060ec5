/*
 * Holds a culture string for get_Culture; the no-argument constructor leaves it null until the
 * field is assigned.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyCultureAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	public String culture;
	
	public AssemblyCultureAttribute() {

	}

	public AssemblyCultureAttribute(String culture) {
		this.culture = culture;
	}
	
	public String get_Culture() {
		return culture;
	}

	
}
