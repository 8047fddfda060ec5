/*
 * Turns XSD text into a tree of schema objects, indexes its global declarations by qualified name,
 * and writes the tree back out as XSD. Read loads the text into an XmlDocument, checks the root,
 * and copies the root's attributes and namespace declarations. It then hands each child element to
 * Parse, which recurses through Children and returns null for annotations, foreign-namespace
 * elements and unknown elements. Top-level imports and includes go to includes and everything else
 * to items. Compile must run after Read, or after items change, to fill the name tables. ToXsd and
 * the Write overloads serialize the current object model, not the stored source text.
 */
package system.Xml.Schema;

import system.IO.Stream;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.Xml.ReadState;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.Xml.XmlResolver;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlWriter;

/** An XML Schema: read from and written to XSD text, with its global declarations by name once compiled. */
public class XmlSchema extends XmlSchemaObject {
	public static final String AN_iNET = "system.xml";
	public static final String Namespace = "http://www.w3.org/2001/XMLSchema";
	String targetNamespace;
	String id;
	String version;
	XmlSchemaForm elementFormDefault = XmlSchemaForm.None;
	XmlSchemaForm attributeFormDefault = XmlSchemaForm.None;
	/**
	 * Top-level declarations in document order, each with this schema as its parent; Compile
	 * indexes them by name.
	 */
	XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();
	XmlSchemaObjectCollection includes = new XmlSchemaObjectCollection();
	/**
	 * This and the tables below are filled only by Compile, keyed by name qualified with the
	 * target namespace; they stay empty until then and go stale if items change afterwards.
	 */
	XmlSchemaObjectTable elements = new XmlSchemaObjectTable();
	XmlSchemaObjectTable attributes = new XmlSchemaObjectTable();
	XmlSchemaObjectTable schemaTypes = new XmlSchemaObjectTable();
	XmlSchemaObjectTable groups = new XmlSchemaObjectTable();
	XmlSchemaObjectTable attributeGroups = new XmlSchemaObjectTable();
	XmlSchemaObjectTable notations = new XmlSchemaObjectTable();
	/**
	 * Compile sets this and the shown code never resets it, so XmlSchemaCollection.Add skips
	 * compiling a schema that was compiled before later edits.
	 */
	boolean isCompiled;
	/** The XSD text the schema was read from; validation runs against it. */
	String sourceXml;

	public XmlSchema() {
	}

	public String get_TargetNamespace() { return targetNamespace; }
	public void set_TargetNamespace(String value) { targetNamespace = value; }
	public String get_Id() { return id; }
	public void set_Id(String value) { id = value; }
	public String get_Version() { return version; }
	public void set_Version(String value) { version = value; }
	public XmlSchemaForm get_ElementFormDefault() { return elementFormDefault; }
	public void set_ElementFormDefault(XmlSchemaForm value) { elementFormDefault = value; }
	public XmlSchemaForm get_AttributeFormDefault() { return attributeFormDefault; }
	public XmlSchemaObjectCollection get_Items() { return items; }
	public XmlSchemaObjectCollection get_Includes() { return includes; }
	public XmlSchemaObjectTable get_Elements() { return elements; }
	public XmlSchemaObjectTable get_Attributes() { return attributes; }
	public XmlSchemaObjectTable get_SchemaTypes() { return schemaTypes; }
	public XmlSchemaObjectTable get_Groups() { return groups; }
	public XmlSchemaObjectTable get_AttributeGroups() { return attributeGroups; }
	public XmlSchemaObjectTable get_Notations() { return notations; }
	public boolean get_IsCompiled() { return isCompiled; }

	/**
	 * Wraps the text in an XmlTextReader and goes through the XmlReader overload.
	 */
	public static XmlSchema Read(TextReader reader, ValidationEventHandler validationEventHandler) {
		return Read(new XmlTextReader(reader), validationEventHandler);
	}

	public static XmlSchema Read(Stream stream, ValidationEventHandler validationEventHandler) {
		return Read(new XmlTextReader(stream), validationEventHandler);
	}

	/**
	 * Builds the object model from an XSD document, or from the schema element a reader already
	 * stands on; a root other than xs:schema throws.
	 */
	public static XmlSchema Read(XmlReader reader, ValidationEventHandler validationEventHandler) {
		XmlDocument doc = new XmlDocument();
		if (reader.get_ReadState().value__ == ReadState.Interactive.value__) {
			// Inside a larger document: only the schema element's subtree is read.
			reader.MoveToContent();
			XmlNode node = doc.ReadNode(reader);
			if (node != null)
				doc.AppendChild(node);
		} else
			doc.Load(reader);
		XmlElement root = doc.get_DocumentElement();
		// Both the local name and the XSD namespace must match, so an empty input, or a schema
		// element in some other namespace, is rejected.
		if (root == null || !root.get_LocalName().equals("schema") || !root.get_NamespaceURI().equals(Namespace))
			throw new XmlSchemaException("Sch_SchemaRootExpected", null, reader.get_BaseURI(), 0, 0);
		XmlSchema s = new XmlSchema();
		// Kept as the serialized document as read, before any later change to the object model.
		s.sourceXml = doc.get_OuterXml();
		s.set_SourceUri(reader.get_BaseURI());
		s.targetNamespace = Attr(root, "targetNamespace");
		s.id = Attr(root, "id");
		s.version = Attr(root, "version");
		// An absent or unrecognised value gives XmlSchemaForm.None.
		s.elementFormDefault = Form(Attr(root, "elementFormDefault"));
		s.attributeFormDefault = Form(Attr(root, "attributeFormDefault"));
		// Copies the root's namespace declarations into the prefix table that Write uses. For
		// example, xmlns="urn:a" has an empty prefix and is stored under "", while xmlns:xs has
		// prefix xmlns and is stored under its local name xs.
		for (int i = 0; i < root.get_Attributes().get_Count(); i++) {
			XmlAttribute a = root.get_Attributes().get_ItemOf(i);
			if (a.get_NamespaceURI().equals("http://www.w3.org/2000/xmlns/"))
				s.get_Namespaces().Add(a.get_Prefix().length() == 0 ? "" : a.get_LocalName(), a.get_Value());
		}
		// Walks only the direct children of the root; Parse reaches the nested content itself.
		for (XmlNode n = root.get_FirstChild(); n != null; n = n.get_NextSibling()) {
			XmlSchemaObject o = n instanceof XmlElement ? Parse((XmlElement) n, s) : null;
			if (o == null)
				continue;
			// Only top-level objects get a parent here; Parse sets none on nested ones.
			o.set_Parent(s);
			if (o instanceof XmlSchemaExternal)
				s.includes.Add(o);
			else
				s.items.Add(o);
		}
		return s;
	}

	/**
	 * Gives null rather than an empty string for a missing attribute, so callers can tell an
	 * absent attribute from an empty one.
	 */
	static String Attr(XmlElement e, String name) {
		return e.HasAttribute(name) ? e.GetAttribute(name) : null;
	}

	/**
	 * The match is exact and case-sensitive, so "Qualified" gives None.
	 */
	static XmlSchemaForm Form(String value) {
		if ("qualified".equals(value)) return XmlSchemaForm.Qualified;
		if ("unqualified".equals(value)) return XmlSchemaForm.Unqualified;
		return XmlSchemaForm.None;
	}

	/**
	 * Splits at the first colon and resolves the prefix against the namespaces in scope at e.
	 * "xs:string" gives the local name string in the namespace bound to xs. "Order" has colon -1,
	 * so the whole string is the local name and the prefix "" resolves to the default namespace.
	 */
	static XmlQualifiedName QName(XmlElement e, String value) {
		if (value == null)
			return XmlQualifiedName.Empty;
		int colon = value.indexOf(':');
		String prefix = colon < 0 ? "" : value.substring(0, colon);
		return new XmlQualifiedName(value.substring(colon + 1), e.GetNamespaceOfPrefix(prefix));
	}

	/**
	 * Passes the raw minOccurs and maxOccurs text to the particle's setters, so a value such as
	 * unbounded is interpreted there; absent attributes leave the particle's own defaults.
	 */
	static void Occurs(XmlElement e, XmlSchemaParticle p) {
		if (e.HasAttribute("minOccurs")) p.set_MinOccursString(e.GetAttribute("minOccurs"));
		if (e.HasAttribute("maxOccurs")) p.set_MaxOccursString(e.GetAttribute("maxOccurs"));
	}

	/** The schema object for one XSD element; annotations and unknown elements give null. */
	static XmlSchemaObject Parse(XmlElement e, XmlSchema s) {
		// A foreign-namespace element is dropped together with everything below it.
		if (!e.get_NamespaceURI().equals(Namespace))
			return null;
		XmlSchemaObject result;
		switch (e.get_LocalName()) {
		case "element": {
			XmlSchemaElement x = new XmlSchemaElement();
			x.name = Attr(e, "name");
			x.set_RefName(QName(e, Attr(e, "ref")));
			x.set_SchemaTypeName(QName(e, Attr(e, "type")));
			x.isNillable = "true".equals(Attr(e, "nillable"));
			x.isAbstract = "true".equals(Attr(e, "abstract"));
			x.form = Form(Attr(e, "form"));
			x.defaultValue = Attr(e, "default");
			x.fixedValue = Attr(e, "fixed");
			Occurs(e, x);
			// Children are parsed first. The last inline type wins, identity constraints keep
			// document order, and anything else is ignored.
			for (XmlSchemaObject c : Children(e, s)) {
				if (c instanceof XmlSchemaType)
					x.schemaType = (XmlSchemaType) c;
				else if (c instanceof XmlSchemaIdentityConstraint)
					x.constraints.Add(c);
			}
			result = x;
			break;
		}
		case "unique":
		case "key":
		case "keyref": {
			// The subclass is chosen by local name; anything that is neither unique nor key
			// becomes a keyref.
			XmlSchemaIdentityConstraint x = e.get_LocalName().equals("unique") ? new XmlSchemaUnique() : e.get_LocalName().equals("key") ? new XmlSchemaKey() : new XmlSchemaKeyref();
			x.name = Attr(e, "name");
			if (x instanceof XmlSchemaKeyref)
				((XmlSchemaKeyref) x).set_Refer(QName(e, Attr(e, "refer")));
			// Selector and field children are read directly, because Parse has no case for them. A
			// later selector replaces an earlier one, and fields keep document order.
			for (XmlNode n = e.get_FirstChild(); n != null; n = n.get_NextSibling()) {
				if (!(n instanceof XmlElement) || !n.get_NamespaceURI().equals(Namespace))
					continue;
				XmlSchemaXPath xp = new XmlSchemaXPath();
				xp.xpath = Attr((XmlElement) n, "xpath");
				xp.set_UnhandledAttributes(Unhandled((XmlElement) n));
				if (n.get_LocalName().equals("selector"))
					x.selector = xp;
				else if (n.get_LocalName().equals("field"))
					x.fields.Add(xp);
			}
			result = x;
			break;
		}
		case "complexType": {
			XmlSchemaComplexType x = new XmlSchemaComplexType();
			x.name = Attr(e, "name");
			x.isMixed = "true".equals(Attr(e, "mixed"));
			x.isAbstract = "true".equals(Attr(e, "abstract"));
			for (XmlSchemaObject c : Children(e, s)) {
				if (c instanceof XmlSchemaParticle) x.particle = (XmlSchemaParticle) c;
				else if (c instanceof XmlSchemaContentModel) x.contentModel = (XmlSchemaContentModel) c;
				else if (c instanceof XmlSchemaAttribute) x.attributes.Add(c);
			}
			result = x;
			break;
		}
		case "simpleType": {
			XmlSchemaSimpleType x = new XmlSchemaSimpleType();
			x.name = Attr(e, "name");
			for (XmlSchemaObject c : Children(e, s))
				if (c instanceof XmlSchemaSimpleTypeContent)
					x.content = (XmlSchemaSimpleTypeContent) c;
			result = x;
			break;
		}
		case "restriction":
		case "extension": {
			// The same element names serve simple types and complex content, so the parent
			// decides. Under simpleType the element becomes a simple-type restriction; under any
			// other parent it becomes complex content.
			boolean simple = e.get_ParentNode() != null && e.get_ParentNode().get_LocalName().equals("simpleType");
			if (simple) {
				XmlSchemaSimpleTypeRestriction x = new XmlSchemaSimpleTypeRestriction();
				x.set_BaseTypeName(QName(e, Attr(e, "base")));
				// Every child element except annotation and an inline simpleType becomes a facet,
				// whatever its namespace.
				for (XmlNode n = e.get_FirstChild(); n != null; n = n.get_NextSibling()) {
					if (!(n instanceof XmlElement) || n.get_LocalName().equals("annotation") || n.get_LocalName().equals("simpleType"))
						continue;
					// Pattern and enumeration get their own subclasses. Any other facet, such as
					// maxLength, uses the base class with kind holding its element name.
					XmlSchemaFacet f = n.get_LocalName().equals("pattern") ? new XmlSchemaPatternFacet()
						: n.get_LocalName().equals("enumeration") ? new XmlSchemaEnumerationFacet() : new XmlSchemaFacet();
					f.kind = n.get_LocalName();
					f.value = Attr((XmlElement) n, "value");
					f.isFixed = "true".equals(Attr((XmlElement) n, "fixed"));
					x.facets.Add(f);
				}
				result = x;
			} else {
				// Exactly one of r and x is non-null: r for restriction, x for extension. Each
				// later step picks whichever one was made.
				XmlSchemaComplexContentRestriction r = e.get_LocalName().equals("restriction") ? new XmlSchemaComplexContentRestriction() : null;
				XmlSchemaComplexContentExtension x = r == null ? new XmlSchemaComplexContentExtension() : null;
				XmlQualifiedName base = QName(e, Attr(e, "base"));
				for (XmlSchemaObject c : Children(e, s)) {
					// The last particle wins, while attributes keep document order.
					if (c instanceof XmlSchemaParticle) { if (r != null) r.particle = (XmlSchemaParticle) c; else x.particle = (XmlSchemaParticle) c; }
					else if (c instanceof XmlSchemaAttribute) (r != null ? r.attributes : x.attributes).Add(c);
				}
				if (r != null) r.set_BaseTypeName(base); else x.set_BaseTypeName(base);
				result = r != null ? r : x;
			}
			break;
		}
		case "complexContent": {
			XmlSchemaComplexContent x = new XmlSchemaComplexContent();
			x.isMixed = "true".equals(Attr(e, "mixed"));
			// The last restriction or extension child becomes the content.
			for (XmlSchemaObject c : Children(e, s))
				if (c instanceof XmlSchemaContent)
					x.content = (XmlSchemaContent) c;
			result = x;
			break;
		}
		case "sequence":
		case "choice":
		case "all": {
			XmlSchemaGroupBase x = e.get_LocalName().equals("sequence") ? new XmlSchemaSequence() : e.get_LocalName().equals("choice") ? new XmlSchemaChoice() : new XmlSchemaAll();
			Occurs(e, x);
			// All parsed children are kept in order, including nested groups, elements and any
			// wildcards.
			for (XmlSchemaObject c : Children(e, s))
				x.items.Add(c);
			result = x;
			break;
		}
		case "any": {
			XmlSchemaAny x = new XmlSchemaAny();
			// The namespace text is kept as written, for example ##other, and is not resolved.
			x.ns = Attr(e, "namespace");
			Occurs(e, x);
			result = x;
			break;
		}
		case "attribute": {
			XmlSchemaAttribute x = new XmlSchemaAttribute();
			x.name = Attr(e, "name");
			x.set_RefName(QName(e, Attr(e, "ref")));
			x.set_SchemaTypeName(QName(e, Attr(e, "type")));
			x.use = Attr(e, "use");
			x.defaultValue = Attr(e, "default");
			x.fixedValue = Attr(e, "fixed");
			x.form = Form(Attr(e, "form"));
			// Only an inline simpleType is kept; other children are ignored.
			for (XmlSchemaObject c : Children(e, s))
				if (c instanceof XmlSchemaSimpleType)
					x.schemaType = (XmlSchemaSimpleType) c;
			result = x;
			break;
		}
		// Only the namespace and location are recorded; Read does not load the referenced schema.
		case "import": {
			XmlSchemaImport x = new XmlSchemaImport();
			x.ns = Attr(e, "namespace");
			x.schemaLocation = Attr(e, "schemaLocation");
			result = x;
			break;
		}
		case "include": {
			XmlSchemaInclude x = new XmlSchemaInclude();
			x.schemaLocation = Attr(e, "schemaLocation");
			result = x;
			break;
		}
		case "notation": {
			XmlSchemaNotation x = new XmlSchemaNotation();
			x.name = Attr(e, "name");
			x.publicId = Attr(e, "public");
			x.systemId = Attr(e, "system");
			result = x;
			break;
		}
		case "group": {
			XmlSchemaGroup x = new XmlSchemaGroup();
			x.name = Attr(e, "name");
			// The last sequence, choice or all child becomes the group's particle.
			for (XmlSchemaObject c : Children(e, s))
				if (c instanceof XmlSchemaGroupBase)
					x.particle = (XmlSchemaGroupBase) c;
			result = x;
			break;
		}
		case "attributeGroup": {
			XmlSchemaAttributeGroup x = new XmlSchemaAttributeGroup();
			x.name = Attr(e, "name");
			// Every parsed child is added, so attribute declarations and nested attributeGroup
			// references both land in attributes.
			for (XmlSchemaObject c : Children(e, s))
				x.attributes.Add(c);
			result = x;
			break;
		}
		// Annotation, anyAttribute, simpleContent and any other name without a case give null, and
		// the caller drops them with their subtrees.
		default:
			return null;
		}
		// Import, include and other results that are not annotated objects keep no id or foreign
		// attributes here.
		if (result instanceof XmlSchemaAnnotated) {
			((XmlSchemaAnnotated) result).set_Id(Attr(e, "id"));
			((XmlSchemaAnnotated) result).set_UnhandledAttributes(Unhandled(e));
		}
		return result;
	}

	/** The attributes from other namespaces, such as a dataset's msdata: attributes. */
	static XmlAttribute[] Unhandled(XmlElement e) {
		java.util.List<XmlAttribute> list = new java.util.ArrayList<XmlAttribute>();
		for (int i = 0; i < e.get_Attributes().get_Count(); i++) {
			XmlAttribute a = e.get_Attributes().get_ItemOf(i);
			String ns = a.get_NamespaceURI();
			// Unqualified attributes, namespace declarations and XSD-namespace attributes are
			// excluded, leaving only foreign ones.
			if (ns.length() > 0 && !ns.equals("http://www.w3.org/2000/xmlns/") && !ns.equals(Namespace))
				list.add(a);
		}
		// Gives null rather than an empty array when there are none.
		return list.isEmpty() ? null : list.toArray(new XmlAttribute[0]);
	}

	/**
	 * Parses each child element in order and drops the nulls, so callers see only recognised XSD
	 * objects; text and comment nodes are skipped.
	 */
	static java.util.List<XmlSchemaObject> Children(XmlElement e, XmlSchema s) {
		java.util.List<XmlSchemaObject> list = new java.util.ArrayList<XmlSchemaObject>();
		for (XmlNode n = e.get_FirstChild(); n != null; n = n.get_NextSibling())
			if (n instanceof XmlElement) {
				XmlSchemaObject o = Parse((XmlElement) n, s);
				if (o != null)
					list.add(o);
			}
		return list;
	}

	public void Compile(ValidationEventHandler validationEventHandler) {
		Compile(validationEventHandler, null);
	}

	/** Fills the global tables from the items; a name declared twice is reported. */
	public void Compile(ValidationEventHandler validationEventHandler, XmlResolver resolver) {
		// The tables are rebuilt from scratch, so compiling again reflects the current items and
		// drops entries for removed ones.
		elements.Clear();
		attributes.Clear();
		schemaTypes.Clear();
		groups.Clear();
		attributeGroups.Clear();
		notations.Clear();
		// Every global name is qualified with the target namespace, or with the empty namespace
		// when none is declared.
		String ns = targetNamespace == null ? "" : targetNamespace;
		for (int i = 0; i < items.get_Count(); i++) {
			XmlSchemaObject o = items.get_Item(i);
			XmlSchemaObjectTable table = null;
			String name = null;
			// Complex and simple types both match XmlSchemaType and share the schemaTypes table.
			if (o instanceof XmlSchemaElement) { table = elements; name = ((XmlSchemaElement) o).name; }
			else if (o instanceof XmlSchemaType) { table = schemaTypes; name = ((XmlSchemaType) o).name; }
			else if (o instanceof XmlSchemaAttribute) { table = attributes; name = ((XmlSchemaAttribute) o).name; }
			else if (o instanceof XmlSchemaGroup) { table = groups; name = ((XmlSchemaGroup) o).name; }
			else if (o instanceof XmlSchemaAttributeGroup) { table = attributeGroups; name = ((XmlSchemaAttributeGroup) o).name; }
			else if (o instanceof XmlSchemaNotation) { table = notations; name = ((XmlSchemaNotation) o).name; }
			// Objects of other kinds are skipped, as are declarations without a name, such as a
			// top-level element that only has ref.
			if (table == null || name == null)
				continue;
			XmlQualifiedName qname = new XmlQualifiedName(name, ns);
			// The first declaration of a name stays in the table. With target namespace urn:a and
			// two top-level elements named order, the second raises Sch_DupGlobal for the
			// qualified name. Without a handler the exception is thrown, leaving the tables half
			// filled and isCompiled unchanged. With a handler the error is reported and the loop
			// goes on.
			if (table.Contains(qname)) {
				XmlSchemaException ex = new XmlSchemaException("Sch_DupGlobal", qname.ToString(), get_SourceUri(), 0, 0);
				if (validationEventHandler == null)
					throw ex;
				validationEventHandler.Invoke(this, new ValidationEventArgs(ex));
				continue;
			}
			table.Add(qname, o);
		}
		// Set even when duplicates were reported to a handler.
		isCompiled = true;
	}

	/** The XSD text of the schema as it stands now. */
	String ToXsd() {
		// Uses the writer's default formatting, unlike Write(TextWriter), which indents.
		system.IO.StringWriter sw = new system.IO.StringWriter();
		XmlTextWriter w = new XmlTextWriter(sw);
		Write(w);
		w.Flush();
		return sw.ToString();
	}

	public void Write(TextWriter writer) {
		XmlTextWriter w = new XmlTextWriter(writer);
		w.set_Formatting(system.Xml.Formatting.Indented);
		Write(w);
	}

	public void Write(XmlWriter writer) {
		// Serialization goes to Schema_Writer, which is given this schema's prefix table from
		// get_Namespaces.
		Schema_Writer sw = new Schema_Writer();
		sw.Init(writer, get_Namespaces());
		sw.Write59_schema(this);
		// Flushed here so that every caller, ToXsd included, finds the full output in its
		// underlying writer.
		writer.Flush();
	}
}
