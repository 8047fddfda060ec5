/*
 * Enum-style flag type for type-library export, with one predefined value built by the no-argument
 * constructor.
 */
package system.Runtime.InteropServices;

public class TypeLibExporterFlags extends system.Enum{

	public static final String AN_iNET = "mscorlib";
	public int value__;
	
	// static fields
	public static TypeLibExporterFlags OnlyReferenceRegistered = new TypeLibExporterFlags();
}
