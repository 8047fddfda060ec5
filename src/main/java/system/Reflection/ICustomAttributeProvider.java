package system.Reflection;

import system.Type;

/**
 * Provides access to the custom attributes of a member.
 */
public interface ICustomAttributeProvider{
	public static final String AN_iNET="mscorlib";

	/**
	 * Returns the custom attributes defined for this member.
	 */
	Object[] GetCustomAttributes_ICustomAttributeProvider(boolean inherit);
	/**
	 * Returns the custom attributes defined for this member, identified by type.
	 */
	Object[] GetCustomAttributes_ICustomAttributeProvider(Type caType,boolean inherit);
	/**
	 * Indicates whether one or more instance of caType is defined on this member.
	 */
	boolean IsDefined_ICustomAttributeProvider(Type caType,boolean inherit);
}
