/*
 * Holds two mutable object references. The no-argument constructor leaves both null.
 */
package system.Web.UI;

import system.Objectpeer;

public class Pair extends Objectpeer
{

	public Object First;
	public Object Second;

	public  Pair ()
	{
	}

	public  Pair (Object x, Object y)
	{
		First = x;
		Second = y;
	}

	final public static String AN_iNET = "system.web";

	public String toString() {return "system.Web.UI.Pair";}
}
