/*
 * Enum-style class with two shared instances, NoBinding at 0 and BindingToPoolThread at 1, built
 * through the inherited value constructor.
 */
package system.EnterpriseServices;

public class BindingOption extends system.Enum {
	public static final String AN_iNET = "system.enterpriseservices";

	public static BindingOption NoBinding = new BindingOption(0L);
	public static BindingOption BindingToPoolThread = new BindingOption(1L);

	public BindingOption() {
	}

	public BindingOption(long value) {
		super(value);
	}
}
