/*
 * Holds one shared value of any type in a public field, read and written through get_Value and
 * set_Value with no locking.
 */
package system.EnterpriseServices;

import system.Objectpeer;

public class SharedProperty extends Objectpeer {
  public final static String AN_iNET = "system.enterpriseservices";

  public Object _Value;

  public Object get_Value() {
    return _Value;
  }

  public void set_Value(Object value) {
    _Value = value;
  }
}
