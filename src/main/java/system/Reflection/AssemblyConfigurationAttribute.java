/*
 * Holds a build configuration string set by the constructor or the public field and returns it
 * from get_Configuration.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyConfigurationAttribute
    extends Attribute
{
	public static final String AN_iNET = "mscorlib";
    public String configuration;

    /**
     * Leaves configuration null, so get_Configuration returns null until it is assigned.
     */
    public AssemblyConfigurationAttribute() {}

    public AssemblyConfigurationAttribute(String config)
    {
        configuration = config;
    }

    public String get_Configuration()
    {
        return configuration;
    }

}
