/*
 * Enum-style account kinds, each a long wrapped by system.Enum. WindowsIdentity defaults
 * identities built from a token to Normal and tests for Anonymous by comparing value__.
 */
package system.Security.Principal;

public class WindowsAccountType extends system.Enum {
	public static final String AN_iNET = "mscorlib";  

	public static final WindowsAccountType Anonymous = new WindowsAccountType(3L);
    public static final WindowsAccountType Guest = new WindowsAccountType(1L); 
    public static final WindowsAccountType Normal = new WindowsAccountType(0L);
    public static final WindowsAccountType System = new WindowsAccountType(2L); 

	public WindowsAccountType(){
		super();
	}
	
	public WindowsAccountType(long acctType) {
		super(acctType);
	}
}
