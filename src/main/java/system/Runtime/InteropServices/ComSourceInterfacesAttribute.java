/*
 * Attribute that reduces one to four source interfaces to a single string: the String constructor
 * stores its argument, and the Type constructors join the ToString results of the types.
 */
package system.Runtime.InteropServices;

import system.Attribute;
import system.Type;
import system.string;

public class ComSourceInterfacesAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public String _val;

	public ComSourceInterfacesAttribute(String sourceInterfaces)
	{
		_val = sourceInterfaces;
	}

	/**
	 * A null Type throws NullPointerException here and in the other Type overloads.
	 */
	public ComSourceInterfacesAttribute(Type sourceInterface)
	{
		_val = sourceInterface.ToString();
	}

	public ComSourceInterfacesAttribute(Type sourceInterface1, Type sourceInterface2)
	{
		// string.Concat adds no separator, so types printing as "A" and "B" give "AB".
		_val = string.Concat(sourceInterface1.ToString(), sourceInterface2.ToString());
	}

	public ComSourceInterfacesAttribute(Type sourceInterface1, Type sourceInterface2, Type sourceInterface3)
	{
		_val = string.Concat(sourceInterface1.ToString(), sourceInterface2.ToString(), sourceInterface3.ToString());
	}

	public ComSourceInterfacesAttribute(Type sourceInterface1, Type sourceInterface2, Type sourceInterface3, Type sourceInterface4)
	{
		_val = string.Concat(sourceInterface1.ToString(), sourceInterface2.ToString(), sourceInterface3.ToString(), sourceInterface4.ToString());
	}

	public String get_Value()
	{
		return _val;
	}

}
