/*
 * Holds a version string, kept as text and not parsed, for get_Version; the no-argument
 * constructor leaves it null.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyVersionAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
    public String version;

    public AssemblyVersionAttribute() {
    }

    public AssemblyVersionAttribute(String version) {
    	this.version = version;
    }

	public String get_Version() {
		return version;
	}

}
