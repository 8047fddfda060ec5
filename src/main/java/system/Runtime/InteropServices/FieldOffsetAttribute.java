/*
 * Attribute that records an integer offset given at construction and returns it unchanged from
 * get_Value.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class FieldOffsetAttribute extends Attribute {
   public static final String AN_iNET = "mscorlib";
	   
	  public int _val;
	  
	public FieldOffsetAttribute(int offset) {
		_val = offset;
	}
    
	  public int get_Value() {
		  
		  return _val;
		  
	  }
	  
}
