/*
 * Constant pool entry node: tag byte, two index slots, value, next link.
 */
package system.Runtime.Remoting.Emit;

public
class tagconst
{
	byte tag;
	short index[];
	constvalue value;
	tagconst next;

	/* tagconst constructor */
	public tagconst(byte taget)
	{
		tag = taget;
		index = new short[2];
		value = null;
	}


}
