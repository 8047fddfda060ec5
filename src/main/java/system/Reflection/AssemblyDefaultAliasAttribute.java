/*
 * Holds a default alias string returned by get_DefaultAlias; the no-argument constructor leaves it
 * null until the field is set.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyDefaultAliasAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	public String defaultAlias;
	
	public AssemblyDefaultAliasAttribute() {

	}

	public AssemblyDefaultAliasAttribute(String defaultAlias) {
		this.defaultAlias = defaultAlias;
	}
	
	public String get_DefaultAlias() {
		return defaultAlias;
	}

}
