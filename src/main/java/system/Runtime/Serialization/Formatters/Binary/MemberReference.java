/*
 * Writes and reads a reference to another object by its 32-bit id, as the marker byte 9 followed
 * by idRef.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;

public class MemberReference extends Objectpeer implements IStreamable{

	public static final String AN_iNET = "mscorlib";
	public int idRef;
	
	public void Set(int idRef)
	{
		this.idRef = idRef;
		return;	
	}

	public final void Write(__BinaryWriter sout)
	{
		// record type code of a member reference
		sout.WriteByte_U0((byte) 9);
		sout.WriteInt32(idRef);
	}
	
	public final void Write_IStreamable(__BinaryWriter sout)
	{
		Write(sout);
	}
	
	/**
	 * Reads only the id, so the marker byte must already be consumed.
	 */
	public final void Read(__BinaryParser input)
	{
		idRef = input.ReadInt32();
		return;
	}
	
	public final void Read_IStreamable(__BinaryParser input)
	{
		Read(input);
	}
	
	public final void Dump()
	{
	}
	
	public final void Dump_IStreamable()
	{
		Dump();
	}
	
	public void DumpInternal(){}
}
