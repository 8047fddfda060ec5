package system.Runtime.InteropServices;

/**
 * <para>The SYSKIND enumeration defines the kinds of systems on which a type library can run.</para>
 **/
public class SYSKIND extends system.Enum{


/**
 * Holds the raw int value. The constants below all use the no-argument constructor and are static
 * but not final.
 */
public int value__;

/**
 * <para>Identifies the type library as being used in a 16-bit Windows environment.</para>
 **/
public static SYSKIND SYS_WIN16 =  new SYSKIND();

	/**
	 * <para>Identifies the type library as being used in a 32-bit Windows environment.</para>
	 **/
public static SYSKIND SYS_WIN32 =  new SYSKIND();

	/**
	 * <para>Identifies the type library as being used in an Apple Macintosh environment.</para>
	 **/
public static SYSKIND SYS_MAC =  new SYSKIND();

static {
	((system.Enum) SYS_WIN16).value__ = SYS_WIN16.value__ = 0;
	((system.Enum) SYS_WIN32).value__ = SYS_WIN32.value__ = 1;
	((system.Enum) SYS_MAC).value__ = SYS_MAC.value__ = 2;
}


public static final String AN_iNET = "mscorlib";
}
