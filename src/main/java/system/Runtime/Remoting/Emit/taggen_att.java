/*
 * Builds and writes a SourceFile attribute, whose two-byte body is the constant pool index of the
 * source name; Build_Src_Att must run first, or zeros are written.
 */
package system.Runtime.Remoting.Emit;

public
class taggen_att
{
	short		 	attNm_index = 0;
	int          		att_length = 0;
	short			value_index = 0;

	taggen_att( )
	{
	}

	public void Build_Src_Att( String srcName , jclass parent )
	{
		attNm_index = parent.search_and_enter_constpool((byte)1,"SourceFile",null,null,null);
		att_length = 2;
		value_index = parent.search_and_enter_constpool((byte)1,srcName,null,null,null);
	}

	public void Write_SrcAtt_To_File(ByteOutputStream bos)
	{
	    		bos.writeShort(attNm_index);
	    		bos.writeInt(att_length);
	    		bos.writeShort(value_index);
	}
}
