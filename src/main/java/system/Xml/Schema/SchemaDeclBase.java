/*
 * Name and prefix are fixed by the constructor. Presence, datatype and raw default value are set
 * afterwards and stay null until then, and element and attribute declarations build on this class.
 */
package system.Xml.Schema;

import system.Objectpeer;
import system.Xml.XmlQualifiedName;

/** A declaration of an element or attribute, with its name, datatype and presence. */
public class SchemaDeclBase extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	/**
	 * Use lists the presence kinds, numbered from 0 for Default to 4 for RequiredFixed.
	 */
	public static class Use extends system.Enum {
		public static final String AN_iNET = "system.xml";
		public static final Use Default = new Use(0);
		public static final Use Required = new Use(1);
		public static final Use Implied = new Use(2);
		public static final Use Fixed = new Use(3);
		public static final Use RequiredFixed = new Use(4);
		public Use() {super();}
		public Use(long value) {super(value);}
	}

	/**
	 * The constructor overwrites these initial values with its arguments, so a null argument
	 * leaves the field null.
	 */
	XmlQualifiedName name = XmlQualifiedName.Empty;
	String prefix = "";
	Use presence;
	XmlSchemaDatatype datatype;
	String defaultValueRaw;

	public SchemaDeclBase(XmlQualifiedName name, String prefix) {
		this.name = name;
		this.prefix = prefix;
	}

	public XmlQualifiedName get_Name() { return name; }
	public String get_Prefix() { return prefix; }
	public Use get_Presence() { return presence; }
	public void set_Presence(Use value) { presence = value; }
	public XmlSchemaDatatype get_Datatype() { return datatype; }
	public void set_Datatype(XmlSchemaDatatype value) { datatype = value; }
	public String get_DefaultValueRaw() { return defaultValueRaw; }
	public void set_DefaultValueRaw(String value) { defaultValueRaw = value; }
}
