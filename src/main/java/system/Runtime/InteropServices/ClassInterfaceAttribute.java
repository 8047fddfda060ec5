/*
 * Attribute holding a ClassInterfaceType, which starts as a fresh default instance from the field
 * initializer.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ClassInterfaceAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public ClassInterfaceType _val = new ClassInterfaceType();

	public ClassInterfaceAttribute(ClassInterfaceType classInterfaceType )
	{
		// Stores the MemberwiseClone result rather than the argument; a null argument throws
		// NullPointerException.
		_val = (ClassInterfaceType)classInterfaceType.MemberwiseClone();
	}

	/**
	 * The short is ignored, so _val keeps its default instance.
	 */
	public ClassInterfaceAttribute(short classInterfaceType)
	{
	}

	public ClassInterfaceType get_Value()
	{
		return _val;
	}

}
