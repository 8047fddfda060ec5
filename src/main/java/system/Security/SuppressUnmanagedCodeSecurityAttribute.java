/*
 * Marker attribute that adds nothing beyond its assembly-name constant.
 */
package system.Security;

import system.Attribute;

public final class SuppressUnmanagedCodeSecurityAttribute extends Attribute {
	public static final String AN_iNET="mscorlib";

	
}
