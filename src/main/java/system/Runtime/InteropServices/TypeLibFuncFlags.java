/*
 * Enum-style flag set for type-library functions. It has thirteen predefined values, each holding
 * a different single bit from 0x1 through 0x1000, so the values can be combined with bitwise OR
 * without overlapping.
 */
package system.Runtime.InteropServices;

public class TypeLibFuncFlags extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	// static fields
	public static TypeLibFuncFlags FRestricted = new TypeLibFuncFlags(0x1L);
	public static TypeLibFuncFlags FSource = new TypeLibFuncFlags(0x2L);
	public static TypeLibFuncFlags FBindable = new TypeLibFuncFlags(0x4L); 
	public static TypeLibFuncFlags FRequestEdit = new TypeLibFuncFlags(0x8L); 
	public static TypeLibFuncFlags FDisplayBind = new TypeLibFuncFlags(0x10L);
	public static TypeLibFuncFlags FDefaultBind = new TypeLibFuncFlags(0x20L);
	public static TypeLibFuncFlags FHidden = new TypeLibFuncFlags(0x40L);
	public static TypeLibFuncFlags FUsesGetLastError = new TypeLibFuncFlags(0x80L);
	public static TypeLibFuncFlags FDefaultCollelem = new TypeLibFuncFlags(0x100L);
	public static TypeLibFuncFlags FUiDefault = new TypeLibFuncFlags(0x200L);
	public static TypeLibFuncFlags FNonBrowsable = new TypeLibFuncFlags(0x400L);
	public static TypeLibFuncFlags FReplaceable = new TypeLibFuncFlags(0x800L);
	public static TypeLibFuncFlags FImmediateBind = new TypeLibFuncFlags(0x1000L);
	
	// constructors
	public TypeLibFuncFlags() {
		super();	
	}
	
	/**
	 * Passes the raw bit pattern to the base enum constructor. For example, FHidden combined with
	 * FUiDefault is 0x40 | 0x200 = 0x240, and FRestricted with FSource is 0x1 | 0x2 = 0x3.
	 */
	public TypeLibFuncFlags(long value) {
		super(value);	
	}
}
