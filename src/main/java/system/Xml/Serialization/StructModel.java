/*
 * Turns the reflected members of one type into FieldModel entries. GetFieldModel(MemberInfo) sends
 * fields to the FieldInfo overload and properties to GetPropertyModel. It then drops members whose
 * type kind is unresolved, and drops read-only members unless their kind is Collection or
 * Enumerable. Both overloads accept only members declared directly on the modeled type, and each
 * resolves the member's TypeDesc through the model scope's TypeScope.
 */
package system.Xml.Serialization;

import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Reflection.TypeAttributes;
import system.Type;

public class StructModel extends TypeModel {
    public static final String AN_iNET = "system.xml";

    public StructModel() {
    }

    public StructModel( Type type, TypeDesc typeDesc, ModelScope scope ) {
        super( type, typeDesc, scope );
    }

    /**
     * Returns everything the modeled Type reports through GetMembers, unfiltered; GetFieldModel
     * decides which members to keep.
     */
    public MemberInfo[] GetMemberInfos() {
        super.get_Type().get_FullName();
        return super.get_Type().GetMembers();
    }

    /**
     * Returns null for null input, for members that are neither fields nor properties, and for
     * members whose type description or kind is missing. Example: a read-only Collection property
     * is kept, while a read-only property of any other kind is dropped.
     */
    public FieldModel GetFieldModel( MemberInfo memberInfo ) {
        FieldModel fieldModel = null;
        if (memberInfo == null) {
            return null;
        }
        if (memberInfo instanceof FieldInfo) {
            fieldModel = this.GetFieldModel((FieldInfo) memberInfo);
        } else if (memberInfo instanceof PropertyInfo) {
            fieldModel = this.GetPropertyModel((PropertyInfo) memberInfo);
        }
        if (fieldModel == null) {
            return null;
        }
        if (fieldModel.get_FieldTypeDesc() == null || fieldModel.get_FieldTypeDesc().get_Kind() == null) {
            return null;
        }
        if ((fieldModel != null && fieldModel.get_ReadOnly()) && 
            (((system.Enum) fieldModel.get_FieldTypeDesc().get_Kind()).value__ != TypeKind.Collection.value__) && 
            (((system.Enum) fieldModel.get_FieldTypeDesc().get_Kind()).value__ != TypeKind.Enumerable.value__)) {
            return null;
        }
        return fieldModel;
    }

    public FieldModel GetFieldModel( FieldInfo fieldInfo ) {
        TypeDesc typeDesc = null;
        // Static fields, and fields declared on any type other than the modeled one (including
        // inherited fields), give null.
        if (fieldInfo.get_IsStatic()) {
            return null;
        }
        long bindingFlags = ((system.Enum) BindingFlags.NonPublic).value__ | ((system.Enum) BindingFlags.Instance).value__;
        bindingFlags = ((system.Enum) BindingFlags.Public).value__ | ((system.Enum) BindingFlags.Instance).value__;
        if (Objectpeer.Equals(fieldInfo.get_DeclaringType(), super.get_Type()) == false) {
            return null;
        }
        typeDesc = super.get_ModelScope().get_TypeScope().GetTypeDesc(fieldInfo.get_FieldType(), fieldInfo);
        return new FieldModel(fieldInfo, fieldInfo.get_FieldType(), typeDesc);
    }

    /**
     * The checks run in this order: declared on this type, type resolvable, readable, no security
     * attributes on any accessor or on the declaring type, and a getter exists that takes no
     * parameters. A type resolution failure is printed and turned into null, while security
     * attributes raise InvalidOperationException.
     */
    public FieldModel GetPropertyModel( PropertyInfo propertyInfo ) {
        TypeDesc typeDesc = null;
        Object[] arg = null;
        if (Objectpeer.Equals(propertyInfo.get_DeclaringType(), super.get_Type()) == false) {
            return null;
        }
        try {
            typeDesc = super.get_ModelScope().get_TypeScope().GetTypeDesc(propertyInfo.get_PropertyType(), propertyInfo);
        }  catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The type is resolved before readability is checked, so a write-only property still goes
        // through the TypeScope lookup.
        if (propertyInfo.get_CanRead() == false) {
            return null;
        }

        MethodInfo[] accessors = propertyInfo.GetAccessors();
        for (int i = 0; i < accessors.length; i++) {
            MethodInfo accessor = accessors[i];
            // the accessor carries security attributes
            if ((((system.Enum) accessor.get_Attributes()).value__ & MethodAttributes.HasSecurity.value__) != 0) {
                arg = new Object[2];
                arg[0] = propertyInfo.get_Name();
                arg[1] = super.get_Type().get_FullName();
                throw new InvalidOperationException("XmlPropertyHasSecurityAttributes");
            }
        }

        // the declaring type carries security attributes
        if ((((system.Enum) propertyInfo.get_DeclaringType().get_Attributes()).value__ & TypeAttributes.HasSecurity.value__) != 0) {
            arg = new Object[2];
            arg[0] = propertyInfo.get_Name();
            arg[1] = super.get_Type().get_FullName();
            throw new InvalidOperationException("XmlPropertyHasSecurityAttributes");
        }

        MethodInfo info = propertyInfo.GetGetMethod();
        if (info == null) {
            return null;
        }
        ParameterInfo[] parameters = info.GetParameters();

        // A getter with parameters belongs to an indexed property, which has no single value to
        // map, so the property is skipped.
        if (parameters.length > 0) {
            return null;
        }

        return new FieldModel(propertyInfo, propertyInfo.get_PropertyType(), typeDesc);
    }
}
