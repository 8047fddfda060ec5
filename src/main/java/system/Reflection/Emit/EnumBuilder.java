/*
 * Builds an enum type by wrapping a TypeBuilder. The four-argument constructor creates a sealed
 * type based on System.Enum, takes a token from the first method in its method list and an IL
 * generator from the second, and defines a value__ field of the underlying type. DefineLiteral
 * adds constants typed as the enum itself, and CreateType finishes the type through the
 * TypeBuilder. Most Type members forward to m_typeBuilder, while the shape queries return fixed
 * answers such as enum, value type, not array and not primitive.
 */
package system.Reflection.Emit;

import system.ArgumentException;
import system.Globalization.CultureInfo;
import system.Guid;
import system.NotSupportedException;
import system.Reflection.Assembly;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.EventInfo;
import system.Reflection.FieldAttributes;
import system.Reflection.FieldInfo;
import system.Reflection.InterfaceMapping;
import system.Reflection.MemberInfo;
import system.Reflection.MemberTypes;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.ParameterModifier;
import system.Reflection.PropertyInfo;
import system.Reflection.TypeAttributes;
import system.RuntimeTypeHandle;
import system.Type;
import system.environment;

/**
 * This class is used to build Enums dynamically.
 */
public final class EnumBuilder extends Type implements Constants {
	public static final String AN_iNET = "mscorlib";

	/**
	 * Every forwarding member goes through this builder, so it must be set by the four-argument
	 * constructor before any of them is used.
	 */
	public TypeBuilder m_typeBuilder;

	/**
	 * Returned by get_UnderlyingSystemType and used as the type of value__.
	 */
	public Type m_underlyingType;

	public Type m_runtimeType;

	/**
	 * A FieldBuilder for value__, built separately from the InternalDefineField call, so the two
	 * must agree on name, type and attributes.
	 */
	public FieldBuilder m_underlyingField;

	/**
	 * IL generator of the second method in the TypeBuilder's method list.
	 */
	public ILGenerator m_initField;

	/**
	 * Metadata token of the first method in the TypeBuilder's method list.
	 */
	public int initToken;

	/**
	 * The literal field's type is the enum's own TypeBuilder, so each constant is typed as the
	 * enum; SetConstant then records the value.
	 */
	public FieldBuilder DefineLiteral(String literalName, Object literalValue) {
		// 86: public static literal
		FieldBuilder fb = m_typeBuilder.DefineField(literalName,
				m_typeBuilder,
				new FieldAttributes(86L));
		fb.SetConstant(literalValue);
		return fb;
	}

	public Type CreateType() {
		return m_typeBuilder.CreateType();
	}

	public TypeToken get_TypeToken() {
		return m_typeBuilder.get_TypeToken();
	}

	public FieldBuilder get_UnderlyingField() {
		return m_underlyingField;
	}

	public String get_Name() {
		return m_typeBuilder.get_Name();
	}

	public Guid get_GUID() {
		return m_typeBuilder.get_GUID();
	}

	public Object InvokeMember(String name, BindingFlags invokeAttr,
			Binder binder, Object target, Object[] args,
			ParameterModifier[] modifiers, CultureInfo culture,
			String[] namedParameters) {
		return m_typeBuilder.InvokeMember(name, invokeAttr, binder,
				target, args, modifiers, culture, namedParameters);
	}

	public Module get_Module() {
		return m_typeBuilder.get_Module();
	}

	public Assembly get_Assembly() {
		return m_typeBuilder.get_Assembly();
	}

	public RuntimeTypeHandle get_TypeHandle() {
		return m_typeBuilder.get_TypeHandle();
	}

	public boolean get_IsEnum() {
		return true;
	}

	public String get_FullName() {
		return m_typeBuilder.get_FullName();
	}

	public String get_AssemblyQualifiedName() {
		return m_typeBuilder.get_AssemblyQualifiedName();
	}

	public String get_Namespace() {
		return m_typeBuilder.get_Namespace();
	}

	public Type get_BaseType() {
		return m_typeBuilder.get_BaseType();
	}

	/**
	 * Returns null; CustomAttributeBuilder.ValidateType still accepts an EnumBuilder through
	 * get_IsEnum, since null matches none of its class comparisons.
	 */
	public Class get_Class() {
		return null;
	}

	public ConstructorInfo GetConstructorImpl(BindingFlags bindingAttr,
			Binder binder, CallingConventions callConvention, Type[] types,
			ParameterModifier[] modifiers) {
		return m_typeBuilder.GetConstructor(bindingAttr, binder,
				callConvention, types, modifiers);
	}

	public ConstructorInfo[] GetConstructors(BindingFlags bindingAttr) {
		return m_typeBuilder.GetConstructors(bindingAttr);
	}

	/**
	 * A null types array selects the overload that matches by name and binding flags only.
	 */
	public MethodInfo GetMethodImpl(String name, BindingFlags bindingAttr,
			Binder binder, CallingConventions callConvention, Type[] types,
			ParameterModifier[] modifiers) {
		if (types != null)
			return m_typeBuilder.GetMethod(name, bindingAttr, binder,
					callConvention, types, modifiers);
		else
			return m_typeBuilder.GetMethod(name, bindingAttr);
	}

	public MethodInfo[] GetMethods(BindingFlags bindingAttr) {
		return m_typeBuilder.GetMethods(bindingAttr);
	}

	public FieldInfo GetField(String name, BindingFlags bindingAttr) {
		return m_typeBuilder.GetField(name, bindingAttr);
	}

	public FieldInfo[] GetFields(BindingFlags bindingAttr) {
		return m_typeBuilder.GetFields(bindingAttr);
	}

	public Type GetInterface(String name, boolean ignoreCase) {
		return m_typeBuilder.GetInterface(name, ignoreCase);
	}

	public Type[] GetInterfaces() {
		return m_typeBuilder.GetInterfaces();
	}

	public EventInfo GetEvent(String name, BindingFlags bindingAttr) {
		return m_typeBuilder.GetEvent(name, bindingAttr);
	}

	public EventInfo[] GetEvents() {
		return m_typeBuilder.GetEvents();
	}

	/**
	 * Always throws, although GetProperties forwards to the TypeBuilder.
	 */
	public PropertyInfo GetPropertyImpl(String name,
			BindingFlags bindingAttr, Binder binder, Type returnType,
			Type[] types, ParameterModifier[] modifiers) {
		throw new NotSupportedException(environment
				.GetResourceString("NotSupported_DynamicModule"));
	}

	public PropertyInfo[] GetProperties(BindingFlags bindingAttr) {
		return m_typeBuilder.GetProperties(bindingAttr);
	}

	public Type[] GetNestedTypes(BindingFlags bindingAttr) {
		return m_typeBuilder.GetNestedTypes(bindingAttr);
	}

	public Type GetNestedType(String name, BindingFlags bindingAttr) {
		return m_typeBuilder.GetNestedType(name, bindingAttr);
	}

	public MemberInfo[] GetMember(String name, MemberTypes type,
			BindingFlags bindingAttr) {
		return m_typeBuilder.GetMember(name, type, bindingAttr);
	}

	public MemberInfo[] GetMembers(BindingFlags bindingAttr) {
		return m_typeBuilder.GetMembers(bindingAttr);
	}

	public InterfaceMapping GetInterfaceMap(Type interfaceType) {
		return m_typeBuilder.GetInterfaceMap(interfaceType);
	}

	public EventInfo[] GetEvents(BindingFlags bindingAttr) {
		return m_typeBuilder.GetEvents(bindingAttr);
	}

	/**
	 * Returns the TypeBuilder's attribute object itself, so it includes the sealed bit added in
	 * the constructor.
	 */
	public TypeAttributes GetAttributeFlagsImpl() {
		return m_typeBuilder.m_iAttr;
	}

	public boolean IsArrayImpl() {
		return false;
	}

	public boolean IsPrimitiveImpl() {
		return false;
	}

	/**
	 * Reports a value type, whereas the Impl queries around it report false.
	 */
	public boolean IsValueTypeImpl() {
		return true;
	}

	public boolean IsByRefImpl() {
		return false;
	}

	public boolean IsPointerImpl() {
		return false;
	}

	public boolean IsCOMObjectImpl() {
		return false;
	}

	public Type GetElementType() {
		return m_typeBuilder.GetElementType();
	}

	public boolean HasElementTypeImpl() {
		return m_typeBuilder.get_HasElementType();
	}

	/**
	 * Returns the underlying integral type rather than the enum type itself.
	 */
	public Type get_UnderlyingSystemType() {
		return m_underlyingType;
	}

	public Object[] GetCustomAttributes(boolean inherit) {
		return m_typeBuilder.GetCustomAttributes(inherit);
	}

	public Object[] GetCustomAttributes(Type attributeType, boolean inherit) {
		return m_typeBuilder.GetCustomAttributes(attributeType, inherit);
	}

	public void SetCustomAttribute_U1(ConstructorInfo con, byte[] binaryAttribute) {
		m_typeBuilder.SetCustomAttribute_U1(con, binaryAttribute);
	}

	public void SetCustomAttribute(CustomAttributeBuilder customBuilder) {
		m_typeBuilder.SetCustomAttribute(customBuilder);
	}

	public Type get_DeclaringType() {
		return m_typeBuilder.get_DeclaringType();
	}

	public Type get_ReflectedType() {
		return m_typeBuilder.get_ReflectedType();
	}

	public boolean IsDefined(Type attributeType, boolean inherit) {
		return m_typeBuilder.IsDefined(attributeType, inherit);
	}

	public int InternalGetTypeDefToken() {
		return 0;
	}

	/**
	 * Leaves m_typeBuilder null, so the forwarding members work only after the four-argument
	 * constructor.
	 */
	public EnumBuilder() {
	}

	/**
	 * As an example of the flag check, a visibility of 1 passes, but 0x101 gives 0x100 after the
	 * mask and throws.
	 */
	public EnumBuilder(String name, Type underlyingType,
			TypeAttributes visibility, Module module) {
		// only the visibility bits (mask 7) may be set
		if ((visibility.value__ & -8) != 0)
			throw new ArgumentException(environment
					.GetResourceString("Argument_ShouldOnlySetVisibilityFlags"),
					"name");
		// 256: sealed
		m_typeBuilder = new TypeBuilder(name, new TypeAttributes(visibility
				.value__
				| 256), Type.GetType("System.Enum,mscorlib",
				null), null, module, PackingSize.Unspecified, null);
		m_underlyingType = underlyingType;
		// Assumes the new TypeBuilder already holds at least two methods in m_listMethods, which
		// are read at indexes 0 and 1.
		MethodBuilder mb = (MethodBuilder) m_typeBuilder.m_listMethods
				.get(0);
		initToken = mb.m_mdMethod.m_method;
		mb = (MethodBuilder) m_typeBuilder.m_listMethods.get(1);
		m_initField = mb.GetILGenerator();
		// Builds a field signature holding just the underlying type; Done must run before
		// m_signature and m_currSig are passed to InternalDefineField.
		SignatureHelper sh = SignatureHelper.GetFieldSigHelper(m_typeBuilder
				.get_Module());
		sh.AddArgument(underlyingType);
		sh.Done();
		m_typeBuilder.InternalDefineField("value__", sh.m_signature,
				sh.m_currSig,
				513);
		m_underlyingField = new FieldBuilder(m_typeBuilder, "value__", underlyingType, new FieldAttributes(513L));
	}
}
