/*
 * Enumerates over a ClerkMonitor through the IEnumerator contract; each _IEnumerator method
 * forwards to the public method of the same name, so callers through the interface see identical
 * results.
 */
package system.EnterpriseServices.CompensatingResourceManager;

import system.Collections.IEnumerator;
import system.Objectpeer;

public class ClerkMonitorEnumerator extends Objectpeer implements IEnumerator {
  public ClerkMonitorEnumerator(ClerkMonitor monitor) {
  }

  public ClerkMonitorEnumerator() {
  }

  /**
   * Returns false on every call, so a loop driven by MoveNext runs zero times and never reaches
   * Current.
   */
  public boolean MoveNext() {
    return false;
  }

  public void Reset() {
  }

  public Object get_Current() {
    return null;
  }
  public void Reset_IEnumerator() {
    Reset();
  }
  public Object get_Current_IEnumerator() {
    return get_Current();
  }
  public boolean MoveNext_IEnumerator() {
    return MoveNext();
  }
  public static final String AN_iNET="system.enterpriseservices";
}
