/*
 * Attribute class with no members beyond its assembly-name constant.
 */
package system.Security;

import system.Attribute;

public class AllowPartiallyTrustedCallersAttribute extends Attribute
	{
		public static final String AN_iNET="mscorlib";
	}
