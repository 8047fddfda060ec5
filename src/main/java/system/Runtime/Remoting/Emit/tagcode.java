package system.Runtime.Remoting.Emit;

import java.util.Vector;

/**
 * Emits a method's Code attribute from two buffers: dcode is written first, then code, so pcs
 * recorded against code are shifted by dcode_len on output.
 */
public
class tagcode
{
	short name_index;
	int att_length;
	short max_stack;
	short max_locals;
	int code_length;
	byte code[];
	int dcode_len;
	byte dcode[];
	short table_length;
	short lasttable[] = null;
	Vector table ;
	short att_count;
	taglle_att code_att[];
	short dtimes,times;
	jclass clazz;
	JcodeGenerator gen;


	/**
	 * this function constructs tagcode ...
	 * @param parent to which tagcode refers
	 */
	tagcode(jclass parent)
	{
		clazz = parent;
		jclass pf = parent;
		name_index = pf.search_and_enter_constpool((byte)1,"Code",null,null,null);
		// 12 covers the fixed fields after the attribute header: max_stack 2, max_locals 2, code
		// length 4, exception table length 2, attribute count 2.
		att_length = 12;
		max_stack = 100;
		max_locals = 20;
		code_length = 0;
		code = new byte[512];
		dcode_len = 0;
		dcode = new byte[512];
		table_length = 0;
		att_count = 0;

		dtimes = 1;
		times = 1;
		table = new Vector();
		code_att = new taglle_att[2];
		code_att[0] = null;
		code_att[1] = null;
		// Both sub-attributes are created here, so att_count is 2 and code_att[0] is set for every
		// instance.
		build_Local_Att(parent);
		build_line_att((short)0,parent);
	}

	/**
	 * This method writes to the given byteoutputstream
	 * the details of current tagcode..
	 * @param bos given byte output stream
	 * @param stackInfo passed to maxstack when computing the max stack
	 */
	public void	Write_Code_To_File(ByteOutputStream bos,Vector stackInfo)
	{
		// Pads dcode with zero bytes to a multiple of 4, e.g. 6 bytes gets 2 more, so the code
		// shift keeps 4-byte alignment computed within code.
		int j = dcode_len % 4;
		byte code_0[] = new byte[4];
		if(j!=0)
		{
			int k = 0;
			j = 4-j;
			for(k=0;k<j;k++)
				code_0[k]=0;
			write_to_dcode((short)k,code_0);
		}

		// att_length and dcode change in place, so this must run only once per instance.
		att_length = att_length+code_length+dcode_len;

		maxstack.getGenerator(gen);
		// The computed depth replaces the constructor or set_stack value before the margin is
		// added.
		max_stack = maxstack.getMaxStack(code,code_length,stackInfo);

		max_stack+=50;

		bos.writeShort(name_index);
		bos.writeInt(att_length);
		bos.writeShort(max_stack);
		bos.writeShort(max_locals);

		if(dcode_len!=0)
		{
			// The written length covers both buffers, dcode bytes first.
			bos.writeInt(code_length+dcode_len);
			bos.writeBytes(dcode,0,dcode_len);
		}
		else
		{
			bos.writeInt(code_length);
		}
		bos.writeBytes(code,0,code_length);



		//write 16 bit table length
		//write table
		bos.writeShort(table_length);

		if(table_length!=0)
			Write_Exception_Table(bos);

		//write 16bit attribute count
		bos.writeShort(att_count);

		if(att_count!=0)
		{
			//write line number
			code_att[0].Write_LineNumber_Att(bos,this);
			//write local variable attribute
			if(code_att[1] != null)
				code_att[1].Write_LocalVar_Att(bos,this);
		}

	}

	/**
	 * Overwrites a byte already in code; code_length is unchanged and pos must lie inside the
	 * buffer.
	 */
	public void insertCode(int pos,int content)
	{
		code[pos] = (byte)content;
	}

	/**
	 * this funcion returns actual code length.
	 * @return codelength.
	 */
	public int getCodelenght(){ return code_length; }

	/**
	 * This function writes the exception table of current tagcode object
	 * @param bos output byteoutputstream to which we have to write 
	 */
	public void Write_Exception_Table(ByteOutputStream bos)
	{
		short i=0;
		short lelement[] = null;
		for(i=0;i<table_length;i++)
		{
			lelement = (short[])table.elementAt(i);
			// Start, end and handler pcs get the dcode shift; the catch type is a constant pool
			// index and does not.
			bos.writeShort(lelement[0]+dcode_len);
			bos.writeShort(lelement[1]+dcode_len);
			bos.writeShort(lelement[2]+dcode_len);
			bos.writeShort(lelement[3]);
		}

	}

	/**
	 * This method creates an exception table entry in the tagcode instance
	 * @param start_pc start_pc for the exception
	 * @param parent jclass whose constant pool receives the exception class
	 * @param Excclassname exception class name 
	 */
	public void Build_Exception_Table(short start_pc,jclass parent,String Excclassname)
	{

		// End and handler stay 0 until a setter runs; setters always act on this latest entry, and
		// lasttable is null before the first one.
		lasttable = new short[4];
		table_length++;
		table.addElement(lasttable);

		lasttable[0] = start_pc;
		lasttable[1] = 0;
		lasttable[2] = 0;
		lasttable[3] = parent.search_and_enter_constpool((byte)7,Excclassname,null,null,null);

		att_length += 8;
	}
	
	/**
	 * This method creates exception table for any type of exception.
	 * @param start_pc start pc for the exception handler
	 * @param parent parent to which the exception table belongs
	 */
	public void Build_AnyTypeException_Table(short start_pc,jclass parent)
	{
		lasttable = new short[4];
		table_length++;
		table.addElement(lasttable);

		lasttable[0] = start_pc;
		lasttable[1] = 0;
		lasttable[2] = 0;
		// Catch type 0 makes the handler catch any exception.
		lasttable[3] = 0;
		att_length += 8;
	}

	/**
	 * This method is used to set the exception handlers end,handle pc.
	 * @param endpc .
	 */	
	public void setException_Table(int endpc)
	{
		// Example: endpc 40 gives end 39 and handler 40.
		lasttable[1] = (short)(endpc-1);
		lasttable[2] = (short)(endpc);
	}
	
	/**
	 * Sets both end pc and handle pc of the last exception entry to endpc.
	 * @param endpc end and handle pc
	 */
	public void setException_TableBean(int endpc)
	{
		lasttable[1] = (short)(endpc);
		lasttable[2] = (short)(endpc);
	}
	/**
	 * Sets end pc to endpc-1 and handle pc to endpc+2 for the last exception entry.
	 * @param endpc reference pc
	 */	
	public void set_onerrException_Table(int endpc){
			 // Example: endpc 40 gives end 39 and handler 42.
			 lasttable[1] = (short)(endpc-1);
			 lasttable[2] = (short)(endpc+2);
	}

	/**
	 * this method sets the endpc and handle pc for the exception handle .
	 * @param endPc end pc of the exception handle
	 * @param handlePc handle pc of the exception handle
	 */
	public void setEndPc_and_HandlePc(int endPc,int handlePc){		
		lasttable[1] = (short)endPc;
		lasttable[2] = (short)(handlePc);
	}
	
	/**
	 * This method sets current max locals
	 * @param max_local max locals available.
	 */
	public void set_max_local(short max_local)
	{
		max_locals = max_local;
	}
	
	/**
	 * This method sets the max stack
	 * @param stackcount
	 */
	public void set_stack(short stackcount)
	{
		max_stack = stackcount;
	}

	/**
	 * appends size bytes of code1 to the dcode buffer, growing it as needed
	 * @param size no of bytes
	 * @param code1 actual operations
	 */
	public void write_to_dcode(short size,byte[] code1)
	{
		int i=0;
		byte temp_code[] = null;

		// Grows in 512-byte steps whenever the new length would reach capacity; e.g. 500 plus 20
		// bytes sets dtimes to 2, giving 1024.
		if(dcode_len+size >= dtimes*512)
		{

			while(dcode_len+size >= dtimes*512)
				dtimes++;
			temp_code = dcode;
			dcode = new byte[dtimes*512];
			for(i=0;i<dcode_len;i++)
				dcode[i] = temp_code[i];
			for(i=0;i<size;i++)
				dcode[dcode_len+i] = code1[i];
			dcode_len+=size;
		}
		else
		{
			for(i=0;i<size;i++)
				dcode[dcode_len+i] = code1[i];
			dcode_len+=size;
		}
	}

	/**
	 * appends size bytes of code1 to the code buffer, growing it as needed
	 * @param size no of bytes
	 * @param code1 actual operations
	 */
	public void write_to_code(short size,byte[] code1)
	{
		int i=0;
		byte temp_code[] = null;

		// Same growth rule as write_to_dcode; times*512 stays equal to the capacity of code.
		if(code_length+size >= times*512)
		{
			while(code_length+size >= times*512)
				times++;
			temp_code = code;
			code = new byte[times*512];

			System.arraycopy(temp_code,0,code,0,code_length);
			System.arraycopy(code1,0,code,code_length,size);

			code_length+=size;
		}
		else
		{
			System.arraycopy(code1,0,code,code_length,size);
			code_length+=size;
		}
	}
	
	public void build_Local_Att(jclass parent)
	{
		short nameidx = parent.search_and_enter_constpool((byte)1,"LocalVariableTable",null,null,null);
		code_att[1] = new taglle_att(nameidx);
		att_length += 8;
		att_count++;
	}
	
	/**
	 * adds a local variable entry starting at the current code length.
	 * @param varname
	 * @param sig
	 * @param slot
	 */	
	public void build_Localtable( String varname,
											String sig,short slot )
	{

		short nameidx = clazz.search_and_enter_constpool((byte)1,varname,null,null,null);

		short sigidx = clazz.search_and_enter_constpool((byte)1,sig,null,null,null);

		// Start pc is the current code length; the length stays 0 until setLocaltab_scope.
		code_att[1].setlocalatt((short)code_length,nameidx,sigidx,slot);
		att_length += 10;
	}
	
	public void setLocaltab_scope()
	{
		// Sets the length of every local variable entry, not only the latest.
		code_att[1].set_localvar_scope(code_length);	
	}

	/**
	 * this function creates a line number table. that has a attribute 
	 * start pc and line number in that particular.
	 * @param line .
	 * @param parent .
	 */
	public void build_line_att(short line,jclass parent)
	{
			short nameidx = parent.search_and_enter_constpool((byte)1,"LineNumberTable",null,null,null);

			code_att[0] = new taglle_att(nameidx);
			att_length += 8;
			att_count++;
	}

	/**
	 * this function adds the line nubmer in the line number table.
	 * @param line associated line number.
	 */	
	public void build_line_att(int line)
	{
		if(code_att[0]!=null)
		{	code_att[0].setLineStartpc((short)code_length,(short)line);       }

		// 4 bytes per entry: start pc and line number.
		att_length += 4;
	}

	/**
	 * offset must not exceed code_length; pcs already recorded in the tables are not moved by the
	 * insertion.
	 */
	public void add_onerror_code(int offset,byte[] code1,int size)
	{
		// inserts code1 at offset, shifting the existing code after it.
		while(code_length + size >= times*512)
			times++;

		byte temp_code[] = code;
		code = new byte[times*512];
		System.arraycopy(temp_code,0,code,0,offset);
		System.arraycopy(code1,0,code,offset,size);
		System.arraycopy(temp_code,offset,code,offset+size,code_length-offset);
	
		code_length += size;

	}

}
