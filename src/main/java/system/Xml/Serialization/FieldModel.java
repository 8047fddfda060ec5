/*
 * Describes one serializable member: its name, type, type description, and flags telling the
 * serializer whether to consult a ShouldSerialize method or a Specified companion, and whether the
 * member can be written. Values arrive either directly through the explicit constructors or by
 * reflecting over a MemberInfo and its declaring type; the getters only return the stored fields.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.PropertyInfo;
import system.Type;
import system.string;

// System.Xml.Serialization.FieldModel
public class FieldModel extends Objectpeer {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public String name;
    public Type fieldType;
    public TypeDesc fieldTypeDesc;
    public boolean checkShouldPersist;
    public boolean checkSpecified;
    public boolean readOnly = false;

    public FieldModel(String name, Type fieldType, TypeDesc fieldTypeDesc, boolean checkSpecified, boolean checkShouldPersist) {
        // The five-argument form always treats the member as writable.
        this(name, fieldType, fieldTypeDesc, checkSpecified, checkShouldPersist, false);
        }

    // System.Xml.Serialization.FieldModel.FieldModel(string, Type, TypeDesc, bool, bool, bool)
    public FieldModel(String name, Type fieldType, TypeDesc fieldTypeDesc, boolean checkSpecified,
                      boolean checkShouldPersist, boolean readOnly)
        {
        this.fieldTypeDesc = fieldTypeDesc;
        this.name = name;
        this.fieldType = fieldType;
        this.checkSpecified = checkSpecified;
        this.checkShouldPersist = checkShouldPersist;
        this.readOnly = readOnly;
        }

    // System.Xml.Serialization.FieldModel.FieldModel(MemberInfo, Type, TypeDesc)
    public FieldModel(MemberInfo memberInfo, Type fieldType, TypeDesc fieldTypeDesc) {
        this.name = memberInfo.get_Name();
        this.fieldType = fieldType;
        this.fieldTypeDesc = fieldTypeDesc;
        Type[] emptyTypes = new Type[0];
        // Looks for a parameterless method named ShouldSerialize plus the member name on the
        // declaring type; for a member Age that is ShouldSerializeAge.
        this.checkShouldPersist = memberInfo.get_DeclaringType().GetMethod(string.Concat("ShouldSerialize", memberInfo.get_Name()), emptyTypes) != null;
        // A companion named with a Specified suffix, such as AgeSpecified, counts whether it is a
        // field or, checked only when no such field exists, a property.
        this.checkSpecified = memberInfo.get_DeclaringType().GetField(string.Concat(memberInfo.get_Name(), "Specified")) != null;
        if (!checkSpecified)
            checkSpecified =  memberInfo.get_DeclaringType().GetProperty(string.Concat(memberInfo.get_Name(),  "Specified")) != null;
        // A property is read-only when it cannot be written, and the method returns early so the
        // field check below is skipped.
        PropertyInfo propInfo = memberInfo instanceof PropertyInfo ? (PropertyInfo) memberInfo : null;
        if (propInfo != null) {
        	readOnly = !propInfo.get_CanWrite();
        	return;
        }

        FieldInfo fieldInfo = memberInfo instanceof FieldInfo ? (FieldInfo) memberInfo : null;
        // A member that is neither a property nor a field keeps readOnly false; a field is
        // read-only when it is init-only.
        if (fieldInfo == null) return;

        readOnly = fieldInfo.get_IsInitOnly();
        }

    public String get_Name() {return name;}

    public Type get_FieldType() {return fieldType;}

    public TypeDesc get_FieldTypeDesc() {return fieldTypeDesc;}

    public boolean get_CheckShouldPersist() {return checkShouldPersist;}

    public boolean get_CheckSpecified() {return checkSpecified;}

    public boolean get_ReadOnly() {return readOnly;}
    
    } // class FieldModel
