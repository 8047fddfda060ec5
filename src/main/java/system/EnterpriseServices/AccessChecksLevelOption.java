/*
 * Enum-style class with two shared instances, Application at 0 and ApplicationComponent at 1;
 * unlike the Drawing enums, its constructors do not set the type field.
 */
package system.EnterpriseServices;

public class AccessChecksLevelOption extends system.Enum {
	public static final String AN_iNET = "system.enterpriseservices";

	public static AccessChecksLevelOption Application = new AccessChecksLevelOption(0L);
	public static AccessChecksLevelOption ApplicationComponent = new AccessChecksLevelOption(1L);

	public AccessChecksLevelOption() {
	}

	public AccessChecksLevelOption(long value) {
		super(value);
	}
}
