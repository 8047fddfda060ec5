/*
 * Base for missing-member exceptions: it holds public ClassName, MemberName and Signature fields
 * and, once ClassName is set, builds the message from them instead of the stored one; subclasses
 * override that text and the error code.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class MissingMemberException extends MemberAccessException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public MissingMemberException()
	{
		super("Attempted to access a missing member.");
	
		SetErrorCode(-2146233070);
	}

	public MissingMemberException(String message)
	{
		super(message);
	
		SetErrorCode(-2146233070);
	}

	public MissingMemberException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146233070);
	}

	/**
	 * Only the names are stored; the implicit MemberAccessException() supplies its default message
	 * and error code, and the code is replaced below.
	 */
	public MissingMemberException(String classname,String membername)
	{
		MemberName = membername;
		ClassName = classname;
		SetErrorCode(-2146233070);
	}

	protected MissingMemberException(SerializationInfo info, StreamingContext context)
	{
		super(info,context);
	}
	public String get_Message()
	{
		if(ClassName==null) return super.get_Message();
		StringBuffer mes = new StringBuffer("Member ");
		mes.append(ClassName);
		mes.append('.');
		if(MemberName!=null)
			mes.append(MemberName);
		// Signature bytes come after a space as unsigned decimals run together, so {1, -1} appends
		// " 1255"; a null MemberName still leaves the trailing dot after the class name.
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

    public String ClassName;

    public String MemberName;

    public byte[] Signature;
	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
	}
}
