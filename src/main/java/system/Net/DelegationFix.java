/*
 * Empty Objectpeer subclass holding only the AN_iNET constant.
 */
package system.Net;

import system.Objectpeer;

public class DelegationFix extends Objectpeer
{
	public DelegationFix()
	{
		
	}
	public final static String AN_iNET = "system";
}
