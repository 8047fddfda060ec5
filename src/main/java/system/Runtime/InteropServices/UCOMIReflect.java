/*
 * Declares a reflection-style contract: look up methods, fields, properties or any members by
 * name, or list them under BindingFlags, then invoke a member by name on a target and report the
 * underlying Type. Every method name carries the _UCOMIReflect suffix, and results come back as
 * return values, not through ByrefPtr slots.
 */
package system.Runtime.InteropServices;

import system.Globalization.CultureInfo;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterModifier;
import system.Reflection.PropertyInfo;
import system.Type;

public interface UCOMIReflect {

	static final String AN_iNET = "mscorlib";

	/**
	 * The longer overload narrows a name lookup with a Binder, the parameter Types and
	 * ParameterModifiers, while the two-argument overload below uses only the name and flags.
	 */
	MethodInfo GetMethod_UCOMIReflect(String name, BindingFlags bindingAttr, Binder binder, Type[] types, ParameterModifier[] modifiers);

	MethodInfo GetMethod_UCOMIReflect(String name, BindingFlags bindingAttr);

	MethodInfo[] GetMethods_UCOMIReflect(BindingFlags bindingAttr);

	FieldInfo GetField_UCOMIReflect(String name, BindingFlags bindingAttr);

	FieldInfo[] GetFields_UCOMIReflect(BindingFlags bindingAttr);

	PropertyInfo GetProperty_UCOMIReflect(String name, BindingFlags bindingAttr);

	PropertyInfo GetProperty_UCOMIReflect(String name, BindingFlags bindingAttr, Binder binder, Type returnType, Type[] types, ParameterModifier[] modifiers);

	PropertyInfo[] GetProperties_UCOMIReflect(BindingFlags bindingAttr);

	MemberInfo[] GetMember_UCOMIReflect(String name, BindingFlags bindingAttr);

	MemberInfo[] GetMembers_UCOMIReflect(BindingFlags bindingAttr);

	Object InvokeMember_UCOMIReflect(String name, BindingFlags invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, CultureInfo culture, String[] namedParameters);

	Type get_UnderlyingSystemType_UCOMIReflect();
}
