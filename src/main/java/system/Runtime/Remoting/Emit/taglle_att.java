/*
 * Holds a LineNumberTable or LocalVariableTable attribute for tagcode, with entries stored as
 * short arrays in table: setLineStartpc adds two shorts and setlocalatt adds five, and the
 * matching Write method emits them. Entry pcs are recorded against the code buffer alone, so on
 * writing curr_code.dcode_len is added because tagcode places dcode ahead of code.
 */
package system.Runtime.Remoting.Emit;

import java.util.Vector;

class taglle_att
{
	short attNm_index;
	int	 att_length;
	short table_length;
	Vector  table;
	short[] element;

	public taglle_att(short nameidx)
	{

		attNm_index =	nameidx;
		// Starts at 2 for table_length; each line entry adds 4 and each local entry adds 10.
		att_length = 2;
		table_length= 0;
		table = new Vector(128,128);
	}

	public void Write_LineNumber_Att(ByteOutputStream bos,tagcode curr_code)
	{
		bos.writeShort(attNm_index);
		bos.writeInt(att_length);
		bos.writeShort(table_length);

		if(table_length!=0)
			Write_LineNumberAtt_Table(bos,curr_code);
	}

	public void Write_LineNumberAtt_Table(ByteOutputStream bos,tagcode curr_code)
	{
		               short i=0;
               			 short lelement[] = null;
		                for(i=0;i<table_length;i++)
		                {
                         				lelement = (short[])table.elementAt(i);

                        				// The first line entry keeps its pc unshifted; later ones
                        				// are shifted, e.g. pc 5 with dcode_len 8 becomes 13.
                        				if(i==0)
									  bos.writeShort(lelement[0]);
                                		else
		       				   	bos.writeShort(lelement[0]+curr_code.dcode_len);
                                		bos.writeShort(lelement[1]);
                		}
	}

	public void Write_LocalVar_Att(ByteOutputStream bos,tagcode curr_code)
	{
		bos.writeShort(attNm_index);
		bos.writeInt(att_length);
		bos.writeShort(table_length);


		if(table_length!=0)
                      		Write_LocalVarAtt_Table(bos,curr_code);
	}

	public void Write_LocalVarAtt_Table(ByteOutputStream bos,tagcode curr_code)
	{

		              	 short i=0;
                        short lelement[] = null;
                		for(i=0;i<table_length;i++)
		                {
                        				lelement = (short[])table.elementAt(i);

						bos.writeShort(lelement[0]+curr_code.dcode_len);
						bos.writeShort(lelement[1]);
						bos.writeShort(lelement[2]);
						bos.writeShort(lelement[3]);
						bos.writeShort(lelement[4]);
                		}
	}

	public void setlocalatt(short codelength,short nameidx,short signature_idx,short slot)
	{
             			element = new short[5];
             			table.addElement(element);
              		element[0] =	codelength;
              		// Length stays 0 until set_localvar_scope fills it in.
              		element[1] =      0;
              		element[2] =      nameidx;
              		element[3] =	signature_idx;
              		element[4] =      slot;

              		table_length++;
              		att_length += 10;
	}

public void set_localvar_scope(int code_length)
{

	              short[] att_tab = null;

	              for(int i=0;i<table_length;i++)
	              {
	              		att_tab = (short[])table.elementAt(i);
	              		// Every entry's scope runs to the given code_length, so a variable added
	              		// at pc 4 with code_length 20 gets length 16.
	              		att_tab[1] = (short)(code_length - att_tab[0]);
	              }
}

public void setLineStartpc(short codelength,short line)
{
		element = new short[2];
		table.addElement(element);
		element[0] = codelength;
		element[1] = line;
		table_length++;

		att_length += 4;

}


}
