/*
 * Holds a file version string returned as given by get_Version; the no-argument constructor leaves
 * it null.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyFileVersionAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
    public String version;

    public AssemblyFileVersionAttribute() {
    }

    public AssemblyFileVersionAttribute(String version) {
    	this.version = version;
    }

	public String get_Version() {
		return version;
	}

}
