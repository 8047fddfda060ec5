/*
 * Defines five isolation levels as final Enum constants. Unlike the enums built through the long
 * constructor, both constructors here write value__ and type directly instead of calling
 * super(value).
 */
package system.EnterpriseServices;

public final class TransactionIsolationLevel extends system.Enum {
  public final static String AN_iNET = "system.enterpriseservices";

  public TransactionIsolationLevel() {
    type = 3;
  }

  public TransactionIsolationLevel(long i) {
    value__ = i;
    type = 3;
  }

  /**
   * Declaration order differs from numeric order: ReadUncommitted is 1 and ReadCommitted is 2, so
   * compare values, not positions.
   */
  public static final TransactionIsolationLevel Any = new TransactionIsolationLevel(0);

  public static final TransactionIsolationLevel ReadCommitted = new
      TransactionIsolationLevel(2);

  public static final TransactionIsolationLevel ReadUncommitted = new
      TransactionIsolationLevel(1);

  public static final TransactionIsolationLevel RepeatableRead = new
      TransactionIsolationLevel(3);

  public static final TransactionIsolationLevel Serializable = new
      TransactionIsolationLevel(4);
}
