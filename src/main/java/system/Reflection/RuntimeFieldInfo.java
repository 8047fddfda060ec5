package system.Reflection;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Globalization.CultureInfo;
import system.IntPtr;
import system.NotSupportedException;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.RuntimeFieldHandle;
import system.RuntimeType;
import system.Type;
import system.TypedReference;
import system.environment;

/*
* Runtime field info.
* The default constructor throws a NotSupportedException.
*/
public class RuntimeFieldInfo extends FieldInfo implements ISerializable {
    /**
     * This is the only constructor, so every subclass constructor also reaches it and throws.
     */
    public static final String AN_iNET = "mscorlib";
    public IntPtr    _pData=IntPtr.Zero;
    public IntPtr    _pRefClass=IntPtr.Zero;
    public ParameterInfo[] _params;

    public RuntimeFieldInfo() {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_Constructor"));
    }

    /*
    * Gets the name of the member.
    */
    public String get_Name(){
        // Unlike the other getters, this does not go through InternalGetName, so overriding that
        // method does not change the name.
        String result="";
        return result;
    }

    /*
    * Internal form of get_Name().
    */
    public String InternalGetName(){
        return null;
    }

    /*
    * Converts the name of this member and of its signature to a String.
    */
    public String ToString(){
        return this.InternalToString();
    }

    /*
    * Internal form of ToString().
    */
    public String InternalToString(){
        return null;
    }

    /*
    * Gets the class that declares the member.
    */
    public Type get_DeclaringType(){
        // The public getters delegate to their Internal forms, so overriding an Internal form
        // changes the public result.
        return this.InternalDeclaringClass();
    }

    /*
    * Internal form of get_DeclaringType().
    */
    public Type InternalDeclaringClass() {
        return null;
    }

    /*
    * Gets the class object that was used to obtain this instance of Method.
    */
    public Type get_ReflectedType(){
        // Passes false for returnGlobalClass.
        return this.InternalReflectedClass(false);
    }

    /*
    * Internal form of get_ReflectedType().
    */
    public Type InternalReflectedClass(boolean returnGlobalClass){
        return null;
    }

    /*
    * Gets the type of this field.
    */
    public Type get_FieldType(){
        Type result=null;
        return result;
    }

    /*
    * Internal form of get_FieldType().
    */
    public Type InternalGetFieldType(){
        return null;
    }

    /*
    * Returns the field value of a specified Object.
    *
    */
    public Object GetValue(Object obj){
        // The public read path always requests an access check.
        return this.InternalGetValue(obj, true);
    }

    /*
    * Internal form of GetValue(Object obj).
    */
    public Object InternalGetValue(Object obj, boolean requiresAccessCheck) {
        return null;
    }

    public Object GetValueDirect(TypedReference obj){
        // The direct forms also request access checks.
        return this.GetValueDirectImpl(obj, true);
    }

    public void SetValueDirect(TypedReference obj, Object value) {
        this.SetValueDirectImpl(obj, value, true);
    }

    public Object GetValueDirectImpl(TypedReference obj, boolean requiresAccessCheck){
        return null;
    }

    public void SetValueDirectImpl(TypedReference obj, Object value, boolean requiresAccessCheck){
    }

    /*
    * Sets the field value of the given Object.
    * @param val The new value which will be set to associated field.
    *
    */
    public void SetValue(Object obj, Object val, BindingFlags invokeAttr, Binder binder, CultureInfo culture) {
        // The flags are cloned so the internal form cannot change the caller's object, which means
        // invokeAttr must not be null. isBinderDefault is true only when binder is the very same
        // instance as the default binder.
        this.InternalSetValue(obj, val, (BindingFlags)invokeAttr.MemberwiseClone(), binder, culture, true, (binder==Type.get_DefaultBinder()));
    }

    /*
    * Internal form of SetValue, called with already cloned binding flags.
    */
    public void InternalSetValue(Object obj, Object val, BindingFlags invokeAttr, Binder binder, CultureInfo culture, boolean requiresAccessCheck, boolean isBinderDefault) {
    }

    /*
    * Gets the RuntimeFieldHandle representing this Field.
    */
    public RuntimeFieldHandle get_FieldHandle() {
        return this.GetFieldHandleImpl();
    }

    public RuntimeFieldHandle GetFieldHandleImpl(){
        RuntimeFieldHandle result=null;
        return result;
    }

    static public FieldInfo GetFieldFromHandleImp(RuntimeFieldHandle handle){
        return null;
    }

    /*
    * Gets the attributes for this field.
    */
    public FieldAttributes get_Attributes() {
        return this.InternalGetAttributeFlags();
    }

    /*
    * Internal form of get_Attributes().
    */
    public FieldAttributes InternalGetAttributeFlags(){
        return null;
    }

    /*
    * Gets an array of Objects containing all the custom attributes of this field.
    *
    */
    public Object[] GetCustomAttributes(boolean inherit) {
        // A null attribute type asks for all custom attributes.
        return CustomAttribute.GetCustomAttributes(this,null,inherit);
    }

    /*
    * Gets an array of Objects containing the custom attributes of this field.
    *
    */
    public Object[] GetCustomAttributes(Type attributeType, boolean inherit) {
        if (attributeType==null)
            throw new ArgumentNullException("attributeType");
        // The type is reduced to its underlying system type, and only a RuntimeType is accepted
        // after that.
        attributeType=attributeType.get_UnderlyingSystemType();
        RuntimeType attribRuntimeType=(attributeType instanceof RuntimeType)?(RuntimeType)attributeType:null;

        if (attribRuntimeType!=null)
            return CustomAttribute.GetCustomAttributes(this,attributeType,inherit);
        else
            throw new ArgumentException(environment.GetResourceString("Arg_MustBeType"),"elementType");
    }

    /*
    * Checks if custom attributes of the specified Type are defined.
    *
    */
    public boolean IsDefined(Type attributeType, boolean inherit) {
        if (attributeType != null)
            return CustomAttribute.IsDefined(this, attributeType, inherit);
        else
            throw new ArgumentNullException("attributeType");
    }

    final public void GetObjectData(SerializationInfo info, StreamingContext context) {
        // Only checks info for null and writes no data. Because the method is final, subclasses
        // cannot add data here.
        if (info==null)
            throw new ArgumentNullException("info");
    }

    final public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context){
        this.GetObjectData(info, context);
    }
}
