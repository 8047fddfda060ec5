/*
 * Marker attribute type; beyond Attribute it declares only a string constant.
 */
package system.Diagnostics;

import system.Attribute;

public class DebuggerStepThroughAttribute extends Attribute 
{
	public static final String AN_iNET = "mscorlib";
}
