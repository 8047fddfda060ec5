/*
 * Defines five synchronization levels as Enum values 0 through 4 in declaration order, each passed
 * to the base long constructor. Disabled is ServiceConfig's default, and Required is what
 * SynchronizationAttribute uses with no argument.
 */
package system.EnterpriseServices;

public class SynchronizationOption extends system.Enum {
  public SynchronizationOption(long value) {
    super(value);
  }

  public final static String AN_iNET = "system.enterpriseservices";

  public SynchronizationOption() {
  }

  public static SynchronizationOption Disabled = new SynchronizationOption(0);

  public static SynchronizationOption NotSupported = new SynchronizationOption(1);

  public static SynchronizationOption Supported = new SynchronizationOption(2);

  public static SynchronizationOption Required = new SynchronizationOption(3);

  public static SynchronizationOption RequiresNew = new SynchronizationOption(4);
}
