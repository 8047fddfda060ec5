/*
 * Extends a primitive mapping with a flags marker and the enum's constant mappings; get_Constants
 * returns the stored array itself, which is null until set.
 */
package system.Xml.Serialization;

public class EnumMapping extends PrimitiveMapping
{
	public static final String AN_iNET = "system.xml";
	public boolean isFlags;
	public ConstantMapping[] constants;

	public EnumMapping()
	{
	}

	public boolean get_IsFlags()
	{
		return isFlags;
	}

	public void set_IsFlags(boolean value)
	{
		isFlags=value;
	}

	public ConstantMapping[] get_Constants()
	{
		return constants;
	}

	public void set_Constants(ConstantMapping[] value)
	{
		constants=value;
	}

}
