/*
 * Static factory entry points that take a transaction object or URL plus a Type; each returns null
 * without using its arguments.
 */
package system.EnterpriseServices;

import system.Objectpeer;
import system.Type;

public class BYOT extends Objectpeer {

	public BYOT() {
		
	}

	public static final String AN_iNET = "system.enterpriseservices";
	
	public static Object GetByotServer() {
		return null;
	}
	
	public static Object CreateWithTransaction(Object transaction, Type t) {
		return null;
	}
	
	public static Object CreateWithTipTransaction(String url, Type t) {
		return null;
	}
}
