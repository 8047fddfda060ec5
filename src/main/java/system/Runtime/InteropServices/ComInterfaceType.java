/*
 * Enum-style class of three shared members whose values are not in declaration order:
 * InterfaceIsDual 0, InterfaceIsIUnknown 1, InterfaceIsIDispatch 2.
 */
package system.Runtime.InteropServices;

public class ComInterfaceType extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final ComInterfaceType InterfaceIsDual = new ComInterfaceType(0);
	public static final ComInterfaceType InterfaceIsIDispatch = new ComInterfaceType(2);
	public static final ComInterfaceType InterfaceIsIUnknown = new ComInterfaceType(1);

	public ComInterfaceType(long l)
	{
		super(l);
	}

	public ComInterfaceType()
	{
	}

}
