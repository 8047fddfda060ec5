/*
 * Enum-style flag type for type-library variables with thirteen named values. Each value is built
 * with the no-argument constructor.
 */
package system.Runtime.InteropServices;

public class TypeLibVarFlags extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	/**
	 * This class never assigns it, so it keeps Java's default of 0.
	 */
	public int value__;
	
	// static fields
	public static TypeLibVarFlags FReadOnly = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FSource = new TypeLibVarFlags();
	public static TypeLibVarFlags FBindable = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FRequestEdit = new TypeLibVarFlags();
	public static TypeLibVarFlags FDisplayBind = new TypeLibVarFlags();
	public static TypeLibVarFlags FDefaultBind = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FHidden = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FRestricted = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FDefaultCollelem = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FUiDefault = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FNonBrowsable = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FReplaceable = new TypeLibVarFlags() ;
	public static TypeLibVarFlags FImmediateBind = new TypeLibVarFlags() ;
	
	// constructors
	public TypeLibVarFlags() {
		super();	
	}
}
