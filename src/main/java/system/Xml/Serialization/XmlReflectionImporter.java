/*
 * Turns types into serializer mappings through a shared TypeScope and ModelScope. The public
 * ImportTypeMapping and ImportMembersMapping wrap a mapping in a top-level ElementAccessor. The
 * package-private ImportTypeMapping(TypeModel, String) dispatches on the model kind to the enum,
 * array and struct importers, which recurse for base, item and member types. Attributes come from
 * XmlAttributeOverrides when it has an entry, otherwise from the type or member itself. Every
 * enum, array and class mapping is cached by Type and registered with typeScope before its parts
 * are imported, so repeated and self-referencing types resolve to one mapping.
 */
package system.Xml.Serialization;

import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.Collections.hashtable;
import system.Reflection.ICustomAttributeProvider;
import system.Reflection.MemberInfo;
import system.Xml.Res;
import system.Xml.Schema.XmlSchemaForm;

/**
 * Builds the mappings the serializer generates its reader and writer from: one type mapping per
 * type (primitive, enum, array or class), each class member mapped to an element, attribute or
 * text as its attributes say.
 */
public class XmlReflectionImporter extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	/**
	 * Namespace given to primitive mappings whose TypeDesc is an XSD type.
	 */
	static final String XsdNs = "http://www.w3.org/2001/XMLSchema";
	TypeScope typeScope;
	ModelScope modelScope;
	XmlAttributeOverrides attributeOverrides;
	String defaultNs;
	/**
	 * Cache of enum, array and struct mappings keyed by Type; primitive and special mappings are
	 * never stored here.
	 */
	hashtable types = new hashtable();

	public XmlReflectionImporter() {
		this(null, null);
	}

	public XmlReflectionImporter(String defaultNamespace) {
		this(null, defaultNamespace);
	}

	public XmlReflectionImporter(XmlAttributeOverrides attributeOverrides) {
		this(attributeOverrides, null);
	}

	/**
	 * Null arguments become an empty namespace and an empty override set, so later code never has
	 * to check them for null.
	 */
	public XmlReflectionImporter(XmlAttributeOverrides attributeOverrides, String defaultNamespace) {
		if (defaultNamespace == null)
			defaultNamespace = "";
		if (attributeOverrides == null)
			attributeOverrides = new XmlAttributeOverrides();
		this.attributeOverrides = attributeOverrides;
		this.defaultNs = defaultNamespace;
		typeScope = new TypeScope();
		modelScope = new ModelScope(typeScope);
	}

	public void IncludeTypes(ICustomAttributeProvider provider) {
	}

	/**
	 * Imports under the default namespace only to cache the mapping in types and typeScope; the
	 * result is dropped.
	 */
	public void IncludeType(Type type) {
		ImportTypeMapping(modelScope.GetTypeModel(type), defaultNs);
	}

	public XmlTypeMapping ImportTypeMapping(Type type) {
		return ImportTypeMapping(type, null, null);
	}

	public XmlTypeMapping ImportTypeMapping(Type type, String defaultNamespace) {
		return ImportTypeMapping(type, null, defaultNamespace);
	}

	public XmlTypeMapping ImportTypeMapping(Type type, XmlRootAttribute root) {
		return ImportTypeMapping(type, root, null);
	}

	/** The top-level element the type is written as: the root attribute's name, or the type's own. */
	public XmlTypeMapping ImportTypeMapping(Type type, XmlRootAttribute root, String defaultNamespace) {
		// Namespace precedence is the root attribute's namespace, then this argument, then the
		// importer default.
		if (defaultNamespace == null)
			defaultNamespace = defaultNs;
		XmlAttributes a = GetAttributes(type);
		if (root == null)
			root = a.get_XmlRoot();
		ElementAccessor element = new ElementAccessor();
		String ns = root != null && root.get_Namespace() != null ? root.get_Namespace() : defaultNamespace;
		TypeMapping mapping = ImportTypeMapping(modelScope.GetTypeModel(type), ns);
		// An empty root element name falls back to the mapping's type name, so a class with no
		// root attribute becomes an element named after its type.
		String name = root != null && root.get_ElementName().length() > 0 ? root.get_ElementName() : mapping.get_TypeName();
		element.set_Name(Accessor.EscapeName(name));
		// The element takes the namespace chosen above when the root names one, for primitives and
		// arrays, and when the mapping has none. Otherwise it takes the mapping's own namespace,
		// which may come from an XmlType attribute.
		element.set_Namespace(root != null && root.get_Namespace() != null || mapping instanceof PrimitiveMapping || mapping instanceof ArrayMapping || mapping.get_Namespace() == null ? ns : mapping.get_Namespace());
		element.set_Mapping(mapping);
		// The root's nullability counts only when it was set explicitly; otherwise the TypeDesc
		// decides.
		element.set_IsNullable(root != null && root.get_IsNullableSpecified() ? root.get_IsNullable() : mapping.get_TypeDesc().get_IsNullable());
		element.set_Form(XmlSchemaForm.Qualified);
		element.set_IsTopLevelInSchema(true);
		mapping.set_ReferencedByTopLevelElement(true);
		XmlTypeMapping xmlMapping = new XmlTypeMapping(typeScope, element);
		xmlMapping.set_GenerateSerializer(true);
		return xmlMapping;
	}

	/**
	 * An override entry replaces the type's own attributes entirely; the two are not merged.
	 */
	XmlAttributes GetAttributes(Type type) {
		XmlAttributes a = attributeOverrides.get_Item(type);
		if (a != null)
			return a;
		// A type that cannot supply custom attributes yields XmlAttributes built from null.
		return new XmlAttributes(type instanceof ICustomAttributeProvider ? (ICustomAttributeProvider) type : null);
	}

	XmlAttributes GetAttributes(Type declaring, MemberInfo member) {
		XmlAttributes a = attributeOverrides.get_Item(declaring, member.get_Name());
		if (a != null)
			return a;
		return new XmlAttributes(member instanceof ICustomAttributeProvider ? (ICustomAttributeProvider) member : null);
	}

	TypeMapping ImportTypeMapping(TypeModel model, String ns) {
		TypeDesc td = model.get_TypeDesc();
		if (model instanceof PrimitiveModel || model instanceof SpecialModel) {
			// Compares wrapped values rather than instances, so any TypeKind object holding the
			// Serializable value counts.
			boolean serializable = td.get_Kind().value__ == TypeKind.Serializable.value__;
			// Primitive, special and serializable mappings are built fresh on each call and never
			// cached.
			TypeMapping m = serializable ? new SerializableMapping() : model instanceof SpecialModel ? new SpecialMapping() : new PrimitiveMapping();
			m.set_TypeDesc(td);
			// Prefers the data type's name when the TypeDesc has one, falling back to the TypeDesc
			// name.
			m.set_TypeName(td.get_DataType() != null && td.get_DataType().get_Name() != null ? td.get_DataType().get_Name() : td.get_Name());
			// XSD types get the XSD namespace, serializable types the namespace passed in, and all
			// others a fixed non-XSD types namespace.
			m.set_Namespace(td.get_IsXsdType() ? XsdNs : serializable ? ns : "http://microsoft.com/wsdl/types/");
			if (serializable)
				((SerializableMapping) m).set_Type(model.get_Type());
			return m;
		}
		// The cache is checked only after the primitive case, so only enum, array and struct
		// mappings come from it. Each importer below stores its mapping before recursing, which
		// stops a type that refers to itself from looping.
		Object cached = types.get_Item(model.get_Type());
		if (cached != null)
			return (TypeMapping) cached;
		if (model instanceof EnumModel)
			return ImportEnumMapping((EnumModel) model, ns);
		if (model instanceof ArrayModel)
			return ImportArrayMapping((ArrayModel) model, ns);
		if (model instanceof StructModel)
			return ImportStructMapping((StructModel) model, ns);
		// Any other model kind ends in InvalidOperationException naming the type's full name.
		throw new InvalidOperationException(Res.GetString("XmlUnsupportedType", new Object[]{td.get_FullName()}));
	}

	String TypeName(Type type, XmlAttributes a, TypeDesc td) {
		// A non-empty XmlType name wins; a null or empty one falls back to the TypeDesc name.
		if (a.get_XmlType() != null && a.get_XmlType().get_TypeName() != null && a.get_XmlType().get_TypeName().length() > 0)
			return a.get_XmlType().get_TypeName();
		return td.get_Name();
	}

	EnumMapping ImportEnumMapping(EnumModel model, String ns) {
		XmlAttributes a = GetAttributes(model.get_Type());
		EnumMapping m = new EnumMapping();
		m.set_TypeDesc(model.get_TypeDesc());
		m.set_TypeName(TypeName(model.get_Type(), a, model.get_TypeDesc()));
		m.set_Namespace(a.get_XmlType() != null && a.get_XmlType().get_Namespace() != null ? a.get_XmlType().get_Namespace() : ns);
		// An enum counts as flags when its type carries System.FlagsAttribute, which is looked up
		// by type name.
		m.set_IsFlags(model.get_Type().IsDefined(Type.GetType("System.FlagsAttribute", "mscorlib"), false));
		// The mapping is cached and registered before its constants are read, as in the other
		// importers.
		types.set_Item(model.get_Type(), m);
		typeScope.AddTypeMapping(m);
		ConstantModel[] constants = model.get_Constants();
		ConstantMapping[] cm = new ConstantMapping[constants.length];
		for (int i = 0; i < constants.length; i++) {
			cm[i] = new ConstantMapping();
			cm[i].set_Name(constants[i].get_Name());
			XmlEnumAttribute xmlEnum = GetAttributes(model.get_Type(), constants[i].get_FieldInfo()).get_XmlEnum();
			// Each constant takes its XmlEnum name when one is set; otherwise a constant named Red
			// is written as Red.
			cm[i].set_XmlName(xmlEnum != null && xmlEnum.get_Name() != null ? xmlEnum.get_Name() : constants[i].get_Name());
			cm[i].set_Value(constants[i].get_Value());
		}
		m.set_Constants(cm);
		return m;
	}

	ArrayMapping ImportArrayMapping(ArrayModel model, String ns) {
		ArrayMapping m = new ArrayMapping();
		m.set_TypeDesc(model.get_TypeDesc());
		// Stored before the item type is imported, so an array whose item type leads back to the
		// array gets this same mapping.
		types.set_Item(model.get_Type(), m);
		typeScope.AddTypeMapping(m);
		TypeModel itemModel = model.get_Element();
		TypeMapping itemMapping = ImportTypeMapping(itemModel, ns);
		ElementAccessor item = new ElementAccessor();
		item.set_Name(Accessor.EscapeName(itemMapping.get_TypeName()));
		// Primitive items are placed in the array's namespace; other items keep their mapping's
		// namespace.
		item.set_Namespace(itemMapping instanceof PrimitiveMapping ? ns : itemMapping.get_Namespace());
		item.set_Mapping(itemMapping);
		item.set_IsNullable(itemModel.get_TypeDesc().get_IsNullable());
		item.set_Form(XmlSchemaForm.Qualified);
		m.set_Elements(new ElementAccessor[]{item});
		String itemName = itemMapping.get_TypeName();
		// The type name is ArrayOf followed by the item type name with its first letter
		// upper-cased, so items of type string give ArrayOfString.
		m.set_TypeName("ArrayOf" + Character.toUpperCase(itemName.charAt(0)) + itemName.substring(1));
		m.set_Namespace(ns);
		return m;
	}

	/** A class: its base mapping first, then a member mapping per public field or property. */
	StructMapping ImportStructMapping(StructModel model, String ns) {
		Type type = model.get_Type();
		XmlAttributes a = GetAttributes(type);
		StructMapping m = new StructMapping();
		m.set_TypeDesc(model.get_TypeDesc());
		m.set_TypeName(TypeName(type, a, model.get_TypeDesc()));
		// An XmlType namespace overrides the inherited one and is also passed on to the members.
		String typeNs = a.get_XmlType() != null && a.get_XmlType().get_Namespace() != null ? a.get_XmlType().get_Namespace() : ns;
		m.set_Namespace(typeNs);
		// Cached and registered before the base and members are imported, so a member of the
		// class's own type resolves to this mapping.
		types.set_Item(type, m);
		typeScope.AddTypeMapping(m);
		TypeDesc baseDesc = model.get_TypeDesc().get_BaseTypeDesc();
		// The root type and a base with no Type get no base mapping, and a base that does not
		// import as a struct is left unset.
		if (baseDesc != null && !baseDesc.get_IsRoot() && baseDesc.get_Type() != null) {
			TypeMapping baseMapping = ImportTypeMapping(modelScope.GetTypeModel(baseDesc.get_Type()), ns);
			if (baseMapping instanceof StructMapping)
				m.set_BaseMapping((StructMapping) baseMapping);
		}
		java.util.List<MemberMapping> members = new java.util.ArrayList<MemberMapping>();
		TextAccessor text = null;
		boolean hasElements = false;
		MemberInfo[] infos = model.GetMemberInfos();
		for (int i = 0; infos != null && i < infos.length; i++) {
			MemberInfo info = infos[i];
			// With a base mapping, members declared on another type belong to the base and are
			// skipped here; without one, inherited members are kept.
			if (m.get_BaseMapping() != null && info.get_DeclaringType() != null && !info.get_DeclaringType().Equals(type))
				continue;
			FieldModel field = model.GetFieldModel(info);
			// A member with no field model is not serialized.
			if (field == null)
				continue;
			XmlAttributes ma = GetAttributes(type, info);
			if (ma.get_XmlIgnore())
				continue;
			MemberMapping member = ImportMember(field, ma, typeNs);
			if (member == null)
				continue;
			// Records whether the member is a field rather than a property.
			member.isField = info instanceof system.Reflection.FieldInfo;
			// If several members are text, the last one wins.
			if (member.get_Text() != null)
				text = member.get_Text();
			if (member.get_Elements() != null && member.get_Elements().length > 0)
				hasElements = true;
			members.add(member);
		}
		m.set_Members(members.toArray(new MemberMapping[0]));
		// Set only when a text member exists; hasElements says whether element members sit
		// alongside it.
		if (text != null)
			m.SetContentModel(text, hasElements);
		return m;
	}

	MemberMapping ImportMember(FieldModel field, XmlAttributes a, String ns) {
		MemberMapping member = new MemberMapping();
		member.set_Name(field.get_Name());
		member.set_CheckShouldPersist(field.get_CheckShouldPersist());
		member.set_CheckSpecified(field.get_CheckSpecified());
		member.set_ReadOnly(field.get_ReadOnly());
		TypeDesc td = field.get_FieldTypeDesc();
		member.set_TypeDesc(td);
		// The member's own type is imported first, even when an XmlElement attribute later names
		// another type for its elements.
		TypeMapping mapping = ImportTypeMapping(modelScope.GetTypeModel(field.get_FieldType()), ns);
		// XmlAttribute wins over XmlText, which wins over elements, and each branch returns its
		// single kind of accessor.
		if (a.get_XmlAttribute() != null) {
			AttributeAccessor attr = new AttributeAccessor();
			String name = a.get_XmlAttribute().get_AttributeName();
			// A missing or empty attribute name falls back to the member name. Attributes default
			// to the empty namespace and are unqualified.
			attr.set_Name(Accessor.EscapeName(name == null || name.length() == 0 ? field.get_Name() : name));
			attr.set_Namespace(a.get_XmlAttribute().get_Namespace() == null ? "" : a.get_XmlAttribute().get_Namespace());
			attr.set_Mapping(mapping);
			attr.set_Default(a.get_XmlDefaultValue());
			attr.set_Form(XmlSchemaForm.Unqualified);
			// Called only after the namespace is set, because CheckSpecial reads it.
			attr.CheckSpecial();
			member.set_Attribute(attr);
			return member;
		}
		if (a.get_XmlText() != null) {
			TextAccessor t = new TextAccessor();
			t.set_Mapping(mapping);
			member.set_Text(t);
			return member;
		}
		java.util.List<ElementAccessor> elements = new java.util.ArrayList<ElementAccessor>();
		XmlElementAttributes declared = a.get_XmlElements();
		// With no XmlElement attributes, the member gets one element named after itself, in the
		// type's namespace and not nullable.
		if (declared.get_Count() == 0) {
			ElementAccessor e = new ElementAccessor();
			e.set_Name(Accessor.EscapeName(field.get_Name()));
			e.set_Namespace(ns);
			e.set_Mapping(mapping);
			e.set_Default(a.get_XmlDefaultValue());
			e.set_IsNullable(false);
			e.set_Form(XmlSchemaForm.Qualified);
			elements.add(e);
		} else {
			for (int i = 0; i < declared.get_Count(); i++) {
				XmlElementAttribute ea = declared.get_Item(i);
				ElementAccessor e = new ElementAccessor();
				// A per-element type is imported on its own; without one, the element uses the
				// member's type mapping.
				TypeMapping em = ea.get_Type() != null ? ImportTypeMapping(modelScope.GetTypeModel(ea.get_Type()), ns) : mapping;
				e.set_Name(Accessor.EscapeName(ea.get_ElementName().length() == 0 ? field.get_Name() : ea.get_ElementName()));
				e.set_Namespace(ea.get_Namespace() == null ? ns : ea.get_Namespace());
				e.set_Mapping(em);
				e.set_IsNullable(ea.get_IsNullable());
				// A missing form, or a form of None, becomes Qualified.
				e.set_Form(ea.get_Form() == null || ea.get_Form().value__ == XmlSchemaForm.None.value__ ? XmlSchemaForm.Qualified : ea.get_Form());
				elements.add(e);
			}
		}
		member.set_Elements(elements.toArray(new ElementAccessor[0]));
		return member;
	}

	/** The members of a method call, wrapped in one element when hasWrapperElement is true. */
	public XmlMembersMapping ImportMembersMapping(String elementName, String ns, XmlReflectionMember[] members, boolean hasWrapperElement) {
		// A null namespace means the importer default, and the member mappings and the wrapper
		// element all use the result.
		if (ns == null)
			ns = defaultNs;
		MembersMapping mm = new MembersMapping();
		// The members as a whole are typed as an object array.
		mm.set_TypeDesc(typeScope.GetTypeDesc(Type.GetType("System.Object[]", "mscorlib")));
		MemberMapping[] mappings = new MemberMapping[members.length];
		for (int i = 0; i < members.length; i++) {
			XmlReflectionMember rm = members[i];
			// Each reflection member becomes a FieldModel from its name and type and is then
			// imported like a class member.
			FieldModel field = new FieldModel(rm.get_MemberName(), rm.get_MemberType(), typeScope.GetTypeDesc(rm.get_MemberType()), false, false);
			// A member without attributes gets an empty XmlAttributes, so it maps to one element
			// named after itself.
			XmlAttributes a = rm.get_XmlAttributes() == null ? new XmlAttributes() : rm.get_XmlAttributes();
			mappings[i] = ImportMember(field, a, ns);
			mappings[i].set_IsReturnValue(rm.get_IsReturnValue());
		}
		mm.set_Members(mappings);
		mm.set_HasWrapperElement(hasWrapperElement);
		// The element is built whether or not hasWrapperElement is set; the flag itself is stored
		// on the MembersMapping.
		ElementAccessor element = new ElementAccessor();
		element.set_Name(Accessor.EscapeName(elementName));
		element.set_Namespace(ns);
		element.set_Mapping(mm);
		element.set_IsNullable(false);
		element.set_Form(XmlSchemaForm.Qualified);
		XmlMembersMapping xmlMapping = new XmlMembersMapping(typeScope, element);
		xmlMapping.set_GenerateSerializer(true);
		return xmlMapping;
	}
}
