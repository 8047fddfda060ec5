/*
 * Carries one primitive member value together with its type code. Write emits a record marker, the
 * code byte and then the value, and Read restores the code and the value.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;

public class MemberPrimitiveTyped extends Objectpeer implements IStreamable{

	public static final String AN_iNET = "mscorlib";
	
	public InternalPrimitiveTypeE primitiveTypeEnum = new InternalPrimitiveTypeE();
	public Object value;
	
	/**
	 * Stores the result of MemberwiseClone on the caller's enum rather than the caller's instance.
	 */
	public void Set(InternalPrimitiveTypeE primitiveTypeEnum, Object value)
	{
		this.primitiveTypeEnum = (InternalPrimitiveTypeE) primitiveTypeEnum.MemberwiseClone();
		this.value = value;
		return;
	}
	
	public final void Write(__BinaryWriter sout)
	{
		// record type code of a typed primitive member
		sout.WriteByte_U0((byte) 8);
		sout.WriteByte_U0((byte) primitiveTypeEnum.value__);
		sout.WriteValue(primitiveTypeEnum, value);
	}
	
	public final void Write_IStreamable(__BinaryWriter sout)
	{
		Write(sout);
	}
       
	/**
	 * Expects the marker byte to be consumed already: Read takes the code byte first, and
	 * ReadValue then decodes the payload by that code.
	 */
	public final void Read(__BinaryParser input)
	{
		primitiveTypeEnum = new InternalPrimitiveTypeE((long) input.ReadByte());
		value = input.ReadValue(primitiveTypeEnum);		
		return;
	}
	
	public final void Read_IStreamable(__BinaryParser input)
	{
		Read(input);
	}


	/**
	 * Dump and DumpInternal have empty bodies, so dumping this record produces nothing.
	 */
	public final void Dump()
	{
	}

	public final void Dump_IStreamable()
	{
		Dump();
	}
	
	public void DumpInternal(){
		}
}
