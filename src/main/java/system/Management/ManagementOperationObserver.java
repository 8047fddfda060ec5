/*
 * A peer type passed to the observer overloads of the management operations; it declares no
 * members beyond its assembly-name constant.
 */
package system.Management;

import system.Objectpeer;

public class ManagementOperationObserver extends Objectpeer {

	public static final String AN_iNET = "system.management";
}
