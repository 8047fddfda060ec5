/*
 * Enum-style class whose named members are shared instances carrying long values, None as 0 and
 * SetCodeBase as 1, stored through the system.Enum constructor.
 */
package system.Runtime.InteropServices;

public class AssemblyRegistrationFlags extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final AssemblyRegistrationFlags None = new AssemblyRegistrationFlags(0);
	public static final AssemblyRegistrationFlags SetCodeBase = new AssemblyRegistrationFlags(1);


	public AssemblyRegistrationFlags(long l)
	{
		super(l);
	}

	public AssemblyRegistrationFlags()
	{
	}

}
