/*
 * Builds XSD schemas from serialization mappings, one XmlSchema per namespace, each held in the
 * shared XmlSchemas set and created by Schema on first use. The public export methods go from an
 * accessor to its mapping. ElementDecl and TypeName turn each mapping into a named type reference,
 * and TypeName exports the type itself through ExportType the first time its namespace and name
 * are seen. The exported set is the only record of what has been written, so types shared between
 * mappings are written once only when the same exporter instance handles every call.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Xml.XmlQualifiedName;
import system.Xml.Schema.XmlSchema;
import system.Xml.Schema.XmlSchemaAny;
import system.Xml.Schema.XmlSchemaAttribute;
import system.Xml.Schema.XmlSchemaComplexContent;
import system.Xml.Schema.XmlSchemaComplexContentExtension;
import system.Xml.Schema.XmlSchemaComplexType;
import system.Xml.Schema.XmlSchemaElement;
import system.Xml.Schema.XmlSchemaEnumerationFacet;
import system.Xml.Schema.XmlSchemaForm;
import system.Xml.Schema.XmlSchemaSequence;
import system.Xml.Schema.XmlSchemaSimpleType;
import system.Xml.Schema.XmlSchemaSimpleTypeRestriction;

/** Writes the XSD types and elements that mappings stand for into a set of schemas, one per namespace. */
public class XmlSchemaExporter extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlSchemas schemas;
	/**
	 * Keys are "namespace:type:name", "namespace:element:name" or "schema:id". An item is added to
	 * a schema only when its key is new, which also stops recursion through types that refer to
	 * themselves.
	 */
	java.util.Set<String> exported = new java.util.HashSet<String>();
	/** Encoded (SOAP section 5) export writes types only, no element declarations. */
	boolean encoded;

	public XmlSchemaExporter(XmlSchemas schemas) {
		this.schemas = schemas;
	}

	/**
	 * A null namespace is treated as the empty one. A schema made for the empty namespace gets no
	 * target namespace, and every new schema qualifies its local elements by default.
	 */
	XmlSchema Schema(String ns) {
		if (ns == null)
			ns = "";
		XmlSchema schema = schemas.get_Item(ns);
		if (schema == null) {
			schema = new XmlSchema();
			if (ns.length() > 0)
				schema.set_TargetNamespace(ns);
			schema.set_ElementFormDefault(XmlSchemaForm.Qualified);
			schemas.Add(schema);
		}
		return schema;
	}

	public void ExportTypeMapping(XmlTypeMapping xmlTypeMapping) {
		ElementAccessor element = xmlTypeMapping.get_Accessor();
		ExportElement(element, true);
	}

	public void ExportMembersMapping(XmlMembersMapping xmlMembersMapping) {
		ElementAccessor element = xmlMembersMapping.get_Accessor();
		MembersMapping mapping = (MembersMapping) element.get_Mapping();
		// A wrapped members mapping becomes one element with an anonymous complex type that lists
		// the members. In encoded mode the element is not added, but building it has already
		// exported the member types through ElementDecl.
		if (mapping.get_HasWrapperElement()) {
			XmlSchemaElement e = new XmlSchemaElement();
			e.set_Name(element.get_Name());
			XmlSchemaComplexType type = new XmlSchemaComplexType();
			type.set_Particle(Members(mapping.get_Members(), element.get_Namespace()));
			e.set_SchemaType(type);
			if (!encoded)
				AddItem(element.get_Namespace(), "element:" + element.get_Name(), e);
			return;
		}
		// Unwrapped, each member's element accessors become top-level elements of their own, and
		// members with no element accessors are skipped.
		for (MemberMapping m : mapping.get_Members())
			if (m.get_Elements() != null)
				for (ElementAccessor a : m.get_Elements())
					ExportElement(a, true);
	}

	/** A complex type that takes any content; returns its name. */
	public String ExportAnyType(String ns) {
		// The first free name is taken: with "any" and "any1" already exported in ns, the loop
		// yields "any2".
		String name = "any";
		for (int i = 1; exported.contains(ns + ":type:" + name); i++)
			name = "any" + i;
		XmlSchemaComplexType type = new XmlSchemaComplexType();
		type.set_Name(name);
		type.set_IsMixed(true);
		XmlSchemaSequence seq = new XmlSchemaSequence();
		XmlSchemaAny any = new XmlSchemaAny();
		any.set_MinOccursString("0");
		any.set_MaxOccursString("unbounded");
		seq.get_Items().Add(any);
		type.set_Particle(seq);
		AddItem(ns, "type:" + name, type);
		return name;
	}

	void AddItem(String ns, String key, system.Xml.Schema.XmlSchemaObject item) {
		// Set.add returns false for a key already present, so the first item exported under a name
		// wins and later ones are dropped.
		if (exported.add(ns + ":" + key))
			Schema(ns).get_Items().Add(item);
	}

	void ExportElement(ElementAccessor a, boolean topLevel) {
		// Encoded export declares no elements; the type is still exported through TypeName.
		if (encoded) {
			TypeName(a.get_Mapping());
			return;
		}
		XmlSchemaElement e = ElementDecl(a);
		if (topLevel)
			AddItem(a.get_Namespace(), "element:" + a.get_Name(), e);
	}

	XmlSchemaElement ElementDecl(ElementAccessor a) {
		XmlSchemaElement e = new XmlSchemaElement();
		e.set_Name(a.get_Name());
		// IXmlSerializable content is written inline as an anonymous type, and every other mapping
		// is referenced by qualified name.
		if (a.get_Mapping() instanceof SerializableMapping)
			e.set_SchemaType(SerializableType((SerializableMapping) a.get_Mapping()));
		else
			e.set_SchemaTypeName(TypeName(a.get_Mapping()));
		if (a.get_IsNullable())
			e.set_IsNillable(true);
		return e;
	}

	/**
	 * The content of an IXmlSerializable type: elements of the schema it gives, which is exported
	 * too, or when it gives none (a DataSet), a schema followed by data in any namespace.
	 */
	XmlSchemaComplexType SerializableType(SerializableMapping mapping) {
		XmlSchemaSequence seq = new XmlSchemaSequence();
		XmlSchemaAny any = new XmlSchemaAny();
		XmlSchema schema = mapping.get_Schema();
		if (schema == null) {
			XmlSchemaElement ref = new XmlSchemaElement();
			ref.set_RefName(new XmlQualifiedName("schema", XmlSchema.Namespace));
			seq.get_Items().Add(ref);
		} else {
			// The supplied schema is added to the set once per id, and the wildcard is limited to
			// that schema's target namespace.
			if (exported.add("schema:" + schema.get_Id()))
				schemas.Add(schema);
			any.set_Namespace(schema.get_TargetNamespace());
		}
		seq.get_Items().Add(any);
		XmlSchemaComplexType type = new XmlSchemaComplexType();
		type.set_Particle(seq);
		return type;
	}

	XmlSchemaSequence Members(MemberMapping[] members, String ns) {
		XmlSchemaSequence seq = new XmlSchemaSequence();
		for (MemberMapping m : members) {
			if (m.get_Elements() == null)
				continue;
			for (ElementAccessor a : m.get_Elements()) {
				XmlSchemaElement e = ElementDecl(a);
				// Value types must appear exactly once, reference types may be left out, and each
				// member element appears at most once.
				e.set_MinOccursString(a.get_Mapping().get_TypeDesc() != null && a.get_Mapping().get_TypeDesc().get_IsValueType() ? "1" : "0");
				e.set_MaxOccursString("1");
				seq.get_Items().Add(e);
			}
		}
		return seq;
	}

	/** The qualified name of the mapping's XSD type, exporting the type when it is not built in. */
	XmlQualifiedName TypeName(TypeMapping mapping) {
		// Built-in XSD and special types are only named, never exported.
		if (mapping instanceof PrimitiveMapping || mapping instanceof SpecialMapping)
			return new XmlQualifiedName(mapping.get_TypeName(), mapping.get_Namespace());
		String ns = mapping.get_Namespace() == null ? "" : mapping.get_Namespace();
		String key = "type:" + mapping.get_TypeName();
		// The key is marked before ExportType runs, so a type that reaches itself, directly or
		// through its members, returns its name instead of recursing. A base type exported inside
		// ExportType is therefore added to the schema ahead of the type that extends it.
		if (!exported.contains(ns + ":" + key)) {
			exported.add(ns + ":" + key);
			system.Xml.Schema.XmlSchemaObject type = ExportType(mapping);
			if (type != null)
				Schema(ns).get_Items().Add(type);
		}
		return new XmlQualifiedName(mapping.get_TypeName(), ns);
	}

	system.Xml.Schema.XmlSchemaObject ExportType(TypeMapping mapping) {
		// An enum becomes a simple type restricting xs:string, with one enumeration facet per
		// constant's XML name.
		if (mapping instanceof EnumMapping) {
			XmlSchemaSimpleType type = new XmlSchemaSimpleType();
			type.set_Name(mapping.get_TypeName());
			XmlSchemaSimpleTypeRestriction r = new XmlSchemaSimpleTypeRestriction();
			r.set_BaseTypeName(new XmlQualifiedName("string", XmlSchema.Namespace));
			for (ConstantMapping c : ((EnumMapping) mapping).get_Constants()) {
				XmlSchemaEnumerationFacet f = new XmlSchemaEnumerationFacet();
				f.set_Value(c.get_XmlName());
				r.get_Facets().Add(f);
			}
			type.set_Content(r);
			return type;
		}
		XmlSchemaComplexType type = new XmlSchemaComplexType();
		type.set_Name(mapping.get_TypeName());
		// Every array item element may occur any number of times, including zero.
		if (mapping instanceof ArrayMapping) {
			XmlSchemaSequence seq = new XmlSchemaSequence();
			for (ElementAccessor a : ((ArrayMapping) mapping).get_Elements()) {
				XmlSchemaElement e = ElementDecl(a);
				e.set_MinOccursString("0");
				e.set_MaxOccursString("unbounded");
				seq.get_Items().Add(e);
			}
			type.set_Particle(seq);
		} else if (mapping instanceof StructMapping) {
			StructMapping s = (StructMapping) mapping;
			// Element members form the sequence, and attribute members become XSD attributes whose
			// types are exported through TypeName.
			XmlSchemaSequence seq = Members(s.get_Members(), mapping.get_Namespace());
			java.util.List<XmlSchemaAttribute> attrs = new java.util.ArrayList<XmlSchemaAttribute>();
			for (MemberMapping m : s.get_Members())
				if (m.get_Attribute() != null) {
					XmlSchemaAttribute attr = new XmlSchemaAttribute();
					attr.set_Name(m.get_Attribute().get_Name());
					attr.set_SchemaTypeName(TypeName(m.get_Attribute().get_Mapping()));
					attrs.add(attr);
				}
			// With a base mapping, the sequence and the attributes go into a complex-content
			// extension, so this type derives from the base mapping's schema type.
			if (s.get_BaseMapping() != null) {
				XmlSchemaComplexContent content = new XmlSchemaComplexContent();
				XmlSchemaComplexContentExtension ext = new XmlSchemaComplexContentExtension();
				ext.set_BaseTypeName(TypeName(s.get_BaseMapping()));
				ext.set_Particle(seq);
				for (XmlSchemaAttribute attr : attrs)
					ext.get_Attributes().Add(attr);
				content.set_Content(ext);
				type.set_ContentModel(content);
			} else {
				type.set_Particle(seq);
				for (XmlSchemaAttribute attr : attrs)
					type.get_Attributes().Add(attr);
			}
		}
		// A mapping of any other kind produces a named complex type with no content.
		return type;
	}
}
