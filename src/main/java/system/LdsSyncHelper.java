/*
 * Get returns the slot number it is given, unchanged.
 */
package system;

public class LdsSyncHelper extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";
	
	public int Get(int slot)
	{
		return slot;
	}
}
