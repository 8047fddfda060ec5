/*
 * Holds one binding of an expression to a named property of a given type. Equality compares
 * property names without regard to case, and ignores the type and expression.
 */
package system.Web.UI;

import system.Objectpeer;
import system.Type;

public final class DataBinding extends Objectpeer {

	private String propertyName;
	private Type propertyType;
	private String expression;
	public static final String AN_iNET = "system.web";

	public boolean Equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DataBinding dataBinding = obj instanceof DataBinding ? (DataBinding) obj : null;
		// Two bindings for "Text" and "TEXT" are equal even when their expressions differ.
		if (dataBinding != null && this.propertyName.equalsIgnoreCase(dataBinding.get_PropertyName())) {
			return true;
		}
		return false;
	}

	public String get_Expression() {
		return expression;
	}

	public String get_PropertyName() {
		return propertyName;
	}

	public Type get_PropertyType() {
		return propertyType;
	}

	public void set_Expression(String expression) {
		this.expression = expression;
	}

	public DataBinding(String propertyName, Type propertyType, String expression) {
		this.propertyName = propertyName;
		this.propertyType = propertyType;
		this.expression = expression;
	}

	public String toString() {
		return "system.Web.UI.DataBinding";
	}
}
