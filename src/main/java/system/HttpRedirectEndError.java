/*
 * Declares an Error subclass whose only member is the AN_iNET name constant.
 */
package system;

public class HttpRedirectEndError extends Error
{
	public static final String AN_iNET = "mscorlib";
}
