/*
 * Empty Objectpeer subclass holding only the namespace constant.
 */
package system.Data;

import system.Objectpeer;

public class TypedDataSetGenerator extends Objectpeer {
	public static final String AN_iNET = "system.data";
}
