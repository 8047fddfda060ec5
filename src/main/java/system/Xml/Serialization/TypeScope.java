/*
 * Maps CLR types to the type descriptors used by XML serialization, and maps XML Schema data types
 * back to them. A static table, filled once at class load, registers the built-in primitives under
 * three keys: the CLR full name, the schema simple-type object and the qualified-name string. Each
 * instance keeps its own caches. ImportTypeDesc classifies a type into a TypeKind and flag set,
 * and recurses through GetTypeDesc for element, base and enclosing types. The results are stored
 * per instance. Static helpers find collection and enumerable element types, flatten inherited
 * member mappings and split WSDL array-type strings into a qualified name and a dimension suffix.
 */
package system.Xml.Serialization;

import system.Collections.ICollection;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Reflection.MemberInfo;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Reflection.TypeAttributes;
import system.Type;
import system.Xml.Res;
import system.Xml.Schema.XmlSchemaFacet;
import system.Xml.Schema.XmlSchemaObject;
import system.Xml.Schema.XmlSchemaPatternFacet;
import system.Xml.Schema.XmlSchemaSimpleType;
import system.Xml.Schema.XmlSchemaSimpleTypeRestriction;
import system.Xml.XmlQualifiedName;

import utils.ByrefPtr;

/**
 * Instances are per-scope caches layered over the shared static primitive tables; nothing here
 * locks either the static or the instance hashtables.
 */
public class TypeScope extends Objectpeer
{
	public static final String AN_iNET = "system.xml";
	/**
	 * Cache of descriptors keyed by Type, filled by GetTypeDesc; its keys are what get_Types
	 * returns.
	 */
	hashtable typeDescs = new hashtable(); 
	/**
	 * Separate cache for GetArrayTypeDesc, so a type can have an array-like descriptor here while
	 * typeDescs keeps its normal one.
	 */
	hashtable arrayTypeDescs = new hashtable(); 
	arrayList typeMappings = new arrayList();
	/**
	 * First descriptor registered for each CLR full name; ImportTypeDesc returns from here when
	 * canBePrimitive is true.
	 */
	static hashtable primitiveTypes   = new hashtable();  
	/**
	 * Keyed by the XmlSchemaSimpleType objects created during registration, read by
	 * GetTypeDesc(XmlSchemaSimpleType).
	 */
	static hashtable primitiveDataTypes = new hashtable(); 
	/**
	 * Keyed by the ToString form of a qualified name (data type name plus namespace), read by
	 * GetTypeDesc(XmlQualifiedName).
	 */
	static hashtable primitiveNames = new hashtable();
	/**
	 * These names are registered twice by the static block: as SOAP-encoded names and as XSD
	 * names, both mapped to System.String.
	 */
	static String[] unsupportedTypes = new String[] { "anyURI", "duration", "ENTITY", "ENTITIES", "gDay", "gMonth", "gMonthDay", "gYear", "gYearMonth", "ID", "IDREF", "IDREFS", "integer", "language", "negativeInteger", "nonNegativeInteger", "nonPositiveInteger", "normalizedString", "NOTATION", "positiveInteger", "token" };

	/**
	 * The static fields above are declared before this block, so their tables and the name array
	 * already exist when the registrations below run.
	 */
	static
	{
			// Order matters for primitiveTypes, since only the first entry per CLR full name is
			// kept there: System.String resolves to "string", System.DateTime to "dateTime" and
			// System.Byte[] to "base64Binary". Later entries for the same type are reachable only
			// by schema name or data-type object.
			AddPrimitive( Type.GetType("System.String,mscorlib", null), "string", "String", new TypeFlags(58) );
			AddPrimitive( Type.GetType("System.Int32,mscorlib", null), "int", "Int32", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.Boolean,mscorlib", null), "boolean", "Boolean", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.Int16,mscorlib", null), "short", "Int16", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.Int64,mscorlib", null), "long", "Int64", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.Single,mscorlib", null), "float", "Single", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.Double,mscorlib", null), "double", "Double", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.Decimal,mscorlib", null), "decimal", "Decimal", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.DateTime,mscorlib", null), "dateTime", "DateTime", new TypeFlags(4200) );
			AddPrimitive( Type.GetType("System.Xml.XmlQualifiedName,system.xml", null), "QName", "XmlQualifiedName", new TypeFlags(5224) );
			AddPrimitive( Type.GetType("System.Byte,mscorlib", null), "unsignedByte", "Byte", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.SByte,mscorlib", null), "byte", "SByte", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.UInt16,mscorlib", null), "unsignedShort", "UInt16", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.UInt32,mscorlib", null), "unsignedInt", "UInt32", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.UInt64,mscorlib", null), "unsignedLong", "UInt64", new TypeFlags(4136) );
			AddPrimitive( Type.GetType("System.DateTime,mscorlib", null), "date", "Date", new TypeFlags(4328) );
			AddPrimitive( Type.GetType("System.DateTime,mscorlib", null), "time", "Time", new TypeFlags(4328) );
			AddPrimitive( Type.GetType("System.String,mscorlib", null), "Name", "XmlName", new TypeFlags(234) );
			AddPrimitive( Type.GetType("System.String,mscorlib", null), "NCName", "XmlNCName", new TypeFlags(234) );
			AddPrimitive( Type.GetType("System.String,mscorlib", null), "NMTOKEN", "XmlNmToken", new TypeFlags(234) );
			AddPrimitive( Type.GetType("System.String,mscorlib", null), "NMTOKENS", "XmlNmTokens", new TypeFlags(234) );
			AddPrimitive( Type.GetType("System.Byte[],mscorlib", null), "base64Binary", "ByteArrayBase64", new TypeFlags(4842) );
			AddPrimitive( Type.GetType("System.Byte[],mscorlib", null), "hexBinary", "ByteArrayHex", new TypeFlags(4842) );
			// The pattern facet is attached to the guid type's restriction of the XSD string type,
			// so its schema form constrains the lexical layout.
			XmlSchemaPatternFacet guidPattern = new XmlSchemaPatternFacet();
			guidPattern.set_Value("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
			AddNonXsdPrimitive( Type.GetType("System.Guid,mscorlib", null), "guid", "http://microsoft.com/wsdl/types/", "Guid", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new XmlSchemaFacet[] { guidPattern }, new TypeFlags(4136) );
			// Char restricts XSD unsignedShort and gets an empty facet array; AddNonXsdPrimitive
			// loops over the array, so it must not be null.
			AddNonXsdPrimitive( Type.GetType("System.Char,mscorlib", null), "char", "http://microsoft.com/wsdl/types/", "Char", new XmlQualifiedName("unsignedShort", "http://www.w3.org/2001/XMLSchema"), new XmlSchemaFacet[0], new TypeFlags(104) );
			// Run before the loop below; every CLR type it uses is already in primitiveTypes, so
			// it only adds by-name and by-data-type entries.
			AddSoapEncodedTypes("http://schemas.xmlsoap.org/soap/encoding/");
			// System.String is already registered, so these XSD names only become resolvable by
			// name and data type; IsValidXsdDataType then reports them as valid.
			for (int i = 0; i < unsupportedTypes.length; i++)
			{
				TypeScope.AddPrimitive( Type.GetType("System.String,mscorlib", null), unsupportedTypes[i], "String", new TypeFlags(186) );
			}
	}

	public TypeScope()
	{
	}

	/**
	 * Registers each SOAP-encoded primitive under the namespace passed in, through
	 * AddSoapEncodedPrimitive with no facets. Names go into primitiveNames with that namespace, so
	 * they never clash with the XSD-namespace names. When called from the static block,
	 * primitiveTypes gains nothing new.
	 */
	public static void AddSoapEncodedTypes(String ns)
	{
		for (int i = 0; i < unsupportedTypes.length; i++)
		{
			TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.String,mscorlib", null), unsupportedTypes[i], ns, "String", new XmlQualifiedName(unsupportedTypes[i], "http://www.w3.org/2001/XMLSchema"), new TypeFlags(170) );
		}

		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.String,mscorlib", null), "string", ns, "String", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(58) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Int32,mscorlib", null), "int", ns, "Int32", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Boolean,mscorlib", null), "boolean", ns, "Boolean", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Int16,mscorlib", null), "short", ns, "Int16", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Int64,mscorlib", null), "long", ns, "Int64", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Single,mscorlib", null), "float", ns, "Single", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Double,mscorlib", null), "double", ns, "Double", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Decimal,mscorlib", null), "decimal", ns, "Decimal", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.DateTime,mscorlib", null), "dateTime", ns, "DateTime", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4200) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Xml.XmlQualifiedName,system.xml", null), "QName", ns, "XmlQualifiedName", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(5224) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Byte,mscorlib", null), "unsignedByte", ns, "Byte", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.SByte,mscorlib", null), "byte", ns, "SByte", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.UInt16,mscorlib", null), "unsignedShort", ns, "UInt16", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.UInt32,mscorlib", null), "unsignedInt", ns, "UInt32", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.UInt64,mscorlib", null), "unsignedLong", ns, "UInt64", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4136) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.DateTime,mscorlib", null), "date", ns, "Date", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4328) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.DateTime,mscorlib", null), "time", ns, "Time", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4328) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.String,mscorlib", null), "Name", ns, "XmlName", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(234) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.String,mscorlib", null), "NCName", ns, "XmlNCName", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(234) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.String,mscorlib", null), "NMTOKEN", ns, "XmlNmToken", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(234) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.String,mscorlib", null), "NMTOKENS", ns, "XmlNmTokens", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(234) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Byte[],mscorlib", null), "base64Binary", ns, "ByteArrayBase64", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4842) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Byte[],mscorlib", null), "hexBinary", ns, "ByteArrayHex", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(4842) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.String,mscorlib", null), "arrayCoordinate", ns, "String", new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(40) );
		TypeScope.AddSoapEncodedPrimitive( Type.GetType("System.Byte[],mscorlib", null), "base64", ns, "ByteArrayBase64", new XmlQualifiedName("base64Binary", "http://www.w3.org/2001/XMLSchema"), new TypeFlags(40) );
	}

	/**
	 * Registers an XSD built-in: a bare named simple type with no restriction content, keyed by
	 * CLR full name (first wins), by the new data-type object and by its name in the XSD
	 * namespace.
	 */
	public static void AddPrimitive(Type type, String dataTypeName, String formatterName, TypeFlags flags)
	{
		XmlSchemaSimpleType dataType = new XmlSchemaSimpleType();
		dataType.set_Name(dataTypeName);
		TypeDesc typeDesc = new TypeDesc(type.get_Name(), type.get_FullName(), true, dataType, formatterName, flags, type);
		// Keeps the earliest registration for a CLR type, so a later alias such as "date" for
		// System.DateTime does not replace "dateTime".
		if (TypeScope.primitiveTypes.get_Item(type.get_FullName()) == null)
		{
			TypeScope.primitiveTypes.Add(type.get_FullName(), typeDesc);
		}
		TypeScope.primitiveDataTypes.Add(dataType, typeDesc);
		// Stored as the ToString of the qualified name; lookups must build the same string, as
		// GetTypeDesc(XmlQualifiedName) does.
		TypeScope.primitiveNames.Add(new XmlQualifiedName(dataTypeName, "http://www.w3.org/2001/XMLSchema").ToString(), typeDesc);
	}

	/**
	 * Registers a primitive in a caller-given namespace whose schema type restricts baseTypeName
	 * with the given facets. The TypeDesc gets false where AddPrimitive passes true. Apart from
	 * that and the namespace of the name key, the three-way registration matches AddPrimitive.
	 */
	public static void AddNonXsdPrimitive(Type type, String dataTypeName, String ns, String formatterName, XmlQualifiedName baseTypeName, XmlSchemaFacet[] facets, TypeFlags flags)
	{
		XmlSchemaSimpleType dataType = new XmlSchemaSimpleType();
		dataType.set_Name(dataTypeName);
		XmlSchemaSimpleTypeRestriction restriction = new XmlSchemaSimpleTypeRestriction();
		restriction.set_BaseTypeName(baseTypeName);
		for (int i = 0; i < facets.length; i++)
		{
			XmlSchemaFacet facet = facets[i];
			restriction.get_Facets().Add(facet);
		}
		dataType.set_Content(restriction);
		TypeDesc typeDes = new TypeDesc(type.get_Name(), type.get_FullName(), false, dataType, formatterName, flags, type);
		if (TypeScope.primitiveTypes.get_Item(type.get_FullName()) == null)
		{
			TypeScope.primitiveTypes.Add(type.get_FullName(), typeDes);
		}
		TypeScope.primitiveDataTypes.Add(dataType, typeDes);
		TypeScope.primitiveNames.Add(new XmlQualifiedName(dataTypeName, ns).ToString(), typeDes);
	}

	/**
	 * SOAP-encoded entries are non-XSD primitives with an empty facet list.
	 */
	public static void AddSoapEncodedPrimitive(Type type, String dataTypeName, String ns, String formatterName, XmlQualifiedName baseTypeName, TypeFlags flags)
	{
		AddNonXsdPrimitive( type, dataTypeName, ns, formatterName, baseTypeName, new XmlSchemaFacet[0], flags );
	}

	/**
	 * Only the static primitive names are searched, never per-instance descriptors; an
	 * unregistered name yields null.
	 */
	public TypeDesc GetTypeDesc(XmlQualifiedName name)
	{
		return (TypeDesc)TypeScope.primitiveNames.get_Item(name.ToString());
	}

	/**
	 * Lookup key is the data-type object itself, so the caller must pass an object obtained from
	 * this table's registrations.
	 */
	public TypeDesc GetTypeDesc(XmlSchemaSimpleType dataType)
	{
		return (TypeDesc)TypeScope.primitiveDataTypes.get_Item(dataType);
	}

	public TypeDesc GetTypeDesc(Type type)
	{
		return GetTypeDesc( type, null, true );
	}
	   
	public TypeDesc GetTypeDesc(Type type, MemberInfo source)
	{
		return GetTypeDesc( type, source, true );
	}

	public TypeDesc GetTypeDesc(Type type, MemberInfo source, boolean throwOnDefaultCtor)
	{
		// Descriptors are cached per instance, including those that ImportTypeDesc took from the
		// static primitive table.
		TypeDesc typeDesc = (TypeDesc)this.typeDescs.get_Item(type);
		if (typeDesc == null)
		{
			typeDesc = ImportTypeDesc( type, true, throwOnDefaultCtor, source );
			this.typeDescs.Add(type, typeDesc);
		}
		// This check runs whether or not the desc comes from the cache. A non-abstract class without a
		// default constructor is rejected only if the caller asks for the check. Abstract classes
		// are exempt.
		if ((throwOnDefaultCtor && typeDesc.get_IsClass()) && ((!typeDesc.get_IsAbstract() && !typeDesc.get_HasDefaultConstructor())))
		{
			throw new InvalidOperationException(Res.GetString("XmlConstructorInaccessible"));
		}
		return typeDesc;
	}

	/**
	 * Returns the descriptor used when a type is treated as an array. The normal descriptor is
	 * tried first. If it is not array-like, the type is imported again with canBePrimitive false,
	 * so the primitive table is bypassed. The result is cached in arrayTypeDescs only, so
	 * typeDescs is left unchanged. GetTypeDesc may throw on a missing default constructor before
	 * any of this.
	 */
	public TypeDesc GetArrayTypeDesc(Type type)
	{
		TypeDesc typeDesc = (TypeDesc)this.arrayTypeDescs.get_Item(type);
		if (typeDesc != null)
		{
			return typeDesc;
		}
		typeDesc = GetTypeDesc( type );
		if (!typeDesc.get_IsArrayLike())
		{
			typeDesc = ImportTypeDesc( type, false, true, null );
		}
		this.arrayTypeDescs.Add(type, typeDesc);
		return typeDesc;
	}

	/**
	 * Builds a new TypeDesc without caching it. Primitive-table hits return first. Otherwise the
	 * type's shape sets the kind and flags, in this order: Object, ValueType, void,
	 * IXmlSerializable, array, ICollection, XmlQualifiedName, runtime primitive, enum, struct,
	 * non-class, XmlAttribute, XmlNode, other class. The first match wins, so a type that is both
	 * IXmlSerializable and a collection becomes Serializable.
	 */
	public TypeDesc ImportTypeDesc(Type type, boolean canBePrimitive, boolean throwOnNoDefaultCtor, MemberInfo memberInfo)
	{
		Object[] args = null;
		TypeDesc typedesc = null;
		TypeDesc baseDesc = null;
		if (canBePrimitive)
		{
			typedesc = (TypeDesc)TypeScope.primitiveTypes.get_Item(type.get_FullName());
			if (typedesc != null)
			{
				return typedesc;
			}
		}
		Type elementType = null;
		Type basetype = null;
		TypeFlags flags = new TypeFlags(0);
		TypeKind typeKind = null;
		// The Reference flag depends only on IsValueType and is set before any kind test, so every
		// non-value kind carries it.
		if (!type.get_IsValueType())
		{
			flags = new TypeFlags(flags.value__ | TypeFlags.Reference.value__);
		}
		if (type.get_IsNotPublic())
		{
			args = new Object[] { type.get_FullName() };
			throw new InvalidOperationException(Res.GetString("XmlTypeInaccessible"));
		}
		// Object becomes the Root kind and counts as creatable without arguments.
		if (Objectpeer.Equals(type, Type.GetType("System.Object,mscorlib", null)))
		{
			typeKind = TypeKind.Root;
			flags = new TypeFlags(flags.value__ | TypeFlags.HasDefaultConstructor.value__);
		}
		else
		{
			if (Objectpeer.Equals(type, Type.GetType("System.ValueType,mscorlib", null)))
			{
				args = new Object[] { type.get_FullName() };
				throw new NotSupportedException(Res.GetString("XmlUnsupportedType"));
			}
			// Void is recognised by identity or by a simple name of "void" or "Void". Such types
			// take the else branch and become the Void kind.
			if (!Objectpeer.Equals(type, Type.GetType("System.Void,mscorlib", null)) && !type.get_Name().equals("void") && !type.get_Name().equals("Void"))
			{
				if (Type.GetType("System.Xml.Serialization.IXmlSerializable,System.Xml", null).IsAssignableFrom(type))
				{
					typeKind = TypeKind.Serializable;
					flags = new TypeFlags(flags.value__ | 36);
				}
				else if (type.get_IsArray())
				{
					// Only single-dimension arrays are accepted; for example int[,] has rank 2 and
					// is rejected here.
					if (type.GetArrayRank() > 1)
					{
						args = new Object[] { type.get_FullName() };
						throw new NotSupportedException(Res.GetString("XmlUnsupportedRank"));
					}
					typeKind = TypeKind.Array;
					elementType = type.GetElementType();
					flags = new TypeFlags(flags.value__ | TypeFlags.HasDefaultConstructor.value__);
				}
				else if (Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(type))
				{
					elementType = GetCollectionElementType( type );
					typeKind = TypeKind.Collection;
					// A collection gets HasDefaultConstructor only when it has a parameterless constructor.
					if (type.GetConstructor(new Type[0]) != null)
					{
						flags = new TypeFlags(flags.value__ | TypeFlags.HasDefaultConstructor.value__);
					}
				}
				else if (Objectpeer.Equals(type, Type.GetType("System.Xml.XmlQualifiedName,system.xml", null)))
				{
					typeKind = TypeKind.Primitive;
				}
				else
				{
					// A runtime primitive reaches this point only if it was not taken from the
					// table, because canBePrimitive is false or it is not registered, and it is
					// then rejected.
					if (type.get_IsPrimitive())
					{
						args = new Object[] { type.get_FullName() };
						throw new NotSupportedException(Res.GetString("XmlUnsupportedType"));
					}
					if (type.get_IsEnum())
					{
						typeKind = TypeKind.Enum;
					}
					else if (type.get_IsValueType())
					{
						typeKind = TypeKind.Struct;
						basetype = type.get_BaseType();
						if (type.get_IsAbstract())
						{
							flags = new TypeFlags(flags.value__ | TypeFlags.Abstract.value__);
						}
					}
					else
					{
						// Anything neither value type nor class is rejected. For an interface, a
						// non-null memberInfo selects the message variant that names the declaring
						// member.
						if (!type.get_IsClass())
						{
							if (type.get_IsInterface())
							{
								if (memberInfo == null)
								{
									args = new Object[] { type.get_FullName() };
									throw new NotSupportedException(Res.GetString("XmlUnsupportedInterface"));
								}
								args = new Object[] { memberInfo.get_DeclaringType().get_FullName().concat(".").concat(memberInfo.get_Name()), type.get_FullName() };
								throw new NotSupportedException(Res.GetString("XmlUnsupportedInterfaceDetails"));
							}
							args = new Object[] { type.get_FullName() };
							throw new NotSupportedException(Res.GetString("XmlUnsupportedType"));
						}
						// XmlAttribute itself is matched before the XmlNode test, so the XmlNode
						// branch only sees other node types.
						if (Objectpeer.Equals(type, Type.GetType("System.Xml.XmlAttribute,system.xml", null)))
						{
							typeKind = TypeKind.Attribute;
							flags = new TypeFlags(flags.value__ | 12);
						}
						else if (Type.GetType("System.Xml.XmlNode,system.xml", null).IsAssignableFrom(type))
						{
							// Flag value 52 is set for every XmlNode subtype, and the tests below
							// then narrow it.
							typeKind = TypeKind.Node;
							flags = new TypeFlags(flags.value__ | 52);
							if (Type.GetType("System.Xml.XmlText,system.xml", null).IsAssignableFrom(type))
							{
								// -33 equals ~32, so only the bit of value 32 from the 52 above is
								// cleared for XmlText types.
								flags = new TypeFlags(flags.value__ & -33);
							}
							else if (Type.GetType("System.Xml.XmlElement,system.xml", null).IsAssignableFrom(type))
							{
								// -17 equals ~16, so element types lose only the bit of value 16.
								flags = new TypeFlags(flags.value__ & -17);
							}
							else if (type.IsAssignableFrom(Type.GetType("System.Xml.XmlAttribute,system.xml", null)))
							{
								flags = new TypeFlags(flags.value__ | TypeFlags.CanBeAttributeValue.value__);
							}
						}
						else
						{
							// Only ordinary classes and structs record a base type; the base
							// descriptor is resolved further down.
							typeKind = TypeKind.Class;
							basetype = type.get_BaseType();
							if (type.get_IsAbstract())
							{
								flags = new TypeFlags(flags.value__ | TypeFlags.Abstract.value__);
							}
						}
					}
				}
			}
			else
			{
				typeKind = TypeKind.Void;
			}
		}
		
		// Every branch above either sets typeKind or throws, so typeKind is never null here. For
		// a Class kind when not abstract, a parameterless constructor adds HasDefaultConstructor
		// unless the constructor or the type carries the HasSecurity bits tested below.
		if (typeKind.value__ == TypeKind.Class.value__ && !type.get_IsAbstract())
		{
			// Abstract classes skip this, and a class without a parameterless constructor simply
			// lacks the flag. GetTypeDesc then decides whether that is an error.
			ConstructorInfo con = type.GetConstructor(new Type[0]);
			if (con != null)
			{
				if ((((system.Enum)con.get_Attributes()).value__ & MethodAttributes.HasSecurity.value__) != 0 || (((system.Enum)type.get_Attributes()).value__ & TypeAttributes.HasSecurity.value__) != 0)
				{
					args = new Object[] { type.get_FullName() };
					throw new InvalidOperationException("XmlConstructorHasSecurityAttributes");
				}
				flags = new TypeFlags(flags.value__ | TypeFlags.HasDefaultConstructor.value__);
			}
		}
		// A struct can always be created without arguments.
		if (typeKind.value__ == TypeKind.Struct.value__)
			flags = new TypeFlags(flags.value__ | TypeFlags.HasDefaultConstructor.value__);

		// Struct, Class and Interface kinds that implement IEnumerable become Enumerable. Their
		// element type comes from GetEnumeratorElementType.
		if ((typeKind.value__ == TypeKind.Struct.value__ || typeKind.value__ == TypeKind.Class.value__ || typeKind.value__ == TypeKind.Interface.value__) && Type.GetType("System.Collections.IEnumerable,mscorlib", null).IsAssignableFrom(type))
		{
			typeKind = TypeKind.Enumerable;
			elementType = GetEnumeratorElementType( type );
			if (type.GetConstructor(new Type[0]) != null)
			{
				flags = new TypeFlags(flags.value__ | TypeFlags.HasDefaultConstructor.value__);
			}
		}
		// Element types are resolved through the cache with the caller's constructor check. An
		// element class without a default constructor can therefore make the whole import throw,
		// and the element descriptor is cached before this one.
		if (elementType != null)
		   typedesc = GetTypeDesc( elementType, null, throwOnNoDefaultCtor );
		else
		    typedesc = null;
		// Object and ValueType as bases are left out, so for example a class deriving straight
		// from Object gets a null baseDesc.
		if (basetype != null)
		{
			String baseFullname = basetype.get_FullName();
			if (!baseFullname.equals("System.Object") && !baseFullname.equals("System.ValueType"))
			{
				baseDesc = GetTypeDesc( basetype, null, throwOnNoDefaultCtor );
			}
		}
		else
		baseDesc = null;

		String typeName = type.get_Name();
		String typeFullName = type.get_FullName();

		// Object arrays skip the nested-name handling and keep the runtime name and full name
		// unchanged.
		if (typeFullName.equals("System.Object[]"))
		{
			return new TypeDesc(typeName, typeFullName, typeKind, baseDesc, flags, typedesc, type);
		}
		// Types that are not nested-public, including all top-level types, keep their runtime
		// names.
		if (!type.get_IsNestedPublic())
		{
			return new TypeDesc(typeName, typeFullName, typeKind, baseDesc, flags, typedesc, type);
		}
		// register the enclosing types of a nested type
		Type delType = type.get_DeclaringType();
		// Each enclosing type up the chain is imported with the constructor check off, so an outer
		// class lacking a default constructor does not fail the nested type.
		if (!delType.get_FullName().equals(type.get_FullName()))
		{
			while (delType != null)
			{
				GetTypeDesc( delType, null, false );
				delType = delType.get_DeclaringType();
			}
		}
		// nested type names are separated by '+'
		int i = typeName.lastIndexOf('+');
		// A name without '+' is kept as is, though the enclosing types were still registered
		// above.
		if (i < 0)
		{
			return new TypeDesc(typeName, typeFullName, typeKind, baseDesc, flags, typedesc, type);
		}
		// For example a name "Outer+Inner" with full name "Ns.Outer+Inner" becomes "Inner" and
		// "Ns.Outer.Inner".
		typeName = typeName.substring(i + 1);
		typeFullName = typeFullName.replace('+','.');
		return new TypeDesc(typeName, typeFullName, typeKind, baseDesc, flags, typedesc, type);
	}

	/**
	 * Arrays are tested before ICollection and ICollection before IEnumerable, matching the order
	 * ImportTypeDesc uses. A type that is none of these returns null, while the collection and
	 * enumerable helpers may throw instead.
	 */
	public static Type GetArrayElementType(Type type)
	{
		if (type.get_IsArray())
		{
			return type.GetElementType();
		}
		if (Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(type))
		{
			return GetCollectionElementType( type );
		}
		if (!Type.GetType("System.Collections.IEnumerable,mscorlib", null).IsAssignableFrom(type))
		{
			return null;
		}
		return GetEnumeratorElementType( type );
	}

	/**
	 * Without a base mapping, the mapping's own member array is returned as is and no list is
	 * built. Otherwise the array lists base-class members before derived ones.
	 */
	public static MemberMapping[] GetAllMembers(StructMapping mapping)
	{
		arrayList fact = null;
		if (mapping.get_BaseMapping() == null)
		{
			return mapping.get_Members();
		}
		fact = new arrayList();
		TypeScope.GetAllMembers( mapping , fact );
		return (MemberMapping[])fact.ToArray( Type.GetType("System.Xml.Serialization.MemberMapping,system.xml", null) ).value;
	}

	/**
	 * The recursion reaches the root base first, so members are appended from the top of the
	 * hierarchy down.
	 */
	public static void GetAllMembers(StructMapping mapping, arrayList list)
	{
		if (mapping.get_BaseMapping() != null)
		{
			TypeScope.GetAllMembers( mapping.get_BaseMapping(), list );
		}
		for (int i = 0; i < mapping.get_Members().length; i++)
		{
			list.Add(mapping.get_Members()[i]);
		}
	}

		/**
		 * The element type is the type of Current on the object returned by the parameterless
		 * GetEnumerator. The type must also have an Add accepting that type, or Add(Object) as a
		 * fallback. For example, Current typed Foo with only Add(Object) yields Object. An
		 * XmlIgnore on GetEnumerator makes the result null, and so does a type that is not
		 * IEnumerable.
		 */
		public static Type GetEnumeratorElementType(Type type)
		{
			if (!Type.GetType("System.Collections.IEnumerable,mscorlib", null).IsAssignableFrom(type))
			{
				return null;
			}
			MethodInfo getEnumerator = type.GetMethod("GetEnumerator", new Type[0]);
			XmlAttributes methodAttrs = new XmlAttributes(getEnumerator);
			if (methodAttrs.get_XmlIgnore())
			{
				return null;
			}
			// When the enumerator type has no Current property, Object is assumed and Add(Object)
			// is then required.
			PropertyInfo currentProperty = getEnumerator.get_ReturnType().GetProperty("Current");
			Type currentType = null;
			if (currentProperty != null)
			{
				currentType = currentProperty.get_PropertyType();
			}
			else
			{
				currentType = Type.GetType("System.Object,mscorlib", null);
			}
			MethodInfo addMethod = type.GetMethod("Add", new Type[] { currentType });
			if ((addMethod == null) && !Objectpeer.Equals(currentType, Type.GetType("System.Object,mscorlib", null)))
			{
				currentType = Type.GetType("System.Object,mscorlib", null);
				addMethod = type.GetMethod("Add", new Type[] { currentType });
			}
			// Reached when neither Add(current type) nor Add(Object) exists.
			if (addMethod == null)
			{
				Object[] args = new Object[] { type.get_FullName(), currentType, "IEnumerable" };
				throw new InvalidOperationException("XmlNoAddMethod");
			}
			return currentType;
		}

	/**
	 * Finds the first readable default-member property whose getter takes exactly one Int32,
	 * searching the type and then each base type. Its property type is returned only if the
	 * collection also has an Add taking that type. Dictionaries are rejected before the search.
	 */
	public static Type GetCollectionElementType(Type type)
	{
		Object[] args = null;
		if (Type.GetType("System.Collections.IDictionary,mscorlib", null).IsAssignableFrom(type))
		{
			args = new Object[] { type.get_FullName() };
			throw new NotSupportedException(Res.GetString("XmlUnsupportedIDictionary"));
		}
		PropertyInfo indexer = null;
		for (Type t = type; t != null; t = t.get_BaseType())
		{
			MemberInfo[] members = t.GetDefaultMembers();
			if (members != null)
			{
				for (int i = 0; i < members.length; i++)
				{
					if (members[i] instanceof PropertyInfo)
					{
						PropertyInfo prop = (PropertyInfo)members[i];
						String propName = prop.get_Name();
						if (prop.get_CanRead())
						{
							MethodInfo method = null;
							// For an Item indexer, except when declared on
							// System.Collections.ArrayList, a method named get_Item_inet on the
							// type is tried first. The property's own getter is the fallback when
							// that lookup returns null.
							if (propName.equals("Item") && !t.get_FullName().equals("System.Collections.ArrayList"))
							{
								method = type.GetMethod("get_Item_inet");
							}
							else
							{
								method = prop.GetGetMethod();
							}
							if (method == null)
							{
								method = prop.GetGetMethod();
							}
							ParameterInfo[] params = method.GetParameters();
							// the indexer must take a single Int32 argument
							if ((params.length == 1) && Objectpeer.Equals(params[0].get_ParameterType(), Type.GetType("System.Int32,mscorlib", null)))
							{
								indexer = prop;
								break;
							}
						}
					}
				}
			}
			// The inner break leaves only the member loop; this one stops the climb through base
			// types once an indexer is found.
			if (indexer != null)
			{
				break;
			}
		}
		if (indexer == null)
		{
			args = new Object[] { type.get_FullName() };
			throw new InvalidOperationException(Res.GetString("XmlNoDefaultAccessors"));
		}
		MethodInfo addMethod = type.GetMethod("Add", new Type[] { indexer.get_PropertyType() });
		if (addMethod != null)
		{
			return indexer.get_PropertyType();
		}
		args = new Object[] { type.get_FullName(), indexer.get_PropertyType(), "ICollection" };
		throw new InvalidOperationException(Res.GetString("XmlNoAddMethod"));
	}

	/**
	 * Wrapper without a parent schema object. The dims argument is ignored: its value is read from
	 * refObj, and the parsed dimension suffix is written back to refObj.obj.
	 */
	public static XmlQualifiedName ParseWsdlArrayType(String type, String dims, ByrefPtr refObj )
	{
		dims = (String)refObj.obj;
		ByrefPtr dimsRef = new ByrefPtr(dims);
		refObj.obj = dims;
		XmlQualifiedName qu = ParseWsdlArrayType( type, dims, dimsRef, null);
		dims = (String)dimsRef.obj;
		refObj.obj = dims;
		return qu;
	}

	/**
	 * Splits "prefix:name[dims]". For "tns:string[2]", the last colon at 3 gives prefix "tns", the
	 * first '[' after it at 10 gives name "string", and dims is "[2]". The prefix is resolved
	 * through the namespace declarations of the parent chain. If found, the result is string in
	 * that namespace with dims returned separately. Otherwise the name keeps its suffix
	 * ("string[2]") and the raw prefix is used as the namespace.
	 */
	public static XmlQualifiedName ParseWsdlArrayType(String type, String dims, ByrefPtr refObj, XmlSchemaObject parent)
	{
		dims =(String) refObj.obj;

		String ns = null;
		String name = null;
		int nsLen = type.lastIndexOf(':');
		// No colon (index -1) or a leading colon (index 0) both give an empty prefix.
		if (nsLen <= 0)
		{
			ns = "";
		}
		else
		{
			ns = type.substring(0, nsLen);
		}
		int nameLen = type.indexOf('[', nsLen + 1);
		// indexOf returns -1 when no '[' follows the name, which is never greater than nsLen, so a
		// missing bracket is a syntax error.
		if (nameLen <= nsLen)
		{
			throw new InvalidOperationException(Res.GetString("XmlInvalidArrayTypeSyntax"));
		}
		name = type.substring(nsLen + 1, nameLen);
		dims = type.substring(nameLen);
		// The nearest ancestor that declares the prefix wins; ancestors without a namespace table
		// are skipped.
		while (parent != null)
		{
			if (parent.get_Namespaces() != null)
			{
				String wsdlNs = (String)parent.get_Namespaces().get_Namespaces().get_Item(ns);
				if (wsdlNs != null)
				{
					ns = wsdlNs;
					refObj.obj = dims;
					return new XmlQualifiedName(name, ns);
				}
			}
			parent = parent.get_Parent();
		}
		refObj.obj = dims;
		name = name.concat(dims);
		return new XmlQualifiedName(name, ns);
	}

    /**
     * Only types resolved through GetTypeDesc on this instance appear; array views stored by
     * GetArrayTypeDesc and static primitives that were never requested do not.
     */
    public ICollection get_Types()
    {
	return typeDescs.get_Keys();
    }


	/**
	 * Mappings are appended in call order with no duplicate check.
	 */
	public void AddTypeMapping(TypeMapping typeMapping)
	{
		this.typeMappings.Add(typeMapping);
	}

	public ICollection get_TypeMappings()
    {
	return typeMappings; 
    }

        	/**
        	 * True for any name registered in the XSD namespace, including those in
        	 * unsupportedTypes such as "token". Names registered only in other namespaces, like
        	 * "guid", return false.
        	 */
        	public boolean IsValidXsdDataType(String dataType){
		return (this.GetTypeDesc(new XmlQualifiedName(dataType, "http://www.w3.org/2001/XMLSchema")) != null);
	}
}
