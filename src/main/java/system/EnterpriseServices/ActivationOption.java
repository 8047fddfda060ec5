/*
 * Enum-style class with two shared instances, Library at 0 and Server at 1, built through the
 * inherited value constructor.
 */
package system.EnterpriseServices;

public class ActivationOption extends system.Enum {
	public static final String AN_iNET = "system.enterpriseservices";

	public static ActivationOption Library = new ActivationOption(0L);
	public static ActivationOption Server = new ActivationOption(1L);

	public ActivationOption() {
	}

	public ActivationOption(long value) {
		super(value);
	}
}
