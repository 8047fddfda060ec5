/*
 * Carries one primitive value whose type is known from context. Write emits only the value, so
 * Read needs typeInformation to be set through Set beforehand.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;

public class MemberPrimitiveUnTyped extends Objectpeer implements IStreamable{

	public static final String AN_iNET = "mscorlib";	
	
	public InternalPrimitiveTypeE typeInformation =new InternalPrimitiveTypeE();
	public Object value;
	
	public void Set(InternalPrimitiveTypeE typeInformation, Object value)
	{
		this.typeInformation = (InternalPrimitiveTypeE) typeInformation.MemberwiseClone();
		this.value = value;
		return;
	}

	/**
	 * Sets only the type, so that a later Read can fill in the value.
	 */
	public void Set(InternalPrimitiveTypeE typeInformation)    
	{
		this.typeInformation = (InternalPrimitiveTypeE) typeInformation.MemberwiseClone();
		return;
	}
	
	/**
	 * No marker or type code is written, so the reader and the writer must agree on
	 * typeInformation.
	 */
	public final void Write(__BinaryWriter sout)
	{
		sout.WriteValue(typeInformation, value);
	}
	
	public final void Write_IStreamable(__BinaryWriter sout)
	{
		Write(sout);
	}
	
	
	public final void Read(__BinaryParser input)
	{
		value = input.ReadValue(typeInformation);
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
	
	
	/**
	 * Looks up the type name through Converter.ToComType and keeps it only in a local.
	 */
	public void DumpInternal()
	{
		String typeName = "";
		typeName = Converter.ToComType(typeInformation);
	}
	
}
