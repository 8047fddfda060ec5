/*
 * Enum-style class with seven authentication levels numbered 0 to 6 in declaration order, from
 * Default through None, Connect, Call, Packet and Integrity to Privacy;
 * ApplicationAccessControlAttribute uses None as its default.
 */
package system.EnterpriseServices;

public class AuthenticationOption extends system.Enum {
	public static final String AN_iNET = "system.enterpriseservices";

	public static AuthenticationOption Default = new AuthenticationOption(0L);
	public static AuthenticationOption None = new AuthenticationOption(1L);
	public static AuthenticationOption Connect = new AuthenticationOption(2L);
	public static AuthenticationOption Call = new AuthenticationOption(3L);
	public static AuthenticationOption Packet = new AuthenticationOption(4L);
	public static AuthenticationOption Integrity = new AuthenticationOption(5L);
	public static AuthenticationOption Privacy = new AuthenticationOption(6L);

	public AuthenticationOption() {
	}

	public AuthenticationOption(long value) {
		super(value);
	}
}
