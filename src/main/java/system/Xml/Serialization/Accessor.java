/*
 * Common base for the element, attribute, text, choice and xmlns accessors. It holds plain public
 * fields with getters and setters, plus static helpers that escape and unescape XML names through
 * XmlConvert. Importers fill a new accessor field by field, and nothing here checks that name,
 * namespace and mapping agree.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Xml.XmlConvert;
import system.Xml.Schema.XmlSchemaForm;

/** Where a member's value stands in the XML: a name, a namespace and the mapping of its type. */
public abstract class Accessor extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public String name;
	public String ns;
	public TypeMapping mapping;
	/** DBNull.Value when the member has no default value. */
	public Object defaultValue = system.DBNull.Value;
	public boolean any;
	public XmlSchemaForm form = XmlSchemaForm.None;

	public Accessor() {
	}

	public TypeMapping get_Mapping() { return mapping; }
	public void set_Mapping(TypeMapping value) { mapping = value; }
	public Object get_Default() { return defaultValue; }
	public void set_Default(Object value) { defaultValue = value; }
	/**
	 * A null name reads as the empty string, so AccessorMapping.Same can compare names without
	 * null checks.
	 */
	public String get_Name() { return name == null ? "" : name; }
	public void set_Name(String value) { name = value; }
	public boolean get_Any() { return any; }
	public String get_Namespace() { return ns; }
	public void set_Namespace(String value) { ns = value; }
	public XmlSchemaForm get_Form() { return form; }
	public void set_Form(XmlSchemaForm value) { form = value; }

	/**
	 * Null and empty names come back unchanged, and other names go through EncodeLocalName;
	 * UnescapeName applies DecodeName to reverse the encoding.
	 */
	public static String EscapeName(String name) {
		return name == null || name.length() == 0 ? name : XmlConvert.EncodeLocalName(name);
	}

	public static String UnescapeName(String name) {
		return XmlConvert.DecodeName(name);
	}
}
