package system.EnterpriseServices.CompensatingResourceManager;

import system.Attribute;
import system.Collections.hashtable;

public class ApplicationCrmEnabledAttribute extends Attribute {
  /**
   * Initializes a new instance of <see cref="T:System.EnterpriseServices.CompensatingResourceManager.ApplicationCrmEnabledAttribute"></see> class with CRM support enabled.
   */
  public ApplicationCrmEnabledAttribute() {
    // The no-argument form delegates here with true, so applying the attribute bare means CRM
    // support is enabled.
    this(true);
  }

  /**
   * Initializes a new instance of <see cref="T:System.EnterpriseServices.CompensatingResourceManager.ApplicationCrmEnabledAttribute"></see> class with CRM support.
   *
   * @param val if true CRM support is present; otherwise, CRM support is not present.
   */
  public ApplicationCrmEnabledAttribute(boolean val) {
  	this._value=val;
  }

  /**
   * Retrieves a Boolean value indicating whether COM+ CRM support is present.
   */
  public boolean get_Value() {
  	return this._value;
  }

  /**
   * get_Value returns this field directly, so any later write to it changes what the attribute
   * reports.
   */
  public boolean _value;

  /**
   * Determines where the <see cref="T:System.EnterpriseServices.CompensatingResourceManager.ApplicationCrmEnabledAttribute"></see> can be applied.
   *
   * @param s A comma separated list of possible locations for applying the <see cref="T:System.EnterpriseServices.CompensatingResourceManager.ApplicationCrmEnabledAttribute"></see> attribute.
   *
   * @return always false.
   */
  public final boolean IsValidTarget(String s) {
    // Returns false for every target string, including null, because s is never read.
    return false;
  }

  /**
   * Reports true for any table, including null, because obj is never read.
   */
  public final boolean Apply(hashtable obj) {
    return true;
  }

  public final boolean AfterSaveChanges(hashtable obj) {
    return false;
  }
  public static final String AN_iNET="system.enterpriseservices";
}
