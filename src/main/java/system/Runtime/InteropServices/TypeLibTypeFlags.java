/*
 * Enum-style flag set for type-library types. It has fourteen predefined values, each holding a
 * different single bit from 0x1 through 0x2000, so any combination can be told apart by its bits.
 */
package system.Runtime.InteropServices;

public class TypeLibTypeFlags extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	
	// static fields
	public static TypeLibTypeFlags FAppObject = new TypeLibTypeFlags(0x1L);
	public static TypeLibTypeFlags FCanCreate = new TypeLibTypeFlags(0x2L);
	public static TypeLibTypeFlags FLicensed = new TypeLibTypeFlags(0x4L);
	public static TypeLibTypeFlags FPreDeclId = new TypeLibTypeFlags(0x8L);
	public static TypeLibTypeFlags FHidden = new TypeLibTypeFlags(0x10L);
	public static TypeLibTypeFlags FControl = new TypeLibTypeFlags(0x20L);
	public static TypeLibTypeFlags FDual = new TypeLibTypeFlags(0x40L);
	public static TypeLibTypeFlags FNonExtensible = new TypeLibTypeFlags(0x80L);
	public static TypeLibTypeFlags FOleAutomation = new TypeLibTypeFlags(0x100L);
	public static TypeLibTypeFlags FRestricted = new TypeLibTypeFlags(0x200L);
	public static TypeLibTypeFlags FAggregatable = new TypeLibTypeFlags(0x400L);
	public static TypeLibTypeFlags FReplaceable = new TypeLibTypeFlags(0x800L);
	public static TypeLibTypeFlags FDispatchable = new TypeLibTypeFlags(0x1000L);
	public static TypeLibTypeFlags FReverseBind = new TypeLibTypeFlags(0x2000L);
	
	// constructors
	public TypeLibTypeFlags() {
		super();	
	}
	
	/**
	 * Passes the raw bit pattern to the base enum constructor. For example, FDual with
	 * FOleAutomation is 0x40 | 0x100 = 0x140, and FCanCreate with FControl is 0x2 | 0x20 = 0x22.
	 */
	public TypeLibTypeFlags(long value) {
		super(value);	
	}
	
}
