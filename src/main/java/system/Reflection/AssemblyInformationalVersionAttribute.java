/*
 * Holds an informational version string returned unchanged by get_InformationalVersion; the
 * no-argument constructor leaves it null until the field is set.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyInformationalVersionAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	public String informationalVersion;
	
	public AssemblyInformationalVersionAttribute() {

	}

	public AssemblyInformationalVersionAttribute(String informationalVersion) {
		this.informationalVersion = informationalVersion;
	}
	
	public String get_InformationalVersion() {
		return informationalVersion;
	}

}
