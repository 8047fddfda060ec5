/*
 * Holds an element name, a namespace and an array of extension-point types for use as an
 * attribute. The fixed-arity constructors each build a new array of one to four types in argument
 * order. The array constructor and set_ExtensionPoints store the caller's array itself. Getters
 * never return null: they give "" for a null name or namespace and an empty array for null types.
 * Setters store values unchecked, so null is allowed.
 */
package system.Web.Services.Configuration;

import system.Attribute;
import system.Type;

public class XmlFormatExtensionAttribute extends Attribute {

	public static final String AN_iNET = "system.web.services";

	public String name;
	public Type[] types;
	public String ns;

	public XmlFormatExtensionAttribute() {
	}

	public XmlFormatExtensionAttribute(String elementname, String nsvalue,
			Type extensionpoint1) {
		name = elementname;
		ns = nsvalue;
		types = new Type[1];
		types[0] = extensionpoint1;
	}

	/**
	 * The given array is kept by reference, so later changes to it by the caller show through
	 * get_ExtensionPoints.
	 */
	public XmlFormatExtensionAttribute(String elementname, String nsvalue,
			Type[] extensionpoints) {
		name = elementname;
		ns = nsvalue;
		types = extensionpoints;
	}

	public XmlFormatExtensionAttribute(String elementname, String nsvalue,
			Type extensionpoint1, Type extensionpoint2) {
		name = elementname;
		ns = nsvalue;
		types = new Type[2];
		types[0] = extensionpoint1;
		types[1] = extensionpoint2;
	}

	public XmlFormatExtensionAttribute(String elementname, String nsvalue,
			Type extensionpoint1, Type extensionpoint2, Type extensionpoint3) {
		name = elementname;
		ns = nsvalue;
		types = new Type[3];
		types[0] = extensionpoint1;
		types[1] = extensionpoint2;
		types[2] = extensionpoint3;

	}

	public XmlFormatExtensionAttribute(String elementname, String nsvalue,
			Type extensionpoint1, Type extensionpoint2, Type extensionpoint3,
			Type extensionpoint4) {
		name = elementname;
		ns = nsvalue;
		types = new Type[4];
		types[0] = extensionpoint1;
		types[1] = extensionpoint2;
		types[2] = extensionpoint3;
		types[3] = extensionpoint4;
	}

	public String get_ElementName() {
		return name == null ? "" : name;
	}

	public void set_ElementName(String elementname) {
		name = elementname;
	}

	public Type[] get_ExtensionPoints() {
		// When types is null, each call returns a new empty array, and nothing is stored.
		return types == null ? (new Type[0]) : types;
	}

	public void set_ExtensionPoints(Type[] typesvalue) {
		types = typesvalue;
	}

	public String get_Namespace() {
		return ns == null ? "" : ns;
	}

	public void set_Namespace(String namespace) {
		ns = namespace;
	}

}
