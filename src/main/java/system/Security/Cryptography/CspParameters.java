/*
 * Holds settings: provider type and name, key container name, key number and flags. Each
 * constructor chains to the three-argument one, which by default sets the type to 1, the names to
 * null and KeyNumber to -1. The flags are stored as an int, and get_Flags wraps them in a new
 * CspProviderFlags on each call.
 */
package system.Security.Cryptography;

import system.Objectpeer;

public final class CspParameters extends Objectpeer
{
	public static final String AN_iNET="mscorlib";

	public String ProviderName;
	public int ProviderType;
	public int cspFlags;
	public String KeyContainerName;
	public int KeyNumber;

	
	public CspParameters()
	{
		 this(1, null, null);
	}

	
	public CspParameters(int dwTypeIn)
	{
		this(dwTypeIn, null, null);
	}
	
	public CspParameters(int dwTypeIn, String strProviderNameIn)
	{
		 this(dwTypeIn, strProviderNameIn, null);
	}
	
	public CspParameters(int dwTypeIn, String strProviderNameIn, String strContainerNameIn)
	{
		 this.ProviderType = dwTypeIn;
		 this.ProviderName = strProviderNameIn;
		 this.KeyContainerName = strContainerNameIn;
		 this.KeyNumber = -1;
	}

	public CspProviderFlags get_Flags()
	{
		return new CspProviderFlags(this.cspFlags);
	}
	
	public void set_Flags(CspProviderFlags value)
	{
		this.cspFlags = (int)value.value__;
	}
}
