/*
 * Attribute that keeps an alias string, null included, and returns it unchanged from get_Value.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ComAliasNameAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public String _val;

	public ComAliasNameAttribute(String alias)
	{
        	_val = alias;
		return;
	}

	public String get_Value()
	{
		return _val;
	}

}
