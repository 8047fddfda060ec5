/*
 * Enum-style type whose identity is the long kept in value__; the no-argument constructor gives 0,
 * the same value as None, and the three constants are shared instances.
 */
package system.Configuration.Assemblies;

public class AssemblyHashAlgorithm extends system.Enum
{
    public AssemblyHashAlgorithm()
    {
        value__ = 0L;
    }

    public AssemblyHashAlgorithm(long value)
    {
        value__ = value;
    }

    public static final String AN_iNET = "mscorlib";
    public static final AssemblyHashAlgorithm MD5 = new AssemblyHashAlgorithm(32771L);
    public static final AssemblyHashAlgorithm None = new AssemblyHashAlgorithm(0L);
    public static final AssemblyHashAlgorithm SHA1 = new AssemblyHashAlgorithm(32772L);
}
