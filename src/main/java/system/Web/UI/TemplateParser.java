/*
 * Gives read access to designer state held in package-private fields and resolves type names
 * through Type.GetType with this class's AN_iNET value.
 */
package system.Web.UI;

import system.eventHandler;
import system.Objectpeer;
import system.Type;

/**
 * The parser state that control builders consult: the type a tag's type name stands for, whether
 * the parse runs in a designer, and the designer's data-binding handler. Outside a designer there
 * is no such handler.
 */
public abstract class TemplateParser extends Objectpeer {
	public static final String AN_iNET = "system.web";
	/**
	 * Package-private, so only code in system.Web.UI sets these; they start as false and null.
	 */
	boolean _fInDesigner;
	eventHandler _designTimeDataBindHandler;

	public Type MapStringToType(String typeName) {
		return Type.GetType(typeName, true, AN_iNET);
	}

	public boolean get_FInDesigner() {
		return _fInDesigner;
	}

	public eventHandler get_DesignTimeDataBindHandler() {
		return _designTimeDataBindHandler;
	}
}
