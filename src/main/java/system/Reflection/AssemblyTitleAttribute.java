/*
 * Holds a title string returned by get_Title; the no-argument constructor leaves it null until the
 * field is set.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyTitleAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
    public String title;

    public AssemblyTitleAttribute() {
    }

    public AssemblyTitleAttribute(String title) {
    	this.title = title;
    }

	public String get_Title() {
		return title;
	}

}
