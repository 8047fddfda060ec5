/*
 * Enum-style flag values, UseMachineKeyStore (1) and UseDefaultKeyContainer (2), created in the
 * static block; CspParameters stores value__ as an int.
 */
package system.Security.Cryptography;

public class CspProviderFlags extends system.Enum
{

	
	public static final String AN_iNET="mscorlib";

	public static final CspProviderFlags UseDefaultKeyContainer;
	public static final CspProviderFlags UseMachineKeyStore;

	public CspProviderFlags() {}

	public CspProviderFlags(long value)
	{
		super(value);
	}

	static {
		UseDefaultKeyContainer = new CspProviderFlags(2L);
		UseMachineKeyStore = new CspProviderFlags(1L);
	}
}
