/*
 * Attribute holding one condition string, set by the constructor and returned unchanged by its
 * getter.
 */
package system.Diagnostics;

import system.Attribute;

public class ConditionalAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	public String conditionString;

	public ConditionalAttribute(String conditionString) {
		this.conditionString = conditionString;
	}

	public String get_ConditionString() {
		return conditionString;
	}
}
