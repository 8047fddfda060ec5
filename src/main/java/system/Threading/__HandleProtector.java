/*
 * An Objectpeer subtype with no members beyond its AN_iNET constant.
 */
package system.Threading;

import system.Objectpeer;

public class __HandleProtector extends Objectpeer {
	public static final String AN_iNET = "mscorlib";
}
