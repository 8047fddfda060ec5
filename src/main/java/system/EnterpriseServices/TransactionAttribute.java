/*
 * Attribute that carries a transaction option, an isolation level and a timeout as public fields
 * with accessors.
 */
package system.EnterpriseServices;

import system.Attribute;

public class TransactionAttribute extends Attribute {
  public final static String AN_iNET = "system.enterpriseservices";

  /**
   * Leaves the field defaults in place: Required, Serializable and a timeout of -1.
   */
  public TransactionAttribute() {
  }

  /**
   * Replaces only the option and stores a null argument as it is, while isolation and timeout keep
   * their defaults.
   */
  public TransactionAttribute(TransactionOption option) {
    _Value = option;
  }

  public TransactionOption _Value = TransactionOption.Required;

  public TransactionIsolationLevel _Isolation = TransactionIsolationLevel.
      Serializable;

  public TransactionIsolationLevel get_Isolation() {
    return _Isolation;
  }

  public void set_Isolation(TransactionIsolationLevel level) {
    _Isolation = level;
  }

  public int _Timeout = -1;

  public int get_Timeout() {
    return _Timeout;
  }

  public void set_Timeout(int timeout) {
    _Timeout = timeout;
  }

  public TransactionOption get_Value() {
    return _Value;
  }

  private boolean value;
}
