/*
 * Attribute that keeps the locale-id argument index given at construction and returns it
 * unchanged.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class LCIDConversionAttribute extends Attribute {
   public static final String AN_iNET = "mscorlib";
	   public int _val;
	   public LCIDConversionAttribute(int lcid)
	   {
		_val = lcid;   
	   }
	   public int get_Value() 
	   {
		 return _val;
	   }
	
	
}
