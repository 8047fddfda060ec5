/*
 * Static tests that recognise an attribute step and a bare "." step in a parsed chain of axis
 * steps.
 */
package system.Xml.XPath;

import system.Objectpeer;

/** Questions about a chain of axis steps. */
public class Asttree extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	/** The last step selects attributes. */
	public static boolean IsAttribute(Axis ast) {
		// Both the axis and the node test must be attribute; an attribute axis with any other node
		// test gives false.
		return ast.get_TypeOfAxis().value__ == Axis.AxisType.Attribute.value__ && ast.get_Type().value__ == XPathNodeType.Attribute.value__;
	}

	/** The step is "." (self::node()) with nothing before it. */
	public static boolean IsSelf(Axis ast) {
		return ast.get_TypeOfAxis().value__ == Axis.AxisType.Self.value__ && ast.get_Type().value__ == XPathNodeType.All.value__ && ast.get_Input() == null;
	}
}
