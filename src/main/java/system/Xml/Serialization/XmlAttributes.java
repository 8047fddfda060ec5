/*
 * Holds the set of XML serialization attributes that apply to one type or member. It is filled
 * either empty, for callers to set by hand, or by reading custom attributes from an
 * ICustomAttributeProvider. Kinds that may appear many times (element, array item, any-element) go
 * into collections. Single-use kinds keep the first instance found, and the namespace-declarations
 * marker becomes a boolean. get_XmlFlags sums up which kinds are present as an XmlAttributeFlags
 * value. XmlAttributeOverrides stores instances of this class keyed by type and member.
 */
package system.Xml.Serialization;

import system.ComponentModel.DefaultValueAttribute;
import system.DBNull;
import system.Reflection.ICustomAttributeProvider;
import system.Type;

public class XmlAttributes extends system.Objectpeer {

	public XmlAttributeAttribute get_XmlAttribute() {
		return xmlAttribute;
	}

	public void set_XmlAttribute(XmlAttributeAttribute attribute) {
		xmlAttribute = attribute;
	}

	public XmlArrayAttribute get_XmlArray() {
		return xmlArray;
	}

	public void set_XmlArray(XmlArrayAttribute array) {
		xmlArray = array;
	}

	public XmlAnyAttributeAttribute get_XmlAnyAttribute() {
		return xmlAnyAttribute;
	}

	public void set_XmlAnyAttribute(XmlAnyAttributeAttribute anyattribute) {
		xmlAnyAttribute = anyattribute;
	}

	public XmlChoiceIdentifierAttribute get_XmlChoiceIdentifier() {
		return xmlChoiceIdentifier;
	}

	public Object get_XmlDefaultValue() {

		// Null is reported as DBNull.Value, so set_XmlDefaultValue(null) reads back as
		// DBNull.Value rather than null.
		if (xmlDefaultValue == null)
			return system.DBNull.Value;
		return xmlDefaultValue;
	}

	public void set_XmlDefaultValue(Object defaultvalue) {
		xmlDefaultValue = defaultvalue;
	}

	public XmlEnumAttribute get_XmlEnum() {
		return xmlEnum;
	}

	public void set_XmlEnum(XmlEnumAttribute xmlEnum) {
		this.xmlEnum = xmlEnum;
	}

	public XmlAnyElementAttributes get_XmlAnyElements() {
		return xmlAnyElements;
	}

	public XmlArrayItemAttributes get_XmlArrayItems() {
		return xmlArrayItems;
	}

	public boolean get_XmlIgnore() {
		return xmlIgnore;
	}

	public void set_XmlIgnore(boolean ignore) {
		xmlIgnore = ignore;
	}

	public XmlElementAttributes get_XmlElements() {
		return xmlElements;
	}

	public boolean get_Xmlns() {
		return xmlns;
	}

	public void set_Xmlns(boolean xmlnamespace) {
		xmlns = xmlnamespace;
	}

	public XmlRootAttribute get_XmlRoot() {
		return xmlRoot;
	}

	public void set_XmlRoot(XmlRootAttribute root) {
		xmlRoot = root;
	}

	public XmlTextAttribute get_XmlText() {
		return xmlText;
	}

	public void set_XmlText(XmlTextAttribute text) {
		xmlText = text;
	}

	public XmlTypeAttribute get_XmlType() {
		return xmlType;
	}

	public void set_XmlType(XmlTypeAttribute type) {
		xmlType = type;
	}

	/**
	 * The three collections are created here and in the other constructor, so get_XmlFlags can
	 * call get_Count without null checks.
	 */
	public XmlAttributes() {
		xmlAnyElements = new XmlAnyElementAttributes();
		xmlArrayItems = new XmlArrayItemAttributes();
		xmlElements = new XmlElementAttributes();

	}

	public XmlAttributes(ICustomAttributeProvider provider) {
		java.lang.Object[] atts ;
		xmlElements = new XmlElementAttributes();
		xmlArrayItems = new XmlArrayItemAttributes();
		xmlAnyElements = new XmlAnyElementAttributes();
		// With a null provider the object is left as if built by the default constructor.
		if (provider == null)
			return;
		// An XmlIgnore attribute ends reading at once. Every other kind is left unset, and the
		// default value stays DBNull.Value from its field initializer.
		if (GetAttr(provider, Type.GetType("System.Xml.Serialization.XmlIgnoreAttribute,system.xml", null)) != null) {
			xmlIgnore = true;
			return;
		}
		// Every instance of the multi-valued kinds is collected, in the order the provider returns
		// them. The false argument skips inherited attributes.
		atts = provider.GetCustomAttributes_ICustomAttributeProvider(Type.GetType(
				"System.Xml.Serialization.XmlElementAttribute,system.xml", null), false);
		if (atts != null)
			for (int i = 0; i < atts.length; i++)
				xmlElements.Add((XmlElementAttribute) atts[i]);

		atts = provider.GetCustomAttributes_ICustomAttributeProvider(Type.GetType(
				"System.Xml.Serialization.XmlArrayItemAttribute,system.xml", null), false);
		if (atts != null)
			for (int i = 0; i < atts.length; i++)
				xmlArrayItems.Add((XmlArrayItemAttribute) atts[i]);

		atts = provider.GetCustomAttributes_ICustomAttributeProvider(Type.GetType(
				"System.Xml.Serialization.XmlAnyElementAttribute,system.xml", null), false);
		if (atts != null)
			for (int i = 0; i < atts.length; i++)
				xmlAnyElements.Add((XmlAnyElementAttribute) atts[i]);

		// DefaultValueAttribute is resolved from the system assembly rather than system.xml, since
		// it is not an XML serialization attribute.
		DefaultValueAttribute defaultAtt = (DefaultValueAttribute) GetAttr(provider, Type.GetType(
				"System.ComponentModel.DefaultValueAttribute,system", null));
		if (defaultAtt != null)
			xmlDefaultValue = defaultAtt.get_Value();

		// Single-valued kinds go through GetAttr, which keeps only the first match or null.
		xmlAttribute = (XmlAttributeAttribute) GetAttr(provider,
				Type.GetType("System.Xml.Serialization.XmlAttributeAttribute,system.xml", null));
		xmlArray = (XmlArrayAttribute) GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlArrayAttribute,system.xml", null));
		xmlText = (XmlTextAttribute) GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlTextAttribute,system.xml", null));
		xmlEnum = (XmlEnumAttribute) GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlEnumAttribute,system.xml", null));

		xmlRoot = (XmlRootAttribute) GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlRootAttribute,system.xml", null));
		xmlType = (XmlTypeAttribute) GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlTypeAttribute,system.xml", null));
		xmlAnyAttribute = (XmlAnyAttributeAttribute) GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlAnyAttributeAttribute,system.xml", null));
		xmlChoiceIdentifier = (XmlChoiceIdentifierAttribute) GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlChoiceIdentifierAttribute,system.xml", null));

		// Only the presence of the namespace-declarations attribute matters; its instance is not
		// kept.
		Object xmlnsDeclarations = GetAttr(provider, Type.GetType(
				"System.Xml.Serialization.XmlNamespaceDeclarationsAttribute,system.xml", null));
		if (xmlnsDeclarations != null)
			xmlns = true;

	}

	/**
	 * Starts from 0 and ORs in the bit of each kind that is present; the bit values match the
	 * XmlAttributeFlags constants. For example, two element attributes plus an XmlAttribute give
	 * 16 | 32 = 48. XmlIgnore and the default value add no bit.
	 */
	public XmlAttributeFlags get_XmlFlags() {
		XmlAttributeFlags attFlag = new XmlAttributeFlags(0L);
		if (xmlElements.get_Count() > 0)
			attFlag.value__ |= 16L;
		if (xmlArrayItems.get_Count() > 0)
			attFlag.value__ |= 8L;
		if (xmlAnyElements.get_Count() > 0)
			attFlag.value__ |= 256L;

		if (xmlArray != null)
			attFlag.value__ |= 2L;
		if (xmlAttribute != null)
			attFlag.value__ |= 32L;
		if (xmlText != null)
			attFlag.value__ |= 4L;
		if (xmlEnum != null)
			attFlag.value__ |= 1L;
		if (xmlRoot != null)
			attFlag.value__ |= 64L;
		if (xmlType != null)
			attFlag.value__ |= 128L;
		if (xmlAnyAttribute != null)
			attFlag.value__ |= 512L;
		if (xmlChoiceIdentifier != null)
			attFlag.value__ |= 1024L;
		if (xmlns)
			attFlag.value__ |= 2048L;
		return attFlag;
	}

	private java.lang.Object GetAttr(ICustomAttributeProvider provider, system.Type attrType) {
		// Inherited attributes are not searched, matching the collection lookups in the
		// constructor.
		java.lang.Object[] atts = provider.GetCustomAttributes_ICustomAttributeProvider(attrType, false);
		if (atts == null)
			return null;
		// A null or empty result both mean the attribute is absent. Otherwise the first element is
		// returned, even when several exist.
		if (atts.length != 0)
			return atts[0];

		return null;
	}

	private XmlAttributeAttribute xmlAttribute;

	private XmlArrayAttribute xmlArray;

	private XmlAnyAttributeAttribute xmlAnyAttribute;

	private XmlChoiceIdentifierAttribute xmlChoiceIdentifier;

	/**
	 * Starts as DBNull.Value, so "no default" differs from a default that is really null.
	 */
	private Object xmlDefaultValue = DBNull.Value;

	private XmlEnumAttribute xmlEnum;

	private XmlAnyElementAttributes xmlAnyElements;

	private boolean xmlIgnore;

	private XmlElementAttributes xmlElements;

	private XmlArrayItemAttributes xmlArrayItems;

	private boolean xmlns;

	private XmlRootAttribute xmlRoot;

	private XmlTextAttribute xmlText;

	private XmlTypeAttribute xmlType;
	public final static String AN_iNET = "system.xml";

}
