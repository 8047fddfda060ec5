/*
 * Enter accepts a ServiceConfig but keeps nothing from it, and Leave always returns null rather
 * than a TransactionStatus.
 */
package system.EnterpriseServices;

import system.Objectpeer;

public class ServiceDomain extends Objectpeer {
  public final static String AN_iNET = "system.enterpriseservices";

  public ServiceDomain() {
  }

  public static void Enter(ServiceConfig cfg) {
  }

  public static TransactionStatus Leave() {
    return null;
  }
}
