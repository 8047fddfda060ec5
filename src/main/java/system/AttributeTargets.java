/*
 * Flag values for the kinds of program element an attribute may target, with each of the fourteen
 * constants from Assembly (0x1) to ReturnValue (0x2000) holding one distinct bit. All is 0x3FFF,
 * the union of those fourteen bits. Both constructors set the inherited type field to 3. The long
 * constructor also stores the number in value__, so new AttributeTargets(0x44) carries the Class
 * (0x4) and Method (0x40) bits together.
 */
package system;

public final class AttributeTargets extends Enum {

	public final static String AN_iNET = "mscorlib";

	public final static AttributeTargets Assembly = new AttributeTargets(0x00000001);
	public final static AttributeTargets Module = new AttributeTargets(0x00000002);
	public final static AttributeTargets Class = new AttributeTargets(0x00000004);
	public final static AttributeTargets Struct = new AttributeTargets(0x00000008);
	public final static AttributeTargets Enum = new AttributeTargets(0x00000010);
	public final static AttributeTargets Constructor = new AttributeTargets(0x00000020);
	public final static AttributeTargets Method = new AttributeTargets(0x00000040);
	public final static AttributeTargets Property = new AttributeTargets(0x00000080);
	public final static AttributeTargets Field = new AttributeTargets(0x00000100);
	public final static AttributeTargets Event = new AttributeTargets(0x00000200);
	public final static AttributeTargets Interface = new AttributeTargets(0x00000400);
	public final static AttributeTargets Parameter = new AttributeTargets(0x00000800);
	public final static AttributeTargets Delegate = new AttributeTargets(0x00001000);
	public final static AttributeTargets ReturnValue = new AttributeTargets(0x00002000);
	public final static AttributeTargets All = new AttributeTargets(0x00003FFF);


	public AttributeTargets()
	{
		type = 3;
	}

	public AttributeTargets(long i)
	{
		value__ = i;
		type = 3;
	}
}
