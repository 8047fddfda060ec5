/*
 * Wraps another Type and forwards every query to it, so a subclass can override selected members
 * while the rest still answer from the wrapped type. The Type constructor rejects null and stores
 * its argument in typeImpl. Each member then reads typeImpl and returns the wrapped result
 * unchanged. GetMethodImpl and GetPropertyImpl differ only in that they choose a shorter lookup
 * overload when no signature is given. The no-argument constructor leaves typeImpl null, so every
 * forwarding member throws NullPointerException until the public field is assigned.
 */
package system.Reflection;

import system.ArgumentNullException;
import system.Globalization.CultureInfo;
import system.Guid;
import system.RuntimeTypeHandle;
import system.Type;

public class TypeDelegator extends Type {

    public static final String AN_iNET = "mscorlib";
    /**
     * The wrapped type. It is public and non-final, so it can be set after the no-argument
     * constructor or replaced later. Every member reads it on each call rather than keeping
     * earlier results.
     */
    public Type typeImpl;

    public TypeDelegator() {
    }

    
    public TypeDelegator(Type delegatingType) {
        // Checking here means a delegator built through this constructor always has a target. The
        // exception names the parameter.
        if (delegatingType == null) throw new ArgumentNullException("delegatingType");
        typeImpl = delegatingType;
    }
    
    /**
     * Identity members (assembly, names, GUID, module, handle) come straight from the wrapped
     * type, so the delegator reports the wrapped type's identity rather than its own.
     */
    public Assembly get_Assembly() {
        return typeImpl.get_Assembly();
    }

    public String get_AssemblyQualifiedName() {
        return typeImpl.get_AssemblyQualifiedName();
    }

    public Type get_BaseType() {
        return typeImpl.get_BaseType();
    }

    public String get_FullName() {
        return typeImpl.get_FullName();
    }

    public Guid get_GUID() {
        return typeImpl.get_GUID();
    }

    public Module get_Module() {
        return typeImpl.get_Module();
    }

    public String get_Name() {
        return typeImpl.get_Name();
    }

    public String get_Namespace() {
        return typeImpl.get_Namespace();
    }

    public RuntimeTypeHandle get_TypeHandle() {
        return typeImpl.get_TypeHandle();
    }

    /**
     * Returns the wrapped type's underlying type, not this delegator, so code that unwraps to the
     * system type reaches past the wrapper.
     */
    public Type get_UnderlyingSystemType() {
        return typeImpl.get_UnderlyingSystemType();
    }

    /**
     * Protected hooks like this one cannot be called on typeImpl from this package, since typeImpl
     * is referenced as Type. Each hook is therefore answered through the wrapped type's public
     * counterpart, here get_Attributes.
     */
    protected TypeAttributes GetAttributeFlagsImpl() {
        return typeImpl.get_Attributes();
    }

    /**
     * All five lookup arguments go unchanged to the wrapped type's public GetConstructor, so
     * binder matching and modifiers follow the wrapped type's rules.
     */
    protected ConstructorInfo GetConstructorImpl(BindingFlags bindingAttr, Binder binder, CallingConventions callConvention, Type[] types, ParameterModifier[] modifiers) {
        return typeImpl.GetConstructor(bindingAttr, binder, callConvention, types, modifiers);
    }

    /**
     * Array-returning queries hand back whatever array the wrapped type returns, with no filtering
     * or copying here.
     */
    public ConstructorInfo[] GetConstructors(BindingFlags bindingAttr) {
        return typeImpl.GetConstructors(bindingAttr);
    }

    /**
     * The inherit flag passes straight through, so the wrapped type decides whether ancestors'
     * attributes are included.
     */
    public Object[] GetCustomAttributes(boolean inherit) {
        return typeImpl.GetCustomAttributes(inherit);
    }

    public Object[] GetCustomAttributes(Type attributetype, boolean inherit) {
        return typeImpl.GetCustomAttributes(attributetype,inherit);
    }

    public Type GetElementType() {
        return typeImpl.GetElementType();
    }

    public EventInfo GetEvent(String name, BindingFlags bindingAttr) {
        return typeImpl.GetEvent(name, bindingAttr);
    }

    public EventInfo[] GetEvents() {
        return typeImpl.GetEvents();
    }

    public EventInfo[] GetEvents(BindingFlags bindingAttr) {
        return typeImpl.GetEvents(bindingAttr);
    }

    public FieldInfo GetField(String name, BindingFlags bindingAttr) {
        return typeImpl.GetField(name, bindingAttr);
    }

    public FieldInfo[] GetFields(BindingFlags bindingAttr) {
        return typeImpl.GetFields(bindingAttr);
    }

    public Type GetInterface(String name, boolean ignoreCase) {
        return typeImpl.GetInterface(name, ignoreCase);
    }

    public InterfaceMapping GetInterfaceMap(Type interfaceType) {
        return typeImpl.GetInterfaceMap(interfaceType);
    }

    public Type[] GetInterfaces() {
        return typeImpl.GetInterfaces();
    }

    public MemberInfo[] GetMember(String name, MemberTypes type, BindingFlags bindingAttr) {
        return typeImpl.GetMember(name, type, bindingAttr);
    }

    public MemberInfo[] GetMembers(BindingFlags bindingAttr) {
        return typeImpl.GetMembers(bindingAttr);
    }

    protected MethodInfo GetMethodImpl(String name, BindingFlags bindingAttr, Binder binder, CallingConventions callConvention, Type[] types, ParameterModifier[] modifiers) {
        // With no parameter types, the lookup uses name and flags only, and binder, calling
        // convention and modifiers are dropped. Otherwise all six arguments go to the full
        // overload. Example: GetMethodImpl("Foo", flags, b, cc, null, m) calls GetMethod("Foo",
        // flags).
        if (types==null)
            return typeImpl.GetMethod(name, bindingAttr);
        return typeImpl.GetMethod(name, bindingAttr, binder, callConvention, types, modifiers);
    }

    public MethodInfo[] GetMethods(BindingFlags bindingAttr) {
        return typeImpl.GetMethods(bindingAttr);
    }

    public Type GetNestedType(String name, BindingFlags bindingAttr) {
        return typeImpl.GetNestedType(name, bindingAttr);
    }

    public Type[] GetNestedTypes(BindingFlags bindingAttr) {
        return typeImpl.GetNestedTypes(bindingAttr);
    }

    public PropertyInfo[] GetProperties(BindingFlags bindingAttr) {
        return typeImpl.GetProperties(bindingAttr);
    }

    protected PropertyInfo GetPropertyImpl(String name, BindingFlags bindingAttr, Binder binder, Type returnType, Type[] types, ParameterModifier[] modifiers) {
        // Only when both returnType and types are null is the lookup by name and flags alone; in
        // that case binder and modifiers are ignored.
        if (returnType==null && types==null)
            return typeImpl.GetProperty(name, bindingAttr);
        // If either returnType or types is present, the full overload receives every argument,
        // including whichever of the two is null.
        return typeImpl.GetProperty(name, bindingAttr, binder, returnType, types, modifiers);
    }

    /**
     * Each *Impl flag below reads the matching public property of the wrapped type, so an array,
     * pointer or by-ref type keeps that shape when wrapped.
     */
    protected boolean HasElementTypeImpl() {
        return typeImpl.get_HasElementType();
    }

    /**
     * All eight arguments pass through unchanged. target is the object acted on, and the member is
     * resolved on the wrapped type, not on the delegator.
     */
    public Object InvokeMember(String name, BindingFlags invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, CultureInfo culture, String[] namedParameters) {
        return typeImpl.InvokeMember(name, invokeAttr, binder, target, args, modifiers, culture, namedParameters);
    }

    protected boolean IsArrayImpl() {
        return typeImpl.get_IsArray();
    }

    protected boolean IsByRefImpl() {
        return typeImpl.get_IsByRef();
    }

    protected boolean IsCOMObjectImpl() {
        return typeImpl.get_IsCOMObject();
    }

    public boolean IsDefined(Type attributeType, boolean inherit){
        return typeImpl.IsDefined(attributeType, inherit);
    }
    protected boolean IsPointerImpl() {
        return typeImpl.get_IsPointer();
    }

    protected boolean IsPrimitiveImpl() {
        return typeImpl.get_IsPrimitive();
    }

    protected boolean IsValueTypeImpl() {
        return typeImpl.get_IsValueType();
    }

}
