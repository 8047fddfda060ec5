/*
 * Builds and writes an Exceptions attribute: the constructor enters the attribute name,
 * Build_Exception_Attribute enters one class constant per declared exception, and
 * Write_Exception_To_File expects that build to have run with a non-null array.
 */
package system.Runtime.Remoting.Emit;

public
class tagexception
{
	short name_index;
	int att_length;
	short exception_count;
	short[] exception_table = null;
	jclass clazz;

	tagexception(jclass parent)
	{
		clazz = parent;
		jclass pf = parent;
		name_index = pf.search_and_enter_constpool((byte)1,"Exceptions",null,null,null);

		// Starts at 2 for the count field; each exception adds 2, so three exceptions give 8.
		att_length = 2;
		exception_count = 0;
	}

	public void Build_Exception_Attribute(Jtype exceptions[])
	{
		if(exceptions != null)
		{
			exception_table = new short[exceptions.length];
			att_length += 2 * exceptions.length;
			exception_count = (short)(exceptions.length);
			for(int i=0;i<exceptions.length;i++)
			{
				exception_table[i] = clazz.search_and_enter_constpool((byte)7,exceptions[i].className,null,null,null);
			}
		}
	}

	public void Write_Exception_To_File(ByteOutputStream bos)
	{
		bos.writeShort(name_index);
		bos.writeInt(att_length);
		bos.writeShort(exception_count);
		for(int i=0;i<exception_table.length;i++)
		{
			bos.writeShort(exception_table[i]);
		}
	}
}
