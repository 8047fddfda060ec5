/*
 * Attribute that keeps the version string passed to its constructor and returns it unchanged from
 * get_Version.
 */
package system.Resources;

import system.Attribute;

public class SatelliteContractVersionAttribute extends Attribute {
	private String Version;
	
	public static final String AN_iNET = "mscorlib";
	
	public SatelliteContractVersionAttribute(String Version)
	{
		this.Version = Version; 
	}
	
	public String get_Version()
	{
		return Version;
	}
}
