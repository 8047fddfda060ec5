package system.EnterpriseServices.CompensatingResourceManager;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;

public class ClerkMonitor extends Objectpeer implements IEnumerable {
  public void Populate() {
  }

  /**
   * Returns the number of CRM Clerk objects in the collection.
   *
   */
  public int get_Count() {
    return 0;
  }

  /**
   * Returns the CRM Clerk for a specified ClerkInfo object.
   *
   */
  public ClerkInfo get_Item(String index) {
    // Lookup by string key and by int position are separate overloads, and both return null.
    return null;
  }

  /**
   * Returns the CRM Clerk at the specified index.
   *
   * @param index The specified index.
   *
   */
  public ClerkInfo get_Item(int index) {
    return null;
  }

  public final IEnumerator GetEnumerator() {
    return null;
  }

  public void Finalize() {
  }
  /**
   * Satisfies IEnumerable by forwarding, so override GetEnumerator rather than this method.
   */
  public final IEnumerator GetEnumerator_IEnumerable() {
    return GetEnumerator();
  }
  public static final String AN_iNET="system.enterpriseservices";
}
