/*
 * An enumeration of CIM data types built on system.Enum, where each constant wraps a fixed numeric
 * code.
 */
package system.Management;

public class CimType extends system.Enum {
	public static final String AN_iNET = "system.management";

	public CimType() {
}
	public CimType(long theValue) { super(theValue); }

	/**
	 * The codes do not follow declaration order: SInt16 is 2 while SInt8 is 16, and the last three
	 * use 101 to 103. All sixteen codes are distinct, so always compare constants by value, never
	 * by position.
	 */
	public static CimType SInt8 = new CimType(  16L  ); 
public static CimType UInt8 = new CimType(  17L  ); 
public static CimType SInt16 = new CimType(  2L  ); 
public static CimType UInt16 = new CimType(  18L  ); 
public static CimType SInt32 = new CimType(  3L  ); 
public static CimType UInt32 = new CimType(  19L  ); 
public static CimType SInt64 = new CimType(  20L  ); 
public static CimType UInt64 = new CimType(  21L  ); 
public static CimType Real32 = new CimType(  4L  ); 
public static CimType Real64 = new CimType(  5L  ); 
public static CimType Boolean = new CimType(  11L  ); 
public static CimType String = new CimType(  8L  ); 
public static CimType DateTime = new CimType(  101L  ); 
public static CimType Reference = new CimType(  102L  ); 
public static CimType Char16 = new CimType(  103L  ); 
public static CimType Object = new CimType(  13L  ); 
}
