/*
 * Defines five transaction options as final constants whose constructors set value__ and type
 * directly.
 */
package system.EnterpriseServices;

public final class TransactionOption extends system.Enum {
  public final static String AN_iNET = "system.enterpriseservices";

  public TransactionOption() {
    type = 3;
  }

  public TransactionOption(long i) {
    value__ = i;
    type = 3;
  }

  public static final TransactionOption Disabled = new TransactionOption(0);

  public static final TransactionOption NotSupported = new TransactionOption(1);

  /**
   * Numeric values do not follow declaration order: Supported is 2 although it is declared last,
   * Required is 3 and RequiresNew is 4.
   */
  public static final TransactionOption Required = new TransactionOption(3);

  public static final TransactionOption RequiresNew = new TransactionOption(4);

  public static final TransactionOption Supported = new TransactionOption(2);
}
