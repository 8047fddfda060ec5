/*
 * Attribute wrapping a single boolean, fixed at construction in the public _val field and read
 * through get_Value.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class AutomationProxyAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public boolean _val;

	public AutomationProxyAttribute(boolean val )
	{
		_val = val;
	}

	public boolean get_Value()
	{
		return _val;
	}

}
