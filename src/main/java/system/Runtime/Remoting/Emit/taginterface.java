/*
 * Writes one interface entry as its two-byte constant pool index.
 */
package system.Runtime.Remoting.Emit;

public
class taginterface
{
	short interfaceinex = 0;

	public taginterface(short id)
	{
		interfaceinex = id;
	}

	public void Write_Field_To_File(ByteOutputStream bos)
	{
		bos.writeShort(interfaceinex);
	}
}
