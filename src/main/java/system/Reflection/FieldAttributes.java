/*
 * Flag values for fields, each constant wrapping a long in value__ and tagged with type 3. The low
 * three bits hold a single access level, and the higher constants are independent bits that can be
 * combined.
 */
package system.Reflection;

public class FieldAttributes extends system.Enum{
	public static final String AN_iNET="mscorlib";

	public static final FieldAttributes PrivateScope=new FieldAttributes(0);
	public static final FieldAttributes Private=new FieldAttributes(1);
	public static final FieldAttributes FamANDAssem=new FieldAttributes(2);
	public static final FieldAttributes Assembly=new FieldAttributes(3);
	public static final FieldAttributes Family=new FieldAttributes(4);
	public static final FieldAttributes FamORAssem=new FieldAttributes(5);
	public static final FieldAttributes Public=new FieldAttributes(6);
	/**
	 * Mask 7 selects the access level; values 0 to 6 exclude one another, so they are compared
	 * after masking rather than tested as bits.
	 */
	public static final FieldAttributes FieldAccessMask=new FieldAttributes(7);
	public static final FieldAttributes Static=new FieldAttributes(16);
	public static final FieldAttributes InitOnly=new FieldAttributes(32);
	public static final FieldAttributes Literal=new FieldAttributes(64);
	public static final FieldAttributes NotSerialized=new FieldAttributes(128);
	public static final FieldAttributes HasFieldRVA=new FieldAttributes(256);
	public static final FieldAttributes SpecialName=new FieldAttributes(512);
	public static final FieldAttributes RTSpecialName=new FieldAttributes(1024);
	public static final FieldAttributes HasFieldMarshal=new FieldAttributes(4096);
	public static final FieldAttributes PinvokeImpl=new FieldAttributes(8192);
	public static final FieldAttributes HasDefault=new FieldAttributes(32768);
	/**
	 * Equals the sum of HasDefault, HasFieldMarshal, RTSpecialName and HasFieldRVA: 32768 + 4096 +
	 * 1024 + 256 = 38144.
	 */
	public static final FieldAttributes ReservedMask=new FieldAttributes(38144);

	public FieldAttributes(){
		type=3;
	}
	public FieldAttributes(long value){
		value__=value;
		type=3;
	}
}
