/*
 * Defines five transaction outcomes as Enum values 0 through 4 through the base long constructor;
 * ServiceDomain.Leave declares this type as its return type.
 */
package system.EnterpriseServices;

public class TransactionStatus extends system.Enum {
  public TransactionStatus(long value) {
    super(value);
  }

  public final static String AN_iNET = "system.enterpriseservices";

  public TransactionStatus() {
  }

  public static TransactionStatus Commited = new TransactionStatus(0);

  public static TransactionStatus LocallyOk = new TransactionStatus(1);

  public static TransactionStatus NoTransaction = new TransactionStatus(2);

  public static TransactionStatus Aborting = new TransactionStatus(3);

  public static TransactionStatus Aborted = new TransactionStatus(4);
}
