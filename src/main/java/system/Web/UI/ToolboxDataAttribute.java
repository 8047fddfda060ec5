/*
 * Attribute holding a data string, compared case-insensitively; Default holds an empty string, and
 * IsDefaultAttribute compares against it.
 */
package system.Web.UI;

import system.Attribute;

public class ToolboxDataAttribute extends Attribute {

	public static final String AN_iNET = "system.web";

	public static ToolboxDataAttribute Default = new ToolboxDataAttribute("");

	public String get_Data() {
		return myData;
	}

	public String myData;

	public ToolboxDataAttribute(String data) {
		myData = "";
		myData = data;
	}

	public int GetHashCode() {
		return super.GetHashCode();
	}

	public boolean Equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Any object whose toString ends with the class name is treated as this type and compared
		// by its data.
		if (obj == null || !obj.toString().endsWith("ToolboxDataAttribute")) {
			return false;
		}
		return ((ToolboxDataAttribute) obj).get_Data().equalsIgnoreCase(myData);
	}

	public boolean IsDefaultAttribute() {
		return Equals(Default);
	}

  public ToolboxDataAttribute() {
  }

	public String toString() {
		return "system.Web.UI.ToolboxDataAttribute";
	}
}
