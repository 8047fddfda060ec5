/*
 * Lists three SxsOption values built through the base long constructor: Ignore 0, Inherit 1 and
 * New 2. ServiceConfig starts from Ignore.
 */
package system.EnterpriseServices;

public class SxsOption extends system.Enum {
  public SxsOption(long value) {
    super(value);
  }

  public final static String AN_iNET = "system.enterpriseservices";

  public SxsOption() {
  }

  public static SxsOption Ignore = new SxsOption(0);

  public static SxsOption Inherit = new SxsOption(1);

  public static SxsOption New = new SxsOption(2);
}
