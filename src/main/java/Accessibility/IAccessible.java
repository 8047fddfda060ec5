/*
 * Has no methods; its only member is the AN_iNET string constant.
 */
package Accessibility;

/**
 * The COM accessibility interface that accessibleObject exposes to accessibility clients.
 */
public interface IAccessible
{
	public static final String AN_iNET = "accessibility";
}
