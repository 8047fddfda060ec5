/*
 * Checks a constructor, its arguments and any named properties and fields for a custom attribute,
 * then keeps the constructor, a copy of the arguments, and the setter and field names with their
 * values. All four public constructors funnel into InitCustomAttributeBuilder, passing empty
 * arrays for the parts they omit. ValidateType decides which parameter, property and field types
 * are allowed. Create needs a completed InitCustomAttributeBuilder first; it builds the instance
 * by reflection into the public field obj, setting properties first and then fields.
 */
package system.Reflection.Emit;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Reflection.FieldInfo;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Type;
import system.environment;

/**
 * Helper class to build custom attribute.
 */
public class CustomAttributeBuilder extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	/**
	 * The constructor given to InitCustomAttributeBuilder; Create invokes it directly unless
	 * m_conTypes is set.
	 */
	public ConstructorInfo m_con;

	/**
	 * Set only when the constructor is a ConstructorBuilder, so Create uses a non-null value as
	 * the sign that it must cast and look the constructor up again.
	 */
	public Type[] m_conTypes;

	/**
	 * A fresh array filled by System.arraycopy, so replacing entries in the caller's array later
	 * does not change it; the element objects themselves are shared.
	 */
	public Object[] m_constructorArgs;

	/**
	 * Holds setter method names (from GetSetMethod(true)), not property names, because Create
	 * looks them up with GetMethod.
	 */
	public String[] m_propertyNames;

	public String[] m_fieldNames;

	/**
	 * Kept by reference, unlike the constructor arguments, so later changes to the caller's array
	 * show up in Create; the same holds for m_fieldValues.
	 */
	public Object[] m_propertyValues;

	public Object[] m_fieldValues;

	/**
	 * No named properties or fields; the one empty array serves as both value arrays, which is
	 * harmless because nothing is ever written to a zero-length array.
	 */
	public CustomAttributeBuilder(ConstructorInfo con, Object[] constructorArgs) {
		PropertyInfo[] pi = new PropertyInfo[0];
		Object[] obj = new Object[0];
		FieldInfo[] fi = new FieldInfo[0];
		InitCustomAttributeBuilder(con, constructorArgs, pi, obj, fi, obj);
	}

	public CustomAttributeBuilder(ConstructorInfo con,
			Object[] constructorArgs, PropertyInfo[] namedProperties,
			Object[] propertyValues) {
		Object[] obj = new Object[0];
		FieldInfo[] fi = new FieldInfo[0];
		InitCustomAttributeBuilder(con, constructorArgs, namedProperties,
				propertyValues, fi, obj);
	}

	public CustomAttributeBuilder(ConstructorInfo con,
			Object[] constructorArgs, FieldInfo[] namedFields, Object[] fieldValues) {
		PropertyInfo[] pi = new PropertyInfo[0];
		Object[] obj = new Object[0];
		InitCustomAttributeBuilder(con, constructorArgs, pi, obj, namedFields,
				fieldValues);
	}

	public CustomAttributeBuilder(ConstructorInfo con,
			Object[] constructorArgs, PropertyInfo[] namedProperties,
			Object[] propertyValues, FieldInfo[] namedFields,
			Object[] fieldValues) {
		InitCustomAttributeBuilder(con, constructorArgs, namedProperties,
				propertyValues, namedFields, fieldValues);
	}

	/**
	 * These three Class objects are loaded on first use inside ValidateType and then reused.
	 */
	static Class objectpeerClass;

	static Class typeClass;

	static Class stringClass;

	/**
	 * Accepts primitives, system.string, system.Type, enums, rank-one arrays whose element type is
	 * itself accepted, and exactly system.Objectpeer. For example, a jagged int[][] passes (rank
	 * 1, element int[] rank 1, element int primitive), while a two-dimensional int[,] fails.
	 */
	public boolean ValidateType(Type t) {
		Class cls = t.get_Class();
		if ((t.get_IsPrimitive()) || (cls == (stringClass == null ? (stringClass = loadClass("system.string")) : stringClass))
				|| (cls == (typeClass == null ? (typeClass = loadClass("system.Type")) : typeClass))) {
			return true;
		} else if (t.get_IsEnum()) {
			return true;
		} else if (t.get_IsArray()) {
			if (t.GetArrayRank() != 1)
				return false;
			return ValidateType(t.GetElementType());
		}
		// Compares classes with ==, so a subclass of Objectpeer that is not in the list above is
		// rejected.
		return cls == (objectpeerClass == null ? (objectpeerClass = loadClass("system.Objectpeer")) : objectpeerClass);
	}

	public void InitCustomAttributeBuilder(ConstructorInfo con,
			Object[] constructorArgs, PropertyInfo[] namedProperties,
			Object[] propertyValues, FieldInfo[] namedFields,
			Object[] fieldValues) {
		Type[] t;
		// Every argument is null-checked before any field is written; later checks run after m_con
		// and m_constructorArgs are assigned, so a failure past that point leaves those two fields
		// set.
		if (con == null)
			throw new ArgumentNullException("con");
		if (constructorArgs == null)
			throw new ArgumentNullException("constructorArgs");
		if (namedProperties == null)
			throw new ArgumentNullException("namedProperties");
		if (propertyValues == null)
			throw new ArgumentNullException("propertyValues");
		if (namedFields == null)
			throw new ArgumentNullException("namedFields");
		if (fieldValues == null)
			throw new ArgumentNullException("fieldValues");
		// Names and values are matched by index, so each pair of arrays must have equal length;
		// two named properties with one value throws here.
		if (namedProperties.length != propertyValues.length)
			throw new ArgumentException(environment
					.GetResourceString("Arg_ArrayLengthsDiffer"),
					"namedProperties, propertyValues");
		if (namedFields.length != fieldValues.length)
			throw new ArgumentException(environment
					.GetResourceString("Arg_ArrayLengthsDiffer"),
					"namedFields, fieldValues");
		// static (16) and private (1) constructors are rejected
		if ((((system.Enum) con.get_Attributes()).value__ & 16) == 16
				|| (((system.Enum) con.get_Attributes()).value__ & 7) == 1)
			throw new ArgumentException(environment
					.GetResourceString("Argument_BadConstructor"));
		// the standard calling convention (1) is required
		if ((((system.Enum) con.get_CallingConvention()).value__ & 1) != 1)
			throw new ArgumentException(environment
					.GetResourceString("Argument_BadConstructorCallConv"));
		m_con = con;
		m_constructorArgs = new Object[constructorArgs.length];
		System.arraycopy(constructorArgs, 0, m_constructorArgs, 0,
				constructorArgs.length);
		// A ConstructorBuilder supplies its parameter types directly, and a null result counts as
		// no parameters; any other constructor has its types read from its ParameterInfo list, and
		// m_conTypes is left unset.
		if (con instanceof ConstructorBuilder) {
			t = ((ConstructorBuilder) con).GetParameterTypes();
			if (t == null)
				t = new Type[0];
			m_conTypes = t;
		} else {
			ParameterInfo[] pis = con.GetParameters();
			t = new Type[pis.length];
			for (int i = 0; i < pis.length; i++)
				t[i] = pis[i].get_ParameterType();
		}
		// One argument is required per parameter, even when that argument is null.
		if (t.length != constructorArgs.length)
			throw new ArgumentException(
					environment
							.GetResourceString("Argument_BadParameterCountsForConstructor"));
		for (int i = 0; i < t.length; i++) {
			if (!ValidateType(t[i]))
				throw new ArgumentException(environment
						.GetResourceString("Argument_BadTypeInCustomAttribute"));
		}
		// A null argument skips the type check. Otherwise its type code must equal the parameter's
		// type code, or the parameter must have type code 1 and the argument's type pass
		// ValidateType.
		for (int i = 0; i < t.length; i++) {
			if (constructorArgs[i] != null) {
				int ty = (int) ((system.Enum) Type.GetTypeCode(t[i])).value__;
				Type ct = Type.GetType(constructorArgs[i].getClass());
				// a parameter with type code 1 (object) accepts any valid
				// attribute argument type
				if (ty != ((system.Enum) Type.GetTypeCode(ct)).value__
						&& ((ty != 1) || (!ValidateType(ct))))
					throw new ArgumentException(
							"Argument_BadParameterTypeForConstructor");
			}

		}
		m_propertyNames = new String[namedProperties.length];
		m_propertyValues = propertyValues;
		for (int i = 0; i < namedProperties.length; i++) {
			// A null entry in namedProperties is reported with its index; a null value is allowed
			// unless the property type is primitive.
			if (namedProperties[i] == null)
				throw new ArgumentNullException("namedProperties[" + i + "]");
			Type pt = namedProperties[i].get_PropertyType();
			if ((propertyValues[i] == null) && (pt.get_IsPrimitive()))
				throw new ArgumentNullException("propertyValues[" + i + "]");
			if (!ValidateType(pt))
				throw new ArgumentException(environment
						.GetResourceString("Argument_BadTypeInCustomAttribute"));
			if (!namedProperties[i].get_CanWrite())
				throw new ArgumentException(environment
						.GetResourceString("Argument_NotAWritableProperty"));
			// The property must belong to the attribute's declaring type: the same type, a base
			// class of it, a type that TypeBuilder.IsTypeEqual treats as equal, or a TypeBuilder
			// whose m_runtimeType is a base class. The empty branches mean the property is
			// accepted.
			if (namedProperties[i].get_DeclaringType().Equals(
					con.get_DeclaringType()))
				/* Do nothing */;
			else if (con.get_DeclaringType().IsSubclassOf(
					namedProperties[i].get_DeclaringType()))
				/* Do nothing */;
			else if (TypeBuilder.IsTypeEqual(namedProperties[i]
					.get_DeclaringType(), con.get_DeclaringType()))
				/* Do nothing */;
			else if ((namedProperties[i].get_DeclaringType() instanceof TypeBuilder)
					&& con.get_DeclaringType().IsSubclassOf(
							((TypeBuilder) namedProperties[i]
									.get_DeclaringType()).m_runtimeType))
				/* Do nothing */;
			else
				throw new ArgumentException(
						environment
								.GetResourceString("Argument_BadPropertyForConstructorBuilder"));
			// Here the value's type code must equal the property's exactly; there is no exception
			// for type code 1 as there is for constructor arguments.
			if (propertyValues[i] != null
					&& (((system.Enum) Type.GetTypeCode(Objectpeer.GetType(propertyValues[i]))).value__
							!= ((system.Enum) Type.GetTypeCode(pt)).value__))
				throw new ArgumentException(environment
						.GetResourceString("Argument_ConstantDoesntMatch"));
			// GetSetMethod(true) also finds a non-public setter, and its name is what Create
			// calls.
			m_propertyNames[i] = namedProperties[i].GetSetMethod(true)
					.get_Name();
		}
		// The field loop repeats the property checks, except that writability is not checked and
		// the field's own name is stored.
		m_fieldNames = new String[namedFields.length];
		m_fieldValues = fieldValues;
		for (int i = 0; i < namedFields.length; i++) {
			if (namedFields[i] == null)
				throw new ArgumentNullException("namedFields[" + i + "]");
			Type ft = namedFields[i].get_FieldType();
			if ((fieldValues[i] == null) && (ft.get_IsPrimitive()))
				throw new ArgumentNullException("fieldValues[" + i + "]");
			if (!ValidateType(ft))
				throw new ArgumentException(environment
						.GetResourceString("Argument_BadTypeInCustomAttribute"));
			if (namedFields[i].get_DeclaringType().Equals(
					con.get_DeclaringType()))
				/* Do nothing */;
			else if (con.get_DeclaringType().IsSubclassOf(
					namedFields[i].get_DeclaringType()))
				/* Do nothing */;
			else if (TypeBuilder.IsTypeEqual(namedFields[i].get_DeclaringType(),
					con.get_DeclaringType()))
				/* Do nothing */;
			else if ((namedFields[i].get_DeclaringType() instanceof TypeBuilder)
					&& con.get_DeclaringType().IsSubclassOf(
							((TypeBuilder) namedFields[i].get_DeclaringType())
									.m_runtimeType))
				/* Do nothing */;
			else
				throw new ArgumentException(
						environment
								.GetResourceString("Argument_BadFieldForConstructorBuilder"));
			if (fieldValues[i] != null
					&& (((system.Enum) Type.GetTypeCode(Objectpeer.GetType(fieldValues[i]))).value__
							!= ((system.Enum) Type.GetTypeCode(ft)).value__))
				throw new ArgumentException(environment
						.GetResourceString("Argument_ConstantDoesntMatch"));
			m_fieldNames[i] = namedFields[i].get_Name();
		}
	}

	/**
	 * Builds the attribute instance into obj. For a ConstructorBuilder, the constructor is looked
	 * up again with m_conTypes on the type that its module returns for the declaring type's full
	 * name, and that constructor is invoked. Properties are set first, then fields, each in array
	 * order, so a repeated name ends with its last value.
	 */
	public void Create() {/* ConstructorInfo */
		ConstructorInfo ci = m_con;
		/* Type */Type declare = ci.get_DeclaringType();
		// The cast is sound only because InitCustomAttributeBuilder sets m_conTypes just for
		// ConstructorBuilder instances.
		if (m_conTypes != null) {
			ConstructorBuilder cb = (ConstructorBuilder) ci;
			// The declaring type is resolved again from its module by full name, and the
			// constructor is then found on that type by m_conTypes.
			declare = cb.get_DeclaringType().get_Module().GetType(
					cb.get_DeclaringType().get_FullName());
			ci = declare.GetConstructor(m_conTypes);
		}
		obj = ci.Invoke(m_constructorArgs);
		// Each setter is found by name alone and invoked with a single argument, its stored value.
		for (int i = 0; i < m_propertyNames.length; i++) {
			/* MethodInfo */MethodInfo mi = declare
					.GetMethod(m_propertyNames[i]);
			mi.Invoke(obj, new Object[] { m_propertyValues[i] });
		}
		for (int i = 0; i < m_fieldNames.length; i++) {
			/* FieldInfo */FieldInfo fi = declare.GetField(m_fieldNames[i]);
			fi.SetValue(obj, m_fieldValues[i]);
		}
	}

	/**
	 * Delegates to the four-argument overload with tkAttrib 0 and toDisk false.
	 */
	public void CreateCustomAttribute(ModuleBuilder mod, int tkOwner) {
		CreateCustomAttribute(mod, tkOwner, 0, false);
	}

	public int PrepareCreateCustomAttributeToDisk(ModuleBuilder mod) {
		return 0;
	}

	public void CreateCustomAttribute(ModuleBuilder mod, int tkOwner,
			int tkAttrib, boolean toDisk) {
	}

	/**
	 * Holds the instance built by Create; it stays null until Create runs.
	 */
	public Object obj;

	/**
	 * Leaves every field null, so InitCustomAttributeBuilder must run before Create.
	 */
	public CustomAttributeBuilder() {
	}

	/**
	 * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so the caching
	 * expressions in ValidateType need no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
