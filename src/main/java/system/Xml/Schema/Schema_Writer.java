/*
 * Serialises an XmlSchema object tree to an XmlWriter as XSD. Init must run first to supply the
 * writer and the optional prefix mappings. Write59_schema writes the root element with its
 * namespace declarations and attributes, then passes each include and item to WriteObject.
 * WriteObject picks an element name by runtime type, writes that element's attributes and recurses
 * into its children. The prefix chosen by Write59_schema is used for every element written after
 * it and stays set between calls on the same instance.
 */
package system.Xml.Schema;

import system.Collections.IDictionaryEnumerator;
import system.Objectpeer;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlWriter;
import system.Xml.Serialization.XmlSerializerNamespaces;

/** Writes a schema object model as XSD. */
public class Schema_Writer extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlWriter w;
	XmlSerializerNamespaces namespaces;
	/**
	 * The prefix for the schema namespace: "xs" unless a caller mapping binds another prefix to
	 * it.
	 */
	String prefix = "xs";

	public Schema_Writer() {
	}

	public void Init(XmlWriter w, XmlSerializerNamespaces namespaces) {
		this.w = w;
		this.namespaces = namespaces;
	}

	public void Write59_schema(Object o) {
		XmlSchema s = (XmlSchema) o;
		// Each entry is {prefix, uri}, with "" standing for the default namespace.
		java.util.List<String[]> decls = new java.util.ArrayList<String[]>();
		if (namespaces != null && namespaces.get_Count() > 0) {
			IDictionaryEnumerator e = namespaces.get_Namespaces().GetEnumerator();
			while (e.MoveNext_IEnumerator()) {
				String p = (String) e.get_Key_IDictionaryEnumerator();
				String ns = (String) e.get_Value_IDictionaryEnumerator();
				decls.add(new String[]{p == null ? "" : p, ns});
				// If several mappings bind the schema namespace, the last one enumerated sets the
				// prefix.
				if (XmlSchema.Namespace.equals(ns))
					prefix = p == null ? "" : p;
			}
		}
		boolean declared = false;
		for (String[] d : decls)
			declared |= XmlSchema.Namespace.equals(d[1]);
		// With no mapping for the schema namespace, it is declared first under the current prefix,
		// so the prefix used on every element is always bound.
		if (!declared)
			decls.add(0, new String[]{prefix, XmlSchema.Namespace});
		w.WriteStartElement(prefix, "schema", XmlSchema.Namespace);
		for (String[] d : decls)
			w.WriteAttributeString(d[0].length() == 0 ? null : "xmlns", d[0].length() == 0 ? "xmlns" : d[0], "http://www.w3.org/2000/xmlns/", d[1]);
		// Attr writes nothing for null, so unset optional properties leave no attribute.
		Attr("id", s.get_Id());
		Attr("targetNamespace", s.get_TargetNamespace());
		Attr("version", s.get_Version());
		Attr("elementFormDefault", FormName(s.get_ElementFormDefault()));
		Attr("attributeFormDefault", FormName(s.get_AttributeFormDefault()));
		// Includes go before the other items so that they open the schema's content, as XSD
		// requires.
		for (int i = 0; i < s.get_Includes().get_Count(); i++)
			WriteObject(s.get_Includes().get_Item(i));
		for (int i = 0; i < s.get_Items().get_Count(); i++)
			WriteObject(s.get_Items().get_Item(i));
		w.WriteEndElement();
	}

	static String FormName(XmlSchemaForm f) {
		// Null or None gives null, which makes Attr omit the form attribute.
		if (f == null || f.value__ == XmlSchemaForm.None.value__) return null;
		return f.value__ == XmlSchemaForm.Qualified.value__ ? "qualified" : "unqualified";
	}

	void Attr(String name, String value) {
		if (value != null)
			w.WriteAttributeString(name, value);
	}

	void QNameAttr(String name, XmlQualifiedName q) {
		if (q == null || q.get_IsEmpty())
			return;
		// The prefix comes from the writer's declarations in scope. For a name without a
		// namespace, or when no prefix is found, only the local name is written; {int, schema
		// namespace} becomes "xs:int" when xs is bound.
		String p = q.get_Namespace().length() == 0 ? "" : w.LookupPrefix(q.get_Namespace());
		w.WriteAttributeString(name, p == null || p.length() == 0 ? q.get_Name() : p + ":" + q.get_Name());
	}

	void Occurs(XmlSchemaParticle p) {
		Attr("minOccurs", p.get_MinOccursString());
		Attr("maxOccurs", p.get_MaxOccursString());
	}

	void Start(String name, XmlSchemaObject o) {
		w.WriteStartElement(prefix, name, XmlSchema.Namespace);
		// Id and unhandled attributes come first. Every branch then writes its own attributes
		// before recursing into children, since an XmlWriter cannot add attributes once child
		// content is written.
		if (o instanceof XmlSchemaAnnotated) {
			Attr("id", ((XmlSchemaAnnotated) o).get_Id());
			system.Xml.XmlAttribute[] unhandled = ((XmlSchemaAnnotated) o).get_UnhandledAttributes();
			for (int i = 0; unhandled != null && i < unhandled.length; i++)
				w.WriteAttributeString(unhandled[i].get_Prefix(), unhandled[i].get_LocalName(), unhandled[i].get_NamespaceURI(), unhandled[i].get_Value());
		}
	}

	void Items(XmlSchemaObjectCollection items) {
		for (int i = 0; i < items.get_Count(); i++)
			WriteObject(items.get_Item(i));
	}

	void WriteObject(XmlSchemaObject o) {
		// Each recognised type opens exactly one element through Start and leaves it open for the
		// single WriteEndElement at the end. Null and unrecognised objects return before writing
		// anything.
		if (o == null)
			return;
		if (o instanceof XmlSchemaElement) {
			XmlSchemaElement x = (XmlSchemaElement) o;
			Start("element", o);
			Attr("name", x.get_Name());
			QNameAttr("ref", x.get_RefName());
			QNameAttr("type", x.get_SchemaTypeName());
			Occurs(x);
			if (x.get_IsNillable()) Attr("nillable", "true");
			if (x.get_IsAbstract()) Attr("abstract", "true");
			Attr("form", FormName(x.get_Form()));
			Attr("default", x.get_DefaultValue());
			Attr("fixed", x.get_FixedValue());
			WriteObject(x.get_SchemaType());
			Items(x.get_Constraints());
		} else if (o instanceof XmlSchemaIdentityConstraint) {
			XmlSchemaIdentityConstraint x = (XmlSchemaIdentityConstraint) o;
			// Any identity constraint that is neither unique nor key is written as keyref.
			Start(o instanceof XmlSchemaUnique ? "unique" : o instanceof XmlSchemaKey ? "key" : "keyref", o);
			Attr("name", x.get_Name());
			if (o instanceof XmlSchemaKeyref)
				QNameAttr("refer", ((XmlSchemaKeyref) o).get_Refer());
			// Selector and field children are complete elements, closed on the spot inside the
			// constraint's element.
			if (x.get_Selector() != null) {
				Start("selector", x.get_Selector());
				Attr("xpath", x.get_Selector().get_XPath());
				w.WriteEndElement();
			}
			for (int i = 0; i < x.get_Fields().get_Count(); i++) {
				Start("field", x.get_Fields().get_Item(i));
				Attr("xpath", ((XmlSchemaXPath) x.get_Fields().get_Item(i)).get_XPath());
				w.WriteEndElement();
			}
		} else if (o instanceof XmlSchemaComplexType) {
			XmlSchemaComplexType x = (XmlSchemaComplexType) o;
			Start("complexType", o);
			Attr("name", x.get_Name());
			if (x.get_IsMixed()) Attr("mixed", "true");
			if (x.get_IsAbstract()) Attr("abstract", "true");
			// Content model, then particle, then attributes: the order XSD allows inside
			// complexType.
			WriteObject(x.get_ContentModel());
			WriteObject(x.get_Particle());
			Items(x.get_Attributes());
		} else if (o instanceof XmlSchemaSimpleType) {
			XmlSchemaSimpleType x = (XmlSchemaSimpleType) o;
			Start("simpleType", o);
			Attr("name", x.get_Name());
			WriteObject(x.get_Content());
		} else if (o instanceof XmlSchemaSimpleTypeRestriction) {
			XmlSchemaSimpleTypeRestriction x = (XmlSchemaSimpleTypeRestriction) o;
			Start("restriction", o);
			QNameAttr("base", x.get_BaseTypeName());
			Items(x.get_Facets());
		} else if (o instanceof XmlSchemaFacet) {
			XmlSchemaFacet x = (XmlSchemaFacet) o;
			// The facet's element name comes from get_Kind.
			Start(x.get_Kind(), o);
			Attr("value", x.get_Value());
			if (x.get_IsFixed()) Attr("fixed", "true");
		} else if (o instanceof XmlSchemaComplexContent) {
			XmlSchemaComplexContent x = (XmlSchemaComplexContent) o;
			Start("complexContent", o);
			if (x.get_IsMixed()) Attr("mixed", "true");
			WriteObject(x.get_Content());
		} else if (o instanceof XmlSchemaComplexContentRestriction) {
			XmlSchemaComplexContentRestriction x = (XmlSchemaComplexContentRestriction) o;
			Start("restriction", o);
			QNameAttr("base", x.get_BaseTypeName());
			WriteObject(x.get_Particle());
			Items(x.get_Attributes());
		} else if (o instanceof XmlSchemaComplexContentExtension) {
			XmlSchemaComplexContentExtension x = (XmlSchemaComplexContentExtension) o;
			Start("extension", o);
			QNameAttr("base", x.get_BaseTypeName());
			WriteObject(x.get_Particle());
			Items(x.get_Attributes());
		} else if (o instanceof XmlSchemaGroupBase) {
			XmlSchemaGroupBase x = (XmlSchemaGroupBase) o;
			// Group bases other than sequence and choice are written as all.
			Start(o instanceof XmlSchemaSequence ? "sequence" : o instanceof XmlSchemaChoice ? "choice" : "all", o);
			Occurs(x);
			Items(x.get_Items());
		} else if (o instanceof XmlSchemaAny) {
			Start("any", o);
			Attr("namespace", ((XmlSchemaAny) o).get_Namespace());
			Occurs((XmlSchemaAny) o);
		} else if (o instanceof XmlSchemaAttribute) {
			XmlSchemaAttribute x = (XmlSchemaAttribute) o;
			Start("attribute", o);
			Attr("name", x.get_Name());
			QNameAttr("ref", x.get_RefName());
			QNameAttr("type", x.get_SchemaTypeName());
			Attr("use", x.get_Use());
			Attr("default", x.get_DefaultValue());
			Attr("fixed", x.get_FixedValue());
			Attr("form", FormName(x.get_Form()));
			WriteObject(x.get_SchemaType());
		} else if (o instanceof XmlSchemaImport) {
			Start("import", o);
			Attr("namespace", ((XmlSchemaImport) o).get_Namespace());
			Attr("schemaLocation", ((XmlSchemaImport) o).get_SchemaLocation());
		} else if (o instanceof XmlSchemaInclude) {
			Start("include", o);
			Attr("schemaLocation", ((XmlSchemaInclude) o).get_SchemaLocation());
		} else if (o instanceof XmlSchemaNotation) {
			XmlSchemaNotation x = (XmlSchemaNotation) o;
			Start("notation", o);
			Attr("name", x.get_Name());
			Attr("public", x.get_Public());
			Attr("system", x.get_System());
		} else if (o instanceof XmlSchemaGroup) {
			Start("group", o);
			Attr("name", ((XmlSchemaGroup) o).get_Name());
			WriteObject(((XmlSchemaGroup) o).get_Particle());
		} else if (o instanceof XmlSchemaAttributeGroup) {
			Start("attributeGroup", o);
			Attr("name", ((XmlSchemaAttributeGroup) o).get_Name());
			Items(((XmlSchemaAttributeGroup) o).get_Attributes());
		} else
			return;
		w.WriteEndElement();
	}
}
