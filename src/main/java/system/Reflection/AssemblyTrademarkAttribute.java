/*
 * Holds a trademark string returned by get_Trademark; the no-argument constructor leaves it null
 * until the field is set.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyTrademarkAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
    public String trademark;

    public AssemblyTrademarkAttribute() {
    }

    public AssemblyTrademarkAttribute(String trademark) {
    	this.trademark = trademark;
    }

	public String get_Trademark() {
		return trademark;
	}

}
