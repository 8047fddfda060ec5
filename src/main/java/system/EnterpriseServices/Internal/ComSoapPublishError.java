/*
 * The static Report accepts a message string and does nothing with it.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

public class ComSoapPublishError extends Objectpeer {
  public static void Report(String message) {
  }
  public static final String AN_iNET="system.enterpriseservices";
}
