/*
 * Attribute keeping one visibility flag from its constructor and returning it through get_Value.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ComVisibleAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	private boolean visibility = false;

	public ComVisibleAttribute(boolean visibility)
	{
		this.visibility = visibility;
	}

	public boolean get_Value()
	{
		return visibility;
	}

	/**
	 * Returns the same fixed name whatever the flag, so the flag never appears in this text.
	 */
	public String ToString()
	{
		return "System.Runtime.InteropServices.ComVisibleAttribute";
	}

}
