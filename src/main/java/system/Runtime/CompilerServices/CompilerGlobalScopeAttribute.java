/*
 * Marker attribute that holds no data beyond what it inherits from Attribute.
 */
package system.Runtime.CompilerServices;

import system.Attribute;

public class CompilerGlobalScopeAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";

	public CompilerGlobalScopeAttribute()
	{
	}
}
