/*
 * Mutable holder for a year, month and day as public ints.
 */
package system.Globalization;

public class __DateBuffer extends system.Objectpeer
{
	public static final String AN_iNET = "mscorlib";
	
	public int year;
	
	public int month;
	
	public int day;

	public __DateBuffer()
	{	
	}
}
