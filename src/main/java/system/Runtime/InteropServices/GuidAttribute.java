/*
 * Attribute holding a GUID as text, whose get_Value never returns null.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class GuidAttribute extends Attribute {
   public static final String AN_iNET = "mscorlib";
	public String guidStr;
	public GuidAttribute( String str) {
		guidStr = str;
	}
	public String get_Value() {
        // A null string is reported as empty text.
        if (guidStr == null)
            return "";
        return guidStr;
	}
}
