package system.EnterpriseServices.CompensatingResourceManager;

/**
 * Each flag holds one bit, from 0x01 to 0x40, so flags can be OR-ed. For example,
 * WrittenDuringCommit with ReplayInProgress is 0x04 | 0x40 = 0x44.
 */
public class LogRecordFlags extends system.Enum {
  /**
   * When received during the CompensatorOptions.PreparePhase, direct a forced end to transaction and abort it.
   *
   */
  public static LogRecordFlags ForgetTarget = new LogRecordFlags(0x01L);
  /**
   * Log record was written during transaction's prepare phase.
   *
   */
  public static LogRecordFlags WrittenDuringPrepare = new LogRecordFlags(0x02L);
  /**
   * Log record was written during transaction's commit phase.
   *
   */
  public static LogRecordFlags WrittenDuringCommit = new LogRecordFlags(0x04L);
  /**
   * Log record was written during transaction's abort phase.
   *
   */
  public static LogRecordFlags WrittenDuringAbort = new LogRecordFlags(0x08L);
  /**
   * Log record was written during the recovery of an in doubt transaction.
   *
   */
  public static LogRecordFlags WrittenDurringRecovery = new LogRecordFlags(0x10L);
  /**
   * Log record was written during replay of the log file.
   *
   */
  public static LogRecordFlags WrittenDuringReplay = new LogRecordFlags(0x20L);
  /**
   * Log file replay is occurring.
   *
   */
  public static LogRecordFlags ReplayInProgress = new LogRecordFlags(0x40L);
  public static final String AN_iNET="system.enterpriseservices";
  public LogRecordFlags(){
 }

  /**
   * Any long is accepted, so a combined mask like 0x44 needs no named constant.
   */
  public LogRecordFlags(long value){
    super(value);
 }

}
