/*
 * Defines four thread-pool choices through the base long constructor: None 0, Inherit 1, STA 2 and
 * MTA 3. ServiceConfig starts from None.
 */
package system.EnterpriseServices;

public class ThreadPoolOption extends system.Enum {
  public ThreadPoolOption(long value) {
    super(value);
  }

  public final static String AN_iNET = "system.enterpriseservices";

  public ThreadPoolOption() {
  }

  public static ThreadPoolOption None = new ThreadPoolOption(0);

  public static ThreadPoolOption Inherit = new ThreadPoolOption(1);

  public static ThreadPoolOption STA = new ThreadPoolOption(2);

  public static ThreadPoolOption MTA = new ThreadPoolOption(3);
}
