/*
 * Adds no members to EventArgs; it only gives fill-error events their own argument type.
 */
package system.Data;

import system.EventArgs;

public class FillErrorEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";
}
