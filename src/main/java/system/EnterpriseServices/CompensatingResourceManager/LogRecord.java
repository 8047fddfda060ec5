package system.EnterpriseServices.CompensatingResourceManager;

import system.Objectpeer;

public class LogRecord extends Objectpeer {
  /**
   * Returns the flags (as defined with the LogRecordFlags enumeration) associated with the log record.
   *
   */
  public LogRecordFlags get_Flags() {
    return null;
  }

  /**
   * Returns the log record's sequence number.
   *
   */
  public int get_Sequence() {
    // Reports 0 for every instance, and get_Flags and get_Record return null.
    return 0;
  }

  /**
   * Returns the record (command) associated with the log record.
   *
   */
  public Object get_Record() {
    return null;
  }
  public static final String AN_iNET="system.enterpriseservices";
}
