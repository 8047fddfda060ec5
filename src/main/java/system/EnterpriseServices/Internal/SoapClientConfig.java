/*
 * Offers one static Write operation taking six strings; it returns false for any of them and needs
 * no instance.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

public class SoapClientConfig extends Objectpeer {
	public static final String AN_iNET = "system.enterpriseservices";
	public static boolean Write(java.lang.String  destinationDirectory, java.lang.String  fullUrl, java.lang.String  assemblyName, java.lang.String  typeName, java.lang.String  progId, java.lang.String  authentication) {
	     return false;
	}
}
