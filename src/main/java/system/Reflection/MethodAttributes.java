/*
 * Enumeration of method attribute bits stored in value__. The low three bits, covered by
 * MemberAccessMask 7, hold one access level as a number rather than as separate flags. The other
 * constants are single bits.
 */
package system.Reflection;

public final class MethodAttributes extends system.Enum {
public static final String AN_iNET="mscorlib";
	public static final MethodAttributes Abstract 
		= new MethodAttributes (1024);
	public static final MethodAttributes Assembly 
		= new MethodAttributes (3);
	public static final MethodAttributes CheckAccessOnOverride 
		= new MethodAttributes (512);
	public static final MethodAttributes Final 
		= new MethodAttributes (32);
	public static final MethodAttributes FamANDAssem 
		= new MethodAttributes (2);
	public static final MethodAttributes Family 
		= new MethodAttributes (4);
	public static final MethodAttributes FamORAssem 
		= new MethodAttributes (5);
	public static final MethodAttributes HasSecurity 
		= new MethodAttributes (16384);
	public static final MethodAttributes HideBySig 
		= new MethodAttributes (128);
	/**
	 * The access level is read as value & 7: Public 6 gives 6 and FamORAssem 5 gives 5, so levels
	 * must be compared for equality, not tested bit by bit.
	 */
	public static final MethodAttributes MemberAccessMask 
		= new MethodAttributes (7);
	public static final MethodAttributes NewSlot 
		= new MethodAttributes (256);
	public static final MethodAttributes PinvokeImpl 
		= new MethodAttributes (8192);
	public static final MethodAttributes Private 
		= new MethodAttributes (1);
	public static final MethodAttributes PrivateScope 
		= new MethodAttributes (0);
	public static final MethodAttributes Public 
		= new MethodAttributes (6);
	public static final MethodAttributes RequireSecObject 
		= new MethodAttributes (32768);
	/**
	 * ReservedMask 53248 equals RequireSecObject 32768 + HasSecurity 16384 + RTSpecialName 4096.
	 */
	public static final MethodAttributes ReservedMask 
		= new MethodAttributes (53248);
	/**
	 * ReuseSlot shares the value 0 with PrivateScope; it means bit 256, the NewSlot and
	 * VtableLayoutMask bit, is clear.
	 */
	public static final MethodAttributes ReuseSlot 
		= new MethodAttributes (0);
	public static final MethodAttributes RTSpecialName 
		= new MethodAttributes (4096);
	public static final MethodAttributes SpecialName 
		= new MethodAttributes (2048);
	public static final MethodAttributes Static 
		= new MethodAttributes (16);
	public static final MethodAttributes UnmanagedExport 
		= new MethodAttributes (8);
	public static final MethodAttributes Virtual 
		= new MethodAttributes (64);
	public static final MethodAttributes VtableLayoutMask 
		= new MethodAttributes (256);
	public MethodAttributes() { ; type=3; }
	public MethodAttributes(long i) { value__=i; ; type=3;}
	
}
