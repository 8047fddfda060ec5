/*
 * Enum-style class with three shared members, AutoDispatch 1, AutoDual 2 and None 0, each built
 * through the system.Enum long constructor.
 */
package system.Runtime.InteropServices;

public class ClassInterfaceType extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final ClassInterfaceType AutoDispatch = new ClassInterfaceType(1);
	public static final ClassInterfaceType AutoDual = new ClassInterfaceType(2);
	public static final ClassInterfaceType None = new ClassInterfaceType(0);


	public ClassInterfaceType(long l)
	{
		super(l);
	}

	public ClassInterfaceType()
        {
        }

}
