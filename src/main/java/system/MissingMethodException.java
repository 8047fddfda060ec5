/*
 * Reports a missing method, sharing the name and signature fields of MissingMemberException; each
 * constructor overwrites the error code the base just set, and get_Message builds a "Method" text
 * once ClassName is set.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class MissingMethodException extends MissingMemberException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public MissingMethodException()
	{
		super("Attempted to access a missing method.");
	
		SetErrorCode(-2146233069);
	}

	public MissingMethodException(String message)
	{
		super(message);
	
		SetErrorCode(-2146233069);
	}

	public MissingMethodException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146233069);
	}

	/**
	 * The implicit MissingMemberException() runs first and sets its default message and code; only
	 * the names and this code are stored here.
	 */
	public MissingMethodException(String className,String methodname)
	{
		ClassName = className;
		MemberName = methodname;
		SetErrorCode(-2146233069);
	}

	protected MissingMethodException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}
	public String get_Message()
	{
		if(ClassName==null) return super.get_Message();
		// Example: ClassName "C", MemberName "m" and no Signature give "Method C.m not found."
		StringBuffer mes = new StringBuffer("Method ");
		mes.append(ClassName);
		mes.append('.');
		if(MemberName!=null)
			mes.append(MemberName);
		if(Signature!=null){
			mes.append(' ');
			int len = Signature.length;
			for(int i=0;i<len;i++){
				mes.append(Signature[i]&0xff);
			}
		
		}
		mes.append(" not found.");
		return mes.toString();
	}
}
