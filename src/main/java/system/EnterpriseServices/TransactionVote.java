/*
 * Defines Commit as 0 and Abort as 1, declared in reverse order, with constructors that set
 * value__ and type directly.
 */
package system.EnterpriseServices;

public final class TransactionVote extends system.Enum {
  public final static String AN_iNET = "system.enterpriseservices";

  public TransactionVote() {
    type = 3;
  }

  public TransactionVote(long i) {
    value__ = i;
    type = 3;
  }

  public static final TransactionVote Abort = new TransactionVote(1);

  public static final TransactionVote Commit = new TransactionVote(0);
}
