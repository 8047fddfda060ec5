/*
 * Enum-style class whose three shared constants each wrap a distinct long value through the
 * system.Enum constructor; the public long constructor can create further values.
 */
package system.Security.Principal;

public class PrincipalPolicy extends system.Enum{
	public static final String AN_iNET = "mscorlib";  
	public static final PrincipalPolicy NoPrincipal = new PrincipalPolicy(1L);
	public static final PrincipalPolicy UnauthenticatedPrincipal = new PrincipalPolicy(0L);
	public static final PrincipalPolicy WindowsPrincipal = new PrincipalPolicy(2L);
	
	public PrincipalPolicy(){
		super();
	}
		
	public PrincipalPolicy(long value) {
		super(value);
	}
}
