/*
 * Represents one method_info: it holds flags and indexes, owns a tagcode for its Code attribute
 * and a tagexception for its Exceptions attribute, and forwards code writes to the tagcode.
 * Write_Method_To_File emits the header and attributes, and writes the Exceptions attribute only
 * after Build_Exception_Attribute received a non-null array.
 */
package system.Runtime.Remoting.Emit;

import java.util.Vector;

public
class tagmethod
{
	short access_flag;
	short name_index;
	short sign_index;
	short att_count;
	public tagcode code;
	public tagexception exception;
	int exception_flag = 0;
	taglle_att method_att;
	jclass parent;


	public tagmethod(short nameidx, short sigidx, short accessflag,jclass pf)
	{
		parent = pf;
		access_flag = accessflag;
		name_index = nameidx;
		sign_index = sigidx;
		// Assumes both Code and Exceptions; Write_Method_To_File decrements once for each one that
		// is absent.
		att_count = 2;
		code	 = new tagcode(parent);
		exception = new tagexception(parent);
		method_att = null;

		}

	public void insertCode(int pos,int content)
	{
		code.insertCode(pos,content);
	}

	public int getCodelenght()
	{
		return code.getCodelenght();
	}

	public void Write_Method_To_File(ByteOutputStream bos,Vector stackInfo)
	{
		bos.writeShort(access_flag);
		bos.writeShort(name_index);
		bos.writeShort(sign_index);
		if(exception_flag == 0)
			att_count--;
		// 0x400 is ACC_ABSTRACT: no Code attribute is written, so the count drops once more, e.g.
		// from 2 to 0 when there are no exceptions.
		if((access_flag & 0x400)!=0)
		{//abstract method..
			att_count--;
			bos.writeShort(att_count);
			if(exception_flag != 0)
				exception.Write_Exception_To_File(bos);
			return;
		}
		bos.writeShort(att_count);

		code.Write_Code_To_File(bos,stackInfo);
		if(exception_flag != 0)
			exception.Write_Exception_To_File(bos);
	}

	public void write_to_code(short size,byte code1[])
	{
		code.write_to_code(size,code1);
	}

	public void write_to_dcode(short size,byte code1[])
	{
		code.write_to_dcode(size,code1);
	}

	public void Build_Exception_Attribute(Jtype exceptions[])
	{
		if(exceptions!=null)
		{
			exception.Build_Exception_Attribute(exceptions);
			exception_flag = 1;
		}
	}
}
