/*
 * Attribute that stores the type library file name passed in and returns it unchanged.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ImportedFromTypeLibAttribute extends Attribute {
   public static final String AN_iNET = "mscorlib";
	  public String _val;
	  public ImportedFromTypeLibAttribute(String tlbFile)
	  {
		 _val = tlbFile;
	  }
	  public String get_Value() {
		  return _val;
	  }
}
