package system.EnterpriseServices.CompensatingResourceManager;

import system.Objectpeer;

/**
 * Every getter returns null, so callers must null-check each property, including the Clerk.
 */
public class ClerkInfo extends Objectpeer {
  /**
   * Retrieves the Clerk object associated with this ClerkInfo object.
   *
   */
  public Clerk get_Clerk() {
    return null;
  }

  /**
   * Returns the unique identifier for this Clerk object.
   *
   */
  public String get_InstanceId() {
    return null;
  }

  /**
   * Returns the apartment-threaded Compensator object.
   *
   */
  public String get_Compensator() {
    return null;
  }

  /**
   * Returns the description of the CRM Clerk.
   *
   */
  public String get_Description() {
    return null;
  }

  /**
   * Returns the transaction unit of work (UOW) string containing the ORPC Context ID and UOW.
   *
   */
  public String get_TransactionUOW() {
    return null;
  }

  /**
   * Returns the activity ID of the COM+ CRM Clerk.
   *
   */
  public String get_ActivityId() {
    return null;
  }

  /**
   * This is not Object.finalize, so the garbage collector never calls it.
   */
  public void Finalize() {
  }
  public static final String AN_iNET="system.enterpriseservices";
}
