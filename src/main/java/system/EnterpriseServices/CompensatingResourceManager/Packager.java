/*
 * Holds static helpers: Init takes no arguments, and Serialize returns null for any object passed
 * in.
 */
package system.EnterpriseServices.CompensatingResourceManager;

import system.Objectpeer;

public class Packager extends Objectpeer {
  public static void Init() {
  }

  /**
   * Serializes the given object.
   *
   */
  public static byte[] Serialize(Object obj) {
    return null;
  }
  public static final String AN_iNET="system.enterpriseservices";
}
