/*
 * Returns fixed readings: the value and the frequency are both always 1.
 */
package system.Web.Util;

import system.Objectpeer;

public class Counter extends Objectpeer 
{
	public static final String AN_iNET = "system.web"; 

	//basically, this provides no information
	public static long get_Value() { return 1; }
	public static long get_Frequency() { return 1; }
}
