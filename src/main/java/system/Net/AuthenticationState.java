/*
 * Empty type carrying only the AN_iNET constant string.
 */
package system.Net;

import system.Objectpeer;

public class AuthenticationState extends Objectpeer  {
   public static final String AN_iNET = "system";
   
}
