/*
 * Attribute describing how a value is marshaled. The required unmanaged type comes from the
 * constructor and is read through get_Value, and the optional public fields are set after
 * construction.
 */
package system.Runtime.InteropServices;

import system.Attribute;
import system.Type;

public class MarshalAsAttribute extends Attribute {
    public static final String AN_iNET = "mscorlib";
	public UnmanagedType _val= new UnmanagedType();
	
	public MarshalAsAttribute(UnmanagedType unmanagedType)
	{
		_val = unmanagedType;
		
	}
	
	public MarshalAsAttribute(short unmanagedType)
	{
		// Wraps the raw short in a new UnmanagedType so that get_Value returns the same type for
		// both constructors.
		_val = new UnmanagedType(unmanagedType);
	}
	
	public UnmanagedType get_Value()
	{
		return _val;
	}
	
	 /**
	  * The enum-typed options start as default instances, while the Type, String and numeric
	  * options start as null or zero until assigned.
	  */
	 public  VarEnum SafeArraySubType= new VarEnum();

	 public Type SafeArrayUserDefinedSubType;			
	 
	 public UnmanagedType ArraySubType= new UnmanagedType();
	 public short SizeParamIndex;

	 public int SizeConst;
	 public String MarshalType;

	 public Type MarshalTypeRef;

	 public String MarshalCookie;
	 
	
}
