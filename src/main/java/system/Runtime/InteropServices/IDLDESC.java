/*
 * Value type holding a reserved int and an IDLFLAG whose field is given a default instance in the
 * constructor.
 */
package system.Runtime.InteropServices;

import system.ValueType;

public class IDLDESC extends ValueType {
    public static final String AN_iNET = "mscorlib";
	public int dwReserved;
	  public IDLFLAG wIDLFlags;

	  public IDLDESC(){
		  wIDLFlags = new IDLFLAG();
	  }
	  
}
