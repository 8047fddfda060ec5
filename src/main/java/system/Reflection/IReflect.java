/*
 * Declares the contract for reflecting over a type: getting its underlying type, looking up
 * fields, members, methods and properties by name or as arrays, and invoking a member dynamically.
 * Each lookup takes BindingFlags to choose which members qualify, and every method name carries an
 * _IReflect suffix.
 */
package system.Reflection;

import system.Globalization.CultureInfo;
import system.Type;

public interface IReflect  {
public static final String AN_iNET="mscorlib";
  abstract public Type get_UnderlyingSystemType_IReflect();
  abstract public FieldInfo GetField_IReflect(String name,BindingFlags bindingAttr);
  
  abstract public FieldInfo[] GetFields_IReflect(BindingFlags bindingAttr);
  abstract public MemberInfo[] GetMember_IReflect(String name,BindingFlags bindingAttr);
  abstract public MemberInfo[] GetMembers_IReflect(BindingFlags bindingAttr);
  abstract public MethodInfo GetMethod_IReflect(String name,BindingFlags bindingAttr);
  /**
   * Overload that also lets a Binder pick among methods sharing a name, using the argument Types
   * and their ParameterModifiers.
   */
  abstract public MethodInfo GetMethod_IReflect(String name,BindingFlags bindingAttr, Binder binder,Type[] types, ParameterModifier[] modifiers);
  
  abstract public MethodInfo[] GetMethods_IReflect(BindingFlags bindingAttr);
  abstract public PropertyInfo[] GetProperties_IReflect(BindingFlags bindingAttr);
  abstract public PropertyInfo GetProperty_IReflect(String name,BindingFlags bindingAttr);
  
  abstract public PropertyInfo GetProperty_IReflect(String name,BindingFlags bindingAttr,Binder binder,Type returnType,
                                           Type[] types,ParameterModifier[] modifiers);
  /**
   * Invokes the member named name on target with args, with invokeAttr selecting how the member is
   * bound.
   */
  abstract public Object InvokeMember_IReflect(String name,BindingFlags invokeAttr, Binder binder,
    Object target,Object[] args,ParameterModifier[] modifiers,
   	CultureInfo culture,	String namedParameters[]);
}
