/*
 * Offers a static Write over eight string settings, which returns false whatever it is given, and
 * a static indent field shared by all callers.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

public class ClientRemotingConfig extends Objectpeer {
	public static String indent;
  public static boolean Write(String DestinationDirectory, String VRoot, String BaseUrl, String AssemblyName, String TypeName, String ProgId, String Mode, String Transport) {
  	return false;
  }
  public static final String AN_iNET="system.enterpriseservices";

}
