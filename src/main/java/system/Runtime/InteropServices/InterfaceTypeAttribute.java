/*
 * Attribute that can be built from either a ComInterfaceType or a short, and whose get_Value is
 * typed as the attribute itself.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class InterfaceTypeAttribute extends Attribute {
    public static final String AN_iNET = "mscorlib";
	
	public InterfaceTypeAttribute(ComInterfaceType interfacetype)
	{
		
	}
	
	public InterfaceTypeAttribute(short interfaceAttribute)
	{
		
	}
	
	public InterfaceTypeAttribute get_Value()
	{
		return null;
	}

	
	

}
