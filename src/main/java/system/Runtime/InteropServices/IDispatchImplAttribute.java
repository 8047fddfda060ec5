/*
 * Attribute that records which IDispatch implementation style applies, read back through
 * get_Value.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class IDispatchImplAttribute extends Attribute {
   public static final String AN_iNET = "mscorlib";
	   
      public IDispatchImplType _val = new IDispatchImplType();
      
      
	public IDispatchImplAttribute(IDispatchImplType implType) {
       
		// Stores the result of MemberwiseClone on the argument rather than the argument itself; a
		// null implType throws.
		_val = (IDispatchImplType) implType.MemberwiseClone();
		
	}
	
	/**
	 * The short argument is not used, and _val keeps its default IDispatchImplType instance.
	 */
	public IDispatchImplAttribute(short implType) 
	{
		
	}
   
	  public IDispatchImplType get_Value() {
		  
		  return _val;
		  
	  }
}
