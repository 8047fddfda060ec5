package system.EnterpriseServices.CompensatingResourceManager;

import system.Objectpeer;
import system.Type;

/**
 * The compensator can be named by Type or by ProgID string, but Init accepts only the string form.
 */
public class Clerk extends Objectpeer {
  /**
   * Initializes a new instance of <see cref="T:System.EnterpriseServices.CompensatingResourceManager.Clerk"></see> class.
   *
   * @param compensator Represents the System.EnterpriseServices.CompensatingResourceManager.Compensator type of your compensator class.
   * @param description The description of your compensating resource manager.
   * @param flags The TransactionPhase where compensating resource manager's compensator will be called during transaction's resolution.
   */
  public Clerk(Type compensator, String description, CompensatorOptions flags) {
  }

  /**
   * Initializes a new instance of <see cref="T:System.EnterpriseServices.CompensatingResourceManager.Clerk"></see> class.
   *
   * @param compensator The ProgID of the compensator.
   * @param description The description of your compensating resource manager.
   * @param flags The TransactionPhase where compensating resource manager's compensator will be called during transaction's resolution.
   */
  public Clerk(String compensator, String description, CompensatorOptions flags) {
  }

  public Clerk() {
  }

  /**
   * Retrieves the ID of the current transaction.
   */
  public String get_TransactionUOW() {
    // Callers always get null here and must check it before using the identifier.
    return null;
  }

  public void ForceLog() {
  }

  public void ForgetLogRecord() {
  }

  public void ForceTransactionToAbort() {
  }

  public void WriteLogRecord(Object logRecord) {
  }

  public int get_LogRecordCount() {
    return 0;
  }

  /**
   * Returns null for any sequence number, so every read must be null-checked.
   */
  public LogRecord ReadLogRecord(int sequence) {
    return null;
  }

  public TransactionState get_TransactionState() {
    return null;
  }

  /**
   * With a capital F this does not override Object.finalize, so the garbage collector never calls
   * it. It runs only when invoked directly.
   */
  public void Finalize() {
  }

  public void ValidateCompensator(Type compensatorType) {
  }

  public void Init(String compensator, String description, CompensatorOptions flags) {
  }
  public static final String AN_iNET="system.enterpriseservices";
}
