/*
 * Offers creation and lookup of named SharedPropertyGroup objects and enumeration over them
 * through IEnumerable.
 */
package system.EnterpriseServices;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;

import utils.ByrefPtr;

public class SharedPropertyGroupManager
    extends Objectpeer
    implements IEnumerable {
  public final static String AN_iNET = "system.enterpriseservices";

  /**
   * Takes each mode and the exist flag both by value and as a ByrefPtr, and returns null without
   * writing to any of the ByrefPtr arguments.
   */
  public SharedPropertyGroup CreatePropertyGroup(String name,
                                                 PropertyLockMode dwIsoMode,
                                                 ByrefPtr dwIsoModeRef,
                                                 PropertyReleaseMode dwRelMode,
                                                 ByrefPtr dwRelModeRef,
                                                 boolean fExist,
                                                 ByrefPtr fExistRef) {
    return null;
  }

  public SharedPropertyGroup Group(String name) {
    return null;
  }

  /**
   * Returns null, so code that loops over the manager must check the enumerator for null before
   * using it.
   */
  public final IEnumerator GetEnumerator() {
    return null;
  }

  /**
   * Delegates to GetEnumerator; both are final, so a subclass cannot make the two return different
   * results.
   */
  public final IEnumerator GetEnumerator_IEnumerable() {
    return GetEnumerator();
  }
}
