/*
 * Enum-style flag type for type-library import. It keeps its int value in value__ as well as in
 * the base enum.
 */
package system.Runtime.InteropServices;

public class TypeLibImporterFlags extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	public int value__;
	
	// static fields
	public static TypeLibImporterFlags PrimaryInteropAssembly = new TypeLibImporterFlags();
	public static TypeLibImporterFlags UnsafeInterfaces = new TypeLibImporterFlags();
	public static TypeLibImporterFlags SafeArrayAsSystemArray  = new TypeLibImporterFlags();
	
	// constructors
	public TypeLibImporterFlags() {
		super();	
	}
	
	/**
	 * Copies value into value__ after calling the base constructor. The converter's new
	 * TypeLibImporterFlags(2) gives value__ 2; the no-argument constructor, used for the three
	 * static fields, leaves it at 0.
	 */
	public TypeLibImporterFlags(int value) {
		super(value);	
		value__ = value;
	}
	
}
