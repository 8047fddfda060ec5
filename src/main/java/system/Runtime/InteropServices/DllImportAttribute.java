/*
 * Attribute storing a library name from its constructor, with its other settings held as public
 * fields that callers assign afterwards.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class DllImportAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public String _val;
	public String EntryPoint;
	/**
	 * Both enum fields start as no-arg instances, whose constructors set type to 3.
	 */
	public CharSet CharSet = new CharSet();
	public boolean SetLastError;
	public boolean ExactSpelling;
	public boolean PreserveSig;
	public CallingConvention CallingConvention = new CallingConvention();

	public DllImportAttribute(String dllName)
	{
		_val = dllName;
	}

	public String get_Value()
	{
		return _val;
	}

}
