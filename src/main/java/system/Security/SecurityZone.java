/*
 * Enumeration of security zones as fixed instances: 0 to 4 run from the local machine to
 * untrusted, and -1 stands for no zone. The number is passed to the system.Enum constructor, not
 * written to value__.
 */
package system.Security;

public final class SecurityZone extends system.Enum {
	public static final String AN_iNET="mscorlib";
	
	public static final SecurityZone MyComputer = new SecurityZone(0);
	public static final SecurityZone Intranet = new SecurityZone(1);
	public static final SecurityZone Trusted = new SecurityZone(2);
	public static final SecurityZone Internet = new SecurityZone(3);
	public static final SecurityZone Untrusted = new SecurityZone(4);
	public static final SecurityZone NoZone = new SecurityZone(-1);
	
	public SecurityZone(){
		
	}
	public SecurityZone(long ntype){
		super(ntype);
	}

	
	

}
