/*
 * Identity contract; implementers forward these suffixed methods to their unsuffixed getters.
 */
package system.Security.Principal;

// Interface:  Identity
public interface IIdentity {
	public static final String AN_iNET = "mscorlib";  
	String get_AuthenticationType_IIdentity();
	boolean get_IsAuthenticated_IIdentity();
	String get_Name_IIdentity();
}
