/*
 * Attribute that carries one SynchronizationOption.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class SynchronizationAttribute extends Attribute {
  public final static String AN_iNET = "system.enterpriseservices";

  public SynchronizationAttribute() {
    // With no argument, the constructor chains to Required.
    this(SynchronizationOption.Required);
  }

  public SynchronizationAttribute(SynchronizationOption val) {
    _Value = val;
  }

  public SynchronizationOption _Value;

  public SynchronizationOption get_Value() {
    return _Value;
  }

  /**
   * IsValidTarget returns false for any string, and Apply returns true and AfterSaveChanges false
   * without reading info.
   */
  public final boolean IsValidTarget(String s) {
    return false;
  }

  public final boolean Apply(hashtable info) {
    return true;
  }

  public final boolean AfterSaveChanges(hashtable info) {
    return false;
  }
}
