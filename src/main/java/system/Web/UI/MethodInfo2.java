/*
 * Pairs a reflected method with an int count, both public fields, set by the two-argument
 * constructor or left at their defaults.
 */
package system.Web.UI;

import system.Objectpeer;
import system.Reflection.MethodInfo;

public class MethodInfo2 extends Objectpeer {
	public static final String AN_iNET = "system.web";

	public MethodInfo methodInfo;
	public int numParams;

	public MethodInfo2(MethodInfo m, int n) {
		methodInfo = m;
		numParams = n;
	}
	
	public MethodInfo2()
	{
		
	}

	public String toString() {
		return "system.Web.UI.MethodInfo2";
	}
}
