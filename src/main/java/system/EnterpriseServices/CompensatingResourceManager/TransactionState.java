package system.EnterpriseServices.CompensatingResourceManager;

/**
 * These are sequential values, not flags. Indoubt is 3, which equals Committed | Aborted, so
 * compare states for equality and never with bit masks.
 */
public class TransactionState extends system.Enum {
  /**
   * Transaction is active.
   *
   */
  public static TransactionState Active = new TransactionState(0L);
  /**
   * Transaction has committed.
   *
   */
  public static TransactionState Committed = new TransactionState(0x01L);
  /**
   * Transaction has been aborted.
   *
   */
  public static TransactionState Aborted = new TransactionState(0x02L);
  /**
   * Transaction is no longer being actively monitored.
   *
   */
  public static TransactionState Indoubt = new TransactionState(0x03L);
  public static final String AN_iNET="system.enterpriseservices";
  public TransactionState(){
 }

  public TransactionState(long value){
    super(value);
 }
}
