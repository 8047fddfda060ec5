/*
 * Writes a field_info record: access flags, name and descriptor indexes, then a zero attribute
 * count.
 */
package system.Runtime.Remoting.Emit;

public
class tagfield
{
	short accessflag;
	short nameidx;
	short signidx;

	public tagfield(short namidx, short sigidx, short accessFlag)
	{
		accessflag = accessFlag;
		signidx  = sigidx;
		nameidx = namidx;
	}

	public void Write_Field_To_File(ByteOutputStream bos)
	{
		bos.writeShort(accessflag);
		bos.writeShort(nameidx);
		bos.writeShort(signidx);
		bos.writeShort(0);
	}
}
