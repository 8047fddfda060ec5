/*
 * Names the type that handles data binding for the attributed class. Default carries an empty
 * name, and get_HandlerTypeName never returns null.
 */
package system.Web.UI;

import system.Attribute;
import system.Type;

public class DataBindingHandlerAttribute extends Attribute {

	public String typeName;
	public static DataBindingHandlerAttribute Default = new DataBindingHandlerAttribute();
	public static final String AN_iNET = "system.web";

	public DataBindingHandlerAttribute() {
		typeName = "";
	}

	public DataBindingHandlerAttribute(Type type) {
		// Stores the assembly-qualified name, so the handler type can be located by name later.
		typeName = type.get_AssemblyQualifiedName();
	}

	public DataBindingHandlerAttribute(String typeName) {
		this.typeName = typeName;
	}

	public String get_HandlerTypeName() {
		if (typeName == null) {
			return "";
		} else {
			return typeName;
		}
	}

	public String toString() {
		return "system.Web.UI.DataBindingHandlerAttribute";
	}
}
