/*
 * Reports a missing field, reusing the ClassName, MemberName and Signature fields of
 * MissingMemberException and overriding get_Message to compose a field-specific text once a class
 * name is set. Each constructor sets its own code after the base constructor has set the member
 * code, so the field code is the one kept.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class MissingFieldException extends MissingMemberException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public MissingFieldException()
	{
		super("Attempted to access a non-existing field.");
	
		SetErrorCode(-2146233071);
	}

	public MissingFieldException(String message)
	{
		super(message);
	
		SetErrorCode(-2146233071);
	}

	public MissingFieldException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146233071);
	}

	/**
	 * With no explicit super call, the implicit MissingMemberException() runs first and sets its
	 * default message and code, before the names and this code are stored.
	 */
	public MissingFieldException(String className,String fieldname)
	{
		ClassName = className;
		MemberName = fieldname;
		SetErrorCode(-2146233071);
	}

	protected MissingFieldException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}
	public String get_Message()
	{
		if(ClassName==null) return super.get_Message();
		// Example: Signature {6, (byte)0xC8}, ClassName "A" and MemberName "f" give "Field 6200
		// A.f not found.", because each byte is appended as an unsigned decimal with no separator.
		StringBuffer mes = new StringBuffer("Field ");
		if(Signature!=null){
			int len = Signature.length;
			for(int i=0;i<len;i++){
				mes.append(Signature[i]&0xff);
			}
			mes.append(' ');
		}
		mes.append(ClassName);
		mes.append('.');
		if(MemberName!=null)
			mes.append(MemberName);
		mes.append(" not found.");
		return mes.toString();
	}
}
