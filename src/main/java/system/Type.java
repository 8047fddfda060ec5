/*
 * Models a reflected type on top of a Java class. Each Type pairs a .NET-style name, namespace and
 * attribute flags with a Java peer class, and answers reflection queries for fields, methods,
 * constructors, properties, events, interfaces and nested types. Declared members are read lazily
 * from a MetaDataParser slice set by the index and count setters. Inherited views are built by
 * walking get_BaseType, merging each ancestor's non-private members and caching the result in
 * instance fields. Static GetType overloads resolve names through Assembly.Load and map Java
 * classes to Types, while Convertclass and typeNameToNetclassName translate between .NET names,
 * peer classes and Java classes; InvokeMember joins name lookup, hiding rules and a Binder to call
 * members.
 */
package system;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashMap;

import system.Collections.arrayList;
import system.Globalization.CultureInfo;
import system.IO.FileNotFoundException;
import system.MetaData.MetaDataParser;
import system.Reflection.AmbiguousMatchException;
import system.Reflection.Assembly;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.DefaultMemberAttribute;
import system.Reflection.Emit.TypeBuilder;
import system.Reflection.EventInfo;
import system.Reflection.FieldAttributes;
import system.Reflection.FieldInfo;
import system.Reflection.IReflect;
import system.Reflection.InterfaceMapping;
import system.Reflection.MemberFilter;
import system.Reflection.MemberInfo;
import system.Reflection.MemberTypes;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Reflection.Missing;
import system.Reflection.Module;
import system.Reflection.ParameterInfo;
import system.Reflection.ParameterModifier;
import system.Reflection.PropertyInfo;
import system.Reflection.TypeAttributes;
import system.Reflection.TypeFilter;
import system.Runtime.InteropServices.GuidAttribute;
import system.Web.HttpContext;

import utils.ByrefPtr;

/**
 * Instances are built either with no parser, whose GetdefX methods then all return empty arrays
 * and whose state is set directly (as GetType(Class) does for arrays), or with a MetaDataParser
 * that supplies declared members from the index and count ranges.
 */
public class Type extends MemberInfo implements IReflect {

	/**
	 * Assembly that the string GetType lookups fall back to, and that System.Void, System.Object
	 * and System.Array are loaded from; GetType(Class) also reads a static field of this same name
	 * from each peer class by reflection to learn which assembly the class belongs to.
	 */
	public static final String AN_iNET = "mscorlib";

	public static final char Delimiter = '.';

	/**
	 * Shared zero-length array; having no slots, it cannot be altered by callers.
	 */
	public static final Type[] EmptyTypes = new Type[0];

	public static final MemberFilter FilterAttribute = new MemberFilter(
			"FilterAttribute");

	public static final MemberFilter FilterName = new MemberFilter("FilterName");

	public static final MemberFilter FilterNameIgnoreCase = new MemberFilter(
			"FilterNameIgnoreCase");

	public static final Object Missing_2 = Missing.Value;

	/*
	 * Java peer class. note: java classes's full name is different with .net
	 * class's full name. The conversion is executed automatically if you set
	 * java peer class.
	 * 
	 * E.g. if java class' name is "java.lang.Object", its peer class' full name
	 * should be "System.Object"
	 */
	public Class _javapeer;

	/**
	 * Default flags. GetAttributeFlagsImpl compares against this exact instance by reference to
	 * detect an array type whose flags were never set, so any call to set_Attributes turns that
	 * substitution off.
	 */
	public TypeAttributes attributes = TypeAttributes.Class;

	/**
	 * Short name as set by set_Name; get_Name returns it unchanged unless the type is by-ref.
	 */
	public String name = ""; // short name
	public String nameSpace; // name space
	/**
	 * Resolved lazily into baseType by get_BaseType; a null baseName means the type has no base,
	 * and every ancestor walk in this class stops there.
	 */
	public String baseName; // base type name
	/**
	 * Cache filled on the first get_FullName call; changing the name, namespace or declaring type
	 * afterwards does not refresh it.
	 */
	public String fullName = null;

	public Type baseType = null; // live base type

	// If "this" represents an array, eleType represents the type of the array
	// elements; null otherwise.
	public Type eleType = null;

	/**
	 * Declared-member caches, each filled once by its GetdefX method with DeclaringType set to
	 * this type. Inherited views built for derived types hold clones of base entries, so setting
	 * ReflectedType there leaves these objects alone.
	 */
	public FieldInfo[] defFields = null;
	public MethodInfo[] defMethods = null;
	public ConstructorInfo[] defConstructors = null;
	public EventInfo[] defEvents = null;
	public PropertyInfo[] defProperties = null;

	/**
	 * Interfaces declared directly on this type, appended one at a time by SetInterfaces;
	 * GetInterfaces adds those declared on ancestors.
	 */
	public Type[] interfaces = null;
	/**
	 * Nested types appended by SetNestedTypes; GetNestedTypes replaces a null value with an empty
	 * array on its first call.
	 */
	public Type[] nestedcls = null;

	public Assembly assembly = null;

	/* custom metadata */
	public int fieldIndex, fieldCount, methodIndex, methodCount, eventIndex,
			eventCount, propertyIndex, propertyCount;
	/* End */

	public boolean isRef;

	/**
	 * Caches of the inherited views built by the InternalGetX methods, holding own members
	 * together with clones of ancestor members, all with ReflectedType set to this type.
	 */
	public FieldInfo[] fields;
	public EventInfo[] events = null;
	public PropertyInfo[] properties = null;
	public MethodInfo[] methods = null;
	public MemberInfo[] members = null;
	/**
	 * Caches of declared non-private members. Private means only get_IsPrivate here, so protected
	 * and internal members are counted as public.
	 */
	public FieldInfo[] pubFields = null;
	public MethodInfo[] pubMethods = null;

	/**
	 * When set, get_BaseType takes the Java superclass of the peer instead of resolving baseName,
	 * and GetType(Class) moves page classes into the _ASP namespace.
	 */
	public static boolean isWebApp = false;

	/**
	 * Maps a Java class to the Type built for it. Array types are keyed by the array class and
	 * ordinary classes by the class passed in, while Object is keyed by its peer class; void is
	 * never stored.
	 */
	public static HashMap loadedTypesforClass = new HashMap();

	// lazily loaded classes
	static Class guidAttributeClass;
	static Class valueTypeClass;
	static Class enumClass;
	static Class voidPeerClass;
	static Class objectPeerClass;
	static Class javaObjectClass;
	static Class stringPeerClass;
	static Class javaStringClass;
	static Class int32Class;
	static Class uint32Class;
	static Class netByteClass;
	static Class sbyteClass;
	static Class charPeerClass;
	static Class boolPeerClass;
	static Class int16Class;
	static Class uint16Class;
	static Class doublePeerClass;
	static Class singleClass;
	static Class int64Class;
	static Class uint64Class;
	static Class javaIntegerClass;
	static Class javaByteClass;
	static Class javaCharacterClass;
	static Class javaBooleanClass;
	static Class javaDoubleClass;
	static Class javaFloatClass;
	static Class javaShortClass;
	static Class javaLongClass;
	static Class dateTimeClass;
	static Class dbNullClass;
	static Class decimalClass;
	static Class contextBoundObjectClass;
	static Class marshalByRefObjectClass;

	/**
	 * Pairs of a .NET type name and the Java class name that implements it; Convert searches one
	 * column and returns the other, and names not listed pass through unchanged.
	 */
	private static String[][] typeNames = { { "System.Boolean",
			"system.BOolean" }, { "System.Byte", "system.BYte" },
			{ "System.Double", "system.DOuble" },
			{ "System.Math", "system.math" },
			{ "System.String", "system.string" },
			{ "System.Void", "system.VOid" },
			{ "System.ArithmeticException", "system.arithmeticException" },
			{ "System.Diagnostics.Process", "system.Diagnostics.process" },
			{ "System.Activator", "system.activator" },
			{ "System.Array", "system.array" },
			{ "System.Environment", "system.environment" },
			{ "System.EventHandler", "system.eventHandler" },
			{ "System.Exception", "system.exception" },
			{ "System.Collections.ArrayList", "system.Collections.arrayList" },
			{ "System.Collections.Hashtable", "system.Collections.hashtable" },
			{ "System.ComponentModel.Component",
					"system.ComponentModel.component" },
			{ "System.ComponentModel.Container",
					"system.ComponentModel.container" },
			{ "System.Drawing.Color", "system.Drawing.color" },
			{ "System.Drawing.Cursor", "system.Drawing.cursor" },
			{ "System.Drawing.Font", "system.Drawing.font" },
			{ "System.Drawing.Graphics", "system.Drawing.graphics" },
			{ "System.Drawing.Icon", "system.Drawing.icon" },
			{ "System.Drawing.Image", "system.Drawing.image" },
			{ "System.Drawing.Rectangle", "system.Drawing.rectangle" },
			{ "System.Drawing.Point", "system.Drawing.point" },
			{ "System.Drawing.Printing.PrinterResolution",
					"system.Drawing.Printing.printerResolution" },
			{ "System.Globalization.Calendar", "system.Globalization.calendar" },
			{ "System.Globalization.GregorianCalendar",
					"system.Globalization.gregorianCalendar" },
			{ "System.IO.File", "system.IO.file" },
			{ "System.IO.IOException", "system.IO.iOException" },
			{ "System.Net.Sockets.Socket", "system.Net.Sockets.socket" },
			{ "System.Net.Sockets.SocketException",
					"system.Net.Sockets.socketException" },
			{ "System.Security.SecurityException",
					"system.Security.securityException" },
			{ "System.Security.SecurityManager",
					"system.Security.securityManager" },
			{ "System.Threading.Thread", "system.Threading.thread" },
			{ "System.Windows.Forms.AccessibleObject",
					"system.Windows.Forms.accessibleObject" },
			{ "System.Windows.Forms.AccessibleRole",
					"system.Windows.Forms.accessibleRole" },
			{ "System.Windows.Forms.Button", "system.Windows.Forms.button" },
			{ "System.Windows.Forms.Clipboard", "system.Windows.Forms.clipboard" },
			{ "System.Windows.Forms.Cursor", "system.Windows.Forms.cursor" },
			{ "System.Windows.Forms.Label", "system.Windows.Forms.label" },
			{ "System.Windows.Forms.Menu", "system.Windows.Forms.menu" },
			{ "System.Windows.Forms.MenuItem", "system.Windows.Forms.menuItem" },
			{ "System.Windows.Forms.Panel", "system.Windows.Forms.panel" },
			{ "System.Windows.Forms.View", "system.Windows.Forms.view" },
			{ "System.Windows.Forms.Timer", "system.Windows.Forms.timer" },
			{ "System.Windows.Forms.TreeNode",
					"system.Windows.Forms.treeNode" },
			{ "System.Windows.Forms.Format", "system.Windows.Forms.format" },
			{ "System.Windows.Forms.ScrollBar",
					"system.Windows.Forms.scrollBar" },
			{ "System.Messaging.Message", "system.Messaging.message" } };

	/**
	 * Creates a type without a metadata parser, so all of its declared member lists are empty
	 * until fields are set directly.
	 */
	public Type() {
	}

	public Type(MetaDataParser mdParser) {
		super(mdParser);
	}

	/**
	 * Array and by-ref types report the assembly of their element type, recursively for nested
	 * element types.
	 */
	public Assembly get_Assembly() {
		if (eleType != null)
			return eleType.get_Assembly();
		return assembly;
	}

	public void set_Assembly(Assembly ass) {
		assembly = ass;
	}

	/**
	 * Joins the full name and the assembly's full name with a comma and a space; the assembly must
	 * be non-null, for arrays that of the element.
	 */
	public String get_AssemblyQualifiedName() {
		return get_FullName() + ", " + get_Assembly().get_FullName();
	}

	/**
	 * Replaces the flags with a new instance, which also stops GetAttributeFlagsImpl from
	 * substituting array flags, since its check is by reference to the default.
	 */
	public void set_Attributes(long flag) {
		attributes = new TypeAttributes(flag);
	}

	public TypeAttributes get_Attributes() {
		return GetAttributeFlagsImpl();
	}

	public void set_BaseType(String base) {
		baseName = base;
	}

	/**
	 * Resolves the base lazily and caches it. Array types get System.Array from the mscorlib
	 * assembly. Otherwise the base is the peer's Java superclass in a web app, or the class named
	 * by baseName after typeNameToNetclassName; if that lookup throws, the stack trace is printed,
	 * cls stays null and GetType(Class) throws TypeLoadException.
	 */
	public Type get_BaseType() {
		// A null baseName ends inheritance here, before the array case is reached.
		if (baseName == null)
			return null;
		if (baseType == null) {
			if (eleType == null) {
				Class cls = null;
				if (isWebApp) {
					cls = get_Class().getSuperclass();
				} else {

					try {
						cls = getClassByName(typeNameToNetclassName(baseName,
								false));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				baseType = GetType(cls);
			} else
				baseType = Assembly.Load(Type.AN_iNET)
						.GetType("System.Array");
		}
		return baseType;
	}

	/**
	 * Element-based types (arrays, by-ref) never report a declaring type.
	 */
	public Type get_DeclaringType() {
		if (eleType != null)
			return null;
		return declaringType;
	}

	/**
	 * Returns a new binder instance on each call, so callers do not share binder state.
	 */
	public static Binder get_DefaultBinder() {
		return new DefaultBinder();
	}

	/**
	 * Builds the name once and caches it. Top-level types give namespace plus "." plus name, or
	 * just the name when the namespace is null or empty; e.g. namespace System.Collections and
	 * name Hashtable give System.Collections.Hashtable.
	 */
	public String get_FullName() {
		if (fullName == null) {
			if (declaringType != null) {
				// Nested types use the declaring type's full name and a '+', so each nesting level
				// adds one '+', e.g. Outer+Inner.
				fullName = declaringType.get_FullName() + "+" + this.get_Name();

			} else {
				// Arrays take the namespace of their element; e.g. namespace System with name
				// Int32[] gives System.Int32[].
				String str = (eleType == null) ? get_Namespace() : eleType
						.get_Namespace();
				fullName = str == null || str.length() == 0 ? this.get_Name()
						: str + "." + this.get_Name();
			}
		}
		return fullName;
	}

	/**
	 * Array types always report Guid.Empty. Otherwise the value comes from the first GuidAttribute
	 * on the type, read without inherited attributes.
	 */
	public Guid get_GUID() {
		if (eleType != null)
			return Guid.Empty;

		// The GuidAttribute Type is found through its peer class, loaded once and kept in
		// guidAttributeClass.
		Object[] objs = this.GetCustomAttributes(GetType(
				(guidAttributeClass == null) ? (guidAttributeClass = Type
						.classForName("system.Runtime.InteropServices.GuidAttribute"))
						: guidAttributeClass), false);
	
		// Both a missing attribute and an unexpected attribute object give a new Guid rather than
		// Guid.Empty.
		if (objs.length == 0) {
			return new Guid();
		}
		if (objs[0] instanceof GuidAttribute) {
			String guid = ((GuidAttribute) objs[0]).get_Value();
			return new Guid(guid);

		} else {
			return new Guid();
		}
	}

	public boolean get_HasElementType() {
		return HasElementTypeImpl();
	}

	public boolean get_IsAbstract() {
		// Like the other flag getters, masks the flags from GetAttributeFlagsImpl and compares
		// with one value, so array types are tested against their fixed array flags; get_IsSealed
		// and get_IsSpecialName share mask 0x580 with different expected values, as get_IsImport
		// and get_IsSerializable share 12288.
		return ((this.get_Attributes().value__ & 1408) == 128);
	}

	public boolean get_IsAnsiClass() {
		return ((this.get_Attributes().value__ & TypeAttributes.StringFormatMask.value__) == TypeAttributes.AnsiClass.value__);
	}

	public boolean get_IsArray() {
		return IsArrayImpl();
	}

	public boolean get_IsAutoClass() {
		return ((this.get_Attributes().value__ & TypeAttributes.StringFormatMask.value__) == TypeAttributes.AutoClass.value__);
	}

	public boolean get_IsAutoLayout() {
		return ((this.get_Attributes().value__ & TypeAttributes.LayoutMask.value__) == TypeAttributes.AutoLayout.value__);
	}

	public boolean get_IsByRef() {
		return IsByRefImpl();
	}

	public boolean get_IsClass() {
		// A class needs bit 0x20 clear and must not derive from system.ValueType; the derivation
		// check walks the whole base chain through IsSubclassOf.
		return ((this.get_Attributes().value__ & 0x20L) == 0L && !IsSubclassOf(valueTypeClass == null ? (valueTypeClass = Type
				.classForName("system.ValueType")) : valueTypeClass));
	}

	public boolean get_IsCOMObject() {
		return IsCOMObjectImpl();
	}

	public boolean get_IsContextful() {
		return IsContextfulImpl();
	}

	public boolean get_IsEnum() {
		// True only for strict subclasses of system.Enum, because IsSubclassOf returns false for
		// the class itself.
		return IsSubclassOf(enumClass == null ? (enumClass = Type
				.classForName("system.Enum")) : enumClass);
	}

	public boolean get_IsExplicitLayout() {
		return ((this.get_Attributes().value__ & TypeAttributes.LayoutMask.value__) == TypeAttributes.ExplicitLayout.value__);
	}

	public boolean get_IsImport() {
		return ((this.get_Attributes().value__ & 12288) == 4096);
	}

	public boolean get_IsInterface() {
		return ((this.get_Attributes().value__ & TypeAttributes.ClassSemanticsMask.value__) == TypeAttributes.Interface.value__);
	}

	public boolean get_IsLayoutSequential() {
		return ((this.get_Attributes().value__ & TypeAttributes.LayoutMask.value__) == TypeAttributes.SequentialLayout.value__);
	}

	public boolean get_IsMarshalByRef() {
		return IsMarshalByRefImpl();
	}

	public boolean get_IsNestedAssembly() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.NestedAssembly.value__);
	}

	public boolean get_IsNestedFamANDAssem() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.NestedFamANDAssem.value__);
	}

	public boolean get_IsNestedFamily() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.NestedFamily.value__);
	}

	public boolean get_IsNestedFamORAssem() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.NestedFamORAssem.value__);
	}

	public boolean get_IsNestedPrivate() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.NestedPrivate.value__);
	}

	public boolean get_IsNestedPublic() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.NestedPublic.value__);
	}

	public boolean get_IsNotPublic() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.NotPublic.value__);
	}

	public boolean get_IsPointer() {
		return IsPointerImpl();
	}

	public boolean get_IsPrimitive() {
		return IsPrimitiveImpl();
	}

	public boolean get_IsPublic() {
		return ((this.get_Attributes().value__ & TypeAttributes.VisibilityMask.value__) == TypeAttributes.Public.value__);
	}

	public boolean get_IsSealed() {
		return ((this.get_Attributes().value__ & 0x580L) == 256L);
	}

	public boolean get_IsSerializable() {
		return ((this.get_Attributes().value__ & 12288) == 8192);
	}

	public boolean get_IsSpecialName() {
		return ((this.get_Attributes().value__ & 0x580L) == 1024L);
	}

	public boolean get_IsUnicodeClass() {
		return ((this.get_Attributes().value__ & 0x30000L) == 65536L);
	}

	public boolean get_IsValueType() {
		return IsValueTypeImpl();
	}

	public MemberTypes get_MemberType() {
		return MemberTypes.TypeInfo;
	}

	/**
	 * Takes the first module of the assembly, so the assembly must be non-null and have at least
	 * one module.
	 */
	public Module get_Module() {
		return this.get_Assembly().GetModules()[0];
	}

	public void set_Name(String name) {
		this.name = name;
	}

	public String get_Name() {
		// By-ref types append '&' to the element name, e.g. Int32 gives Int32&, which also makes
		// their full name differ from the element's.
		return isRef ? eleType.get_Name() + "&" : name;
	}

	public void set_Namespace(String namespace) {
		nameSpace = namespace;
	}

	/**
	 * Nested types use their declaring type's namespace, recursively up to the outermost one;
	 * arrays use their element's; an empty namespace reads as null so get_FullName leaves out the
	 * dot.
	 */
	public String get_Namespace() {
		if (declaringType != null) {
			return declaringType.get_Namespace();
		}
		return eleType != null ? eleType.get_Namespace()
				: (nameSpace == null || nameSpace.length() == 0 ? null
						: nameSpace);
	}

	public void set_EleType(Type elty) {
		eleType = elty;
	}

	/**
	 * Defaults to the declaring type on the first call and keeps it; members cloned into derived
	 * types have their reflected type set explicitly instead.
	 */
	public Type get_ReflectedType() {
		if (eleType != null)
			return null;
		if (reflectedType == null)
			reflectedType = declaringType;
		return reflectedType;
	}

	public RuntimeTypeHandle get_TypeHandle() {
		return new RuntimeTypeHandle(this);
	}

	/**
	 * Flags 40 are 0x20 and 8, which per HasBindingFlags accept a non-public static constructor
	 * and reject public or instance ones; with an empty type list only a parameterless one
	 * matches, otherwise null.
	 */
	public ConstructorInfo get_TypeInitializer() {

		ConstructorInfo c = GetConstructor(new BindingFlags(40L), null,
				new Type[0], null);
		return c;
	}

	public Type get_UnderlyingSystemType() {
		return this;
	}

	// Explicit implementation of IReflect.UnderlyingSystemType
	public Type get_UnderlyingSystemType_IReflect() {
		return this.get_UnderlyingSystemType();
	}

	/**
	 * Objects of a different runtime class are never equal; a null argument is passed on to
	 * Equals(Type), which returns false for it.
	 */
	public boolean Equals(Object o) {

		if (o != null && o.getClass() != this.getClass())

			return false;
		return Equals((Type) o);
	}

	/**
	 * Equality is by full name, so two Type objects with the same full name are equal even if they
	 * carry different peer classes.
	 */
	public boolean Equals(Type t) {
		return t != null && t.get_FullName().equals(this.get_FullName());
	}

	/**
	 * A by-ref type never equals a Java class, not even its element's class.
	 */
	public boolean Equals(Class t) {
		return t == get_Class() && !isRef;
	}

	/**
	 * Applies the filter to every interface from GetInterfaces, clearing the rejected ones and
	 * then copying the survivors in order into an array of the exact size; a null filter throws
	 * ArgumentNullException.
	 */
	public Type[] FindInterfaces(TypeFilter filter, Object filterCriteria) {
		if (filter == null) {
			throw new ArgumentNullException("filter");
		}
		// GetInterfaces builds a fresh array on every call, so clearing slots here never touches
		// the interfaces field.
		Type[] inters = GetInterfaces();
		int count = 0;
		for (int i = 0; i < inters.length; i++) {
			if (filter.Invoke(inters[i], filterCriteria)) {
				count++;
			} else {
				inters[i] = null;
			}
		}

		// When every interface passed, the array is returned as is and no copy is made.
		if (count == inters.length) {
			return inters;
		}

		Type[] finds = new Type[count];

		count = 0;
		for (int i = 0; i < inters.length; i++) {
			if (inters[i] != null)
				finds[count++] = inters[i];
		}
		return finds;
	}

	/**
	 * Collects members of each kind selected by memberType bits: 8 methods, 1 constructors, 4
	 * fields, 0x10 properties, 2 events, 0x80 nested types, in that order. The filter clears
	 * rejected slots in place, which works because each getter returns a new array; count tracks
	 * the survivors so the result has the exact size.
	 */
	public MemberInfo[] FindMembers(MemberTypes memberType,
			BindingFlags bindingAttr, MemberFilter filter, Object filterCriteria) {
		MethodInfo[] mis;
		ConstructorInfo[] cis;
		FieldInfo[] fis;
		PropertyInfo[] pis;
		EventInfo[] eis;
		Type[] nis;
		int i = 0;
		int count = 0;
		int mt = (int) memberType.value__;

		mis = null;
		if ((mt & 8) != 0) {
			mis = this.GetMethods(bindingAttr);
			if (filter != null) {
				for (i = 0; i < mis.length; i++) {
					if (filter.Invoke(mis[i], filterCriteria)) {
						count++;
					} else {
						mis[i] = null;
					}
				}
			} else {
				count += mis.length;
			}
		}

		cis = null;
		if ((mt & 1) != 0) {
			cis = this.GetConstructors(bindingAttr);
			if (filter != null) {
				for (i = 0; i < cis.length; i++) {
					if (filter.Invoke(cis[i], filterCriteria)) {
						count++;
					} else {
						cis[i] = null;
					}
				}
			} else {
				count += cis.length;
			}
		}

		fis = null;
		if ((mt & 4) != 0) {
			fis = GetFields(bindingAttr);
			if (filter != null) {
				for (i = 0; i < fis.length; i++) {
					if (filter.Invoke(fis[i], filterCriteria)) {
						count++;
					} else {
						fis[i] = null;
					}
				}
			} else {
				count += fis.length;
			}
		}

		pis = null;
		if ((mt & 0x10) != 0) {
			pis = GetProperties(bindingAttr);
			if (filter != null) {
				for (i = 0; i < pis.length; i++) {
					if (filter.Invoke(pis[i], filterCriteria)) {
						count++;
					} else {
						pis[i] = null;
					}
				}
			} else {
				count += pis.length;
			}
		}

		eis = null;
		if ((mt & 2) != 0) {
			eis = GetEvents();
			if (filter != null) {
				for (i = 0; i < eis.length; i++) {
					if (filter.Invoke(eis[i], filterCriteria)) {
						count++;
					} else {
						eis[i] = null;
					}
				}
			} else {
				count += eis.length;
			}
		}

		nis = null;
		if ((mt & 0x80) != 0) {
			nis = GetNestedTypes(bindingAttr);
			if (filter != null) {
				for (i = 0; i < nis.length; i++) {
					if (filter.Invoke(nis[i], filterCriteria)) {
						count++;
					} else {
						nis[i] = null;
					}
				}
			} else {
				count += nis.length;
			}
		}

		// The second pass copies the non-null survivors; this order (methods, constructors,
		// fields, properties, events, nested) differs from the fields-first order of GetMember.
		MemberInfo[] finds = new MemberInfo[count];

		count = 0;

		if (mis != null) {
			for (i = 0; i < mis.length; i++) {
				if (mis[i] != null)
					finds[count++] = mis[i];
			}
		}
		if (cis != null) {
			for (i = 0; i < cis.length; i++) {
				if (cis[i] != null)
					finds[count++] = cis[i];
			}
		}
		if (fis != null) {
			for (i = 0; i < fis.length; i++) {
				if (fis[i] != null)
					finds[count++] = fis[i];
			}
		}
		if (pis != null) {
			for (i = 0; i < pis.length; i++) {
				if (pis[i] != null)
					finds[count++] = pis[i];
			}
		}
		if (eis != null) {
			for (i = 0; i < eis.length; i++) {
				if (eis[i] != null)
					finds[count++] = eis[i];
			}
		}
		if (nis != null) {
			for (i = 0; i < nis.length; i++) {
				if (nis[i] != null)
					finds[count++] = nis[i];
			}
		}

		return finds;
	}

	/**
	 * Counts dimensions from the name text. E.g. Int32[,] gives rank 1 at the '[', then 2 at the
	 * ','; Int32[][] gives 1 at the first '[' and 2 at the following "[]"; a name without '['
	 * gives 0.
	 */
	public int GetArrayRank() {

		String fname = this.get_Name();

		// indexOf returns -1 when there is no '[', so index 0 marks a type that is not an array.
		int index = fname.indexOf('[') + 1;
		if (index == 0)
			return 0;
		int rank = 0;
		while (index > 0) {
			rank++;
			fname = fname.substring(index);
			// Within one bracket pair each ',' adds a rank; after the last comma a later "[]"
			// continues the count, so a jagged name counts every pair.
			if (fname.indexOf(',') >= 0) {
				index = fname.indexOf(',') + 1;
			} else {
				index = fname.indexOf("[]") + 1;
			}
		}
		return rank;
	}

	/**
	 * Flags 28 are 0x10, 8 and 4, which per HasBindingFlags accept public members, both static and
	 * instance; the same default is used by every parameterless lookup overload below.
	 */
	public ConstructorInfo GetConstructor(Type[] types) {
		return this.GetConstructor(new BindingFlags(28L), null, types,
				null);
	}

	public ConstructorInfo GetConstructor(BindingFlags bindingAttr,
			Binder binder, Type[] types, ParameterModifier[] modifiers) {
		return this.GetConstructor(bindingAttr, binder, null, types, modifiers);

	}

	/**
	 * Derives the flags a member needs from its attributes and checks that the request has all of
	 * them: the low three bits equal to 6 require 0x10, otherwise 0x20; static members (0x10 in
	 * the attributes) require 8, others 4. E.g. with 28, a public instance method needs 0x14 and
	 * passes, while a private instance method needs 0x24 and fails, since 28 & 0x24 is 4.
	 */
	private boolean HasBindingFlags(MethodBase mi, int bindingAttr) {

		int attr = (int) mi.get_Attributes().value__;
		int requiredFlags = 0;
		if ((attr & 7) == 6) {
			requiredFlags |= 0x10;
		} else {
			requiredFlags |= 0x20;
		}
		if ((attr & 0x10) != 0) {
			requiredFlags |= 8;
		} else {
			requiredFlags |= 4;
		}
		if ((bindingAttr & requiredFlags) == requiredFlags) {
			if ((bindingAttr & 2) != 0) {

				// With bit 2 set, only members whose declaring type equals this type by full name
				// pass, so inherited members are excluded.
				if (Equals(mi.get_DeclaringType())) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Same test as the MethodBase overload, applied to the field's own attribute bits.
	 */
	private boolean HasBindingFlags(FieldInfo fi, int bindingAttr) {

		int attr = (int) fi.get_Attributes().value__;
		int requiredFlags = 0;
		if ((attr & 7) == 6) {
			requiredFlags |= 0x10;
		} else {
			requiredFlags |= 0x20;
		}
		if ((attr & 0x10) != 0) {
			requiredFlags |= 8;
		} else {
			requiredFlags |= 4;
		}

		if ((bindingAttr & requiredFlags) == requiredFlags) {
			if ((bindingAttr & 2) != 0) {
				if (Equals(fi.get_DeclaringType())) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	public ConstructorInfo GetConstructor(BindingFlags bindingAttr,
			Binder binder, CallingConventions callConvention, Type[] types,
			ParameterModifier[] modifiers) {
		return this.GetConstructorImpl(bindingAttr, binder, callConvention,
				types, modifiers);
	}

	public ConstructorInfo[] GetConstructors() {

		return GetConstructors(new BindingFlags(28L));
	}

	/**
	 * Only constructors declared on this type are checked; none are inherited from base types. The
	 * result is a new array in declaration order.
	 */
	public ConstructorInfo[] GetConstructors(BindingFlags bindingAttr) {

		ConstructorInfo[] consMeths = this.GetdefConstructors();
		arrayList list = new arrayList();
		int batt = (int) bindingAttr.value__;
		for (int i = 0; i < consMeths.length; i++) {
			if (HasBindingFlags(consMeths[i], batt)) {
				list.Add(consMeths[i]);
			}
		}
		int id = list.get_Count();
		ConstructorInfo[] cons = new ConstructorInfo[id];
		for (int i = 0; i < id; i++) {
			cons[i] = (ConstructorInfo) list.get_Item(i);
		}
		return cons;
	}

	/**
	 * Loads the DefaultMemberAttribute type from mscorlib using the "Name,Assembly" form that
	 * GetType splits at the comma, and returns the member name of the first such attribute on this
	 * type, or null when there is none.
	 */
	public String GetDefaultMemberName() {

		Object[] argArrLen = null;
		Type attrT = GetType("System.Reflection.DefaultMemberAttribute,"
				+ AN_iNET, null);

		argArrLen = GetCustomAttributes(attrT, false);

		if(argArrLen != null && argArrLen.length >0)
		{
		   return ((DefaultMemberAttribute)argArrLen[0]).get_MemberName();
		}

		return null;

	}

	/**
	 * Returns every member named by the first DefaultMemberAttribute, looked up with the default
	 * flags through GetMember; without the attribute an empty array is returned.
	 */
	public MemberInfo[] GetDefaultMembers() {
		
		Object[] argArrLen = null;
		Type attrT = GetType("System.Reflection.DefaultMemberAttribute,"
				+ AN_iNET, null);

		argArrLen = GetCustomAttributes(attrT, false);

		if(argArrLen != null && argArrLen.length >0)
		{
		   return this.GetMember(((DefaultMemberAttribute)argArrLen[0]).get_MemberName());
		}
		
		return new MemberInfo[0];
	}

	public Type GetElementType() {
		return eleType;
	}

	public EventInfo GetEvent(String name) {
		return GetEvent(name, new BindingFlags(28L));
	}

	/**
	 * Searches the flag-filtered inherited events; the IgnoreCase bit in bindingAttr makes the
	 * name match case-insensitive, and the first match in list order is returned, null when none
	 * matches.
	 */
	public EventInfo GetEvent(String name, BindingFlags bindingAttr) {
		if (name == null) {
			throw new ArgumentNullException("name", "value can not be null.");
		}
		EventInfo[] events = GetEvents(bindingAttr);
		boolean ignore = ((bindingAttr.value__ & BindingFlags.IgnoreCase.value__) == BindingFlags.IgnoreCase.value__);
		for (int i = 0; i < events.length; i++) {
			if (ignore) {
				if (name.equalsIgnoreCase(events[i].get_Name())) {
					return events[i];
				}
			} else {
				if (name.equals(events[i].get_Name())) {
					return events[i];
				}
			}
		}
		return null;
	}

	/**
	 * Builds the inherited event list once: with no base it is just the declared events; otherwise
	 * each ancestor's declared events are merged in by addEvents, so the list runs from the most
	 * distant ancestor down to this type's own events.
	 */
	private EventInfo[] InternalGetEvents() {
		if (events == null) {
			Type basety = get_BaseType();
			if (basety == null) {
				events = GetdefEvents();
				return events;
			} else {
				// addEvents puts inherited events before the given ones, so each pass prepends the
				// next ancestor's events.
				events = this.addEvents(basety.GetdefEvents(), GetdefEvents());
			}
			basety = basety.get_BaseType();
			while (basety != null) {
				events = this.addEvents(basety.GetdefEvents(), events);
				basety = basety.get_BaseType();
			}
		}
		// Runs on every call, so ReflectedType is reset to this type even when the list was
		// already cached.
		for (int i = 0; i < events.length; i++) {
			events[i].set_ReflectedType(this);
		}
		return events;

	}

	public EventInfo[] GetEvents() {
		return GetEvents(new BindingFlags(28L));
	}

	/**
	 * Merges base events into the given ones: a base event is inherited only if no given event has
	 * the same name, and inherited entries are placed before the given ones in the result.
	 */
	private EventInfo[] addEvents(EventInfo[] evns0, EventInfo[] evens1) {

		arrayList list = new arrayList(255);
		for (int i = 0; i < evns0.length; i++) {
			int k = 0;
			for (; k < evens1.length; k++) {
				// A base event without a public add method breaks at the first given event and is
				// dropped; if the given list is empty the loop never runs, so such an event is
				// kept.
				if (evns0[i].GetAddMethod(false) == null
						|| evns0[i].get_Name().equals(evens1[k].get_Name())) {
					break;
				}
			}
			// only events not already present in evens1 are inherited
			if (k == evens1.length) {
				// Cloned so that setting ReflectedType below leaves the base type's own event
				// object unchanged.
				list.Add(evns0[i].MemberwiseClone());
			}
		}
		int len = list.get_Count();
		EventInfo[] addevns = new EventInfo[len + evens1.length];
		for (int i = 0; i < len; i++) {
			addevns[i] = (EventInfo) list.get_Item(i);
			addevns[i].set_ReflectedType(this);
		}
		for (int i = 0; i < evens1.length; i++) {
			evens1[i].set_ReflectedType(this);
			addevns[i + len] = evens1[i];
		}
		return addevns;
	}

	/**
	 * An event's visibility and static-ness are judged from its add method, fetched including
	 * non-public ones, so every event is expected to have an add method.
	 */
	public EventInfo[] GetEvents(BindingFlags bindingAttr) {

		int batt = (int) bindingAttr.value__;

		EventInfo[] evs = InternalGetEvents();

		arrayList list = new arrayList(255);

		for (int i = 0; i < evs.length; i++) {
			if (HasBindingFlags(evs[i].GetAddMethod(true), batt)) {
				list.Add(evs[i]);
			}
		}

		int len = list.get_Count();
		EventInfo[] pubEvent = new EventInfo[len];
		for (int i = 0; i < len; i++) {
			pubEvent[i] = (EventInfo) list.get_Item(i);
		}
		return pubEvent;
	}

	public void SetEventIndex(int eventIndex) {
		this.eventIndex = eventIndex;
	}

	public void SetEventCount(int eventCount) {
		this.eventCount = eventCount;
	}

	/**
	 * Reads this type's event rows from the parser once and caches them with DeclaringType set to
	 * this type.
	 */
	public EventInfo[] GetdefEvents() {
		if (defEvents == null) {
			// Without a parser a fresh empty array is returned and nothing is cached, so later
			// calls ask again.
			if (mdParser == null)
				return new EventInfo[0];
			defEvents = mdParser.GetEventArray(eventIndex, eventCount);
			for (int i = 0; i < defEvents.length; i++) {
				defEvents[i].set_DeclaringType(this);
			}
		}
		return defEvents;

	}

	public FieldInfo GetField(String name) {
		return GetField(name, new BindingFlags(28L));
	}

	/**
	 * Matches the exact name, without checking IgnoreCase, among inherited fields that pass the
	 * flags; own fields come first in that list, so a field of this type is found before an
	 * inherited one of the same name.
	 */
	public FieldInfo GetField(String name, BindingFlags bindingAttr) {
		if (name == null) {
			throw new ArgumentNullException("name", "value can not be null.");
		}
		FieldInfo[] fds = InternalGetFields();
		int flen = fds.length;
		int batt = (int) bindingAttr.value__;
		for (int i = 0; i < flen; i++) {
			if (HasBindingFlags(fds[i], batt)) {
				if (name.equals(fds[i].get_Name())) {
					return fds[i];
				}
			}
		}
		return null;
	}

	// Explicit implementation of IReflect.GetField
	public FieldInfo GetField_IReflect(String name, BindingFlags bindingAttr) {
		return this.GetField(name, bindingAttr);
	}

	/**
	 * Filters into a scratch array as long as the input, then copies the pos survivors into an
	 * array of exact size; none passing gives a new empty array.
	 */
	public FieldInfo[] GetFields(BindingFlags bindingAttr) {

		FieldInfo[] fds = InternalGetFields();

		int flen = fds.length;

		FieldInfo[] fis = new FieldInfo[flen];
		int batt = (int) bindingAttr.value__;
		int pos = 0;

		for (int i = 0; i < flen; i++) {
			if (HasBindingFlags(fds[i], batt)) {
				fis[pos++] = fds[i];
			}
		}
		if (pos == 0)
			return new FieldInfo[0];
		FieldInfo[] ffds = new FieldInfo[pos];
		for (int i = 0; i < pos; i++) {
			ffds[i] = fis[i];
		}
		return ffds;
	}

	// Explicit implementation of IReflect.GetFields
	public FieldInfo[] GetFields_IReflect(BindingFlags bindingAttr) {
		return this.GetFields(bindingAttr);
	}

	public void SetFieldIndex(int fieldIndex) {
		this.fieldIndex = fieldIndex;
	}

	public int GetFieldIndex() {
		return fieldIndex;
	}

	public void SetFieldCount(int fieldCount) {
		this.fieldCount = fieldCount;
	}

	/**
	 * Keeps the declared fields that are not private, in declaration order, and caches them for
	 * derived types to inherit.
	 */
	public FieldInfo[] GetPublicFields() {
		if (pubFields == null) {
			arrayList list = new arrayList(255);
			int id = 0;
			FieldInfo[] pubfds = GetdefFields();
			for (int i = 0; i < pubfds.length; i++) {
				if (!pubfds[i].get_IsPrivate()) {
					list.Add(pubfds[i]);
				}
			}
			int len = list.get_Count();
			pubFields = new FieldInfo[len];
			for (int i = 0; i < len; i++) {
				pubFields[i] = (FieldInfo) list.get_Item(i);
			}
		}
		return pubFields;
	}

	/**
	 * Builds the inherited field list once: own declared fields, including private ones, first,
	 * then clones of each ancestor's non-private fields, all with ReflectedType set to this type.
	 */
	private FieldInfo[] InternalGetFields() {
		if (fields == null) {
			Type basety = get_BaseType();
			if (basety == null) {
				fields = GetdefFields();
				return fields;
			}
			arrayList list = new arrayList(255);
			FieldInfo[] temp = GetdefFields();
			int templen = temp.length;
			for (int i = 0; i < templen; i++) {
				list.Add(temp[i]);
			}
			// Every ancestor adds its non-private declared fields as clones in chain order (base,
			// then its base, and so on); same-named fields are not merged, so a hidden field stays
			// in the list.
			while (basety != null) {
				FieldInfo[] basefields = basety.GetPublicFields();
				templen = basefields.length;
				for (int i = 0; i < templen; i++) {
					list.Add(basefields[i].MemberwiseClone());
				}
				basety = basety.get_BaseType();
			}
			templen = list.get_Count();
			fields = new FieldInfo[templen];
			for (int i = 0; i < templen; i++) {
				fields[i] = (FieldInfo) list.get_Item(i);
				fields[i].set_ReflectedType(this);
			}
		}
		return fields;

	}

	public FieldInfo[] GetFields() {
		return GetFields(new BindingFlags(28L));
	}

	/**
	 * Reads this type's field rows from the parser once and caches them with DeclaringType set to
	 * this type; without a parser an empty array is returned and not cached.
	 */
	public FieldInfo[] GetdefFields() {
		if (defFields == null) {
			if (mdParser == null)
				return new FieldInfo[0];
			defFields = mdParser.GetFieldArray(fieldIndex, fieldCount);
			for (int i = 0; i < defFields.length; i++) {
				defFields[i].set_DeclaringType(this);
			}
		}
		return defFields;
	}

	/**
	 * Adds 80 for by-ref types, so T and T& usually hash apart, consistent with Equals(Type),
	 * where their full names differ by the '&'.
	 */
	public int GetHashCode() {
		return get_Class().hashCode() + (isRef ? 80 : 0);
	}

	public Type GetInterface(String name) {
		return GetInterface(name, false);

	}

	/**
	 * Compares the given name with each interface's short name and then its full name, so either
	 * form matches; the first interface that matches is returned, null if none does, and a null
	 * name throws NullReferenceException.
	 */
	public Type GetInterface(String name, boolean ignoreCase) {
		if (name == null)
			throw new NullReferenceException(
					"Object reference not set to an instance of an object.");
		Type[] ts = this.GetInterfaces();
		String temp = null;
		for (int i = 0; i < ts.length; i++) {
			String s = ts[i].get_Name();

			if (ignoreCase ? name.equalsIgnoreCase(s) : name.equals(s)) {
				return ts[i];
			}
			s = ts[i].get_FullName();
			if (ignoreCase ? name.equalsIgnoreCase(s) : name.equals(s)) {
				return ts[i];
			}

		}
		return null;
	}

	/**
	 * Returns a new array every time: with no base, a copy of the declared interfaces; otherwise
	 * the declared ones followed by the interfaces declared on each ancestor, read straight from
	 * their interfaces fields.
	 */
	public Type[] GetInterfaces() {
		int len = (interfaces == null) ? 0 : interfaces.length;
		Type t = get_BaseType();
		if (t != null) {
			arrayList list = new arrayList();
			for (int i = 0; i < len; i++) {
				list.Add(interfaces[i]);
			}
			while (t != null) {
				Type[] tt = t.interfaces;
				if (tt != null) {
					int len1 = tt.length;

					for (int i = 0; i < len1; i++) {
						// Ancestor interfaces are added only if the list does not already contain
						// them; this type's own interfaces are added without that check.
						if (!list.Contains(tt[i]))
							list.Add(tt[i]);
					}
				}
				t = t.get_BaseType();
			}
			int cc = list.get_Count();
			Type[] tt = new Type[cc];
			for (int i = 0; i < cc; i++) {
				tt[i] = (Type) list.get_Item(i);
			}
			return tt;
		} else {
			Type[] res = new Type[len];
			for (int i = 0; i < len; i++) {
				res[i] = interfaces[i];
			}
			return res;
		}

	}

	/**
	 * Grows the array by one on each call, copying the old entries, and keeps duplicates.
	 */
	public void SetInterfaces(Type interType) {
		if (interfaces == null) {
			interfaces = new Type[1];
			interfaces[0] = interType;
		} else {
			int len = interfaces.length;
			Type[] tys = new Type[len + 1];
			for (int i = 0; i < len; i++) {
				tys[i] = interfaces[i];
			}

			tys[len] = interType;
			interfaces = tys;
		}
	}

	public InterfaceMapping GetInterfaceMap(Type interfaceType) {
		if (interfaceType == null)
			throw new ArgumentNullException("interfaceType");
		return new InterfaceMapping(this, interfaceType);
	}

	public MemberInfo[] GetMember(String name) {
		return GetMember(name, new BindingFlags(28L));
	}

	public MemberInfo[] GetMember(String name, BindingFlags bindingAttr) {
		return this.GetMember(name, null, bindingAttr);
	}

	// Explicit implementation of IReflect.GetMember
	public MemberInfo[] GetMember_IReflect(String name, BindingFlags bindingAttr) {
		return this.GetMember(name, bindingAttr);
	}

	/**
	 * Collects members of the requested kinds whose name matches, case-insensitive when the
	 * IgnoreCase bit is set. Each getter returns a fresh array, so rejected slots are cleared in
	 * place and count keeps the number of matches for sizing the result.
	 */
	public MemberInfo[] GetMember(String name, MemberTypes memberty,
			BindingFlags bindingAttr) {
		if (name == null)
			throw new ArgumentNullException("name");
		MethodInfo[] mis;
		ConstructorInfo[] cis;
		FieldInfo[] fis;
		PropertyInfo[] pis;
		EventInfo[] eis;
		Type[] nis;
		int i = 0;
		int count = 0;

		boolean isIgnor = (bindingAttr.value__ & BindingFlags.IgnoreCase.value__) == BindingFlags.IgnoreCase.value__;

		int mt;
		if (memberty == null) {
			// 191 has every member-kind bit tested below set, so a null memberty selects all
			// kinds.
			mt = 191;
		} else {
			mt = (int) memberty.value__;
		}

		mis = null;
		if ((mt & 8) != 0) {
			mis = this.GetMethods(bindingAttr);
			for (i = 0; i < mis.length; i++) {

				if (isIgnor ? mis[i].get_Name().equalsIgnoreCase(name) : mis[i]
						.get_Name().equals(name)) {
					count++;
				} else {
					mis[i] = null;
				}
			}
		}

		cis = null;
		if ((mt & 1) != 0) {
			cis = this.GetConstructors(bindingAttr);
			for (i = 0; i < cis.length; i++) {

				if (isIgnor ? cis[i].get_Name().equalsIgnoreCase(name) : cis[i]
						.get_Name().equals(name)) {
					count++;
				} else {
					cis[i] = null;
				}
			}
		}

		fis = null;
		if ((mt & 4) != 0) {
			fis = GetFields(bindingAttr);
			for (i = 0; i < fis.length; i++) {

				if (isIgnor ? fis[i].get_Name().equalsIgnoreCase(name) : fis[i]
						.get_Name().equals(name)) {
					count++;
				} else {
					fis[i] = null;
				}
			}
		}

		pis = null;
		if ((mt & 0x10) != 0) {
			pis = GetProperties(bindingAttr);
			for (i = 0; i < pis.length; i++) {
				if (isIgnor ? pis[i].get_Name().equalsIgnoreCase(name) : pis[i]
						.get_Name().equals(name)) {
					count++;

				} else {
					pis[i] = null;
				}
			}
		}

		eis = null;
		if ((mt & 2) != 0) {
			eis = GetEvents(bindingAttr);
			for (i = 0; i < eis.length; i++) {
				if (isIgnor ? eis[i].get_Name().equalsIgnoreCase(name) : eis[i]
						.get_Name().equals(name)) {
					count++;

				} else {
					eis[i] = null;
				}
			}
		}

		nis = null;
		if ((mt & 0x80) != 0) {
			nis = GetNestedTypes(bindingAttr);

			for (i = 0; i < nis.length; i++) {

				if (isIgnor ? nis[i].get_Name().equalsIgnoreCase(name) : nis[i]
						.get_Name().equals(name)) {
					count++;

				} else {
					nis[i] = null;
				}
			}
		}

		// The result is ordered fields, methods, constructors, properties, events, nested types;
		// GetMembersByName relies on fields coming first.
		MemberInfo[] mems = new MemberInfo[count];

		count = 0;

		if (fis != null) {
			for (i = 0; i < fis.length; i++) {
				if (fis[i] != null)
					mems[count++] = fis[i];
			}
		}

		if (mis != null) {
			for (i = 0; i < mis.length; i++) {
				if (mis[i] != null)
					mems[count++] = mis[i];
			}
		}

		if (cis != null) {
			for (i = 0; i < cis.length; i++) {
				if (cis[i] != null)
					mems[count++] = cis[i];
			}
		}

		if (pis != null) {
			for (i = 0; i < pis.length; i++) {
				if (pis[i] != null)
					mems[count++] = pis[i];
			}
		}

		if (eis != null) {
			for (i = 0; i < eis.length; i++) {
				if (eis[i] != null)
					mems[count++] = eis[i];
			}
		}

		if (nis != null) {
			for (i = 0; i < nis.length; i++) {
				if (nis[i] != null)
					mems[count++] = nis[i];
			}
		}

		return mems;

	}

	public MemberInfo[] GetMembers() {
		return GetMembers(new BindingFlags(28L));
	}

	/**
	 * Concatenates every member kind passing the flags with no name filter, in the same
	 * fields-first order as GetMember.
	 */
	public MemberInfo[] GetMembers(BindingFlags bindingAttr) {

		MethodInfo[] mis;
		ConstructorInfo[] cis;
		FieldInfo[] fis;
		PropertyInfo[] pis;
		EventInfo[] eis;
		Type[] nis;

		int i = 0;
		int count = 0;

		// Get Methods
		mis = this.GetMethods(bindingAttr);
		count += mis.length;
		// GetConstructors
		cis = this.GetConstructors(bindingAttr);
		count += cis.length;

		fis = this.GetFields(bindingAttr);
		count += fis.length;

		pis = this.GetProperties(bindingAttr);
		count += pis.length;

		eis = this.GetEvents(bindingAttr);
		count += eis.length;

		nis = this.GetNestedTypes(bindingAttr);
		count += nis.length;

		MemberInfo[] members = new MemberInfo[count];
		count = 0;
		for (i = 0; i < fis.length; i++) {
			members[count++] = fis[i];
		}

		for (i = 0; i < mis.length; i++) {
			members[count++] = mis[i];
		}

		for (i = 0; i < cis.length; i++) {
			members[count++] = cis[i];
		}

		for (i = 0; i < pis.length; i++) {
			members[count++] = pis[i];
		}
		for (i = 0; i < eis.length; i++) {
			members[count++] = eis[i];
		}
		for (i = 0; i < nis.length; i++) {
			members[count++] = nis[i];
		}
		return members;
	}

	public MemberInfo[] GetMembers_IReflect(BindingFlags bindingAttr) {
		return this.GetMembers(bindingAttr);
	}

	/**
	 * Name-only lookup: with types null, InternalGetMethod returns the first method of that name
	 * that passes the flags, with no ambiguity check.
	 */
	public MethodInfo GetMethod(String name) {
		return this.InternalGetMethod(name, new BindingFlags(28L), null, null,
				null, null);

	}

	public MethodInfo GetMethod(String name, BindingFlags bindingAttr) {
		return this.InternalGetMethod(name, bindingAttr, null, null, null, null);
	}

	// Explicit implementation of IReflect.GetMethod
	public MethodInfo GetMethod_IReflect(String name, BindingFlags bindingAttr) {
		return this.GetMethod(name, bindingAttr);
	}

	/**
	 * Goes through GetMethod and GetMethodImpl, which throws on a null types array.
	 */
	public MethodInfo GetMethod(String name, Type[] types) {
		return this.GetMethod(name, new BindingFlags(28L), null, null,
				types, null);
	}

	public MethodInfo GetMethod(String name, Type[] types,
			ParameterModifier[] modifiers) {
		return this.GetMethod(name, new BindingFlags(28L), null, null,
				types, modifiers);
	}

	public MethodInfo GetMethod(String name, BindingFlags bindingAttr,
			Binder binder, Type[] types, ParameterModifier[] modifiers) {
		return this.GetMethod(name, bindingAttr, binder, null, types, modifiers);
	}

	// Explicit implementation of IReflect.GetMethod
	public MethodInfo GetMethod_IReflect(String name, BindingFlags bindingAttr,
			Binder binder, Type[] types, ParameterModifier[] modifiers) {
		return this.GetMethod(name, bindingAttr, binder, types, modifiers);
	}

	public MethodInfo GetMethod(String name, BindingFlags bindingAttr,
			Binder binder, CallingConventions callConvention, Type[] types,
			ParameterModifier[] modifiers) {
		return this.GetMethodImpl(name, bindingAttr, binder, callConvention,
				types, modifiers);
	}

	/**
	 * Scans the inherited method list in order and returns the first method that passes the flags
	 * and has the exact name. With types null the name alone decides; otherwise the parameter
	 * count and every parameter type must match; null when nothing fits.
	 */
	private MethodInfo InternalGetMethod(String name, BindingFlags bindingAttr,
			Binder binder, CallingConventions callConvention, Type[] types,
			ParameterModifier[] modifiers) {
		if (name == null) {
			throw new ArgumentNullException("name");
		}
		MethodInfo[] m = InternalGetMethods();
		int batt = (int) bindingAttr.value__;
		for (int i = 0; i < m.length; i++) {
			if (HasBindingFlags(m[i], batt)) {
				if (m[i].get_Name().equals(name)) {
					if (types == null) {
						return m[i];
					}
					ParameterInfo[] params = m[i].GetParameters();
					if (params.length == types.length) {
						if (params.length == 0) {
							return m[i];
						} else {
							int k = 0;
							for (; k < types.length; k++) {
								// Parameter types are compared by full name, so Type objects with
								// equal full names match even if they carry different peer
								// classes.
								if (!params[k].get_ParameterType().get_FullName().equals(types[k].get_FullName())) {
									break;
								}
							}
							if (k == types.length) {
								return m[i];
							}
						}
					}

				}
			}
		}
		return null;
	}

	/**
	 * Builds the inherited method list once: this type's private methods, then the merged
	 * non-private methods of this type and all ancestors. With no base type it is simply the
	 * declared methods.
	 */
	private MethodInfo[] InternalGetMethods() {
		if (methods == null) {
			Type basety = get_BaseType();
			if (basety == null) {
				methods = GetdefMethods();
				return methods;
			} else {
				arrayList list = new arrayList(255);
				// Private methods of this type come first; private methods of ancestors are never
				// included, because only GetPublicMethods is read from them.
				MethodInfo[] temp = GetPrivateMethods();
				int templen = temp.length;
				for (int i = 0; i < templen; i++) {
					list.Add(temp[i]);
				}
				// Merges the direct base's non-private methods with this type's, then folds each
				// further ancestor's into the result, so overridden base methods drop out at each
				// level.
				MethodInfo[] basemethods = GetNoDupMethods(basety
						.GetPublicMethods(), GetPublicMethods());
				basety = basety.get_BaseType();
				while (basety != null) {
					basemethods = GetNoDupMethods(basety.GetPublicMethods(),
							basemethods);
					basety = basety.get_BaseType();
				}
				templen = basemethods.length;
				for (int i = 0; i < templen; i++) {
					list.Add(basemethods[i]);
				}
				templen = list.get_Count();
				methods = new MethodInfo[templen];
				for (int i = 0; i < templen; i++) {
					methods[i] = (MethodInfo) list.get_Item(i);
					methods[i].set_ReflectedType(this);
				}
			}

		}
		return methods;
	}

	public void SetMethodIndex(int methodIndex) {
		this.methodIndex = methodIndex;
	}

	public int GetMethodIndex() {
		return methodIndex;
	}

	public int GetMethodCount() {
		return methodCount;
	}

	public void SetMethodCount(int methodCount) {
		this.methodCount = methodCount;
	}

	/**
	 * Reads this type's method rows from the parser once and caches them with DeclaringType set to
	 * this type; without a parser an empty array is returned and not cached.
	 */
	public MethodInfo[] GetdefMethods() {
		if (defMethods == null) {
			if (mdParser == null)
				return new MethodInfo[0];
			defMethods = mdParser.GetMethodArray(methodIndex, methodCount);
			for (int i = 0; i < defMethods.length; i++) {
				defMethods[i].set_DeclaringType(this);
			}
		}
		return defMethods;
	}

	/**
	 * Reads the same method index and count as GetdefMethods; the parser selects the constructors
	 * from that range.
	 */
	public ConstructorInfo[] GetdefConstructors() {
		if (defConstructors == null) {
			if (mdParser == null)
				return new ConstructorInfo[0];
			defConstructors = mdParser.GetConstructorArray(methodIndex,
					methodCount);
			for (int i = 0; i < defConstructors.length; i++) {
				defConstructors[i].set_DeclaringType(this);
			}
		}
		return defConstructors;
	}

	/**
	 * Filters the inherited method list by the flags into a scratch array, then copies the
	 * survivors into a new array of exact size.
	 */
	public MethodInfo[] GetMethods(BindingFlags bindingAttr) {
		MethodInfo[] mds = InternalGetMethods();
		int mlen = mds.length;
		MethodInfo[] temp = new MethodInfo[mlen];
		int batt = (int) bindingAttr.value__;
		int pos = 0;
		for (int i = 0; i < mlen; i++) {
			if (HasBindingFlags(mds[i], batt)) {
				temp[pos++] = mds[i];
			}
		}
		mds = new MethodInfo[pos];
		for (int i = 0; i < pos; i++) {
			mds[i] = temp[i];
		}
		return mds;
	}

	// Explicit implementation of IReflect.GetMethods
	public MethodInfo[] GetMethods_IReflect(BindingFlags bindingAttr) {
		return this.GetMethods(bindingAttr);
	}

	public MethodInfo[] GetMethods() {
		return this.GetMethods(new BindingFlags(28L));
	}

	private MethodInfo[] GetPrivateMethods() {
		MethodInfo[] defmeths = GetdefMethods();
		int len = defmeths.length;
		arrayList list = new arrayList(255);
		for (int i = 0; i < len; i++) {
			if (defmeths[i].get_IsPrivate()) {
				list.Add(defmeths[i]);
			}
		}
		int id = list.get_Count();
		MethodInfo[] privateMethos = new MethodInfo[id];
		for (int i = 0; i < id; i++) {
			privateMethos[i] = (MethodInfo) list.get_Item(i);
		}
		return privateMethos;
	}

	/**
	 * Keeps the declared methods that are not private, in declaration order, and caches them for
	 * derived types to merge.
	 */
	public MethodInfo[] GetPublicMethods() {
		if (pubMethods == null) {
			MethodInfo[] demethods = GetdefMethods();
			arrayList list = new arrayList(255);
			for (int i = 0; i < demethods.length; i++) {
				if (!demethods[i].get_IsPrivate()) {
					list.Add(demethods[i]);
				}
			}
			int id = list.get_Count();
			pubMethods = new MethodInfo[id];
			for (int i = 0; i < id; i++) {
				pubMethods[i] = (MethodInfo) list.get_Item(i);
			}
		}
		return pubMethods;
	}

	/**
	 * Merges base methods (meths0) under derived ones (meths1): static base methods are skipped,
	 * and a base method is dropped when a derived method with the same name, return type and
	 * parameter types has it as its base definition; every other base method is added as a clone.
	 */
	private MethodInfo[] GetNoDupMethods(MethodInfo[] meths0,
			MethodInfo[] meths1) {
		arrayList list = new arrayList();
		for (int i = 0; i < meths0.length; i++) {
			if (meths0[i].get_IsStatic())
				continue;
			int k = 0;
			for (; k < meths1.length; k++) {
				if (!meths0[i].get_Name().equals(meths1[k].get_Name())
						|| !meths0[i].get_ReturnType().Equals(
								meths1[k].get_ReturnType())) {
					continue;
				}
				ParameterInfo[] params0 = meths0[i].GetParameters();
				ParameterInfo[] params1 = meths1[k].GetParameters();
				if (params0.length != params1.length) {
					continue;
				}
				int j = 0;
				for (; j < params0.length; j++) {
					if (!params0[j].get_ParameterType().equals(
							params1[j].get_ParameterType()))
						break;
				}
				if (j != params0.length) {
					continue;
				}
				break;
			}
			// skip the base method when it is overridden by the matching one
			if (k == meths1.length
					|| meths0[i] != meths1[k].GetBaseDefinition()) {
				list.Add(meths0[i].MemberwiseClone());
			}
		}
		for (int i = 0; i < meths1.length; i++) {
			list.Add(meths1[i]);
		}
		int len = list.get_Count();

		// Setting Methods's ReflectedType
		MethodInfo[] nodupMethods = new MethodInfo[len];
		// The output puts meths1 first, then the inherited clones; e.g. base {A, B} and derived
		// {B2}, where B2 overrides B, give {B2, clone of A}.
		for (int i = 0; i < meths1.length; i++) {
			nodupMethods[i] = (MethodInfo) list.get_Item(len - meths1.length + i);
			nodupMethods[i].set_ReflectedType(this);
		}

		for (int i = 0; i < len - meths1.length; i++) {
			nodupMethods[i + meths1.length] = (MethodInfo) list.get_Item(i);
			nodupMethods[i + meths1.length].set_ReflectedType(this);
		}
		return nodupMethods;
	}

	public Type GetNestedType(String name) {
		return GetNestedType(name, new BindingFlags(28L));
	}

	/**
	 * Searches the flag-filtered nested types and returns the first whose name matches; a null
	 * name throws ArgumentNullException.
	 */
	public Type GetNestedType(String name, BindingFlags bindingAttr) {
		if (name == null) {
			throw new ArgumentNullException(null,
					"String reference not set to an instance of a String.");
		}
		Type[] types = GetNestedTypes(bindingAttr);
		for (int i = 0; i < types.length; i++) {
			String extype = types[i].get_FullName();
			// Compares the text after the first '+' of the full name and always ignores case; e.g.
			// full name Outer+Inner matches "inner".
			if (extype.substring(extype.indexOf('+') + 1)
					.equalsIgnoreCase(name)) {
				return types[i];
			}
		}
		return null;
	}

	/**
	 * Grows the array by one on each call, copying the old entries in order.
	 */
	public void SetNestedTypes(Type nestedtype) {
		if (nestedcls == null) {
			nestedcls = new Type[1];
			nestedcls[0] = nestedtype;
		} else {
			Type[] tys = new Type[nestedcls.length + 1];
			for (int i = 0; i < tys.length - 1; i++) {
				tys[i] = nestedcls[i];
			}
			tys[tys.length - 1] = nestedtype;
			nestedcls = tys;
		}
	}

	public Type[] GetNestedTypes() {

		return GetNestedTypes(new BindingFlags(28L));
	}

	/**
	 * Filters the nested types by visibility only: low three attribute bits equal to 2 require
	 * flag 0x10, anything else 0x20. There is no static or instance test, and bit 2 keeps only
	 * types whose declaring type equals this one.
	 */
	public Type[] GetNestedTypes(BindingFlags bindingAttr) {
		if (nestedcls == null)
			return nestedcls = new Type[0];
		arrayList list = new arrayList();
		int batt = (int) bindingAttr.value__;
		int attr;
		int requiredFlags;
		for (int i = 0; i < nestedcls.length; i++) {
			attr = (int) nestedcls[i].get_Attributes().value__;
			requiredFlags = 0;
			if ((attr & 7) == 2) {
				requiredFlags |= 0x10;
			} else {
				requiredFlags |= 0x20;
			}

			if ((batt & requiredFlags) == requiredFlags) {
				if ((batt & 2) != 0) {
					if (Equals(nestedcls[i].get_DeclaringType())) {
						list.Add(nestedcls[i]);
					}
				} else {
					list.Add(nestedcls[i]);
				}
			}
		}

		int len = list.get_Count();
		Type[] tys = new Type[len];
		for (int i = 0; i < len; i++) {
			tys[i] = (Type) list.get_Item(i);
		}
		return tys;
	}

	public PropertyInfo GetProperty(String name) {

		return GetPropertyImpl(name, new BindingFlags(28L), null, null,
				null, null);
	}

	/**
	 * The returnType is required here; the single property found must have exactly that type.
	 */
	public PropertyInfo GetProperty(String name, Type returnType) {
		if (returnType == null) {

			throw new ArgumentNullException("returnType");
		}
		return GetPropertyImpl(name, new BindingFlags(28L), null,
				returnType, null, null);
	}

	public PropertyInfo GetProperty(String name, Type[] types) {
		if (types == null) {
			throw new ArgumentNullException("types");
		}
		return GetPropertyImpl(name, new BindingFlags(28L), null, null,
				types, null);

	}

	public PropertyInfo GetProperty(String name, Type returnType, Type[] types) {
		if (types == null) {
			throw new ArgumentNullException("types");
		}

		return GetPropertyImpl(name, new BindingFlags(28L), null,
				returnType, types, null);
	}

	public PropertyInfo GetProperty(String name, BindingFlags bindingAttr) {
		return GetPropertyImpl(name, bindingAttr, null, null, null, null);
	}

	// Explicit implementation of IReflect.GetProperty
	public PropertyInfo GetProperty_IReflect(String name, BindingFlags bindingAttr) {
		return this.GetProperty(name, bindingAttr);
	}

	public PropertyInfo GetProperty(String name, Type returnType, Type[] types,
			ParameterModifier[] modifiers) {
		if (types == null) {
			throw new ArgumentNullException("types");
		}
		return GetPropertyImpl(name, new BindingFlags(28L), null,
				returnType, types, modifiers);
	}

	public PropertyInfo GetProperty(String name, BindingFlags bindingAttr,
			Binder binder, Type returnType, Type[] types,
			ParameterModifier[] modifiers) {
		if (types == null) {
			throw new ArgumentNullException("types");
		}
		return GetPropertyImpl(name, bindingAttr, binder, returnType, types,
				modifiers);
	}

	// Explicit implementation of IReflect.GetProperty
	public PropertyInfo GetProperty_IReflect(String name, BindingFlags bindingAttr,
			Binder binder, Type returnType, Type[] types,
			ParameterModifier[] modifiers) {
		return this.GetProperty(name, bindingAttr, binder, returnType, types,
				modifiers);
	}

	/**
	 * Returns the inherited properties with the given name (case-insensitive when bit 1 is set)
	 * whose getter, or setter when the property cannot be read, passes the flags, and whose index
	 * parameter count equals argCnt, any count when argCnt is -1. Unlike the other getters it
	 * returns null, not an empty array, when nothing matches.
	 */
	private PropertyInfo[] GetMatchingProperties(String name,
			BindingFlags invokeAttr, int argCnt, RuntimeType returnType) {

		arrayList list = new arrayList();
		PropertyInfo[] pis = InternalGetProperties();
		int len = pis.length;
		int attr = (int) invokeAttr.value__;
		boolean ignore = ((attr & 1) == 1);

		for (int i = 0; i < len; i++) {
			if (ignore ? pis[i].get_Name().equalsIgnoreCase(name) : pis[i]
					.get_Name().equals(name)) {
				if (pis[i].get_CanRead() ? HasBindingFlags(pis[i]
						.GetGetMethod(true), attr) : HasBindingFlags(pis[i]
						.GetSetMethod(true), attr)) {
					if (argCnt == -1
							|| argCnt == pis[i].GetIndexParameters().length) {
						list.Add(pis[i]);
					}
				}
			}
		}
		len = list.get_Count();
		if (len == 0) {
			return null;
		}
		pis = new PropertyInfo[len];
		for (int i = 0; i < len; i++) {
			pis[i] = (PropertyInfo) list.get_Item(i);
		}

		return pis;
	}

	/**
	 * Finds candidates by name, flags and index count, then settles on one property either
	 * directly or through a binder; a null name throws, and no candidate gives null.
	 */
	protected PropertyInfo GetPropertyImpl(String name, BindingFlags bindingAttr,
			Binder binder, Type returnType, Type[] types,
			ParameterModifier[] modifiers) {

		if (name == null) {
			throw new ArgumentNullException("name");
		}

		if (binder == null)
			binder = get_DefaultBinder();

		// -1 tells GetMatchingProperties to accept any number of index parameters.
		int argLen = (types == null) ? -1 : types.length;
		PropertyInfo[] pis = GetMatchingProperties(name, bindingAttr, argLen,
				null);
		if (pis == null) {
			return null;
		}

		// With no index types: a single match is returned if its type equals returnType (when one
		// is given); several matches with no returnType throw AmbiguousMatchException; several
		// with a returnType go on to the binder.
		if (argLen <= 0) {
			if (pis.length == 1) {
				if (returnType != null) {
					if (!returnType.Equals(pis[0].get_PropertyType())) {
						return null;
					}
				}
				return pis[0];
			} else {
				if (returnType == null) {
					throw new AmbiguousMatchException(environment
							.GetResourceString("RFLCT.Ambiguous"));
				}
			}
		}

		// Bit 0x10000 switches from the binder's SelectProperty to
		// DefaultBinder.ExactPropertyBinding.
		if ((bindingAttr.value__ & 0x10000L) == 0L) {
			return binder.SelectProperty(bindingAttr, pis, returnType, types,
					modifiers);
		}
		return DefaultBinder.ExactPropertyBinding(pis, returnType, types,
				modifiers);

	}

	/**
	 * Builds the inherited property list once, folding each ancestor's declared properties in
	 * through addProperty, so inherited entries precede this type's own; ReflectedType is reset to
	 * this type on every call.
	 */
	private PropertyInfo[] InternalGetProperties() {
		if (properties == null) {
			Type basety = get_BaseType();
			if (basety == null) {
				properties = GetdefProperties();
				return properties;
			}
			properties = addProperty(basety.GetdefProperties(),
					GetdefProperties());
			basety = basety.get_BaseType();
			while (basety != null) {
				properties = addProperty(basety.GetdefProperties(), properties);
				basety = basety.get_BaseType();
			}
		}
		for (int i = 0; i < properties.length; i++) {
			properties[i].set_ReflectedType(this);
		}
		return properties;

	}

	/**
	 * Merges base properties (prop1) before derived ones (prop2), keeping a base property only if
	 * it is not static and no derived property hides it; kept ones are cloned before ReflectedType
	 * is set.
	 */
	private PropertyInfo[] addProperty(PropertyInfo[] prop1,
			PropertyInfo[] prop2) {
		int len1 = prop1.length;
		int len2 = prop2.length;
		arrayList list = new arrayList();
		outer: for (int i = 0; i < len1; i++) {
			// A base property's static-ness is read from its getter, or from its setter when it
			// cannot be read; static base properties are not inherited.
			MethodInfo mi = (prop1[i].get_CanRead() ? prop1[i]
					.GetGetMethod(true) : prop1[i].GetSetMethod(true));
			if (mi.get_IsStatic()) {
				continue;
			}
			ParameterInfo[] param1 = prop1[i].GetIndexParameters();
			for (int k = 0; k < len2; k++) {
				if (!prop1[i].get_Name().equals(prop2[k].get_Name())) {
					continue;
				}
				ParameterInfo[] param2 = prop2[k].GetIndexParameters();

				// Same name and the same index parameter types hide the base property; a
				// same-named property with a different number or types of index parameters does
				// not.
				if (param1.length == param2.length) {
					int j = 0;
					// a property with the same signature hides the base one
					if (param1.length == 0)
						continue outer;
					for (; j < param1.length; j++) {
						if (!param1[j].get_ParameterType().equals(
								param2[j].get_ParameterType()))
							break;
					}
					if (j == param1.length) {
						continue outer;
					}
				}
			}
			list.Add(prop1[i].MemberwiseClone());
		}

		int len = list.get_Count();

		PropertyInfo[] addProps = new PropertyInfo[len + len2];
		for (int i = 0; i < len; i++) {
			addProps[i] = (PropertyInfo) list.get_Item(i);
			addProps[i].set_ReflectedType(this);
		}

		for (int i = 0; i < len2; i++) {
			prop2[i].set_ReflectedType(this);
			addProps[i + len] = prop2[i];
		}
		return addProps;
	}

	public PropertyInfo[] GetProperties() {
		return this.GetProperties(new BindingFlags(28L));
	}

	/**
	 * Keeps a property when its getter passes the flags, or otherwise when its setter does; the
	 * continue after a getter match stops one property from being added twice.
	 */
	public PropertyInfo[] GetProperties(BindingFlags bindingAttr) {
		arrayList list = new arrayList();
		PropertyInfo[] pis = InternalGetProperties();
		int len = pis.length;
		int attr = (int) bindingAttr.value__;
		boolean ignore = ((attr & 1) == 1);

		for (int i = 0; i < len; i++) {
			if (pis[i].get_CanRead()) {
				if (HasBindingFlags(pis[i].GetGetMethod(true), attr)) {
					list.Add(pis[i]);
					continue;
				}
			}
			if (pis[i].get_CanWrite()) {
				if (HasBindingFlags(pis[i].GetSetMethod(true), attr)) {
					list.Add(pis[i]);
				}
			}
		}

		len = list.get_Count();
		pis = new PropertyInfo[len];
		for (int i = 0; i < len; i++) {
			pis[i] = (PropertyInfo) list.get_Item(i);
		}

		return pis;
	}

	// Explicit implementation of IReflect.GetProperties
	public PropertyInfo[] GetProperties_IReflect(BindingFlags bindingAttr) {
		return this.GetProperties(bindingAttr);
	}

	public void SetPropertyIndex(int propertyIndex) {
		this.propertyIndex = propertyIndex;
	}

	public void SetPropertyCount(int propertyCount) {
		this.propertyCount = propertyCount;
	}

	/**
	 * Reads this type's property rows from the parser once and caches them with DeclaringType set
	 * to this type; without a parser an empty array is returned and not cached.
	 */
	public PropertyInfo[] GetdefProperties() {
		if (defProperties == null) {
			if (mdParser == null)
				return new PropertyInfo[0];
			defProperties = mdParser.GetPropertyArray(propertyIndex,
					propertyCount);
			for (int i = 0; i < defProperties.length; i++) {
				defProperties[i].set_DeclaringType(this);
			}
		}
		return defProperties;
	}

	/**
	 * Resolves typeName in assemblyName without throwing on a missing type and matching case
	 * exactly.
	 */
	public static Type GetType(String typeName, String assemblyName) {
		return GetType(typeName, false, false, assemblyName);
	}

	public static Type GetType(String typeName) throws Exception {

		throw new exception("\n please call : Type.GetType(typeName, assemblyName) -------------- ");
	}

	public static Type GetType(String typeName, boolean throwOnError,
			String assemblyName) {
		return GetType(typeName, throwOnError, false, assemblyName);
	}

	/**
	 * Validates the name, splits off an assembly part, loads the assembly and asks it for the
	 * type, falling back to mscorlib when the caller named no assembly inside typeName. Failures
	 * either throw or return null, depending on throwOnError.
	 */
	public static Type GetType(String typeName, boolean throwOnError,
			boolean ignoreCase, String assemblyName) {
		if (typeName == null) {
			throw new ArgumentNullException("className",
					"String reference not set to an instance of a String.");
		}
		// Empty names and names starting with a NUL character are rejected.
		if (typeName.length() == 0 || typeName.startsWith("\0"))
			throw new ArgumentException(
					"String cannot have zero length.");
		if (typeName.length() > 1023) {
			throw new ArgumentException(
					"Type name was too long.  The fully qualified type name must be less than 1,024 characters.");
		}
		// An assembly part after the first comma overrides assemblyName; e.g.
		// "System.Reflection.DefaultMemberAttribute,mscorlib" gives the type
		// "System.Reflection.DefaultMemberAttribute" and the assembly "mscorlib". Because index
		// must be above 0, a leading comma is not treated as a separator.
		int index = typeName.indexOf(',');
		boolean isAss = false;
		if (index > 0) {
			assemblyName = typeName.substring(index + 1).trim();
			typeName = typeName.substring(0, index);
			isAss = true;
		}
		// Only the simple assembly name is kept, cutting any text after its first comma, such as
		// version parts; when typeName held no comma, assemblyName must be non-null here.
		index = assemblyName.indexOf(',');
		if (index > 0) {
			assemblyName = assemblyName.substring(0, index);
		}
		Assembly ass = null;
		try {
			ass = Assembly.Load(assemblyName);
		} catch (FileNotFoundException exp) {
			if (throwOnError) {
				throw exp;
			}
			return null;
		}

		// Assembly.Load gives null for an assembly it cannot find: the type is then unknown too.
		Type type = ass == null ? null : ass.GetType(typeName, false, ignoreCase);
		// The mscorlib fallback runs only when the caller did not name an assembly inside
		// typeName.
		if (type == null && !isAss) {
			try {
				ass = Assembly.Load(AN_iNET);
			} catch (FileNotFoundException exp) {
				if (throwOnError) {
					throw exp;
				}
				return null;
			}
			type = ass.GetType(typeName, false, ignoreCase);
		}
		// An unresolved type either throws TypeLoadException naming the assembly or raises the
		// current domain's type-resolve event and returns null.
		if (type == null) {
			if (throwOnError) {
				throw new TypeLoadException("Could not load type "
						+ typeName + " from assembly " + (ass == null ? assemblyName : ass));
			}
			AppDomain.get_CurrentDomain().OnTypeResolveEvent(typeName);
			return null;
		}
		return type;
	}

	/**
	 * Maps a Java class to its Type, returning the cached one when present. A null class throws
	 * TypeLoadException.
	 */
	public static Type GetType(Class c) {

		if (c == null) {
 
			throw new TypeLoadException();
		}
		Type type = null;
		
		// void.class is handled before the cache lookup: it maps to System.Void, whose peer is set
		// on every call.
		if(c.equals(void.class))
		{
			
		    type =  Assembly.Load(Type.AN_iNET).GetType("System.Void");
		    type._javapeer  =   (voidPeerClass==null)?(voidPeerClass = Type.classForName("system.VOid")):voidPeerClass; 
		    
		    return type;
		}
		
		type = (Type) loadedTypesforClass.get(c);
		if (type != null)
			return type;

		// Array names come from the innermost component type, and each extra level of a Java
		// nested array adds a comma, so int[][] becomes the element name plus "[,]", which
		// GetArrayRank reads as rank 2.
		if (c.isArray()) {
			Class savecls0 = c;
			String str = "[";

			c = c.getComponentType();
			while (c.isArray()) {
				str += ",";
				c = c.getComponentType();
			}
			str += "]";
			Type temp = GetType(c);
			type = new Type();
			type.set_Name(temp.get_Name() + str);
			type.set_BaseType("System.Array");
			type._javapeer = savecls0;
			type.eleType = temp;
			loadedTypesforClass.put(savecls0, type);
			return type;
		} else {
			Class savecls = c;
			// The class is first converted to its peer, e.g. java.lang.String to system.string;
			// Object maps to the System.Object type from mscorlib.
			c = Type.Convertclass(c, false);
			if (c == (objectPeerClass == null ? (objectPeerClass = Type.classForName("system.Objectpeer"))
							: objectPeerClass)) {
				type = GetType("System.Object", true, Type.AN_iNET);
				type._javapeer = c;
				loadedTypesforClass.put(c, type);
				return type;
			}

			// Java inner-class '$' separators become '+', the nested-type separator that
			// get_FullName produces.
			String typeName = c.getName().replace('$', '+');

			// In a web app, page classes whose names contain _aspx, _asmx or _ascx move to the
			// _ASP namespace, e.g. a.b.default_aspx becomes _ASP.default_aspx.
			if (isWebApp
					&& (typeName.indexOf("_aspx") > 0
							|| typeName.indexOf("_asmx") > 0 || typeName
							.indexOf("_ascx") > 0)) {
				int index = typeName.lastIndexOf('.');
				if (index > 0) {
					typeName = "_ASP" + typeName.substring(index);
				} else {
					typeName = "_ASP" + "." + typeName;
				}
			}

			// The assembly is named by a static AN_iNET field on the peer class; a class without
			// one gives null, and nothing is cached for it.
			String assemblyName = null;
			try {
				Field field = c.getDeclaredField("AN_iNET");
				assemblyName = (String) field.get(null);
			} catch (Exception e) {

				String theClassName = c.getName();
				String resName = theClassName.indexOf('.') > 0 ? theClassName
						.substring(theClassName.lastIndexOf('.') + 1)
						: theClassName;

				return null;
			}
			// The lookup ignores case and throws on failure; the result is cached under the class
			// originally passed, not the converted peer.
			type = GetType(typeName, true, true, assemblyName);
			type._javapeer = c;
			loadedTypesforClass.put(savecls, type);

			return type;
		}
	}

	public static Class Convertclass(Class cls) {
		return Convertclass(cls, false);
	}

	/**
	 * With tojava true, maps peer classes to Java classes: system.VOid to void, system.Objectpeer
	 * and system.string to java.lang.Object and java.lang.String, and numeric, char and boolean
	 * peers to primitives. With tojava false, maps Java primitives and their wrapper classes back
	 * to peers.
	 */
	public static Class Convertclass(Class cls, boolean tojava) {

		if (tojava) {
			if (cls == (voidPeerClass == null ? (voidPeerClass = Type
					.classForName("system.VOid")) : voidPeerClass)) {
				return void.class;
			}
			if (cls == (objectPeerClass == null ? (objectPeerClass = Type.classForName("system.Objectpeer"))
					: objectPeerClass)) {
				return javaObjectClass == null ? (javaObjectClass = Type
						.classForName("java.lang.Object")) : javaObjectClass;
			}
			if (cls == (stringPeerClass == null ? (stringPeerClass = Type
					.classForName("system.string")) : stringPeerClass)) {
				return javaStringClass == null ? (javaStringClass = Type.classForName("java.lang.String"))
						: javaStringClass;
			}
			// Signed and unsigned peers map to the same primitive, so the round trip loses that:
			// system.UInt32 gives int here, and int gives system.Int32 in the other direction.
			if (cls == (int32Class == null ? (int32Class = Type.classForName("system.Int32"))
					: int32Class)
					|| cls == (uint32Class == null ? (uint32Class = Type
							.classForName("system.UInt32"))
							: uint32Class)) {
				return int.class;
			}
			if (cls == (netByteClass == null ? (netByteClass = Type
					.classForName("system.BYte")) : netByteClass)
					|| cls == (sbyteClass == null ? (sbyteClass = Type
							.classForName("system.SByte")) : sbyteClass)) {
				return byte.class;
			}
			if (cls == (charPeerClass == null ? (charPeerClass = Type
					.classForName("system.Char")) : charPeerClass)) {
				return char.class;
			}
			if (cls == (boolPeerClass == null ? (boolPeerClass = Type
					.classForName("system.BOolean")) : boolPeerClass)) {
				return boolean.class;
			}
			if (cls == (int16Class == null ? (int16Class = Type
					.classForName("system.Int16")) : int16Class)
					|| cls == (uint16Class == null ? (uint16Class = Type
							.classForName("system.UInt16")) : uint16Class)) {
				return short.class;
			}
			if (cls == (doublePeerClass == null ? (doublePeerClass = Type
					.classForName("system.DOuble")) : doublePeerClass)) {
				return double.class;
			}
			if (cls == (singleClass == null ? (singleClass = Type
					.classForName("system.Single")) : singleClass)) {
				return float.class;
			}
			if (cls == (int64Class == null ? (int64Class = Type
					.classForName("system.Int64")) : int64Class)
					|| cls == (uint64Class == null ? (uint64Class = Type
							.classForName("system.UInt64")) : uint64Class)) {
				return long.class;
			}
			// Classes without a mapping are returned unchanged in both directions.
			return cls;
		} else {

			if (cls == (javaObjectClass == null ? (javaObjectClass = Type
					.classForName("java.lang.Object")) : javaObjectClass)) {
				return objectPeerClass == null ? (objectPeerClass = Type.classForName("system.Objectpeer"))
						: objectPeerClass;
			}
			if (cls == (javaStringClass == null ? (javaStringClass = Type
					.classForName("java.lang.String")) : javaStringClass)) {
				return stringPeerClass == null ? (stringPeerClass = Type
						.classForName("system.string")) : stringPeerClass;
			}
			if (cls == int.class
					|| cls == (javaIntegerClass == null ? (javaIntegerClass = Type
							.classForName("java.lang.Integer"))
							: javaIntegerClass)) {
				return int32Class == null ? (int32Class = Type
						.classForName("system.Int32")) : int32Class;
			}
			if (cls == byte.class
					|| cls == (javaByteClass == null ? (javaByteClass = Type
							.classForName("java.lang.Byte")) : javaByteClass)) {
				return netByteClass == null ? (netByteClass = Type
						.classForName("system.BYte")) : netByteClass;
			}
			if (cls == char.class
					|| cls == (javaCharacterClass == null ? (javaCharacterClass = Type
							.classForName("java.lang.Character"))
							: javaCharacterClass)) {
				return charPeerClass == null ? (charPeerClass = Type
						.classForName("system.Char")) : charPeerClass;
			}
			if (cls == boolean.class
					|| cls == (javaBooleanClass == null ? (javaBooleanClass = Type
							.classForName("java.lang.Boolean"))
							: javaBooleanClass)) {
				return boolPeerClass == null ? (boolPeerClass = Type
						.classForName("system.BOolean")) : boolPeerClass;
			}
			if (cls == double.class
					|| cls == (javaDoubleClass == null ? (javaDoubleClass = Type
							.classForName("java.lang.Double"))
							: javaDoubleClass)) {
				return doublePeerClass == null ? (doublePeerClass = Type
						.classForName("system.DOuble")) : doublePeerClass;
			}
			if (cls == float.class
					|| cls == (javaFloatClass == null ? (javaFloatClass = Type
							.classForName("java.lang.Float"))
							: javaFloatClass)) {
				return singleClass == null ? (singleClass = Type
						.classForName("system.Single")) : singleClass;
			}
			if (cls == short.class
					|| cls == (javaShortClass == null ? (javaShortClass = Type
							.classForName("java.lang.Short"))
							: javaShortClass)) {
				return int16Class == null ? (int16Class = Type
						.classForName("system.Int16")) : int16Class;
			}
			if (cls == long.class
					|| cls == (javaLongClass == null ? (javaLongClass = Type
							.classForName("java.lang.Long")) : javaLongClass)) {
				return int64Class == null ? (int64Class = Type
						.classForName("system.Int64")) : int64Class;
			}
			if (cls == void.class) {
				return voidPeerClass == null ? (voidPeerClass = Type.classForName("system.VOid")) : voidPeerClass;
			}
			return cls;
		}
	}

	/**
	 * Each element must be non-null, since its runtime class is taken; Types are resolved and
	 * cached through GetType(Class).
	 */
	public static Type[] GetTypeArray(Object[] args) {
		if (args == null) {
			throw new ArgumentNullException();
		}
		Type[] ts = new Type[args.length];
		for (int i = 0; i < args.length; i++) {
			ts[i] = GetType(args[i].getClass());
		}
		return ts;
	}

	/**
	 * Compares the type's class with each peer class by identity; a null type gives Empty, and
	 * anything unmatched that is not an enum gives Object.
	 */
	public static TypeCode GetTypeCode(Type type) {
		if (type == null) {
			return TypeCode.Empty;
		}
		if (type.get_Class() == (boolPeerClass == null ? (boolPeerClass = Type
				.classForName("system.BOolean")) : boolPeerClass))
			return TypeCode.Boolean;

		if (type.get_Class() == (netByteClass == null ? (netByteClass = Type
				.classForName("system.BYte")) : netByteClass))
			return TypeCode.Byte;

		if (type.get_Class() == (charPeerClass == null ? (charPeerClass = Type
				.classForName("system.Char")) : charPeerClass))
			return TypeCode.Char;

		if (type.get_Class() == (dateTimeClass == null ? (dateTimeClass = Type.classForName("system.DateTime"))
				: dateTimeClass))
			return TypeCode.DateTime;

		if (type.get_Class() == (dbNullClass == null ? (dbNullClass = Type
				.classForName("system.DBNull")) : dbNullClass))
			return TypeCode.DBNull;

		if (type.get_Class() == (decimalClass == null ? (decimalClass = Type.classForName("system.Decimal"))
				: decimalClass))
			return TypeCode.Decimal;

		if (type.get_Class() == (doublePeerClass == null ? (doublePeerClass = Type
				.classForName("system.DOuble")) : doublePeerClass))
			return TypeCode.Double;

		if (type.get_Class() == (int16Class == null ? (int16Class = Type
				.classForName("system.Int16")) : int16Class))
			return TypeCode.Int16;

		if (type.get_Class() == (int32Class == null ? (int32Class = Type
				.classForName("system.Int32")) : int32Class))
			return TypeCode.Int32;

		if (type.get_Class() == (int64Class == null ? (int64Class = Type
				.classForName("system.Int64")) : int64Class))
			return TypeCode.Int64;

		if (type.get_Class() == (uint16Class == null ? (uint16Class = Type
				.classForName("system.UInt16")) : uint16Class))
			return TypeCode.UInt16;

		if (type.get_Class() == (uint32Class == null ? (uint32Class = Type
				.classForName("system.UInt32")) : uint32Class))
			return TypeCode.UInt32;

		if (type.get_Class() == (uint64Class == null ? (uint64Class = Type
				.classForName("system.UInt64")) : uint64Class))
			return TypeCode.UInt64;

		if (type.get_Class() == (sbyteClass == null ? (sbyteClass = Type
				.classForName("system.SByte")) : sbyteClass))
			return TypeCode.SByte;

		if (type.get_Class() == (singleClass == null ? (singleClass = Type
				.classForName("system.Single")) : singleClass))
			return TypeCode.Single;

		if (type.get_Class() == (stringPeerClass == null ? (stringPeerClass = Type
				.classForName("system.string")) : stringPeerClass)) {
			return TypeCode.String;
		}

		// Enums report the code of the type of their value__ field, found with the default flags.
		if (type.get_IsEnum())
			return GetTypeCode(type.GetField("value__").get_FieldType());

		return TypeCode.Object;
	}

	public static Type GetTypeFromCLSID(Guid clsid) {
		return null;
	}

	public static Type GetTypeFromCLSID(Guid clsid, String server) {
        return GetTypeFromCLSID(clsid);
	}

	public static Type GetTypeFromCLSID(Guid clsid, String server,
			boolean throwOnError) {
		return GetTypeFromCLSID(clsid);
	}

	/**
	 * Returns the Type the handle was built from; get_TypeHandle builds handles from this.
	 */
	public static Type GetTypeFromHandle(RuntimeTypeHandle handle) {
		if (handle == null) {
			throw new ArgumentNullException();
		}

		return handle.source;
	}

	public static Type GetTypeFromProgID(String progID) {

		return null;
	}

	public static Type GetTypeFromProgID(String progID, boolean throwOnError) {
		return GetTypeFromProgID(progID);
	}

	public static Type GetTypeFromProgID(String progID, String server) {
        return GetTypeFromProgID(progID);
	}

	public static Type GetTypeFromProgID(String progID, String server,
			boolean throwOnError) {
		return GetTypeFromProgID(progID);
	}

	public static RuntimeTypeHandle GetTypeHandle(Object o) {

		if (o == null) {
			throw new ArgumentNullException();
		}
		return new RuntimeTypeHandle(o);
	}

	public String ToString() {

		return get_FullName();
	}

	public boolean get_HasProxyAttribute() {
		return false;
	}

	public Object InvokeMember(String name, BindingFlags invokeAttr,
			Binder binder, Object target, Object[] args, CultureInfo culture) {
		return InvokeMember(name, invokeAttr, binder, target, args, null,
				culture, null);
	}

	public Object InvokeMember(String name, BindingFlags invokeAttr,
			Binder binder, Object target, Object[] args) {
		return InvokeMember(name, invokeAttr, binder, target, args, null, null,
				null);
	}

	/**
	 * Checks the invoke flags, fills in default search flags, collects candidates with
	 * GetMembersByName, then either reads or writes a field directly or lets the binder choose a
	 * method or constructor and invokes it.
	 */
	public Object InvokeMember(String name, BindingFlags invokeAttr,
			Binder binder, Object target, Object[] args,
			ParameterModifier[] modifiers, CultureInfo culture,
			String[] namedParameters) {
		int invokea = (int) invokeAttr.value__;
		// 0x3f00 covers the invoke-kind bits tested below, and at least one of them is required.
		if ((invokea & 0x3f00) == 0) {
			throw new ArgumentException("Must specify binding flags describing the invoke operation required.");
		}
		// CreateInstance (0x200) may not be combined with any other bit in 0xfd00, a mask that
		// leaves out 0x200 itself.
		if (((invokea & 0x200) != 0)
				&& ((invokea & 0xfd00) != 0)) {
			throw new ArgumentException("Cannot specify both CreateInstance and another access type.");
		}
		if ((invokea & 0xc00) == 3072) {
			throw new ArgumentException("Cannot specify both Get and Set on a field.");
		}
		if ((invokea & 0x3000) == 12288) {
			throw new ArgumentException("Cannot specify both Get and Set on a property.");
		}
		// When neither 4 nor 8 is set, both are added, so instance and static members are
		// searched; when neither 0x10 nor 0x20 is set, only 0x10 is added, so public members are
		// the default.
		if ((invokea & 0xc) == 0) {
			invokea |= 0xc;
			invokeAttr = new BindingFlags(invokea);
		}
		if ((invokea & 0x30) == 0) {
			invokea |= 0x10;
			invokeAttr = new BindingFlags(invokea);
		}
		if (binder == null) {
			binder = get_DefaultBinder();
		}

		int argArrLen = 0;
		if (args != null) {
			argArrLen = args.length;
		}

		ByrefPtr ptr = new ByrefPtr(0);
		// ptr comes back with value 1 and obj set to the field when a field matched the name.
		MethodBase[] MethodBaseList = GetMembersByName(name, invokeAttr,
				argArrLen, false, ptr);

		if (args == null) {
			args = new Object[0];
		}
		// No callable member is left and a field get or set was requested, so the field is used
		// directly: bit 0x400 reads it and takes no arguments, otherwise exactly one argument is
		// stored into it.
		if ((MethodBaseList.length == 0) && ((invokea & 0xc00) != 0)) {
			FieldInfo fi = (FieldInfo) ptr.obj;
			if ((invokea & 0x400) != 0) {
				if (argArrLen != 0) {
					throw new ArgumentException("No arguments can be provided to Get a field value.");
				}
				// If they request the field, give it to them.
				return fi.GetValue(target);
			} else {
				// Special case the set field
				if (argArrLen != 1) {
					throw new ArgumentException("Only the field value can be specified to set a field value.");
				}
				fi.SetValue(target, args[0], invokeAttr, binder, culture);
				return null;
			}
		}

		// Binding works on a copy so that changes the binder makes stay out of the caller's array;
		// methods are invoked with that copy.
		Object[] argcp = new Object[args.length];
		if (argcp.length > 0) {
			System.arraycopy(args, 0, argcp, 0, args.length);
		}
		ByrefPtr bindPtr = new ByrefPtr(null);
		ByrefPtr statePtr = new ByrefPtr(null);
		MethodBase MBase = binder.BindToMethod(invokeAttr, MethodBaseList,
				argcp, bindPtr, modifiers, culture, namedParameters, null,
				statePtr);
		Object objState = statePtr.obj;

		// The binder found no candidate that fits the arguments.
		if (MBase == null) {
			throw new MissingMemberException("NoMethodTakingXArguments2");
		}

		Object retVal;
		if (MBase instanceof MethodInfo) {
			retVal = ((MethodInfo) MBase).Invoke(target, invokeAttr, binder, argcp, culture);
		} else {
			retVal = ((ConstructorInfo) MBase).Invoke(invokeAttr, binder, args,
					culture);
		}
		return retVal;
	}

	public Object InvokeMember_IReflect(String name, BindingFlags invokeAttr,
			Binder binder, Object target, Object[] args,
			ParameterModifier[] modifiers, CultureInfo culture,
			String[] namedParameters) {
		return InvokeMember(name, invokeAttr, binder, target, args, modifiers,
				culture, namedParameters);

	}

	/**
	 * Clears every other entry whose declaring type is an ancestor of declare, and returns how
	 * many it cleared. E.g. a field Foo on Derived clears a method Foo declared on Base, since
	 * Derived is a subclass of Base.
	 */
	private static int Filter(MemberInfo[] MemList, int index, Type declare) {
		int rep = 0;
		int len = MemList.length;
		for (int i = 0; i < len; i++) {
			if (index != i) {
				if (MemList[i] != null) {
					if (declare.IsSubclassOf(MemList[i].get_DeclaringType())) {
						MemList[i] = null;
						rep++;
					}
				}
			}
		}
		return rep;
	}

	/**
	 * Turns the named members into invocable candidates: fields are recorded in ptr and removed,
	 * hide-by-name members clear same-named members of ancestors, properties are replaced by the
	 * requested accessor, and nested types are removed. repeatCount counts every slot cleared or
	 * left non-invocable, and the result is checked for missing methods or fields before it is
	 * compacted.
	 */
	private MethodBase[] GetMembersByName(String name,
			BindingFlags invokeAttr, int argCnt, boolean ContainsFields,
			ByrefPtr ptr) {

		MemberInfo memInfo;
		MethodInfo methodInfo;
		PropertyInfo prInfo;
		int repeatCount = 0; // count of fields and non invocable members

		int invokea = (int) invokeAttr.value__;

		// CreateInstance skips name lookup: every constructor passing the flags is a candidate.
		if ((invokea & 0x200) != 0) {
			return GetConstructors(invokeAttr);
		}

		// An empty name means the default member, or ToString when the type declares none; a null
		// name is passed on and rejected by GetMember.
		if (name != null && name.length() == 0) {
			name = GetDefaultMemberName();
			if (name == null) {
				name = "ToString";
			}
		}

		// value 0 means no field matched yet; the field branch below sets it to 1.
		ptr.value = (double) 0;
		// GetMember returns a fresh array with fields first, so fields are handled, and can hide
		// ancestors' members, before any method is looked at.
		MemberInfo[] MemList = GetMember(name, invokeAttr);
		int memlen = MemList.length;
		for (int index = 0; index < memlen; index++) {
			memInfo = MemList[index];
			if (memInfo == null)
				continue;
			// A field is never a MethodBase, so it is removed after
			// hiding any same-named members declared in ancestors of its declaring type.
			if (memInfo.get_MemberType().value__ == MemberTypes.Field.value__) {
				ptr.value = (double) 1;
				ptr.obj = memInfo;
				repeatCount += Filter(MemList, index, memInfo.get_DeclaringType());
				MemList[index++] = null;
				repeatCount++;
			}
			// In case of methods, check the argument count and the invocation
			// flag
			else if (memInfo.get_MemberType().value__ == MemberTypes.Method.value__) {
				methodInfo = (MethodInfo) memInfo;

				// For virtual call sites that are hidden by fully hidden slots,
				// we filter out by checking for depth.
				if (!methodInfo.get_IsHideBySig()
						&& (!methodInfo.get_IsVirtual() || (methodInfo
								.get_Attributes().value__ & 0x100L) != 0L
								|| (methodInfo
										.GetBaseDefinition().get_Attributes().value__ & 0x100L) != 0L)) {
					repeatCount += Filter(MemList, index, memInfo.get_DeclaringType());
				}
			} else if (memInfo.get_MemberType().value__ == MemberTypes.Property.value__) {
				// The Property if hiding by name and non virtual.
				prInfo = (PropertyInfo) memInfo;

				// Checks the getter and then the setter; either accessor hiding by name clears
				// same-named members of ancestors.
				for (int i = 1; i <= 2; i++) {
					if (i == 1)
						methodInfo = prInfo.GetGetMethod(true);
					else
						methodInfo = prInfo.GetSetMethod(true);

					if (methodInfo != null) {
						if (!methodInfo.get_IsHideBySig()
								&& (!methodInfo.get_IsVirtual() || (methodInfo
										.get_Attributes().value__ & 0x100L) != 0L)) {
							repeatCount += Filter(MemList, index, memInfo.get_DeclaringType());
						}
					}
				}

				// Get the invoked member base on the invokeAttr, for the case of
				// the hiding members inside one Type
				if ((invokea & 0x1000) != 0)
					methodInfo = prInfo.GetGetMethod(true);
				else if ((invokea & 0x2000) != 0)
					methodInfo = prInfo.GetSetMethod(true);
				else
					methodInfo = null;
				// Without an accessor of the requested kind (bit 0x1000 getter, 0x2000 setter) the
				// property counts as removed, and its slot is set to null.
				if (methodInfo == null)
					repeatCount++;
				MemList[index] = methodInfo;
			}
			// The repeatCount is used for the inner cycle of hiding members
			else if (memInfo.get_MemberType().value__ == MemberTypes.NestedType.value__) {
				// If every other member is already counted out, a nested type is all that matched
				// the name, and the call is rejected.
				repeatCount += Filter(MemList, index, memInfo.get_DeclaringType());
				if (repeatCount == memlen - 1) {
					throw new ArgumentException("Argument_IllegalNestedType2", name);
				}
				MemList[index] = null;
				repeatCount++;
			}
		}

		// If we are left with properties && methods and no selection we should
		// fail.
		if (repeatCount == memlen
				&& ((invokea & 0x3100) != 0)
				&& (ptr.value == 0 || (invokea & 0xc00) == 0)) {
			// Everything was removed while a method or property call was requested; this is an
			// error unless a field matched and a field access was requested too.
			throw new MissingMethodException("Method " + get_Name() + "." + name + " not found.");
		}

		// If we are left with fields and no selection we should fail
		if (ptr.value == 0
				&& (invokea & 0xc00) != 0
				&& (repeatCount == memlen || (invokea & 0x3100) == 0)) {
			// A field access was requested but no field matched, and nothing callable is left or
			// no method or property call was requested.
			throw new MissingFieldException("Field " + get_Name() + "." + name + " not found.");
		}

		// Sized as memlen minus repeatCount, so repeatCount must equal the number of cleared
		// slots; each clearing above adds one to it.
		MethodBase[] MthdBase = new MethodBase[(memlen - repeatCount)];

		int metIndex = 0;
		for (int i = 0; i < memlen; i++) {
			if (MemList[i] != null) {
				MthdBase[metIndex++] = (MethodBase) MemList[i];
			}
		}
		return MthdBase;
	}

	public static boolean IsArray(Object obj) {
		return obj.getClass().isArray();
	}

	/**
	 * By-ref status must match on both sides, then the Java classes decide; T and T& compare their
	 * elements' classes, since get_Class follows eleType for by-ref types.
	 */
	public boolean IsAssignableFrom(Type c) {
		if ((get_IsByRef() && c.get_IsByRef())
				|| (get_IsByRef() == false && c.get_IsByRef() == false)) {
			return get_Class().isAssignableFrom(c.get_Class());
		} else {
			return false;
		}
	}

	public boolean IsAssignableFrom(Class c) {
		return get_Class().isAssignableFrom(c);
	}

	public boolean IsInstanceOfType(Object o) {
		return get_Class().isInstance(o);
	}

	public boolean IsSubclassOf(Type c) {
		return IsSubclassOf(c.get_Class());
	}

	/**
	 * Walks the base chain comparing Java classes; the type's own class gives false, so the test
	 * is strict.
	 */
	public boolean IsSubclassOf(Class c) {
		if (get_Class() == c)
			return false;
		Type t = get_BaseType();
		while (t != null) {
			if (t.get_Class() == c) {
				return true;
			}
			t = t.get_BaseType();
		}
		return false;
	}

	public static String Convert(String typename, boolean toinet) {
		return Convert(typename, toinet, false);
	}

	/**
	 * With toinet true, searches the .NET names in column 0 and returns the Java class name from
	 * column 1, e.g. "System.String" gives "system.string"; with false, the reverse. A name not in
	 * the table is returned unchanged.
	 */
	private static String Convert(String typename, boolean toinet,
			boolean ignoreCase) {
		int index = 1;
		if (toinet) {
			index = 0;
		}
		for (int i = 0; i < typeNames.length; i++) {
			if (ignoreCase ? typename.equalsIgnoreCase(typeNames[i][index])
					: typename.equals(typeNames[i][index])) {
				index = (index == 0 ? 1 : 0);
				return typeNames[i][index];
			}

		}
		return typename;
	}

	/**
	 * Resolves the Java peer lazily: by-ref types use their element's class, array types build an
	 * array class, and other types load the class named by their full name.
	 */
	public Class get_Class() {
		if (isRef)
			return eleType.get_Class();
		if (_javapeer == null) {
			if (!get_HasElementType()) {
				try {

					// Types produced by the emitter are loaded through TypeBuilder's loader, with
					// '+' turned back into '$'.
					if ((mdParser).isGen) {

						return _javapeer = TypeBuilder.loader.loadClass(get_FullName()
								.replace('+', '$'));
					}

					_javapeer = getClassByName(
							typeNameToNetclassName(get_FullName(), false));
				} catch (Exception e) {
					// When the name lookup throws, the parser's getRealClass is tried; if that
					// also fails the error is printed and _javapeer stays null, so a later call
					// tries again.
					try {
						_javapeer = mdParser.getRealClass(get_FullName(),true);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} else {
				// Array peers come from an instance with zero-length dimensions, one per rank,
				// over the element's Java class; e.g. rank 2 over System.Int32 gives int[][].
				Type t = GetElementType();
				int len = GetArrayRank();
				int[] lens = new int[len];

				_javapeer = Array.newInstance(t
						.get_JavaClass(), lens).getClass();
			}
		}
		return _javapeer;
	}

	/**
	 * Stores the peer form, so passing java.lang.String stores system.string.
	 */
	public void set_Class(Class c) {
		_javapeer = Convertclass(c, false);
	}

	/**
	 * Java-side class for this type, e.g. int for System.Int32 and java.lang.String for
	 * System.String.
	 */
	public Class get_JavaClass() {
		return Convertclass(get_Class(), true);
	}

	/**
	 * Falls back to the current web application's class loader when the default lookup throws.
	 * Outside a web request the default lookup's exception is thrown.
	 */
	public static Class getClassByName(String className) throws Exception {
		Class cls;
		try {

			cls = Class.forName(className);
		} catch (Exception ex) {
			if (HttpContext.get_Current() == null)
				throw ex;
			ClassLoader loader = HttpContext.get_Current()
					.get_ApplicationInstance().currentClassLoader;
			cls = loader.loadClass(className);

		}

		return cls;
	}

	/**
	 * Turns a .NET full name into the Java class name of its implementation. E.g.
	 * "System.Collections.Hashtable" gives "system.Collections.hashtable" from the table, and
	 * "System.Text.Foo+Bar" gives "system.Text.Foo$Bar" by lowering the leading S; spaces become
	 * underscores.
	 */
	public static String typeNameToNetclassName(String typeName,
			boolean ignoreCase) {

		// Names already in Java class form are returned as they are.
		if (typeName.startsWith("system.")) {
			return typeName;
		}

		if (ignoreCase
				? typeName.equalsIgnoreCase("System.Object")
						: typeName.equals("System.Object")) {
			return "system.Objectpeer";
		}

		// The nested part after the first '+' is set aside as "$"-separated text so that only the
		// outer name is looked up in the table.
		int index = typeName.indexOf('+');
		String subclass = "";
		if (index != -1) {
			subclass = "$"
					+ typeName.substring(index + 1).replace('+', '$');
			typeName = typeName.substring(0, index);
		}

		typeName = Convert(typeName, true, ignoreCase);

		typeName = typeName + subclass;
		if (typeName.startsWith("System.")) {
			typeName = "s" + typeName.substring(1);
		}

		typeName = typeName.replace(' ', '_');

		return typeName;

	}

	/**
	 * Like typeNameToNetclassName, except that System.Object and System.String map to the
	 * java.lang classes rather than to their peers.
	 */
	public static String typeNameToclassName(String typeName) {
		if (typeName.equals("System.Object")) {
			return "java.lang.Object";
		}

		if (typeName.equals("System.String")) {
			return "java.lang.String";
		}
		return typeNameToNetclassName(typeName, false);

	}

	public void set_IsRef(boolean ref) {
		isRef = ref;
	}

	/**
	 * Array types still holding the default flags get fixed array flags once, which are then kept
	 * in attributes; by-ref types and types whose flags were set keep their own.
	 */
	protected TypeAttributes GetAttributeFlagsImpl() {

		if (!isRef && eleType != null && attributes == TypeAttributes.Class) {
			// arrays are Serializable | Public | Sealed
			attributes = new TypeAttributes(8449L);
			return attributes;
		}
		return attributes;
	}

	/**
	 * Searches only constructors declared on this type, returning the first that passes the flags
	 * and whose parameter types all equal the given ones by full name. A null types array, or a
	 * null entry reached while comparing, throws ArgumentNullException; no match gives null.
	 */
	protected ConstructorInfo GetConstructorImpl(BindingFlags bindingAttr,
			Binder binder, CallingConventions callConvention, Type[] types,
			ParameterModifier[] modifiers) {
		if (types == null) {
			throw new ArgumentNullException("types");
		}

		ConstructorInfo[] consMeths = this.GetdefConstructors();
		int id = 0;

		int batt = (int) bindingAttr.value__;

		int i, j;
		for (i = 0; i < consMeths.length; i++) {

			if (HasBindingFlags(consMeths[i], batt)) {
				ParameterInfo[] params = consMeths[i].GetParameters();
				if (params.length == types.length) {
					for (j = 0; j < types.length; j++) {
						if (types[j] == null) {
							throw new ArgumentNullException("types");
						}
						if (!types[j].Equals(params[j].get_ParameterType())) {
							break;
						}
					}
					if (j == types.length) {

						return consMeths[i];
					}
				}
			}

		}
		return null;
	}

	/**
	 * Rejects a null types array, then matches by name, flags and parameter full names through
	 * InternalGetMethod.
	 */
	protected MethodInfo GetMethodImpl(String name, BindingFlags bindingAttr,
			Binder binder, CallingConventions callConvention, Type[] types,
			ParameterModifier[] modifiers) {
		if (types == null) {
			throw new ArgumentNullException("Value cannot be null");
		} else {
			return this.InternalGetMethod(name, bindingAttr, binder,
					callConvention, types, modifiers);
		}
	}

	protected boolean HasElementTypeImpl() {
		return (eleType != null);
	}

	/**
	 * By-ref types have an element type but are not arrays.
	 */
	protected boolean IsArrayImpl() {
		if (!isRef)
			return eleType != null;
		return false;
	}

	protected boolean IsByRefImpl() {
		return isRef;
	}

	protected boolean IsCOMObjectImpl() {

		return ((this.get_Attributes().value__ & 0x1000L) != 0L);

	}

	/**
	 * True for system.ContextBoundObject itself as well as its subclasses; IsMarshalByRefImpl does
	 * the same for system.MarshalByRefObject.
	 */
	protected boolean IsContextfulImpl() {
		return IsSubclassOf(contextBoundObjectClass == null ? (contextBoundObjectClass = Type
				.classForName("system.ContextBoundObject"))
				: contextBoundObjectClass)
				|| get_Class() == (contextBoundObjectClass == null ? (contextBoundObjectClass = Type
						.classForName("system.ContextBoundObject"))
						: contextBoundObjectClass);
	}

	protected boolean IsMarshalByRefImpl() {
		return IsSubclassOf(marshalByRefObjectClass == null ? (marshalByRefObjectClass = Type
				.classForName("system.MarshalByRefObject"))
				: marshalByRefObjectClass)
				|| get_Class() == (marshalByRefObjectClass == null ? (marshalByRefObjectClass = Type.classForName("system.MarshalByRefObject"))
						: marshalByRefObjectClass);
	}

	/**
	 * Pointer types are recognised only by a trailing '*' in the full name.
	 */
	protected boolean IsPointerImpl() {
		return get_FullName().endsWith("*") ? true : false;
	}

	/**
	 * Decided by full name alone: a type is primitive only if its full name is one of these
	 * twelve.
	 */
	protected boolean IsPrimitiveImpl() {
		String name = get_FullName();
		return (name.equals("System.Boolean") || name.equals("System.Byte")
				|| name.equals("System.SByte") || name.equals("System.Int16")
				|| name.equals("System.UInt16") || name.equals("System.Int32")
				|| name.equals("System.Int64") || name.equals("System.UInt32")
				|| name.equals("System.UInt64") || name.equals("System.Char")
				|| name.equals("System.Double") || name.equals("System.Single"));
	}

	protected boolean IsValueTypeImpl() {
		return IsSubclassOf(valueTypeClass == null ? (valueTypeClass = Type
				.classForName("system.ValueType"))
				: valueTypeClass);
	}

	/**
	 * Wraps a missing class in NoClassDefFoundError, an unchecked error, so the peer lookups can
	 * be written inside expressions without declaring exceptions.
	 */
	static Class classForName(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError()
					.initCause(ex);
		}
	}
}
