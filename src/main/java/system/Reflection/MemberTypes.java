/*
 * Enumeration of member kinds as bit flags stored in value__, from Constructor 1 up to NestedType
 * 128.
 */
package system.Reflection;

public final class MemberTypes extends system.Enum {
public static final String AN_iNET="mscorlib";

	public static final MemberTypes Constructor = new MemberTypes(1);
	public static final MemberTypes Event = new MemberTypes(2);
	public static final MemberTypes Field = new MemberTypes(4);
	public static final MemberTypes Method = new MemberTypes(8);
	public static final MemberTypes Property = new MemberTypes(16);
	public static final MemberTypes TypeInfo = new MemberTypes(32);
	public static final MemberTypes Custom = new MemberTypes(64);
	public static final MemberTypes NestedType = new MemberTypes(128);
	/**
	 * All is 191, the sum of every flag except Custom: 1+2+4+8+16+32+128.
	 */
	public static final MemberTypes All = new MemberTypes(191);
	public MemberTypes() { ; type=3; }
	public MemberTypes(long i) { value__=i; ; type=3;}
	
}
