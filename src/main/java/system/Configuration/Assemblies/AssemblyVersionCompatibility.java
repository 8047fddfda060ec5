/*
 * Enum-style type holding a long in value__; both constructors also set the inherited type field
 * to 3, and the constants SameMachine, SameProcess and SameDomain carry 1, 2 and 3.
 */
package system.Configuration.Assemblies;

public class AssemblyVersionCompatibility extends system.Enum
{
    public AssemblyVersionCompatibility()
    {
        type = 3;
    }

    public AssemblyVersionCompatibility(long value)
    {
        value__ = value;
        type = 3;
    }

    public static final String AN_iNET = "mscorlib";
    public static final AssemblyVersionCompatibility SameDomain = new AssemblyVersionCompatibility(3L);
    public static final AssemblyVersionCompatibility SameMachine = new AssemblyVersionCompatibility(1L);
    public static final AssemblyVersionCompatibility SameProcess = new AssemblyVersionCompatibility(2L);
}
